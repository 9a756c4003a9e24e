/*
 * Mutable holder for one guidance update: route and intersection indexes, remaining distance,
 * light count and seconds, speed, course, road names, parallel-road and entrance details, and the
 * matched route point. Callers fill it through setters and read it back through getters. No method
 * computes or checks a value, so each getter returns exactly what was last set, or the Java
 * default (0, false, null) if nothing was. setEntranceInfo returns the instance so it can end a
 * chain of calls.
 */
package com.tencent.map.engine.miscellaneous;

import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.pangu.mapbase.common.guidance.EntranceInfo;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class GuidanceInfo {
    private int actionLength;
    
    /**
     * Set through setNextIntersectionPointIndex. intersectionIndex is a separate field with its
     * own setter, so updating one never changes the other.
     */
    private int nextIntersectionPointIndex;
    private int intersectionIndex;
    private int segmentIndex;
    private int nextIntersectionType;
    private int nextSpecIntersectionType;
    private int nextIntersectionRemainDistance; //下一个路口到当前的距离
    private int totalRemainDistance; // 剩余距离
    private int remainLightCount;
    private int remainSeconds;
    private int trafficLightPassTime; //绿灯通过时间
    /**
     * Speed and course are floats stored exactly as given, with no unit conversion or rounding.
     */
    private float speed;
    private float course;
    private String nextIntersectionRoadName;
    private boolean highway;
    private String routeID ;  //设置导航路线的导航唯一id

    public void setRouteID(String routeID) {
        this.routeID = routeID;
    }

    public int getSegmentIndex() {
        return segmentIndex;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getCourse() {
        return course;
    }

    public void setCourse(float course) {
        this.course = course;
    }

    /**
     * Parallel-road status, road names and entrance info are object references stored as passed,
     * so this class keeps the caller's object rather than a copy.
     */
    private ParallelRoadStatus parallelRoadStatus;
    private String nextRoadName;
    private String closeIntersectionNextRoadName;
    private EntranceInfo entranceInfo;


    public int getIntersectionIndex() {
        return intersectionIndex;
    }

    public void setIntersectionIndex(int index) {
        this.intersectionIndex = index;
    }

    /**
     * Holds the reference passed to setTargetPoint; null is accepted and returned unchanged.
     */
    private LatLng targetPoint;

    public LatLng getTargetPoint() {
        return targetPoint;
    }

    public void setTargetPoint(LatLng targetPoint) {
        this.targetPoint = targetPoint;
    }

    public int getNextIntersectionPointIndex() {
        return nextIntersectionPointIndex;
    }

    public void setNextIntersectionPointIndex(int pointIndex) {
        this.nextIntersectionPointIndex = pointIndex;
    }

    public int getActionLength() {
        return actionLength;
    }

    public void setActionLength(int actionLength) {
        this.actionLength = actionLength;
    }

    public int getNextIntersectionType() {
        return nextIntersectionType;
    }

    public void setNextIntersectionType(int nextIntersectionType) {
        this.nextIntersectionType = nextIntersectionType;
    }

    public int getNextSpecIntersectionType() {
        return nextSpecIntersectionType;
    }

    public void setNextSpecIntersectionType(int nextSpecIntersectionType) {
        this.nextSpecIntersectionType = nextSpecIntersectionType;
    }

    public void setNextIntersectionRoadName(String nextIntersectionRoadName) {
        this.nextIntersectionRoadName = nextIntersectionRoadName;
    }

    public int getNextIntersectionRemainDistance() {
        return nextIntersectionRemainDistance;
    }

    public void setNextIntersectionRemainDistance(int nextIntersectionRemainDistance) {
        this.nextIntersectionRemainDistance = nextIntersectionRemainDistance;
    }



    public int getTotalRemainDistance() {
        return totalRemainDistance;
    }

    public void setTotalRemainDistance(int totalRemainDistance) {
        this.totalRemainDistance = totalRemainDistance;
    }



    public int getRemainLightCount() {
        return remainLightCount;
    }
    public void setRemainLightCount(int remainLightCount) {
        this.remainLightCount = remainLightCount;
    }

    public int getRemainSeconds() {
        return remainSeconds;
    }

    public void setRemainSeconds(int remainSeconds) {
        this.remainSeconds = remainSeconds;
    }

    public int getTrafficLightPassTime() {
        return trafficLightPassTime;
    }

    public void setTrafficLightPassTime(int trafficLightPassTime) {
        this.trafficLightPassTime = trafficLightPassTime;
    }

    public ParallelRoadStatus getParallelRoadStatus() {
        return parallelRoadStatus;
    }

    public void setParallelRoadStatus(ParallelRoadStatus parallelRoadStatus) {
        this.parallelRoadStatus = parallelRoadStatus;
    }



    public String getNextRoadName() {
        return nextRoadName;
    }

    public void setNextRoadName(String nextRoadName) {
        this.nextRoadName = nextRoadName;
    }

    public boolean isHighway() {
        return highway;
    }

    public void setHighway(boolean highway) {
        this.highway = highway;
    }

    public String getCloseIntersectionNextRoadName() {
        return closeIntersectionNextRoadName;
    }

    public void setCloseIntersectionNextRoadName(String closeIntersectionNextRoadName) {
        this.closeIntersectionNextRoadName = closeIntersectionNextRoadName;
    }

    public EntranceInfo getEntranceInfo() {
        return entranceInfo;
    }

    /**
     * Unlike the other setters this returns this, so the call can sit inside a chain or an
     * expression.
     */
    public GuidanceInfo setEntranceInfo(EntranceInfo entranceInfo) {
        this.entranceInfo = entranceInfo;
        return this;
    }


    /**
     * 吸附点所在的路线点下标与位置；specialScene 为匹配处于特殊场景（模拟定位）
     */
    private int pointIndex;
    /**
     * Set separately from pointIndex, so a caller that updates the match must call both
     * setMatchedIndex and setMatchedLatLng to keep index and position in step.
     */
    private LatLng matchedLatLng;
    /**
     * Read and written only through its own getter and setter; its value is not checked against
     * the other intersection type fields.
     */
    private int closeIntersectionType;
    private boolean specialScene;

    public int getPointIndex() {
        return pointIndex;
    }

    /**
     * Writes pointIndex, the field read back by getPointIndex; the setter and getter names differ
     * but refer to the same value.
     */
    public void setMatchedIndex(int pointIndex) {
        this.pointIndex = pointIndex;
    }

    public LatLng getMatchedLatLng() {
        return matchedLatLng;
    }

    public void setMatchedLatLng(LatLng matchedLatLng) {
        this.matchedLatLng = matchedLatLng;
    }

    public int getCloseIntersectionType() {
        return closeIntersectionType;
    }

    public void setCloseIntersectionType(int closeIntersectionType) {
        this.closeIntersectionType = closeIntersectionType;
    }

    /**
     * Returns specialScene, the flag set by setSpecialScene; true marks the match as made in the
     * special (simulated location) scene.
     */
    public boolean isMockGps() {
        return specialScene;
    }

    public void setSpecialScene(boolean specialScene) {
        this.specialScene = specialScene;
    }
}
