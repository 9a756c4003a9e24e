/*
 * Holds one record under data, on top of whatever BaseResp carries. DataBean is a flat set of
 * properties, each stored and returned unchanged through its own getter and setter, with no
 * validation or derived values. Times appear twice, as a long and as a separate label string, and
 * nothing keeps the two in step.
 */
package com.qualavel.loveyinchuan.my.model;

import com.qualavel.loveyinchuan.base.BaseResp;

/**
 * getData returns null until data is assigned, so callers check it before reading any property.
 */
public class CensusInfo extends BaseResp{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each field has exactly one getter and one setter that copy the reference or value as given.
     */
    public static class DataBean {

        private String userCertificateTypeName;
        private String applyUnitName;
        /**
         * createTime and createTimeLabel are independent: changing one leaves the other stale, so
         * a caller updating the time sets both.
         */
        private long createTime;
        private int applyCertificateType;
        /**
         * Primitive int fields read 0 when never assigned, so 0 cannot be told apart from a
         * missing value.
         */
        private int censusID;
        private String censusStateName;
        /**
         * Fields typed Object accept anything, including null; a reader needs an instanceof check
         * and a cast before treating one as a string or number.
         */
        private Object applyCertificateNo;
        private int distFlag;
        private Object idCode;
        private Object distUserID;
        private Object processUnitID;
        private Object processUnitName;
        /**
         * userID is a String here while the other IDs are int or Object, so matching it against a
         * numeric ID needs a conversion.
         */
        private String userID;
        /**
         * appointmentDate, appointmentDateLabel and appointmentTimeArea are three independent
         * fields; setting one does not touch the others.
         */
        private long appointmentDate;
        private String userName;
        private String appointmentTimeArea;
        private int userCertificateTypeID;
        /**
         * censusStateID and censusStateName are stored separately, as are the certificate type and
         * apply unit ID and name pairs; nothing here keeps a name matching its ID.
         */
        private int censusStateID;
        private Object distUserName;
        private int applyUnitID;
        private String userCertificateNo;
        /**
         * distTime and distTimeLabel are both Object, unlike the long and String used for the
         * other time pairs, so they need the same checks as any Object field.
         */
        private Object distTime;
        private String createTimeLabel;
        private String appointmentDateLabel;
        /**
         * userPhone is kept as given; no format or length check happens here.
         */
        private String userPhone;
        private Object distTimeLabel;

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public int getCensusID() {
            return censusID;
        }

        public void setCensusID(int censusID) {
            this.censusID = censusID;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public String getCreateTimeLabel() {
            return createTimeLabel;
        }

        public void setCreateTimeLabel(String createTimeLabel) {
            this.createTimeLabel = createTimeLabel;
        }

        public int getApplyCertificateType() {
            return applyCertificateType;
        }

        public void setApplyCertificateType(int applyCertificateType) {
            this.applyCertificateType = applyCertificateType;
        }

        public int getDistFlag() {
            return distFlag;
        }

        public void setDistFlag(int distFlag) {
            this.distFlag = distFlag;
        }

        public String getApplyUnitName() {
            return applyUnitName;
        }

        public void setApplyUnitName(String applyUnitName) {
            this.applyUnitName = applyUnitName;
        }

        public Object getDistUserName() {
            return distUserName;
        }

        public void setDistUserName(Object distUserName) {
            this.distUserName = distUserName;
        }

        public String getUserCertificateTypeName() {
            return userCertificateTypeName;
        }

        public void setUserCertificateTypeName(String userCertificateTypeName) {
            this.userCertificateTypeName = userCertificateTypeName;
        }

        public String getUserCertificateNo() {
            return userCertificateNo;
        }

        public void setUserCertificateNo(String userCertificateNo) {
            this.userCertificateNo = userCertificateNo;
        }

        public Object getProcessUnitName() {
            return processUnitName;
        }

        public void setProcessUnitName(Object processUnitName) {
            this.processUnitName = processUnitName;
        }

        public String getAppointmentDateLabel() {
            return appointmentDateLabel;
        }

        public void setAppointmentDateLabel(String appointmentDateLabel) {
            this.appointmentDateLabel = appointmentDateLabel;
        }

        public String getCensusStateName() {
            return censusStateName;
        }

        public void setCensusStateName(String censusStateName) {
            this.censusStateName = censusStateName;
        }

        public Object getIdCode() {
            return idCode;
        }

        public void setIdCode(Object idCode) {
            this.idCode = idCode;
        }

        public Object getDistUserID() {
            return distUserID;
        }

        public void setDistUserID(Object distUserID) {
            this.distUserID = distUserID;
        }

        public Object getApplyCertificateNo() {
            return applyCertificateNo;
        }

        public void setApplyCertificateNo(Object applyCertificateNo) {
            this.applyCertificateNo = applyCertificateNo;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getCensusStateID() {
            return censusStateID;
        }

        public void setCensusStateID(int censusStateID) {
            this.censusStateID = censusStateID;
        }

        public String getAppointmentTimeArea() {
            return appointmentTimeArea;
        }

        public void setAppointmentTimeArea(String appointmentTimeArea) {
            this.appointmentTimeArea = appointmentTimeArea;
        }

        public Object getProcessUnitID() {
            return processUnitID;
        }

        public void setProcessUnitID(Object processUnitID) {
            this.processUnitID = processUnitID;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public Object getDistTime() {
            return distTime;
        }

        public void setDistTime(Object distTime) {
            this.distTime = distTime;
        }

        public int getUserCertificateTypeID() {
            return userCertificateTypeID;
        }

        public void setUserCertificateTypeID(int userCertificateTypeID) {
            this.userCertificateTypeID = userCertificateTypeID;
        }

        public int getApplyUnitID() {
            return applyUnitID;
        }

        public void setApplyUnitID(int applyUnitID) {
            this.applyUnitID = applyUnitID;
        }

        public long getAppointmentDate() {
            return appointmentDate;
        }

        /**
         * Like every setter in this class, stores the value with no range or format check.
         */
        public void setAppointmentDate(long appointmentDate) {
            this.appointmentDate = appointmentDate;
        }

        public Object getDistTimeLabel() {
            return distTimeLabel;
        }

        /**
         * Accepts any object or null; getDistTimeLabel hands back the same reference.
         */
        public void setDistTimeLabel(Object distTimeLabel) {
            this.distTimeLabel = distTimeLabel;
        }
    }
}
