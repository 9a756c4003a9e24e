/*
 * Converts a decoded walking-route response into a RouteSearchResult. parseResponse dispatches on
 * the command, checkResponseError maps server error numbers to result codes and messages, and
 * parseWalkRoute builds one Route per returned walk route through fillRoute, fillSegments and
 * fillMilestones. Failures reach the caller in two ways: as an errcode on a returned result, or as
 * an exception thrown when the response or a route record is missing or has no segments.
 */
package com.tencent.map.search.walk;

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

public class WalkRouteResultParser {
    /**
     * Returns null for any command other than 6, and throws on a null rsp. For command 6, req must
     * be a WalkRouteRequest and rsp a WalkRouteRsp, or the casts throw ClassCastException.
     */
    public static RouteSearchResult parseResponse(int cmd, RouteSearchParam req, JceStruct rsp) throws Exception {
        RouteSearchResult result = null;

        if (rsp == null) {
            throw new RouteSearchDataException("Search Data Exception !!!");
        }

        // 6 is the walk route command
        if (cmd == 6) {
            result = WalkRouteResultParser.parseWalkRoute((WalkRouteRequest) req, (WalkRouteRsp) rsp);
        }

        return result;
    }

    /**
     * Returns null when the response carries no error, which tells parseWalkRoute to go on
     * building routes. Otherwise iErrNo takes precedence over info.error, and with iErrNo 0 but
     * info null, resultFromInfo yields 3999.
     */
    private static RouteSearchResult checkResponseError(WalkRouteRsp rsp) throws Exception {
        if (rsp == null) { throw new RouteSearchDataException("SEARCH DATA EXCEPTION !!!"); }

        RouteSearchResult result = null;
        if (rsp.iErrNo != 0 || rsp.info == null || rsp.info.error != 0) {
            TLog.e("navisdk", 1, "rsp.iErrNo: " + rsp.iErrNo);
            if (rsp.iErrNo != 0) {
                result = resultFromErrorCode(rsp.iErrNo);
            } else {
                result = resultFromInfo(rsp.info);
            }
        }

        return result;
    }

    private static RouteSearchResult parseWalkRoute(WalkRouteRequest req, WalkRouteRsp rsp) throws Exception {
        // Reaching past this check guarantees rsp.info is non-null, which the POI building below
        // depends on.
        RouteSearchResult result = WalkRouteResultParser.checkResponseError(rsp);
        if (result != null) { return result; }

        result = new RouteSearchResult();
        result.type = 2;

        if (rsp.vWalkRoute != null && !rsp.vWalkRoute.isEmpty()) {
            // The whole response is encoded once and shared as rawData by every route built below.
            result.data = rsp.toByteArray("UTF-8");

            // Start and destination POIs are built once and the same objects are assigned to every
            // route.
            Poi fromPoi = CarSearchHelper.buildSearchPoi(rsp.info.start, "start", req);
            Poi toPoi = CarSearchHelper.buildSearchPoi(rsp.info.dest, "dest", req);
            result.routes = new ArrayList<Route>(rsp.vWalkRoute.size());
            Route route;
            int routeNum = rsp.vWalkRoute.size();
            for (int i = 0; i < routeNum; i++) {
                route = new Route();
                route.type = 2;
                route.from = fromPoi;
                route.to = toPoi;
                route.rawData = result.data;
                // A malformed record throws out of this method, so routes already added are lost
                // and no result is returned.
                WalkRouteResultParser.fillRoute((WalkRoute) rsp.vWalkRoute.get(i), route);
                result.routes.add(route);
            }
            result.rsp = rsp;
        } else {
            // An empty or null route list passes the error check but still yields errcode 3001.
            result.errcode = 3001;
            result.errmsg = "路线规划成功，返回个数0";
        }

        return result;
    }

    private static void fillRoute(WalkRoute record, Route route) throws Exception {
        if (record == null) { throw new Exception("SEARCH DATA EXCEPTION !!!"); }

        // A route without segments rejects the whole response rather than producing an empty
        // route.
        if (record.vSegs == null || record.vSegs.size() <= 0) { throw new Exception("SEARCH DATA EXCEPTION !!!"); }

        route.description = "";
        route.distance = record.distance;
        route.time = record.time;
        route.isLocal = false;
        route.setRouteId(record.routeid);
        route.recommendMsg = record.tag;

        WalkRouteResultParser.fillSegments(record, route);
        WalkRouteResultParser.fillMilestones(record, route);
    }

