package com.tencent.map.geolocation.routematch.net;

/**
 * 路线匹配数据下载的应答内容。
 */
public class NetResponse {
    /**
     * These are raw response bytes. The field is null until assigned.
     */
    public byte[] responseData;
}
