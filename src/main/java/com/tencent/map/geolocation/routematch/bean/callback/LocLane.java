/*
 * Holds one lane entry of LaneMatchResult, a float match confidence and an int lane type, with
 * plain accessors and a toString used when the owning result's list is printed.
 */
package com.tencent.map.geolocation.routematch.bean.callback;

public class LocLane {
    private float mCurLaneMatchConf;
    private int mLaneType;

    public float getCurLaneMatchConf() {
        return mCurLaneMatchConf;
    }

    public void setCurLaneMatchConf(float mCurLaneMatchConf) {
        this.mCurLaneMatchConf = mCurLaneMatchConf;
    }

    public int getLaneType() {
        return mLaneType;
    }

    public void setLaneType(int mLaneType) {
        this.mLaneType = mLaneType;
    }

    @Override
    public String toString() {
        return "LocLane{" +
                "mCurLaneMatchConf=" + mCurLaneMatchConf +
                ", mLaneType=" + mLaneType +
                '}';
    }
}
