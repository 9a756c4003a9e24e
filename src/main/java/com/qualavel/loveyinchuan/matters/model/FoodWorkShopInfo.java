/*
 * Holds one form record as 39 public fields, all Strings except the boolean isNewRecord, each with
 * a getter and setter that read or assign the field directly and do no checking. Three sets of
 * numbered fields, cyryxm1 to cyryxm5, cyrysfz1 to cyrysfz5 and cyryjkz1 to cyryjkz5, are held as
 * separate fields rather than arrays. Code that fills or reads them must therefore name each slot,
 * and no set can hold a sixth value. The count in cyryzs is a separate String that nothing here
 * ties to how many numbered slots are filled.
 */
package com.qualavel.loveyinchuan.matters.model;

public class FoodWorkShopInfo {

    public String lxrdh;
    /**
     * The numbered fields are declared out of order, with 4 and 5 coming before 2 and 3 and slot 1
     * near the end, so declaration order says nothing about slot number.
     */
    public String cyryxm4;
    public String cyryxm5;
    /**
     * Kept as a String like createDate, so any text is accepted and no date format is enforced.
     */
    public String updateDate;
    public String sccsmj;
    public String cyryxm2;
    public String cyryxm3;
    public String cyrysfz3;
    public String cyrysfz2;
    public String idCard;
    public String cyrysfz5;
    public String companyName;
    public String cyrysfz4;
    public String fzrlxdh;
    public String cyrysfz1;
    public String scdz;
    public String aqqksm;
    /**
     * Plain text with no generated default; it stays null until set.
     */
    public String id;
    public String sssbmx;
    public String createDate;
    public String fzr;
    /**
     * Free text; the class does not restrict it to any set of values.
     */
    public String formType;
    public String bzbsqk;
    public String lxr;
    public String zlml;
    /**
     * A primitive boolean, so it is false until set, while all the String fields start as null.
     */
    public boolean isNewRecord;
    public String ckmj;
    public String zxbz;
    public String cyryjkz5;
    public String cyryjkz4;
    /**
     * Held as a String, not a number, so arithmetic on it needs parsing first. Setting it does not
     * check it against the numbered slots.
     */
    public String cyryzs;
    public String lxrczdh;
    public String spzl;
    public String clmx;
    /**
     * Declared well apart from cyryjkz2 and cyryjkz3, which come last, so look up members of a set
     * by name rather than by position.
     */
    public String cyryjkz1;
    public String cyryxm1;
    public String remarks;
    public String cyryjkz3;
    public String cyryjkz2;

    public String getLxrdh() {
        return lxrdh;
    }

    public void setLxrdh(String lxrdh) {
        this.lxrdh = lxrdh;
    }

    public String getCyryxm4() {
        return cyryxm4;
    }

    public void setCyryxm4(String cyryxm4) {
        this.cyryxm4 = cyryxm4;
    }

    public String getCyryxm5() {
        return cyryxm5;
    }

