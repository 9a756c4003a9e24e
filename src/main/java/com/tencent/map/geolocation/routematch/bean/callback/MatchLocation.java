package com.tencent.map.geolocation.routematch.bean.callback;

import java.util.List;

/**
 * 一次路线匹配的结果：主路线、原始定位点、道路与各路线的匹配、状态与附加信息。
 */
public interface MatchLocation {
    String getMainRouteId();

    PosPoint getOriginPos();

    RoadMatchResult getRoadMatchResult();

    List<MatchResult> getRouteResult();

    int getMatchStatus();

    ExtraInfo getExtraInfo();
}
