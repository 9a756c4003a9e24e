package com.tencent.map.ama.data.route.car;

/**
 * 路线上需特殊绘制的区间：类型与路线点下标 coorStart..coorEnd。
 */
public class RenderSegment {
    /**
     * There are no setters, so a new instance reports type 0 and range 0..0.
     */
    private int type;
    private int coorStart;
    private int coorEnd;

    public int getType() {
        return type;
    }

    public int getCoorStart() {
        return coorStart;
    }

    public int getCoorEnd() {
        return coorEnd;
    }
}
