package com.tencent.ocr.sdk.common;

import com.tencent.ocr.sdk.entity.OcrProcessResult;

/**
 * 识别结果回调：成功时给出解析后的结果对象
 */
public interface ISdkOcrEntityResultListener {
    /**
     * Unlike the failure callback, success carries no separate requestId.
     */
    void onProcessSucceed(OcrProcessResult result, String srcBase64Image);

    void onProcessFailed(String errorCode, String message, String requestId);
}
