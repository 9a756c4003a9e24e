/*
 * Plain data holder for ten String values described by the field comments, each public with a
 * setter that stores its argument as given.
 */
package com.qualavel.loveyinchuan.home.model;

/**
 * Amounts, dates, the account number and the ratio all stay strings, so any arithmetic or date
 * handling must parse them first; an unset field stays null, and with no getters, callers read the
 * fields directly.
 */
public class FundBean {
    public String stdcmpnm ; // 缴存单位
    public String stdgjjrgdt ; // 入职时间
    public String stdgjjacno ; // 帐号
    public String stdgjjgrsc ; // 个人住房公积金帐户余额
    public String stdcmpyjsc ; // 单位月缴存额
    public String stdgjjgram ; // 个人缴存额
    public String stdgjjdwam ; // 单位缴存额
    public String std400sqam ; // 40%提取
    public String stdgjjacbl ; // 单位缴存比例
    public String stdgjjltdt ; // 最后发生日期

    public void setStdgjjrgdt(String stdgjjrgdt) {
        this.stdgjjrgdt = stdgjjrgdt;
    }

    public void setStdgjjacno(String stdgjjacno) {
        this.stdgjjacno = stdgjjacno;
    }

    public void setStdcmpnm(String stdcmpnm) {
        this.stdcmpnm = stdcmpnm;
    }

    public void setStdgjjgrsc(String stdgjjgrsc) {
        this.stdgjjgrsc = stdgjjgrsc;
    }

    public void setStdcmpyjsc(String stdcmpyjsc) {
        this.stdcmpyjsc = stdcmpyjsc;
    }

    public void setStdgjjgram(String stdgjjgram) {
        this.stdgjjgram = stdgjjgram;
    }

    public void setStdgjjdwam(String stdgjjdwam) {
        this.stdgjjdwam = stdgjjdwam;
    }

    public void setStd400sqam(String std400sqam) {
        this.std400sqam = std400sqam;
    }

    public void setStdgjjacbl(String stdgjjacbl) {
        this.stdgjjacbl = stdgjjacbl;
    }

    public void setStdgjjltdt(String stdgjjltdt) {
        this.stdgjjltdt = stdgjjltdt;
    }
}
