/*
 * A mutable holder for per-fix status values: GPS status and a weak-signal time, location
 * availability, motion with a confidence, and building and floor identifiers. It exposes them
 * through plain getters and setters with no validation, and toString prints them all.
 */
package com.tencent.map.geolocation.routematch.bean.callback;

public class ExtraInfo {
    /**
     * Setters for this and the other int fields store any value as given, with no range check;
     * unset numbers stay at 0 and the strings at null.
     */
    private int mGpsStatus;
    /**
     * Kept as a raw long; no unit is applied or converted anywhere in the class.
     */
    private long mGpsWeakLastTime;
    private int mLocationAvailable;
    private int mMotion;
    private double mMotionConfidence;
    private String mBuildingId;
    private String mFloorName;

    public int getGpsStatus() {
        return mGpsStatus;
    }

    public void setGpsStatus(int mGpsStatus) {
        this.mGpsStatus = mGpsStatus;
    }

    public long getGpsWeakLastTime() {
        return mGpsWeakLastTime;
    }

    public void setGpsWeakLastTime(long mGpsWeakLastTime) {
        this.mGpsWeakLastTime = mGpsWeakLastTime;
    }

    public int getLocationAvailable() {
        return mLocationAvailable;
    }

    public void setLocationAvailable(int mLocationAvailable) {
        this.mLocationAvailable = mLocationAvailable;
    }

    public int getMotion() {
        return mMotion;
    }

    public void setMotion(int mMotion) {
        this.mMotion = mMotion;
    }

    public double getMotionConfidence() {
        return mMotionConfidence;
    }

    public void setMotionConfidence(double mMotionConfidence) {
        this.mMotionConfidence = mMotionConfidence;
    }

    public String getBuildingId() {
        return mBuildingId;
    }

    public void setBuildingId(String mBuildingId) {
        this.mBuildingId = mBuildingId;
    }

    public String getFloorName() {
        return mFloorName;
    }

    public void setFloorName(String mFloorName) {
        this.mFloorName = mFloorName;
    }

    /**
     * Strings are appended without quotes, so a null building or floor prints as the bare word
     * null.
     */
    @Override
    public String toString() {
        return "ExtraInfo{" +
                "mGpsStatus=" + mGpsStatus +
                ", mGpsWeakLastTime=" + mGpsWeakLastTime +
                ", mLocationAvailable=" + mLocationAvailable +
                ", mMotion=" + mMotion +
                ", mMotionConfidence=" + mMotionConfidence +
                ", mBuildingId=" + mBuildingId +
                ", mFloorName=" + mFloorName +
                '}';
    }
}
