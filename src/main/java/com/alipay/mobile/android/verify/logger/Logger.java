package com.alipay.mobile.android.verify.logger;

import com.orhanobut.logger.Printer;

/**
 * 核身SDK的日志：按标签打印，交给 orhanobut Logger
 */
public final class Logger {
    private Logger() {
    }

    /**
     * Returns the logging library's printer for the tag; nothing is stored here.
     */
    public static Printer t(String tag) {
        return com.orhanobut.logger.Logger.t(tag);
    }
}
