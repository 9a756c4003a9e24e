// Stand-in for the Tencent location SDK (a device): delivers fixes from a track the caller or a test sets.
package com.tencent.map.geolocation;

/** A circle around a point; the manager tells the caller's intent when the device enters or leaves it. */
public final class TencentGeofence {
    private final String tag;
    private final double latitude, longitude;
    private final float radius;
    private final long expireAt;

    public TencentGeofence(String tag, double latitude, double longitude, float radius, long expireAt) {
        this.tag = tag;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.expireAt = expireAt;
    }

    public String getTag() {
        return tag;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public long getExpireAt() {
        return expireAt;
    }
}
