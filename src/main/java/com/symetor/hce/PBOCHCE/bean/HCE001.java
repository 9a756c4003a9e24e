package com.symetor.hce.PBOCHCE.bean;

/**
 * 更新密钥(HCE001)请求的数据：卡号、卡序列号、55域、交易计数、二磁道
 */
public class HCE001 {
    /**
     * DebitModel sends every field except tag57 to request.updateKey, unchanged.
     */
    private String cardNO;
    private String cardSN;
    private String field55;
    private String cccc;
    private String tag57;

    public String getCardNO() {
        return cardNO;
    }

    public void setCardNO(String cardNO) {
        this.cardNO = cardNO;
    }

    public String getCardSN() {
        return cardSN;
    }

    public void setCardSN(String cardSN) {
        this.cardSN = cardSN;
    }

    public String getField55() {
        return field55;
    }

    public void setField55(String field55) {
        this.field55 = field55;
    }

    public String getCccc() {
        return cccc;
    }

    public void setCccc(String cccc) {
        this.cccc = cccc;
    }

    public String getTag57() {
        return tag57;
    }

    public void setTag57(String tag57) {
        this.tag57 = tag57;
    }
}
