/*
 * Callback contract that receives fused locations with their fusion type, and motion-state data.
 */
package location.core;

import android.location.Location;

public interface FusionOutputListener {
    void onFusedLocation(Location location, int fusiontype);

    void onArDataInfo(MotionStateData arData);
}
