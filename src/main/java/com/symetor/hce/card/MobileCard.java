package com.symetor.hce.card;

import com.symetor.hce.CallbackAggregation;

/**
 * 手机上的一张卡
 */
public interface MobileCard {

    /** 卡种类 */
    enum CardKind {
        Debit, Credit, VISA
    }

    /** 申请的支付方式 */
    enum ApplyCardType {
        HCE, QR, LIGHT
    }

    void getCardDetail(CallbackAggregation.CardDetailCallback callback, String bankRealName);

    void deleteCard(MobileCardDetail mobileCardDetail, CallbackAggregation.DeleteCardCallback callback);

    String getNickName();

    String getDpan();

    CardKind getCardKind();

    String getValidTime();

    String getCardHolderName();

    boolean setNickName(String nickName);

    String getCardCTQ();

    int getCardSTATUS();

    String getCardMACARDNO();

    String getCardAcc_Amount();

    String getCardprocessId();

    ApplyCardType getApplyCardType();

    void getTradeLog(MobileCardDetail mobileCardDetail, CallbackAggregation.TradeLogCallBack callBack);

    String getCardPanInstCode();
}
