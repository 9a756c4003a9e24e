/*
 * Carries a response whose payload is one DataBean describing an entry-exit record: applicant,
 * certificate, applying unit, appointment and state. The outer class adds only the data reference
 * to what BaseResp provides, and callers reach the values through getData() and then the DataBean
 * accessors. Each accessor reads or writes one field directly, with no checks, conversion or
 * derived values. A DataBean therefore holds exactly what was last set on it.
 */
package com.qualavel.loveyinchuan.my.model;

import com.qualavel.loveyinchuan.base.BaseResp;

public class EntryExitInfo extends BaseResp {

    /**
     * Null until setData is called, so callers of getData must handle that before reading any
     * DataBean field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Accessors are declared in a different order from the fields, but each pair maps to the field
     * of the same name. A new field needs both its declaration and its getter/setter pair.
     */
    public static class DataBean {

        /**
         * Typed as Object, like idCode, so it accepts any value including null, and callers must
         * check its runtime type before using it.
         */
        private Object applyCertificateCode;
        /**
         * The int fields read as 0 when never set, so 0 cannot be told apart from a missing value.
         */
        private int applyCertificateType;
        private int applyUnitID;
        private String applyUnitName;
        /**
         * appointmentDate and createTime are longs kept beside separate String labels. Nothing
         * here keeps a label in step with its number, so changing one leaves the other unchanged.
         */
        private long appointmentDate;
        private String appointmentDateLabel;
        private String appointmentTimeArea;
        private long createTime;
        private String createTimeLabel;
        /**
         * The ID and the state pair (entryexitStateID, entryexitStateName) are set independently,
         * so a stored name can disagree with its ID unless the caller sets both.
         */
        private int entryexitID;
        private int entryexitStateID;
        private String entryexitStateName;
        private Object idCode;
        private String userCertificateNo;
        private int userCertificateTypeID;
        private String userCertificateTypeName;
        /**
         * userID is a String here while the other IDs are ints, so comparing it with an int userID
         * from another model needs a conversion first.
         */
        private String userID;
        private String userName;
        private String userPhone;

        public String getAppointmentDateLabel() {
            return appointmentDateLabel;
        }

        public void setAppointmentDateLabel(String appointmentDateLabel) {
            this.appointmentDateLabel = appointmentDateLabel;
        }

        public int getEntryexitID() {
            return entryexitID;
        }

        public void setEntryexitID(int entryexitID) {
            this.entryexitID = entryexitID;
        }

        public Object getIdCode() {
            return idCode;
        }

        public void setIdCode(Object idCode) {
            this.idCode = idCode;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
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

        public Object getApplyCertificateCode() {
            return applyCertificateCode;
        }

        public void setApplyCertificateCode(Object applyCertificateCode) {
            this.applyCertificateCode = applyCertificateCode;
        }

        public String getAppointmentTimeArea() {
            return appointmentTimeArea;
        }

        public void setAppointmentTimeArea(String appointmentTimeArea) {
            this.appointmentTimeArea = appointmentTimeArea;
        }

        public int getEntryexitStateID() {
            return entryexitStateID;
        }

        public void setEntryexitStateID(int entryexitStateID) {
            this.entryexitStateID = entryexitStateID;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getApplyUnitName() {
            return applyUnitName;
        }

        public void setApplyUnitName(String applyUnitName) {
            this.applyUnitName = applyUnitName;
        }

        public String getEntryexitStateName() {
            return entryexitStateName;
        }

        public void setEntryexitStateName(String entryexitStateName) {
            this.entryexitStateName = entryexitStateName;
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

        public void setAppointmentDate(long appointmentDate) {
            this.appointmentDate = appointmentDate;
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
    }
}
