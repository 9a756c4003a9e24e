/*
 * Source that takes location and GPS status callbacks itself and relays them to registered
 * listeners, with release and route hooks.
 */
package com.tencent.map.location;

import com.tencent.map.ama.data.route.Route;

interface NavLocationSource extends GpsStatusListener, NavLocationListener {

	void setLocationListener(NavLocationListener locationListener);

	void setGpsStatusListener(GpsStatusListener gpsStatusListener);
	
	NavLocation getLocation();

	void release();

    void setRoute(Route route);
}
