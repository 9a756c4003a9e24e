package com.tencent.map.geolocation.routematch.api;

import com.tencent.map.geolocation.routematch.bean.callback.MapMatchFeedbackInfo;

/**
 * 地图匹配反馈监听。
 */
public interface MapMatchFeedbackObserver {
    /**
     * Receives map-match feedback published for each update.
     */
    void onMMFUpdate(MapMatchFeedbackInfo info);
}
