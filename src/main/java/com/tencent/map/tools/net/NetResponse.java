package com.tencent.map.tools.net;

import java.nio.charset.StandardCharsets;

/**
 * HTTP 应答：状态码、内容与长度；请求失败时 exception 为失败原因。
 */
public class NetResponse {
    public int statusCode;
    public byte[] data;
    public int contentLength;
    public Exception exception;

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * 请求成功（200 且无异常）
     */
    public boolean available() {
        return exception == null && statusCode == 200;
    }

    /**
     * 应答内容的文本（UTF-8），没有内容时为 ""
     */
    @Override
    public String toString() {
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }
}
