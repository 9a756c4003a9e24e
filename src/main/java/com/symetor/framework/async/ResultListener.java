package com.symetor.framework.async;

/**
 * 异步调用的结果：成功时 e 为 null
 */
public interface ResultListener<T> {
    /**
     * Check e before using response: only a null e means the call succeeded.
     */
    void onExecuted(T response, Exception e);
}
