package com.tencent.map.geolocation.routematch.api;

import com.tencent.map.geolocation.routematch.bean.callback.MatchLocation;

/**
 * 路线匹配结果监听。
 */
public interface PosMatchResultListener {
    /**
     * Receives each new route-match result as it is produced.
     */
    void onMatchResultUpdate(MatchLocation matchLocation);
}
