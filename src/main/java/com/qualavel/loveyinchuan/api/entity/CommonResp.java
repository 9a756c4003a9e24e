/*
 * Holds a status code, a message and an integer payload. data is a boxed Integer, so it can be
 * null, as in the sample above.
 */
package com.qualavel.loveyinchuan.api.entity;

public class CommonResp {
    /**
     * code : 200
     * msg : success
     * data : null
     */

    private int code;
    private String msg;
    private Integer data;

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    /**
     * Takes an Integer but stores it into an int, so passing null throws NullPointerException
     * here.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
