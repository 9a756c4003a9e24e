package com.tencent.map.navi.data;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * 分段内的道路名：从路线点下标 startNum 起的名称。
 */
public class RoadName {
    private String roadName;
    private int startNum;
    private LatLng point;

    public String getRoadName() {
        return roadName;
    }

    public int getStartNum() {
        return startNum;
    }

    public LatLng getPoint() {
        return point;
    }
}
