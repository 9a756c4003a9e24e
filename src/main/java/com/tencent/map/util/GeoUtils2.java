package com.tencent.map.util;

import android.location.Location;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class GeoUtils2 {

    /**
     * Inverse Mercator for y. With the shift undone, y = 0 gives latitude 0.
     */
    private static double mercatorYToLat(int y) {
        return Math.atan(Math.exp((y - 30240971) / 111319.49077777778 * 0.017453292519943295)) * 114.59155902616465
                - 90.0;
    }

    public static float distanceMeters(LatLng from, LatLng to) {
        if (from == null || to == null) {
            return 0.0f;
        }
        return (float) distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude);
    }

    /**
     * Location.distanceBetween fills the bearings (index 1 initial, index 2 final when the array
     * is long enough). Index 0 is then overwritten with the haversine distance, so both overloads
     * agree.
     */
    public static void distanceBetween(double startLat, double startLng, double endLat, double endLng, float[] results) {
        if (results == null || results.length < 1) {
            throw new IllegalArgumentException("results is null or has length < 1");
        }
        Location.distanceBetween(startLat, startLng, endLat, endLng, results);
        results[0] = (float) distanceBetween(startLat, startLng, endLat, endLng);
    }

    // Haversine distance in meters
    public static double distanceBetween(double startLat, double startLng, double endLat, double endLng) {
        double deltaLatRad = toRadians(endLat - startLat);
        double deltaLngRad = toRadians(endLng - startLng);
        double startLatRad = toRadians(startLat);
        double endLatRad = toRadians(endLat);
        double halfDeltaLat = deltaLatRad / 2.0d;
        double sinSquaredHalfDeltaLat = Math.sin(halfDeltaLat) * Math.sin(halfDeltaLat);
        double halfDeltaLng = deltaLngRad / 2.0d;
        double haversine = sinSquaredHalfDeltaLat + Math.sin(halfDeltaLng) * Math.sin(halfDeltaLng) * Math.cos(startLatRad) * Math.cos(endLatRad);
        // Uses a spherical radius of 6371 km, so results differ slightly from the ellipsoidal
        // Location value.
        return Math.atan2(Math.sqrt(haversine), Math.sqrt(1.0d - haversine)) * 2.0d * 6371.0d * 1000.0d;
    }

    public static double toRadians(double degrees) {
        return (degrees * Math.PI) / 180.0d;
    }

    /**
     * Takes x then y but builds LatLng latitude-first from y. shiftX and shiftY cancel the offsets
     * subtracted in the converters, so longitude is x divided by 111319.49…; x = 11131949 gives
     * about 100 degrees.
     */
    public static LatLng fromMercator(int x, int y) {
        return new LatLng(mercatorYToLat(shiftY(y)), mercatorXToLng(shiftX(x)));
    }

    private static double mercatorXToLng(int x) {
        return (x - 20037508) / 111319.49077777778;
    }

    private static int shiftX(int x) {
        return x + 20037508;
    }

    private static int shiftY(int y) {
        return y + 30240971;
    }

    public static float initialBearing(LatLng from, LatLng to) {
        if (from == null || to == null) {
            return 0.0f;
        }
        // Three slots, so Location.distanceBetween writes the initial bearing into index 1. Null
        // points return 0.
        float[] results = new float[3];
        distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[1];
    }
}
