/*
 * Holds one enterprise authentication record as ten public String fields, each with a setter that
 * stores its argument unchanged, with no checks, so null and empty text are kept as given. No
 * getters are declared, so values are read straight from the fields. Because the fields are
 * public, callers can also write them without going through the setters.
 */
package com.qualavel.loveyinchuan.matters.model;

public class AuthenticationEnt {
      /**
         * 企业名称
         */
	public String entName;
	
	
	/**
	 * 统一社会信用代码
	 */
	public String uniqueCode;
	
	
	/**
	 * 地址
	 */
	public String address;
	
	
	/**
	 * 法定代表人姓名
	 */
	public String legalName;
	
	/**
	 * 法定代表人身份证
	 */
	public String legalIDCard;
	
	/**
	 * 法定代表人电话
	 */
	public String legalPhone;
	
	
	/**
	 * 绑定的手机号码
	 */
	public String bindPhone;
	
	/**
	 * 企业认证状态
	 */
	public String authState;
	
	
	/**
	 * 理由
	 */
	public String authReply;

	/**
	 * Stands apart from authState and authReply, and nothing in this class derives any one of them
	 * from another.
	 */
	public String authFlag;

    public void setEntName(String entName){
        this.entName = entName;
    }

    public void setUniqueCode(String uniqueCode){
        this.uniqueCode = uniqueCode;
    }

    public void setAddress(String address){
        this.address = address;
    }

    public void setLegalName(String legalName){
        this.legalName = legalName;
    }

    public void setLegalIDCard(String legalIDCard){
        this.legalIDCard = legalIDCard;
    }

    public void setLegalPhone(String legalPhone){
        this.legalPhone = legalPhone;
    }

    public void setBindPhone(String bindPhone){
        this.bindPhone = bindPhone;
    }

    public void setAuthState(String authState){
        this.authState = authState;
    }

    public void setAuthReply(String authReply){
        this.authReply = authReply;
    }

    public void setAuthFlag(String authFlag){
        this.authFlag = authFlag;
    }
}
