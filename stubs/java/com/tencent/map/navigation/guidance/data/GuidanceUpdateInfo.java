// Stand-in for the Tencent guidance engine (native in the original): data it hands to its listeners.
package com.tencent.map.navigation.guidance.data;

import com.tencent.pangu.mapbase.common.PosPoint;

import java.util.ArrayList;

/** One guidance step: the position it was computed from and the guidance per route. */
public class GuidanceUpdateInfo {
    public PosPoint originPos;
    public ArrayList<RouteGuidanceUpdateInfo> guidanceInfo = new ArrayList<>();
}
