package com.symetor.hce.PBOCHCE.manager;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.db.HCE_TRANS_VRIFY_LOGModel;
import com.symetor.hce.card.MobileCardDetail;

/**
 * 交易记录：本地记下的该卡应用密文记录
 */
public class GetTradeLogImpl {

    /**
     * Runs synchronously and reads only the local log; a missing detail or DPAN fails before any
     * lookup.
     */
    public void getTradeLog(MobileCardDetail detail, CallbackAggregation.TradeLogCallBack callBack) {
        if (detail == null || detail.getDpan() == null) {
            callBack.onFailure("卡片信息为空");
            return;
        }
        callBack.onSuccess(HCE_TRANS_VRIFY_LOGModel.getByCardNo(YunpayHBApp.mContext, detail.getDpan()));
    }
}
