// Stand-in for the Tencent walk/ride guidance engine (native in the original): not replaced, since walk and
// ride navigation are not on the app's path; it takes no route and sends no events.
package com.tencent.map.navigation.guidance.bicycle;

import com.tencent.map.navigation.guidance.data.GreenTravelUpdateInfo;
import com.tencent.map.navigation.guidance.data.PlayTtsInfo;

public class BicycleEventListener {
    public boolean onTTSPlay(PlayTtsInfo info) {
        return false;
    }

    public void onOffCourse() {
    }

    public void onArrivalDestination() {
    }

    public void onSegmentUpdate(GreenTravelUpdateInfo info) {
    }
}
