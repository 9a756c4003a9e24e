/*
 * Declares the callbacks a map view implements to receive navigation events. These cover
 * navigation start and stop, position and route updates, backup routes and route switches,
 * enlarged intersection images or vector data, exit info, electronic-eye markers, traffic bubbles,
 * tips and GPS changes. Exit info, electronic-eye markers and traffic bubbles each have a show and
 * a hide call.
 */
package com.tencent.map.ui;

import com.tencent.map.ama.data.route.AttachedPoint;
import com.tencent.map.ama.data.route.ElectronicEyeInfo;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.engine.miscellaneous.RoadSegmentInfo;
import com.tencent.map.navi.car.NavTtsMode;
import com.tencent.map.navi.car.RouteExplainInfo;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.overlay.bubble.TrafficBubbleInfo;
import com.tencent.map.picture.IntersectionImageLoader;

import java.util.ArrayList;
import java.util.List;

public interface IMapView {

    void onShowExitInfo(String exitName);

    void onShowEnlargedIntersectionUnion(IntersectionImageLoader.ImageResult imageResult);

    void onToastTips(int emergencyLevel, String message);

    void onStartNavi();

    void onInnerAddBackupRoutes(ArrayList<Route> routes);

    void onHideExitInfo();

    void onUpdatePosition(AttachedPoint point);

    void onShowEnlargedIntersectionVectorData(byte[] bytes);

    void onTurnStart();

    void onTurnCompleted();

    void onHideElectronicEyeMarker();

    void onUpdateDistanceOfTipsType(RoadSegmentInfo info);

    void onUpdateRoute(List<Route> routes, String current_route_index);

    void onChangeRes(boolean visible);

    void setNavTtsMode(NavTtsMode mode);

    void onShowElectronicEyeMarker(ArrayList<ElectronicEyeInfo> electronicEyeList);

    void onUpdateRoadTypeNearby(ParallelRoadStatus status);

    void onShowTrafficBubble(TrafficBubbleInfo info);

    /**
     * Hiding a traffic bubble takes a String stop time, not the bubble info that was passed to
     * onShowTrafficBubble.
     */
    void onHideTrafficBubble(String stopTime);

    void notifyCongestionReminder(RouteExplainInfo routeExplain);

    void  onInnerRouteDidChange(Route selectedRoute);

    void onRemoveIMapViewFromManager();

    void onStopNavi();

    void onGpsStatusChanged(boolean hasGps);
}
