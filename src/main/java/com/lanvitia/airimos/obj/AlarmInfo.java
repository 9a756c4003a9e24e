/*
 * Holds one alarm or abnormal-event record as ten plain fields with getters and setters. It is
 * filled either all at once by the ten-argument constructor or field by field after the
 * no-argument one. No setter validates or converts its value, so codes, levels and times stay
 * exactly as supplied.
 */
package com.lanvitia.airimos.obj;

/**
 * 报警信息
 *
 */
public class AlarmInfo {

    /**
     * 0-alarm 1-abnormal
     */
    private int mType;

    /**
     * 报警事件编号
     */
    private String mAlarmEventCode;

    /**
     * 报警源编码
     */
    private String mAlarmSrcCode;

    /**
     * 报警源名称
     */
    private String mAlarmSrcName;

    /**
     * 联动名称
     */
    private String mActiveName;

    /**
     * 报警类型
     */
    private int mAlarmType;

    /**
     * 报警级别
     */
    private int mAlarmLevel;

    /**
     * 报警时间
     */
    private String mAlarmTime;

    /**
     * 报警描述
     */
    private String mAlarmDesc;

    /**
     * 联动摄像机编码
     */
    private String mPlayCameraCode;

    /**
     * Leaves every String field null and every int field 0 until setters run.
     */
    public AlarmInfo() {
    }

    /**
     * Arguments map one-to-one onto the fields in declaration order. alarmType and alarmLevel are
     * adjacent ints, so swapping them still compiles and goes undetected.
     */
    public AlarmInfo(int type, String alarmEventCode, String alarmSrcCode,
                     String alarmSrcName, String activeName, int alarmType, int alarmLevel, String alarmTime,
                     String alarmDesc, String playCameraCode) {
        super();
        mType = type;
        mAlarmEventCode = alarmEventCode;
        mAlarmSrcCode = alarmSrcCode;
        mAlarmSrcName = alarmSrcName;
        mActiveName = activeName;
        mAlarmType = alarmType;
        mAlarmLevel = alarmLevel;
        mAlarmTime = alarmTime;
        mAlarmDesc = alarmDesc;
        mPlayCameraCode = playCameraCode;
    }

    /**
     * Distinct from getAlarmType: this value separates an alarm (0) from an abnormal event (1),
     * while mAlarmType holds the alarm's own type code.
     */
    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public String getAlarmEventCode() {
        return mAlarmEventCode;
    }

    public void setAlarmEventCode(String alarmEventCode) {
        mAlarmEventCode = alarmEventCode;
    }

    public String getAlarmSrcCode() {
        return mAlarmSrcCode;
    }

    public void setAlarmSrcCode(String alarmSrcCode) {
        mAlarmSrcCode = alarmSrcCode;
    }

    public String getAlarmSrcName() {
        return mAlarmSrcName;
    }

    public void setAlarmSrcName(String alarmSrcName) {
        mAlarmSrcName = alarmSrcName;
    }

    public String getActiveName() {
        return mActiveName;
    }

    public void setActiveName(String activeName) {
        mActiveName = activeName;
    }

    public int getAlarmType() {
        return mAlarmType;
    }

    public void setAlarmType(int alarmType) {
        mAlarmType = alarmType;
    }

    public int getAlarmLevel() {
        return mAlarmLevel;
    }

    public void setAlarmLevel(int alarmLevel) {
        mAlarmLevel = alarmLevel;
    }

    /**
     * The time is kept as a raw string with no parsing, so its format is whatever the producer
     * used and no comparison or ordering is done here.
     */
    public String getAlarmTime() {
        return mAlarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        mAlarmTime = alarmTime;
    }

    public String getAlarmDesc() {
        return mAlarmDesc;
    }

    public void setAlarmDesc(String alarmDesc) {
        mAlarmDesc = alarmDesc;
    }

    public String getPlayCameraCode() {
        return mPlayCameraCode;
    }

    public void setPlayCameraCode(String playCameraCode) {
        mPlayCameraCode = playCameraCode;
    }
}
