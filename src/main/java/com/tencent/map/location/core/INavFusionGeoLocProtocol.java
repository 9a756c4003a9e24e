package com.tencent.map.location.core;

import com.tencent.map.fusionlocation.LocationSignal;
import com.tencent.map.location.api.IFusionGeoLocationAdapter;

/**
 * 导航用的融合定位协议：导航开始/结束时开关路线匹配，送入外部定位信号。
 */
public interface INavFusionGeoLocProtocol extends IFusionGeoLocationAdapter {
    boolean isGeoLocationWorking();

    long getGeoLocationHandler();

    void onStartNav(int routeMode);

    /**
     * This is the stop counterpart of onStartNav. Implementers must keep the name exactly as
     * spelled.
     */
    void onStropNav();

    void updateMatchLocation(LocationSignal locationSignal);
}
