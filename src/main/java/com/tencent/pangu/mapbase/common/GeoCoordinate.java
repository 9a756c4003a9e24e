package com.tencent.pangu.mapbase.common;

/**
 * 经纬度坐标（GCJ-02）。
 */
public class GeoCoordinate {
    private double lat;
    private double lng;

    public GeoCoordinate() {
    }

    public GeoCoordinate(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GeoCoordinate that = (GeoCoordinate) o;
        return Double.compare(lat, that.lat) == 0 && Double.compare(lng, that.lng) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(lat) * 31 + Double.hashCode(lng);
    }
}
