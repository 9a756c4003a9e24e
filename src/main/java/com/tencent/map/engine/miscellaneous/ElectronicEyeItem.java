/*
 * Extends ElectronicEye with a route point index, an eye type, an index and a priority. It also
 * adds setters that write the inherited limitSpeed, latlng and distance fields, so an item can be
 * filled in step by step after it is constructed.
 */
package com.tencent.map.engine.miscellaneous;

import com.tencent.map.navi.data.ElectronicEye;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class ElectronicEyeItem  extends ElectronicEye {

    private int pointIndex;
    private int eyeType;
    private int index;
    public int priority;

    public int getEyeType() {
        return eyeType;
    }

    public int getPointIndex() {
        return pointIndex;
    }

    public void setPointIndex(int pointIndex) {
        this.pointIndex = pointIndex;
    }

    public void setEyeType(int eyeType) {
        this.eyeType = eyeType;
    }


    public void setLimitSpeed(int limitSpeed) {
        this.limitSpeed = limitSpeed;
    }

    public void setPoint(LatLng point) {
		this.latlng = point;
	}

	public void setDistance(int distance){
		this.distance = distance;
	}
    public void setIndex(int index) {
        this.index = index;
    }
}
