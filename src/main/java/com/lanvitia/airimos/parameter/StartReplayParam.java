/*
 * Gathers the settings for replaying one recording: camera code, bitrate, frame rate, resolution
 * and the RecordInfo whose times bound the replay. It follows StartLiveParam's layout but carries
 * a RecordInfo in place of the second-stream flag.
 */
package com.lanvitia.airimos.parameter;

import com.lanvitia.airimos.obj.RecordInfo;

/**
 * 开始回放参数结构体
 *
 */
public class StartReplayParam {
    /**
     * 参数说明：摄像机资源编码
     * 取值范围：无
     */
    private String mCameraCode = "";

    /**
     * 参数说明：视频方案信息：回放码流比特率 建议值16,32,64,128
     * 取值范围：无
     */
    private int mBitrate;

    /**
     * 参数说明：视频方案信息：回放帧率 建议值30,25,15,10,5
     * 取值范围：无
     */
    private int mFramerate;

    /**
     * 参数说明：视频方案信息：回放分辩率 建议值：HD1080P,HD720P,CIF,D1,QCIF
     * 取值范围：无
     */
    private int mResolution;

    /**
     * 必选
     * 参数说明：录像参数 录像的开始及结束时间，这个值除了设置录像回放的时间范围 还将作为StartReplay的参数
     * 取值范围：无
     */
    private RecordInfo mRecodeInfo;

    /**
     * The numbers start at 0 and the required RecordInfo starts null, so setRecodeInfo must be
     * called before use.
     */
    public StartReplayParam() {
    }

    /**
     * As in StartLiveParam, everything except the camera code is set through the setters, so
     * setter logic applies at construction too.
     */
    public StartReplayParam(String cameraCode, int bitrate, int framerate, int resolution, RecordInfo recodeInfo) {
        super();
        this.mCameraCode = cameraCode;
        setBitrate(bitrate);
        setFramerate(framerate);
        setResolution(resolution);
        setRecodeInfo(recodeInfo);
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

    public RecordInfo getRecodeInfo() {
        return mRecodeInfo;
    }

    /**
     * Keeps the caller's RecordInfo reference, not a copy, so edits to its times after this call
     * change what this parameter holds.
     */
    public void setRecodeInfo(RecordInfo recodeInfo) {
        this.mRecodeInfo = recodeInfo;
    }
}
