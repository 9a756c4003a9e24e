/*
 * Groups bus routes under one named route type: routeTypeName labels the group and routeList holds
 * its entries as RouteListBean items. Neither class validates or transforms data; every accessor
 * just reads or replaces a field. RouteListBean carries the same nineteen fields, in the same
 * order, as RouteInfo, but the two types are unrelated, so a list of one cannot be used as a list
 * of the other.
 */
package com.qualavel.loveyinchuan.home.model;

import java.util.List;

public class SpecialModel {

    private String routeTypeName;
    /**
     * Null until setRouteList is called, so callers should check for null before iterating it.
     */
    private List<RouteListBean> routeList;

    public String getRouteTypeName() {
        return routeTypeName;
    }

    public void setRouteTypeName(String routeTypeName) {
        this.routeTypeName = routeTypeName;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing items through the
     * result changes this model.
     */
    public List<RouteListBean> getRouteList() {
        return routeList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setRouteList(List<RouteListBean> routeList) {
        this.routeList = routeList;
    }

    /**
     * A static nested class, so instances need no enclosing SpecialModel and can be created and
     * filled on their own.
     */
    public static class RouteListBean {

        private int routeId;
        private String busNum;
        /**
         * firstClassTime, lastClassTime, updateTime, updateUserId, remark and roundTripType are
         * typed Object, so they accept any value and readers must check its runtime type before
         * casting.
         */
        private Object firstClassTime;
        private Object lastClassTime;
        /**
         * The price is held as text; parse it before comparing or summing prices.
         */
        private String busPrice;
        private String startSite;
        private String arriveSite;
        private int routeType;
        /**
         * showOrder is stored as given; this class never sorts routeList by it, so ordering is up
         * to the caller.
         */
        private int showOrder;
        private int validFlag;
        private int deleteFlag;
        private Object updateTime;
        /**
         * createTime is a String here, while TeacherBean and Settings use a long for the same
         * name.
         */
        private String createTime;
        private int createUserId;
        private Object updateUserId;
        private Object remark;
        private int busType;
        private Object roundTripType;
        /**
         * timePoint is a free String with no format check here.
         */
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
}
