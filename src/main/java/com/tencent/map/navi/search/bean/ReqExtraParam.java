/*
 * Plain holder of client, device and developer metadata that RouteSerializerApi passes along with
 * route, traffic and location-report requests.
 */
package com.tencent.map.navi.search.bean;

public class ReqExtraParam {

    public long ts;
    // Product identifier sent with each request
    public String p = "sdk_acme";
    public String user_id;
    /**
     * Only p and platform start with values; every other field stays null until set.
     */
    public String platform = "Android";
    public String date;
    public String device_id;
    public String machine_model;
    public String soft_ver;
    public String sys_ver;
    public String develop_id;
    public String develop_key;
    public String networkType;
    public String sdk_ver;
}
