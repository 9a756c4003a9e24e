package com.tencent.ocr.sdk.net;

/**
 * 识别请求无法构建（请求体或签名）
 */
public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
