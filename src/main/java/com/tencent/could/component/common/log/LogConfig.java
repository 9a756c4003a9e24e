/*
 * Holds the logging options that FileLogger, LogWriteHandler and LogCleaner read. A caller fills a
 * mutable Settings object, whose field initialisers carry the defaults, and passes it to the
 * LogConfig constructor. The constructor copies each value once through the static getters of
 * Settings, so changing that Settings afterwards does not affect an existing LogConfig.
 */
package com.tencent.could.component.common.log;

import android.util.Log;

/**
 * log参数配置类
 */
public class LogConfig {

    /**
     * LogWriteHandler creates the daily files in this directory, and LogCleaner scans the same
     * directory for expired files.
     */
    public String logDir;              // log存储路径
    public String filePrefix;          // 文件名前缀
    /**
     * When true, LogWriteHandler opens a log file only while Wi-Fi is connected, and LogCleaner
     * runs only under the same condition.
     */
    public boolean wifiOnly = false;   // 是否仅在wifi时写入日志
    public boolean logcatEnabled;      // 是否写入logcat
    public boolean enabled;            // 开关，是否开启日志
    /**
     * LogCleaner deletes files whose last-modified time is older than now minus this value.
     */
    public long maxAgeMillis;          // 日志有效时间
    /**
     * Compared against android.util.Log level constants; FileLogger.log drops any call below this
     * value.
     */
    public int minLevel;               // 最低写入日志的等级

    public LogConfig(Settings setting) {
        String tag = Settings.getTag(setting);
        logDir = Settings.getLogDir(setting);
        logcatEnabled = Settings.isLogcatEnabled(setting);
        enabled = Settings.isEnabled(setting);
        maxAgeMillis = Settings.getMaxAgeMillis(setting);
        minLevel = Settings.getMinLevel(setting);
        filePrefix = Settings.getFilePrefix(setting);
        wifiOnly = Settings.isWifiOnly(setting);
    }

    /**
     * Mutable holder of defaults: tag, directory and prefix all "aiLog", logcat and logging on,
     * minimum level VERBOSE, and no Wi-Fi restriction. Files are kept for 259200000 ms, which is 3
     * × 24 × 3600 × 1000, or three days.
     */
    public static class Settings {
        //总的log的tag
        public String tag = "aiLog";
        //生产文件的路径
        public String logDir = "aiLog";
        //输出到文件的log的文件名前缀
        public String filePrefix = "aiLog";
        //是否输出到logcat
        public boolean logcatEnabled = true;
        //SDK log日志开关，true为开，false为关
        public boolean enabled = true;
        // log的最小等级
        public int minLevel = Log.VERBOSE;
        //log有效期，默认近三天的log
        public long maxAgeMillis = 259200000L;
        //是否仅在wifi下写入日志
        public boolean wifiOnly = false;

        public Settings() {

        }

        public static String getTag(Settings settings) {
            return settings.tag;
        }

        public static String getLogDir(Settings settings) {
            return settings.logDir;
        }

        public static boolean isLogcatEnabled(Settings settings) {
            return settings.logcatEnabled;
        }

        public static boolean isEnabled(Settings settings) {
            return settings.enabled;
        }

        public static long getMaxAgeMillis(Settings settings) {
            return settings.maxAgeMillis;
        }

        public static int getMinLevel(Settings settings) {
            return settings.minLevel;
        }

        public static String getFilePrefix(Settings settings) {
            return settings.filePrefix;
        }

        public static boolean isWifiOnly(Settings settings) {
            return settings.wifiOnly;
        }
    }
}
