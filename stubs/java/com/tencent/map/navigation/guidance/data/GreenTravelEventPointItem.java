// Stand-in for the Tencent walk/ride guidance engine (native in the original): data of its events.
package com.tencent.map.navigation.guidance.data;

public class GreenTravelEventPointItem {
    public int segmentIndex;
    public int intersectionType;
    public int distance;
    public String roadName;
    public String nextRoadName;
}
