package com.tencent.map.geolocation.routematch.net;

/**
 * 路线匹配数据下载结果回调。
 */
public interface NetResultCallback<T> {
    void onSuccess(T response);

    /**
     * A failure carries only a text reason, with no numeric code.
     */
    void onFail(String reason);
}
