// Stand-in for the native route matcher (RmJni, in the location SDK's native library): matches the
// device's fixes to the route guidance runs on and publishes each result on the DataBus (type 7).
package com.tencent.map.geolocation.routematch.jni;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.databus.DataBus;
import com.tencent.map.geolocation.routematch.bean.init.LocationConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import location.core.RouteMatchData;

/**
 * A fix is matched to the nearest piece of the route at or after the last matched point; further
 * than 50 m from the route it is a yaw (yawType 1). Results are the JSON RouteMatchData.build reads.
 */
public final class RmJni {
    private static final double YAW_METRES = 50;
    private static String routeId = "";
    private static double[] route = new double[0];
    private static int lastIndex;
    private static byte[] lastMatch;
    private static boolean listening;
    private static NativeNetCallback netCallback;
    private static final TencentLocationListener FIXES = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            if (error == TencentLocationManager.ERROR_OK) {
                match(location);
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {
        }

        @Override
        public void onGnssInfoChanged(Object gnssInfo) {
        }

        @Override
        public void onNmeaMsgChanged(String nmea) {
        }
    };

    private RmJni() {
    }

    public interface NativeNetCallback {
        void request(String url, byte[] body);
    }

    /** Handles of the matcher and of its fused location (one matcher per process here). */
    public static long[] init(LocationConfig config) {
        return new long[]{1, 1};
    }

    /** The route guidance runs on: its id and points as lat, lng pairs. */
    public static synchronized void setRoute(String id, double[] latLngs) {
        routeId = id == null ? "" : id;
        route = latLngs == null ? new double[0] : latLngs;
        lastIndex = 0;
    }

    public static synchronized void addMatchResultListener() {
        if (!listening) {
            listening = true;
            TencentLocationManager.getInstance().requestLocationUpdates(TencentLocationRequest.create().setInterval(1000), FIXES, 0);
        }
    }

    public static synchronized void removeMatchResultListener() {
        listening = false;
        TencentLocationManager.getInstance().removeUpdates(FIXES);
    }

    public static synchronized byte[] getLastMatchLocation() {
        return lastMatch;
    }

    public static void destroy() {
        removeMatchResultListener();
        setRoute("", null);
        lastMatch = null;
    }

    static void match(TencentLocation fix) {
        byte[] json;
        synchronized (RmJni.class) {
            try {
                json = toJson(fix).toString().getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                return;
            }
            lastMatch = json;
        }
        DataBus.getDataBus().publish(new RouteMatchData().build(json));
    }

    private static JSONObject toJson(TencentLocation fix) throws JSONException {
        double lat = fix.getLatitude(), lng = fix.getLongitude();
        double[] best = {lat, lng, Double.MAX_VALUE, fix.getBearing()};
        int bestIndex = lastIndex;
        double k = Math.cos(Math.toRadians(lat)) * 111320, m = 110540;
        for (int i = Math.max(0, lastIndex - 1); 2 * i + 3 < route.length; i++) {
            double ax = route[2 * i + 1] * k, ay = route[2 * i] * m, bx = route[2 * i + 3] * k, by = route[2 * i + 2] * m;
            double px = lng * k, py = lat * m, dx = bx - ax, dy = by - ay, len = dx * dx + dy * dy;
            double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((px - ax) * dx + (py - ay) * dy) / len));
            double qx = ax + t * dx, qy = ay + t * dy, d = Math.hypot(px - qx, py - qy);
            if (d < best[2]) {
                best = new double[]{qy / m, qx / k, d, (Math.toDegrees(Math.atan2(dx, dy)) + 360) % 360};
                bestIndex = i;
            }
        }
        boolean yaw = best[2] > YAW_METRES;
        if (!yaw) {
            lastIndex = bestIndex;
        }
        JSONObject origin = pos(fix, lat, lng, fix.getBearing());
        JSONObject matched = yaw ? origin : pos(fix, best[0], best[1], (float) best[3]);
        JSONArray results = new JSONArray();
        if (route.length >= 4) {
            results.put(new JSONObject().put("matchIndex", bestIndex).put("routeId", routeId).put("busSubUid", "")
                    .put("subType", 0).put("matchPos", matched).put("sceneStatus", 0).put("smartType", 0)
                    .put("smartStatus", 0).put("destinationSubtype", 0).put("yawInfo", yaw ? "off route" : "")
                    .put("yawType", yaw ? 1 : 0).put("yawTime", 0));
        }
        return new JSONObject().put("mainRouteId", routeId).put("posType", 0).put("posSubType", 0)
                .put("originPos", origin)
                .put("rmResult", new JSONObject().put("matchPos", matched).put("offlineRoadlevel", 0)
                        .put("offlineRoadProperty", 0).put("roadKindConf", 0).put("roadDir", best[3]).put("linkId", 0)
                        .put("matchIndex", bestIndex).put("isUsedMatchedHead", false))
                .put("routeResults", results).put("matchStatus", route.length < 4 ? 0 : yaw ? 2 : 1)
                .put("extraInfo", new JSONObject().put("gpsStatus", 1).put("gpsWeakLastTime", 0).put("locationAvailable", 1)
                        .put("motion", 0).put("motionConfidence", 0).put("buildingId", "").put("floorName", ""))
                .put("laneMatchResult", new JSONObject().put("timestamp", fix.getTime()).put("workMode", 0).put("curLaneNum", 0)
                        .put("curLaneNumConf", 0).put("totalLaneCnt", 0).put("totalLaneCntConf", 0))
                .put("locLaneResult", new JSONArray());
    }

    private static JSONObject pos(TencentLocation fix, double lat, double lng, float course) throws JSONException {
        return new JSONObject().put("sourceType", 0).put("alt", fix.getAltitude()).put("timestamp", fix.getTime())
                .put("course", course).put("accuracy", fix.getAccuracy()).put("speed", fix.getSpeed())
                .put("speedAvailable", 1).put("gcjPos", new JSONObject().put("lat", lat).put("lng", lng))
                .put("centMeterPos", new JSONObject().put("x", (int) (lng * 1e5)).put("y", (int) (lat * 1e5)));
    }

    // Settings and feeds the stand-in has no use for: no HMM model, cloud switches, NPD data or log files.
    public static void setNaviType(int type) {
    }

    public static void setRouteMode(int mode) {
    }

    public static void updateAppStatus(int status) {
    }

    public static void setDebuggable(boolean debug, int level) {
    }

    public static void setLogSwitch(boolean open, int level) {
    }

    public static String getVersion() {
        return "rm-standin-1";
    }

    public static void addHighFreqLocInfoListener() {
    }

    public static void removeHighFreqLocInfoListener() {
    }

    public static void addMapMatchFeedbackObserver() {
    }

    public static void removeMapMatchFeedbackObserver() {
    }

    public static long getNPDHandler() {
        return 0;
    }

    public static String getCachedLocationStream() {
        return "";
    }

    public static void setCloudControlIntValue(byte[] key, int value) {
    }

    public static void setCloudControlBoolValue(byte[] key, boolean value) {
    }

    public static void setCloudControlStringValue(byte[] key, byte[] value) {
    }

    /** The matcher asks the net for nothing; a response that comes is dropped. */
    public static void setNetCallback(NativeNetCallback callback) {
        netCallback = callback;
    }

    public static void setNetResponse(int code, byte[] data) {
    }
}
