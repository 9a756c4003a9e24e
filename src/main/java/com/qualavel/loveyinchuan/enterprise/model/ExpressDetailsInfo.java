package com.qualavel.loveyinchuan.enterprise.model;

/**
 * 快递（寄递）物流详情的一条轨迹
 */
public class ExpressDetailsInfo {

    /** 操作时间，yyyy-MM-dd HH:mm:ss */
    private String operatingTime;
    /** 状态名称 */
    private String stateName;
    /** 说明 */
    private String remark;

    /**
     * Kept as text. In the format yyyy-MM-dd HH:mm:ss, comparing the strings gives the same order
     * as comparing the times.
     */
    public String getOperatingTime() {
        return operatingTime;
    }

    public void setOperatingTime(String operatingTime) {
        this.operatingTime = operatingTime;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
