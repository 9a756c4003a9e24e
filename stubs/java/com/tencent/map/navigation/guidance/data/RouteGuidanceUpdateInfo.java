// Stand-in for the Tencent guidance engine (native in the original): data it hands to its listeners.
package com.tencent.map.navigation.guidance.data;

/** Guidance on one route (the fields of pangu's route guidance) plus the speed limit where the car is. */
public class RouteGuidanceUpdateInfo extends com.tencent.pangu.mapbase.common.guidance.RouteGuidanceUpdateInfo {
    public int limitSpeedKmph;
}
