/*
 * Bundles the camera code, alarm type and description used to push one alarm; the type follows the
 * same 0/1 split as AlarmInfo's mType.
 */
package com.lanvitia.airimos.parameter;

/**
 * 推送报警信息参数结构体
 *
 */
public class PushAlarmParam {
    /**
     * 参数说明：摄像机资源编码
     * 取值范围：无
     */
    private String mCameraCode;

    /**
     * 参数说明：报警类型：0(alarm)，1(abnormal)
     * 取值范围：无
     */
    private int mAlarmType;

    /**
     * 参数说明：报警描述
     * 取值范围：无
     */
    private String mAlarmDesc;

    /**
     * Unlike the other parameter classes, the camera code has no empty-string default here, so it
     * and the description stay null until set. The type stays 0, which reads as an alarm.
     */
    public PushAlarmParam() {
    }

    public PushAlarmParam(String cameraCode, int alarmType, String alarmDesc) {
        super();
        this.mCameraCode = cameraCode;
        this.mAlarmType = alarmType;
        this.mAlarmDesc = alarmDesc;
    }

    public void setCameraCode(String cameraCode) {
        this.mCameraCode = cameraCode;
    }

    public String getCameraCode() {
        return mCameraCode;
    }

    public void setAlarmType(int alarmType) {
        this.mAlarmType = alarmType;
    }

    public int getAlarmType() {
        return mAlarmType;
    }

    public void setAlarmDesc(String alarmDesc) {
        this.mAlarmDesc = alarmDesc;
    }

    public String getAlarmDesc() {
        return mAlarmDesc;
    }


}
