package com.tencent.map.navi.data;

/**
 * 外部传入的定位点（GPS/融合定位）。
 */
public class GpsLocation {
    private double latitude;
    private double longitude;
    private double altitude;
    private float accuracy;
    private float direction;
    private float phoneDirection = -1;
    private float velocity;
    private long time;
    private String provider = "gps";
    private String fusionProvider = "gps";
    private int motion;
    private int gpsQuality;
    private int gpsRssi;
    private float deltaAngle;
    private float deltaSpeed;
    private double mainConfidence;
    private int mockGps;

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

    public float getPhoneDirection() {
        return phoneDirection;
    }

    public void setPhoneDirection(float phoneDirection) {
        this.phoneDirection = phoneDirection;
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

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getFusionProvider() {
        return fusionProvider;
    }

    public void setFusionProvider(String fusionProvider) {
        this.fusionProvider = fusionProvider;
    }

    public int getMotion() {
        return motion;
    }

    public void setMotion(int motion) {
        this.motion = motion;
    }

    public int getGpsQuality() {
        return gpsQuality;
    }

    public int getGpsRssi() {
        return gpsRssi;
    }

    public float getDeltaAngle() {
        return deltaAngle;
    }

    public float getDeltaSpeed() {
        return deltaSpeed;
    }

    public double getMainConfidence() {
        return mainConfidence;
    }

    public void setMainConfidence(double mainConfidence) {
        this.mainConfidence = mainConfidence;
    }

    /**
     * 模拟定位标记（0 为真实定位）
     */
    public int isMockGps() {
        return mockGps;
    }
}
