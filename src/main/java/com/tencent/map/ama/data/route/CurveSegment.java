package com.tencent.map.ama.data.route;

/**
 * 路线上的弯道：路线点下标 from 到 to，长度（米）、转角（度）与半径（米）。
 */
public class CurveSegment {
    /**
     * from and to index route points; nothing here keeps from at or below to.
     */
    private int from;
    private int to;
    /**
     * Length, angle and radius are stored independently; setting one never recomputes the others.
     */
    private double curveLength;
    private double curveChangeAngle;
    private double curveRadius;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public double getCurveLength() {
        return curveLength;
    }

    public void setCurveLength(double curveLength) {
        this.curveLength = curveLength;
    }

    public double getCurveChangeAngle() {
        return curveChangeAngle;
    }

    public void setCurveChangeAngle(double curveChangeAngle) {
        this.curveChangeAngle = curveChangeAngle;
    }

    public double getCurveRadius() {
        return curveRadius;
    }

    public void setCurveRadius(double curveRadius) {
        this.curveRadius = curveRadius;
    }
}
