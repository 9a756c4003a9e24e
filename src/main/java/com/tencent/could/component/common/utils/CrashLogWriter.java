package com.tencent.could.component.common.utils;

import android.content.Context;

import java.io.File;

/**
 * 崩溃时在后台线程准备崩溃日志目录（外部缓存下的 crashDirName）
 */
public class CrashLogWriter extends Thread {

    public final CloudCrashHandler handler;
    public final Context context;

    public CrashLogWriter(CloudCrashHandler handler, Context context) {
        super("txy-crash-log");
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        // getExternalCacheDir returns null when external storage is unavailable, and then nothing
        // is created.
        File cache = context.getExternalCacheDir();
        // Does nothing when skipLogFile is set.
        if (cache != null && !handler.skipLogFile) {
            File dir = new File(cache, handler.crashDirName);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
    }
}
