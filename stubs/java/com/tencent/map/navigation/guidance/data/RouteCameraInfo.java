// Stand-in for the Tencent guidance engine (native in the original): data it hands to its listeners.
package com.tencent.map.navigation.guidance.data;

import com.tencent.pangu.mapbase.common.RoutePos;

public class RouteCameraInfo {
    public int cameraType;
    public int priority;
    public int speedKmph;
    public String snapText;
    public RoutePos routePos;
}
