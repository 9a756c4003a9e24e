package com.tencent.map.engine.miscellaneous;

/**
 * 引擎推算的惯导位置（source 1 = 引擎推算）。
 */
public class InertialLocation {
    private double latitude;
    private double longitude;
    private double altitude;
    private int accuracy;
    private float direction;
    private float velocity;
    private long time;
    /**
     * Starts at 0 until setSource is called; toString is the only place it is read.
     */
    private int source;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public float getVelocity() {
        return velocity;
    }

    public void setVelocity(float velocity) {
        this.velocity = velocity;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public String toString() {
        // Omits altitude. For example, lat 39.9, lng 116.4, acc 10, dir 90, v 12.5, t 1000 and src
        // 1 print InertialLocation{39.9,116.4,acc=10,dir=90.0,v=12.5,t=1000,src=1}.
        return "InertialLocation{" + latitude + "," + longitude + ",acc=" + accuracy + ",dir=" + direction
                + ",v=" + velocity + ",t=" + time + ",src=" + source + '}';
    }
}
