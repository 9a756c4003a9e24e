package com.tencent.map.ama.data.poi;

import com.tencent.map.navi.beacon.GeoPoint;

/**
 * 地点：名称、uid、坐标与定位类型。
 */
public class Poi {
    public String uid;
    public String name;
    public GeoPoint point;
    public int locationType;
}
