/*
 * Holds one way point: its coordinates, null by default, and an index that defaults to zero.
 */
package com.tencent.map.ama.data.route.car;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class WayPoint {
	/** 途经点经纬度 */
	public LatLng point = null;
	/** 途经点index */
	public int index = 0;
}
