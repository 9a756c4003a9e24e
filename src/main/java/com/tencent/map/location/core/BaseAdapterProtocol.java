/*
 * Base class that builds one FusionLocationController per instance and passes each controller
 * callback to an overridable hook on this class. Four hooks are abstract and must be implemented.
 * The start, stop, pause, resume and match-result hooks do nothing by default. Position-matching
 * start and stop reach subclasses as the pause and resume hooks.
 */
package com.tencent.map.location.core;

import android.content.Context;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.fusionlocation.model.TencentGnssInfo;
import com.tencent.map.geolocation.routematch.bean.callback.MatchLocation;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BaseAdapterProtocol implements INavFusionGeoLocProtocol {

    /**
     * Created once in the constructor and shared with subclasses, which check it for null before
     * each use.
     */
    protected FusionLocationService adapter;

    public BaseAdapterProtocol(Context context) {
        // The anonymous listener forwards each controller event to a hook below, so subclasses
        // never deal with the controller's listener type.
        adapter = new FusionLocationController(context, new FusionLocationController.FusionLocationListener() {
            @Override
            public void onGeoLocation(TencentGeoLocation tencentGeoLocation) {
                onGeoLocationChanged(tencentGeoLocation);
            }

            @Override
            public void onNmeaMsg(String s) {
                onNmeaMsgChanged(s);
            }

            @Override
            public void onGnssInfo(TencentGnssInfo tencentGnssInfo) {
                onGNSSInfoChanged(tencentGnssInfo);
            }

            @Override
            public void onMatchLocationInfo(MatchLocationInfo fusionLocInfo) {
                onMatchLocationInfoChanged(fusionLocInfo);
            }

            @Override
            public void onMatchLocation(MatchLocation matchLocation) {
                onMatchResultUpdate(matchLocation);
            }

            @Override
            public void onLocationStarted() {
                // Qualified with BaseAdapterProtocol.this because the listener's own method has
                // the same name and would otherwise call itself.
                BaseAdapterProtocol.this.onLocationStarted();
            }

            @Override
            public void onLocationStopped() {
                BaseAdapterProtocol.this.onLocationStopped();
            }

            // Position-matching start is reported to subclasses as a pause of location.
            @Override
            public void onPosMatchStarted() {
                BaseAdapterProtocol.this.onLocationPaused();
            }

            // Position-matching stop is reported to subclasses as a resume of location.
            @Override
            public void onPosMatchStopped() {
                BaseAdapterProtocol.this.onLocationResumed();
            }
        });
    }


    /**
     * The abstract hooks are package-private, so only subclasses in this same package can
     * implement them.
     */
    abstract void onMatchLocationInfoChanged(MatchLocationInfo fusionLocInfo);

    @SuppressWarnings("unused")
    void onLocationStarted() {
    }

    @SuppressWarnings("unused")
    void onLocationStopped() {
    }

    @SuppressWarnings("unused")
    void onLocationPaused() {
    }

    @SuppressWarnings("unused")
    void onLocationResumed() {
    }

    abstract void onGNSSInfoChanged(TencentGnssInfo tencentGnssInfo);

    abstract void onGeoLocationChanged(TencentGeoLocation tencentGeoLocation);

    @SuppressWarnings("unused")
    void onMatchResultUpdate(MatchLocation matchLocation) {
    }

    abstract void onNmeaMsgChanged(String s);

    /**
     * Source-retained marker for route-mode int parameters; it declares no elements and is
     * discarded at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RouteMode {
    }
}
