/*
 * Holds one application record as a flat set of public fields, each paired with a getter and a
 * setter that read or write that field with no validation, conversion or copying. Because the
 * fields are public, code can skip the accessors, and both routes touch the same state. No call
 * order is required. A fresh instance has every reference field null and isNewRecord false until
 * something assigns them. updateDate, createDate and remarks are typed Object and keep whatever
 * value is placed in them; the rest are String apart from the boolean flag.
 */
package com.qualavel.loveyinchuan.matters.model;

/**
 * 医疗器械经营许可/备案申请 model
 */

public class MedicalApplyInfo {

    /**
     * Public fields plus accessors give two equal write paths: the setters add no checks, so
     * assigning a field directly has the same effect as calling its setter.
     */
    public String jyfwbgh;
    /**
     * Declared as Object, so it accepts a value of any type; a reader must check the runtime type
     * before treating it as text or as a date.
     */
    public Object updateDate;
    public String qyfzrzw;
    public String jbrlxdh;
    public String kfdz;
    public String jyfsbgh;
    public String zyjsry;
    public String clrq;
    public String companyName;
    public String jyms;
    public String shfwry;
    public String kfmj;
    public String jycstj;
    public String jyfwbgq;
    public String zlfzrzc;
    public String zlglry;
    public String fddbrzc;
    public String jyfsbgq;
    public String fddbrsfzh;
    public String qyfzrxm;
    /**
     * Plain String with no format or uniqueness check; nothing in this class generates it, so it
     * stays null until set.
     */
    public String id;
    public String qyfzrxl;
    /**
     * Also typed Object, like updateDate, so the same runtime-type check applies when reading it.
     */
    public Object createDate;
    public String jyfshf;
    /**
     * Any string is accepted here, including null or empty, since no set of allowed values is
     * enforced in this class.
     */
    public String formType;
    public String csmj;
    public String kftj;
    public String jyfwhf;
    public String fddbrxm;
    public String fddbrxl;
    public String zczb;
    /**
     * Primitive boolean, so it starts as false and can never hold null, unlike the reference
     * fields around it.
     */
    public boolean isNewRecord;
    public String jbrxm;
    public String jycsdz;
    public String qyfzrzc;
    public String zlfzrsfzh;
    public String jbrsfzh;
    public String zlfzrzw;
    public String ryzs;
    public String zlfzrxl;
    public String zlfzrxm;
    public String fddbrzw;
    public String qyfzrsfzh;
    /**
     * Typed Object like the two date fields, so callers cannot assume it holds text.
     */
    public Object remarks;

    /**
     * Returns the stored reference as is, which is null for any field that was never assigned.
     */
    public String getJyfwbgh() {
        return jyfwbgh;
    }

    /**
     * Overwrites any earlier value outright; null or an empty string is stored just like any other
     * value.
     */
    public void setJyfwbgh(String jyfwbgh) {
        this.jyfwbgh = jyfwbgh;
    }

    /**
     * Hands back the same reference the field holds, so if the object is mutable, changes made
     * through it also change this instance.
     */
    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public String getQyfzrzw() {
        return qyfzrzw;
    }

    public void setQyfzrzw(String qyfzrzw) {
        this.qyfzrzw = qyfzrzw;
    }

    public String getJbrlxdh() {
        return jbrlxdh;
    }

    public void setJbrlxdh(String jbrlxdh) {
        this.jbrlxdh = jbrlxdh;
    }

    public String getKfdz() {
        return kfdz;
    }

    public void setKfdz(String kfdz) {
        this.kfdz = kfdz;
    }

    public String getJyfsbgh() {
        return jyfsbgh;
    }

    public void setJyfsbgh(String jyfsbgh) {
        this.jyfsbgh = jyfsbgh;
    }

    public String getZyjsry() {
        return zyjsry;
    }

    public void setZyjsry(String zyjsry) {
        this.zyjsry = zyjsry;
    }

    public String getClrq() {
        return clrq;
    }

