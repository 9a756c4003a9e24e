/*
 * Listener for navigation guidance events. Implementors receive guidance data, route progress,
 * lane and intersection views, traffic and toll information, and raw data. Because it extends
 * NavStateListener, they must also handle going off route, arrival, attached points and reflux
 * checks.
 */
package com.tencent.map.engine;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RouteTrafficEvent;
import com.tencent.map.engine.miscellaneous.EyeGroup;
import com.tencent.map.engine.miscellaneous.InertialLocation;
import com.tencent.map.engine.miscellaneous.RoadSegmentInfo;
import com.tencent.map.navi.data.IdleRangeInfo;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RecommendRouteInfo;
import com.tencent.map.navi.overlay.bubble.TrafficBubbleInfo;
import com.tencent.map.navigation.guidance.data.LaneInfo;

import java.util.ArrayList;

/**
 * 声明导航用对象引擎事件监听器方法列表
 * 
 *
 */
public interface NavEventListener extends NavStateListener {
 
    void onUpdateNavigationData(NavigationData navigationData);

    void onUpdateTipsList(ArrayList<EyeGroup> list);

    void onUpdateRouteProgress(int totalDistance, int leftDistance, int leftTime);
        

    void onShowTrafficEvent(RouteTrafficEvent trafficEvent);

    /**
     * Receives the waypoint as an int index rather than as an object.
     */
    void onPassedWayPoint(int wayPointIndex);

    void onUpdateRoutes(ArrayList<Route> list);
   
    /**
     * onEnterIdleSection and onLeaveIdleSection form a pair, and only the entry carries an
     * IdleRangeInfo.
     */
    void onEnterIdleSection(IdleRangeInfo idleRangeInfo);

    void onLeaveIdleSection();

    void onUpdateGuidance(InertialLocation inertialLocation);

    void onUpdateLaneInfo(LaneInfo laneInfo);

    void onUpdateDistanceOfTipsType(RoadSegmentInfo roadSegmentInfo);

    void onUpdateSpeed(float speed);
    
    /**
     * Show and hide callbacks come in pairs, here and for the enlarged intersection and the
     * traffic bubble; the hides carry no arguments, so an implementor must remember what it
     * showed.
     */
    void onShowGuidedLane();

    void onHideGuidedLane();

    void onShowEnlargedIntersection();

    void onHideEnlargedIntersection();
    
    void onShowTrafficBubble(TrafficBubbleInfo trafficBubbleInfo);

    void onHideTrafficBubble();

    /**
     * onRecommendRoute and onUpdateRecommendRoute take the same RecommendRouteInfo type.
     */
    void onRecommendRoute(RecommendRouteInfo recommendRouteInfo);

    void onUpdateRoadNames(ArrayList<String> list);

    void onUpdateParallelRoadStatus(ParallelRoadStatus parallelRoadStatus);

    void onUpdateRecommendRoute(RecommendRouteInfo recommendRouteInfo);

    void onShowTollStationList(ArrayList<String> list,String s);

    void onShowTollStationFee(String couponResource);
    
    /**
     * callback when raw data received.
     * */
    void onReceiveRawData(byte[] data);
}
