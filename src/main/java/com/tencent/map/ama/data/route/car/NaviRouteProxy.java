/*
 * Interface that supplies a route's polyline points and its way points.
 */
package com.tencent.map.ama.data.route.car;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public interface NaviRouteProxy {
	List<LatLng> getRoutePoints();

	List<WayPoint> getWayPoints();
}
