package com.tencent.map.traffic;

/**
 * 单条路线的路况请求项：路线 id、当前所在点与分段下标、上次路况时间（秒）与时间戳。
 */
public class TrafficRouteReq {
    public String routeID;
    public int pointIndex;
    public int segmentIndex;
    public int lastTrafficTime;
    public int lastTrafficReqTimestamp;
}
