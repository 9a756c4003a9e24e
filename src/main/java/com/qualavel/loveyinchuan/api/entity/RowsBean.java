/*
 * Holds one row of string values. It is filled either all at once through the 14-argument
 * constructor or field by field through setters on an instance made by the no-argument
 * constructor. Getters return stored values unchanged, with no validation or conversion.
 */
package com.qualavel.loveyinchuan.api.entity;

/**
 * Defines no equals or hashCode, so two instances with the same values are still distinct in sets
 * or as map keys.
 */
public class RowsBean {
    private String contactphone;
    private String deptId;
    private String deptName;
    private String deptTreeCode;
    /**
     * establishDate is kept as text, not parsed, so any format or an empty string is accepted as
     * given.
     */
    private String establishDate;
    private String iconCls;
    /**
     * id, deptId and partybranchid are three separate strings; nothing here ties them together or
     * checks uniqueness.
     */
    private String id;
    private String partybranchDuty;
    private String partybranchid;
    private String partybranchname;
    private String partybranchstate;
    private String partybranchtype;
    /**
     * principalidcard and contactphone are stored and returned as raw strings, with no masking or
     * format check here.
     */
    private String principalidcard;
    private String principalname;

    /**
     * Arguments bind in field declaration order, and since every parameter is a String, swapped
     * arguments compile without error and land in the wrong fields; callers must follow the order
     * from contactphone to principalname exactly.
     */
    public RowsBean(String contactphone, String deptId, String deptName, String deptTreeCode, String establishDate, String iconCls, String id, String partybranchDuty, String partybranchid, String partybranchname, String partybranchstate, String partybranchtype, String principalidcard, String principalname) {
        this.contactphone = contactphone;
        this.deptId = deptId;
        this.deptName = deptName;
        this.deptTreeCode = deptTreeCode;
        this.establishDate = establishDate;
        this.iconCls = iconCls;
        this.id = id;
        this.partybranchDuty = partybranchDuty;
        this.partybranchid = partybranchid;
        this.partybranchname = partybranchname;
        this.partybranchstate = partybranchstate;
        this.partybranchtype = partybranchtype;
        this.principalidcard = principalidcard;
        this.principalname = principalname;
    }
    /**
     * Leaves every field null, to be filled through setters afterwards.
     */
    public RowsBean() {
    }

    public String getContactphone() {
        return contactphone;
    }

    public void setContactphone(String contactphone) {
        this.contactphone = contactphone;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptTreeCode() {
        return deptTreeCode;
    }

    public void setDeptTreeCode(String deptTreeCode) {
        this.deptTreeCode = deptTreeCode;
    }

    public String getEstablishDate() {
        return establishDate;
    }

    public void setEstablishDate(String establishDate) {
        this.establishDate = establishDate;
    }

    public String getIconCls() {
        return iconCls;
    }

    public void setIconCls(String iconCls) {
        this.iconCls = iconCls;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPartybranchDuty() {
        return partybranchDuty;
    }

    public void setPartybranchDuty(String partybranchDuty) {
        this.partybranchDuty = partybranchDuty;
    }

    public String getPartybranchid() {
        return partybranchid;
    }

    public void setPartybranchid(String partybranchid) {
        this.partybranchid = partybranchid;
    }

    public String getPartybranchname() {
        return partybranchname;
    }

    public void setPartybranchname(String partybranchname) {
        this.partybranchname = partybranchname;
    }

    public String getPartybranchstate() {
        return partybranchstate;
    }

    public void setPartybranchstate(String partybranchstate) {
        this.partybranchstate = partybranchstate;
    }

    public String getPartybranchtype() {
        return partybranchtype;
    }

    public void setPartybranchtype(String partybranchtype) {
        this.partybranchtype = partybranchtype;
    }

    public String getPrincipalidcard() {
        return principalidcard;
    }

    public void setPrincipalidcard(String principalidcard) {
        this.principalidcard = principalidcard;
    }

    public String getPrincipalname() {
        return principalname;
    }

    public void setPrincipalname(String principalname) {
        this.principalname = principalname;
    }
}
