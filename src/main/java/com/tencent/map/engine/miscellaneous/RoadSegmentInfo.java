/*
 * Plain holder for one road segment's name, length, time and following road name. Each setter
 * stores its argument as given, with no range or null checks, and each getter returns the last
 * stored value or the Java default.
 */
package com.tencent.map.engine.miscellaneous;

public class RoadSegmentInfo {

    private String roadName; //路段名称
    private int roadDistance;//路段长度
    private String nextRoadName;//下一名称
    private int roadTime;

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {

        this.roadName = roadName;
    }

    public int getRoadDistance() {
        return roadDistance;
    }

    public void setRoadDistance(int roadDistance) {
        this.roadDistance = roadDistance;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }

    public void setNextRoadName(String nextRoadName) {
        this.nextRoadName = nextRoadName;
    }

    public int getRoadTime() {
        return roadTime;
    }

    public void setRoadTime(int roadTime) {
        this.roadTime = roadTime;
    }
}
