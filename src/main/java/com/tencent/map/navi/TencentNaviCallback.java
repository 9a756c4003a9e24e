/*
 * Listener for navigation-session events: start and stop, voice prompts, rerouting after leaving
 * the route, waypoint and destination arrival, idle sections, parallel roads, toll stations and
 * matched location updates.
 */
package com.tencent.map.navi;

import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.CalcRouteResult;
import com.tencent.map.navi.data.IdleRangeInfo;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.TollStationInfo;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public interface TencentNaviCallback {

    /**
     * The only callback that returns a value.
     */
    int onVoiceBroadcast(NaviTts naviTts);

    // 开始导航
    void onStartNavi();

    // 结束导航
    void onStopNavi();

    void onRecalculateRouteStarted(int strategy);

    void onOffRoute();

    void onPassedWayPoint(int pointIndex);

    void onArrivedDestination();

    // 道路类型变化
    @Deprecated
    void onUpdateRoadType(int roadType);

    void onEnterIdleSection(IdleRangeInfo idleRangeInfo);

    void onUpdateParallelRoadStatus(ParallelRoadStatus status);

    void onTollStationInfoUpdate(TollStationInfo tollStationInfo);

    void onUpdateAttachedLocation(AttachedLocation location);

    void onFollowRouteClick(String routeId, ArrayList<LatLng> shapePoints);

    /**
     * Recalculation results come in two shapes: a CalcRouteResult here, or a strategy with routes
     * or an error code and message in the later methods.
     */
    void onRecalculateSuccess(CalcRouteResult calcRouteResult);

    void onRecalculateFailure(CalcRouteResult calcRouteResult);

    /**
     * Reports only the strategy, with no route list.
     */
    void onRecalculateRouteSuccessInFence(int strategy);

    void onRecalculateRouteSuccess(int strategy, ArrayList<RouteData> routeDataList);

    void onRecalculateRouteFailure(int strategy, int error, String msg);

    void onRecalculateRouteCanceled();

}
