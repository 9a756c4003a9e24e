/*
 * Holds the camera code, a begin/end time window and a QueryCondition for looking up one camera's
 * recordings. The times are plain strings, and nothing here parses them or checks that begin
 * precedes end.
 */
package com.lanvitia.airimos.parameter;

import com.lanvitia.airimos.obj.QueryCondition;

/**
 * 查询录像参数结构体
 *
 */
public class QueryReplayParam {
    /**
     * 参数说明：摄像机资源编码
     * 取值范围：无
     */
    private String mCameraCode = "";

    /**
     * 参数说明：开始时间(格式:yyyy-mm-dd HH:MM:SS)
     * 取值范围：无
     */
    private String mBeginTime = "";

    /**
     * 参数说明：结束时间 (格式:yyyy-mm-dd HH:MM:SS)
     * 取值范围：无
     */
    private String mEndTime = "";

    /**
     * 必选
     * 参数说明：查询条件
     * 取值范围：无
     */
    private QueryCondition mQueryCond;

    /**
     * All strings start empty and the condition null, so the required condition must be set before
     * use.
     */
    public QueryReplayParam() {
    }

    public QueryReplayParam(String cameraCode, String beginTime, String endTime, QueryCondition queryCondition) {
        super();
        this.mCameraCode = cameraCode;
        this.mBeginTime = beginTime;
        this.mEndTime = endTime;
        this.mQueryCond = queryCondition;
    }

    public String getCameraCode() {
        return mCameraCode;
    }

    public void setCameraCode(String cameraCode) {
        this.mCameraCode = cameraCode;
    }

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

    /**
     * The accessor pair is named for QueryCondition, while the field it reads and writes is
     * mQueryCond; both refer to the same value.
     */
    public QueryCondition getQueryCondition() {
        return mQueryCond;
    }

    public void setQueryCondition(QueryCondition queryCond) {
        this.mQueryCond = queryCond;
    }
}
