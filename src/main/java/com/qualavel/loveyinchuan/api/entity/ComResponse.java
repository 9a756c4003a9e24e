package com.qualavel.loveyinchuan.api.entity;

/**
 * 通用返回：code 为 200 表示成功，msg 携带结果（如 token）或错误信息
 */
public class ComResponse {
    /**
     * int, so a missing code reads as 0, which is not success.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
