// Stand-in for ICBC's payment SDK (a payment service): no ICBC client is reachable, so a request makes no payment (unpaid).
package com.icbc.paysdk;

import android.app.Activity;

import com.icbc.paysdk.model.PayReq;

public class ICBCAPI {
    private static final ICBCAPI INSTANCE = new ICBCAPI();

    public static ICBCAPI getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing here, while ICBC's SDK starts the payment.
     */
    public void sendReq(Activity activity, PayReq req) {
    }
}
