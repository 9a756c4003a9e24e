/*
 * Collects the route ids and positions seen while navigating and asks a toll service for the fees
 * along that path. updateAttachedLocation takes matched positions and keeps the first and latest
 * valid point plus the ordered route ids. requestFee packs these through RouteSerializerApi and
 * posts them asynchronously, and parseTollResponse turns the JSON reply into a TollStationInfo for
 * the callback. reset clears all three fields back to their empty state.
 */
package com.tencent.map.navi.car;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.data.TollStationInfo;
import com.tencent.map.navi.data.TollStationItem;
import com.tencent.map.navi.search.core.RouteSerializerApi;
import com.tencent.map.net.NetRequestFactory;
import com.tencent.map.net.SimpleNetCallback;
import com.tencent.map.search.NavUrls;
import com.tencent.map.tools.net.NetResponse;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TollFeeManager {

    /**
     * Route ids in the order they were entered, with consecutive repeats collapsed; a route that
     * is left and later re-entered appears again.
     */
    LinkedList<String> routeIds = new LinkedList<String>();
    /**
     * The first valid point since construction or the last reset; endPoint holds the most recent
     * one.
     */
    NavAttachedPoint startPoint;
    NavAttachedPoint endPoint;

    public void reset() {
        Log.d("TollStationFeeManager", "TollStationFeeManager reset");
        routeIds.clear();
        startPoint = null;
        endPoint = null;
    }

    /**
     * Null, invalid or unmatched points are ignored entirely. A valid point updates the start and
     * end even when its routeID is empty. Example: ids A, A, B, A give routeIds [A, B, A].
     */
    public void updateAttachedLocation(NavAttachedPoint attachedPoint) {
        if (attachedPoint == null || !attachedPoint.isValidAttach || attachedPoint.attached == null) return;
        Log.d("TollStationFeeManager", "TollStationFeeManager updateAttachedLocation valid");
        if (startPoint == null) {
            startPoint = attachedPoint;
        }
        endPoint = attachedPoint;
        String routeID = attachedPoint.routeID;
        if (TextUtils.isEmpty(routeID)) {
            return;
        }
        if (routeIds.isEmpty()) {
            routeIds.addLast(routeID);
        } else {
            String last = routeIds.getLast();
            if (!last.equals(routeID)) {
                routeIds.addLast(routeID);
            }
        }

    }

    /**
     * Does nothing, and never calls the callback, until a start, an end and at least one route id
     * have been recorded. The braces string is built only for the log line.
     */
    public void requestFee(final TollFeeCallback callback) {
        if (startPoint != null && !routeIds.isEmpty() && endPoint != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("{");
            for (String s : routeIds) {
                sb.append(s);
                sb.append(",");
            }
            sb.append("}");
            Log.d("TollStationFeeManager", "TollStationFeeManager requestFee: "
                    + sb.toString() + startPoint.attached.latitude + "," + startPoint.attached.longitude + " "
                    + endPoint.attached.latitude + "," + endPoint.attached.longitude + " "
                    + "deviceId=" + TencentNavi.getDeviceId(TencentNavi.applicationContext));
            ArrayList<String> ids = new ArrayList<>(routeIds);
            byte[] bytes = new RouteSerializerApi().packTollStationsReq(
                    ids,
                    startPoint.attached.latitude, startPoint.attached.longitude,
                    endPoint.attached.latitude, endPoint.attached.longitude,
                    TencentNavi.getDeviceId(TencentNavi.applicationContext),
                    TencentNavi.getNavKey());
            Log.d("TollStationFeeManager", "TollStationFeeManager requestFee bytes: " + bytes.length);
            // Up to three retries are set on the request. Only a successful reply reaches the
            // callback; errors and cancels are logged and the callback is not called.
            NetRequestFactory.post(NavUrls.etcTollUrl, bytes, new SimpleNetCallback() {

                @Override
                public void onSuccess(NetResponse result) {
                    // Success is routed through handleResponse, which takes the response's
                    // toString() as the JSON body and parses it only when that text is non-empty.
                    handleResponse((NetResponse) result);
                }

                @Override
                public void handleResponse(NetResponse netResponse) {
                    super.handleResponse(netResponse);
                    Log.d("TollStationFeeManager", "TollStationFeeManager requestFee onResult: " + netResponse.toString());
                    if (!TextUtils.isEmpty(netResponse.toString())) {
                        parseTollResponse(netResponse.toString(), callback);
                    }

                }

                @Override
                public void onError(Exception e) {
                    super.onError(e);
                    Log.d("TollStationFeeManager", "TollStationFeeManager requestFee onException: " + e.toString());
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    Log.d("TollStationFeeManager", "TollStationFeeManager requestFee onCancel: ");
                }
            }).setMaxRetry(3).build().executeAsync();
        }
    }

    /**
     * A null callback means nothing is parsed. A reply counts as success only with status 0, a
     * result object and a non-empty tollSegs array. Because optInt yields 0 for a missing key, a
     * reply without a status passes that test. Any other shape ends in onError with a
     * RuntimeException.
     */
    void parseTollResponse(String json, TollFeeCallback callback) {
        if (callback == null) return;
        try {
            JSONObject root = new JSONObject(json);
            if (root.optInt("status") == 0) {
                JSONObject result = root.optJSONObject("result");
                if (result != null) {
                    JSONArray tollSegs = result.optJSONArray("tollSegs");
                    if (tollSegs != null && tollSegs.length() > 0) {
                        List<TollStationItem> items = new ArrayList<TollStationItem>();
                        for (int i = 0; i < tollSegs.length(); i++) {
                            // getString and getInt throw on a missing or mistyped field, so one
                            // bad segment sends the whole reply to onError with that exception
                            // instead of partial results.
                            JSONObject item = tollSegs.getJSONObject(i);
                            if (item != null) {
                                TollStationItem tollStationItem = new TollStationItem(
                                        item.getString("enTollStationName"),
                                        item.getString("exTollStationName"),
                                        item.getInt("payFee")
                                );
                                items.add(tollStationItem);
                            }
                        }
                        callback.onSuccess(new TollStationInfo(items));
                        return;
                    }
                }
            }
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        callback.onError(new RuntimeException("TollStationInfo parseError"));
    }

    /**
     * Passed to requestFee; it receives either the parsed stations or the failure from
     * parseTollResponse.
     */
    interface TollFeeCallback {
        void onSuccess(TollStationInfo tollStationInfo);

        void onError(Exception e);
    }

}
