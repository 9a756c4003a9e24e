/*
 * Describes one explanation attached to a route, such as a ferry, jam, closure, narrow or mountain
 * road, height or weight limit, or turn restriction, chosen by an integer type code. Besides the
 * code it holds a point list, display text, and a from and a to index. setExplainType does not
 * check the code against the constants, so an out-of-range value is kept as is.
 */
package com.tencent.map.navi.data;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/**
 * Type codes run from 0 through 24 without gaps: 9 to 12 concern height limits, 13 to 16 weight
 * limits, and 17 to 23 avoided closures, restrictions and turn bans.
 */
public class RouteExplain {
    //未知类型
    public static final int UNKNOWN_TYPE = 0;
    //轮渡提示
    public static final int FERRY_TYPE = 1;
    //拥堵提示
    public static final int AVOID_JAM_TYPE = 2;
    //避开封路
    public static final int AVOID_CLOSING_ROAD_TYPE = 3;
    //封路
    public static final int CLOSING_ROAD_TYPE = 4;
    //避开窄路
    public static final int AVOID_NARROW_ROAD_TYPE = 5;
    //窄路
    public static final int NARROW_ROAD_TYPE = 6;
    //避开山路
    public static final int AVOID_MOUNTAIN_ROAD_TYPE = 7;
    //山路
    public static final int MOUNTAIN_ROAD_TYPE = 8;
    //路起点限高
    public static final int LIMIT_AT_START = 9;
    //路终点限高
    public static final int LIMIT_AT_END = 10;
    //路起点终点限高
    public static final int LIMIT_AT_START_END = 11;
    //无法避开限高的提示
    public static final int CANNOT_AVOID_LIMIT = 12;
    //起点限重
    public static final int TRUCK_LIMIT_AT_START = 13;
    //终点限重
    public static final int TRUCK_LIMIT_AT_END = 14;
    //起点终点限重
    public static final int TRUCK_LIMIT_AT_START_AND_END = 15;
    //途径点限重
    public static final int TRUCK_LIMIT_AT_WAYPOINT = 16;

    //避开新封路
    public static final int AVOID_NEW_CLOSING_ROAD = 17;
    //避开限行
    public static final int AVOID_LIMIT_ROAD = 18;
    //避开禁止进入
    public static final int AVOID_PROHIBITED_ENTER = 19;
    //避开禁止转向
    public static final int AVOID_NO_TURNING = 20;
    //禁止右转
    public static final int AVOID_NO_RIGHT_TURNING = 21;
    //禁止左转
    public static final int AVOID_NO_LEFT_TURNING = 22;
    //禁止直行
    public static final int AVOID_NO_STRAIGHT_AHEAD = 23;
    //内部道路
    public static final int INTERNAL_ROAD = 24;


    /**
     * Defaults to 0, which equals UNKNOWN_TYPE, until setExplainType runs.
     */
    private int mRouteExplainType;
    private ArrayList<LatLng> mPoints;
    /**
     * Empty rather than null by default, though setContent accepts null.
     */
    private String mContent = "";

    /**
     * Both indexes start at -1, and their getters return them as stored.
     */
    private int from = -1;
    private int to = -1;

    public int getExplainType() {
        return mRouteExplainType;
    }

    public void setExplainType(int mRtExlType) {
        mRouteExplainType = mRtExlType;
    }

    public ArrayList<LatLng> getPoints() {
        return mPoints;
    }

    public void setPoints(ArrayList<LatLng> mLatlngArr) {
        // Stores the caller's list by reference; getPoints returns that same list, and returns
        // null before the first call.
        mPoints = mLatlngArr;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public int getFromIndex() {
        return from;
    }

    public int getToIndex() {
        return to;
    }
}
