/*
 * Shows and removes the car marker for the current car info, and fits the camera to that info's
 * points. Its single child listener forwards car-info changes, show and hide requests, and
 * navigation mode changes. New car info always removes the old marker and then waits for a show
 * request. A show draws the big icon if there is one, otherwise the normal icon, and then moves
 * the camera using fixed dp margins. Switching to any mode other than bounce removes a shown
 * marker.
 */
package com.tencent.map.navi.overlay.carmarker;

import android.content.Context;
import android.util.Log;

import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.car.RouteExplainInfo;
import com.tencent.map.navi.overlay.NaviComponent;
import com.tencent.map.navi.overlay.NaviListener;
import com.tencent.map.util.MapUtil;
import com.tencent.map.util.NaviUtil;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;

/**
 * 管理小车UI的展示（包括隐藏）
 */
public class CarMarkerController extends NaviComponent {

    private final MapView mapView;
    private Marker carMarker;
    private ArrayList<NaviComponent> children;
    /**
     * Latest car info; it becomes null after a hide, which makes later show requests return early.
     */
    RouteExplainInfo naviInfo;
    /**
     * Set at the start of a show and cleared again if the info is not displayable; read when the
     * mode changes.
     */
    private boolean markerShown;
    private final int rightMargin;
    private final int leftMargin;
    private final int topMargin;
    private final int bottomMargin;

    public CarMarkerController(MapView mapView, Context context) {
        this.mapView = mapView;

        // Converted once from dp, so the camera fit uses density-scaled pixels; the left margin
        // equals the right.
        rightMargin = (int) NaviUtil.dp2px(context, 80.0f);
        leftMargin = rightMargin;
        topMargin = (int) NaviUtil.dp2px(context, 270.0f);
        bottomMargin = (int) NaviUtil.dp2px(context, 240.0f);
    }

    @Override
    public ArrayList<NaviComponent> getChildren() {
        // Created lazily once, so callers get the same listener instance each time.
        if (children == null) {
            children = new ArrayList<>(3);
            children.add(new CarNaviListener());
        }
        return children;
    }

    private void onModeChanged(NaviMode mode) {
        // Entering bounce mode does not redraw the marker; that needs a new show request.
        if (mode != NaviMode.MODE_BOUNCE) {
            if (markerShown) {
                removeCarMarker();
            }
        }
    }

    private void setNaviInfo(RouteExplainInfo naviInfo) {
        this.naviInfo = naviInfo;
        // New info makes the drawn marker stale, so it is removed and nothing shows until the next
        // show request.
        markerShown = false;
        removeCarMarker();
    }

    private void showCarMarker() {
        if (naviInfo == null || mapView == null) {
            return;
        }
        markerShown = true;
        LatLng car = naviInfo.getAnchor();

        if (!naviInfo.isDisplayable()) {
            Log.d("tagNav", "No Show!");
            markerShown = false;
            return;
        }
        // The old marker is removed first, so repeated show requests leave only one car marker.
        removeCarMarker();
        // A resource id of -1 means no icon. The big icon wins and is anchored at its bottom-left
        // corner (0,1); otherwise the normal icon is centred (0.5,0.5). With neither icon no
        // marker is drawn, but the camera still moves.
        if (-1 != naviInfo.getBigIconResId()) {
            carMarker = addCarMarker(mapView, car, naviInfo.getBigIconResId(), 0f, 1f);
        } else if (-1 != naviInfo.getIconResId()) {
            carMarker = addCarMarker(mapView, car, naviInfo.getIconResId(), 0.5f, 0.5f);
        }
        MapUtil.moveCameraToBounds(mapView.getMap(), naviInfo.getPoints(), leftMargin, topMargin, rightMargin, bottomMargin);
    }

    private void resetCarMarker() {
        // Clearing naviInfo makes later show requests return early until new car info arrives.
        removeCarMarker();
        markerShown = false;
        naviInfo = null;
    }

    private void removeCarMarker() {
        if (carMarker != null) {
            carMarker.remove();
            carMarker = null;
        }
    }

    public Marker addCarMarker(MapView mapView, LatLng p, int resId, float anchorX, float anchorY) {
        return mapView.getMap().addMarker(new MarkerOptions(p)
                .icon(BitmapDescriptorFactory.fromResource(resId))
                .anchor(anchorX, anchorY));
    }


    class CarNaviListener extends NaviListener {
        @Override
        public void onCarInfoChanged(RouteExplainInfo naviInfo) {
            setNaviInfo(naviInfo);
        }

        @Override
        public void onCarMarkerShow() {
            showCarMarker();
        }

        @Override
        public void onCarMarkerHide() {
            resetCarMarker();
        }

        @Override
        public void onNaviModeChanged(NaviMode naviMode) {
            CarMarkerController.this.onModeChanged(naviMode);
        }
    }
}
