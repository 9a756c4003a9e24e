/*
 * Holds a route's start point, destination and waypoint list as a plain mutable holder; the
 * setters store the given references without checks, so unset fields read back as null.
 */
package com.tencent.map.navi.car;

import com.tencent.map.navi.data.NaviPoi;

import java.util.ArrayList;

public class RoutePlan {
    private NaviPoi from;
    private NaviPoi to;
    private ArrayList<NaviPoi> wayPoints;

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
}
