// Stand-in for the Tencent map SDK (a renderer): keeps what is added to it, draws nothing.
package com.tencent.map.lib.mapstructure;

/** A named stretch of a route: points startNum to endNum carry roadName. */
public class MapRouteSectionWithName {
    public int startNum;
    public int endNum;
    public String roadName;
}
