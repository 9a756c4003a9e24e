/*
 * Holds the match of one location fix against one route: route and sub-route ids, the matched
 * point, scene, smart positioning state, destination subtype and yaw details.
 * MatchLocationInfo.build creates one per routeResults entry and fills it only through the
 * setters. The nested classes hold the int codes for the scene and smart fields, and the setters
 * store any int without checking it against them.
 */
package com.tencent.map.geolocation.routematch.bean.callback;

/**
 * @desc 匹配结果
 */
public class MatchResult {

    /**
     * Codes for mSmartType. Its default -1 equals SMART_TYPE_NONE, while 0 means tunnel, so 0 is a
     * real value and not an unset marker.
     */
    public static class SmartLocType {
        /**  当前无信号 */
        public static final int SMART_TYPE_COMMON = 1;

        /** 隧道（无信号时） */
        public static final int SMART_TYPE_TUNNEL = 0;

        /** Invalid */
        public static final int SMART_TYPE_NONE = -1;

    }

    /**
     * Codes for mSmartStatus. Its default -1 equals SMART_NONE, and the active states are 10001
     * for start, 10002 for stop and 10003 for running.
     */
    public static class SmartLocStatus {
        /** Invalid */
        public static final int SMART_NONE = -1;

        /** 定位开始 */
        public static final int SMART_START = 10001;

        /** 定位结束 */
        public static final int SMART_STOP = 10002;

        /** 定位中 */
        public static final int SMART_RUNNING = 10003;
    }

    /**
     * Codes for mSceneStatus. Its default -1 equals NULL, and 0 is ARRIVAL_DESTINATION, so a zero
     * scene status means arrival rather than no value.
     */
    public static class SceneStatus {

        /** 起始点 */
        public static final int START = 1;
        /** 服务区 */
        public static final int SA = 2;
        /** 加油站 */
        public static final int OILSTATION = 3;
        /** 收费站 */
        public static final int TOLL = 4;
        /** 隧道 */
        public static final int TUNNEL = 5;
        /** 停车点 */
        public static final int PARKING = 6;
        /** 界桩 */
        public static final int BOUNDARY = 7;

        /** 到达目的地 */
        public static final int ARRIVAL_DESTINATION = 0;
        /** 默认值 */
        public static final int NULL = -1;
    }

    //匹配结果索引
    private int mMatchIndex = -1;
    //路线id
    private String mRouteId;
    //子线路uid
    private String mBusSubUid;
    //子类型
    private int mSubType;
    //匹配点
    private PosPoint mMatchPos;
    //当前点场景状态
    private int mSceneStatus = -1;
    //隧道状态
    private int mSmartType = -1;
    //隧道结果
    private int mSmartStatus = -1;
    //终点子类型
    private int mDestinationSubtype = -1;
    //偏航信息
    private String mYawInfo;
    //偏航点类型
    private int mYawType = 0;
    //偏航时长
    private int mOutwayDuringTime = 0;

    /**
     * Holds -1 until set. build copies the matchIndex of the routeResults entry here.
     */
    public int getMatchIndex() {
        return mMatchIndex;
    }

    public String getRouteId() {
        return mRouteId;
    }

    public String getBusSubUid() {
        return mBusSubUid;
    }

    public int getSubType() {
        return mSubType;
    }

    /**
     * Null until setMatchPos is called. build always attaches a freshly parsed point.
     */
    public PosPoint getMatchPos() {
        return mMatchPos;
    }

    public int getSceneStatus() {
        return mSceneStatus;
    }

    public void setMatchIndex(int matchIndex) {
        this.mMatchIndex = matchIndex;
    }

    public void setRouteId(String routeId) {
        this.mRouteId = routeId;
    }

    public void setBusSubUid(String busSubUid) {
        this.mBusSubUid = busSubUid;
    }

    public void setSubType(int subType) {
        this.mSubType = subType;
    }

    public void setMatchPos(PosPoint matchPos) {
        this.mMatchPos = matchPos;
    }

    /**
     * Accepts any int. build passes the JSON sceneStatus unchanged, so values outside SceneStatus
     * are kept as they are.
     */
    public void setSceneStatus(int sceneStatus) {
        this.mSceneStatus = sceneStatus;
    }

    public int getSmartType() {
        return mSmartType;
    }

    public void setSmartType(int smartType) {
        this.mSmartType = smartType;
    }

    public int getSmartStatus() {
        return mSmartStatus;
    }

    public void setSmartStatus(int smartStatus) {
        this.mSmartStatus = smartStatus;
    }

    public int getDestinationSubtype() {
        return mDestinationSubtype;
    }

    public void setDestinationSubtype(int destinationSubtype) {
        this.mDestinationSubtype = destinationSubtype;
    }

    public String getYawInfo() {
        return mYawInfo;
    }

    public void setYawInfo(String yawInfo) {
        this.mYawInfo = yawInfo;
    }

    /**
     * Defaults to 0, unlike the -1 defaults of the scene, smart and destination fields.
     */
    public int getYawType() {
        return mYawType;
    }

    public void setYawType(int mYawType) {
        this.mYawType = mYawType;
    }

    public int getOutwayDuringTime() {
        return mOutwayDuringTime;
    }

    /**
     * build passes the JSON yawTime value here.
     */
    public void setOutwayDuringTime(int mOutwayDuringTime) {
        this.mOutwayDuringTime = mOutwayDuringTime;
    }

    @Override
    public String toString() {
        return "MatchResult{" +
                "mMatchIndex=" + mMatchIndex +
                ", mRouteId='" + mRouteId + '\'' +
                ", mBusSubUid='" + mBusSubUid + '\'' +
                ", mSubType='" + mSubType + '\'' +
                ", mMatchPos=" + mMatchPos +
                ", mSceneStatus=" + mSceneStatus +
                ", mSmartStatus=" + mSmartStatus +
                ", mDestinationSubtype=" + mDestinationSubtype +
                ", mYawInfo='" + mYawInfo + '\'' +
                ", mYawType=" + mYawType +
                ", mOutwayDuringTime=" + mOutwayDuringTime +
                '}';
    }
}