    private static void fillSegments(WalkRoute record, Route route) {
        ArrayList<WalkRouteSegment> vSegs = record.vSegs;
        WalkRouteSegment seg = null;
        RouteSegment routeSegment = null;
        RouteSegment prevSegment = null;
        int segs = (null == vSegs) ? 0 : record.vSegs.size();
        CarSearchHelper.setRouteCoors(record.coors, route);
        int totalLights = record.light_num;

        // Segments are created in server order, so route.segments keeps the same indexing as
        // record.vSegs.
        for (int j = 0; j < segs; j++) {
            seg = record.vSegs.get(j);

            routeSegment = new RouteSegment();

            WalkRouteResultParser.createNavInfo(seg);
            routeSegment.setInfo(seg.textInfo);
            routeSegment.distance = seg.roadLength;
            routeSegment.setStartNum(seg.coorStart);

            // the previous segment ends where this one starts
            if (prevSegment != null) {
                prevSegment.setEndNum(routeSegment.getStartNum());
            }
            routeSegment.roadName = seg.roadName;

            WalkRouteResultParser.clearSegRoadNames(routeSegment, seg);

            routeSegment.setEndLight(seg.end_light);

            routeSegment.setExitAction(seg.action);

            route.segments.add(routeSegment);
            prevSegment = routeSegment;
        }

        // The last segment has no successor, so it ends at the final point index. Example: starts
        // 0, 12 and 30 over 50 points give end indexes 12, 30 and 49.
        if (routeSegment != null) {
            routeSegment.setEndNum(route.points.size() - 1);
        }
        // The light count comes from the route record as a whole, not summed from per-segment end
        // lights.
        route.trafficLightNumber = totalLights;
        route.distanceInfo = DistanceFormatter.formatShortDistance(route.distance);
    }

    private static void fillMilestones(WalkRoute record, Route route) {
        // A null marker list yields an empty milestones list rather than null.
        int milestones = (null == record.vMarkers) ? 0 : record.vMarkers.size();
        RouteMilestone milestone;
        WalkMarker marker;
        ArrayList<RouteMilestone> markerMilestone = new ArrayList<RouteMilestone>();

        for (int j = 0; j < milestones; j++) {
            marker = record.vMarkers.get(j);

            milestone = new RouteMilestone();
            milestone.setLatitude(marker.latitude);
            milestone.setLongitude(marker.longitude);
            milestone.setDistance(marker.distance);
            // coor_start is used as the milestone's index into the route coordinates.
            milestone.setPointIndex(marker.coor_start);
            markerMilestone.add(milestone);
        }
        route.milestones = markerMilestone;
    }

    private static NavInfo createNavInfo(WalkRouteSegment seg) {
        NavInfo info = null;
        info = new NavInfo();

        return info;
    }

    private static void clearSegRoadNames(RouteSegment segment, WalkRouteSegment record) {
        segment.segRoadNames = null;
    }

    /**
     * Maps server error numbers to result codes: -9004 and -2001 both give 3002, -9005 gives 3999
     * with the start/end message, and any unlisted number gives 3999.
     */
    private static RouteSearchResult resultFromErrorCode(int code) {
        RouteSearchResult result = new RouteSearchResult();
        switch (code) {
        case -9000:
            result.errcode = 3003;
            result.errmsg = "途经点参数错误";
            break;
        case -9003:
            result.errcode = 3007;
            result.errmsg = "点串导航时参数不合法";
            break;
        case -9004:
            result.errcode = 3002;
            result.errmsg = "起终点参数错误";
            break;
        case -9005:
            result.errcode = 3999;
            result.errmsg = "起终点参数错误";
            break;
        case -2001:
            result.errcode = 3002;
            result.errmsg = "起终点参数错误";
            break;
        default:
            result.errcode = 3999;
            result.errmsg = "服务器内部错误";
        }

        return result;
    }

    /**
     * Values 2 and 3 both map to 3009, and any unlisted value maps to 3999. A null info also gives
     * 3999.
     */
    private static RouteSearchResult resultFromInfo(Info info) {
        RouteSearchResult result = new RouteSearchResult();
        if (null == info) {
            result.errcode = 3999;
            result.errmsg = "服务器内部错误";
        } else {
            TLog.e("navisdk", 1, "rsp.info.error: " + info.error);
            switch (info.error) {
            case 2:
                result.errcode = 3009;
                result.errmsg = "起终点坐标过近";
                break;
            case 3:
                result.errcode = 3009;
                result.errmsg = "起终点坐标过近";
                break;
            case 4:
                result.errcode = 3008;
                result.errmsg = "路线过长，无法算路";
                break;
            case 97:
                result.errcode = 3005;
                result.errmsg = "算路失败";
                break;
            case -10:
                result.errcode = 3004;
                result.errmsg = "吸附失败";
                break;
            default:
                result.errcode = 3999;
                result.errmsg = "服务器内部错误";
            }
        }

        return result;
    }
}
