/*
 * Mutable holder of one person's name, ID number, phone, and verification state, reply and flag,
 * all as public strings with setters only; nothing is checked, and unset fields stay null.
 */
package com.qualavel.loveyinchuan.ycgov.my.model;

public class AuthenticationPerson {
    public String realName;
    public String IDCard;
    public String authState;
    /**
     * 审核回复信息
     */
    public String authReply;
    public String authFlag;
    public String phone;

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public void setAuthReply(String authReply) {
        this.authReply = authReply;
    }

    public void setAuthFlag(String authFlag) {
        this.authFlag = authFlag;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
