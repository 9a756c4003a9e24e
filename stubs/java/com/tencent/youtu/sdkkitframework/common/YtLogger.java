// Stand-in for the YouTu detection engine (camera card detection, native in the original): its state machine runs a card-detect state that takes a picture file (system property youtu.picture) in place of the camera frames.
package com.tencent.youtu.sdkkitframework.common;

import android.util.Log;

public class YtLogger {
    public static void log(String tag, String msg) {
        Log.i("YtSDK-" + tag, String.valueOf(msg));
    }
}
