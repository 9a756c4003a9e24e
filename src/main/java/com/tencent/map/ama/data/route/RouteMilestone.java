package com.tencent.map.ama.data.route;

/**
 * 路线上的里程碑：位置、距起点距离（米）与路线点下标。
 */
public class RouteMilestone {
    /**
     * The coordinates and pointIndex are set separately; nothing here keeps them referring to the
     * same route point.
     */
    private double latitude;
    private double longitude;
    /**
     * Held as an int, so only whole metres are kept.
     */
    private int distance;
    private int pointIndex;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getPointIndex() {
        return pointIndex;
    }

    public void setPointIndex(int pointIndex) {
        this.pointIndex = pointIndex;
    }
}
