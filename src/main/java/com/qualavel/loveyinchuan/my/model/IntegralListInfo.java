/*
 * Holds one points-detail row: the points amount, its type name and balance type, the user and
 * phone, the creation time with its label, and linked evaluate data. It has no superclass and no
 * logic. Each field is read and written only through its matching accessor, without validation.
 */
package com.qualavel.loveyinchuan.my.model;

public class IntegralListInfo {

    /**
     * Defaults to 0 when the value is absent, as does every int and long field below.
     */
    private int bizPrimaryValue;

    private String idCode;

    private int detailID;
    private String remark;
    private int userID;
    private String createTimeLabel;
    private String pointsTypeName;
    /**
     * Stored as a plain int with no sign or range check. No running total is kept here, so any
     * balance must be summed by the caller across rows.
     */
    private int points;
    private int balanceType;
    private String phone;
    /**
     * createTime and createTimeLabel are set separately, so updating one does not update the
     * other.
     */
    private long createTime;
    private String evaluateName;
    private int evaluateID;

    public int getBizPrimaryValue() {
        return bizPrimaryValue;
    }

    public void setBizPrimaryValue(int bizPrimaryValue) {
        this.bizPrimaryValue = bizPrimaryValue;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public int getDetailID() {
        return detailID;
    }

    public void setDetailID(int detailID) {
        this.detailID = detailID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getCreateTimeLabel() {
        return createTimeLabel;
    }

    public void setCreateTimeLabel(String createTimeLabel) {
        this.createTimeLabel = createTimeLabel;
    }

    public String getPointsTypeName() {
        return pointsTypeName;
    }

    public void setPointsTypeName(String pointsTypeName) {
        this.pointsTypeName = pointsTypeName;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(int balanceType) {
        this.balanceType = balanceType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getEvaluateName() {
        return evaluateName;
    }

    public void setEvaluateName(String evaluateName) {
        this.evaluateName = evaluateName;
    }

    public int getEvaluateID() {
        return evaluateID;
    }

    public void setEvaluateID(int evaluateID) {
        this.evaluateID = evaluateID;
    }
}
