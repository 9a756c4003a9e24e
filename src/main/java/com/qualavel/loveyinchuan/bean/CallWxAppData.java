package com.qualavel.loveyinchuan.bean;

import com.google.gson.JsonObject;

/**
 * H5 打开微信小程序的参数：小程序原始 id、页面路径和页面参数
 */
public class CallWxAppData {
    private String userName;
    private String path;
    /**
     * params is kept as a raw JsonObject, with no fixed set of fields.
     */
    private JsonObject params;

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }

    public JsonObject getParams() {
        return params;
    }
}
