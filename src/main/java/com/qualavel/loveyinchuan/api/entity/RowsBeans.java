/*
 * Holds one row of string values covering every field of RowsBean plus eight more. It is filled
 * through a 22-argument constructor or through setters after the no-argument constructor. The two
 * classes share no supertype, so converting between them means copying values field by field, and
 * the eight extra fields have no counterpart in RowsBean. Getters return what was stored, with no
 * checks.
 */
package com.qualavel.loveyinchuan.api.entity;

/**
 * No equals or hashCode is defined, so instances compare by identity.
 */
public class RowsBeans {

    /**
     * deptAreaCode, deptCode, deptFullName, deptLevel, deptNxqzfDeptId, deptParentId, rootNode and
     * type are the fields absent from RowsBean.
     */
    private String deptAreaCode;
    private String deptCode;
    private String deptFullName;
    private String deptId;
    private String contactphone;
    private String deptLevel;
    private String deptName;
    private String deptNxqzfDeptId;
    /**
     * deptParentId is a plain string; no code here resolves it to another row or checks that the
     * referenced row exists.
     */
    private String deptParentId;
    /**
     * rootNode and deptLevel are Strings, not boolean or int, so a caller testing them must
     * compare text, and null means never set.
     */
    private String rootNode;
    private String type;
    /**
     * From deptTreeCode through principalname the fields have the same names and order as the last
     * eleven fields of RowsBean.
     */
    private String deptTreeCode;
    private String establishDate;
    private String iconCls;
    /**
     * id, deptId and partybranchid are independent strings; none is derived from another.
     */
    private String id;
    private String partybranchDuty;
    private String partybranchid;
    private String partybranchname;
    private String partybranchstate;
    private String partybranchtype;
    private String principalidcard;
    private String principalname;

    /**
     * Parameters follow field declaration order, which differs from RowsBean's: contactphone comes
     * fifth here, after deptId, rather than first. All 22 are Strings, so misordered arguments
     * compile silently, and when copying from a RowsBean each value should be matched by name
     * rather than by reusing that constructor's argument order.
     */
    public RowsBeans(String deptAreaCode, String deptCode, String deptFullName, String deptId, String contactphone, String deptLevel, String deptName, String deptNxqzfDeptId, String deptParentId, String rootNode, String type, String deptTreeCode, String establishDate, String iconCls, String id, String partybranchDuty, String partybranchid, String partybranchname, String partybranchstate, String partybranchtype, String principalidcard, String principalname) {
        this.deptAreaCode = deptAreaCode;
        this.deptCode = deptCode;
        this.deptFullName = deptFullName;
        this.deptId = deptId;
        this.contactphone = contactphone;
        this.deptLevel = deptLevel;
        this.deptName = deptName;
        this.deptNxqzfDeptId = deptNxqzfDeptId;
        this.deptParentId = deptParentId;
        this.rootNode = rootNode;
        this.type = type;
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
     * Leaves all 22 fields null until setters fill them.
     */
    public RowsBeans() {
    }

    public String getDeptAreaCode() {
        return deptAreaCode;
    }

    public void setDeptAreaCode(String deptAreaCode) {
        this.deptAreaCode = deptAreaCode;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptFullName() {
        return deptFullName;
    }

    public void setDeptFullName(String deptFullName) {
        this.deptFullName = deptFullName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getContactphone() {
        return contactphone;
    }

    public void setContactphone(String contactphone) {
        this.contactphone = contactphone;
    }

    public String getDeptLevel() {
        return deptLevel;
    }

    public void setDeptLevel(String deptLevel) {
        this.deptLevel = deptLevel;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptNxqzfDeptId() {
        return deptNxqzfDeptId;
    }

    public void setDeptNxqzfDeptId(String deptNxqzfDeptId) {
        this.deptNxqzfDeptId = deptNxqzfDeptId;
    }

    public String getDeptParentId() {
        return deptParentId;
    }

    public void setDeptParentId(String deptParentId) {
        this.deptParentId = deptParentId;
    }

    public String getRootNode() {
        return rootNode;
    }

    public void setRootNode(String rootNode) {
        this.rootNode = rootNode;
    }

    /**
     * Returns the raw string; no set of allowed values is enforced for type.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
