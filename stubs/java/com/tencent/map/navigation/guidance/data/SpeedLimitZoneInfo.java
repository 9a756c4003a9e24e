// Stand-in for the Tencent guidance engine (native in the original): data it hands to its listeners.
package com.tencent.map.navigation.guidance.data;

import com.tencent.pangu.mapbase.common.RoutePos;

public class SpeedLimitZoneInfo {
    public RoutePos begin;
    public RoutePos end;
    public int speedLimitKmph;
}
