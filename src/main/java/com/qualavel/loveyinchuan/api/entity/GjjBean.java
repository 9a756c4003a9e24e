package com.qualavel.loveyinchuan.api.entity;

/**
 * 公积金实名认证的页面参数
 */
public class GjjBean {
    /**
     * Names follow the page's JSON keys; renaming a field breaks parsing.
     */
    private String ywlsh;
    private String token;
    private String userToken;

    public String getYwlsh() {
        return ywlsh;
    }

    public String getToken() {
        return token;
    }

    public String getUserToken() {
        return userToken;
    }
}
