/*
 * Turns a JSON token reply into a status, a message and a nested detail carrying a token and a
 * url.
 */
package com.tencent.map.navi.feedback.screen.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenResponse {
    public int status;
    public String message;
    public TokenDetail detail;



    public static class TokenDetail {
        public String token;
        public String url;
    }


    public static TokenResponse parse(String jsonStr) throws JSONException {

        // Malformed input throws JSONException here.
        final JSONObject jsonObject = new JSONObject(jsonStr);
        TokenResponse response = new TokenResponse();
        response.status = jsonObject.optInt("status");
        response.message = jsonObject.optString("message");

        // Unlike the opt calls, getJSONObject throws JSONException when "detail" is absent or not
        // an object. For example, {"status":0,"detail":{"token":"t"}} gives status 0, message "",
        // token "t" and url "".
        JSONObject detail = jsonObject.getJSONObject("detail");
        TokenDetail tokenDetail = new TokenDetail();

        tokenDetail.token = detail.optString("token");
        tokenDetail.url = detail.optString("url");

        response.detail = tokenDetail;

        return response;
    }
}
