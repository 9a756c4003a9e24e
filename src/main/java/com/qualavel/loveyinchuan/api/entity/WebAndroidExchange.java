/*
 * Passes a message string from page JavaScript, unchanged, to a new WXPayUtil bound to the stored
 * Activity.
 */
package com.qualavel.loveyinchuan.api.entity;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.qualavel.loveyinchuan.wxapi.WXPayUtil;

public class WebAndroidExchange {

    private Activity context;
    public WebAndroidExchange(Activity context) {
        this.context = context;
    }

    // Called from page JavaScript to start a WeChat payment
    @JavascriptInterface
    public void weixinPay(String message){
        // Android invokes this on a WebView background thread, not the main thread.
        new WXPayUtil(context).wxPay(message);
    }
}
