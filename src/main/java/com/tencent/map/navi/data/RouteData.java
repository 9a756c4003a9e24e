/*
 * Describes one computed route for display and guidance. It holds the route's points, totals for
 * distance, time, fee, traffic lights and crossings, traffic data, segments, milestones,
 * explanations, fork points, and the start and end places. Every accessor stores or returns the
 * given value or reference unchanged, so lists are shared with whoever set them. setRecommendType
 * alone returns this so calls can chain; the other setters return void. mTrafficIndexList,
 * segments and mMilestones start empty, while the other lists start null, so readers must check
 * for null before use.
 */
package com.tencent.map.navi.data;

import com.tencent.map.ama.data.route.RouteMilestone;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteData {
    private int mDataStatus;

    private List<LatLng> mRoutePoints;
    private int mLimitInfo;
    private int mCloseInfo;

    //右下角甩角信息
    private String mDistanceInfo;
    // 未走路程
    private int mDistance;
    // 路程时间
    private int mTime;
    // 推荐信息
    private String mRecommendMsg;

    /**
     * Starts as an empty list, but setTrafficIndexList can replace it with null.
     */
    private ArrayList<Integer> mTrafficIndexList = new ArrayList<Integer>();

    /**
     * Empty string, not null, until setRouteId runs.
     */
    private String routeId = "";
    private int trafficLightNumber;
    private ArrayList<ForkPoint> forkPoints;
    /**
     * Public as well as reachable through its getter and setter, so other code can replace it
     * without calling setTrafficLights.
     */
    public ArrayList<TrafficLight> trafficLights;
    private int fee;
    private ArrayList<TNKNaviToWayPointInfo> toWayPointInfos;
    private int crossNumber;

    /*路线分段*/
    private ArrayList<RouteSegment> segments = new ArrayList<RouteSegment>();
    private ArrayList<RouteMilestone> mMilestones = new ArrayList<RouteMilestone>();

    /*起点*/
    private NaviPoi mRealFrom;
    /*终点*/
    private NaviPoi mRealTo;

    /**
     * Null until setTrafficItems runs, unlike segments and mMilestones, which start empty.
     */
    private ArrayList<TrafficItem> mTrafficItems;

    private ArrayList<RouteExplain> mRouteExplains;

    /**
     * -1 until set. The codes listed at setRecommendType add 5 and 6 to the codes listed on
     * RecommendRouteInfo.
     */
    private int recommendType = -1;

    private String naviSessionIdV2 = "";


    /**
     * 设置路线推荐类型.
     * <p>
     * -1:未知, 1:绕行改线, 2:偏航改线, 3:偏航, 4:绕行, 5:点击切换, 6：路线更优
     */
    public RouteData setRecommendType(final int mRecommendType) {
        // No check is made against the listed codes; any int is kept.
        this.recommendType = mRecommendType;
        // Returning this lets a caller chain further calls on the same instance.
        return this;
    }

    /**
     * 获取路线推荐类型.
     * <p>
     * -1:未知, 1:绕行改线, 2:偏航改线, 3:偏航, 4:绕行, 5:点击切换, 6：路线更优
     */
    public int getRecommendType() {
        return recommendType;
    }


    public int getDataStatus() {
        return mDataStatus;
    }

    public void setDataStatus(int mDataStatus) {
        this.mDataStatus = mDataStatus;
    }

    public int getLimitInfo() {
        return mLimitInfo;
    }

    public void setLimitInfo(int mLimitInt) {
        this.mLimitInfo = mLimitInt;
    }

    public int getCloseInfo() {
        return mCloseInfo;
    }

    public void setCloseInfo(int mCloseInt) {
        this.mCloseInfo = mCloseInt;
    }

    /** 返回路线的点 */
    public List<LatLng> getRoutePoints() {
        // Null until setRoutePoints runs; the returned list is the one that was passed in.
        return mRoutePoints;
    }

    public String getDistanceInfo() {
        return mDistanceInfo;
    }

    public int getDistance() {
        return mDistance;
    }

    public int getTime() {
        return mTime;
    }

    public String getRecommendMsg() {
        return mRecommendMsg;
    }

    public ArrayList<Integer> getTrafficIndexList() {
        return mTrafficIndexList;
    }

    public int getTrafficLightNumber() {
        return trafficLightNumber;
    }

    public int getFee() {
        return fee;
    }

    public void setRoutePoints(List<LatLng> mPoint) {
        // Keeps the caller's list itself, so later edits to it change this route's points.
        mRoutePoints = mPoint;
    }

    public void setDistanceInfo(String mDistInfo) {
        mDistanceInfo = mDistInfo;
    }

    public void setDistance(int mDistance) {
        this.mDistance = mDistance;
    }

    public void setTime(int mTime) {
        this.mTime = mTime;
    }

    public void setRecommendMsg(String mRcdMsg) {
        mRecommendMsg = mRcdMsg;
    }

    public void setTrafficIndexList(ArrayList<Integer> mRdList) {
        mTrafficIndexList = mRdList;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setTrafficLightNumber(int trafficLightNumber) {
        this.trafficLightNumber = trafficLightNumber;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public ArrayList<TNKNaviToWayPointInfo> getToWayPointInfos() {
        return toWayPointInfos;
    }

    public void setToWayPointInfos(ArrayList<TNKNaviToWayPointInfo> toWayPointInfos) {
        this.toWayPointInfos = toWayPointInfos;
    }

    public ArrayList<RouteSegment> getSegments() {
        return segments;
    }

    public void setSegments(ArrayList<RouteSegment> segments) {
        this.segments = segments;
    }

    public ArrayList<RouteMilestone> getMilestones() {
        return mMilestones;
    }

    public void setMilestones(ArrayList<RouteMilestone> mMilestones) {
        this.mMilestones = mMilestones;
    }


    public NaviPoi getRouteStartPoint() {
        return mRealFrom;
    }

    public NaviPoi getRouteDestPoint() {
        return mRealTo;
    }

    public void setRouteStartPoint(NaviPoi from) {
        // Stored independently of mRoutePoints; nothing here checks that it matches the first or
        // last route point.
        mRealFrom = from;
    }

    public void setRouteDestPoint(NaviPoi to) {
        mRealTo = to;
    }

    public ArrayList<TrafficItem> getTrafficItems() {
        return mTrafficItems;
    }

    public void setTrafficItems(ArrayList<TrafficItem> mTrafficItems) {
        this.mTrafficItems = mTrafficItems;
    }

    public ArrayList<RouteExplain> getRouteExplains() {
        return mRouteExplains;
    }

    public void setRouteExplains(ArrayList<RouteExplain> mRouteExplains) {
        this.mRouteExplains = mRouteExplains;
    }

    public ArrayList<ForkPoint> getForkPoints() {
        return forkPoints;
    }

    public void setForkPoints(final ArrayList<ForkPoint> forkPoints) {
        this.forkPoints = forkPoints;
    }

    public ArrayList<TrafficLight> getTrafficLights() {
        return trafficLights;
    }

    public void setTrafficLights(final ArrayList<TrafficLight> trafficLights) {
        this.trafficLights = trafficLights;
    }

    public int getCrossNumber() {
        return crossNumber;
    }

    public void setCrossNumber(final int crossNumber) {
        this.crossNumber = crossNumber;
    }
}
