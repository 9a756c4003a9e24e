// Stand-in for the Tencent location SDK (a device): delivers fixes from a track the caller or a test sets.
package com.tencent.map.geolocation.internal;

import android.content.Context;
import android.util.Log;

public final class TencentExtraKeys {
    private static Context context;

    private TencentExtraKeys() {
    }

    public static void setContext(Context c) {
        context = c;
    }

    public static Context getScontext() {
        return context;
    }

    public static void resetIExtraKeys() {
    }

    /** The stand-in's fixes are never mock locations, so there is nothing to filter. */
    public static void enableMockLocationFilter(boolean enable) {
    }

    public static void logCallbackFromJni(int level, String tag, String msg) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level)), tag, msg);
    }

    /** WGS-84 to GCJ-02 (the published offset formula; points outside China stay unchanged). */
    public static boolean wgs84ToGcj02(double[] in, double[] out) {
        double lat = in[0], lng = in[1];
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            out[0] = lat;
            out[1] = lng;
            return true;
        }
        double x = lng - 105, y = lat - 35, a = 6378245.0, ee = 0.00669342162296594323;
        double dLat = -100 + 2 * x + 3 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20 * Math.sin(6 * x * Math.PI) + 20 * Math.sin(2 * x * Math.PI)) * 2 / 3
                + (20 * Math.sin(y * Math.PI) + 40 * Math.sin(y / 3 * Math.PI)) * 2 / 3
                + (160 * Math.sin(y / 12 * Math.PI) + 320 * Math.sin(y * Math.PI / 30)) * 2 / 3;
        double dLng = 300 + x + 2 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20 * Math.sin(6 * x * Math.PI) + 20 * Math.sin(2 * x * Math.PI)) * 2 / 3
                + (20 * Math.sin(x * Math.PI) + 40 * Math.sin(x / 3 * Math.PI)) * 2 / 3
                + (150 * Math.sin(x / 12 * Math.PI) + 300 * Math.sin(x / 30 * Math.PI)) * 2 / 3;
        double rad = lat / 180 * Math.PI, magic = 1 - ee * Math.sin(rad) * Math.sin(rad), sq = Math.sqrt(magic);
        out[0] = lat + dLat * 180 / ((a * (1 - ee)) / (magic * sq) * Math.PI);
        out[1] = lng + dLng * 180 / (a / sq * Math.cos(rad) * Math.PI);
        return true;
    }
}
