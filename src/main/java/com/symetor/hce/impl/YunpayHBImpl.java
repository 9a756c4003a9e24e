package com.symetor.hce.impl;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.bean.ShouldUpdateDapnBean;
import com.symetor.hce.PBOCHCE.db.QR_LIGHTKeyModel;
import com.symetor.hce.PBOCHCE.trade.PBOCApp;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.PBOCHCE.xml.TSMRequest;
import com.symetor.hce.PBOCHCE.xml.XmlProcessor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * HCE模块的业务实现：批量更新卡片密钥
 */
public class YunpayHBImpl {
    public static final YunpayHBImpl mInstance = new YunpayHBImpl();
    private static final int UPDATE_KEY = 2001;

    /** 为需要更新的卡向TSM申请新密钥并保存 */
    @SuppressLint("HandlerLeak")
    public void updateKeyNew(final ShouldUpdateDapnBean bean, final CallbackAggregation.UpdateKeyCallBack callBack) {
        if (bean == null || !bean.isHaveContent()) {
            if (callBack != null) {
                callBack.onFailure("没有需要更新密钥的卡");
            }
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                try {
                    if (msg.what != UPDATE_KEY) {
                        throw new Exception("网络异常");
                    }
                    ShouldUpdateDapnBean.CCBKeys keys = new XmlProcessor().processKeysNew(YunpayHBApp.mContext, (String) msg.obj);
                    if (keys == null || !keys.isHasKey()) {
                        throw new Exception("未下发密钥");
                    }
                    Map<String, List<com.symetor.hce.PBOCHCE.bean.HCEKey>> byCard = new LinkedHashMap<>();
                    for (com.symetor.hce.PBOCHCE.bean.HCEKey k : keys.hceKeyList) {
                        if (!byCard.containsKey(k.getCardNo())) {
                            byCard.put(k.getCardNo(), new ArrayList<com.symetor.hce.PBOCHCE.bean.HCEKey>());
                        }
                        byCard.get(k.getCardNo()).add(k);
                    }
                    boolean saved = true;
                    for (Map.Entry<String, List<com.symetor.hce.PBOCHCE.bean.HCEKey>> e : byCard.entrySet()) {
                        saved &= PBOCApp.saveUpdatedKey(YunpayHBApp.mContext, e.getValue(), e.getKey());
                    }
                    if (!keys.qr_light_keys.isEmpty()) {
                        for (QR_LIGHTKeyModel m : keys.qr_light_keys) {
                            QR_LIGHTKeyModel.deleteAllKeyByCardNo(YunpayHBApp.mContext, m.CARD_NO);
                        }
                        saved &= QR_LIGHTKeyModel.insertKey(YunpayHBApp.mContext, keys.qr_light_keys);
                    }
                    MyLog.i("更新密钥保存结果：" + saved);
                    if (callBack != null) {
                        if (saved) {
                            callBack.onSuccess();
                        } else {
                            callBack.onFailure("密钥保存数据库异常");
                        }
                    }
                } catch (Exception e) {
                    if (callBack != null) {
                        callBack.onFailure(e.getMessage());
                    }
                }
            }
        };
        TSMRequest request = new TSMRequest();
        request.doRequestCCBNew(YunpayHBApp.mContext, handler, request.updateKeyNew(bean, YunpayHBApp.mContext), UPDATE_KEY);
    }
}
