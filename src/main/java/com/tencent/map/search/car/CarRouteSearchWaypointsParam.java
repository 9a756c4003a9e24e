package com.tencent.map.search.car;

import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.navi.beacon.GeoPoint;

/**
 * 算路途经点：地点 pass、标记 passTag（1 表示带区域 tl/br 与比例尺 scaleLevel）。
 */
public class CarRouteSearchWaypointsParam {
    public Poi pass;
    public byte passTag;
    public GeoPoint tl;
    public GeoPoint br;
    public int scaleLevel;

    public CarRouteSearchWaypointsParam(Poi pass) {
        this.pass = pass;
    }
}
