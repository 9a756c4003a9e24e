/*
 * Carries the single camera code needed to lock or unlock pan-tilt-zoom control of a camera.
 */
package com.lanvitia.airimos.parameter;

/**
 * 锁定/解锁控制参数结构体
 *
 */
public class LockPtzParam {
    /**
     * 参数说明：摄像机资源编码
     * 取值范围：无
     */
    private String mCameraCode = "";

    /**
     * Keeps the camera code as an empty string rather than null until it is set.
     */
    public LockPtzParam() {
    }

    public LockPtzParam(String cameraCode) {
        super();
        this.mCameraCode = cameraCode;
    }

    public void setCameraCode(String cameraCode) {
        this.mCameraCode = cameraCode;
    }

    public String getCameraCode() {
        return mCameraCode;
    }

}
