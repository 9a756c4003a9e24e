package com.symetor.common.log;

import android.util.Log;

/**
 * 框架公共日志
 */
public class MbsLogManager {
    private static final String TAG = "MBS";

    public static void logD(String msg) {
        // String.valueOf turns null into the text null, so a null msg still logs.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logE(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
