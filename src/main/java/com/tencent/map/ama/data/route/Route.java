/*
 * Holds one route's data as mutable fields: endpoints, pass places, segments, polyline points,
 * traffic lists, navigation progress values and a preference type, with no logic beyond the route
 * id accessors. Several lists start empty (passes, segments, points, milestones, forkPoints and
 * the traffic lists), while others such as enlargedImages, mRenderSegments and curveSegments start
 * null, so readers must check them before use. Static constants give route mode codes and traffic
 * state codes, and PathType names the route preferences.
 */
package com.tencent.map.ama.data.route;

import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.ama.data.route.car.EnlargedImage;
import com.tencent.map.ama.data.route.car.ExtendRouteExplain;
import com.tencent.map.ama.data.route.car.RenderSegment;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.engine.miscellaneous.NavEventPoint;
import com.tencent.map.navi.data.ForkPoint;
import com.tencent.map.navi.data.RouteSegment;
import com.tencent.map.navi.data.TNKNaviToWayPointInfo;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.data.TrafficLight;
import com.tencent.map.navi.overlay.followmarker.model.OverlapSegment;
import com.tencent.map.navi.overlay.followmarker.model.OverlapPoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Route {

    public String navSessionId;
    public byte[] rawData;
    /**
     * Defaults to 101, the same value as the private VERSION constant below.
     */
    public int version = 101;
    public PathType pathType;
    public int feature;
    public int distance;
    public int time;
    // eg. 速度适中
    public String description = "";
    // eg. 32.88公里
    public String distanceInfo = "";
    /**
     * Nested lists of enlarged images; this stays null until assigned, unlike passes and segments,
     * which start empty.
     */
    public List<ArrayList<EnlargedImage>> enlargedImages;
    public String recommendMsg = "";
    /**
     * Starts at -1 rather than 0, so an unset value stays distinguishable from a real code of 0.
     */
    public int recommendType = -1;
    public Poi from;
    public Poi to;
    public ArrayList<RoutePassPlace> passes = new ArrayList<RoutePassPlace>();
    public ArrayList<RouteSegment> segments = new ArrayList<RouteSegment>();

    public ArrayList<RenderSegment> mRenderSegments;
    public ArrayList<RouteTrafficSegmentTime> mSegmentTimes;
    public NavAttachedPoint mAttached;
    public LatLng matchedLatLng;

    /**
     * Private and reached only through setRouteId and getRouteId, which store and return the value
     * as given, including null.
     */
    private String mRouteId;

    public void setRouteId(String routeID) {
        mRouteId = routeID;
    }

    public String getRouteId() {
        return mRouteId;
    }

    public int fee = 0;
    public int hasFeeSegment;
    public int limitInfo;
    public NavEventPoint validEventPoint;
    public LinkedList<OverlapPoint> noOverlapPoints;
    public float currentSpeed;
    public ArrayList<CurveSegment> curveSegments;
    public ArrayList<OverlapSegment> onOverlapSegments;
    public String args;
    public String coors;
    public String[] keyRoads;
    public int closeInfo;

    public int accumulatedDistance;
    public int accumulatedPointIndex;
    public DynamicInfo dynamicInfo;
    public ForbiddenInfo forbiddenInfo;
    public int fragmentDistance;
    public boolean isHighway;
    public int nextIntersection;
    public int nextIntersectionPointIndex;
    public int nextNextIntersection;
    public String nextNextRoadName;
    public String nextRoadName;
    public int remainTrafficLight;
    public int remainingDistance;
    public int remainingTime;
    public ArrayList<ExtendRouteExplain> routeExplains;
    public ArrayList<RoutePassTrafficItem> routePassTrafficItems;
    public int routePassTrafficRefreshSuccTime;
    public ArrayList<TNKNaviToWayPointInfo> toWayPointInfos;
    public ArrayList<TrafficLight> trafficLights;
    public int trafficRefreshSuccTime;
    public int trafficTime;
    public int trafficTimestamp;
    public int type;
    public int light = 0;
    public int crosswalk = 0;
    public int overpass = 0;
    public int underpass = 0;
    public int cross = -1;
    public int trafficLightNumber = 0;
    /**
     * Polyline points start as an empty list, so size() works without a null check.
     */
    public ArrayList<LatLng> points = new ArrayList<LatLng>();
    public int trafficOverview = -1;
    public ArrayList<RouteMilestone> milestones = new ArrayList<RouteMilestone>();
    public int destRisk = 0;
    public boolean isLocal = false;
    public boolean withRouteHint = false;
    public ArrayList<ForkPoint> forkPoints = new ArrayList<ForkPoint>();
    public int pointIndex = 0;
    public int segmentIndex = 0;
    /**
     * Both intersection distances start at -1, so an unknown distance is not confused with a
     * distance of zero.
     */
    public int nextIntersectionDistance = -1;
    public int preIntersectionDistance = -1;

    // 实时交通相关字段_S
    public ArrayList<Integer> trafficIndexList = new ArrayList<Integer>();
    /**
     * trafficItemsList and updateTrafficItems start empty and are separate list instances.
     */
    public ArrayList<TrafficItem> trafficItemsList = new ArrayList<TrafficItem>();
    public ArrayList<TrafficItem> updateTrafficItems = new ArrayList<TrafficItem>();


    /**
     * Route mode codes; the values skip 3, so bike is 4.
     */
    public static final int ROUTE_TYPE_BUS = 0;
    public static final int ROUTE_TYPE_CAR = 1;
    public static final int ROUTE_TYPE_WALK = 2;
    public static final int ROUTE_TYPE_BIKE = 4;

    public static final int TRAFFIC_LIGHT = 0;
    public static final int TRAFFIC_HEAVY = 1;
    public static final int TRAFFIC_BLOCK = 2;
    public static final int TRAFFIC_NONE = 3;
    public static final int TRAFFIC_DARK_RED = 4;

    public static enum PathType {
        DEFAULT,    // 默认值
        QUICK,      // 高速优先
        COMMON,     // 常走
        FREE,       // 免费优先
        CLASSICAL,  // 经典
        PERSONAL    // 自选
    }

    private static final int VERSION = 101;

    /**
     * Takes no arguments; every field keeps the default declared above.
     */
    public Route() {

    }

    /**
     * An inner, non-static class, so creating one needs an enclosing Route, as in route.new
     * DynamicInfo(); it holds a previous route id, a valid time, a valid distance and a route
     * type.
     */
    public class DynamicInfo {
        public String pre_routeid;
        public int valid_time;
        public int valid_distance;
        public int route_type;
    }


}
