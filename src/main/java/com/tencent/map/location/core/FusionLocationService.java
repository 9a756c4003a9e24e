/*
 * Package-private contract implemented by FusionLocationController. It starts and stops common
 * positioning and route matching, pauses and resumes both, and handles status data, geofences and
 * the location signal.
 */
package com.tencent.map.location.core;

import android.app.PendingIntent;

import com.tencent.map.fusionlocation.LocationSignal;
import com.tencent.map.geolocation.TencentGeofence;

interface FusionLocationService {
    //Location与RouteMatch启停
    void startLocation();
    void stopCommonLocation();
    /**
     * Returns the route-match engine guide handle.
     */
    long startPosMatch(int routeMode);
    void stopPosMatch();
    void pauseAllLocation();
    void resumeAllLocation();
    //设置参数
    void setStatusData(String key, String value);
    //Tencent Fence
    void addFence(TencentGeofence tencentGeofence, PendingIntent pendingIntent);
    void removeFence(TencentGeofence fence);
    void removeFence(String tag);
    void setLocationSignal(LocationSignal signal);
}
