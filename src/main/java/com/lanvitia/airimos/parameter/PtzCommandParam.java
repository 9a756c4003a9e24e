/*
 * Describes one pan-tilt-zoom command for a camera: the camera code, a command code from the
 * nested PTZ_CMD constants and two speed values. The constants pair each movement with a matching
 * stop code, plus ALLSTOP, which carries no direction.
 */
package com.lanvitia.airimos.parameter;

/**
 * 镜头方向调整接口参数结构体
 *
 */
public class PtzCommandParam {
    /**
     * 参数说明：摄像机资源编码
     * 取值范围：无
     */
    private String mCameraCode = "";

    /**
     * 参数说明：镜头操作命令
     * 取值范围：无
     */
    private int mCmd;

    /**
     * 必选
     * 参数说明：镜头操作速度1 云台操作用，禁止时传0 预置点操作，传对应预置点序号
     * 取值范围：1-9
     */
    private int mSpeed1;

    /**
     * 必选
     * 参数说明：镜头操作速度2
     * 取值范围：1-9
     */
    private int mSpeed2;

    /**
     * Leaves cmd and both speeds at 0, and 0 is not any PTZ_CMD value, so a command must be set
     * before the object is sent.
     */
    public PtzCommandParam() {
    }

    /**
     * Values are stored as given with no range check, so speeds outside 1-9 pass through
     * unchanged.
     */
    public PtzCommandParam(String cameraCode, int cmd, int speed1, int speed2) {
        super();
        this.mCameraCode = cameraCode;
        this.mCmd = cmd;
        this.mSpeed1 = speed1;
        this.mSpeed2 = speed2;
    }

    public String getCameraCode() {
        return mCameraCode;
    }

    public void setCameraCode(String cameraCode) {
        this.mCameraCode = cameraCode;
    }

    public int getCmd() {
        return mCmd;
    }

    /**
     * Meant to take a PTZ_CMD constant, but any int is accepted.
     */
    public void setCmd(int cmd) {
        this.mCmd = cmd;
    }

    public int getSpeed1() {
        return mSpeed1;
    }

    public void setSpeed1(int speed1) {
        this.mSpeed1 = speed1;
    }

    public int getSpeed2() {
        return mSpeed2;
    }

    public void setSpeed2(int speed2) {
        this.mSpeed2 = speed2;
    }

    /**
     * Each stop code is its move code minus one, for example TILTUP 1026 and TILTUPSTOP 1025, or
     * PANLEFT 1284 and PANLEFTSTOP 1283. The codes cluster by group: zoom 769-772, tilt 1025-1028,
     * pan 1281-1284, left diagonals 1793-1796, right diagonals 2049-2052.
     */
    public static final class PTZ_CMD {
        /**
         * 上
         */
        public static final int TILTUP = 1026;

        /**
         * 上 停止
         */
        public static final int TILTUPSTOP = 1025;

        /**
         * 下
         */
        public static final int TILTDOWN = 1028;

        /**
         * 下 停止
         */
        public static final int TILTDOWNSTOP = 1027;

        /**
         * 左
         */
        public static final int PANLEFT = 1284;

        /**
         * 左 停止
         */
        public static final int PANLEFTSTOP = 1283;

        /**
         * 右
         */
        public static final int PANRIGHT = 1282;

        /**
         * 右 停止
         */
        public static final int PANRIGHTSTOP = 1281;

        /**
         * 放大
         */
        public static final int ZOOMTELE = 770;

        /**
         * 放大 停止
         */
        public static final int ZOOMTELESTOP = 769;

        /**
         * 缩小
         */
        public static final int ZOOMWIDE = 772;

        /**
         * 缩小 停止
         */
        public static final int ZOOMWIDESTOP = 771;

        /**
         * 左上
         */
        public static final int LEFTUP = 1794;

        /**
         * 左上 停止
         */
        public static final int LEFTUPSTOP = 1793;

        /**
         * 左下
         */
        public static final int LEFTDOWN = 1796;

        /**
         * 左下 停止
         */
        public static final int LEFTDOWNSTOP = 1795;

        /**
         * 右上
         */
        public static final int RIGHTUP = 2050;

        /**
         * 右上 停止
         */
        public static final int RIGHTUPSTOP = 2049;

        /**
         * 右下
         */
        public static final int RIGHTDOWN = 2052;

        /**
         * 右下 停止
         */
        public static final int RIGHTDOWNSTOP = 2051;

        /**
         * 停止所有，没有方向
         */
        public static final int ALLSTOP = 2305;

    }
}
