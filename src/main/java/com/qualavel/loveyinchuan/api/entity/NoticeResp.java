package com.qualavel.loveyinchuan.api.entity;

/**
 * 未读消息数量
 */
public class NoticeResp {
    private int code;
    private String msg;
    /**
     * Integer, so a missing count prints as null rather than 0. There are no getters; only
     * toString reads the fields.
     */
    private Integer data;

    @Override
    public String toString() {
        return "NoticeResp{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
