// Stand-in for the Tencent guidance engine (native in the original): data it hands to its listeners.
package com.tencent.map.navigation.guidance.data;

import com.tencent.pangu.mapbase.common.RoutePos;

import java.util.ArrayList;

public class TrafficJamInfo {
    public int length;
    public int trafficTimeSeconds;
    public ArrayList<RoutePos> coordinates = new ArrayList<>();
    public LightWaitInfo lightWaitInfo;

    public static class LightWaitInfo {
        public int extraType;
        public String lightText;
        public RoutePos lightPos;
    }
}
