/*
 * Callbacks that carry guidance results to the app: voice prompts, leaving the route, arrival,
 * road state and matched points.
 */
package com.tencent.map.engine.greentravel.api;

import com.tencent.map.ama.navigation.data.TtsPlayInfo;
import com.tencent.map.engine.miscellaneous.NavEventPoint;
import com.tencent.map.engine.miscellaneous.NaviRoadState;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;

public interface GuidanceListener {
    /**
     * Only the text field of info is filled in. The returned value goes back to the backend, and
     * when no listener is set the engine answers true.
     */
    boolean shouldReflux(TtsPlayInfo info);
    void onOffRoute();
    void onArrivedDestination();
    void onNaviRoadState(NaviRoadState naviRoadState);
    /**
     * RouteNavigationEngine always passes null for eventPoint.
     */
    void onAttachedPointReached(NavAttachedPoint naviAttachedPoint, NavEventPoint eventPoint);
}
