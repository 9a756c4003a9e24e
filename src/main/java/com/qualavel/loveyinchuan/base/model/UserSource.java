package com.qualavel.loveyinchuan.base.model;

/**
 * 账号来源（getUserSource）
 */
public class UserSource {

    private int userSrc;
    private boolean changePwdFlag;
    private boolean authState;
    private String identification;

    public int getUserSrc() {
        return userSrc;
    }

    public boolean isChangePwdFlag() {
        return changePwdFlag;
    }

    public boolean isAuthState() {
        return authState;
    }

    public String getIdentification() {
        return identification;
    }
}
