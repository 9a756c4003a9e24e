/*
 * Holds one appointment or lost-item record as plain fields, each with a getter and setter and no
 * logic of its own. Because it implements Serializable and its fields are Strings and primitives,
 * an instance can be written whole through Java serialization.
 */
package com.qualavel.loveyinchuan.my.model;

import java.io.Serializable;

public class GovernmentInfo implements Serializable {

    /**
     * Defaults to 0 when unset, like appointmentType, so 0 is not a reliable sign that a real ID
     * was supplied.
     */
    private int appointmentID; // 预约业务id
    private String appointmentName; //预约名称/失物Name
    /**
     * Kept as text rather than a numeric code, so callers compare or show the string exactly as
     * given.
     */
    private String appointmentStatus; // 预约/处理状态
    private String lostAddress;    //失物地址
    private String lostGoods;   //失物名称
    private String appointmentUnit;

    /**
     * The appointment time is a String while createtime is a long, and nothing here converts
     * between the two forms.
     */
    private String appointmentTime;//预约时间
    private long createtime;//创建时间
    private int appointmentType;//业务类型

    /**
     * Set on its own, apart from appointmentTime, and neither value is checked against the other.
     */
    private String appointmentTimeArea;//预约时间段

    public String getAppointmentTimeArea() {
        return appointmentTimeArea;
    }

    public void setAppointmentTimeArea(String appointmentTimeArea) {
        this.appointmentTimeArea = appointmentTimeArea;
    }

    public int getAppointmentType() {
        return appointmentType;
    }

    public void setAppointmentType(int appointmentType) {
        this.appointmentType = appointmentType;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public int getAppointmentID() {
        return appointmentID;
    }

    public void setAppointmentID(int appointmentID) {
        this.appointmentID = appointmentID;
    }

    public String getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(String appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public String getAppointmentName() {
        return appointmentName;
    }

    public void setAppointmentName(String appointmentName) {
        this.appointmentName = appointmentName;
    }

    public String getLostAddress() {
        return lostAddress;
    }

    public void setLostAddress(String lostAddress) {
        this.lostAddress = lostAddress;
    }

    public String getLostGoods() {
        return lostGoods;
    }

    public void setLostGoods(String lostGoods) {
        this.lostGoods = lostGoods;
    }

    public String getAppointmentUnit() {
        return appointmentUnit;
    }

    public void setAppointmentUnit(String appointmentUnit) {
        this.appointmentUnit = appointmentUnit;
    }
}
