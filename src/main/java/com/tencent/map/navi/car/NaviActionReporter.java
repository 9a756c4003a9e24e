/*
 * Sends one navigation-action record per call. reportNaviAction builds a JSON object with the
 * static action code and sub-action, a timestamp in whole seconds, the guidance car id as user_id,
 * and a nested route id and session id. It packs this with RouteSerializerApi together with both
 * ids and posts the bytes to NavUrls.actionUploadUrl; the callbacks only log the outcome.
 */
package com.tencent.map.navi.car;

import android.util.Log;

import com.tencent.map.navi.search.core.RouteSerializerApi;
import com.tencent.map.net.NetRequestFactory;
import com.tencent.map.net.SimpleNetCallback;
import com.tencent.map.search.NavUrls;
import com.tencent.map.tools.net.NetResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class NaviActionReporter {
    /**
     * These are static, so a change applies to reports sent from every instance.
     */
    public static int actionCode = 5;
    public static int subAction = 0;

    public void reportNaviAction(String guidanceCarId, String userId, String routeId, String sessionId) {
        JSONObject jsonObject = new JSONObject();
        // Stays empty if a JSONException is thrown, and that empty string is then logged and
        // packed.
        String json = "";
        try {
            jsonObject.put("action", actionCode);
            jsonObject.put("sub_action", subAction);
            // Milliseconds are divided by 1000 and cast to int; for example, 5999 ms becomes 5.
            jsonObject.put("timestamp", (int) (System.currentTimeMillis() / 1000));
            jsonObject.put("user_id", guidanceCarId);

            JSONObject action_param = new JSONObject();
            action_param.put("route_id", routeId);
            action_param.put("session_id", sessionId);
            jsonObject.put("action_param", action_param);
            json = jsonObject.toString();
        } catch (JSONException e) {

        }

        Log.d("navi_report", "json " + json);

        byte[] contents = new RouteSerializerApi().packNaviActionReq(json, guidanceCarId, userId);

        NetRequestFactory.post(NavUrls.actionUploadUrl, contents, new SimpleNetCallback() {
            @Override
            public void onSuccess(NetResponse object) {
                NetResponse response = (NetResponse) object;
                handleResponse(response);
            }

            @Override
            public void handleResponse(NetResponse response) {
                super.handleResponse(response);
                Log.d("navi_report", "NAVI_ACTION_REPORT_URL onResult " + response.toString());
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                Log.d("navi_report", "NAVI_ACTION_REPORT_URL onException ");
            }

            @Override
            public void onCancel() {
                super.onCancel();
                Log.d("navi_report", "NAVI_ACTION_REPORT_URL onCancel ");
            }
        }).build().execute();

        Log.d("navi_report", "reportNaviEnd " + contents.length);
    }


}
