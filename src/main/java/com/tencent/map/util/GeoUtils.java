package com.tencent.map.util;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class GeoUtils {
    public static double distanceToSegment(LatLng point1, LatLng point2, LatLng point3) {
        // A zero-length segment has no direction, so plain point distance is used; this also
        // avoids dividing by zero in d below.
        if (point2.latitude == point3.latitude && point2.longitude == point3.longitude) {
            return GeoUtils2.distanceMeters(point1, point2);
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
        // d places point1's projection along the segment, treating radian lat/lng as flat x/y: 0
        // is point2, 1 is point3, 0.5 is the midpoint.
        double d = ((point1Latitude - point2Latitude) * deltaLatitude + (point1Longitude - point2Longitude)
                * deltaLongitude) / (deltaLatitude * deltaLatitude + deltaLongitude * deltaLongitude);
        LatLng point4;
        // Clamping keeps the nearest point on the segment, never past its ends.
        if (d <= 0) {
            point4 = point2;
        } else if (d >= 1.0) {
            point4 = point3;
        } else {
            // Interpolates in degrees; d is a unitless ratio, so it gives the same point as
            // interpolating in radians.
            point4 = new LatLng(point2.latitude + (point3.latitude - point2.latitude) * d
                    , point2.longitude + (point3.longitude - point2.longitude) * d);
        }
        return GeoUtils2.distanceMeters(point1, point4);
    }

    // Initial bearing from point1 to point2, in degrees 0 - 360
    public static double bearingBetween(LatLng point1, LatLng point2) {
        // Also returns 0 for a null point, which cannot be told apart from a true bearing of 0.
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
        // atan2 gives -180 to 180 after conversion, and normalizing turns -90 into 270.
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
        // Java's % keeps the dividend's sign, so -90 % 360 is -90 and needs 360 added; 450 gives
        // 90.
        double wrapped = deg % 360;
        return wrapped < 0 ? wrapped + 360 : wrapped;
    }
    private static double toRadians(double deg) {
        return deg * Math.PI / 180d;
    }
}
