package com.tencent.map.navi.base.settings;

import android.content.Context;

import com.tencent.map.navi.TencentNaviListener;
import com.tencent.map.navi.base.BeaconNaviBase;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.support.logutil.TLog;

/**
 * 一次导航的设置：场景、路线总时间（秒）与距离、导航会话，路口放大图是否在显示。
 * 作为导航监听在导航结束时记下这些设置。
 */
public class NaviSettings extends BeaconNaviBase implements TencentNaviListener {
    private int naviScene;
    private int totalTime;
    private int totalDistance;
    private String sessionId;
    private boolean enlargedIntersectionShowing;

    /**
     * Beacon setup runs once, at construction.
     */
    public NaviSettings(Context context) {
        initBeacon(context);
    }

    /**
     * Call this before navigation ends. Otherwise onStopNavi logs zeros and a null session.
     */
    public void init(int naviScene, int totalTime, int totalDistance, String sessionId) {
        this.naviScene = naviScene;
        this.totalTime = totalTime;
        this.totalDistance = totalDistance;
        this.sessionId = sessionId;
    }

    /**
     * The caller must keep this flag current. init does not reset it.
     */
    public void setEnlargedIntersectionShowing(boolean showing) {
        enlargedIntersectionShowing = showing;
    }

    @Override
    public void onResult(int type, Object object) {
    }

    @Override
    public void onStartNavi() {
    }

    @Override
    public void onStopNavi() {
        // This is the only callback with an effect: it writes the recorded settings to the log.
        TLog.i("[navisdk_settings]", 1, "session:" + sessionId + " scene:" + naviScene + " time:" + totalTime
                + " distance:" + totalDistance + " enlarged:" + enlargedIntersectionShowing);
    }

    @Override
    public void onOffRoute() {
    }

    @Override
    public void onArrivedDestination() {
    }

    @Override
    public int onVoiceBroadcast(NaviTts tts) {
        // Returns 0 and does nothing with the tts.
        return 0;
    }

    @Override
    public void onUpdateNavigationData(NavigationData navigationData) {
    }

    @Override
    public void onUpdateAttachedLocation(AttachedLocation attachedLocation) {
    }

    @Override
    public void onUpdateCurrentRoute(RouteData routeData) {
    }

    @Override
    public void onGpsRssiChanged(int rssi) {
    }

    @Override
    public void onGpsWeakNotify() {
    }

    @Override
    public void onGpsStatusChanged(boolean isGpsReady) {
    }

    @Override
    public void onChangeRes(boolean isNight) {
    }
}
