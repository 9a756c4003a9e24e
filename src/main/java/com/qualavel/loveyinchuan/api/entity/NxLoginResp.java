package com.qualavel.loveyinchuan.api.entity;

/**
 * 区域登录页 sendH5Message 的消息：type 为事件名，data 为 nxToken
 */
public class NxLoginResp {
    private String type;
    /**
     * data carries the nxToken for the event named in type.
     */
    private String data;

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
