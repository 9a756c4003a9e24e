package com.tencent.map.navi.support.logutil;

import android.content.Context;
import android.util.Log;

/**
 * 导航 SDK 日志：tag、上报级别 reportLevel 与内容写到 logcat。
 */
public class TLog {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    public static void d(String tag, int reportLevel, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, int reportLevel, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, int reportLevel, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, int reportLevel, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void e(String tag, int reportLevel, Throwable tr, Object... args) {
        Log.e(tag, String.valueOf(tr), tr);
    }
}
