// Stand-in for the Tencent walk/ride guidance engine (native in the original): data of its events.
package com.tencent.map.navigation.guidance.param;

public class GreenTravelSetRouteParam {
    public int routeForWhat;
    public String selectedRouteId;
    public int remainDistance;
    public int remainTimeMinute;
}
