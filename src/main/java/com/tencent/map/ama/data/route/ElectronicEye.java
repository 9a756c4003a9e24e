/*
 * Stores one electronic-eye entry: its type code, speed, map position, distance and tag.
 */
package com.tencent.map.ama.data.route;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class ElectronicEye {
    /**
     * Type and speed are plain ints with no range checks, and no type codes are defined here.
     */
    private int mEyeType;
    private int mSpeed;
    private LatLng mMapPoint;
    private int distance;
    private String tag;

    public int getEyeType() {
        return mEyeType;
    }
    public void setEyeType(int eyeType) {
        mEyeType = eyeType;
    }
    public int getSpeed() {
        return mSpeed;
    }
    public void setSpeed(int speed) {
        mSpeed = speed;
    }
    public LatLng getMapPoint() {
        return mMapPoint;
    }
    public void setMapPoint(LatLng mapPoint) {
        mMapPoint = mapPoint;
    }

    public int getDistance() {
        return distance;
    }

    /**
     * Unlike the void setters above, setDistance and setTag return this so they can be chained,
     * e.g. new ElectronicEye().setDistance(300).setTag(tag).
     */
    public ElectronicEye setDistance(int distance) {
        this.distance = distance;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public ElectronicEye setTag(String tag) {
        this.tag = tag;
        return this;
    }
}
