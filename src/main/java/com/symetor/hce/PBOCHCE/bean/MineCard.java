package com.symetor.hce.PBOCHCE.bean;

/**
 * TSM上的账户信息：实体卡号FPAN、设备卡号DPAN、有效期、状态（01 正常）
 */
public class MineCard {
    /**
     * dPan is the device card number that keys the local card rows.
     */
    private String dPan;
    private String fPan;
    private String validDate;
    /**
     * Compared as text. Only 01 means normal, so null or any other value does not.
     */
    private String cardStatus;

    public String getdPan() {
        return dPan;
    }

    public void setdPan(String dPan) {
        this.dPan = dPan;
    }

    public String getfPan() {
        return fPan;
    }

    public void setfPan(String fPan) {
        this.fPan = fPan;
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
}
