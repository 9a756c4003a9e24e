package com.baidu.navisdk.util.common;

import android.util.Log;

/**
 * 导航SDK的日志：LOGGABLE 打开时才打印。
 */
public final class LogUtil {
    /**
     * A public mutable static that starts false, so e() prints nothing until it is switched on.
     */
    public static boolean LOGGABLE = false;

    private LogUtil() {
    }

    public static void e(String tag, String msg) {
        if (LOGGABLE) {
            Log.e(tag, msg);
        }
    }
}
