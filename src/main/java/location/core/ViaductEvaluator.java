/*
 * Decides whether the device is on or under an elevated road by asking a server. Fixes, GPS
 * status, the city code and route-match points arrive through ViaductHandler messages on the
 * looper given to start, or through direct calls. Each fix is converted to GCJ-02 and checked
 * against a configured bounding box and a viaduct region. At most once every 2 s, the latest fix,
 * a satellite summary and up to four match points are encrypted, posted synchronously and
 * decrypted. The result, or a negative failure code, becomes elevatedCode for getStatus, next to
 * the server's highway value.
 */
package location.core;

import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.map.geolocation.databus.DataBus;
import com.tencent.map.geolocation.databus.base.BaseBusData;
import com.tencent.map.geolocation.databus.base.DataListener;
import com.tencent.map.geolocation.routematch.bean.callback.MatchResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViaductEvaluator extends DataListener {

    private static String logTag = "ViaductEvaluate";

    /**
     * Key and IV passed to CipherUtil for both the request and the response. They are public and
     * static, so every instance shares them.
     */
    public static byte[] cipherKey = new byte[32];
    public static byte[] cipherIv = new byte[16];

    private ViaductHandler handler;

    /**
     * This is -100 until the first setStatus. It is volatile so that getStatus on another thread
     * sees the latest code.
     */
    private volatile int elevatedCode = -100;

    /**
     * Set to -1 when a response lacks "highway".
     */
    private volatile double highwayValue = 0; //服务端返回的 highway 值

    private boolean started;

    private EvaContext context;

    /**
     * gps location信息
     */
    private Location lastLocation;

    /**
     * Wall-clock time of the last converted fix, compared with lastStatusTime before a request.
     */
    private long lastLocTime;

    /**
     * gps status信息
     */
    private GpsStatus gpsStatus;

    /**
     * Wall-clock time of the last stored GpsStatus.
     */
    private long lastStatusTime;

    private long lastCheckTime = 0; //最后判断是否在高架区域内的时间

    private String cityCode = ""; //城市码

    private ArrayList<ViaductMatchLocation> matchLocs = new ArrayList<ViaductMatchLocation>(); //简化的map match结果，用于上传服务端用于高架上/下判断

    private ViaRegionJudge region;

    public ViaductEvaluator(EvaContext context) {
        this.context = context;
        region = new ViaRegionJudge(context.appContext);
    }

    /**
     * A second start is a no-op. The old fix, status and match points are cleared, and a new
     * handler is bound to the given looper.
     */
    public void start(final Looper looper) {
        if (started) {
            return;
        }
        lastLocation = null;
        gpsStatus = null;
        handler = new ViaductHandler(looper);
        matchLocs.clear();
        DataBus.getDataBus().registerDataListener(this);
        LocationLog.info(logTag, "ViaductEvaluate startup");
        started = true;
    }

    public int getStatus() {
        return elevatedCode;
    }

    public double getHighway(){
        return highwayValue;
    }

    /**
     * Discards pending handler messages and stops data-bus delivery. It leaves the status at -7,
     * which setStatus logs as "--".
     */
    public void stop() {
        if (!started) {
            return;
        }
        lastLocation = null;
        gpsStatus = null;
        handler.removeCallbacksAndMessages(null);
        DataBus.getDataBus().unregisterDataListener(this);

        matchLocs.clear();

        started = false;
        setStatus(-7);
        LocationLog.info(logTag, "ViaductEvaluate stop");
    }

    @Override
    public void updateInner(BaseBusData data) {
        // Only data-bus type 7 is handled. The first route result's GCJ-02 position and course are
        // posted as message 105, so matchLocs is changed only on the handler thread. A failed cast
        // or a missing field is caught and reported.
        if (data.getType() == 7) {
            try {
                LocationLog.debug(logTag, "DATABUS_TYPE_ROUTE_MATCH update");
                RouteMatchData routeMatchData = (RouteMatchData) data;
                if (routeMatchData == null) {
                    return;
                }
                if (routeMatchData.getRouteResult() == null || routeMatchData.getRouteResult().size() <= 0) {
                    return;
                }
                MatchResult matchResult = routeMatchData.getRouteResult().get(0);
                double lat = matchResult.getMatchPos().getGcj02Pos().first;
                double lng = matchResult.getMatchPos().getGcj02Pos().second;
                double bearing = matchResult.getMatchPos().getCourse();
                this.sendMessage(105, 0, 0, new ViaductMatchLocation(lat, lng, bearing));
            } catch (Throwable ex) {
                ErrorLogger.report("Via", "databus", ex);
            }
        }
    }

    public void onLocation(Location location) {
        if (!started) {
            return;
        }
        if (location == null) {
            LocationLog.warn(logTag, "location is null");
            return;
        }

        // The conversion is retried up to three times and counts as done only when both
        // coordinates are nonzero. If all three attempts fail, the fix is dropped.
        double[] out = new double[2];
        for (int i = 0; i < 3; i++) {
            Arrays.fill(out, 0);
            CryptoUtil.toGcj02(location, out);
            if (LocationLog.isEnabled()) LocationLog.debug(logTag, "deflected, " + i + "," + out[0] + "," + out[1]);
            if (!DoubleUtil.isEqual(out[0], 0) && !DoubleUtil.isEqual(out[1], 0)) {
                break;
            }
        }
        if (DoubleUtil.isEqual(out[0], 0) || DoubleUtil.isEqual(out[1], 0)){
            LocationLog.debug(logTag,"onGpsLocationChanged,wgs84 to 02 failed");
            return;
        }
        // The caller's Location object is overwritten in place with the converted coordinates.
        location.setLatitude(out[0]);
        location.setLongitude(out[1]);

        this.lastLocation = location;
        lastLocTime = System.currentTimeMillis();
        LocationLog.info(logTag, "onGpsLocationChanged:" + lastLocTime + "," +
                lastLocation.getLatitude() + "," + lastLocation.getLongitude() + "," +
                lastLocation.getAltitude() + "," + lastLocation.getAccuracy() + "," +
                lastLocation.getBearing() + "," + lastLocation.getSpeed() + "," + lastLocation.getTime());

        ViaRegionJudge region = this.region;
        String cityCode = this.cityCode;
        // A missing city code, or one shorter than 3 characters, sets -12.
        if (cityCode == null
                || cityCode.length() < 3) {//城市码长度至少为3位
            LocationLog.debug(logTag, "adcode is invalid,city=" + cityCode);
            setStatus(-12);
            return;
        }
        // Keeps the first three digits and pads them with zeros. For example, "310115" becomes
        // "310000".
        String t_cityCode =  cityCode.substring(0, 3) + "000";
        LocationLog.debug(logTag, "adcode city = " + t_cityCode);
        // The checks run in order: outside the bounding box gives -15, outside the viaduct region
        // gives -13, no region object gives -14. Inside the region but within 2 s of the last
        // check, the status stays as it was.
        if (region != null) {
            if (!isInArea(location.getLatitude(), location.getLongitude())) {
                setStatus(-15);
                return;
            }
            if (region.isInViaductRegion(location.getLatitude(), location.getLongitude(), t_cityCode)) {//如果在道路分析【高架】区域内
                if (System.currentTimeMillis() - lastCheckTime > 2000) { //限定每2s向服务器发送判断请求
                    lastCheckTime = System.currentTimeMillis();
                    final String erid = region.getCurrentErid();
                    LocationLog.debug(logTag, "cur gps is in via Region,start to judge,city=" + t_cityCode + ",erid=" + erid);

                    judgeFromServer(t_cityCode, erid);
                    return;
                }
            } else {
                setStatus(-13);
                return;
            }
        } else {
            setStatus(-14);
        }
    }

    /**
     * 判断是否在高架运行区域内
     * @param lat
     * @param lng
     * @return
     */
    public boolean isInArea(double lat, double lng) {
        // The config value is read as "minLat,minLng,maxLat,maxLng" with exclusive bounds. A
        // missing value, a short list or a malformed number is caught and returns false.
        boolean isValid = false;
        try {
            String str = Config.getInstance().getString("area_via_valid");
            String[] tmp_data = str.split(",");
            double min_lat = Double.parseDouble(tmp_data[0]);
            double min_lng = Double.parseDouble(tmp_data[1]);
            double max_lat = Double.parseDouble(tmp_data[2]);
            double max_lng = Double.parseDouble(tmp_data[3]);
            isValid = (lat > min_lat && lat < max_lat && lng > min_lng && lng < max_lng);
        } catch (Exception ex) {
        }
        return isValid;
    }

    /**
     * This requires a stored fix and status (-6), times within 5 s of each other (-5), and at
     * least one satellite used in the fix (-4). For example, a fix at 20,000 and a status at
     * 14,000 give dt 6000 and -5.
     */
    private void judgeFromServer(String cityCode, String erid) {
        LocationLog.debug(logTag, "judge from server,param city:" + cityCode + ",erid:" + erid);
        Location location = lastLocation;
        GpsStatus status = gpsStatus;
        if (location == null || status == null) {
            LocationLog.warn(logTag, "location or status is null");
            setStatus(-6);
            return;
        }
        long dt = Math.abs(lastLocTime - lastStatusTime);
        if (dt > 5000) {
            LocationLog.warn(logTag, "location and status callback time interval > 5s");
            setStatus(-5);
            return;
        }
        GpsStatusInfo statusInfo = buildStatusInfo(status, lastStatusTime);
        if (statusInfo == null) {
            LocationLog.warn(logTag, "gps status info is null");
            setStatus(-4);
            return;
        }
        String statusStr = statusInfo.toStatusString();

        JSONObject post = new JSONObject();
        try {
            // The city code and erid must parse as longs. A non-numeric value throws and is turned
            // into -3 by the outer catch.
            post.put("city_id", Long.parseLong(cityCode));
            post.put("er_id", Long.parseLong(erid));
            post.put("lat", location.getLatitude());
            post.put("lon", location.getLongitude());
            post.put("high", location.getAltitude());
            post.put("acc", location.getAccuracy());
            post.put("dir", location.getBearing());
            post.put("spd", location.getSpeed());
            post.put("gps_status", statusStr);

            post.put("qimei", context.getDeviceIdentity().getQimei());

            JSONArray matchLocArray = new JSONArray();
            // Holds at most four points, because the handler trims the list before each add.
            for (int i = 0; i < matchLocs.size(); i++) {
                matchLocArray.put(i, matchLocs.get(i).toJson());
            }
            post.put("mLocs", matchLocArray);

            String json = post.toString();
            LocationLog.warn(logTag, "post:" + json);
            byte[] body = json.getBytes();
            // json.getBytes uses the platform default charset.
            body = CipherUtil.encrypt(body, cipherKey, cipherIv);
            //post http request
            body = EvaHttpClient.request(ServerConfig.viaductJudgeUrl,body);
            body = CipherUtil.decrypt(body, cipherKey, cipherIv);
            String responseJson = new String(body);
            LocationLog.warn(logTag, "response:" + responseJson);
            JSONObject response = null;
            try {
                response = new JSONObject(responseJson);
            } catch (Exception e) {
                LocationLog.error(logTag, "", e);
            }
            // If parsing failed, response is null; the resulting NullPointerException is caught
            // below as -3. A response without "elevated" yields -2.
            setStatus(response.optInt("elevated", -2));
            highwayValue = response.optDouble("highway",-1);;
        } catch (Throwable ex) {
            setStatus(-3);
            LocationLog.error(logTag, "", ex);
        }
    }

    /**
     * Keeps only the latest status object and its arrival time; a null status is ignored.
     */
    public void onGpsStatus(GpsStatus status) {
        if (!started) {
            return;
        }
        if (status == null) {
            LocationLog.warn(logTag, "gpsStatus is null");
            return;
        }
        LocationLog.debug(logTag, "onGpsStatusChanged");
        gpsStatus = status;
        lastStatusTime = System.currentTimeMillis();
    }

    public void sendMessage(int what, int arg1, int arg2, Object obj) {
        Handler handler = this.handler;
        MessageSender.send(handler, what, arg1, arg2, obj);
    }

    /**
     * Runs on the looper passed to start. An exception from any message is logged and not
     * propagated.
     */
    class ViaductHandler extends Handler {

        public ViaductHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                dispatch(msg);
            } catch (Throwable ex) {
                LocationLog.error(logTag, "", ex);
            }
        }

        /**
         * Message 102 carries a fix, 103 a GPS status, 104 a city code and 105 a route-match
         * point.
         */
        public void dispatch(Message msg) {
            switch (msg.what) {
                case 102: {
                    Location value = (Location) msg.obj;
                    onLocation(value);
                    break;
                }
                case 103: {
                    android.location.GpsStatus value = (android.location.GpsStatus) msg.obj;
                    onGpsStatus(value);
                    break;
                }
                case 104: {
                    cityCode = (String) msg.obj;
                    break;
                }
                case 105: {
                    ViaductMatchLocation viaMatchLoc = (ViaductMatchLocation) msg.obj;
                    if (viaMatchLoc == null) {
                        LocationLog.debug(logTag, "viaMatchLoc is null");
                        return;
                    }
                    LocationLog.debug(logTag, "matchloc update : " + viaMatchLoc.toString());
                    //将 viaMatchLoc放进集合中，用于传到服务端
                    if (matchLocs.size() > 3) {
                        matchLocs.remove(0);
                    }
                    matchLocs.add(viaMatchLoc);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Stores the code before logging its label. 0 and 1 are the on/under results, -1 means the
     * result could not be decided, and other negatives are failure stages.
     */
    private void setStatus(int code) {
        elevatedCode = code;

        String diag;
        switch (code) {
            case -7:
                diag = "--";
                break;
            case -6:
                diag = "gps未回调";
                break;
            case -5:
                diag = "间隔较大";
                break;
            case -4:
                diag = "StatusError";
                break;
            case -3:
                diag = "请求错误";
                break;
            case -2:
                diag = "网络错误";
                break;
            case -1:
                diag = "无法判断";
                break;
            case 0:
                diag = "高架上";
                break;
            case 1:
                diag = "高架下";
                break;
            default:
                diag = "" + code;
                break;
        }

        LocationLog.debug(logTag, "viaduct evaluate result:" + diag);
    }

    /**
     * Walks the satellites up to the reported maximum, counting all of them and keeping those used
     * in the fix. It returns null when none were seen, none were used, or an exception occurred.
     */
    private GpsStatusInfo buildStatusInfo(GpsStatus gpsStatus, long timeOfStatus) {
        GpsStatusInfo info = null;
        if (gpsStatus == null){
            return info;
        }

        try {
            int gpsStatusMax = gpsStatus.getMaxSatellites();

            Iterator<GpsSatellite> satelliteItr = gpsStatus.getSatellites().iterator();
            if (satelliteItr == null) {
                LocationLog.warn(logTag, "satelliteItr is null");
                return info;
            }
            int gpsStatusCount = 0;
            int gpsStatusUse = 0;
            ArrayList<GpsSatellite> mGpsSatellites = new ArrayList<GpsSatellite>();
            while (satelliteItr.hasNext() && gpsStatusCount <= gpsStatusMax) {
                GpsSatellite satellite = satelliteItr.next();
                gpsStatusCount++;
                if (satellite.usedInFix()) {
                    gpsStatusUse++;
                    mGpsSatellites.add(satellite);
                }
            }
            if (gpsStatusCount == 0
                    || gpsStatusUse == 0
                    || mGpsSatellites.isEmpty()) {
                LocationLog.warn(logTag, "mGpsSatellites is empty");
                return info;
            }
            info = new GpsStatusInfo(mGpsSatellites, gpsStatusCount, gpsStatusUse, gpsStatusMax, timeOfStatus);
        } catch (Throwable ex) {
            LocationLog.error(logTag, "", ex);
        }
        return info;
    }

}
