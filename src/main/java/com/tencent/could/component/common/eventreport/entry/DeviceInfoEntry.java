package com.tencent.could.component.common.eventreport.entry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报中的设备信息
 */
public class DeviceInfoEntry {

    private String sdkVersion = "";
    private String deviceModel = "";
    private String osVersion = "";
    private String packageName = "";
    private String deviceToken = "";

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * Fields start as empty strings, so every key appears even if its setter was never called. A
     * setter given null drops that key, because JSONObject.put with a null value removes the
     * mapping.
     */
    public String toJsonString() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("sdkVersion", sdkVersion);
        json.put("deviceModel", deviceModel);
        json.put("osVersion", osVersion);
        json.put("packageName", packageName);
        json.put("deviceToken", deviceToken);
        return json.toString();
    }
}
