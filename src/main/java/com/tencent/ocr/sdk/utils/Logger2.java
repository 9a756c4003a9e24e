package com.tencent.ocr.sdk.utils;

/**
 * 页面与网络模块的日志，交给 OcrLogger
 */
public class Logger2 {
    public static final Logger2 INSTANCE = new Logger2();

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
        public static final Logger2 INSTANCE = Logger2.INSTANCE;
    }
}
