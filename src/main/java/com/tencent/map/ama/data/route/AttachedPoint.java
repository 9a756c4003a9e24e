/*
 * Holds one navigation snapping result as plain mutable state: the raw location with its
 * direction, speed and timestamp, the snapped point with the segment and shape-point indices where
 * it lies, the event point and action length ahead, the counts remaining to the end, and snapped
 * points for backup routes. Nothing is computed here. Each value is stored by a setter and
 * returned unchanged by its getter, so the object is only as consistent as the code that fills it.
 * toString gives a one-line summary of the snap.
 */
package com.tencent.map.ama.data.route;

import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/**
 * 导航中吸附点实体
 *
 */

public class AttachedPoint {
    /** 有效吸附标识 */
    private boolean isValidAttach;
    /** 原始定位点 */
    private LatLng location;
    /** 当前吸附点 */
    private LatLng mAttached;
    /** 用于Instruction的拼装 */
    private EventPoint eventPoint;
    /** 备选路线的吸附点 */
    private ArrayList<BackupRoutePoint> backupRoutePoints;
    /** 当前吸附点所在subroute序号 */
    private int mSegmentIndex;
    /** 当前吸附点前最后一个形状点序号 */
    private int mPrePointIndex;
    /** 当前吸附线段方向 */
    private float mRoadDirection;
    /** 当前吸原始定位点方向 */
    private float mLocationDirection;
    /** 原始定位点速度 */
    private float mVelocity;
    /** 时间戳 */
    private long mTimeStamp;
    /** 是否是高速路 */
    private boolean mHighway;
    /** routeID */
    private String routeID;
    /**
     * Paired with the public nextIntersectionDistance field below. The index is reached only
     * through its getter and setter, while the distance is read and written directly.
     */
    private int nextIntersectionPointIndex;
    /** 距离下一个路口的距离 */
    public float nextIntersectionDistance;

    /** 如需扩大并展示出整个路线，邻近模式下点范围 */
    private LatLng enlargedEventPoint;
    /** 对应扩大出整条路线的策略 */
    private NavAttachedPoint.EnlargedStrategy enlargedStrategy;
    /**
     * Public camera defaults for the 3D view, which callers assign directly; every new instance
     * starts at zoom 17 and overlook 40.
     */
    public float zoomlevelFor3D = 17.0f;
    public float overlookingFor3D = 40.0f;

    /**
     * The 2D counterparts start at the same zoom of 17 but with overlook 0.
     */
    public float zoomlevelFor2D = 17.0f;
    public float overlookingFor2D = 0.0f;
    /** 信号灯数、剩余时间、剩余距离 */
    private int remainTrafficLightCount;
    private int remainDistance;
    private int remainTime;

    /**
     * Leaves every field at its Java default (false, 0 or null) except the four camera values
     * above, so isValidAttach is false until setValidAttach is called.
     */
    public AttachedPoint() {

    }

    public NavAttachedPoint.EnlargedStrategy getEnlargedStrategy() {
        return enlargedStrategy;
    }

    public void setEnlargedStrategy(NavAttachedPoint.EnlargedStrategy enlargedStrategy) {
        this.enlargedStrategy = enlargedStrategy;
    }

    public LatLng getEnlargedEventPoint() {
        return enlargedEventPoint;
    }

    public void setEnlargedEventPoint(LatLng enlargedEventPoint) {
        this.enlargedEventPoint = enlargedEventPoint;
    }

    public int getNextIntersectionPointIndex() {
        return nextIntersectionPointIndex;
    }

    public void setNextIntersectionPointIndex(int nextIntersectionPointIndex) {
        this.nextIntersectionPointIndex = nextIntersectionPointIndex;
    }

    /** 从当前位置到当前复合事件（可能会有多个合并）的长度 */
    private int actionLength;

    /**
     * This is separate from EventPoint's own action length, and nothing in this class copies one
     * into the other, so both must be set when both are used.
     */
    public int getActionLength() {
        return actionLength;
    }

    public void setActionLength(int actionLength) {
        this.actionLength = actionLength;
    }

    public EventPoint getEventPoint() {
        return eventPoint;
    }

    /**
     * Stores the reference, so later changes to that EventPoint show through getEventPoint.
     */
    public void setEventPoint(EventPoint eventPoint) {
        this.eventPoint = eventPoint;
    }

    public String getRouteID() {
        return routeID;
    }

    public void setRouteID(String routeID) {
        this.routeID = routeID;
    }

    public boolean isValidAttach() {
        return isValidAttach;
    }

    public void setValidAttach(boolean isValidAttach) {
        this.isValidAttach = isValidAttach;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public LatLng getAttached() {
        return mAttached;
    }

    public void setAttached(LatLng attached) {
        this.mAttached = attached;
    }

    public int getSegmentIndex() {
        return mSegmentIndex;
    }

    public void setSegmentIndex(int segmentIndex) {
        this.mSegmentIndex = segmentIndex;
    }

    public int getPrePointIndex() {
        return mPrePointIndex;
    }

    public void setPrePointIndex(int prePointIndex) {
        this.mPrePointIndex = prePointIndex;
    }

    public float getRoadDirection() {
        return mRoadDirection;
    }

    public void setRoadDirection(float roadDirection) {
        this.mRoadDirection = roadDirection;
    }

    public float getLocationDirection() {
        return mLocationDirection;
    }

    public void setLocationDirection(float locationDirection) {
        this.mLocationDirection = locationDirection;
    }

    public float getVelocity() {
        return mVelocity;
    }

    public void setVelocity(float velocity) {
        this.mVelocity = velocity;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.mTimeStamp = timeStamp;
    }

    public boolean isHighway() {
        return mHighway;
    }

    public void setHighway(boolean highway) {
        this.mHighway = highway;
    }

    /**
     * Returns the stored list itself, which is null until set; adding or removing entries changes
     * this point's backup data.
     */
    public ArrayList<BackupRoutePoint> getBackupRoutePoints() {
        return backupRoutePoints;
    }

    /**
     * Keeps the caller's list rather than a copy, so the caller and this object share it
     * afterwards.
     */
    public void setBackupRoutePoints(ArrayList<BackupRoutePoint> backupRoutePoints) {
        this.backupRoutePoints = backupRoutePoints;
    }

    public int getRemainTrafficLightCount() {
        return remainTrafficLightCount;
    }

    public void setRemainTrafficLightCount(int remainTrafficLightCount) {
        this.remainTrafficLightCount = remainTrafficLightCount;
    }

    public int getRemainDistance() {
        return remainDistance;
    }

    public void setRemainDistance(int remainDistance) {
        this.remainDistance = remainDistance;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    @Override
    public String toString() {
        // Stays empty when location or the attached point is null, so an incomplete snap prints as
        // an empty string rather than a partial summary.
        String out = "";
        if (this.location != null && this.mAttached != null) {
            // Only validity, both positions, the two indices, road direction and velocity are
            // printed; routeID, timestamp and the remaining values are left out.
            out = "[isValidAttach: " + this.isValidAttach + ", location: " + this.location + ", attached: "
                    + this.mAttached + ", segmentIndex: " + this.mSegmentIndex + ", prePointIndex: "
                    + this.mPrePointIndex + ", direction:" + this.mRoadDirection + ", speed: "
                    + this.mVelocity + "]";
        }
        return out;
    }
}
