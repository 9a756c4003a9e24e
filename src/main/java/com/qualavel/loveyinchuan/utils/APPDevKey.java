/*
 * Holds the WeChat Pay API key, app ID and merchant ID as public string constants.
 */
package com.qualavel.loveyinchuan.utils;

public class APPDevKey {
    /**
     * APP微信支付key
     */
    //微信支付的API密钥 非小程序密钥
    public static final String API_KEY = "YOUR_API_KEY";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String MCH_ID = "YOUR_MCH_ID";
}
