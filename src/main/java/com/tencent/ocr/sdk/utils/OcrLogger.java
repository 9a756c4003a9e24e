package com.tencent.ocr.sdk.utils;

import android.util.Log;

import com.tencent.could.component.common.log.LogHolder;

/**
 * SDK 日志：输出到 logcat，设置了 logHolder（OcrSDKKit 开启日志时）也写入日志文件
 */
public class OcrLogger {
    public volatile LogHolder logHolder;

    public void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        write(Log.INFO, tag, msg);
    }

    public void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
        write(Log.DEBUG, tag, msg);
    }

    public void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        write(Log.ERROR, tag, msg);
    }

    private void write(int level, String tag, String msg) {
        LogHolder holder = logHolder;
        if (holder != null) {
            holder.logger.log(level, tag, String.valueOf(msg));
        }
    }

    public static class Holder {
        public static final OcrLogger INSTANCE = new OcrLogger();
    }
}
