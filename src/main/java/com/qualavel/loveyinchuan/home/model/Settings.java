/*
 * Holds one user's configuration record, with functionSetting as the configuration text. The
 * fields are public and also wrapped by getters and setters, so both paths read and write the same
 * value. createTime and createTimeLabel are stored separately and are never kept in step.
 */
package com.qualavel.loveyinchuan.home.model;

/**
 *  个人配置
 */

public class Settings {

    public long createTime;
    public String functionSetting; //配置项
    public int userID;
    public String createTimeLabel;


    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getFunctionSetting() {
        return functionSetting;
    }

    public void setFunctionSetting(String functionSetting) {
        this.functionSetting = functionSetting;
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
}
