/*
 * Bundles location state (GPS status, last weak-signal time, availability) with a motion state and
 * its confidence, as a plain bean with value equality, hashing and a debug string. Unlike its
 * neighbours it needs no API level check, because it never uses java.util.Objects.
 */
package com.tencent.pangu.mapbase.common;

public class ExtraInfo {
    //Gps状态：0=关闭，1=开启，2=拟合定位
    private int mGpsStatus;
    //Gps弱信号最后更新时间ms
    private long mGpsWeakLastTime;
    //定位是否可用：0=不可用，1=可用
    private int mLocationAvailable;
    //运动状态
    private int mMotionState;
    private double mMotionConfidence;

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

    /**
     * These accessor names keep the m prefix, unlike the GPS and location accessors.
     */
    public int getmMotionState() {
        return mMotionState;
    }

    public void setmMotionState(int mMotionState) {
        this.mMotionState = mMotionState;
    }

    public double getmMotionConfidence() {
        return mMotionConfidence;
    }

    public void setmMotionConfidence(double mMotionConfidence) {
        this.mMotionConfidence = mMotionConfidence;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExtraInfo extraInfo = (ExtraInfo) o;
        // Double.compare makes NaN equal to NaN and tells 0.0 from -0.0, unlike ==.
        return mGpsStatus == extraInfo.mGpsStatus && mGpsWeakLastTime==extraInfo.mGpsWeakLastTime
                && mLocationAvailable==extraInfo.mLocationAvailable && mMotionState==extraInfo.mMotionState
                && Double.compare(extraInfo.mMotionConfidence, mMotionConfidence)==0;
    }

    @Override
    public int hashCode() {
        int result = mGpsStatus;
        // Folds the 64-bit time into 32 bits by an XOR of its high and low halves, as
        // Long.hashCode does.
        result = 31 * result + (int) (mGpsWeakLastTime ^ (mGpsWeakLastTime >>> 32));
        result = 31 * result + mLocationAvailable;
        result = 31 * result + mMotionState;
        // The cast truncates, so confidences of 0.3 and 0.7 both add 0. Equal values still hash
        // alike, so the equals contract holds, only with more collisions.
        result = 31 * result + (int) mMotionConfidence;
        return result;
    }

    @Override
    public String toString() {
        return "ExtraInfo{" +
                "mGpsStatus=" + mGpsStatus +
                ", mGpsWeakLastTime=" + mGpsWeakLastTime +
                ", mLocationAvailable=" + mLocationAvailable +
                ", mMotionState=" + mMotionState +
                ", mMotionConfidence=" + mMotionConfidence +
                '}';
    }
}
