/*
 * Stores one event point on the navigation route: its type, its subroute and shape-point position,
 * the intersection it refers to, and two distances. AttachedPoint holds one of these. Every
 * accessor only reads or writes a field, with no validation or derived values.
 */
package com.tencent.map.ama.data.route;

/**
 * 导航结构事件点实体
 */
public class EventPoint {
    /** 事件类型 */
    private int mType;
    /** 当前事件点所在subroute的下标 */
    private int mSegmentIndex;
    /** 当前事件点对应的形状点序号 */
    private int mPointIndex;
    /** 对应的路口序号 */
    private int mIntersection;
    /** 对应路口序号的行驶距离（合并后剩余行驶距离） */
    private int mActionLength;
    /** 从当前位置到当前点总距离 */
    private int mDistance;

    public int getType() {
        return mType;
    }

    /**
     * No type constants are defined here, so any int is accepted.
     */
    public void setType(int type) {
        this.mType = type;
    }

    public int getSegmentIndex() {
        return mSegmentIndex;
    }

    public void setSegmentIndex(int segmentIndex) {
        this.mSegmentIndex = segmentIndex;
    }

    public int getPointIndex() {
        return mPointIndex;
    }

    public void setPointIndex(int pointIndex) {
        this.mPointIndex = pointIndex;
    }

    public int getIntersection() {
        return mIntersection;
    }

    public void setIntersection(int intersection) {
        this.mIntersection = intersection;
    }

    public int getActionLength() {
        return mActionLength;
    }

    public void setActionLength(int actionLength) {
        this.mActionLength = actionLength;
    }

    public int getDistance() {
        return mDistance;
    }

    /**
     * Independent of mActionLength; neither setter updates the other.
     */
    public void setDistance(int distance) {
        this.mDistance = distance;
    }
}
