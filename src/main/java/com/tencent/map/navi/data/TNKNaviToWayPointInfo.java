package com.tencent.map.navi.data;

/**
 * 到途经点的剩余距离（米）与剩余时间（分钟）。
 */
public class TNKNaviToWayPointInfo {
    public double lat;
    public double lng;
    public double originalLat;
    public double originalLng;
    private String mid;
    private int pointIndex;
    private int remainDistance;
    private int remainTime;

    public void setMid(String mid) {
        this.mid = mid;
    }

    public int getPointIndex() {
        return pointIndex;
    }

    public void setPointIndex(int pointIndex) {
        this.pointIndex = pointIndex;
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

    public double getOriginalLat() {
        return originalLat;
    }

    public void setOriginalLat(double originalLat) {
        this.originalLat = originalLat;
    }

    public double getOriginalLng() {
        return originalLng;
    }

    public void setOriginalLng(double originalLng) {
        this.originalLng = originalLng;
    }
}
