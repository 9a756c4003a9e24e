/*
 * String-only record of a user's device binding, with a getter and setter per field. toString
 * renders it as JSON with Gson, and clone gives a shallow copy.
 */
package com.symetor.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class CCBUserData implements Cloneable,Serializable {
    String MAC_ADDRESS;
    String SEID;
    String PHONE_ID;
    String CARD_INFO;
    String BINDING_STATE;
    String USERID;
    String DEVICENAME;
    String KEY_CIPER;
    String TIMESTAMP;
    String NICKNAME;

    public String getMAC_ADDRESS() {
        return MAC_ADDRESS;
    }

    public void setMAC_ADDRESS(String MAC_ADDRESS) {
        this.MAC_ADDRESS = MAC_ADDRESS;
    }

    public String getSEID() {
        return SEID;
    }

    public void setSEID(String SEID) {
        this.SEID = SEID;
    }

    public String getPHONE_ID() {
        return PHONE_ID;
    }

    public void setPHONE_ID(String PHONE_ID) {
        this.PHONE_ID = PHONE_ID;
    }

    public String getCARD_INFO() {
        return CARD_INFO;
    }

    public void setCARD_INFO(String CARD_INFO) {
        this.CARD_INFO = CARD_INFO;
    }

    public String getBINDING_STATE() {
        return BINDING_STATE;
    }

    public void setBINDING_STATE(String BINDING_STATE) {
        this.BINDING_STATE = BINDING_STATE;
    }

    public String getUSERID() {
        return USERID;
    }

    public void setUSERID(String USERID) {
        this.USERID = USERID;
    }

    public String getDEVICENAME() {
        return DEVICENAME;
    }

    public void setDEVICENAME(String DEVICENAME) {
        this.DEVICENAME = DEVICENAME;
    }

    public String getKEY_CIPER() {
        return KEY_CIPER;
    }

    public void setKEY_CIPER(String KEY_CIPER) {
        this.KEY_CIPER = KEY_CIPER;
    }

    public String getTIMESTAMP() {
        return TIMESTAMP;
    }

    public void setTIMESTAMP(String TIMESTAMP) {
        this.TIMESTAMP = TIMESTAMP;
    }

    /**
     * Returns a fixed label. The NICKNAME field is still stored and appears in toString output,
     * since Gson reads fields, not getters.
     */
    public String getNICKNAME() {
        return "示例腕带";
    }

    public void setNICKNAME(String NICKNAME) {
        this.NICKNAME = NICKNAME;
    }

    /**
     * A new Gson instance is built on every call. Fields left null are omitted, because Gson skips
     * nulls by default.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Field-by-field copy from Object.clone that shares the same String objects, which cannot
     * change. The catch only logs, and null is then returned.
     */
    @Override
    public Object clone() {
        CCBUserData o = null;
        try {
            o = (CCBUserData) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }
}
