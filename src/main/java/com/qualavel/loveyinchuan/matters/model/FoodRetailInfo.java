/*
 * Holds one record as sixteen public fields, fifteen Strings and one boolean, with a getter and
 * setter pair for each that reads or assigns the field directly. Every value, including the dates,
 * is kept as plain text, so no parsing, range check or format rule applies when a value is set.
 * Because the fields are public, the accessors can be bypassed entirely.
 */
package com.qualavel.loveyinchuan.matters.model;

public class FoodRetailInfo {


    /**
     * Held as a String, so any text is accepted and comparing two dates compares strings unless
     * the caller parses them first.
     */
    public String updateDate;
    public String cyrys;
    public String id;
    public String jycsmj;
    public String idCard;
    /**
     * A primitive boolean, so it reads false until set, unlike the String fields, which start as
     * null.
     */
    public boolean isNewRecord;
    public String ztyt;
    public String jycs;
    public String jyzmc;
    public String ckdz;
    public String jyqx;
    public String jyxm;
    public String lxdh;
    public String fzrxm;
    public String remarks;
    public String createDate;

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getJyqx() {
        return jyqx;
    }

    public void setJyqx(String jyqx) {
        this.jyqx = jyqx;
    }

    public String getFzrxm() {
        return fzrxm;
    }

    public void setFzrxm(String fzrxm) {
        this.fzrxm = fzrxm;
    }

    public String getJycsmj() {
        return jycsmj;
    }

    public void setJycsmj(String jycsmj) {
        this.jycsmj = jycsmj;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * The doubled Is follows the JavaBeans rule for a boolean getter on a field already named
     * isNewRecord; together with setIsNewRecord it exposes a property named isNewRecord.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getZtyt() {
        return ztyt;
    }

    public void setZtyt(String ztyt) {
        this.ztyt = ztyt;
    }

    public String getJycs() {
        return jycs;
    }

    public void setJycs(String jycs) {
        this.jycs = jycs;
    }

    public String getJyzmc() {
        return jyzmc;
    }

    public void setJyzmc(String jyzmc) {
        this.jyzmc = jyzmc;
    }

    public String getCkdz() {
        return ckdz;
    }

    public void setCkdz(String ckdz) {
        this.ckdz = ckdz;
    }

    public String getJyxm() {
        return jyxm;
    }

    public void setJyxm(String jyxm) {
        this.jyxm = jyxm;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCyrys() {
        return cyrys;
    }

    public void setCyrys(String cyrys) {
        this.cyrys = cyrys;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreateDate() {
        return createDate;
    }

    /**
     * Stores the text as passed; an empty or null value is kept as is, with no default date filled
     * in.
     */
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

}
