/*
 * Adapts navigation events to a route marker renderer created for the given map view. The single
 * child listener forwards route list, selected tag, attached point, day/night, reset and refresh
 * events to private handlers, and each handler makes one renderer call. Reset and refresh both
 * clear the renderer's routes. The bubble-control methods pass straight through to the renderer,
 * except that a null click listener or a null bubble config is ignored.
 */
package com.tencent.map.navi.overlay2;

import android.content.Context;

import com.tencent.map.ama.data.route.AttachedPoint;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.navi.car.BackupRouteBubbleConfig;
import com.tencent.map.navi.overlay.NaviComponent;
import com.tencent.map.navi.overlay.NaviListener;
import com.tencent.tencentmap.mapsdk.maps.MapView;

import java.util.ArrayList;
import java.util.List;

public class FollowMarkerComponent extends NaviComponent implements BubbleControl {
    /**
     * Used only through the RouteController type; every operation below is delegated to it.
     */
    private RouteController renderer;
    private boolean isShow = true;
    private ArrayList<NaviComponent> children;

    public FollowMarkerComponent(MapView mapView, Context context) {
        renderer = new RouteMarkerManager(mapView, context);
    }

    @Override
    public ArrayList<NaviComponent> getChildren() {
        // Created lazily once, so the same listener instance is returned on each call.
        if (children == null) {
            children = new ArrayList<>(1);
            children.add(new FollowMarkerNaviListener());
        }
        return children;
    }

    public void setVisibleRegionMargin(int left, int top, int right, int bottom) {
        renderer.setVisibleRegionMargin(left, top, right, bottom);
    }

    @Override
    public void setMarkerClickListener(RouteMarkerManager.MarkerClickListener listener) {
        // A null listener is ignored, so any listener set earlier stays in place.
        if (listener != null) {
            renderer.setMarkerClickListener(listener);
        }
    }

    @Override
    public void setBackupRouteBubbleConfig(BackupRouteBubbleConfig config) {
        // A null config is ignored, and the renderer keeps its current config.
        if (config != null) {
            renderer.setBackupRouteBubbleConfig(config);
        }
    }

    @Override
    public void setBubbleVisible(boolean enable) {
        // Stores the value locally and also passes it to the renderer.
        isShow = enable;
        renderer.setBubbleVisible(enable);
    }

    @Override
    public void setBubbleSelected(boolean isSelected, String tag) {
        renderer.setBubbleSelected(isSelected, tag);
    }

    class FollowMarkerNaviListener extends NaviListener {
        @Override
        public void onRouteListChanged(List<Route> routeList, String preferredTag) {
            handleRouteListChanged(routeList, preferredTag);
        }

        @Override
        public void onTagChanged(String tag) {
            handleTagChanged(tag);
        }

        @Override
        public void onAttachedPointChanged(AttachedPoint attachedPoint) {
            handleAttachedPoint(attachedPoint);
        }

        @Override
        public void onDayNightModeChanged(boolean isNightMode) {
            FollowMarkerComponent.this.onDayNightModeChanged(isNightMode);
        }

        @Override
        public void onMarkerReset() {
            handleMarkerReset();
        }

        @Override
        public void onMarkerRefresh() {
            handleMarkerRefresh();
        }
    }

    private void handleRouteListChanged(List<Route> routeList, String preferredTag) {
        renderer.setRoutes(routeList, preferredTag);
    }

    private void handleTagChanged(String tag) {
        renderer.chooseRoute(tag);
    }

    private void handleAttachedPoint(AttachedPoint attachedPoint) {
        renderer.onAttachedPoint(attachedPoint);
    }

    private void handleMarkerReset() {
        // Makes the same call as a refresh: the renderer's routes are cleared.
        renderer.clearRoutes();
    }

    private void handleMarkerRefresh() {
        renderer.clearRoutes();
    }

    private void onDayNightModeChanged(boolean isNightMode) {
        // The night flag is passed as the highlight flag, so night mode turns highlighting on.
        renderer.setBubbleHighlight(isNightMode);
    }
}
