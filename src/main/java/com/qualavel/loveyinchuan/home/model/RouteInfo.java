/*
 * Holds one bus route's attributes as private fields, each with a getter and setter, and does no
 * checks or conversions, so each setter stores exactly what it is given. Int fields start at 0 and
 * the String and Object fields start at null until set. The fields and their order match
 * SpecialModel.RouteListBean, but the two are unrelated types, so moving data between them means
 * copying it field by field through the setters.
 */
package com.qualavel.loveyinchuan.home.model;

public class RouteInfo {

    private int routeId;
    private String busNum;
    /**
     * firstClassTime, lastClassTime, updateTime, updateUserId, remark and roundTripType are typed
     * Object, so any value can be stored and readers must check and cast it themselves.
     */
    private Object firstClassTime;
    private Object lastClassTime;
    /**
     * The price is kept as text, so comparing or adding prices needs parsing first.
     */
    private String busPrice;
    private String startSite;
    private String arriveSite;
    /**
     * routeType and busType are independent ints; setting one never changes the other.
     */
    private int routeType;
    private int showOrder;
    /**
     * validFlag and deleteFlag are plain ints; nothing here limits them to particular values or
     * keeps them consistent with each other.
     */
    private int validFlag;
    private int deleteFlag;
    private Object updateTime;
    /**
     * Stored as a String, unlike the long createTime in TeacherBean and Settings, so the two
     * cannot be compared directly.
     */
    private String createTime;
    private int createUserId;
    private Object updateUserId;
    private Object remark;
    private int busType;
    private Object roundTripType;
    private String timePoint;

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public String getBusNum() {
        return busNum;
    }

    public void setBusNum(String busNum) {
        this.busNum = busNum;
    }

    public Object getFirstClassTime() {
        return firstClassTime;
    }

    public void setFirstClassTime(Object firstClassTime) {
        this.firstClassTime = firstClassTime;
    }

    public Object getLastClassTime() {
        return lastClassTime;
    }

    public void setLastClassTime(Object lastClassTime) {
        this.lastClassTime = lastClassTime;
    }

    public String getBusPrice() {
        return busPrice;
    }

    public void setBusPrice(String busPrice) {
        this.busPrice = busPrice;
    }

    public String getStartSite() {
        return startSite;
    }

    public void setStartSite(String startSite) {
        this.startSite = startSite;
    }

    public String getArriveSite() {
        return arriveSite;
    }

    public void setArriveSite(String arriveSite) {
        this.arriveSite = arriveSite;
    }

    public int getRouteType() {
        return routeType;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public int getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(int showOrder) {
        this.showOrder = showOrder;
    }

    public int getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(int validFlag) {
        this.validFlag = validFlag;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public Object getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(Object updateUserId) {
        this.updateUserId = updateUserId;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public int getBusType() {
        return busType;
    }

    public void setBusType(int busType) {
        this.busType = busType;
    }

    public Object getRoundTripType() {
        return roundTripType;
    }

    public void setRoundTripType(Object roundTripType) {
        this.roundTripType = roundTripType;
    }

    public String getTimePoint() {
        return timePoint;
    }

    public void setTimePoint(String timePoint) {
        this.timePoint = timePoint;
    }
}
