package com.tencent.map.engine.miscellaneous;

/**
 * 区间测速路段：路线点下标 from..to 与限速（km/h）。
 */
public class SpeedZone {
    /**
     * from and to index route points; nothing here keeps from at or below to.
     */
    private int from;
    private int to;
    private int limitSpeed;

    public void setFrom(int from) {
        this.from = from;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public void setLimitSpeed(int limitSpeed) {
        this.limitSpeed = limitSpeed;
    }
}
