package com.tencent.map.navi.animation.geometry;

/**
 * 墨卡托投影平面上的点（像素）。
 */
public class PixelPoint {
    public final double x;
    public final double y;

    /**
     * This point is immutable, so create a new instance for a new position.
     */
    public PixelPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
