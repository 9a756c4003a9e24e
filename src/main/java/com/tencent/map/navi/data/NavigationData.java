/*
 * Holds one snapshot of turn-by-turn guidance state in plain mutable fields. The fields cover
 * speeds, distances and time to the next turn and to the destination, road names, turn icons and
 * directions, ramp names, tips and remaining waypoints. Values go in through setters and come out
 * through matching getters with no validation or derivation, so readers see exactly what the
 * producer stored, including null, negative or stale values. The two icon setters skip the write
 * when given the same Bitmap reference. toString prints only a subset of the fields, for logging.
 */
package com.tencent.map.navi.data;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class NavigationData {
    /**
     * Null until setElectronicEye runs; the getter returns the stored reference itself.
     */
    private ElectronicEye electronicEye;
    //第一个路口距离当前位置的距离
    private int nextMapTotalDistance;
    //第一个路口分为前后两个路口，前路口距离当前位置的距离
    private int nextMapRemainingDistance;
    /**
     * Starts at -1 rather than Java's default 0, so a reader gets -1 if setNextNextTurnDirection
     * was never called; turnDirection has the same default.
     */
    private int nextNextTurnDirection = -1;
    /*当前车速*/
    private int mCurrentSpeed;
    /*当前道路限速*/
    private int mLimitSpeed;
    /*超速提醒*/
    private boolean isSpeedingReminder;
    //平均车速
    private TNKSpeedMonitorStatus speedMonitorStatus;

    /*当前路口距离当前位置的距离*/
    private int mDistanceToNextRoad;
    /*目的地距离当前位置的距离*/
    private int mLeftDistance;
    /*目的地预计时间*/
    private int mLeftTime;
    /*下一路口转向图标*/
    private Bitmap mTurnIcon;
    /*下一道路名称*/
    private String mNextRoadName;
    /*当前道路名称*/
    private String mCurrentRoadName;

    /**
     * Paired with mTurnIcon, and its setter uses the same same-reference skip.
     */
    private Bitmap mNextTurnIcon;
    // 匝道模式 - 出口名
    private String exitName;
    // 匝道模式 - 入口名
    private String entranceName;
    private String tipsText;
    /*未经过的途经点信息*/
    private ArrayList<TNKNaviToWayPointInfo> toWayPointInfos;
    private int turnDirection = -1;
    private String mNextNextRoadName;

    /**
     * Stored exactly as given and 0 until set; nothing in this class counts it down.
     */
    private int remainTrafficLightCount;

    private boolean isShowingTipsMap;

    public int getCurrentSpeed() {
        return mCurrentSpeed;
    }

    /**
     * Stored as given. isSpeedingReminder is not computed from this value and mLimitSpeed, so the
     * producer must set all three for them to agree.
     */
    public void setCurrentSpeed(int mCurrentSpeed) {
        this.mCurrentSpeed = mCurrentSpeed;
    }

    public int getLimitSpeed() {
        return mLimitSpeed;
    }

    public void setLimitSpeed(final int mLimitSpeed) {
        this.mLimitSpeed = mLimitSpeed;
    }

    public boolean isSpeedingReminder() {
        return isSpeedingReminder;
    }

    public void setSpeedingReminder(final boolean speedingReminder) {
        isSpeedingReminder = speedingReminder;
    }

    public int getDistanceToNextRoad() {
        return mDistanceToNextRoad;
    }

    public void setDistanceToNextRoad(int mDistanceToNextRoad) {
        this.mDistanceToNextRoad = mDistanceToNextRoad;
    }

    public int getLeftDistance() {
        return mLeftDistance;
    }

    public void setLeftDistance(int mLeftDistance) {
        this.mLeftDistance = mLeftDistance;
    }

    public int getLeftTime() {
        return mLeftTime;
    }

    public void setLeftTime(int mLeftTime) {
        this.mLeftTime = mLeftTime;
    }

    public Bitmap getTurnIcon() {
        return mTurnIcon;
    }

    public void setTurnIcon(Bitmap mTurnIcon) {
        // Compares references only, so a new Bitmap with identical pixels is still stored, and
        // passing null clears the icon unless it is already null.
        if (this.mTurnIcon == mTurnIcon) {
            return;
        }
        this.mTurnIcon = mTurnIcon;
    }

    public String getNextRoadName() {
        return mNextRoadName;
    }

    public void setNextRoadName(String mNextRoadName) {
        this.mNextRoadName = mNextRoadName;
    }

    public String getCurrentRoadName() {
        return mCurrentRoadName;
    }

    public void setCurrentRoadName(String mCurrentRoadName) {
        this.mCurrentRoadName = mCurrentRoadName;
    }

    public void setNextTurnIcon(Bitmap bitmap) {
        if (mNextTurnIcon == bitmap) {
            return;
        }
        mNextTurnIcon = bitmap;
    }

    public Bitmap getNextTurnIcon() {
        return mNextTurnIcon;
    }

    /**
     * Returns the live list, not a copy, so a caller's edits change this snapshot and every other
     * holder of the same list.
     */
    public ArrayList<TNKNaviToWayPointInfo> getToWayPointInfos() {
        return toWayPointInfos;
    }

    /**
     * Keeps the caller's list by reference; later changes to it show through getToWayPointInfos.
     */
    public void setToWayPointInfos(ArrayList<TNKNaviToWayPointInfo> toWayPointInfos) {
        this.toWayPointInfos = toWayPointInfos;
    }


    public String getExitName() {
        return exitName;
    }

    public void setExitName(String exitName) {
        this.exitName = exitName;
    }

    public String getEntranceName() {
        return entranceName;
    }

    public void setEntranceName(String entranceName) {
        this.entranceName = entranceName;
    }

    public TNKSpeedMonitorStatus getSpeedMonitorStatus() {
        return speedMonitorStatus;
    }

    public void setSpeedMonitorStatus(TNKSpeedMonitorStatus speedMonitorStatus) {
        this.speedMonitorStatus = speedMonitorStatus;
    }
    public int getTurnDirection() {
        return turnDirection;
    }

    /**
     * No range check is made; -1 is the value before any call.
     */
    public void setTurnDirection(int turnDirection) {
        this.turnDirection = turnDirection;
    }

    public int getNextNextTurnDirection() {
        return nextNextTurnDirection;
    }

    public void setNextNextTurnDirection(int nextNextTurnDirection) {
        this.nextNextTurnDirection = nextNextTurnDirection;
    }


    public ElectronicEye getElectronicEye() {
        return electronicEye;
    }

    public void setElectronicEye(ElectronicEye electronicEye) {
        this.electronicEye = electronicEye;
    }

    public int getRemainTrafficLightCount() {
        return remainTrafficLightCount;
    }

    public void setRemainTrafficLightCount(int remainTrafficLightCount) {
        this.remainTrafficLightCount = remainTrafficLightCount;
    }

    public boolean isShowingTipsMap() {
        return isShowingTipsMap;
    }

    public void setShowingTipsMap(boolean showingTipsMap) {
        isShowingTipsMap = showingTipsMap;
    }

    public String getTipsText() {
        return tipsText;
    }

    public void setTipsText(String tipsText) {
        this.tipsText = tipsText;
    }

    public int getNextMapRemainingDistance() {
        return nextMapRemainingDistance;
    }

    public void setNextMapRemainingDistance(int nextMapRemainingDistance) {
        this.nextMapRemainingDistance = nextMapRemainingDistance;
    }

    public int getNextMapTotalDistance() {
        return nextMapTotalDistance;
    }

    public void setNextMapTotalDistance(int nextMapTotalDistance) {
        this.nextMapTotalDistance = nextMapTotalDistance;
    }

    public String getNextNextRoadName() {
        return mNextNextRoadName;
    }

    public void setNextNextRoadName(String mNextNextRoadName) {
        this.mNextNextRoadName = mNextNextRoadName;
    }

    @Override
    public String toString() {
        // Leaves out icons, turn directions, ramp names, tips, waypoints and speed-monitor data.
        // Null road names print as the text null, for example {limitSpeed:60, speed:72,
        // currentRoad:null, nextRoad:null, distanceToNextRoad:300, distanceToEnd:5000,
        // leftTime:600}.
        return "{" +
                "limitSpeed:" + mLimitSpeed +
                ", speed:" + mCurrentSpeed +
                ", currentRoad:" + mCurrentRoadName +
                ", nextRoad:" + mNextRoadName +
                ", distanceToNextRoad:" + mDistanceToNextRoad +
                ", distanceToEnd:" + mLeftDistance +
                ", leftTime:" + mLeftTime +
                '}';
    }
}
