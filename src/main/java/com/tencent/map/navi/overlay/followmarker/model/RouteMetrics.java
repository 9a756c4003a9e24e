/*
 * Plain holder for one route's time, distance and count, which RouteDiffUtils.computeDiff
 * subtracts to build a RouteDiff.
 */
package com.tencent.map.navi.overlay.followmarker.model;

public class RouteMetrics {
    public String routeID;
    public float time;
    public float distance;
    public int count;

    public RouteMetrics() {
    }

    public RouteMetrics(float time, float distance, int count, String routeID) {
        this.time = time;
        this.distance = distance;
        this.count = count;
        this.routeID = routeID;
    }
}
