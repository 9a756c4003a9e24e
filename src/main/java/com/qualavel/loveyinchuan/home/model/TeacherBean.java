/*
 * Holds one teacher record linked to a school through schoolId, with private fields exposed
 * through a getter and setter each and no validation. The creation time exists both as a long
 * createTime and as a separate createTimeLabel string. Setting one never updates the other, so
 * code that changes the time must set both if they are to agree.
 */
package com.qualavel.loveyinchuan.home.model;

public class TeacherBean {

    private int teacherId;
    /**
     * schoolId is a plain int with no link check; it reads 0 before any set call.
     */
    private int schoolId;
    private String teacherGrade;
    private String teacherName;
    /**
     * picPath is stored as given; nothing here resolves or checks it.
     */
    private String picPath;
    private int publishFlag;
    /**
     * publishTime and publishTimeLabel are Object-typed, so any value fits and readers must cast;
     * nothing ties them to publishFlag.
     */
    private Object publishTime;
    private Object publishTimeLabel;
    private int validFlag;
    /**
     * createUserId is Object here, unlike the int createUserId in RouteInfo, so it may hold null
     * or non-numeric values.
     */
    private Object createUserId;
    private long createTime;
    private String createTimeLabel;
    /**
     * deleteUserId, deleteTime and deleteTimeLabel are all Object and stay null unless set;
     * validFlag is not changed when they are.
     */
    private Object deleteUserId;
    private Object deleteTime;
    private Object deleteTimeLabel;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getTeacherGrade() {
        return teacherGrade;
    }

    public void setTeacherGrade(String teacherGrade) {
        this.teacherGrade = teacherGrade;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public int getPublishFlag() {
        return publishFlag;
    }

    public void setPublishFlag(int publishFlag) {
        this.publishFlag = publishFlag;
    }

    public Object getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Object publishTime) {
        this.publishTime = publishTime;
    }

    public Object getPublishTimeLabel() {
        return publishTimeLabel;
    }

    public void setPublishTimeLabel(Object publishTimeLabel) {
        this.publishTimeLabel = publishTimeLabel;
    }

    public int getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(int validFlag) {
        this.validFlag = validFlag;
    }

    public Object getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Object createUserId) {
        this.createUserId = createUserId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeLabel() {
        return createTimeLabel;
    }

    public void setCreateTimeLabel(String createTimeLabel) {
        this.createTimeLabel = createTimeLabel;
    }

    public Object getDeleteUserId() {
        return deleteUserId;
    }

    public void setDeleteUserId(Object deleteUserId) {
        this.deleteUserId = deleteUserId;
    }

    public Object getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(Object deleteTime) {
        this.deleteTime = deleteTime;
    }

    public Object getDeleteTimeLabel() {
        return deleteTimeLabel;
    }

    public void setDeleteTimeLabel(Object deleteTimeLabel) {
        this.deleteTimeLabel = deleteTimeLabel;
    }
}
