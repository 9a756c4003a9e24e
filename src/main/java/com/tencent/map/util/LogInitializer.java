package com.tencent.map.util;

import android.content.Context;

import com.tencent.map.navi.support.logutil.TLog;

/**
 * 让导航日志持有应用上下文；可重复调用。
 */
public class LogInitializer {
    public static void initLog(Context context) {
        if (context != null) {
            TLog.setContext(context);
        }
    }
}
