package com.symetor.framework.util;

import android.content.Context;

/**
 * 框架使用的应用上下文，宿主应用启动时设置
 */
public class CcbContextUtils {
    private static Context ccbContext;

    /**
     * Keeps the application context, so no Activity is retained. It is null until this is called.
     */
    public static void setCcbContext(Context context) {
        ccbContext = context.getApplicationContext();
    }

    public static Context getCcbContext() {
        return ccbContext;
    }
}
