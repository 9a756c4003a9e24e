package com.tencent.map.navi.car;

/**
 * 货车算路参数：车型，长宽高（米），重量（吨），轴数与轴重。
 */
public class TruckRouteSearchParams {
    /**
     * This class has no setters, so a new instance reports 0 for every field.
     */
    private int truckType;
    private float length;
    private float width;
    private float high;
    private float weight;
    private int axcnt;
    private int axload;

    public int getTruckType() {
        return truckType;
    }

    public float getLength() {
        return length;
    }

    public float getWidth() {
        return width;
    }

    public float getHigh() {
        return high;
    }

    public float getWeight() {
        return weight;
    }

    public int getAxcnt() {
        return axcnt;
    }

    public int getAxload() {
        return axload;
    }
}
