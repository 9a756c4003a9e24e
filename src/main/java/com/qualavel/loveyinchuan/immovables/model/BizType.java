/*
 * Pairs a business type's numeric id with its name; the order screen lists bizType and sends
 * bizTypeId when submitting.
 */
package com.qualavel.loveyinchuan.immovables.model;

public class BizType {
    public int bizTypeId;
    public String bizType;

    public int getBizTypeId() {
        return bizTypeId;
    }

    public void setBizTypeId(int bizTypeId) {
        this.bizTypeId = bizTypeId;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
}
