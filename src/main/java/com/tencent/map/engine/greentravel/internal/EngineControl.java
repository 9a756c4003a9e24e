/*
 * Contract between RouteNavigationEngine and its walking or bicycle backend. Controller lists the
 * calls, and Backend, which adds none, is the type the engine stores.
 */
package com.tencent.map.engine.greentravel.internal;

import com.tencent.map.navigation.guidance.param.GreenTravelSetRouteParam;
import com.tencent.pangu.mapbase.GreenTravelRoutePlan;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

public interface EngineControl {
    interface Controller {
        void setListener(RouteNavigationEngine.EngineCallback engineCallback);
        void setMatchPoint(MatchLocationInfo matchLocationInfo);
        void setMatchService(long service);
        void setRoute(GreenTravelRoutePlan naviRoutePlan, GreenTravelSetRouteParam setRouteParam);
        void release();
    }

    interface Backend extends Controller {
    }
}
