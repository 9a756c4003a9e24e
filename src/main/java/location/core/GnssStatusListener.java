/*
 * Callback contract for timed GNSS event strings and platform GpsStatus updates.
 */
package location.core;

import android.location.GpsStatus;

public interface GnssStatusListener {
    void onGnssEvent(long time, String event);

    void onGpsStatus(GpsStatus status);
}
