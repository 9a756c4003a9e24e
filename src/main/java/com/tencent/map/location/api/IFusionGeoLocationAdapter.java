/*
 * Declares how callers register location observers with a route mode, and how they add or remove
 * geofences by object or by identifier.
 */
package com.tencent.map.location.api;

import android.app.PendingIntent;

import com.tencent.map.geolocation.TencentGeofence;

public interface IFusionGeoLocationAdapter {
    void addLocationObserver(GeoLocationObserver observer, int mode);

    void removeLocationObserver(GeoLocationObserver observer);

    void addFence(TencentGeofence fence, PendingIntent pendingIntent);

    void removeFence(TencentGeofence fence);

    void removeFence(String fenceId);
}
