// Stand-in for the Tencent walk/ride guidance engine (native in the original): not replaced, since walk and
// ride navigation are not on the app's path; it takes no route and sends no events.
package com.tencent.map.navigation.guidance.bicycle;

import com.tencent.map.navigation.guidance.param.GreenTravelSetRouteParam;
import com.tencent.pangu.mapbase.GreenTravelRoutePlan;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

public class BicycleNavigationApi {
    public BicycleNavigationApi(boolean advanced) {
    }

    public void setListener(BicycleEventListener listener) {
    }

    public boolean setRoute(GreenTravelRoutePlan plan, GreenTravelSetRouteParam param) {
        return false;
    }

    public void setMatchPoint(MatchLocationInfo info) {
    }

    public void setMatchService(long service) {
    }
}
