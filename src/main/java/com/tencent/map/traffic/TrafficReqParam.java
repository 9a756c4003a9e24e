package com.tencent.map.traffic;

import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.search.car.CarRouteReqParam;

import java.util.ArrayList;

/**
 * 路况批量请求参数：各路线的请求项、近期定位点、序号与伴随的算路参数。
 */
public class TrafficReqParam {
    public ArrayList<TrafficRouteReq> trafficRouteReqs;
    public ArrayList<GpsLocation> locations;
    public int dataNumber;
    public CarRouteReqParam routeReqParam;
}
