// Stand-in for the Tencent guidance engine (native in the original): data it hands to its listeners.
package com.tencent.map.navigation.guidance.data;

import java.util.ArrayList;

public class RouteCameraRefreshInfo {
    public ArrayList<RouteCameraInfo> cameras = new ArrayList<>();
}
