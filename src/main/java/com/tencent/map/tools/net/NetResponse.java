package com.tencent.map.tools.net;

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
}
