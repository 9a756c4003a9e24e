package com.symetor.hce.PBOCHCE.manager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.bean.MineCard;
import com.symetor.hce.PBOCHCE.xml.TSMRequest;
import com.symetor.hce.PBOCHCE.xml.XmlProcessor;
import com.symetor.hce.card.MobileCard;
import com.symetor.hce.card.MobileCardDetail;

/**
 * 卡片详情：按设备卡号向TSM查询账户（实体卡号、状态）
 */
@SuppressLint("HandlerLeak")
public class GetCardDetailImpl {
    private static final int QUERY = 1;

    /**
     * Queries the TSM by DPAN; the Handler binds to the calling thread's Looper. A parse failure
     * reaches onFailure with the exception message, which may be null.
     */
    public void getCardDetail(final MobileCard card, final CallbackAggregation.CardDetailCallback callback, final String bankRealName) {
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != QUERY) {
                    callback.onFailure("网络异常");
                    return;
                }
                try {
                    MineCard mc = new XmlProcessor().processCardInfo((String) msg.obj);
                    MobileCardDetail detail = new MobileCardDetail();
                    detail.setDpan(card.getDpan());
                    detail.setFpan(mc.getfPan());
                    // Expiry comes from the local card; FPAN and status come from the TSM reply.
                    detail.setValidDate(card.getValidTime());
                    detail.setCardStatus(mc.getCardStatus());
                    detail.setBankName(bankRealName);
                    callback.onSuccess(detail);
                } catch (Exception e) {
                    callback.onFailure(e.getMessage());
                }
            }
        };
        TSMRequest.DPAN(YunpayHBApp.mContext, handler, QUERY, card.getDpan(), card.getCardPanInstCode());
    }
}
