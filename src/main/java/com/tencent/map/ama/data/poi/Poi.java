package com.tencent.map.ama.data.poi;

import com.tencent.map.navi.beacon.GeoPoint;

/**
 * 地点：名称、地址、uid、坐标与定位类型。
 */
public class Poi {
    public String uid;
    public String name;
    public String addr;
    public GeoPoint point;
    public int locationType;

    /**
     * 简要副本：名称、地址、uid 和坐标（坐标为同一对象）。
     */
    public Poi briefClone() {
        // locationType is not copied and stays 0. point is shared, so changing it also changes the
        // original.
        Poi poi = new Poi();
        poi.uid = uid;
        poi.name = name;
        poi.addr = addr;
        poi.point = point;
        return poi;
    }
}
