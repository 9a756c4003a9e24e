package com.tencent.map.navi.data;

import com.tencent.map.ama.data.route.BackupRoutePoint;

import java.util.ArrayList;

/**
 * 吸附在路线上的定位点。
 */
public class AttachedLocation {
    /**
     * latitude and longitude hold the raw position, while the attached pair holds the point
     * snapped onto the route.
     */
    private double latitude;
    private double longitude;
    private double attachedLatitude;
    private double attachedLongitude;
    private double altitude;
    private float accuracy;
    private float direction;
    private float roadDirection;
    private float velocity;
    private long time;
    private String provider;
    private String fusionProvider;
    /**
     * attachedIndex, prePointIndex, the left-distance and left-time fields, and the light count
     * default to 0 until set.
     */
    private int attachedIndex;
    private int prePointIndex;
    private int leftDistance;
    private int leftTime;
    private int remainTrafficLightCount;
    private String routeID;
    /**
     * valid and mockGPS default to false.
     */
    private boolean valid;
    private boolean mockGPS;
    private ArrayList<BackupRoutePoint> backupRoutePoints;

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

    public double getAttachedLatitude() {
        return attachedLatitude;
    }

    public void setAttachedLatitude(double attachedLatitude) {
        this.attachedLatitude = attachedLatitude;
    }

    public double getAttachedLongitude() {
        return attachedLongitude;
    }

    public void setAttachedLongitude(double attachedLongitude) {
        this.attachedLongitude = attachedLongitude;
    }

    /**
     * Several fields, such as altitude, time, provider, routeID and leftTime, have setters only
     * and no getters here.
     */
    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public float getRoadDirection() {
        return roadDirection;
    }

    public void setRoadDirection(float roadDirection) {
        this.roadDirection = roadDirection;
    }

    public float getVelocity() {
        return velocity;
    }

    public void setVelocity(float velocity) {
        this.velocity = velocity;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setFusionProvider(String fusionProvider) {
        this.fusionProvider = fusionProvider;
    }

    public int getAttachedIndex() {
        return attachedIndex;
    }

    public void setAttachedIndex(int attachedIndex) {
        this.attachedIndex = attachedIndex;
    }

    public void setPrePointIndex(int prePointIndex) {
        this.prePointIndex = prePointIndex;
    }

    public void setLeftDistance(int leftDistance) {
        this.leftDistance = leftDistance;
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public void setRemainTrafficLightCount(int remainTrafficLightCount) {
        this.remainTrafficLightCount = remainTrafficLightCount;
    }

    public void setRouteID(String routeID) {
        this.routeID = routeID;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setMockGPS(boolean mockGPS) {
        this.mockGPS = mockGPS;
    }

    /**
     * The list is stored by reference; later changes to it by the caller show through here.
     */
    public void setBackupRoutePoints(ArrayList<BackupRoutePoint> backupRoutePoints) {
        this.backupRoutePoints = backupRoutePoints;
    }
}
