/*
 * Declares JNI bindings into the navicore native library. They turn route, traffic, toll-station,
 * navigation-action and location-report requests into byte arrays, and parse route and traffic
 * response bytes back into Java objects. The static block loads the libraries when the class is
 * first initialized, so every native method depends on those loads having succeeded.
 */
package com.tencent.map.navi.search.core;

import com.tencent.map.ama.data.route.TrafficBatchRsp;
import com.tencent.map.location.LocationReportReq;
import com.tencent.map.navi.search.bean.ReqExtraParam;
import com.tencent.map.search.car.CarRouteReqParam;
import com.tencent.map.search.car.RouteSearchResult;
import com.tencent.map.traffic.TrafficReqParam;

import java.util.ArrayList;

public class RouteSerializerApi {

    static {
        // If either library cannot be found, loadLibrary throws UnsatisfiedLinkError and class
        // initialization fails, so no instance can be created.
        System.loadLibrary("navicore");
        System.loadLibrary("c++_shared");
    }

    public native byte[] routeReqSerializer(CarRouteReqParam param, ReqExtraParam extraParam);

    public native RouteSearchResult routeRspDeserializer(byte[] bytes);

    public native byte[] trafficReqSerializer(TrafficReqParam param, ReqExtraParam extraParam);

    public native TrafficBatchRsp trafficRspDeserializer(byte[] bytes);

    public native byte[] packTollStationsReq(ArrayList<String> idList, double startLat, double startLng, double endLat, double endLng, String carNo, String TestMessage);

    public native byte[] packNaviActionReq(String url, String extra, String act);

    public native byte[] packLocationReportReq(LocationReportReq LocationReportReq, ReqExtraParam extra);

}
