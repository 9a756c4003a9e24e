/*
 * Geodesic helpers on LatLng values: spherical distance, bearings, distance from a point to a
 * segment, and conversion of integer projected coordinates to latitude and longitude. Distances
 * come from a haversine formula on a 6371 km sphere. initialBearing instead reads the bearing that
 * Android's Location.distanceBetween writes.
 */
package com.tencent.map.util;

import android.location.Location;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class GeoUtils {
    /**
     * Meters from point1 to the nearest point of the segment point2 to point3; equal endpoints are
     * handled first because they would make the projection's denominator zero.
     */
    public static double distanceToSegment(LatLng point1, LatLng point2, LatLng point3) {
        if (point2.latitude == point3.latitude && point2.longitude == point3.longitude) {
            return distanceMeters(point1, point2);
        }

        // calculate perpendicular point.
        // Lx = x1+D*(x2-x1); Ly = y1+D*(y2-y1); L=(Lx,Ly) (x3-Lx)(x2-x1)+(y3-Ly)(y2-y1) = 0
        double point1Latitude = toRadians(point1.latitude);
        double point1Longitude = toRadians(point1.longitude);
        double point2Latitude = toRadians(point2.latitude);
        double point2Longitude = toRadians(point2.longitude);
        double point3Latitude = toRadians(point3.latitude);
        double point3Longitude = toRadians(point3.longitude);
        double deltaLatitude = point3Latitude - point2Latitude;
        double deltaLongitude = point3Longitude - point2Longitude;
        // d projects point1 onto the line, treating latitude and longitude radians as flat
        // coordinates. For point2 (0,0), point3 (0,2) and point1 (1,1) degrees, d = (1*0 + 1*2) /
        // 4 = 0.5, so the foot is (0,1) and the distance is about 111 km.
        double d = ((point1Latitude - point2Latitude) * deltaLatitude + (point1Longitude - point2Longitude)
                * deltaLongitude) / (deltaLatitude * deltaLatitude + deltaLongitude * deltaLongitude);
        LatLng point4;
        // Clamping d to 0..1 keeps the foot on the segment, so a point beyond either end is
        // measured to that endpoint.
        if (d <= 0) {
            point4 = point2;
        } else if (d >= 1.0) {
            point4 = point3;
        } else {
            point4 = new LatLng(point2.latitude + (point3.latitude - point2.latitude) * d
                    , point2.longitude + (point3.longitude - point2.longitude) * d);
        }
        return distanceMeters(point1, point4);
    }

    // Initial bearing from point1 to point2, in degrees 0 - 360
    public static double bearingBetween(LatLng point1, LatLng point2) {
        if (point1 == null || point2 == null) {
            return 0;
        }
        double point1Latitude = toRadians(point1.latitude);
        double point1Longitude = toRadians(point1.longitude);
        double point2Latitude = toRadians(point2.latitude);
        double point2Longitude = toRadians(point2.longitude);
        double deltaLongitude = point2Longitude - point1Longitude;
        double y = Math.sin(deltaLongitude) * Math.cos(point2Latitude);
        double x = Math.cos(point1Latitude) * Math.sin(point2Latitude)
                - Math.sin(point1Latitude) * Math.cos(point2Latitude) * Math.cos(deltaLongitude);
        // atan2 gives -180..180 once converted to degrees. Due east along the equator gives y > 0,
        // x = 0 and so 90; due west gives -90, which is normalized to 270.
        double result = Math.atan2(y, x);
        result = toDegrees(result);

        // Normalize the result to 0 - 360
        result = normalizeDegrees(result);
        return result;

}
    private static double toDegrees(double rad) {
        return rad * 180.0 / Math.PI;
    }

    private static double normalizeDegrees(double deg) {
        double wrapped = deg % 360;
        return wrapped < 0 ? wrapped + 360 : wrapped;
    }
    public static double toRadians(double deg) {
        return deg * Math.PI / 180d;
    }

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

    public static void distanceBetween(double startLat, double startLng, double endLat, double endLng, float[] results) {
        if (results == null || results.length < 1) {
            throw new IllegalArgumentException("results is null or has length < 1");
        }
        Location.distanceBetween(startLat, startLng, endLat, endLng, results);
        // Android fills results with the distance and, if the array is long enough, the bearings;
        // only the distance entry is replaced by the haversine value.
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
        // Twice the atan2 of sqrt(a) and sqrt(1-a) is the central angle in radians, scaled by the
        // radius in meters; one degree of latitude along a meridian gives about 111195 m.
        return Math.atan2(Math.sqrt(haversine), Math.sqrt(1.0d - haversine)) * 2.0d * 6371.0d * 1000.0d;
    }

    public static LatLng fromMercator(int x, int y) {
        // The offsets added by shiftX and shiftY are subtracted again inside the conversion
        // methods, so they cancel.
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
        // Three entries leave room for both bearings written by Location.distanceBetween; index 1
        // holds the initial bearing in degrees.
        float[] results = new float[3];
        distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[1];
    }
}
