package com.tencent.map.geolocation.npd;

/**
 * 离线路网数据下载的应答内容。
 */
public class NpdResponse {
    /**
     * These are raw response bytes. The field is null until assigned.
     */
    public byte[] responseData;
}
