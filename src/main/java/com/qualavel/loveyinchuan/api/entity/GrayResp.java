package com.qualavel.loveyinchuan.api.entity;

/**
 * 灰度模式开关：code 为 0 时 data 有效
 */
public class GrayResp {
    private int code;
    private String msg;
    /**
     * boolean, so a missing data key reads as false, which means gray mode is off.
     */
    private boolean data;

    public int getCode() {
        return code;
    }

    public boolean getData() {
        return data;
    }
}
