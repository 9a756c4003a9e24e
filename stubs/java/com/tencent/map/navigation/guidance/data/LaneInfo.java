// Stand-in for the Tencent guidance engine (native in the original): data it hands to its listeners.
package com.tencent.map.navigation.guidance.data;

/** Lanes at the next junction, one character per lane in each string. */
public class LaneInfo {
    public String arrow;
    public String flag;
    public String property;
    public String recommend;
}
