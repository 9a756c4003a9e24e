/*
 * Holds one form record as 25 public fields, all Strings except the boolean isNewRecord, each with
 * a getter and setter that read or assign the field with no checks. The four numbered fields sfcl1
 * to sfcl4 are fixed slots rather than a list, so a fifth value has no place to go. The fields
 * idCard, fddbrIdCard and lxrsfzh are independent of one another, and setting one never changes
 * the others. Since every field is public, the accessors can be bypassed.
 */
package com.qualavel.loveyinchuan.matters.model;

public class HealthInfo {

    public String lxrdh;
    public String fddbrphone;
    public String bgh;
    public String lxrsfzh;
    /**
     * Separate from fddbrIdCard and lxrsfzh; each setter writes only its own field, so keeping
     * them in step is up to the caller.
     */
    public String idCard;
    public String companyName;
    public String bgq;
    public String fddbrIdCard;
    public String jydz;
    public String xkzh;
    public String id;
    /**
     * A String like createDate, so any text is stored as given and two values can only be compared
     * as text unless parsed.
     */
    public String updateDate;
    public String jymj;
    public String lxr;
    public String createDate;
    public String formType;
    public String bgnr;
    /**
     * A primitive boolean, so it reads false until set, unlike the String fields, which start as
     * null.
     */
    public boolean isNewRecord;
    /**
     * sfcl1 to sfcl3 are declared together, while sfcl4 comes later, after jyxm and fddbr, so find
     * the set by name when editing it.
     */
    public String sfcl1;
    public String sfcl2;
    public String sfcl3;
    public String jyxm;
    public String fddbr;
    public String sfcl4;
    public String remarks;

    public String getLxrdh() {
        return lxrdh;
    }

    public void setLxrdh(String lxrdh) {
        this.lxrdh = lxrdh;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getFddbrphone() {
        return fddbrphone;
    }

    public void setFddbrphone(String fddbrphone) {
        this.fddbrphone = fddbrphone;
    }

    public String getBgh() {
        return bgh;
    }

    public void setBgh(String bgh) {
        this.bgh = bgh;
    }

    public String getLxrsfzh() {
        return lxrsfzh;
    }

    public void setLxrsfzh(String lxrsfzh) {
        this.lxrsfzh = lxrsfzh;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBgq() {
        return bgq;
    }

    public void setBgq(String bgq) {
        this.bgq = bgq;
    }

    public String getFddbrIdCard() {
        return fddbrIdCard;
    }

    public void setFddbrIdCard(String fddbrIdCard) {
        this.fddbrIdCard = fddbrIdCard;
    }

    public String getJydz() {
        return jydz;
    }

    public void setJydz(String jydz) {
        this.jydz = jydz;
    }

    public String getXkzh() {
        return xkzh;
    }

    public void setXkzh(String xkzh) {
        this.xkzh = xkzh;
    }

    public String getId() {
        // Returns the stored text unchanged, which is null if setId has never been called.
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJymj() {
        return jymj;
    }

    public void setJymj(String jymj) {
        this.jymj = jymj;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public String getLxr() {
        return lxr;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public String getBgnr() {
        return bgnr;
    }

    public void setBgnr(String bgnr) {
        this.bgnr = bgnr;
    }

    /**
     * The doubled Is follows the JavaBeans rule for a boolean getter on a field already named
     * isNewRecord; paired with setIsNewRecord it exposes a property named isNewRecord.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getSfcl1() {
        return sfcl1;
    }

    public void setSfcl1(String sfcl1) {
        this.sfcl1 = sfcl1;
    }

    public String getSfcl2() {
        return sfcl2;
    }

    public void setSfcl2(String sfcl2) {
        this.sfcl2 = sfcl2;
    }

    public String getSfcl3() {
        return sfcl3;
    }

    public void setSfcl3(String sfcl3) {
        this.sfcl3 = sfcl3;
    }

    public String getJyxm() {
        return jyxm;
    }

    public void setJyxm(String jyxm) {
        this.jyxm = jyxm;
    }

    public String getFddbr() {
        return fddbr;
    }

    public void setFddbr(String fddbr) {
        this.fddbr = fddbr;
    }

    /**
     * The last slot of the numbered set; nothing checks that lower slots are filled before this
     * one.
     */
    public String getSfcl4() {
        return sfcl4;
    }

    public void setSfcl4(String sfcl4) {
        this.sfcl4 = sfcl4;
    }

    /**
     * remarks is a String here, so unlike the Object-typed remarks in DrugInfo it needs no cast
     * when read.
     */
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

}
