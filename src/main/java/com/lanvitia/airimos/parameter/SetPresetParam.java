/*
 * Carries what is needed to save a preset on a camera: its camera code, the preset number and an
 * optional description.
 */
package com.lanvitia.airimos.parameter;

/**
 * 设置预置点接口参数结构体
 *
 */
public class SetPresetParam {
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
     * 参数说明：预置点描述,为空则默认预置点描述为预置点序号
     * 取值范围：无
     */
    private String mPresetDesc;

    /**
     * The camera code starts empty, the preset value 0 and the description null. This class
     * applies no fallback of its own and stores whatever description it is given.
     */
    public SetPresetParam() {
    }

    public SetPresetParam(String cameraCode, int presetValue, String presetDesc) {
        super();
        this.mCameraCode = cameraCode;
        this.mPresetValue = presetValue;
        this.mPresetDesc = presetDesc;
    }

    public void setCameraCode(String cameraCode) {
        this.mCameraCode = cameraCode;
    }

    public String getCameraCode() {
        return mCameraCode;
    }

    public void setPresetValue(int presetValue) {
        this.mPresetValue = presetValue;
    }

    public int getPresetValue() {
        return mPresetValue;
    }

    public void setPresetDesc(String presetDesc) {
        this.mPresetDesc = presetDesc;
    }

    public String getPresetDesc() {
        return mPresetDesc;
    }


}
