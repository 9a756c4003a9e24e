/*
 * Holds one lane-matching result: a timestamp and an int work mode, plus the current lane number
 * and total lane count, each paired with a float confidence. It also keeps a list of per-lane
 * LocLane entries. Values pass through plain accessors with no cross-checks, such as the current
 * lane lying within the total count.
 */
package com.tencent.map.geolocation.routematch.bean.callback;

import java.util.List;

public class LaneMatchResult {
    private long mTimestamp;
    private int mWorkMode;
    private int mCurLaneNum;
    private float mCurLaneNumConf;
    private int mTotalLaneCnt;
    private float mTotalLaneCntConf;
    /**
     * The setter keeps the caller's list reference and the getter returns it, so changes made to
     * that list by either side show through; it is null until set.
     */
    private List<LocLane> mLocLane;

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long mTimestamp) {
        this.mTimestamp = mTimestamp;
    }

    public int getWorkMode() {
        return mWorkMode;
    }

    public void setWorkMode(int mWorkMode) {
        this.mWorkMode = mWorkMode;
    }

    public int getCurLaneNum() {
        return mCurLaneNum;
    }

    public void setCurLaneNum(int mCurLaneNum) {
        this.mCurLaneNum = mCurLaneNum;
    }

    public float getCurLaneNumConf() {
        return mCurLaneNumConf;
    }

    public void setCurLaneNumConf(float mCurLaneNumConf) {
        this.mCurLaneNumConf = mCurLaneNumConf;
    }

    public int getTotalLaneCnt() {
        return mTotalLaneCnt;
    }

    public void setTotalLaneCnt(int mTotalLaneCnt) {
        this.mTotalLaneCnt = mTotalLaneCnt;
    }

    public float getTotalLaneCntConf() {
        return mTotalLaneCntConf;
    }

    public void setTotalLaneCntConf(float mTotalLaneCntConf) {
        this.mTotalLaneCntConf = mTotalLaneCntConf;
    }

    public List<LocLane> getLocLane() {
        return mLocLane;
    }

    public void setLocLane(List<LocLane> mLocLane) {
        this.mLocLane = mLocLane;
    }

    /**
     * The lane list prints through List.toString, which prints each LocLane by its own toString.
     */
    @Override
    public String toString() {
        return "LaneMatchResult{" +
                "mTimestamp=" + mTimestamp +
                ", mWorkMode=" + mWorkMode +
                ", mCurLaneNum=" + mCurLaneNum +
                ", mCurLaneNumConf=" + mCurLaneNumConf +
                ", mTotalLaneCnt=" + mTotalLaneCnt +
                ", mTotalLaneCntConf=" + mTotalLaneCntConf +
                ", mLocLane=" + mLocLane +
                '}';
    }
}
