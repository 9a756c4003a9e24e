// Stand-in for the Tencent guidance engine (native in the original): data it hands to its listeners.
package com.tencent.map.navigation.guidance.data;

/** The car left the route: the reason code the engine found. */
public class OffCourseInfo {
    public int reason;
}
