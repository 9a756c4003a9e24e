/*
 * Holds one query record as public String fields plus one boolean flag, each with a getter and
 * setter that pass values straight through with no parsing or checks. All state lives in these
 * fields, so a direct field write and a setter call have the same effect and no call order is
 * needed. A new instance has every String null and isNewRecord false.
 */
package com.qualavel.loveyinchuan.matters.model;

/**
 * 医疗器械经营备案情况查询 model
 */

public class MedicalRecordInfo {

    /**
     * This field is a String here but Object in MedicalApplyInfo. Copying a value from that class
     * into this field needs an explicit cast or conversion; copying the other way does not.
     */
    public String updateDate;
    public String yjyfw;
    public String lxrsfzh;
    public String bgqyfzr;
    public String bah;
    public String qymc;
    public String yjyfs;
    public String bgzs;
    public String bgqymc;
    /**
     * Any string is kept as the id; no format or uniqueness rule is applied here.
     */
    public String id;
    public String yfddbr;
    public String bgjycs;
    public String lxryj;
    /**
     * Same String-versus-Object mismatch with MedicalApplyInfo as updateDate.
     */
    public String createDate;
    public String yx;
    public String xkzbh;
    public String bgfddbr;
    public String yjycs;
    public String yqymc;
    /**
     * Primitive, so it defaults to false and cannot be null.
     */
    public boolean isNewRecord;
    public String lxrlsdh;
    public String bgkfdz;
    public String lxrxm;
    public String ykfdz;
    public String yzs;
    public String yqyfzr;
    public String lxrcz;
    public String bgjyfs;
    public String bgjyfw;
    /**
     * A String here, while the matching field in MedicalApplyInfo is Object.
     */
    public String remarks;
    public String zx;

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * The text is stored without being parsed as a date, so malformed, empty or null input is kept
     * exactly as given.
     */
    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getYjyfw() {
        return yjyfw;
    }

    public void setYjyfw(String yjyfw) {
        this.yjyfw = yjyfw;
    }

    public String getLxrsfzh() {
        return lxrsfzh;
    }

    public void setLxrsfzh(String lxrsfzh) {
        this.lxrsfzh = lxrsfzh;
    }

    public String getBgqyfzr() {
        return bgqyfzr;
    }

    public void setBgqyfzr(String bgqyfzr) {
        this.bgqyfzr = bgqyfzr;
    }

    public String getBah() {
        return bah;
    }

    public void setBah(String bah) {
        this.bah = bah;
    }

    public String getQymc() {
        return qymc;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }

    public String getYjyfs() {
        return yjyfs;
    }

    public void setYjyfs(String yjyfs) {
        this.yjyfs = yjyfs;
    }

    public String getBgzs() {
        return bgzs;
    }

    public void setBgzs(String bgzs) {
        this.bgzs = bgzs;
    }

    public String getBgqymc() {
        return bgqymc;
    }

    public void setBgqymc(String bgqymc) {
        this.bgqymc = bgqymc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYfddbr() {
        return yfddbr;
    }

    public void setYfddbr(String yfddbr) {
        this.yfddbr = yfddbr;
    }

    public String getBgjycs() {
        return bgjycs;
    }

    public void setBgjycs(String bgjycs) {
        this.bgjycs = bgjycs;
    }

    public String getLxryj() {
        return lxryj;
    }

    public void setLxryj(String lxryj) {
        this.lxryj = lxryj;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getYx() {
        return yx;
    }

    public void setYx(String yx) {
        this.yx = yx;
    }

    public String getXkzbh() {
        return xkzbh;
    }

    public void setXkzbh(String xkzbh) {
        this.xkzbh = xkzbh;
    }

    public String getBgfddbr() {
        return bgfddbr;
    }

    public void setBgfddbr(String bgfddbr) {
        this.bgfddbr = bgfddbr;
    }

    public String getYjycs() {
        return yjycs;
    }

    public void setYjycs(String yjycs) {
        this.yjycs = yjycs;
    }

    public String getYqymc() {
        return yqymc;
    }

    public void setYqymc(String yqymc) {
        this.yqymc = yqymc;
    }

    /**
     * Because of the JavaBeans boolean-getter rule, this name maps to a property called
     * isNewRecord.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getLxrlsdh() {
        return lxrlsdh;
    }

    public void setLxrlsdh(String lxrlsdh) {
        this.lxrlsdh = lxrlsdh;
    }

    public String getBgkfdz() {
        return bgkfdz;
    }

    public void setBgkfdz(String bgkfdz) {
        this.bgkfdz = bgkfdz;
    }

    public String getLxrxm() {
        return lxrxm;
    }

    public void setLxrxm(String lxrxm) {
        this.lxrxm = lxrxm;
    }

    public String getYkfdz() {
        return ykfdz;
    }

    public void setYkfdz(String ykfdz) {
        this.ykfdz = ykfdz;
    }

    public String getYzs() {
        return yzs;
    }

    public void setYzs(String yzs) {
        this.yzs = yzs;
    }

    public String getYqyfzr() {
        return yqyfzr;
    }

    public void setYqyfzr(String yqyfzr) {
        this.yqyfzr = yqyfzr;
    }

    public String getLxrcz() {
        return lxrcz;
    }

    public void setLxrcz(String lxrcz) {
        this.lxrcz = lxrcz;
    }

    public String getBgjyfs() {
        return bgjyfs;
    }

    public void setBgjyfs(String bgjyfs) {
        this.bgjyfs = bgjyfs;
    }

    public String getBgjyfw() {
        return bgjyfw;
    }

    public void setBgjyfw(String bgjyfw) {
        this.bgjyfw = bgjyfw;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Replaces the previous remark outright, with no appending or trimming.
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getZx() {
        return zx;
    }

    /**
     * Like the other setters, a null argument clears the field, and later reads then return null.
     */
    public void setZx(String zx) {
        this.zx = zx;
    }
}
