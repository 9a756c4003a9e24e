/*
 * Callbacks through which LocationController sends fixes, RSSI changes and GPS availability and
 * status changes to its owner.
 */
package com.tencent.map.location;

public interface LocationControllerListener {
    void onLocationUpdate(NavLocation location);

    void onGpsRssiChanged(int rssi);

    void onGpsSignalChanged(int count);

    void onGpsEnabled();

    void onGpsDisabled();

    void onGpsFixChanged(boolean fixed);

    void onGpsStatusChanged(int status);

    void onGpsWeakNotify();
}
