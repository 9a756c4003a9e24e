/*
 * Turns a decoded walk-route response into a ride RouteSearchResult. parseResponse accepts only
 * request type 6 and hands the response to buildResult. buildResult first asks checkError whether
 * the server reported a failure; if so, it returns a result holding only a mapped error code and
 * message. Otherwise fillRoute fills each returned route with route-level fields, segments with
 * coordinate index ranges, and milestone markers. Malformed data is signalled by throwing, and
 * RideRouteSearcher.parseRoute catches and logs it.
 */
package com.tencent.map.search.ride;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RouteMilestone;
import com.tencent.map.ama.data.route.car.NavInfo;
import com.tencent.map.ama.protocol.routesearch.Info;
import com.tencent.map.ama.protocol.routesearch.WalkMarker;
import com.tencent.map.ama.protocol.routesearch.WalkRoute;
import com.tencent.map.ama.protocol.routesearch.WalkRouteRsp;
import com.tencent.map.ama.protocol.routesearch.WalkRouteSegment;
import com.tencent.map.ama.util.DistanceFormatter;
import com.tencent.map.navi.data.RouteSegment;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.search.RouteSearchDataException;
import com.tencent.map.search.RouteSearchParam;
import com.tencent.map.search.car.CarSearchHelper;
import com.tencent.map.search.car.RouteSearchResult;

import java.util.ArrayList;

public class RideRouteParser {

    /**
     * Throws when body is null, and returns null for any requestType other than 6. The casts
     * assume param is a RideRouteRequest and body a WalkRouteRsp, so any other type fails with
     * ClassCastException.
     */
    public static RouteSearchResult parseResponse(int requestType, RouteSearchParam param, JceStruct body)
            throws Exception {

        if (body == null) {
            throw new RouteSearchDataException("Search Data Exception !!!");
        }
        RouteSearchResult result = null;

        // 6 is the ride request type
        if (requestType == 6) {
            result = buildResult((RideRouteRequest) param, (WalkRouteRsp) body);
        }
        return result;
    }

    /**
     * An error result from checkError is returned before any route is built, so it carries no
     * routes. A success with a missing or empty route list throws instead of returning an empty
     * result. Every route shares the same start and end Poi objects and the same rawData array,
     * which is the whole response serialized once.
     */
    private static RouteSearchResult buildResult(RideRouteRequest param, WalkRouteRsp rsp) throws Exception {
        RouteSearchResult result = checkError(rsp);
        if (result != null) {
            return result;
        }

        result = new RouteSearchResult();
        result.type = 2;
        if (rsp.vWalkRoute == null || rsp.vWalkRoute.isEmpty()) {
            throw new RouteSearchDataException("SEARCH DATA EXCEPTION !!!");
        }

        result.data = rsp.toByteArray("UTF-8");
        Poi start = CarSearchHelper.buildSearchPoi(rsp.info.start, "start", param);
        Poi end = CarSearchHelper.buildSearchPoi(rsp.info.dest, "dest", param);
        int count = rsp.vWalkRoute.size();
        result.routes = new ArrayList<Route>(count);
        Route route = null;
        for (int i = 0; i < count; i++) {
            route = new Route();
            route.type = 2;
            route.from = start;
            route.to = end;
            route.rawData = result.data;
            fillRoute(rsp.vWalkRoute.get(i), route);
            result.routes.add(route);
        }
        result.rsp = rsp;
        return result;
    }

    /**
     * Returns null when there is no failure. A non-zero iErrNo wins over info.error: with iErrNo
     * -2001 and info.error 4, the result is mapped from -2001. When iErrNo is 0 but info is null,
     * errorFromInfo receives null and yields 4999.
     */
    private static RouteSearchResult checkError(WalkRouteRsp rsp) throws Exception {
        if (rsp == null) {
            throw new RouteSearchDataException("SEARCH DATA EXCEPTION !!!");
        }
        RouteSearchResult result = null;
        if (rsp.iErrNo != 0 || rsp.info == null || rsp.info.error != 0) {
            TLog.e("navisdk", 1, "rsp.iErrNo: " + rsp.iErrNo);
            if (rsp.iErrNo != 0) {
                result = errorFromCode(rsp.iErrNo);
            } else {
                result = errorFromInfo(rsp.info);
            }
        }
        return result;
    }

    /**
     * Throws on a null route or one with no segments before touching route, so one bad route fails
     * the whole parse. Distance must be copied before fillSegments runs, because fillSegments
     * formats route.distance.
     */
    private static void fillRoute(WalkRoute rsp, Route route) throws Exception {
        if (rsp == null) {
            throw new Exception("SEARCH DATA EXCEPTION !!!");
        }
        if (rsp.vSegs == null || rsp.vSegs.size() <= 0) {
            throw new Exception("SEARCH DATA EXCEPTION !!!");
        }
        route.description = "";
        route.distance = rsp.distance;
        route.time = rsp.time;
        route.isLocal = false;
        route.setRouteId(rsp.routeid);
        route.recommendMsg = rsp.tag;
        route.cross = rsp.cross_num;
        fillSegments(rsp, route);
        fillMilestones(rsp, route);
    }

