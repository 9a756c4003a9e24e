// Stand-in for the YouTu detection engine (camera card detection, native in the original): its state machine runs a card-detect state that takes a picture file (system property youtu.picture) in place of the camera frames.
package com.tencent.youtu.sdkkitframework.framework;

public class ResetRunnable implements Runnable {
    private final YtSDKKitFramework framework;

    public ResetRunnable(YtSDKKitFramework framework) {
        this.framework = framework;
    }

    @Override
    public void run() {
        framework.reset();
    }
}
