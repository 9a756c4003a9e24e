/*
 * Names a camera and a preset number, and serves both using and deleting that preset. It holds no
 * field saying which of the two is meant.
 */
package com.lanvitia.airimos.parameter;

/**
 * 使用/删除预置点接口参数结构体
 */
public class UseAndDelPresetParam {
    /**
     * 参数说明：摄像机资源编码
     * 取值范围：无
     */
    private String mCameraCode = "";

    /**
     * 参数说明：预置点值
     * 取值范围：无
     */
    private int mPresetValue;

    /**
     * The camera code starts empty and the preset value starts at 0.
     */
    public UseAndDelPresetParam() {
    }

    public UseAndDelPresetParam(String cameraCode, int presetValue) {
        super();
        this.mCameraCode = cameraCode;
        this.mPresetValue = presetValue;
    }

    public void setCameraCode(String cameraCode) {
        this.mCameraCode = cameraCode;
    }

    public void setPresetValue(int presetValue) {
        this.mPresetValue = presetValue;
    }

    public String getCameraCode() {
        return mCameraCode;
    }

    public int getPresetValue() {
        return mPresetValue;
    }
}
