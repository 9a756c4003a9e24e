/*
 * Plain data holder of nine String fields, each public and paired with a setter that assigns its
 * argument unchanged; nothing validates or converts the values.
 */
package com.qualavel.loveyinchuan.home.model;

/**
 * Has no getters, so readers use the public fields directly; any field never set stays null.
 */
public class DriverBean {
    public String ZJCX;
    public String CFRQ;
    public String JZQX;
    public String QFRQ;
    public String YXQS;
    public String YXQZ;
    public String LJJF;
    public String ZT;
    public String SFZMHM;

    public void setZJCX(String ZJCX) {
        this.ZJCX = ZJCX;
    }

    public void setCFRQ(String CFRQ) {
        this.CFRQ = CFRQ;
    }

    public void setQFRQ(String QFRQ) {
        this.QFRQ = QFRQ;
    }

    public void setZT(String ZT) {
        this.ZT = ZT;
    }

    public void setLJJF(String LJJF) {
        this.LJJF = LJJF;
    }

    public void setYXQZ(String YXQZ) {
        this.YXQZ = YXQZ;
    }

    public void setYXQS(String YXQS) {
        this.YXQS = YXQS;
    }

    public void setJZQX(String JZQX) {
        this.JZQX = JZQX;
    }

    public void setSFZMHM(String SFZMHM) {
        this.SFZMHM = SFZMHM;
    }
}
