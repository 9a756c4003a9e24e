package com.tencent.could.component.common.eventreport.entry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一条错误上报
 */
public class ErrorInfo {

    private String action;
    private String stack;
    private String token;
    private String deviceInfo;
    private String business;
    private String version;
    private String origin;

    public void setAction(String action) {
        this.action = action;
    }

    public void setStack(String stack) {
        this.stack = stack;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * Fields start as null, and JSONObject.put with a null value removes the key. Unset fields are
     * therefore absent from the JSON rather than present as empty strings.
     */
    public String toJsonString() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("action", action);
        json.put("stack", stack);
        json.put("token", token);
        json.put("deviceInfo", deviceInfo);
        json.put("business", business);
        json.put("version", version);
        json.put("origin", origin);
        return json.toString();
    }
}
