/*
 * Deletes the files directly inside the configured log directory that were last modified longer
 * ago than maxAgeMillis; subdirectories are skipped and their contents left alone. It does nothing
 * when the logger's context reference is null, when wifiOnly is set and Wi-Fi is not connected, or
 * when the directory is unset, empty or unreadable.
 */
package com.tencent.could.component.common.log;

import android.text.TextUtils;

import com.tencent.could.component.common.utils.NetworkUtils;

import java.io.File;
import java.io.IOException;

/**
 * 清理日志的任务
 */
public class LogCleaner implements Runnable {

    public final FileLogger logger;
    public final String directory;

    public LogCleaner(FileLogger logger, String directory) {
        this.logger = logger;
        this.directory = directory;
    }

    @Override
    public void run() {
        //如果弱引用为空，则说明无关联去除log
        if (logger.contextRef == null) {
            return;
        }

        //是否wifi条件
        if (logger.config.wifiOnly && !NetworkUtils.isWifiConnected(logger.contextRef.get())) {
            return;
        }
        String path = directory;
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // listFiles returns null when the path is not a directory or cannot be read, which the
        // next check treats like an empty directory.
        File[] files = new File(path).listFiles();
        if (files == null || files.length == 0) {
            return;
        }

        for (File file : files) {
            if (file.isDirectory()) {
                continue;
            }
            try {
                // With the default age of 259200000 ms (three days), a file last modified four
                // days ago is below this cutoff and gets deleted.
                long expireTime = System.currentTimeMillis() - logger.config.maxAgeMillis;
                if (file.lastModified() < expireTime) {
                    if (!file.delete()) {
                        file.getCanonicalPath();
                    }
                }
            } catch (IOException e) {
                e.getMessage();
            }
        }
    }
}
