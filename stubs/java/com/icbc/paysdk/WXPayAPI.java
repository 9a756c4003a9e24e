// Stand-in for ICBC's payment SDK, WeChat Pay channel (a payment service): no WeChat is reachable, so a request makes no payment (unpaid).
package com.icbc.paysdk;

import android.app.Activity;

import com.icbc.paysdk.model.ThirdPayReq;

public class WXPayAPI {
    private static final WXPayAPI INSTANCE = new WXPayAPI();

    public static WXPayAPI getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing here, while ICBC's SDK opens WeChat Pay.
     */
    public void doWXPay(Activity activity, ThirdPayReq req) {
    }
}
