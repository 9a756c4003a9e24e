package com.symetor.framework.ui.widget.CcbLineChart;

/**
 * 折线图的一条线：名称、数据点、颜色与宽度、底部图例
 */
public class CcbLineInfo {
    private String name = "";
    /**
     * Kept by reference. Later changes to the caller's list show up here, and a null from
     * setPoints comes back from getPoints.
     */
    private java.util.List<Float> points = new java.util.ArrayList<Float>();
    /**
     * ARGB int. 0xFF1E88E5 is fully opaque.
     */
    private int lineColor = 0xFF1E88E5;
    private float lineWidth = 3f;
    /**
     * Transparent by default, so drawing points with this colour shows nothing until one is set.
     */
    private int pointColor = android.graphics.Color.TRANSPARENT;
    private float pointRadius = 6f;
    /**
     * The bottom fields describe this line's legend: a short line sample, a circle and the name
     * text.
     */
    private int bottomLineLength = 40;
    private float bottomLineWidth = 3f;
    private float bottomCircleRadius = 6f;
    private int bottomTextColor = 0xFF666666;
    private float bottomTextSize = 24f;
    private int bottomTextMarginBottom = 20;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public java.util.List<Float> getPoints() {
        return points;
    }

    public void setPoints(java.util.List<Float> points) {
        this.points = points;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public int getPointColor() {
        return pointColor;
    }

    public void setPointColor(int pointColor) {
        this.pointColor = pointColor;
    }

    public float getPointRadius() {
        return pointRadius;
    }

    public void setPointRadius(float pointRadius) {
        this.pointRadius = pointRadius;
    }

    public int getBottomLineLength() {
        return bottomLineLength;
    }

    public void setBottomLineLength(int bottomLineLength) {
        this.bottomLineLength = bottomLineLength;
    }

    public float getBottomLineWidth() {
        return bottomLineWidth;
    }

    public void setBottomLineWidth(float bottomLineWidth) {
        this.bottomLineWidth = bottomLineWidth;
    }

    public float getBottomCircleRadius() {
        return bottomCircleRadius;
    }

    public void setBottomCircleRadius(float bottomCircleRadius) {
        this.bottomCircleRadius = bottomCircleRadius;
    }

    public int getBottomTextColor() {
        return bottomTextColor;
    }

    public void setBottomTextColor(int bottomTextColor) {
        this.bottomTextColor = bottomTextColor;
    }

    public float getBottomTextSize() {
        return bottomTextSize;
    }

    public void setBottomTextSize(float bottomTextSize) {
        this.bottomTextSize = bottomTextSize;
    }

    public int getBottomTextMarginBottom() {
        return bottomTextMarginBottom;
    }

    public void setBottomTextMarginBottom(int bottomTextMarginBottom) {
        this.bottomTextMarginBottom = bottomTextMarginBottom;
    }
}
