package com.tencent.ocr.sdk.common;

/**
 * 识别结果回调：成功时给出服务返回的 Response（JSON 文本）和识别所用图片的 base64
 */
public interface ISDKKitResultListener {
    /**
     * requestId comes on both success and failure, to match a call with its result.
     */
    void onProcessSucceed(String response, String srcBase64Image, String requestId);

    void onProcessFailed(String errorCode, String message, String requestId);
}
