package com.tencent.could.component.common.net;

/**
 * 请求结果回调（主线程）
 */
public interface ResponseListener {
    /**
     * response is the text body; error is a message string, not an exception.
     */
    void onResponse(String response);

    void onFailure(String error);
}
