/*
 * Holds average-speed monitoring readings, namely the average speed, the remaining monitored
 * distance and the zone's limit, as plain ints that are set and read without checks.
 */
package com.tencent.map.navi.data;

/**
 * 平均车速监控信息
 */
public class TNKSpeedMonitorStatus {
    /** 监控区平均车速(km/h) */
    private int averageSpeed;
    /** 剩余区间监控的里程(m) */
    private int remainDistace;
    /** 监控区限速 (km/h) */
    private int limitSpeed;

    public int getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(final int averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public int getRemainDistace() {
        return remainDistace;
    }

    /**
     * Not compared here with averageSpeed or limitSpeed; any over-limit decision is left to the
     * reader of these values.
     */
    public void setRemainDistace(final int remainDistace) {
        this.remainDistace = remainDistace;
    }

    public int getLimitSpeed() {
        return limitSpeed;
    }

    public void setLimitSpeed(final int limitSpeed) {
        this.limitSpeed = limitSpeed;
    }
}
