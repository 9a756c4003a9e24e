/*
 * Holds one record under data, on top of whatever BaseResp carries. DataBean is a flat set of
 * properties stored and returned unchanged through one getter and one setter each, with no
 * validation, defaults or derived values. Many fields are typed Object and may hold anything,
 * including null, while primitive fields read 0 when never set. Time values come as a long plus a
 * separate label string that nothing keeps in step, so a caller changing a time updates both.
 */
package com.qualavel.loveyinchuan.my.model;

import com.qualavel.loveyinchuan.base.BaseResp;

/**
 * getData returns null until data is assigned, so callers check it before reading any property.
 */
public class DetentionDetailsInfo extends BaseResp{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields are independent; setting one never changes another.
     */
    public static class DataBean {
        /**
         * applyType, approveState and validFlag are plain ints; nothing here defines their allowed
         * values or checks a range, and an unset one reads 0.
         */
        private int applyType;
        /**
         * meetingIDCard and applyIDCard are two separate strings with no format check; neither is
         * derived from the other.
         */
        private String meetingIDCard;
        private String applyIDCard;
        private int applyUnitID;
        private Object applyGender;
        /**
         * The reply fields, replyUserName, replyUserID, replyTime, replyTimeLabel and
         * replyContent, are all typed Object, so each needs a null check and an instanceof check
         * before use as text or a number.
         */
        private Object replyUserName;
        private Object deleteUserID;
        /**
         * deleteTime is a primitive long while deleteUserID is an Object: when never set,
         * deleteTime reads 0 rather than null, so its unset state shows only as a zero value.
         */
        private long deleteTime;
        /**
         * createTime and createTimeLabel are separate; the label is not computed from the long.
         */
        private long createTime;
        private String meetingName;
        private Object replyTimeLabel;
        private int approveState;
        private long appointmentDate;
        private String appointmentDateLabel;
        private String applyName;
        private Object replyTime;
        private Object replyContent;
        private String applyPhone;
        private String applyUnitName;
        private Object applyContent;
        private String lawFirm;
        /**
         * meetingRelationshipID is an Object while meetingRelationshipName is a String, so the ID
         * may be null or non-numeric even when a name is present.
         */
        private Object meetingRelationshipID;
        private int detentionMeetingID;
        private String deleteTimeLabel;
        private String createTimeLabel;
        /**
         * userID is an int here, unlike the String userID in CensusInfo.DataBean, so code moving
         * user IDs between the two records converts them.
         */
        private int userID;
        private String meetingRelationshipName;
        private Object replyUserID;
        /**
         * lawyerCertificateNo and lawFirm are plain strings stored as given, with no check of
         * their content.
         */
        private String lawyerCertificateNo;
        private int validFlag;

        public String getMeetingIDCard() {
            return meetingIDCard;
        }

        public void setMeetingIDCard(String meetingIDCard) {
            this.meetingIDCard = meetingIDCard;
        }

        public int getApplyType() {
            return applyType;
        }

        public void setApplyType(int applyType) {
            this.applyType = applyType;
        }

        public String getApplyIDCard() {
            return applyIDCard;
        }

        public void setApplyIDCard(String applyIDCard) {
            this.applyIDCard = applyIDCard;
        }

        public int getValidFlag() {
            return validFlag;
        }

        /**
         * Stores any int; no check keeps the flag to a fixed set of values.
         */
        public void setValidFlag(int validFlag) {
            this.validFlag = validFlag;
        }

        public Object getReplyUserName() {
            return replyUserName;
        }

        public void setReplyUserName(Object replyUserName) {
            this.replyUserName = replyUserName;
        }

        public String getDeleteTimeLabel() {
            return deleteTimeLabel;
        }

        public void setDeleteTimeLabel(String deleteTimeLabel) {
            this.deleteTimeLabel = deleteTimeLabel;
        }

        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public String getLawyerCertificateNo() {
            return lawyerCertificateNo;
        }

        public void setLawyerCertificateNo(String lawyerCertificateNo) {
            this.lawyerCertificateNo = lawyerCertificateNo;
        }

        public String getCreateTimeLabel() {
            return createTimeLabel;
        }

        public void setCreateTimeLabel(String createTimeLabel) {
            this.createTimeLabel = createTimeLabel;
        }

        public String getMeetingRelationshipName() {
            return meetingRelationshipName;
        }

        public void setMeetingRelationshipName(String meetingRelationshipName) {
            this.meetingRelationshipName = meetingRelationshipName;
        }

        public Object getReplyUserID() {
            return replyUserID;
        }

        public void setReplyUserID(Object replyUserID) {
            this.replyUserID = replyUserID;
        }

        public String getLawFirm() {
            return lawFirm;
        }

        public void setLawFirm(String lawFirm) {
            this.lawFirm = lawFirm;
        }

        public Object getApplyContent() {
            return applyContent;
        }

        public void setApplyContent(Object applyContent) {
            this.applyContent = applyContent;
        }

        /**
         * applyUnitName is kept apart from applyUnitID, so the two can disagree if only one is
         * set.
         */
        public String getApplyUnitName() {
            return applyUnitName;
        }

        public void setApplyUnitName(String applyUnitName) {
            this.applyUnitName = applyUnitName;
        }

        public String getApplyPhone() {
            return applyPhone;
        }

        public void setApplyPhone(String applyPhone) {
            this.applyPhone = applyPhone;
        }

        public Object getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(Object replyContent) {
            this.replyContent = replyContent;
        }

        public String getApplyName() {
            return applyName;
        }

        public void setApplyName(String applyName) {
            this.applyName = applyName;
        }

        public int getApproveState() {
            return approveState;
        }

        /**
         * Any int is accepted; the mapping from codes to approval states lives outside this class.
         */
        public void setApproveState(int approveState) {
            this.approveState = approveState;
        }

        public String getAppointmentDateLabel() {
            return appointmentDateLabel;
        }

        public void setAppointmentDateLabel(String appointmentDateLabel) {
            this.appointmentDateLabel = appointmentDateLabel;
        }

        public Object getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(Object replyTime) {
            this.replyTime = replyTime;
        }

        public Object getReplyTimeLabel() {
            return replyTimeLabel;
        }

        public void setReplyTimeLabel(Object replyTimeLabel) {
            this.replyTimeLabel = replyTimeLabel;
        }

        public String getMeetingName() {
            return meetingName;
        }

        public void setMeetingName(String meetingName) {
            this.meetingName = meetingName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns 0 when no delete time was ever set.
         */
        public long getDeleteTime() {
            return deleteTime;
        }

        public void setDeleteTime(long deleteTime) {
            this.deleteTime = deleteTime;
        }

        public Object getDeleteUserID() {
            return deleteUserID;
        }

        public void setDeleteUserID(Object deleteUserID) {
            this.deleteUserID = deleteUserID;
        }

        public Object getApplyGender() {
            return applyGender;
        }

        public void setApplyGender(Object applyGender) {
            this.applyGender = applyGender;
        }

        /**
         * May return null or any object type, so the caller casts only after an instanceof check.
         */
        public Object getMeetingRelationshipID() {
            return meetingRelationshipID;
        }

        public void setMeetingRelationshipID(Object meetingRelationshipID) {
            this.meetingRelationshipID = meetingRelationshipID;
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

        public int getDetentionMeetingID() {
            return detentionMeetingID;
        }

        /**
         * Overwrites the stored ID with no check for zero or negative values.
         */
        public void setDetentionMeetingID(int detentionMeetingID) {
            this.detentionMeetingID = detentionMeetingID;
        }
    }
}
