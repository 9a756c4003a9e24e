// Stand-in for the Tencent guidance engine (native in the original): data it hands to its listeners.
package com.tencent.map.navigation.guidance.data;

import com.tencent.pangu.mapbase.common.RoutePos;

/** A waypoint reached: its place on the route. */
public class ViaArrivalInfo {
    public RoutePos routePos;
}
