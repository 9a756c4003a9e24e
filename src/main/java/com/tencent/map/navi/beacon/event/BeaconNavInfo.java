/*
 * Holds a snapshot of navigation progress: distance, progress, speed, scene, session id and route
 * id, plus an event count and a priority. Because it extends BeaconStatus, it also carries the
 * mode, status, timeout, interval, error and token values. The constructor resets every field it
 * declares to zero or the empty string. Only the eventCount and priority setters return this, so
 * only those two can be chained.
 */
package com.tencent.map.navi.beacon.event;

public class BeaconNavInfo extends BeaconStatus {
    private int distance;
    private int progress;
    private int speed;
    private String description;
    private int naviScene;
    private String navSessionId;
    private String routeId;

    /**
     * Strings start as empty rather than null, so these getters return non-null values until a
     * setter stores null.
     */
    public BeaconNavInfo() {
        description = "";
        distance = 0;
        progress = 0;
        speed = 0;
        naviScene = 0;
        navSessionId = "";
        routeId = "";
        setEventCount(0);
        setPriority(0);
    }

    public int getDistance() { return distance; }
    public void setDistance(int distance) { this.distance = distance; }

    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }

    public int getSpeed() { return speed; }
    public void setSpeed(int speed) { this.speed = speed; }

    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }

    public int getNaviScene() { return naviScene; }
    public void setNaviScene(int naviScene) {
         this.naviScene = naviScene;
    }

    public String getNavSessionId() { return navSessionId; }
    public void setNavSessionId(String navSessionId) {
         this.navSessionId = navSessionId;
    }

    public String getRouteId() { return routeId; }
    public void setRouteId(String routeId) { this.routeId = routeId; }

    public int getEventCount() { return eventCount; }
    /**
     * Returns this so calls can be chained, for example new
     * BeaconNavInfo().setEventCount(3).setPriority(1).
     */
    public BeaconNavInfo setEventCount(int eventCount) {
        this.eventCount = eventCount;
        return this;
    }

    public int getPriority() { return priority; }
    public BeaconNavInfo setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * These fields have no initializers, so they hold 0 before the constructor body runs; the
     * constructor's setter calls store 0 again.
     */
    private int eventCount;
    private int priority;
}
