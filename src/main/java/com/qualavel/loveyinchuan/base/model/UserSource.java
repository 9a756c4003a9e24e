package com.qualavel.loveyinchuan.base.model;

/**
 * 账号来源（getUserSource）
 */
public class UserSource {

    /**
     * Every field is private, and the setters below are the only code that writes to them.
     */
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

    // fastjson 按 setter 填入私有字段
    public void setUserSrc(int userSrc) {
        this.userSrc = userSrc;
    }

    public void setChangePwdFlag(boolean changePwdFlag) {
        this.changePwdFlag = changePwdFlag;
    }

    public void setAuthState(boolean authState) {
        this.authState = authState;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }
}
