package com.qualavel.loveyinchuan.base;

/**
 * 接口返回的公共部分，数据体由子类的 data 给出
 */
public class BaseResp {
    /**
     * Subclasses add the data body, and every response shares code and msg.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
