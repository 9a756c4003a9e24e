package com.tencent.map.navi.data;

/**
 * 路况段：路线点下标 fromIndex 到 toIndex 的路况（traffic）、长度（米）与通行时间（秒）。
 */
public class TrafficItem {
    private int fromIndex;
    private int toIndex;
    private int traffic;
    private int distance;
    private int time;

    public int getFromIndex() {
        return fromIndex;
    }

    public void setFromIndex(int fromIndex) {
        this.fromIndex = fromIndex;
    }

    public int getToIndex() {
        return toIndex;
    }

    public void setToIndex(int toIndex) {
        this.toIndex = toIndex;
    }

    public int getTraffic() {
        return traffic;
    }

    public void setTraffic(int traffic) {
        this.traffic = traffic;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
