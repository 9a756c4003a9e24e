/*
 * Pairs a camera code with a QueryCondition for a preset lookup on that camera.
 */
package com.lanvitia.airimos.parameter;

import com.lanvitia.airimos.obj.QueryCondition;

/**
 * 查询预置点接口参数结构体
 *
 */
public class QueryPresetParam {
    /**
     * 参数说明：摄像机资源编码
     * 取值范围：无
     */
    private String mCameraCode = "";

    /**
     * 必选
     * 参数说明：查询条件
     * 取值范围：无
     */
    private QueryCondition mQueryCondition;

    /**
     * Leaves the camera code empty and the condition null, even though the condition is marked
     * required, so setQueryCondition must follow.
     */
    public QueryPresetParam() {
    }

    /**
     * Stores the caller's QueryCondition reference itself, so later changes to that object show
     * through here.
     */
    public QueryPresetParam(String cameraCode, QueryCondition queryCondition) {
        super();
        this.mCameraCode = cameraCode;
        this.mQueryCondition = queryCondition;
    }


    public String getCameraCode() {
        return mCameraCode;
    }

    public void setCameraCode(String cameraCode) {
        this.mCameraCode = cameraCode;
    }

    public QueryCondition getQueryCondition() {
        return mQueryCondition;
    }

    public void setQueryCondition(QueryCondition queryCondition) {
        this.mQueryCondition = queryCondition;
    }
}
