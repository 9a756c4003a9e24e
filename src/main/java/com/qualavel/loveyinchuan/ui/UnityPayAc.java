/*
 * Screen with three payment buttons routed through one click handler by view id. It builds ICBC
 * requests handed to the ICBC SDK, and for UnionPay it first fetches a trade number from the
 * server and then starts the UnionPay plugin. Outcomes that come back through onActivityResult are
 * read from a "Pay_result" extra and shown as toasts.
 */
package com.qualavel.loveyinchuan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualavel.loveyinchuan.R;
import com.qualavel.loveyinchuan.api.NetUtils;
import com.qualavel.loveyinchuan.api.entity.UnityPayResp;
import com.qualavel.loveyinchuan.base.BaseActivity;
import com.google.gson.Gson;
import com.icbc.paysdk.ICBCAPI;
import com.icbc.paysdk.WXPayAPI;
import com.icbc.paysdk.model.PayReq;
import com.icbc.paysdk.model.ThirdPayReq;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnityPayAc extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unity_pay_ac);
        ButterKnife.bind(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent, nothing is shown.
        if (data == null) {
            return;
        }

        String payResult = data.getExtras().getString("Pay_result");
        if (TextUtils.isEmpty(payResult)) {
            Toast.makeText(this, "Pay_result Null！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The comparison ignores case, so "SUCCESS" also counts; any value other than success,
        // fail or cancel shows no toast.
        if (payResult.equalsIgnoreCase("success")) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
        } else if (payResult.equalsIgnoreCase("fail")) {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        } else if (payResult.equalsIgnoreCase("cancel")) {
            Toast.makeText(this, "你已取消了本次订单的支付！", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Single handler for all three buttons; the binding class attaches it with debouncing.
     */
    @OnClick({R.id.icbc_pay, R.id.wx_pay, R.id.upp_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icbc_pay:
                // ICBC request with interface name ICBC_WAPB_THIRD, sent through the ICBCAPI
                // singleton.
                PayReq payReq = new PayReq();
                payReq.setInterfaceName("ICBC_WAPB_THIRD");
                payReq.setInterfaceVersion("");
                payReq.setTranData("");
                payReq.setMerSignMsg("");
                payReq.setMerCert("");
                ICBCAPI.getInstance().sendReq(this, payReq);
                break;
            case R.id.wx_pay:
                // Request for the ICBC WeChat-pay path, sent through WXPayAPI with interface
                // version 1.0.0.0.
                ThirdPayReq thirdPayReq=new ThirdPayReq();
                thirdPayReq.setInterfaceName("ICBC_WAPB_THIRD");
                thirdPayReq.setInterfaceVersion("1.0.0.0");
                thirdPayReq.setTranData("123");
                thirdPayReq.setMerSignMsg("345");
                thirdPayReq.setMerCert("2414345383");
                thirdPayReq.setClientType("23");
                WXPayAPI.getInstance().doWXPay(this, thirdPayReq);

            case R.id.upp_pay:
                // Serialized by Gson into the JSON body {"goodsId":"0"}.
                Map<String,String> parmas = new HashMap<>();
                parmas.put("goodsId", "0");
                NetUtils.getApiPayTest(this).addGoodsPayment(NetUtils.getRequestBody(new Gson().toJson(parmas)))
                        .enqueue(new Callback<UnityPayResp>() {
                            @Override
                            public void onResponse(Call<UnityPayResp> call, Response<UnityPayResp> response) {
                                // Only an HTTP 200 with a body goes on; its data field is the
                                // trade number (tn) that UnionPay needs. Other responses and
                                // network failures are only logged, and the user sees nothing.
                                if (200 == response.code()) {
                                    if (response.body() != null) {
                                        String tn = response.body().getData();
                                        //mode 00为正常生产环境
                                        String mode = "01";
                                        // Both nulls are passed straight to the plugin; its result
                                        // is handled in onActivityResult.
                                        UPPayAssistEx.startPay(UnityPayAc.this, null, null, tn, mode);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<UnityPayResp> call, Throwable t) {
                                t.printStackTrace();
                            }
                        });
                break;
            default:
        }
    }
}
