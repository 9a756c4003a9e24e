package com.qualavel.loveyinchuan.base;

/**
 * 无数据体的接口返回：code 为0表示成功
 */
public class BaseInfo {
    private int code;
    private String msg;
    /**
     * This flag is separate from code, and nothing here keeps the two consistent.
     */
    private boolean success;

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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
