// Stand-in for the Tencent location SDK (a device): delivers fixes from a track the caller or a test sets.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);

    void onGnssInfoChanged(Object gnssInfo);

    void onNmeaMsgChanged(String nmea);
}
