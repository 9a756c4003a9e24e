package com.tencent.ai.tvs.util;

import android.util.Log;

/**
 * 语音模块的日志输出（logcat）
 */
public class LogUtil {

    /**
     * Thin wrappers over android.util.Log; tag and message are passed through unchanged.
     */
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
