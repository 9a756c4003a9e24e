// Stand-in for the YouTu detection engine (camera card detection, native in the original): its state machine runs a card-detect state that takes a picture file (system property youtu.picture) in place of the camera frames.
package com.tencent.youtu.sdkkitframework.framework;

import android.graphics.Rect;

public class FrameRects {
    private static final FrameRects INSTANCE = new FrameRects();

    public Rect previewRect;
    public Rect detectRect;

    public static FrameRects getInstance() {
        return INSTANCE;
    }
}
