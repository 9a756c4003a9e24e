/*
 * Plain holder for a distance marker: a distance plus the longitude and latitude where it sits,
 * set through the three-argument constructor or left at zero.
 */
package com.tencent.map.ama.data.route;

/**
 * 分段标注描述类
 */
public class RouteDisMarker {
	/** 路程里程碑距离 */
    public int mDistance = 0;
    /** 里程碑所在的地图位置的经度 */
    public double mLongitude = 0;
    /** 里程碑所在的地图位置的纬度 */
    public double mLatitude = 0;

    public RouteDisMarker() {

    }
    public RouteDisMarker(final int distance, final double longitude, final double latitude) {
        mDistance = distance;
        mLongitude = longitude;
        mLatitude = latitude;
    }    
}
