package com.symetor.hce.card;

/**
 * 卡片详情：设备卡号、实体卡号、有效期、账户状态、发卡行
 */
public class MobileCardDetail {
    private String dpan;
    private String fpan;
    private String validDate;
    private String cardStatus;
    private String bankName;

    public String getDpan() {
        return dpan;
    }

    public void setDpan(String dpan) {
        this.dpan = dpan;
    }

    public String getFpan() {
        return fpan;
    }

    public void setFpan(String fpan) {
        this.fpan = fpan;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
