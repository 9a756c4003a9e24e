// Stand-in for the Tencent location SDK (a device): delivers fixes from a track the caller or a test sets.
package com.tencent.map.geolocation;

/** Heading during navigation: fused, from GPS bearing and from the sensors (the stand-in has no compass). */
public interface TencentNaviDirectionListener {
    void onNaviDirectionChange(double direction, int accuracy, String provider);

    void onGpsBearingChange(double bearing, int accuracy);

    void onSensorDirectionChange(double direction, int accuracy);
}
