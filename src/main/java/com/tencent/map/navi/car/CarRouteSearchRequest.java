/*
 * Bundles the origin, destination, optional waypoints and car search options of one route search,
 * and stamps each instance with a random UUID string as its request ID. Both constructors generate
 * the ID, and there is no setter for it, so it stays fixed while endpoints and options change
 * through their setters.
 */
package com.tencent.map.navi.car;

import com.tencent.map.navi.data.NaviPoi;

import java.util.ArrayList;
import java.util.UUID;

public class CarRouteSearchRequest {
    private NaviPoi from;
    private NaviPoi to;
    private ArrayList<NaviPoi> wayPoints;
    private CarRouteSearchOptions driveSearchOptions;
    private String requestId;

    public CarRouteSearchRequest() {
        generateRequestId();
    }

    public CarRouteSearchRequest(NaviPoi from, NaviPoi to, ArrayList<NaviPoi> wayPoints, CarRouteSearchOptions driveSearchOptions) {
        this.from = from;
        this.to = to;
        this.wayPoints = wayPoints;
        this.driveSearchOptions = driveSearchOptions;
        generateRequestId();
    }

    public NaviPoi getFrom() {
        return from;
    }

    public void setFrom(NaviPoi from) {
        this.from = from;
    }

    public NaviPoi getTo() {
        return to;
    }

    public void setTo(NaviPoi to) {
        this.to = to;
    }

    public ArrayList<NaviPoi> getWayPoints() {
        return wayPoints;
    }

    public void setWayPoints(ArrayList<NaviPoi> wayPoints) {
        this.wayPoints = wayPoints;
    }

    public CarRouteSearchOptions getDriveSearchOptions() {
        return driveSearchOptions;
    }

    public void setDriveSearchOptions(CarRouteSearchOptions driveSearchOptions) {
        this.driveSearchOptions = driveSearchOptions;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * UUID.randomUUID gives a random version-4 ID, so separately created requests get distinct IDs
     * even when their endpoints match.
     */
    private void generateRequestId(){
        this.requestId = UUID.randomUUID().toString();
    }
}
