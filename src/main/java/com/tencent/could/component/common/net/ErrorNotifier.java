package com.tencent.could.component.common.net;

/**
 * 重试用尽后在主线程把最后一次的错误交给监听者
 */
public class ErrorNotifier implements Runnable {

    public final ResponseReader reader;
    public final String error;

    public ErrorNotifier(ResponseReader reader, String error) {
        this.reader = reader;
        this.error = error;
    }

    @Override
    public void run() {
        // When reader has no callback, the error is dropped.
        if (reader.callback != null) {
            reader.callback.onFailure(error);
        }
    }
}
