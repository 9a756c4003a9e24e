/*
 * GeoLocationObserver that also receives converted route-match results and reports whether it
 * wants them.
 */
package com.tencent.map.location.core;

import com.tencent.map.location.api.GeoLocationObserver;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

/**
 * @description: 路面匹配定位导航监听
 */
public abstract class RouteMatchObserver extends GeoLocationObserver {
    public abstract void onRouteMatchResult(MatchLocationInfo matchLocationInfo);
    public abstract boolean isRouteMatchEnabled();
}
