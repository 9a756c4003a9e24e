package com.qualavel.loveyinchuan.home.model;

import java.util.ArrayList;

/**
 * 首页轮播图接口的返回：code 为 0 表示成功
 */
public class BannerResult {
    private int code;
    private String msg;
    /**
     * Filled through the setters; data stays null when the response has no data. Check code before
     * reading it.
     */
    private ArrayList<BannerListInfo> data;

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

    public ArrayList<BannerListInfo> getData() {
        return data;
    }

    public void setData(ArrayList<BannerListInfo> data) {
        this.data = data;
    }
}
