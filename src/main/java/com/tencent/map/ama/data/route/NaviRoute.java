/*
 * Wraps a single Route and hands its fields out, mostly behind null guards: with a null route,
 * most object getters return null, numeric getters return 0 and hasFeeSegment returns false. Most
 * list getters return the route's own list objects, so changes made by callers show up in the
 * route. getRouteExplains instead returns a new list, and getRoutePoints and getRoadNames build
 * fresh lists. An optional NaviRouteProxy, set through setRouteProxy, takes precedence over the
 * route only in getRoutePoints and getWayPoints; every other getter keeps reading route directly.
 */
package com.tencent.map.ama.data.route;

import com.tencent.map.ama.data.route.car.NaviRouteProxy;
import com.tencent.map.ama.data.route.car.RenderSegment;
import com.tencent.map.ama.data.route.car.WayPoint;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.RouteExplain;
import com.tencent.map.navi.data.RouteSegment;
import com.tencent.map.navi.data.TNKNaviToWayPointInfo;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.search.car.CarRouteSegment;
import com.tencent.map.util.MapUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航路线实体包装类，可设置路线代理
 */
public class NaviRoute {

    /** 路线代理 */
    private NaviRouteProxy proxy = null;

    /**
     * Public and reassignable. The getters read it on every call, so replacing it changes all
     * later results.
     */
    public Route route;

    /**
     * A null route is accepted; the guarded getters then return null, 0 or false.
     */
    public NaviRoute(Route route) {
        this.route = route;
    }
    /**
     * 获取路线段Segment对象列表
     * 
     * @return 路线段列表
     */
    public ArrayList<RouteSegment> getSegments() {
        if (route == null) {
            return null;
        }
        return route.segments;
    }

    public ArrayList<TNKNaviToWayPointInfo> getPassInfos(){
        if (route == null) {
            return null;
        }
        return route.toWayPointInfos;
    }

    public ArrayList<RenderSegment> getRenderSegments() {
        if (route == null) {
            return null;
        }
        return route.mRenderSegments;
    }

    public ArrayList<RouteExplain> getRouteExplains() {
        if (route == null || route.routeExplains == null) {
            return null;
        }
        // Copies the list so callers can add or remove entries without altering
        // route.routeExplains; the RouteExplain elements themselves are shared.
        return new ArrayList<>(route.routeExplains);
    }

    /**
     * 获取当前路线的ID
     * 
     * @return 当前路线的ID
     */
    public String getRouteId() {
        if (route == null) {
            return null;
        }
        return route.getRouteId();
    }

    /**
     * 获取路线坐标
     *
     * @return 路线坐标列表
     */
    public List<LatLng> getRoutePoints() {
        // A set proxy wins even when route is non-null, and its result is returned as is, without
        // the null filtering below.
        if (proxy != null) {
            return proxy.getRoutePoints();
        }
        if (route == null) {
            return null;
        }
        ArrayList<LatLng> srcPoints = route.points;
        if (srcPoints == null) {
            return null;
        }
        int N = srcPoints.size();
        // An empty point list is reported as null, not as an empty list, so callers only need a
        // null check.
        if(N == 0){
            return null;
        }
        
        List<LatLng> destPoints = new ArrayList<LatLng>(N);
        for(int i=0; i<N; i++){
            LatLng point = srcPoints.get(i);
            // Null entries are dropped, so the result can be shorter than route.points and its
            // indices may not match point indices in the route; for example, [A, null, B] gives
            // [A, B].
            if(point != null){
                destPoints.add(point);
            }
        }
        return destPoints;
    }

    /**
     * 获取路线的坐标串数据
     *
     * @return String
     */
    public String getRouteCoors() {
        if(route != null){
            return route.coors;
        }
        return null;
    }

    /**
     * 获取路线道路名称列表
     * 
     * @return 路线道路名称列表
     */
    public List<String> getRoadNames() {
        if (route == null) {
            return null;
        }
        List<String> destList = new ArrayList<String>();
        int N = route.segments.size();
        for (int i = 0; i < N; i++) {
            RouteSegment segment = route.segments.get(i);
            // Null segments are skipped, so position i in the result is not necessarily segment i.
            // Each non-null entry is cast to CarRouteSegment to read its road name.
            if (segment != null) {
                destList.add(((CarRouteSegment) segment).roadName);
            }
        }
        return destList;
    }

    /**
     * 获取路线的描述信息
     * 
     * @return 路线描述信息
     */
    public String getDistanceInfo() {
        if(route == null){
            return null;
        }
        return route.distanceInfo;
    }

    /**
     * 获取路线长度
     * 
     * @return 路线长度
     */
    public int getDistance() {
        // A missing route gives 0, which cannot be told apart from a stored zero; the same holds
        // for getTime, getTrafficLightNumber and getFee.
        if (route == null) {
            return 0;
        }
        return route.distance;
    }

    /**
     * 获取路线预测时间
     * 
     * @return 路线预测时间
     */
    public int getTime() {
        if (route == null) {
            return 0;
        }
        return route.time;
    }

    /**
     * 获取红绿灯个数
     * 
     * @return 红绿灯个数
     */
    public int getTrafficLightNumber() {
        if (route == null) {
            return 0;
        }
        return route.trafficLightNumber;
    }

    /**
     * 获取路线的路费
     * 
     * @return 路线的路费
     */
    public int getFee() {
        if (route == null) {
            return 0;
        }
        return route.fee;
    }

