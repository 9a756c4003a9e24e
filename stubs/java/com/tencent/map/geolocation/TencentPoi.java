// Stand-in for the Tencent location SDK (a device): delivers fixes from a track the caller or a test sets.
package com.tencent.map.geolocation;

public interface TencentPoi {
    String getName();

    double getLatitude();

    double getLongitude();
}
