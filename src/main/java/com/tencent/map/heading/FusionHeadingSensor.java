/*
 * Turns fused location updates into heading values. The constructor gets the
 * FusionGeoLocationAdapter, start registers the inner observer with it, and stop removes that same
 * observer. Each update that carries a location is passed to the listener set by setListener as
 * its direction, cast to float.
 */
package com.tencent.map.heading;

import android.content.Context;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.fusionlocation.model.TencentGnssInfo;
import com.tencent.map.location.api.GeoLocationObserver;
import com.tencent.map.location.core.FusionGeoLocationAdapter;

public class FusionHeadingSensor implements HeadingProvider.HeadingSensor {
    FusionGeoLocationAdapter adapter;
    private HeadingProvider.HeadingListener listener;

    FusionHeadingSensor(Context context) {
        adapter = FusionGeoLocationAdapter.getInstance(context);
    }

    @Override
    public void start() {
        adapter.addLocationObserver(observer, 1000);
    }

    @Override
    public void setListener(HeadingProvider.HeadingListener listener) {
        this.listener = listener;
    }

    /**
     * Kept in a final field so stop removes exactly the instance that start registered.
     */
    private final GeoLocationObserver observer = new GeoLocationObserver() {
        @Override
        public void onGeoLocationChanged(TencentGeoLocation tencentGeoLocation) {
            super.onGeoLocationChanged(tencentGeoLocation);
            // Drops the update when the listener, the update or its location is null, so nothing
            // reaches the listener before setListener has run.
            if (listener != null && tencentGeoLocation != null && tencentGeoLocation.getLocation() != null) {
                listener.onHeadingChanged((float) tencentGeoLocation.getLocation().getDirection());
            }
        }

        @Override
        public void onNmeaMsgChanged(String nmeaMsg) {
            super.onNmeaMsgChanged(nmeaMsg);
        }

        @Override
        public void onGNSSInfoChanged(TencentGnssInfo tencentGnssInfo) {
            super.onGNSSInfoChanged(tencentGnssInfo);
        }
    };

    @Override
    public void stop() {
        adapter.removeLocationObserver(observer);
    }
}
