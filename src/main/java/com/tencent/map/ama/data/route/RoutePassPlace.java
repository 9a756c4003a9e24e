package com.tencent.map.ama.data.route;

import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.navi.beacon.GeoPoint;

/**
 * 途经点：吸附到路线上的点 point（路线点下标 pointIndex）、用户给出的原始点 originalPoint，
 * 以及到达它的剩余距离（米）与时间（分钟）。
 */
public class RoutePassPlace extends Poi {
    /**
     * briefClone on a pass place returns a plain Poi, dropping these four fields.
     */
    public GeoPoint originalPoint;
    public int pointIndex;
    public int remainDistance;
    public int remainTime;
}
