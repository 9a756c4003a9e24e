package com.tencent.could.component.common.callback;

/**
 * 崩溃回调：收到完整的异常堆栈
 */
public interface CrashCallback {
    /**
     * Receives the whole stack trace as a single string.
     */
    void onCrash(String stack);
}
