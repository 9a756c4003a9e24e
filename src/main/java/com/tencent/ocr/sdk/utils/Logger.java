package com.tencent.ocr.sdk.utils;

/**
 * 页面与网络模块的日志，交给 OcrLogger
 */
public class Logger {
    public static final Logger INSTANCE = new Logger();

    public void debug(String tag, String msg) {
        OcrLogger.Holder.INSTANCE.logDebug(tag, msg);
    }

    public void info(String tag, String msg) {
        OcrLogger.Holder.INSTANCE.logInfo(tag, msg);
    }

    public void error(String tag, String msg) {
        OcrLogger.Holder.INSTANCE.logError(tag, msg);
    }

    public static class Holder {
        public static final Logger INSTANCE = Logger.INSTANCE;
    }
}
