/*
 * Describes lane data at one point: a start index, flag, lane and property strings, a map position
 * and an optional bitmap.
 */
package com.tencent.map.ama.data.route;

import android.graphics.Bitmap;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class LaneInfo {
    /**
     * These fields are public and also have accessors, so direct writes and setters change the
     * same value; mMapPoint and mLaneBitmap start null.
     */
    public int mStartIndex;
    public String mFlag;
    public LatLng mMapPoint = null;
    public String mLane;
    public String mProperty;
    public Bitmap mLaneBitmap = null;

    public int getStartIndex() {
        return mStartIndex;
    }
    public void setStartIndex(int startIndex) {
        mStartIndex = startIndex;
    }
    public String getFlag() {
        return mFlag;
    }
    public void setFlag(String flag) {
        mFlag = flag;
    }
    public LatLng getMapPoint() {
        return mMapPoint;
    }
    public void setMapPoint(LatLng mapPoint) {
        mMapPoint = mapPoint;
    }
    public String getLane() {
        return mLane;
    }
    public void setLane(String lane) {
        mLane = lane;
    }
    public String getProperty() {
        return mProperty;
    }
    public void setProperty(String property) {
        mProperty = property;
    }
    public Bitmap getLaneBitmap() {
        return mLaneBitmap;
    }
    /**
     * The parameter has the same name as the field, so the this qualifier is what makes the
     * assignment reach the field.
     */
    public void setLaneBitmap(Bitmap mLaneBitmap) {
        this.mLaneBitmap = mLaneBitmap;
    }
}
