// Stand-in for the Baidu location SDK (a device service with native code): one location result.
package com.baidu.location;

public class BDLocation {
    private double latitude;
    private double longitude;
    private double altitude;
    private float speed;
    private float radius;
    private String time;
    private Address address;

    BDLocation(double latitude, double longitude, String time, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * Always 0 here, as altitude and speed are. Baidu's gives the accuracy radius in metres.
     */
    public float getRadius() {
        return radius;
    }

    public String getTime() {
        return time;
    }

    public Address getAddress() {
        return address;
    }

}
