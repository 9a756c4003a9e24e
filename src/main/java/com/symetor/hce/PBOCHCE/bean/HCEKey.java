package com.symetor.hce.PBOCHCE.bean;

/**
 * TSM下发的一把限次密钥(LUK)：卡号、ATC、密钥值、生成时间（分散参数）、过期时间 yyMMddHH
 */
public class HCEKey {
    private String cardNo;
    private String atc;
    private String key;
    /**
     * Kept as text and passed on as the key's dispersion parameter.
     */
    private String genTime;
    /**
     * Held as a number in yyMMddHH form, so plain numeric order compares two expiry times.
     */
    private long expireTime;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getAtc() {
        return atc;
    }

    public void setAtc(String atc) {
        this.atc = atc;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getGenTime() {
        return genTime;
    }

    public void setGenTime(String genTime) {
        this.genTime = genTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
