package com.tencent.could.component.common.eventreport.api;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * 错误上报的配置与缓存：上报配置、Context、设备标识
 */
public class EventReporter {

    /** 设备型号的内存缓存 */
    public static String deviceModel = "";

    public ReportConfig reportConfig;
    public String deviceToken = "";
    private WeakReference<Context> contextRef;

    /**
     * 设置Context（保存其ApplicationContext）与上报配置
     */
    public void init(Context context, ReportConfig config) {
        // Only the application context is kept, so a passed Activity is not retained. A null
        // context gives a reference to null.
        contextRef = new WeakReference<>(context == null ? null : context.getApplicationContext());
        reportConfig = config;
    }

    public Context getContext() {
        // Returns null before init, or once the context has been collected.
        return contextRef == null ? null : contextRef.get();
    }

    public static class Holder {
        public static final EventReporter INSTANCE = new EventReporter();
    }
}
