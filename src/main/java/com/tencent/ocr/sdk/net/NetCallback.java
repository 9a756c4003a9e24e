package com.tencent.ocr.sdk.net;

/**
 * 识别请求的结果（主线程）：成功给出服务返回的 Response，失败给出错误码、说明和请求号
 */
public interface NetCallback {
    void onSuccess(String response, String requestId);

    void onFailed(String errorCode, String message, String requestId);
}
