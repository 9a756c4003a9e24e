// Replacement of the native navicore library behind RouteSerializerApi, in Java: libnavicore.so
// (stubs/native/navicore.c, built by the build) forwards each native method here.
package com.tencent.map.navi.search.core;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RoutePassPlace;
import com.tencent.map.ama.protocol.common.Point;
import com.tencent.map.ama.protocol.routesearch.CarRouteReq;
import com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo;
import com.tencent.map.navi.beacon.GeoPoint;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.search.bean.ReqExtraParam;
import com.tencent.map.search.car.CarRouteReqParam;
import com.tencent.map.search.car.CarRouteSegment;
import com.tencent.map.search.car.RouteSearchResult;
import com.tencent.map.location.LocationReportReq;
import com.tencent.map.traffic.TrafficReqParam;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Requests go out as the route protocol's JCE CarRouteReq; the route server answers JSON:
 * {errcode, errmsg, navSessionId, routes: [{routeId, distance (m), time (min), points: [[lat, lng]...],
 * segments: [{startNum, endNum, distance, roadName, direction}], passes: [{name, lat, lng, pointIndex}]}]}.
 * The library keeps the routes it parsed, as the native one does for its guidance engine.
 */
public final class NavicoreLib {
    private static final Map<String, Route> PARSED = new LinkedHashMap<String, Route>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Route> eldest) {
            return size() > 32;
        }
    };

    private NavicoreLib() {
    }

    /** A route this library parsed, by id, or null. */
    public static synchronized Route route(String routeId) {
        return PARSED.get(routeId);
    }

    public static byte[] routeReqSerializer(CarRouteReqParam param, ReqExtraParam extra) {
        if (param == null || param.getFrom() == null || param.getTo() == null) {
            return null;
        }
        CarRouteReq req = new CarRouteReq();
        req.start = poi(param.getFrom().point, param.getFrom().name);
        req.dest = poi(param.getTo().point, param.getTo().name);
        req.pass = new ArrayList<>();
        if (param.getOriginalWayPoints() != null) {
            for (NaviPoi p : param.getOriginalWayPoints()) {
                req.pass.add(poi(new GeoPoint(p.getLongitude(), p.getLatitude()), p.getPoiId()));
            }
        }
        req.nohighway = param.isAvoidHighway() ? 1 : 0;
        req.notoll = param.isAvoidToll() ? 1 : 0;
        req.reason = String.valueOf(param.getReason());
        req.nav_scene = param.getNaviScene();
        if (extra != null) {
            req.p = extra.p;
            req.imei = extra.device_id == null ? "" : extra.device_id;
        }
        return req.toByteArray();
    }

    private static SimplePOIRequestInfo poi(GeoPoint p, String name) {
        SimplePOIRequestInfo info = new SimplePOIRequestInfo();
        info.point = new Point();
        info.point.latitude = p.getLatitudeE6();
        info.point.longitude = p.getLongitudeE6();
        info.name = name == null ? "" : name;
        return info;
    }

    public static RouteSearchResult routeRspDeserializer(byte[] bytes) {
        RouteSearchResult result = new RouteSearchResult();
        result.data = bytes;
        try {
            JSONObject rsp = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            result.errcode = rsp.optInt("errcode");
            result.errmsg = rsp.optString("errmsg");
            result.navSessionId = rsp.optString("navSessionId");
            result.routes = new ArrayList<>();
            JSONArray routes = rsp.optJSONArray("routes");
            for (int i = 0; routes != null && i < routes.length(); i++) {
                result.routes.add(route(routes.getJSONObject(i)));
            }
        } catch (Exception e) {
            result.errcode = -1;
            result.errmsg = "bad route response: " + e.getMessage();
        }
        return result;
    }

    private static Route route(JSONObject json) throws Exception {
        Route route = new Route();
        route.rawData = json.toString().getBytes(StandardCharsets.UTF_8);
        route.setRouteId(json.getString("routeId"));
        route.type = Route.ROUTE_TYPE_CAR;
        route.distance = json.getInt("distance");
        route.time = json.getInt("time");
        JSONArray points = json.getJSONArray("points");
        for (int i = 0; i < points.length(); i++) {
            route.points.add(new LatLng(points.getJSONArray(i).getDouble(0), points.getJSONArray(i).getDouble(1)));
        }
        JSONArray segments = json.optJSONArray("segments");
        for (int i = 0; segments != null && i < segments.length(); i++) {
            JSONObject s = segments.getJSONObject(i);
            CarRouteSegment segment = new CarRouteSegment();
            segment.aliasName = "";
            segment.startNum = s.getInt("startNum");
            segment.endNum = s.getInt("endNum");
            segment.distance = s.getInt("distance");
            segment.roadName = s.optString("roadName");
            segment.direction = s.optString("direction");
            route.segments.add(segment);
        }
        JSONArray passes = json.optJSONArray("passes");
        for (int i = 0; passes != null && i < passes.length(); i++) {
            JSONObject p = passes.getJSONObject(i);
            RoutePassPlace pass = new RoutePassPlace();
            pass.name = p.optString("name");
            pass.point = new GeoPoint(p.getDouble("lng"), p.getDouble("lat"));
            pass.pointIndex = p.getInt("pointIndex");
            route.passes.add(pass);
        }
        synchronized (NavicoreLib.class) {
            PARSED.put(route.getRouteId(), route);
        }
        return route;
    }

    /** The stand-in servers have no traffic service: nothing is packed, so nothing is sent. */
    public static byte[] trafficReqSerializer(TrafficReqParam param, ReqExtraParam extra) {
        return null;
    }

    /** The track report as JSON: session, route ids and the fixes (lat, lng, time). */
    public static byte[] packLocationReportReq(LocationReportReq req, ReqExtraParam extra) throws Exception {
        JSONArray fixes = new JSONArray();
        if (req.locations != null) {
            for (GpsLocation l : req.locations) {
                fixes.put(new JSONArray().put(l.getLatitude()).put(l.getLongitude()).put(l.getTime()));
            }
        }
        return new JSONObject().put("sessionId", req.sessionId).put("sessionIdV2", req.sessionIdV2).put("routeId", req.routeId)
                .put("currentRouteId", req.currentRouteId).put("routeIds", new JSONArray(req.routeIds == null ? new ArrayList<>() : req.routeIds))
                .put("locations", fixes).toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The end-of-navigation action report: its JSON as the body. */
    public static byte[] packNaviActionReq(String json, String carId, String userId) {
        return json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
    }
}
