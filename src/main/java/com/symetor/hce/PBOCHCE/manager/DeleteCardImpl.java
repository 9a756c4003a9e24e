package com.symetor.hce.PBOCHCE.manager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.bean.Response1004;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.xml.TSMRequest;
import com.symetor.hce.PBOCHCE.xml.XmlProcessor;
import com.symetor.hce.card.MobileCard;
import com.symetor.hce.card.MobileCardDetail;

/**
 * 删除卡片：通知TSM注销账户，成功后删除本地卡片、密钥与记录
 */
@SuppressLint("HandlerLeak")
public class DeleteCardImpl {
    private static final int DELETE = 1;

    /**
     * Asks the TSM to cancel the account; local card data is removed only after the TSM answers.
     * Must run on a thread with a Looper, since the Handler binds to the calling thread.
     */
    public void deleteCard(final MobileCard card, MobileCardDetail detail, final CallbackAggregation.DeleteCardCallback callback) {
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Any other message code is reported as a network failure.
                if (msg.what != DELETE) {
                    callback.onFailure("网络异常");
                    return;
                }
                try {
                    Response1004 r = new XmlProcessor().process1OO4((String) msg.obj);
                    // ECC01 is accepted alongside 0000, so both lead to local deletion.
                    if ("0000".equals(r.getStatusCode()) || "ECC01".equals(r.getStatusCode())) {
                        HCECardModel.deleteAllByCardNo(YunpayHBApp.mContext, card.getDpan());
                        callback.onSuccess();
                    } else {
                        callback.onFailure(r.getStatusInfo());
                    }
                } catch (Exception e) {
                    callback.onFailure(e.getMessage());
                }
            }
        };
        TSMRequest request = new TSMRequest();
        // Credit cards are sent as "2", every other kind as "1".
        request.setCardType(card.getCardKind() == MobileCard.CardKind.Credit ? "2" : "1");
        // detail may be null; the FPAN is then sent as null.
        String doc = request.notifyResult("00", "A0000003330101010001080001000005", detail == null ? null : detail.getFpan(),
                card.getDpan(), card.getCardprocessId(), "4", "4", YunpayHBApp.mContext);
        request.doRequestCCB(YunpayHBApp.mContext, "ICMP04", handler, doc, DELETE);
    }
}
