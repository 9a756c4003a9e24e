// Stand-in for the Tencent walk/ride guidance engine (native in the original): data of its events.
package com.tencent.map.navigation.guidance.data;

import com.tencent.pangu.mapbase.common.MatchResult;

import java.util.ArrayList;

public class GreenTravelUpdateInfoItem {
    public MatchResult matchResult;
    public int totalDistanceLeft;
    public ArrayList<GreenTravelEventPointItem> eventPoints = new ArrayList<>();
}
