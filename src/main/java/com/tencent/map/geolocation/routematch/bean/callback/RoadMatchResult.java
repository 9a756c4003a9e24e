/*
 * Holds the road-match output for one fix: matched point, link id, matched index, road level and
 * kind with a confidence, road direction and a matched-head flag. MatchLocationInfo.build fills it
 * through the setters and attaches the match point before filling it. The setters store values
 * without checks.
 */
package com.tencent.map.geolocation.routematch.bean.callback;

/**
 * @desc rm模块输出定义
 */
public class RoadMatchResult {

    //匹配结果
    private PosPoint mMatchPos;
    //匹配原始线段id
    private long mLinkId;
    //匹配序号
    private int mMatchedIndex;
    //道路等级
    private int mFuncClass = -1;
    //道路类型
    private int mRoadKind = -1;
    //道路方向
    private float mRoadDir;
    // 道路类型置信度
    private int mRoadKindConf;
    //是否有路口加权
    private boolean mIsUsedMatchedHead;

    /**
     * Null until setMatchPos is called. After a failed build it may be only partly filled.
     */
    public PosPoint getMatchPos() {
        return mMatchPos;
    }

    public long getLinkId() {
        return mLinkId;
    }

    /**
     * build reads this value from the key matchIndex.
     */
    public int getMatchedIndex() {
        return mMatchedIndex;
    }

    /**
     * Defaults to -1 until set. build fills it from the JSON key offlineRoadlevel.
     */
    public int getFuncClass() {
        return mFuncClass;
    }

    /**
     * Defaults to -1. build fills it from the JSON key offlineRoadProperty.
     */
    public int getRoadKind() {
        return mRoadKind;
    }

    public int getRoadKindConf() {
        return mRoadKindConf;
    }

    public float getRoadDir() {
        return mRoadDir;
    }

    public void setMatchPos(PosPoint matchPos) {
        this.mMatchPos = matchPos;
    }

    public void setLinkId(long linkId) {
        this.mLinkId = linkId;
    }

    public void setMatchedIndex(int matchedIndex) {
        this.mMatchedIndex = matchedIndex;
    }

    public void setFuncClass(int funcClass) {
        this.mFuncClass = funcClass;
    }

    public void setRoadKind(int roadKind) {
        this.mRoadKind = roadKind;
    }

    public void setRoadKindConf(int roadKindConf) {
        this.mRoadKindConf = roadKindConf;
    }

    public void setRoadDir(float roadDir) {
        this.mRoadDir = roadDir;
    }

    /**
     * The getter keeps the doubled "Is" from the field name. It returns false until the setter
     * runs.
     */
    public boolean isIsUsedMatchedHead() {
        return mIsUsedMatchedHead;
    }

    public void setIsUsedMatchedHead(boolean isUsedMatchedHead) {
        this.mIsUsedMatchedHead = isUsedMatchedHead;
    }

    @Override
    public String toString() {
        return "RoadMatchResult{" +
                "mMatchPos=" + mMatchPos +
                ", mLinkId=" + mLinkId +
                ", mMatchedIndex=" + mMatchedIndex +
                ", mFuncClass=" + mFuncClass +
                ", mRoadKind=" + mRoadKind +
                ", mRoadDir=" + mRoadDir +
                ", mRoadKindConf=" + mRoadKindConf +
                ", mIsUsedMatchedHead=" + mIsUsedMatchedHead +
                '}';
    }
}
