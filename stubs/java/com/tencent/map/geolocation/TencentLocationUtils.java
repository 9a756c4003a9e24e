// Stand-in for the Tencent location SDK (a device): delivers fixes from a track the caller or a test sets.
package com.tencent.map.geolocation;

import android.content.Context;
import android.content.pm.PackageManager;

public final class TencentLocationUtils {
    private TencentLocationUtils() {
    }

    public static boolean isSupportGps(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
    }
}
