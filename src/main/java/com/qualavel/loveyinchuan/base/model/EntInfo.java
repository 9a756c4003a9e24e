package com.qualavel.loveyinchuan.base.model;

/**
 * 企业信息（getBindEnt）
 */
public class EntInfo {

    public String entId;
    public int bindEntId;
    public String entName;
    //统一社会信用代码
    public String uniqueCode;
    public String legalName;
    public String legalPhone;
    public String legalNumber;
    public String companyAddress;
    public boolean authFlag;

    public boolean online;

    /**
     * authFlag is the only field with a getter; the other fields are read directly.
     */
    public boolean isAuthFlag() {
        return authFlag;
    }
}
