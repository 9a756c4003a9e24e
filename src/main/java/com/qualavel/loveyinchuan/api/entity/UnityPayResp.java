package com.qualavel.loveyinchuan.api.entity;

/**
 * 云闪付下单：data 为交易流水号 tn
 */
public class UnityPayResp {
    private int code;
    private String msg;
    /**
     * Only data has a getter; code and msg are not exposed, so success cannot be checked from this
     * object.
     */
    private String data;

    public String getData() {
        return data;
    }
}
