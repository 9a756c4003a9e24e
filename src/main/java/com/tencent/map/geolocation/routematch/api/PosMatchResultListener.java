package com.tencent.map.geolocation.routematch.api;

import location.core.RouteMatchData;

/**
 * 路线匹配结果监听。
 */
public interface PosMatchResultListener {
    void onMatchResultUpdate(RouteMatchData data);
}
