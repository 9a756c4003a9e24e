/*
 * Plain holder for one positioning point: GCJ-02 coordinates, centimetre x and y, time, source,
 * altitude, course, speed, accuracy and a speed-available flag. MatchLocationInfo.buildPosPonit
 * fills every field through the setters. Nothing here validates or converts the values.
 */
package com.tencent.map.geolocation.routematch.bean.callback;

import android.graphics.Point;
import android.util.Pair;

/**
 * @desc 点位描述信息
 */
public class PosPoint {

    /**
     * Leaves both object fields null and every numeric field at 0 until the setters run.
     */
    public PosPoint() {

    }

    // 纠偏前定位坐标系， GCJ02
    private Pair<Double, Double> mGcj02Pos;
    // 纠偏前 x y 厘米单位
    private Point mCentMeterPos;
    // 定位时间
    private long mTimestamp;
    // 定位源
    private int mSourceType;
    // 海拔
    private float mAlt;
    // 方向
    private float mCourse;
    // 速度
    private float mSpeed;
    // 精度
    private float mPosAcc;
    // 是否有速度
    private int mSpeedAvailable;

    /**
     * The pair is ordered as (latitude, longitude), as built by buildPosPonit. It is null until
     * set.
     */
    public Pair<Double, Double> getGcj02Pos() {
        return mGcj02Pos;
    }

    /**
     * Null until set. buildPosPonit stores integer x and y values here.
     */
    public Point getCentMeterPos() {
        return mCentMeterPos;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public int getSourceType() {
        return mSourceType;
    }

    public float getAlt() {
        return mAlt;
    }

    public float getCourse() {
        return mCourse;
    }

    public float getSpeed() {
        return mSpeed;
    }

    /**
     * An int flag rather than a boolean, stored exactly as read from the JSON speedAvailable key.
     */
    public int getSpeedAvailable() {
        return mSpeedAvailable;
    }

    /**
     * Filled from the JSON key accuracy.
     */
    public float getPosAcc() {
        return mPosAcc;
    }

    public void setGcj02Pos(Pair<Double, Double> gcj02Pos) {
        this.mGcj02Pos = gcj02Pos;
    }

    public void setCentMeterPos(Point centMeterPos) {
        this.mCentMeterPos = centMeterPos;
    }

    public void setTimestamp(long timestamp) {
        this.mTimestamp = timestamp;
    }

    public void setSourceType(int sourceType) {
        this.mSourceType = sourceType;
    }

    public void setAlt(float alt) {
        this.mAlt = alt;
    }

    public void setCourse(float course) {
        this.mCourse = course;
    }

    public void setSpeed(float speed) {
        this.mSpeed = speed;
    }

    public void setPosAcc(float posAcc) {
        this.mPosAcc = posAcc;
    }

    public void setSpeedAvailable(int speedAvailable) {
        this.mSpeedAvailable = speedAvailable;
    }

    @Override
    public String toString() {
        return "PosPoint{" +
                "mGcj02Pos=" + mGcj02Pos +
                ", mCentMeterPos=" + mCentMeterPos +
                ", mTimestamp=" + mTimestamp +
                ", mSourceType=" + mSourceType +
                ", mAlt=" + mAlt +
                ", mCourse=" + mCourse +
                ", mSpeed=" + mSpeed +
                ", mPosAcc=" + mPosAcc +
                ", mSpeedAvailable=" + mSpeedAvailable +
                '}';
    }
}
