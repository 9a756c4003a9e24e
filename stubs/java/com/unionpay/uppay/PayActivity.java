// Stand-in for the UnionPay payment plugin's screen (a payment service): no bank is reachable, so every order answers unpaid (Pay_result "fail").
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("Pay_result", "fail");
        setResult(RESULT_OK, result);
        finish();
    }
}