    private static void fillSegments(WalkRoute rsp, Route route) {
        int count = rsp.vSegs == null ? 0 : rsp.vSegs.size();
        // 设置路线点串
        CarSearchHelper.setRouteCoors(rsp.coors, route);
        RouteSegment cur = null;
        RouteSegment pre = null;
        WalkRouteSegment segData = null;
        int trafficNumber = rsp.light_num;
        for (int i = 0; i < count; i++) {
            segData = rsp.vSegs.get(i);
            cur = new RouteSegment();
            buildNavInfo(segData);
            cur.setInfo(segData.textInfo);
            cur.distance = segData.roadLength;
            cur.setStartNum(segData.coorStart);
            // Each segment ends where the next begins. With coorStart values 0, 12 and 30 and 50
            // points, the ranges become 0-12, 12-30 and 30-49.
            if (pre != null) {
                pre.setEndNum(cur.getStartNum());
            }
            cur.roadName = segData.roadName;
            resetRoadNames(cur, segData);
            cur.setEndLight(segData.end_light);
            cur.setExitAction(segData.action);
            cur.setDirection(segData.dir);

            route.segments.add(cur);
            pre = cur;
        }
        // The final segment closes at the last point index; an empty route.points would give -1
        // here.
        if (pre != null) {
            pre.setEndNum(route.points.size() - 1);
        }
        route.trafficLightNumber = trafficNumber;

        // Uses the distance that fillRoute copied from the response before calling this method.
        route.distanceInfo = DistanceFormatter.formatShortDistance(route.distance);
    }

    private static NavInfo buildNavInfo(WalkRouteSegment segData) {
        return new NavInfo();
    }

    /**
     * Builds one milestone per marker, keeping its coordinates, distance and point index. A null
     * marker list leaves route.milestones as an empty list, not null.
     */
    private static void fillMilestones(WalkRoute rsp, Route route) {
        int count = rsp.vMarkers == null ? 0 : rsp.vMarkers.size();
        ArrayList<RouteMilestone> vMileStones = new ArrayList<RouteMilestone>();
        WalkMarker data = null;
        RouteMilestone ms = null;
        for (int i = 0; i < count; i++) {
            data = rsp.vMarkers.get(i);
            ms = new RouteMilestone();
            ms.setLatitude(data.latitude);
            ms.setLongitude(data.longitude);
            ms.setDistance(data.distance);
            ms.setPointIndex(data.coor_start);
            vMileStones.add(ms);
        }
        route.milestones = vMileStones;
    }

    private static void resetRoadNames(RouteSegment seg, WalkRouteSegment segData) {
        seg.segRoadNames = null;
    }

    /**
     * Maps a non-zero transport error number to an SDK code. -9000 gives 4003, -2001 and -9004
     * give 4002, and -9003 gives 4007. -9005 and every unlisted number give 4999, though -9005
     * keeps the start/end parameter message.
     */
    private static RouteSearchResult errorFromCode(int iErrno) {
        RouteSearchResult result = new RouteSearchResult();
        switch (iErrno) {
            case -9000:
                result.errcode = 4003;
                result.errmsg = "途经点参数错误";
                break;
            case -2001:
                result.errcode = 4002;
                result.errmsg = "起终点参数错误";
                break;
            case -9004:
                result.errcode = 4002;
                result.errmsg = "起终点参数错误";
                break;
            case -9005:
                result.errcode = 4999;
                result.errmsg = "起终点参数错误";
                break;
            case -9003:
                result.errcode = 4007;
                result.errmsg = "点串导航时参数不合法";
                break;
            default:
                result.errcode = 4999;
                result.errmsg = "服务器内部错误";
                break;
        }

        return result;
    }

    /**
     * Maps info.error: 97 gives 4005, 2 and 3 both give 4009, 4 gives 4008, and -10 gives 4004.
     * Null info or any other value gives 4999.
     */
    private static RouteSearchResult errorFromInfo(Info info) {
        RouteSearchResult result = new RouteSearchResult();
        if (info == null) {
            result.errcode = 4999;
            result.errmsg = "服务器内部错误";
        } else {
            TLog.e("navisdk", 1, "rsp.info.error: " + info.error);
            switch (info.error) {
                case 97:
                    result.errcode = 4005;
                    result.errmsg = "算路失败";
                    break;
                case 2:
                case 3:
                    result.errcode = 4009;
                    result.errmsg = "起终点坐标过近";
                    break;
                case 4:
                    result.errcode = 4008;
                    result.errmsg = "路线过长，无法算路";
                    break;
                case -10:
                    result.errcode = 4004;
                    result.errmsg = "吸附失败";
                    break;
                default:
                    result.errcode = 4999;
                    result.errmsg = "服务器内部错误";
                    break;
            }
        }
        return result;
    }

}
