package com.tencent.map.geolocation.npd;

/**
 * 离线路网数据下载结果回调。
 */
public interface NpdResultCallback<T> {
    void onSuccess(T response);

    /**
     * A failure carries only a text reason, with no numeric code.
     */
    void onFail(String reason);
}
