/*
 * Holds the snapping state of one backup route: validity, route ID, snapped point, preceding
 * shape-point index, road direction, and the remaining distance, time and traffic-light count.
 * AttachedPoint keeps a list of these alongside its own snap on the main route. Values are only
 * stored and returned.
 */
package com.tencent.map.ama.data.route;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * 备选路线吸附点
 */

public class BackupRoutePoint {
    /** 有效吸附标识 */
    private boolean isValidAttach;
    /** routeID */
    private String routeID;
    /** 当前吸附点之前的形状点序号 */
    private int pointIndex;
    /** 当前吸附点 */
    private LatLng mAttached;
    /** 到路线终点的剩余距离 */
    private int remainDistance;
    /** 到路线终点的剩余时间 */
    private int remainTime;
    /** 当前吸附点所在路线段的方向 */
    private float mRoadDirection;
    /** 剩余信号灯个数 */
    private int remainTrafficLightCount;

    /**
     * With no constructor, every field starts at its Java default, so isValidAttach is false and
     * mAttached is null until set.
     */
    public boolean isValidAttach() {
        return isValidAttach;
    }

    public void setValidAttach(boolean isValidAttach) {
        this.isValidAttach = isValidAttach;
    }

    /**
     * Distinguishes entries in AttachedPoint's backup list; nothing here checks that IDs are
     * unique.
     */
    public String getRouteID() {
        return routeID;
    }

    public void setRouteID(String routeID) {
        this.routeID = routeID;
    }

    public int getPointIndex() {
        return pointIndex;
    }

    public void setPointIndex(int pointIndex) {
        this.pointIndex = pointIndex;
    }

    public LatLng getAttached() {
        return mAttached;
    }

    public void setAttached(LatLng attached) {
        this.mAttached = attached;
    }

    public int getRemaingDistance() {
        return remainDistance;
    }

    public void setRemaingDistance(int remainDistance) {
        this.remainDistance = remainDistance;
    }

    public int getRemaingTime() {
        return remainTime;
    }

    public void setRemaingTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public float getRoadDirection() {
        return mRoadDirection;
    }

    public void setRoadDirection(float roadDirection) {
        this.mRoadDirection = roadDirection;
    }

    public int getRemainTrafficLightCount() {
        return remainTrafficLightCount;
    }

    public void setRemainTrafficLightCount(int remainTrafficLightCount) {
        this.remainTrafficLightCount = remainTrafficLightCount;
    }
}
