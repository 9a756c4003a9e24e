/*
 * Carries a traffic snapshot for one route. It holds the route id, total and remaining distance,
 * points, traffic items, two integer lists named for polyline colors and indexes, and traffic
 * events. Every field starts null or 0, and accessors pass values and list references through
 * unchanged, so a caller holding a list sees later edits. Nothing here checks that leftDistance
 * stays within totalDistance or that the color and index lists line up.
 */
package com.tencent.map.navi.data;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class RouteTrafficStatus {
    private String routeId;
    /**
     * No unit or bound is enforced here; leftDistance can exceed this if the producer sets it that
     * way.
     */
    private int totalDistance;
    private int leftDistance;
    private ArrayList<LatLng> points;
    private ArrayList<TrafficItem> trafficItems;
    /**
     * Kept separate from polylineIndexs, so code that pairs the two by position must check both
     * sizes itself.
     */
    private ArrayList<Integer> polylineColors;
    private ArrayList<Integer> polylineIndexs;
    private ArrayList<RouteTrafficEvent> routeTrafficEvents;

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }

    public int getLeftDistance() {
        return leftDistance;
    }

    public void setLeftDistance(int leftDistance) {
        this.leftDistance = leftDistance;
    }

    public ArrayList<LatLng> getPoints() {
        // Null until setPoints runs.
        return points;
    }

    public void setPoints(ArrayList<LatLng> points) {
        this.points = points;
    }

    public ArrayList<TrafficItem> getTrafficItems() {
        return trafficItems;
    }

    public void setTrafficItems(ArrayList<TrafficItem> trafficItems) {
        this.trafficItems = trafficItems;
    }


    public ArrayList<Integer> getPolylineColors() {
        return polylineColors;
    }

    public void setPolylineColors(ArrayList<Integer> polylineColors) {
        this.polylineColors = polylineColors;
    }

    public ArrayList<Integer> getPolylineIndexs() {
        return polylineIndexs;
    }

    public void setPolylineIndexs(ArrayList<Integer> polylineIndexs) {
        this.polylineIndexs = polylineIndexs;
    }

    public ArrayList<RouteTrafficEvent> getRouteTrafficEvents() {
        return routeTrafficEvents;
    }

    public void setRouteTrafficEvents(ArrayList<RouteTrafficEvent> routeTrafficEvents) {
        this.routeTrafficEvents = routeTrafficEvents;
    }
}
