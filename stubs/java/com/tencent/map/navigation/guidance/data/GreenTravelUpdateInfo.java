// Stand-in for the Tencent walk/ride guidance engine (native in the original): data of its events.
package com.tencent.map.navigation.guidance.data;

import java.util.ArrayList;

public class GreenTravelUpdateInfo {
    public ArrayList<GreenTravelUpdateInfoItem> guidanceInfo = new ArrayList<>();
}
