package com.tencent.could.component.common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 上报与日志清理共用的单线程执行器
 */
public class ReportExecutor {

    /**
     * A single daemon thread, so report and cleanup tasks run in submission order and never keep
     * the process alive.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "txy-report");
        thread.setDaemon(true);
        return thread;
    });

    public static class Holder {
        public static final ReportExecutor INSTANCE = new ReportExecutor();
    }
}
