package com.tencent.map.navi;

import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;

/**
 * 导航过程事件监听（NaviEventDispatcher 分发）。
 */
public interface TencentNaviListener {

    void onStartNavi();

    void onStopNavi();

    void onOffRoute();

    void onArrivedDestination();

    /**
     * Returns an int status to the dispatcher. NaviSettings returns 0.
     */
    int onVoiceBroadcast(NaviTts tts);

    void onUpdateNavigationData(NavigationData navigationData);

    void onUpdateAttachedLocation(AttachedLocation attachedLocation);

    void onUpdateCurrentRoute(RouteData routeData);

    void onGpsRssiChanged(int rssi);

    void onGpsWeakNotify();

    void onGpsStatusChanged(boolean isGpsReady);

    /**
     * isNight is true when switching to night resources.
     */
    void onChangeRes(boolean isNight);
}
