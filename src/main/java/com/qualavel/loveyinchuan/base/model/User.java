package com.qualavel.loveyinchuan.base.model;

/**
 * 登录接口返回的用户
 */
public class User {

    /**
     * The name is spelled userid here, unlike userId in UserInfo.
     */
    public int userid;
    public String token;
}
