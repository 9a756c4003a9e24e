package com.qualavel.loveyinchuan.wxapi;

import android.app.Activity;
import android.widget.Toast;

import com.qualavel.loveyinchuan.utils.APPDevKey;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：把 H5 下单得到的参数交给微信，结果由支付回调写入 WEI_XIN_FLAG（1 未支付，0 成功，-2 取消，-3 发送失败，-4 被否决）
 */
public class WXPayUtil {
    public static int WEI_XIN_FLAG = 1;
    public static String OUT_TRADE_NO;
    // 支付后返回的页面，空则用 AppConfig.getPayBack() + 订单号
    public static String FRONT_URL;

    private final Activity context;

    public WXPayUtil(Activity context) {
        this.context = context;
    }

    /**
     * @param orderInfo 预支付参数 JSON：appid、partnerid、prepayid、package、noncestr、timestamp、sign，以及 outTradeNo、frontUrl
     */
    public void wxPay(String orderInfo) {
        JsonObject o = JsonParser.parseString(orderInfo).getAsJsonObject();
        OUT_TRADE_NO = str(o, "outTradeNo");
        FRONT_URL = str(o, "frontUrl");
        PayReq req = new PayReq();
        req.appId = o.has("appid") ? str(o, "appid") : APPDevKey.WX_APP_ID;
        req.partnerId = o.has("partnerid") ? str(o, "partnerid") : APPDevKey.MCH_ID;
        req.prepayId = str(o, "prepayid");
        req.packageValue = o.has("package") ? str(o, "package") : "Sign=WXPay";
        req.nonceStr = str(o, "noncestr");
        req.timeStamp = str(o, "timestamp");
        req.sign = str(o, "sign");
        IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId, false);
        api.registerApp(req.appId);
        if (!api.isWXAppInstalled()) {
            context.runOnUiThread(() -> Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show());
            return;
        }
        if (!api.sendReq(req)) {
            WEI_XIN_FLAG = BaseResp.ErrCode.ERR_SENT_FAILED;
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
