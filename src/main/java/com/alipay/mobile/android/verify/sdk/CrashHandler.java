/*
 * Replaces the process-wide default uncaught-exception handler with one that logs the throwable,
 * waits three seconds, and then forwards it to the handler that was the default when it was built.
 */
package com.alipay.mobile.android.verify.sdk;

import com.alipay.mobile.android.verify.logger.Logger;

/**
 * 自定义异常处理类
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler() {
        // This is captured at construction, so repeated installs chain each new handler onto the
        // one before it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public static void install() {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    }

    /**
     * 捕获异常的时候回调该方法
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (throwable != null) {
            Logger.t("CrashHandler").e(throwable, "uncaught exception");
        }
        try {
            //延迟3秒，再交给原来的异常处理器
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // With no earlier handler, the failure is only logged before this method returns.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

}
