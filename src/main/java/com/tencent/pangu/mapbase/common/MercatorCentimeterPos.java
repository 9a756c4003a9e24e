package com.tencent.pangu.mapbase.common;

/**
 * 墨卡托坐标（厘米）。
 */
public class MercatorCentimeterPos {
    private int x;
    private int y;

    public MercatorCentimeterPos() {
    }

    public MercatorCentimeterPos(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
