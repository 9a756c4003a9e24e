package com.tencent.map.util;

import android.location.Location;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class GeoUtils2 {

    /**
     * Inverse Mercator for y. With the shift undone, y = 0 gives latitude 0.
     */
    private static double mercatorYToLat(int i) {
        return Math.atan(Math.exp((i - 30240971) / 111319.49077777778 * 0.017453292519943295)) * 114.59155902616465
                - 90.0;
    }

    public static float distanceMeters(LatLng latLng, LatLng latLng2) {
        if (latLng == null || latLng2 == null) {
            return 0.0f;
        }
        return (float) distanceBetween(latLng.latitude, latLng.longitude, latLng2.latitude, latLng2.longitude);
    }

    /**
     * Location.distanceBetween fills the bearings (index 1 initial, index 2 final when the array
     * is long enough). Index 0 is then overwritten with the haversine distance, so both overloads
     * agree.
     */
    public static void distanceBetween(double d, double d2, double d3, double d4, float[] fArr) {
        if (fArr == null || fArr.length < 1) {
            throw new IllegalArgumentException("results is null or has length < 1");
        }
        Location.distanceBetween(d, d2, d3, d4, fArr);
        fArr[0] = (float) distanceBetween(d, d2, d3, d4);
    }

    // Haversine distance in meters
    public static double distanceBetween(double d, double d2, double d3, double d4) {
        double dRadians = toRadians(d3 - d);
        double dRadians2 = toRadians(d4 - d2);
        double dRadians3 = toRadians(d);
        double dRadians4 = toRadians(d3);
        double d5 = dRadians / 2.0d;
        double dSin = Math.sin(d5) * Math.sin(d5);
        double d6 = dRadians2 / 2.0d;
        double haversine = dSin + Math.sin(d6) * Math.sin(d6) * Math.cos(dRadians3) * Math.cos(dRadians4);
        // Uses a spherical radius of 6371 km, so results differ slightly from the ellipsoidal
        // Location value.
        return Math.atan2(Math.sqrt(haversine), Math.sqrt(1.0d - haversine)) * 2.0d * 6371.0d * 1000.0d;
    }

    public static double toRadians(double d) {
        return (d * 3.141592653589793d) / 180.0d;
    }

    /**
     * Takes x then y but builds LatLng latitude-first from y. shiftX and shiftY cancel the offsets
     * subtracted in the converters, so longitude is x divided by 111319.49…; x = 11131949 gives
     * about 100 degrees.
     */
    public static LatLng fromMercator(int i, int i2) {
        return new LatLng(mercatorYToLat(shiftY(i2)), mercatorXToLng(shiftX(i)));
    }

    private static double mercatorXToLng(int i) {
        return (i - 20037508) / 111319.49077777778;
    }

    private static int shiftX(int i) {
        return i + 20037508;
    }

    private static int shiftY(int i) {
        return i + 30240971;
    }

    public static float initialBearing(LatLng latLng, LatLng latLng2) {
        if (latLng == null || latLng2 == null) {
            return 0.0f;
        }
        // Three slots, so Location.distanceBetween writes the initial bearing into index 1. Null
        // points return 0.
        float[] fArr = new float[3];
        distanceBetween(latLng.latitude, latLng.longitude, latLng2.latitude, latLng2.longitude, fArr);
        return fArr[1];
    }
}
