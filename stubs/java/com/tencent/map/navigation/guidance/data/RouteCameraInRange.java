// Stand-in for the Tencent guidance engine (native in the original): data it hands to its listeners.
package com.tencent.map.navigation.guidance.data;

/** A route camera now near: its index in the route's camera list and the distance to it. */
public class RouteCameraInRange {
    public int index;
    public int distance;
}
