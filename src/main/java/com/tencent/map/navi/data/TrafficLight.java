package com.tencent.map.navi.data;

/**
 * 路线上的红绿灯位置。
 */
public class TrafficLight {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
