package com.tencent.map.navi.data;

import java.util.ArrayList;

/**
 * 路线分段：路线点下标 startNum 到 endNum，长度、道路名与转向动作。
 */
public class RouteSegment {
    public int startNum;
    public int endNum;
    public int distance;
    public int endLight;
    public String roadName = "";
    public String direction = "";
    public String exitAction = "";
    public String info = "";
    public ArrayList<RoadName> segRoadNames;

    public int getStartNum() {
        return startNum;
    }

    public int getEndNum() {
        return endNum;
    }
}
