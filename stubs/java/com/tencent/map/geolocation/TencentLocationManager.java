// Stand-in for the Tencent location SDK (a device): delivers fixes from a track the caller or a test sets.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's position comes from a track: setTrack(points, speed) puts the device on the first
 * point now and moves it along the points at the speed as (SystemClock) time passes. With no
 * track there is no fix: listeners hear error 404 with an empty location.
 */
public final class TencentLocationManager {
    public static final int ERROR_OK = 0;
    public static final int ERROR_UNKNOWN = 404;
    private static TencentLocationManager instance;
    private static List<double[]> track = new ArrayList<>();
    private static float speedMps;
    private static long trackStart;
    private final Map<TencentLocationListener, Runnable> updates = new HashMap<>();
    private final Map<String, String> statusData = new HashMap<>();
    private int coordinateType;

    static {
        // The SDK's native library (LocSdkJni): here the replacement built from stubs/native.
        try {
            System.loadLibrary("tencentloc");
        } catch (UnsatisfiedLinkError e) {
            android.util.Log.w("TencentLocation", "no native library: " + e.getMessage());
        }
    }

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance() {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public static TencentLocationManager getInstance(Context context) {
        return getInstance();
    }

    public static TencentLocationManager getInstance(Context context, Pair<String, String> keyPair) {
        return getInstance();
    }

    /** Points are {latitude, longitude}; an empty list takes the fix away. */
    public static synchronized void setTrack(List<double[]> points, float metresPerSecond) {
        track = new ArrayList<>(points);
        speedMps = metresPerSecond;
        trackStart = SystemClock.elapsedRealtime();
    }

    /** The fix now, or null without a track. */
    public static synchronized TencentLocation currentFix() {
        if (track.isEmpty()) {
            return null;
        }
        long now = SystemClock.elapsedRealtime();
        double left = speedMps * (now - trackStart) / 1000.0;
        double[] p = track.get(0);
        float bearing = 0;
        for (int i = 1; i < track.size(); i++) {
            double[] q = track.get(i);
            double d = Fix.distance(p, q);
            bearing = Fix.bearing(p, q);
            if (left <= d) {
                double f = d == 0 ? 0 : left / d;
                return new Fix(p[0] + (q[0] - p[0]) * f, p[1] + (q[1] - p[1]) * f, bearing, speedMps, now);
            }
            left -= d;
            p = q;
        }
        return new Fix(p[0], p[1], bearing, 0, now);
    }

    private static void deliver(TencentLocationListener listener) {
        TencentLocation fix = currentFix();
        if (fix != null) {
            listener.onLocationChanged(fix, ERROR_OK, "OK");
        } else {
            listener.onLocationChanged(new Fix(0, 0, 0, 0, SystemClock.elapsedRealtime()), ERROR_UNKNOWN, "no fix");
        }
    }

    public int requestSingleLocationFresh(TencentLocationListener listener, Looper looper) {
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(() -> deliver(listener));
        return 0;
    }

    /** Delivers a fix now and then every request interval on the caller's looper, until removeUpdates. */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, int mode) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        Handler handler = new Handler(looper);
        removeUpdates(listener);
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                deliver(listener);
                handler.postDelayed(this, Math.max(100, request.getInterval()));
            }
        };
        synchronized (updates) {
            updates.put(listener, () -> handler.removeCallbacks(tick));
        }
        handler.post(tick);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Runnable stop;
        synchronized (updates) {
            stop = updates.remove(listener);
        }
        if (stop != null) {
            stop.run();
        }
    }

    // Compass and indoor positioning: the stand-in has neither sensor.
    public void requestDirectionUpdate(TencentDirectionListener listener) {
    }

    public void removeDirectionUpdate(TencentDirectionListener listener) {
    }

    public void requestNaviDirectionUpdate(TencentNaviDirectionListener listener) {
    }

    public void removeNaviDirectionUpdate(TencentNaviDirectionListener listener) {
    }

    public boolean startIndoorLocation() {
        return false;
    }

    public boolean stopIndoorLocation() {
        return false;
    }

    public boolean lowerWifiScanInterval() {
        return false;
    }

    public boolean recoverWifiScanInterval() {
        return false;
    }

    public void setStatusData(String key, String value) {
        statusData.put(key, value);
    }

    /**
     * The type is only stored here: fixes are never converted and always report type 0, while the
     * SDK returns coordinates in the type set.
     */
    public void setCoordinateType(int type) {
        coordinateType = type;
    }

    public int getCoordinateType() {
        return coordinateType;
    }

    public void setAudioData(byte[] data, int routeId) {
    }

    public void setIfNpdUseNetwork(boolean useNetwork) {
    }

    /** Signals the app got elsewhere (any type): the stand-in's fixes come only from its track. */
    public void setLocationSignal(Object signal) {
    }

    public void setSensorSignal(Object signal) {
    }

    public void setGSVSignal(Object signal) {
    }

    public void setVisionSignal(Object signal) {
    }

    public void setUserPhoneNumber(String phone) {
    }

    public void resetIlocationManager() {
        synchronized (updates) {
            for (Runnable stop : updates.values()) {
                stop.run();
            }
            updates.clear();
        }
    }

    /** The callback is the caller's log sink (any type); the stand-in writes no log files. */
    public void setDebuggable(boolean debuggable, int level, String logDir, Object callback) {
    }

    public static void configDomainFromFilePath(String path) {
    }

    public static void setShoutuQimei(String qimei) {
    }

    /** A fix of the stand-in: position, bearing and speed; address fields are empty. */
    static final class Fix implements TencentLocation {
        private final double lat, lng;
        private final float bearing, speed;
        private final long time;

        Fix(double lat, double lng, float bearing, float speed, long time) {
            this.lat = lat;
            this.lng = lng;
            this.bearing = bearing;
            this.speed = speed;
            this.time = time;
        }

        static double distance(double[] a, double[] b) {
            double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
            return 2 * 6378137 * Math.asin(Math.sqrt(h));
        }

        static float bearing(double[] a, double[] b) {
            double y = Math.sin(Math.toRadians(b[1] - a[1])) * Math.cos(Math.toRadians(b[0]));
            double x = Math.cos(Math.toRadians(a[0])) * Math.sin(Math.toRadians(b[0]))
                    - Math.sin(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.cos(Math.toRadians(b[1] - a[1]));
            return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
        }

        public double getLatitude() { return lat; }
        public double getLongitude() { return lng; }
        public double getAltitude() { return 0; }
        public android.os.Bundle getExtra() { return new android.os.Bundle(); }
        /**
         * Accuracy, GPS quality and signal strength are fixed values in this stub, where the SDK
         * reports measured ones.
         */
        public float getAccuracy() { return 5; }
        public float getBearing() { return bearing; }
        public String getProvider() { return "gps"; }
        public String getFusionProvider() { return "gps"; }
        public String getSourceProvider() { return "gps"; }
        public float getSpeed() { return speed; }
        public long getTime() { return time; }
        public TencentMotion getMotion() { return null; }
        public String getName() { return ""; }
        public Integer getAreaStat() { return null; }
        public float getFakeProbability() { return 0; }
        public int getFakeReason() { return 0; }
        public String getAddress() { return ""; }
        public String getProvince() { return ""; }
        public String getCity() { return ""; }
        public String getCityCode() { return ""; }
        public String getCityPhoneCode() { return ""; }
        public String getDistrict() { return ""; }
        public String getStreet() { return ""; }
        public String getStreetNo() { return ""; }
        public String getNation() { return ""; }
        public String getTown() { return ""; }
        public String getVillage() { return ""; }
        public int getIndoorLocationType() { return -1; }
        public String getIndoorBuildingId() { return null; }
        public String getIndoorBuildingFloor() { return null; }
        public int getCoordinateType() { return 0; }
        public List<TencentPoi> getPoiList() { return new ArrayList<>(); }
        public long getElapsedRealtime() { return time; }
        public int getGpsQuality() { return 3; }
        public int isMockGps() { return 0; }
        public int getGPSRssi() { return 4; }
        public double getDirection() { return bearing; }
        public float getDeltaAngle() { return 0; }
        public float getDeltaSpeed() { return 0; }
        public int getInOutStatus() { return 0; }
    }
}
