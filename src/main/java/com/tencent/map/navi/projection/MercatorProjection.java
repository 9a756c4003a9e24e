/*
 * Converts between LatLng and a flat Web Mercator plane whose width is the equatorial
 * circumference. It also gives great-circle distances in the same units, so the animators can mix
 * distances and plane coordinates.
 */
package com.tencent.map.navi.projection;

import com.tencent.map.navi.animation.geometry.PixelPoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class MercatorProjection {

    public static double EARTH_RADIUS = 6378137;
    final double mWorldWidth;

    public MercatorProjection() {
        // World width is 2πR, so one plane unit equals one metre at the equator.
        mWorldWidth = EARTH_RADIUS * 2 * Math.PI;
    }

    /**
     * Longitude maps linearly to x. Latitude goes through the Mercator log formula, with north
     * getting smaller y. Example: (0, 0) maps to (W/2, W/2). At latitude ±90 the log term is
     * infinite.
     */
    public PixelPoint toPixelPoint(LatLng latLng) {
        double x = latLng.longitude / 360 + 0.5;
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        double y = 0.5 + 0.5 * Math.log((1 + sin) / (1 - sin)) / (-2 * Math.PI);
        x = x * mWorldWidth;
        y = y * mWorldWidth;
        return new PixelPoint(x, y);
    }

    /**
     * Inverse of toPixelPoint: y is re-centred and passed through the Gudermannian form 90 −
     * 2·atan(exp(−2πy)) in degrees.
     */
    public LatLng toLatLng(PixelPoint pixelPoint) {
        double x = pixelPoint.x / mWorldWidth - 0.5;
        double lng = x * 360;
        double y = 0.5 - (pixelPoint.y / mWorldWidth);
        double lat = 90 - Math.toDegrees(Math.atan(Math.exp(-y * 2 * Math.PI)) * 2);
        return new LatLng(lat, lng);
    }

    /**
     * Places both points on the unit sphere and takes the straight chord between them. asin(chord
     * / 2) is half the central angle, and multiplying by W/π = 2R gives the arc length. Identical
     * points give 0.
     */
    public double distanceBetween(LatLng latLng1, LatLng latLng2) {
        double lng1 = latLng1.longitude * 0.01745329251994329;
        double lat1 = latLng1.latitude * 0.01745329251994329;
        double lng2 = latLng2.longitude * 0.01745329251994329;
        double lat2 = latLng2.latitude * 0.01745329251994329;
        double sin_l1 = Math.sin(lng1);
        double sin_b1 = Math.sin(lat1);
        double cos_l1 = Math.cos(lng1);
        double cos_b1 = Math.cos(lat1);
        double sin_l2 = Math.sin(lng2);
        double sin_b2 = Math.sin(lat2);
        double cos_l2 = Math.cos(lng2);
        double cos_b2 = Math.cos(lat2);
        double[] t1 = {cos_l1 * cos_b1, cos_b1 * sin_l1, sin_b1};
        double[] t2 = {cos_l2 * cos_b2, cos_b2 * sin_l2, sin_b2};
        double t12 = Math.sqrt((t1[0] - t2[0]) * (t1[0] - t2[0])
                + (t1[1] - t2[1]) * (t1[1] - t2[1])
                + (t1[2] - t2[2]) * (t1[2] - t2[2]));
        return Math.asin(t12 / 2) * mWorldWidth / Math.PI;
    }

}
