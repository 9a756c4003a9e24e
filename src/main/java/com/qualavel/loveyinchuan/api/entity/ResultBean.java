/*
 * Holds one certifyId string, with a setter that stores it and a getter that returns it.
 */
package com.qualavel.loveyinchuan.api.entity;

public class ResultBean {
    String certifyId;

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public String getCertifyId() {
        return certifyId;
    }
}
