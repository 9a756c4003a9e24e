package com.qualavel.loveyinchuan.news.model;

import java.util.List;

/**
 * 第三方测试新闻源的返回：code 为 200 表示成功
 */
public class TestNewsResult {
    private int code;
    private String msg;
    private List<TestNewsBean> newslist;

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

    public List<TestNewsBean> getNewslist() {
        return newslist;
    }

    public void setNewslist(List<TestNewsBean> newslist) {
        this.newslist = newslist;
    }
}
