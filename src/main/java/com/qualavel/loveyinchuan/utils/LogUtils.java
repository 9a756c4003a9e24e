/*
 * Static wrappers over android.util.Log; single-argument methods log under the fixed tag,
 * two-argument ones use the caller's tag.
 */
package com.qualavel.loveyinchuan.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(Throwable e) {
        // Passing the throwable makes Log append its stack trace after the message.
        Log.e(TAG, e.getMessage(), e);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
