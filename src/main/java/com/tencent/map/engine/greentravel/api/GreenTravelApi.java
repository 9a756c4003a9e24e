/*
 * Declares the calls the app makes on a walking or cycling guidance engine: route, matched
 * positions, match service, a listener, start and release.
 */
package com.tencent.map.engine.greentravel.api;

import com.tencent.map.ama.data.route.Route;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

public interface GreenTravelApi {
    void startNavigation();
    void setRoute(Route naviRoutePlan, int naviState);
    void setMatchPoint(MatchLocationInfo matchLocationInfo);
    void setMatchService(long service);
    void setListener(GuidanceListener guidanceListener);
    void release();
}