    /**
     * 获取路径途经点
     */
    public List<WayPoint> getWayPoints(){
        if (proxy != null) {
            return proxy.getWayPoints();
        }
        // Covers a null route and null or empty passes or points, and any of these yields null.
        // Non-empty input whose passes all fall out of range yields an empty list instead.
        if(isWayPointNull()){
            return null;
        }
        List srcPasses = route.passes;
        int PN = srcPasses.size();
        ArrayList<LatLng> srcPoints = route.points;
        int PC = srcPoints.size();
        List<WayPoint> destPasses = new ArrayList<WayPoint>();
        for (int i = 0; i < PN; i++) {
            RoutePassPlace srcPass = (RoutePassPlace) srcPasses.get(i);
            // Passes with pointIndex outside 0..PC-1 are skipped rather than clamped; with 10
            // route points, indices 0 to 9 are kept and 10 or -1 are dropped.
            if (srcPass != null && srcPass.pointIndex >= 0 && srcPass.pointIndex < PC) {
                WayPoint destPass = new WayPoint();
                destPass.index = srcPass.pointIndex;
                // The coordinate is taken from route.points at the pass's index, so it always
                // matches the route geometry.
                destPass.point = srcPoints.get(srcPass.pointIndex);
                destPasses.add(destPass);
            }
        }
        return destPasses;
    }

    /**
     * 途经点或路线坐标是否为空
     */
    private boolean isWayPointNull(){
        return route == null
                || route.passes == null
                || route.passes.size() <= 0
                || route.points == null
                || route.points.size() <= 0;
    }

    /**
     * 获取路线段的个数
     *
     * @return 路线段的个数
     */
    public int getSegmentSize() {
        if (route == null) {
            return 0;
        }
        return route.segments.size();
    }

    /**
     * 根据路线段的下标获取对应的路线段长度
     * 
     * @param index 路线段下标
     * @return 路线段长度
     */
    public int getSegmentDistance(int index) {
        // Out-of-range indices and null segments give 0, the same value as a real zero-length
        // segment; with 3 segments, only indices 0 to 2 read a distance.
        if (index < 0) {
            return 0;
        }
        if (index >= route.segments.size()) {
            return 0;
        }
        RouteSegment segment = route.segments.get(index);
        if (segment == null) {
            return 0;
        }
        return ((CarRouteSegment) segment).distance;
    }

    /**
     * 判断路线是否存在收费路段
     * 
     * @return 是or否 存在收费路段
     */
    public boolean hasFeeSegment() {
        if (route == null) {
            return false;
        }
        // Only the value 1 counts as having a fee segment; 0 or any other integer returns false.
        return (route.hasFeeSegment == 1) ? true : false;
    }

    /**
     * 获取路线起点
     * 
     * @return 路线起点(NaviPoi)
     */
    public NaviPoi getRouteStartPoint() {
        if (route == null || route.from == null) {
            return null;
        }
        // route.from.point is converted with MapUtil.toLatLng. A null result reports the start as
        // missing; otherwise its latitude, longitude and uid build a new NaviPoi on each call.
        LatLng point = MapUtil.toLatLng(route.from.point);
        if (point == null) {
            return null;
        }
        return new NaviPoi(point.latitude, point.longitude, route.from.uid);
    }

    /**
     * 获取路线终点
     * 
     * @return 路线终点(NaviPoi)
     */
    public NaviPoi getRouteDestPoint() {
        if (route == null || route.to == null) {
            return null;
        }
        // Same conversion and null handling as getRouteStartPoint, applied to route.to.
        LatLng point = MapUtil.toLatLng(route.to.point);
        if (point == null) {
            return null;
        }
        return new NaviPoi(point.latitude, point.longitude, route.to.uid);
    }

    /**
     * 设置路线代理
     */
    public void setRouteProxy(NaviRouteProxy proxy) {
        // Passing null removes the proxy, so getRoutePoints and getWayPoints go back to reading
        // route data.
        this.proxy = proxy;
    }

    /**
     * 是否已有路线代理
     * 
     * @return 是、否
     */
    public boolean hasRouteProxy() {
        return (proxy != null);
    }

    /**
     * 是否是个人路线
     * 
     * @return 是、否
     */
    public boolean isRouteTypePersonal() {
        return (Route.PathType.PERSONAL == route.pathType);
    }

    /**
     * 获取推荐消息
     * 
     * @return 推荐消息
     */
    public String getRouteRecommendMsg() {
        if (route == null) {
            return null;
        }
        return route.recommendMsg;
    }

    /**
     * 获取路线拥堵指数
     * 
     * @return 路线拥堵指数
     */
    public ArrayList<Integer> getRouteTrafficIndex() {
        if (route == null) {
            return null;
        }
        return route.trafficIndexList;
    }

    /**
     * 获取路线的有效时间
     * 
     * @return 路线的有效时间
     */
    public int getDynamicValidTime() {
        if (route == null || route.dynamicInfo == null) {
            return 0;
        }
        // Returns 0 when dynamic info is absent, which cannot be told apart from a stored
        // valid_time of 0.
        return route.dynamicInfo.valid_time;
    }

    /**
     * 获取之前路线的ID
     *
     * @return 之前路线的ID
     */
    public String getDynamicPreRouteid() {
        if (route == null || route.dynamicInfo == null) {
            return null;
        }
        return route.dynamicInfo.pre_routeid;
    }
    /**
     * 获取路线里程碑信息
     * 
     * @return 里程碑列表
     */
    public ArrayList<RouteMilestone> getMilestones() {
        if (route == null) {
            return null;
        }
        return route.milestones;
    }

    /**
     * 获取路线路况数据
     *
     * @return List<TrafficItem>
     */
    public ArrayList<TrafficItem> getTrafficItems() {
        if (route == null) {
            return null;
        }
        return route.trafficItemsList;
    }
}
