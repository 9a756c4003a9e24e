/*
 * Wraps a CarNavigationApi instance and forwards route, match-point, mode and guidance-update
 * calls to it. The constructor wires the event, statistics and behavior listeners once and turns
 * logging off through LoggerConfig. Every forwarding method dereferences navigationApi, so all of
 * them must run before release, which drops that reference.
 */
package com.tencent.map.ama.navigation.data.car;

import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.navigation.guidance.LoggerConfig;
import com.tencent.map.navigation.guidance.car.CarNavigationApi;
import com.tencent.map.navigation.guidance.car.GuidanceBehaviorEventListener;
import com.tencent.map.navigation.guidance.car.GuidanceEventListener;
import com.tencent.map.navigation.guidance.car.GuidanceStatisticsListener;
import com.tencent.map.navigation.guidance.param.SetRouteParam;
import com.tencent.pangu.mapbase.RoutePlanVisitor;
import com.tencent.pangu.mapbase.RouteUpdateVisitor;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

public class CarNavigationWrapper {

    private CarNavigationApi navigationApi;

    public CarNavigationWrapper(EventListener eventListener, StatisticsListener statisticsListener, BehaviorListener behaviorListener) {
        navigationApi = new CarNavigationApi();
        navigationApi.setListener(eventListener);
        navigationApi.setStatistics(statisticsListener);
        navigationApi.setBehaviorListener(behaviorListener);
        // Logging is turned off again each time a wrapper is constructed.
        LoggerConfig.getLoggerConfig().setLogOn(false);
    }

    /**
     * Always reports false, whatever the wrapped API can do.
     */
    public boolean isSupported() {
        return false;
    }

    public void release() {
        this.navigationApi = null;
    }

    public void forceReflux() {
        this.navigationApi.forceReflux();
    }

    public void setMode(Boolean mode, Boolean tunnelMode) {
        // The wrapped call receives tunnelMode first and mode second, the reverse of this method's
        // parameter order.
        this.navigationApi.setMode(tunnelMode, mode);
    }

    public void setTtsMode(int mode) {
        // A false result is only logged with the tag and the mode value, and no exception reaches
        // the caller.
        if (!this.navigationApi.setTTSMode(mode)) {
            TLog.e("[RouteGuidanceWrapper]", 1, "set tts mode fail:" + mode);
        }
    }

    public void setEstrella(int estrellaId) {
        this.navigationApi.setEstrella(estrellaId);
    }

    public void setMatchService(long matchEngineHandle) {
        this.navigationApi.setMatchService(matchEngineHandle);
    }

    public void setRoute(RoutePlanVisitor visitor, SetRouteParam config) {
        this.navigationApi.setRoute(visitor, config);
        // Navi mode is set to 0 after every route, so any navi mode set earlier through the API is
        // replaced.
        this.navigationApi.setNaviMode(0);
    }

    public void clearCompanionRoutes() {
        this.navigationApi.clearCompanionRoutes();
    }

    public void setMainRoute(String id, boolean isFrontNearRail) {
        this.navigationApi.setMainRoute(id, isFrontNearRail);
    }

    public void setMatchPoint(MatchLocationInfo point, int deltaTimeStampMS) {
        this.navigationApi.setMatchPoint(point, deltaTimeStampMS);
    }

    public void onRawData(byte[] bytes) {

    }

    public void updateGuidance(RouteUpdateVisitor config) {
        this.navigationApi.updateGuidance(config);
    }

    /**
     * The three nested classes add nothing to their bases; the constructor takes these types, so
     * each listener must be one of them or a subclass.
     */
    public static class EventListener extends GuidanceEventListener {

    }

    public static class StatisticsListener extends GuidanceStatisticsListener {

    }

    public static class BehaviorListener extends GuidanceBehaviorEventListener {

    }

}
