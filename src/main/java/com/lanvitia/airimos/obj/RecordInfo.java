/*
 * Carries one recording's begin time, end time and file name as strings, set only through setters
 * since no constructor takes arguments; StartReplayParam holds one of these.
 */
package com.lanvitia.airimos.obj;

/**
 * 录像信息
 *
 */
public class RecordInfo {
    /**
     * 参数说明：录像的开始时间
     * 取值范围：无
     */
    private String mBeginTime;

    /**
     * 参数说明：录像的结束时间
     * 取值范围：无
     */
    private String mEndTime;

    /**
     * 参数说明：录像的文件名
     * 取值范围：无
     */
    private String mFileName;

    /**
     * Begin and end stay raw strings, so nothing here checks that begin comes before end.
     */
    public String getBeginTime() {
        return mBeginTime;
    }

    public void setBeginTime(String beginTime) {
        this.mBeginTime = beginTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public void setEndTime(String endTime) {
        this.mEndTime = endTime;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        this.mFileName = fileName;
    }
}
