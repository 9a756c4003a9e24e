package com.tencent.map.geolocation.routematch.bean.callback;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;

import java.util.List;

/**
 * 一次路线匹配的结果：主路线、定位类型、原始定位点、道路/车道/各路线的匹配、状态与附加信息。
 */
public interface MatchLocation {
    String getMainRouteId();

    int getPosType();

    int getPosSubType();

    PosPoint getOriginPos();

    RoadMatchResult getRoadMatchResult();

    List<MatchResult> getRouteResult();

    int getMatchStatus();

    ExtraInfo getExtraInfo();

    LaneMatchResult getLaneMatchResult();

    /**
     * This is the fused location paired with this match, separate from the original point in
     * getOriginPos.
     */
    TencentGeoLocation getLastTencentGeoLocation();
}
