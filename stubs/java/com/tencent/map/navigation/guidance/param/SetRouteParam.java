// Stand-in for the Tencent guidance engine (native in the original): data it hands to its listeners.
package com.tencent.map.navigation.guidance.param;

import java.util.ArrayList;

public class SetRouteParam {
    public int routeForWhat;
    public String selectedRouteId;
    public int remainTimeMinute;
    public int remainDistance;
    public ArrayList<String> forbiddenRouteIdList = new ArrayList<>();
}
