/*
 * Location preference: the requested location type, platform, vision type and a bitmask of
 * matching functions, plus an optional mount angle and sensor option. The int constants and the
 * two nested flag classes supply the values these int fields are meant to hold. The no-arg
 * constructor picks GNSS, no vision and phone with no functions enabled, and leaves the mount
 * angle and sensor option null.
 */
package com.tencent.map.geolocation.routematch.bean.init;

/**
 * 定位偏好
 */
public class LocationPreference {
    public static final int LOCTYPEGNSS = 0;
    public static final int LOCTYPEDRBACK  = 1; // 后向VDR
    public static final int LOCTYPEDRFRONT = 2; // 前向VDR
    public static final int LOCTYPEVDR     = 3;
    public static final int LOCTYPEUNKNOWN = -1;
    public static final int PLATFORM_PHONE = 0; // 手机
    public static final int PLATFORM_AUTO  = 1; // 车机

    public static final int VISTYPENONE = 0;
    public static final int VISTYPETENCENT   = 1;
    public static final int VISTYPEHORIZON   = 2;

    /**
     * Each flag is a distinct power of two, so several can be ORed into funcs; for example,
     * viaduct recognition 0x1 | main/side road decision 0x4 gives 0x5, and (funcs & 0x4) != 0
     * tests for one of them.
     */
    public static class LocationFunctionsFlag{
        public final static int  LocFuncViaductRecognize = 0x1; // 高架路识别功能
        public final static int  LocFuncParallelRecognize = 0x2; // 并行道路识别功能
        public final static int  LocFuncMainSideRoadDecision = 0x4; // 主辅路决策
        public final static int  LocFuncAbsolutePosCorrection = 0x8; // 绝对位置矫正
        public final static int  LocFuncDivergingPathsRecognize = 0x10; // 分岔口识别功能
        public final static int  LocFuncTurningSmooth = 0x20; // 平滑转向纠正
        public final static int  LocFuncDelayTurningLowSpeed = 0x40; // 转弯，低速误判处理
        public final static int  LocFuncTurningMainSideRoad = 0x80; // 转向时主辅路矫正
        public final static int  LocFuncUTurnMatch = 0x100; // 掉头匹配
        public final static int  LocFuncForkQuickCorrection = 0x200; // 分岔口快速矫正
        public final static int  LocFuncConfusingTurning = 0x400; // 迷惑拐弯
        public final static int  LocFuncTunnelCorrection = 0x800; // 隧道矫正
        public final static int  LocFuncLeaveRoundabout = 0x1000; // 驶离环岛
    }

    /**
     * Bits 0 to 6 are each used once, so signal kinds combine by OR; for example, Acce3D | Gyro |
     * Gnss = 1 + 2 + 8 = 11. SignalType_Empty, 0, has no bit set.
     */
    public static class SignalType {
        public static final int SignalType_Empty = 0;
        public static final int SignalType_Acce3D = (1 << 0);
        public static final int SignalType_Gyro = (1 << 1);
        public static final int SignalType_Pulse = (1 << 2);
        public static final int SignalType_Gnss = (1 << 3);
        public static final int SignalType_DrFusion = (1 << 4);
        public static final int SignalType_Gsv   = (1 << 5);
        public static final int SignalType_Vision   = (1 << 6);
    }

    /**
     * A funcs value of 0 enables no LocationFunctionsFlag feature; any mix is allowed, because the
     * setter stores the int without masking.
     */
    private int funcs; //定位功能
    private int locType; //定位类型：具体枚举详见 LOCTYPE 类型 LOCTYPEGNSS
    /**
     * Holds one of the VISTYPE* constants, but the setter accepts any int.
     */
    private int visType;
    private int platform;
    private LocMountAngle mountAngle;
    private LocSensorOption sensorOption;

    /**
     * mountAngle and sensorOption stay null here, so code that reads them must handle null or set
     * them first.
     */
    public LocationPreference() {
        this.funcs = 0;
        this.locType = LOCTYPEGNSS;
        this.visType = VISTYPENONE;
        this.platform = PLATFORM_PHONE;
    }

    /**
     * Every value is stored as passed, without checking that the ints match the constants above;
     * null objects are accepted.
     */
    public LocationPreference(int funcs, int locType, int visType, int platform, LocMountAngle mountAngle, LocSensorOption sensorOption) {
        this.funcs = funcs;
        this.locType = locType;
        this.visType = visType;
        this.platform = platform;
        this.mountAngle = mountAngle;
        this.sensorOption = sensorOption;
    }

    public int getFuncs() {
        return funcs;
    }

    public void setFuncs(int funcs) {
        this.funcs = funcs;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public void setVisType(int visType) {
        this.visType = visType;
    }

    public LocMountAngle getMountAngle() {
        return mountAngle;
    }

    public void setMountAngle(LocMountAngle mountAngle) {
        this.mountAngle = mountAngle;
    }

    public LocSensorOption getSensorOption() {
        return sensorOption;
    }

    public void setSensorOption(LocSensorOption sensorOption) {
        this.sensorOption = sensorOption;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