    public void setClrq(String clrq) {
        this.clrq = clrq;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getJyms() {
        return jyms;
    }

    public void setJyms(String jyms) {
        this.jyms = jyms;
    }

    public String getShfwry() {
        return shfwry;
    }

    public void setShfwry(String shfwry) {
        this.shfwry = shfwry;
    }

    public String getKfmj() {
        return kfmj;
    }

    public void setKfmj(String kfmj) {
        this.kfmj = kfmj;
    }

    public String getJycstj() {
        return jycstj;
    }

    public void setJycstj(String jycstj) {
        this.jycstj = jycstj;
    }

    public String getJyfwbgq() {
        return jyfwbgq;
    }

    public void setJyfwbgq(String jyfwbgq) {
        this.jyfwbgq = jyfwbgq;
    }

    public String getZlfzrzc() {
        return zlfzrzc;
    }

    public void setZlfzrzc(String zlfzrzc) {
        this.zlfzrzc = zlfzrzc;
    }

    public String getZlglry() {
        return zlglry;
    }

    public void setZlglry(String zlglry) {
        this.zlglry = zlglry;
    }

    public String getFddbrzc() {
        return fddbrzc;
    }

    public void setFddbrzc(String fddbrzc) {
        this.fddbrzc = fddbrzc;
    }

    public String getJyfsbgq() {
        return jyfsbgq;
    }

    public void setJyfsbgq(String jyfsbgq) {
        this.jyfsbgq = jyfsbgq;
    }

    public String getFddbrsfzh() {
        return fddbrsfzh;
    }

    public void setFddbrsfzh(String fddbrsfzh) {
        this.fddbrsfzh = fddbrsfzh;
    }

    public String getQyfzrxm() {
        return qyfzrxm;
    }

    public void setQyfzrxm(String qyfzrxm) {
        this.qyfzrxm = qyfzrxm;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQyfzrxl() {
        return qyfzrxl;
    }

    public void setQyfzrxl(String qyfzrxl) {
        this.qyfzrxl = qyfzrxl;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }

    public String getJyfshf() {
        return jyfshf;
    }

    public void setJyfshf(String jyfshf) {
        this.jyfshf = jyfshf;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public String getCsmj() {
        return csmj;
    }

    public void setCsmj(String csmj) {
        this.csmj = csmj;
    }

    public String getKftj() {
        return kftj;
    }

    public void setKftj(String kftj) {
        this.kftj = kftj;
    }

    public String getJyfwhf() {
        return jyfwhf;
    }

    public void setJyfwhf(String jyfwhf) {
        this.jyfwhf = jyfwhf;
    }

    public String getFddbrxm() {
        return fddbrxm;
    }

    public void setFddbrxm(String fddbrxm) {
        this.fddbrxm = fddbrxm;
    }

    public String getFddbrxl() {
        return fddbrxl;
    }

    public void setFddbrxl(String fddbrxl) {
        this.fddbrxl = fddbrxl;
    }

    public String getZczb() {
        return zczb;
    }

    public void setZczb(String zczb) {
        this.zczb = zczb;
    }

    /**
     * The doubled "is" comes from the field name already starting with "is". Under the JavaBeans
     * rule for boolean getters, isIsNewRecord maps to a property named isNewRecord, which pairs
     * with setIsNewRecord.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getJbrxm() {
        return jbrxm;
    }

    public void setJbrxm(String jbrxm) {
        this.jbrxm = jbrxm;
    }

    public String getJycsdz() {
        return jycsdz;
    }

    public void setJycsdz(String jycsdz) {
        this.jycsdz = jycsdz;
    }

    public String getQyfzrzc() {
        return qyfzrzc;
    }

    public void setQyfzrzc(String qyfzrzc) {
        this.qyfzrzc = qyfzrzc;
    }

    public String getZlfzrsfzh() {
        return zlfzrsfzh;
    }

    public void setZlfzrsfzh(String zlfzrsfzh) {
        this.zlfzrsfzh = zlfzrsfzh;
    }

    public String getJbrsfzh() {
        return jbrsfzh;
    }

    public void setJbrsfzh(String jbrsfzh) {
        this.jbrsfzh = jbrsfzh;
    }

    public String getZlfzrzw() {
        return zlfzrzw;
    }

    public void setZlfzrzw(String zlfzrzw) {
        this.zlfzrzw = zlfzrzw;
    }

    public String getRyzs() {
        return ryzs;
    }

    public void setRyzs(String ryzs) {
        this.ryzs = ryzs;
    }

    public String getZlfzrxl() {
        return zlfzrxl;
    }

    public void setZlfzrxl(String zlfzrxl) {
        this.zlfzrxl = zlfzrxl;
    }

    public String getZlfzrxm() {
        return zlfzrxm;
    }

    public void setZlfzrxm(String zlfzrxm) {
        this.zlfzrxm = zlfzrxm;
    }

    public String getFddbrzw() {
        return fddbrzw;
    }

    public void setFddbrzw(String fddbrzw) {
        this.fddbrzw = fddbrzw;
    }

    public String getQyfzrsfzh() {
        return qyfzrsfzh;
    }

    public void setQyfzrsfzh(String qyfzrsfzh) {
        this.qyfzrsfzh = qyfzrsfzh;
    }

    /**
     * Returns whatever object was last stored, of any type.
     */
    public Object getRemarks() {
        return remarks;
    }

    /**
     * Stores any object without checking its type, so a later reader cannot rely on it being a
     * String.
     */
    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }
}
