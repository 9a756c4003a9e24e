// Stand-in for the car navigation servers (search/NavUrls, *.navservice.example): the route server
// computes routes from the request's start, waypoints and end; the key check server always refuses.
package backend;

import com.qq.taf.jce.JceInputStream;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.tencent.map.ama.protocol.routesearch.CarRouteReq;
import com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * POST /nav/route takes the JCE CarRouteReq the navicore library packs and answers the JSON it
 * reads (NavicoreLib): a main route that runs along the east-west road first at each leg, then the
 * north-south one, and an alternative that turns the other way; points every 30 m (at most 1000 a
 * stretch, so far ends stay small), a segment per road with the action into it (直行, 左转, 右转,
 * 左转调头), roads named by their grid line (纬n路 east-west, 经n路 north-south), 30 km/h without
 * highways and 45 km/h with. GET /mkey/... (KeyAuthenticator) refuses every key: 311 when none is
 * sent, else 110, "source not authorised".
 */
public final class NavRouteHandler implements HttpHandler {
    private static final double STEP_METRES = 30;

    /** The one line BackendServer.start() needs. */
    public static void register(HttpServer server) {
        NavRouteHandler handler = new NavRouteHandler();
        server.createContext("/nav/route", handler);
        server.createContext("/mkey/", handler);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            answer = answer(exchange).toString();
        } catch (Exception e) {
            answer = "{\"errcode\":1,\"errmsg\":" + JSONObject.quote("bad request: " + e) + "}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JSONObject answer(HttpExchange exchange) throws Exception {
        if (exchange.getRequestURI().getPath().startsWith("/mkey/")) {
            String query = exchange.getRequestURI().getRawQuery();
            String key = "";
            for (String pair : (query == null ? "" : query).split("&")) {
                if (pair.startsWith("key=")) {
                    key = URLDecoder.decode(pair.substring(4), "UTF-8").trim();
                }
            }
            return new JSONObject().put("info", new JSONObject().put("error", key.isEmpty() ? 311 : 110)
                    .put("msg", key.isEmpty() ? "key格式错误" : "请求来源未被授权"));
        }
        CarRouteReq req = new CarRouteReq();
        req.readFrom(new JceInputStream(exchange.getRequestBody().readAllBytes()));
        return routes(req);
    }

    static JSONObject routes(CarRouteReq req) throws Exception {
        if (req.start == null || req.start.point == null || req.dest == null || req.dest.point == null) {
            return new JSONObject().put("errcode", 1).put("errmsg", "起点或终点缺失");
        }
        List<double[]> stops = new ArrayList<>();
        stops.add(latLng(req.start));
        if (req.pass != null) {
            for (SimplePOIRequestInfo pass : req.pass) {
                stops.add(latLng(pass));
            }
        }
        stops.add(latLng(req.dest));
        double speed = (req.nohighway == 1 ? 30 : 45) / 3.6;
        String session = Integer.toHexString(stops.hashCode() ^ (int) System.currentTimeMillis());
        JSONArray routes = new JSONArray()
                .put(route(stops, true, speed, session + "-1", req))
                .put(route(stops, false, speed, session + "-2", req));
        return new JSONObject().put("errcode", 0).put("errmsg", "").put("navSessionId", session).put("routes", routes);
    }

    private static double[] latLng(SimplePOIRequestInfo poi) {
        return new double[]{poi.point.latitude / 1e6, poi.point.longitude / 1e6};
    }

