/*
 * Keeps the latest location passed to onLocationChanged so getLocation can return it, and forwards
 * each location and GPS status update to whichever listener is registered at that moment. Until a
 * listener is set, locations are still stored and status updates are dropped without error;
 * release and setRoute do nothing.
 */
package com.tencent.map.location;

import com.tencent.map.ama.data.route.Route;

class DefaultLocationSource implements NavLocationSource {
		
	protected NavLocationListener locationListener;
	protected GpsStatusListener gpsStatusListener;
	private NavLocation currentLocation;	
	
	public DefaultLocationSource() {
	}
	
	@Override
	public void setLocationListener(NavLocationListener l) {
		locationListener = l;
	}

	@Override
	public void setGpsStatusListener(GpsStatusListener g) {
		gpsStatusListener = g;
	}

	@Override
	public NavLocation getLocation() {
		return currentLocation;
	}

	@Override
	public void onLocationChanged(NavLocation location) {
		this.currentLocation = location;
		if(locationListener != null) {
			locationListener.onLocationChanged(location);
		}
	}

	@Override
	public void onGpsStatusChanged(int state) {
		if(gpsStatusListener != null) {
			gpsStatusListener.onGpsStatusChanged(state);
		}
	}

	@Override
	public void release() {
		
	}

	@Override
	public void setRoute(Route route) {

	}

}
