/*
 * Holds two int counters, msgResidualTimes and phoneResidualTimes, as public fields with getters
 * and setters. Both start at 0, and the setters store any int, including negative values, without
 * checks.
 */
package com.qualavel.loveyinchuan.home.model;

public class ResidualTimeInfo {
    public int msgResidualTimes;
    public int phoneResidualTimes;

    public int getMsgResidualTimes() {
        return msgResidualTimes;
    }

    public void setMsgResidualTimes(int msgResidualTimes) {
        this.msgResidualTimes = msgResidualTimes;
    }

    public int getPhoneResidualTimes() {
        return phoneResidualTimes;
    }

    public void setPhoneResidualTimes(int phoneResidualTimes) {
        this.phoneResidualTimes = phoneResidualTimes;
    }
}