    /** Each leg goes to its corner and on to the next stop: east-west first when eastFirst. */
    private static JSONObject route(List<double[]> stops, boolean eastFirst, double speed, String id, CarRouteReq req)
            throws Exception {
        List<double[]> corners = new ArrayList<>();
        corners.add(stops.get(0));
        for (int i = 1; i < stops.size(); i++) {
            double[] a = stops.get(i - 1), b = stops.get(i);
            corners.add(eastFirst ? new double[]{a[0], b[1]} : new double[]{b[0], a[1]});
            corners.add(b);
        }
        JSONArray points = new JSONArray().put(pair(corners.get(0)));
        JSONArray segments = new JSONArray();
        JSONArray passes = new JSONArray();
        int segmentStart = 0;
        double total = 0, segmentMetres = 0;
        double[] heading = null;
        for (int c = 1; c < corners.size(); c++) {
            double[] a = corners.get(c - 1), b = corners.get(c);
            double d = metres(a, b);
            if (d >= 1) {
                double[] dir = {b[0] - a[0], b[1] - a[1]};
                if (heading != null && points.length() - 1 > segmentStart
                        && Math.signum(dir[0]) * Math.signum(heading[0]) + Math.signum(dir[1]) * Math.signum(heading[1]) <= 0) {
                    segments.put(segment(segmentStart, points.length() - 1, segmentMetres, heading, a));
                    segmentStart = points.length() - 1;
                    segmentMetres = 0;
                }
                int n = (int) Math.min(1000, Math.ceil(d / STEP_METRES));
                for (int k = 1; k <= n; k++) {
                    points.put(new JSONArray().put(a[0] + dir[0] * k / n).put(a[1] + dir[1] * k / n));
                }
                heading = dir;
                total += d;
                segmentMetres += d;
            }
            if (c % 2 == 0 && c < corners.size() - 1) {
                SimplePOIRequestInfo pass = req.pass.get(c / 2 - 1);
                passes.put(new JSONObject().put("name", pass.name).put("lat", b[0]).put("lng", b[1]).put("pointIndex", points.length() - 1));
            }
        }
        if (heading == null) {
            heading = new double[]{0, 1};
        }
        segments.put(segment(segmentStart, points.length() - 1, segmentMetres, heading, corners.get(corners.size() - 1)));
        fixDirections(segments);
        return new JSONObject().put("routeId", id).put("distance", (int) Math.round(total))
                .put("time", (int) Math.max(1, Math.ceil(total / speed / 60))).put("points", points)
                .put("segments", segments).put("passes", passes);
    }

    private static JSONObject segment(int start, int end, double metres, double[] heading, double[] at) throws Exception {
        boolean eastWest = Math.abs(heading[1]) >= Math.abs(heading[0]);
        int line = (int) Math.floor(Math.abs(eastWest ? at[0] : at[1]) * 100) % 9 + 1;
        return new JSONObject().put("startNum", start).put("endNum", end).put("distance", (int) Math.round(metres))
                .put("roadName", (eastWest ? "纬" : "经") + line + "路")
                .put("heading", new JSONArray().put(heading[0]).put(heading[1]));
    }

    /** The way into each road from the one before: left or right by the turn, U-turn when reversed. */
    private static void fixDirections(JSONArray segments) throws Exception {
        for (int i = 0; i < segments.length(); i++) {
            JSONObject s = segments.getJSONObject(i);
            String direction = "直行";
            if (i > 0) {
                JSONArray p = segments.getJSONObject(i - 1).getJSONArray("heading"), h = s.getJSONArray("heading");
                // headings are (north, east): cross > 0 turns left, < 0 right
                double cross = p.getDouble(1) * h.getDouble(0) - p.getDouble(0) * h.getDouble(1);
                double dot = p.getDouble(0) * h.getDouble(0) + p.getDouble(1) * h.getDouble(1);
                direction = Math.abs(cross) < 1e-12 ? (dot < 0 ? "左转调头" : "直行") : cross > 0 ? "左转" : "右转";
            }
            s.put("direction", direction);
        }
        for (int i = 0; i < segments.length(); i++) {
            segments.getJSONObject(i).remove("heading");
        }
    }

    private static JSONArray pair(double[] p) throws Exception {
        return new JSONArray().put(p[0]).put(p[1]);
    }

    static double metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6378137 * Math.asin(Math.sqrt(h));
    }
}
