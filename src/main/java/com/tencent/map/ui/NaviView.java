/*
 * Wraps a map view in a FrameLayout and exposes its map, the view itself and start and destination
 * markers as protected fields. Each lifecycle method forwards to mMapView only when it is
 * non-null. Calls made before a map view is set, or after onDestroy, therefore do nothing.
 */
package com.tencent.map.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public class NaviView extends FrameLayout {
    protected TencentMap mTencentMap;

    protected Marker mRealToMarker;
    protected Marker mRealFromMarker;
    protected Marker mFromMarker;
    protected Marker mToMarker;
    protected MapView mMapView;

    protected boolean mInfoWindowEnable = false;

    public NaviView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    public NaviView(Context context) {
        super(context);
    }

    public NaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView getMapView() {
        return mMapView;
    }

    public TencentMap getMap() {
        return mTencentMap;
    }

    public void onStart() {
        if (mMapView != null) {
            mMapView.onStart();
        }
    }

    public void onStop() {
        if (mMapView != null) {
            mMapView.onStop();
        }
    }

    public void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
            // Dropping the reference after destroy turns later lifecycle calls into no-ops and
            // makes getMapView return null; getMap still returns mTencentMap.
            mMapView = null;
        }
    }

    public void onResume() {
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    public void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    public void onRestart() {
        if (mMapView != null) {
            mMapView.onRestart();
        }
    }
}