    public void setCyryxm5(String cyryxm5) {
        this.cyryxm5 = cyryxm5;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getSccsmj() {
        return sccsmj;
    }

    public void setSccsmj(String sccsmj) {
        this.sccsmj = sccsmj;
    }

    public String getCyryxm2() {
        return cyryxm2;
    }

    public void setCyryxm2(String cyryxm2) {
        this.cyryxm2 = cyryxm2;
    }

    public String getCyryxm3() {
        return cyryxm3;
    }

    public void setCyryxm3(String cyryxm3) {
        this.cyryxm3 = cyryxm3;
    }

    public String getCyrysfz3() {
        return cyrysfz3;
    }

    public void setCyrysfz3(String cyrysfz3) {
        this.cyrysfz3 = cyrysfz3;
    }

    public String getCyrysfz2() {
        return cyrysfz2;
    }

    public void setCyrysfz2(String cyrysfz2) {
        this.cyrysfz2 = cyrysfz2;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getCyrysfz5() {
        return cyrysfz5;
    }

    public void setCyrysfz5(String cyrysfz5) {
        this.cyrysfz5 = cyrysfz5;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCyrysfz4() {
        return cyrysfz4;
    }

    public void setCyrysfz4(String cyrysfz4) {
        this.cyrysfz4 = cyrysfz4;
    }

    public String getFzrlxdh() {
        return fzrlxdh;
    }

    public void setFzrlxdh(String fzrlxdh) {
        this.fzrlxdh = fzrlxdh;
    }

    public String getCyrysfz1() {
        return cyrysfz1;
    }

    public void setCyrysfz1(String cyrysfz1) {
        this.cyrysfz1 = cyrysfz1;
    }

    public String getScdz() {
        return scdz;
    }

    public void setScdz(String scdz) {
        this.scdz = scdz;
    }

    public String getAqqksm() {
        return aqqksm;
    }

    public void setAqqksm(String aqqksm) {
        this.aqqksm = aqqksm;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSssbmx() {
        return sssbmx;
    }

    public void setSssbmx(String sssbmx) {
        this.sssbmx = sssbmx;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getFzr() {
        return fzr;
    }

    public void setFzr(String fzr) {
        this.fzr = fzr;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public String getBzbsqk() {
        return bzbsqk;
    }

    public void setBzbsqk(String bzbsqk) {
        this.bzbsqk = bzbsqk;
    }

    public String getLxr() {
        return lxr;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public String getZlml() {
        return zlml;
    }

    public void setZlml(String zlml) {
        this.zlml = zlml;
    }

    /**
     * The doubled Is follows the JavaBeans rule for a boolean getter on a field already named
     * isNewRecord; with setIsNewRecord it exposes a property named isNewRecord.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getCkmj() {
        return ckmj;
    }

    public void setCkmj(String ckmj) {
        this.ckmj = ckmj;
    }

    public String getZxbz() {
        return zxbz;
    }

    public void setZxbz(String zxbz) {
        this.zxbz = zxbz;
    }

    public String getCyryjkz5() {
        return cyryjkz5;
    }

    public void setCyryjkz5(String cyryjkz5) {
        this.cyryjkz5 = cyryjkz5;
    }

    public String getCyryjkz4() {
        return cyryjkz4;
    }

    public void setCyryjkz4(String cyryjkz4) {
        this.cyryjkz4 = cyryjkz4;
    }

    public String getCyryzs() {
        return cyryzs;
    }

    /**
     * Stores the count text as given, so a value such as "3" is kept as is and is never checked
     * against cyryxm1 to cyryxm5.
     */
    public void setCyryzs(String cyryzs) {
        this.cyryzs = cyryzs;
    }

    public String getLxrczdh() {
        return lxrczdh;
    }

    public void setLxrczdh(String lxrczdh) {
        this.lxrczdh = lxrczdh;
    }

    public String getSpzl() {
        return spzl;
    }

    public void setSpzl(String spzl) {
        this.spzl = spzl;
    }

    public String getClmx() {
        return clmx;
    }

    public void setClmx(String clmx) {
        this.clmx = clmx;
    }

    public String getCyryjkz1() {
        return cyryjkz1;
    }

    public void setCyryjkz1(String cyryjkz1) {
        this.cyryjkz1 = cyryjkz1;
    }

    /**
     * Slot 1 of this set is the first slot, yet its accessors sit near the end because the
     * accessor pairs follow field declaration order.
     */
    public String getCyryxm1() {
        return cyryxm1;
    }

    public void setCyryxm1(String cyryxm1) {
        this.cyryxm1 = cyryxm1;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCyryjkz3() {
        return cyryjkz3;
    }

    public void setCyryjkz3(String cyryjkz3) {
        this.cyryjkz3 = cyryjkz3;
    }

    /**
     * These are the last accessors in the class; adding a slot to any numbered set takes a new
     * field and a new getter and setter pair for that set.
     */
    public String getCyryjkz2() {
        return cyryjkz2;
    }

    public void setCyryjkz2(String cyryjkz2) {
        this.cyryjkz2 = cyryjkz2;
    }

}
