/*
 * Gathers the settings for starting a live stream from one camera: camera code, bitrate, frame
 * rate, resolution and whether to use the second stream. Values are stored as given, so the
 * suggested bitrates and frame rates are not enforced.
 */
package com.lanvitia.airimos.parameter;

/**
 * 开始点播参数结构体
 *
 */
public class StartLiveParam {
    /**
     * 参数说明：摄像机资源编码
     * 取值范围：无
     */
    private String mCameraCode = "";

    /**
     * 参数说明：视频方案信息：摄像机码流比特率 建议值16,32,64,128
     * 取值范围：无
     */
    private int mBitrate;

    /**
     * 参数说明：视频方案信息：摄像机视频帧率（非国标平台用 建议值30,25,15,10,5
     * 取值范围：无
     */
    private int mFramerate;

    /**
     * 参数说明：视频方案信息：摄像机分辩率（非国标平台用）建议值：HD1080P,HD720P,CIF,D1,QCIF
     * 取值范围：无
     */
    private int mResolution;

    /**
     * 必选
     * 参数说明：是否使用第二码流：true为第二码流
     * 取值范围：true/false
     */
    private Boolean mUseSecondStream;

    /**
     * Leaves the numeric settings at 0 and mUseSecondStream null, even though that flag is marked
     * required.
     */
    public StartLiveParam() {
    }

    /**
     * The three numbers and the stream flag go through the public setters, while the camera code
     * is assigned directly. Any logic later added to those setters therefore also runs at
     * construction, except for the camera code.
     */
    public StartLiveParam(String cameraCode, int bitrate, int framerate, int resolution, Boolean useSecondStream) {
        super();
        this.mCameraCode = cameraCode;
        setBitrate(bitrate);
        setFramerate(framerate);
        setResolution(resolution);
        this.setUseSecondStream(useSecondStream);
    }

    public String getCameraCode() {
        return mCameraCode;
    }

    public void setCameraCode(String cameraCode) {
        this.mCameraCode = cameraCode;
    }

    public int getBitrate() {
        return mBitrate;
    }

    public void setBitrate(int bitrate) {
        this.mBitrate = bitrate;
    }

    public int getFramerate() {
        return mFramerate;
    }

    public void setFramerate(int framerate) {
        this.mFramerate = framerate;
    }

    public int getResolution() {
        return mResolution;
    }

    public void setResolution(int resolution) {
        this.mResolution = resolution;
    }

    public Boolean getUseSecondStream() {
        return mUseSecondStream;
    }

    public void setUseSecondStream(Boolean useSecondStream) {
        this.mUseSecondStream = useSecondStream;
    }


}
