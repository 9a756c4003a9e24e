/*
 * Carries one form record as public fields, most of them Strings, with one setter per field that
 * assigns its argument as given, with no checks or trimming. No getters are declared, so readers
 * take values from the fields directly. Three fields, updateDate, createDate and remarks, are
 * typed Object, so their setters accept any value and readers must check the type before casting.
 */
package com.qualavel.loveyinchuan.matters.model;

public class DrugInfo {

    public String fddbrcyzg;
    public String yscyzg;
    public String zlfzrzgzh;
    /**
     * Typed Object rather than String, so a String, a number or any other object can be stored
     * here and a reader must cast it before use.
     */
    public Object updateDate;
    public String yymj;
    public String idCard;
    public String companyName;
    public String ckdz;
    public String jyfw;
    public String ccmj;
    public String jydz;
    public String qyfzrxm;
    public String qyfzrcyzg;
    /**
     * Holds text with no generated default; it stays null until setId is called or the field is
     * written directly.
     */
    public String id;
    public String qyfzrxl;
    public String qyfzrzgzh;
    public Object createDate;
    /**
     * Stored as free text; the class does not limit it to any set of values.
     */
    public String formType;
    public String fddbrxm;
    public String fddbrxl;
    /**
     * A primitive boolean, so it reads false until set, while every String field here starts as
     * null.
     */
    public boolean isNewRecord;
    public String fddbrzgzh;
    public String yszgzh;
    public String zlfzrcyzg;
    public String phone;
    public String ysxl;
    public String ysxm;
    public String zlfzrxl;
    public String zlfzrxm;
    /**
     * Also typed Object, like the two date fields, so its content type is fixed only by whoever
     * sets it.
     */
    public Object remarks;
    public String jbr;

    public void setFddbrcyzg(String fddbrcyzg){
        this.fddbrcyzg = fddbrcyzg;
    }

    public void setYscyzg(String yscyzg){
        this.yscyzg = yscyzg;
    }

    public void setZlfzrzgzh(String zlfzrzgzh){
        this.zlfzrzgzh = zlfzrzgzh;
    }

    public void setUpdateDate(Object updateDate){
        this.updateDate = updateDate;
    }

    public void setYymj(String yymj){
        this.yymj = yymj;
    }

    public void setIdCard(String idCard){
        this.idCard = idCard;
    }

    public void setCompanyName(String companyName){
        this.companyName = companyName;
    }

    public void setCkdz(String ckdz){
        this.ckdz = ckdz;
    }

    public void setJyfw(String jyfw){
        this.jyfw = jyfw;
    }

    public void setCcmj(String ccmj){
        this.ccmj = ccmj;
    }

    public void setJydz(String jydz){
        this.jydz = jydz;
    }

    public void setQyfzrxm(String qyfzrxm){
        this.qyfzrxm = qyfzrxm;
    }

    public void setQyfzrcyzg(String qyfzrcyzg){
        this.qyfzrcyzg = qyfzrcyzg;
    }

    public void setId(String id){
        this.id = id;
    }

    public void setQyfzrxl(String qyfzrxl){
        this.qyfzrxl = qyfzrxl;
    }

    public void setQyfzrzgzh(String qyfzrzgzh){
        this.qyfzrzgzh = qyfzrzgzh;
    }

    public void setCreateDate(Object createDate){
        this.createDate = createDate;
    }

    public void setFormType(String formType){
        this.formType = formType;
    }

    public void setFddbrxm(String fddbrxm){
        this.fddbrxm = fddbrxm;
    }

    public void setFddbrxl(String fddbrxl){
        this.fddbrxl = fddbrxl;
    }

    /**
     * Under JavaBeans naming this setter defines a property called newRecord, while the field
     * itself is named isNewRecord, so code that binds by property name sees newRecord.
     */
    public void setNewRecord(boolean isNewRecord){
        this.isNewRecord = isNewRecord;
    }

    public void setFddbrzgzh(String fddbrzgzh){
        this.fddbrzgzh = fddbrzgzh;
    }

    public void setYszgzh(String yszgzh){
        this.yszgzh = yszgzh;
    }

    public void setZlfzrcyzg(String zlfzrcyzg){
        this.zlfzrcyzg = zlfzrcyzg;
    }

    public void setPhone(String phone){
        this.phone = phone;
    }

    public void setYsxl(String ysxl){
        this.ysxl = ysxl;
    }

    public void setYsxm(String ysxm){
        this.ysxm = ysxm;
    }

    public void setZlfzrxl(String zlfzrxl){
        this.zlfzrxl = zlfzrxl;
    }

    public void setZlfzrxm(String zlfzrxm){
        this.zlfzrxm = zlfzrxm;
    }

    public void setJbr(String jbr){
        this.jbr = jbr;
    }

    /**
     * Accepts any object and stores the reference as passed; nothing here converts it to text.
     */
    public void setRemarks(Object remarks){
        this.remarks = remarks;
    }

}
