/*
 * Mutable holder pairing a GPS location and a POI with a search type and start and end names.
 */
package com.tencent.map.search;

import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.navi.data.GpsLocation;

public class RouteSearchInfo {
	public GpsLocation gpsLocation;
	public com.tencent.map.ama.data.poi.Poi poi;
	public int searchType;
	public String startName;
	public String endName;
}
