package com.tencent.map.navi.beacon;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * 经纬度点：x 为经度，y 为纬度（度）。
 */
public class GeoPoint {
    public double x;
    public double y;

    public GeoPoint() {
    }

    public GeoPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getLatitude() {
        return y;
    }

    public double getLongitude() {
        return x;
    }

    public void setLatitude(double latitude) {
        y = latitude;
    }

    public void setLongitude(double longitude) {
        x = longitude;
    }

    public LatLng toLatLng() {
        // LatLng takes latitude first, so y and x are swapped here.
        return new LatLng(y, x);
    }

    public int getLatitudeE6() {
        // The cast truncates toward zero. For example, 39.9087 becomes 39908700, and -0.0000005
        // becomes 0.
        return (int) (y * 1E6);
    }

    public int getLongitudeE6() {
        return (int) (x * 1E6);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GeoPoint)) {
            return false;
        }
        GeoPoint p = (GeoPoint) o;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0. hashCode follows the same
        // rule.
        return Double.compare(x, p.x) == 0 && Double.compare(y, p.y) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(x) * 31 + Double.hashCode(y);
    }
}
