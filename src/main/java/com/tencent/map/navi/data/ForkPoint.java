package com.tencent.map.navi.data;

/**
 * 路线上的分歧点。
 */
public class ForkPoint {
    public double latitude;
    public double longitude;
    public int pointIndex;
}
