/*
 * Collects navigation context for feedback reports in static state and uploads one stored report.
 * Setters and record methods fill shared static fields: location points kept near 100, up to 50
 * GPS points per route, and the three latest routes. An instance uploads through chained
 * callbacks. uploadPendingReport reads the pending key, CosTokenModel returns a token, CosUploader
 * sends the file, and FeedbackSubmitter submits the key. On success the stored report is cleared
 * and the UploadCallback is told; with no stored file path the chain starts at submission.
 */
package com.tencent.map.navi.feedback.screen.percentor;

import android.content.Context;
import android.util.Log;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.navi.car.CarRouteSearchOptions;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.feedback.screen.listener.UploadCallback;
import com.tencent.map.navi.feedback.screen.model.FeedbackModels;
import com.tencent.map.navi.feedback.screen.model.TokenResponse;
import com.tencent.map.navi.feedback.screen.net.CosTokenModel;
import com.tencent.map.navi.feedback.screen.net.CosUploader;
import com.tencent.map.navi.feedback.screen.net.FeedbackSubmitter;
import com.tencent.map.navi.feedback.screen.util.FeedbackStorage;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.util.MapUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class UploadPercentor {

    private UploadCallback callback;
    /**
     * Static, so each new instance replaces the context that every instance and its callbacks use.
     */
    private static Context mContext;
    /**
     * Key of the report in flight. The callbacks read it only when they fire, so a second
     * uploadPendingReport call before the chain ends changes which key is submitted and cleared.
     */
    private String mKey;

    private FeedbackSubmitter retryScheduler;
    private CosTokenModel fileUploader;
    private CosUploader reportSender;
    /**
     * Read by the token callback when the token arrives, not when the token is requested.
     */
    private File uploadFile;

    public static NaviPoi from;
    public static NaviPoi to;
    public static String routeCondition;
    private static String adCode;
    private static String userId;
    private static String orderId;
    private static String apiKey;
    public static String sdkVersion = "5.4.5.0";
    public static boolean voiceHidden;
    /**
     * Shared by all callers. CopyOnWriteArrayList lets readers iterate a snapshot while the record
     * methods change the list.
     */
    public static CopyOnWriteArrayList<FeedbackModels.FeedbackPoint> locationHistory = new CopyOnWriteArrayList<FeedbackModels.FeedbackPoint>();
    /**
     * Newest route at index 0, at most three entries.
     */
    public static CopyOnWriteArrayList<FeedbackModels.FeedbackRoute> routeHistory = new CopyOnWriteArrayList<FeedbackModels.FeedbackRoute>();
    public static Route currentRoute;

    public UploadPercentor(Context context,UploadCallback callback) {
        mContext = context;
        this.callback = callback;
        fileUploader = new CosTokenModel(new CosTokenModel.TokenCallback() {
            @Override
            public void onTokenResult(TokenResponse tokenInfo) {
                // reportSender is assigned after this callback is created, so the check covers a
                // token delivered before that assignment.
                if (reportSender != null) {
                    TreeMap<String, String> params = new TreeMap<>();
                    params.put("Authorization", tokenInfo.detail.token);
                    // Content-Length is the file size in bytes, read when the token arrives.
                    params.put("Content-Length", "" + uploadFile.length());

                    Log.d("SignHepler", uploadFile + "  " + uploadFile.length() + " 请求服务器");
                    reportSender.upload(uploadFile, tokenInfo.detail.url, params);
                }
            }
        });
        reportSender = new CosUploader(new CosUploader.UploadListener() {
            @Override
            public void onUploadSuccess() {
                // The report itself is submitted, under the same key, only after the file upload
                // succeeds.
                retryScheduler.submit(mKey);
            }

            @Override
            public void onUploadFailure() {
                // This failure is only logged; the UploadCallback is not notified on this path.
                TLog.e("UploadPercentor", 1, "report onUploadErr!!" + uploadFile);
            }
        });
        retryScheduler = new FeedbackSubmitter(mContext, new FeedbackSubmitter.FeedbackListener() {
            @Override
            public void onFeedbackSucceeded() {
                // The stored report is removed only after submission succeeds, so a failed run
                // leaves it pending for the next uploadPendingReport call.
                FeedbackStorage.clearReport(mContext, mKey);
                if (null != callback) {
                    callback.onUploadSucceeded();
                }
            }

            @Override
            public void onFeedbackFailed(String errMsg) {
                if (null != callback) {
                    callback.onUploadFailed();
                }
            }
        });
    }

    public void uploadPendingReport() {
        // A null or empty key means nothing is pending, and the call does nothing.
        mKey = FeedbackStorage.getPendingKey(mContext);
        if (mKey == null || mKey.equals("")){
            return;
        }

        String path = FeedbackStorage.getReportFilePath(mContext, mKey);
        if (path == null || path.equals("")){
            // no file to upload, submit the report directly
            retryScheduler.submit(mKey);
            return;
        }

        uploadFile = new File(path);
        // Starts the chain; the file is sent only once a token reaches the callback in the
        // constructor.
        fileUploader.requestToken(uploadFile, "1", mContext);
    }

    public static void setVoiceVisible(boolean visible) {
        // Stored inverted, so the default false of voiceHidden means the voice is visible.
        UploadPercentor.voiceHidden = !visible;
    }

    public static boolean isVoiceVisible() {
        return !voiceHidden;
    }

    public static void setFrom(NaviPoi from) {
        UploadPercentor.from = from;
    }

    public static void setTo(NaviPoi to) {
        UploadPercentor.to = to;
    }

    public static void setUserId(String userId) {
        UploadPercentor.userId = userId;
    }

    public static void setOrderId(String orderId) {
        UploadPercentor.orderId = orderId;
    }

    public static void setAdCode(String adCode) {
        UploadPercentor.adCode = adCode;
    }

    /**
     * Produces, for example, "cond=0&nohighway=1&notoll=0&traffic=1". With null options the
     * previous value is kept.
     */
    public static void setRouteOptions(CarRouteSearchOptions options) {
        int nohighway, notoll, traffic;
        if (options != null) {
            routeCondition = "cond=0&nohighway=";
            nohighway = (options.isAvoidHighwayEnabled()) ? 1 : 0;
            notoll = (options.isAvoidTollEnabled()) ? 1 : 0;
            traffic = (options.isAvoidCongestionEnabled()) ? 1 : 0;
            routeCondition = routeCondition + nohighway + "&notoll=" + notoll + "&traffic=" + traffic;
        }
        UploadPercentor.routeCondition = routeCondition;
    }

    public static void setApiKey(String apiKey) {
        UploadPercentor.apiKey = apiKey;
    }

    /**
     * Appends a point stamped with the current time in whole seconds. It is tagged with the
     * current route id, or "-1" before any route is set.
     */
    public static void recordAttachedLocation(AttachedLocation point) {
        FeedbackModels.FeedbackPoint temp = new FeedbackModels.FeedbackPoint();
        temp.timestamp = System.currentTimeMillis() / 1000;
        temp.distance = point.getAttachedLatitude();
        temp.duration = point.getAttachedLongitude();
        temp.lat = point.getLatitude();
        temp.lng = point.getLongitude();
        temp.altitude = point.getDirection();
        temp.speed = point.getRoadDirection();
        temp.accuracy = point.getVelocity();
        temp.status = point.getAttachedIndex();
        temp.bearing = point.getAccuracy();
        Route route = UploadPercentor.currentRoute;
        if (route != null) {
            temp.routeId = route.getRouteId();
        } else {
            temp.routeId = "-1";
        }

        // Any exception while trimming or adding is swallowed, so that point is dropped without
        // notice.
        try {
            // once full, drop the oldest point only if the history spans more than 160 units
            if (locationHistory.size() >= 100) {
                FeedbackModels.FeedbackPoint start = locationHistory.get(0);
                FeedbackModels.FeedbackPoint end = locationHistory.get(UploadPercentor.locationHistory.size() - 1);
                if (start != null && end != null) {
                    double distance = MapUtil.distanceBetween(start.lat, start.lng, end.lat, end.lng);
                    // While the first and last points stay within 160 of each other nothing is
                    // removed, so the list can grow past 100 entries.
                    if (distance > 160) {
                        locationHistory.remove(0);
                    }
                }
            }
            locationHistory.add(temp);
        } catch (Exception e) {
        }
    }

    /**
     * Appends to the given list and drops the oldest entry once it holds 50, so a route keeps only
     * its last 50 GPS points; a null list is ignored.
     */
    private static void recordGpsPoint(CopyOnWriteArrayList<FeedbackModels.FeedbackPoint> list, GpsLocation point) {
        if (list == null) {
            return;
        }
        FeedbackModels.FeedbackPoint temp = new FeedbackModels.FeedbackPoint();
        temp.lat = point.getLatitude();
        temp.lng = point.getLongitude();
        temp.altitude = point.getDirection();
        temp.accuracy = point.getVelocity();
        Route route = UploadPercentor.currentRoute;
        if (route != null) {
            temp.routeId = route.getRouteId();
        } else {
            temp.routeId = "-1";
        }
        try {
            if (list.size() >= 50) {
                list.remove(0);
            }
            list.add(temp);
        } catch (Exception e) {
        }
    }

    /**
     * Builds a route record and puts it at the front of routeHistory. Once three records are held,
     * the last (oldest) one is dropped first.
     */
    private static void recordRoute(Route route, List<GpsLocation> points) {
        FeedbackModels.FeedbackRoute record = new FeedbackModels.FeedbackRoute();
        // route_id and the coordinate strings are set only when both ends exist; routeName holds
        // the start as "lat,lng" and routeSource the end.
        if (route.to != null && route.from != null) {
            LatLng startPoint = MapUtil.toLatLng(route.from.point);
            LatLng endPoint = MapUtil.toLatLng(route.to.point);
            if (startPoint != null && endPoint != null) {
                record.routeName = startPoint.latitude + "," + startPoint.longitude;
                record.routeSource = endPoint.latitude + "," + endPoint.longitude;
            }
            record.route_id = route.getRouteId();
        }
        record.points = new CopyOnWriteArrayList<FeedbackModels.FeedbackPoint>();
        if (points != null) {
            for (GpsLocation gps : points) {
                recordGpsPoint(record.points, gps);
            }
        }
        try {
            // buildPolyline runs inside the try, so a failure there leaves routeHistory unchanged.
            record.routeType = buildPolyline(route);
            if (routeHistory.size() >= 3) {
                routeHistory.remove(routeHistory.size() - 1);
            }
            routeHistory.add(0, record);
        } catch (Exception e) {
        }
    }

    // first point as "lat,lng", then each following point as the delta to its predecessor in 1e-6 degrees
    public static String buildPolyline(Route route) {
        // A route with fewer than two points yields an empty string.
        ArrayList<LatLng> points = route.points;

        int squareScale = 1000000;
        StringBuilder linePoints = new StringBuilder();
        if (points != null && points.size() >= 2) {
            LatLng start = points.get(0);
            linePoints.append(start.latitude).append(",").append(start.longitude);
            for (int i = 1; i < points.size(); i++) {
                LatLng next = points.get(i);
                // Each delta is previous minus current, cut toward zero by the int cast. Moving
                // from latitude 39.900000 to 39.900010 gives about -10, so northward and eastward
                // steps come out negative.
                int latOffset = (int) ((start.latitude - next.latitude) * squareScale);
                int lngOffset = (int) ((start.longitude - next.longitude) * squareScale);
                linePoints.append(",").append(latOffset).append(",").append(lngOffset);
                // Deltas chain from point to point, not from the first point.
                start = next;
            }
        }
        Log.d("polyline", linePoints.toString());
        return linePoints.toString();
    }

    /**
     * A null route is ignored and currentRoute stays as it was. Otherwise the route id is stamped
     * on later points and the route is added to routeHistory.
     */
    public static void setCurrentRoute(final Route route, List<GpsLocation> points) {
        if (route == null) {
            return;
        }
        UploadPercentor.currentRoute = route;
        recordRoute(route, points);
    }

    /**
     * Clears per-trip state only; adCode, userId, apiKey and voice visibility are kept.
     */
    public static void reset() {
        UploadPercentor.from = null;
        UploadPercentor.to = null;
        UploadPercentor.routeCondition = null;
        UploadPercentor.orderId = null;
        UploadPercentor.locationHistory.clear();
        UploadPercentor.routeHistory.clear();
        UploadPercentor.currentRoute = null;
    }
}
