/*
 * Collects navigation fixes and uploads them as a track report about every ten seconds. Both
 * enqueueing and uploading run as messages on one background Handler: 4098 adds a fix and 4097
 * runs an upload and schedules the next. As a result, pendingLocations is only touched on that
 * thread. setSession supplies the identifiers copied into each request, start() begins the
 * periodic uploads, and stop() cancels the next scheduled one. Each upload drains the queue,
 * converts fixes to GpsLocation, attaches device and app parameters, and posts the packed bytes
 * asynchronously.
 */
package com.tencent.map.location;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.search.bean.ReqExtraParam;
import com.tencent.map.navi.search.core.RouteSerializerApi;
import com.tencent.map.net.NetRequestFactory;
import com.tencent.map.net.SimpleNetCallback;
import com.tencent.map.search.NavUrls;
import com.tencent.map.tools.net.NetResponse;
import com.tencent.map.util.DeviceInfo;
import com.tencent.map.util.NaviPrefs;
import com.tencent.map.util.NaviUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationReporter {
    private final Context context;
    /**
     * Static, so the thread is created once by the first constructor and shared. Each reporter
     * has its own handler on it, and ReportHandler is an inner class, so its messages act on the
     * reporter that created it.
     */
    private static HandlerThread reportThread = null;
    private final Handler handler;
    /**
     * Bounded to the newest 60 fixes by addLocation, and only used on the handler thread.
     */
    private final LinkedList<NavLocation> pendingLocations = new LinkedList();
    private final RouteSerializerApi serializer;
    private String userId = "";
    private String sessionId = "";
    private String sessionIdV2 = "";
    private String mainRouteId = "";
    private String currentRouteId = "";
    /**
     * Copy-on-write because setSession may replace it while buildReportReq copies it on the
     * handler thread.
     */
    private final List<String> routeIds = new CopyOnWriteArrayList();

    public LocationReporter(Context context) {
        this.context = context.getApplicationContext();
        if (reportThread == null) {
            reportThread = new HandlerThread("location-report");
            reportThread.start();
        }
        // Each reporter gets its own handler on the shared looper, so removeMessages calls affect
        // only this reporter's messages.
        handler = new LocationReporter.ReportHandler(reportThread.getLooper());

        this.serializer = new RouteSerializerApi();
    }

    public void start() {
        // Removing first keeps a repeated start() from scheduling two upload loops. The first
        // upload comes 10 seconds later.
        handler.removeMessages(4097);
        handler.sendEmptyMessageDelayed(4097, 10000L);
    }

    public void stop() {
        // Only cancels scheduled uploads. Fixes are still queued, and 4098 messages already posted
        // are still handled.
        handler.removeMessages(4097);
    }

    /**
     * Called from any thread. routeIds must not be null, because addAll throws on null.
     */
    public void setSession(String userId, String sessionId, String sessionIdV2, String mainRouteId, String currentRouteId, List<String> routeIds) {
        this.userId = userId;
        this.sessionId = sessionId;
        this.sessionIdV2 = sessionIdV2;
        this.mainRouteId = mainRouteId;
        this.currentRouteId = currentRouteId;
        this.routeIds.clear();
        this.routeIds.addAll(routeIds);
    }

    public void enqueueLocation(NavLocation location) {
        Message.obtain(handler, 4098, location).sendToTarget();
    }

    /**
     * Drops the oldest fix once the 61st arrives, so a stalled upload keeps only the latest 60.
     */
    private void addLocation(NavLocation location) {
        this.pendingLocations.addLast(location);
        if (this.pendingLocations.size() > 60) {
            this.pendingLocations.removeFirst();
        }
    }

    /**
     * Snapshot then clear. Fixes leave the queue before the request is sent, so each is included
     * in at most one report, whatever the network outcome.
     */
    private List<NavLocation> drainLocations() {
        ArrayList<NavLocation> drained = new ArrayList(this.pendingLocations);
        this.pendingLocations.clear();
        return drained;
    }

    /**
     * Runs on every tick, even with an empty queue, which sends a request with an empty location
     * list.
     */
    private void uploadReport() {
        LocationReportReq req = buildReportReq();
        ReqExtraParam params = this.buildExtraParam();
        byte[] data = this.serializer.packLocationReportReq(req, params);
  
        NetRequestFactory
                .post(NavUrls.trackUploadUrl, data, new SimpleNetCallback() {
                    public void handleResponse(NetResponse response) {
                    }
                    public void onSuccess(NetResponse result) {
                        NetResponse response = (NetResponse) result;
                        handleResponse(response);
                    }
                    public void onError(Exception e) {
                    }
                    public void onCancel() {
                    }
                }).build().executeAsync();

    }

    private LocationReportReq buildReportReq() {
        LocationReportReq req = new LocationReportReq();
        req.sessionId = this.sessionId;
        req.sessionIdV2 = this.sessionIdV2;
        req.routeId = this.mainRouteId;
        req.currentRouteId = this.currentRouteId;
        // Fresh lists so the request does not share the reporter's mutable route list.
        req.routeIds = new ArrayList();
        req.routeIds.addAll(this.routeIds);
        req.locations = new ArrayList();
        List<NavLocation> locations = this.drainLocations();

        for (NavLocation location : locations) {
            // Null fixes are skipped. Each remaining fix is copied field by field, and the phone
            // direction is narrowed to float.
            if (location != null) {
                long timestamp = location.getTimestamp();
                GpsLocation gpsLocation = new GpsLocation();
                gpsLocation.setLongitude(location.getLongitude());
                gpsLocation.setLatitude(location.getLatitude());
                gpsLocation.setTime(timestamp);
                gpsLocation.setVelocity(location.getSpeed());
                gpsLocation.setDirection(location.getBearing());
                gpsLocation.setAccuracy(location.getAccuracy());
                gpsLocation.setPhoneDirection((float)location.getPhoneDirection());
                gpsLocation.setMotion(location.getMotion());
                gpsLocation.setMainConfidence(gpsLocation.getMainConfidence());
                req.locations.add(gpsLocation);
            }
        }

        return req;
    }

    private ReqExtraParam buildExtraParam() {
        ReqExtraParam params = new ReqExtraParam();
        params.device_id = TencentNavi.getDeviceId(this.context);
        params.develop_key = NaviUtil.getApiKey(this.context);
        params.sdk_ver = "5.4.5.0";
        params.soft_ver = "5.4.5.0";
        params.machine_model = "";
        params.sys_ver = "Android" + Build.VERSION.RELEASE;
        params.networkType = DeviceInfo.getNetworkType(this.context);
        // The timestamp is in whole seconds, while date is formatted with the device's default
        // locale and time zone.
        params.ts = System.currentTimeMillis() / 1000L;
        params.user_id = this.userId;
        // Read from stored preferences under "UserId", and empty if never set.
        params.develop_id = (String) NaviPrefs.getValue(this.context, "UserId", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        params.date = sdf.format(new Date(System.currentTimeMillis()));
        return params;
    }

    private class ReportHandler extends Handler {
        public ReportHandler(Looper looper) {
            super(looper);
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 4097) {
                long start = System.currentTimeMillis();
                LocationReporter.this.uploadReport();
                long cost = System.currentTimeMillis() - start;
                // Removing first keeps a start() made during the upload from leaving two pending
                // ticks. The delay subtracts the upload time to keep a period of about 10 seconds,
                // start to start: a 300 ms upload gives a 9700 ms wait.
                LocationReporter.this.handler.removeMessages(4097);
                LocationReporter.this.handler.sendEmptyMessageDelayed(4097, 10000L - cost);
            } else if (msg.what == 4098) {
                // Appended here rather than in enqueueLocation so the queue is only modified on
                // this thread.
                LocationReporter.this.addLocation((NavLocation)msg.obj);
            }

        }
    }
}
