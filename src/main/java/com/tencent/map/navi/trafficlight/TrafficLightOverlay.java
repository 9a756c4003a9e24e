/*
 * Draws traffic-light markers for the current route on a map and keeps their visibility in step
 * with zoom, navigation mode, the enable flag and camera events. The three child listeners
 * returned by getChildren forward config, camera and navigation events into private methods. A
 * route change removes the existing markers and posts a short delayed task on the main looper that
 * creates one marker per remaining light. Remaining-light counts per route ID are rebuilt from the
 * route list and updated from each attached point, and trimMarkers uses them to drop passed
 * lights. markersVisible records whether the current markers are shown, so repeated hide or show
 * calls do nothing.
 */
package com.tencent.map.navi.trafficlight;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.tencent.map.ama.data.route.AttachedPoint;
import com.tencent.map.ama.data.route.BackupRoutePoint;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.data.TrafficLight;
import com.tencent.map.navi.overlay.CameraChangeListener;
import com.tencent.map.navi.overlay.MapDisplayListener;
import com.tencent.map.navi.overlay.NaviComponent;
import com.tencent.map.navi.overlay.NaviListener;
import com.tencent.map.util.MapUtil;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrafficLightOverlay extends NaviComponent {

    private final Context mContext;
    private final MapView mapView;
    private final ArrayList<Marker> markers = new ArrayList<>();
    /**
     * Holds a copy of the latest route list; the scheduled task searches it when it runs, not when
     * it is posted.
     */
    private final List<Route> routes = new ArrayList<>(5);
    /**
     * Maps a route ID to its remaining light count, filled from Route.remainTrafficLight and
     * overwritten by attached-point updates.
     */
    private final Map<String, Integer> routeTrafficLightCounts = new HashMap<>();
    /**
     * Static, so it is shared by every instance and sets which asset source loads the icon.
     */
    private static boolean useDefaultRes = true;
    /**
     * The starting value of 17 is at least 14, so a route list that arrives before any camera
     * event still schedules markers.
     */
    private float zoom = 17.0f;
    private boolean trafficLightEnabled = false;
    private boolean markersVisible = false;
    private Handler handler;
    private String currentRouteId;
    private long lastCameraUpdateTime = 0;
    /**
     * Set after a scale change and cleared by onMapCameraChanged or onCarMarkerHide; while it is
     * true, refresh does nothing.
     */
    private boolean cameraMoving = false;

    private boolean enable = true;
    private boolean inOverview = false;

    public TrafficLightOverlay(MapView mapView, Context context) {
        this.mapView = mapView;
        mContext = context.getApplicationContext();
    }

    /**
     * Enabling shows the current markers directly, without the zoom check that refresh applies.
     */
    public void setEnabled(boolean enable) {
        this.enable = enable;
        if (!enable)
            hideMarkers();
        else
            showMarkers();
    }

    private ArrayList<NaviComponent> listeners;

    @Override
    public ArrayList<NaviComponent> getChildren() {
        // The listeners are built once, so every call returns the same three instances.
        if (listeners == null) {
            listeners = new ArrayList<NaviComponent>(3);
            listeners.add(new ConfigListener());
            listeners.add(new MapCameraListener());
            listeners.add(new NaviEventListener());
        }
        return listeners;
    }

    class ConfigListener extends MapDisplayListener {
        @Override
        public void setIsDefaultRes(boolean isDefaultRes) {
            useDefaultRes = isDefaultRes;
        }

        @Override
        public void setMapLabelsEnabled(boolean enabled) {
            setTrafficLightEnabled(enabled);
        }
    }

    class MapCameraListener extends CameraChangeListener {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            onCameraChanged(cameraPosition);
        }
    }

    class NaviEventListener extends NaviListener {
        @Override
        public void onRouteListChanged(List<Route> routes, String routeId) {
            setRoutes(routes, routeId);
        }

        @Override
        public void onTagChanged(String routeId) {
            selectRoute(routeId);
        }

        @Override
        public void onAttachedPointChanged(AttachedPoint attachedPoint) {
            // Counts are updated before trimming so that trimMarkers sees the new count for this
            // route.
            updateRouteCounts(attachedPoint);
            if (attachedPoint != null) {
                trimMarkers(attachedPoint.getRouteID());
            }
        }

        @Override
        public void onNaviModeChanged(NaviMode naviMode) {
            hideInOverview(naviMode);
        }

        @Override
        public void onMarkerRefresh() {
            // Drops any pending marker-creation task and the handler; the next schedule creates a
            // fresh handler.
            cancelPendingUpdate();
        }

        @Override
        public void onMarkerReset() {
            reset();
        }

        @Override
        public void onMapCameraChanged() {
            // Cleared before refresh so the forced refresh is not skipped, and zoom 0 makes
            // refresh read the camera's current zoom.
            cameraMoving = false;
            refresh(true, 0);
        }

        @Override
        public void onScaleChanged(float scale) {
            // Runs with the new scale before the flag is set; after that, refresh stays blocked
            // until the flag is cleared.
            refresh(true, scale);
            cameraMoving = true;
        }

        @Override
        public void onCarMarkerHide() {
            cameraMoving = false;
        }
    }

    /**
     * Non-forced calls within 400 ms of the last one are dropped; for example, a call 250 ms later
     * returns. At zoom 13.5 markers are hidden. At zoom 15 with no markers but known routes and a
     * route ID, creation is scheduled instead of shown.
     */
    public void refresh(boolean force, float zoom) {

        if (!enable) {
            return;
        }

        // skip while a scale change is in progress
        if (cameraMoving) {
            return;
        }

        if (!force && System.currentTimeMillis() - lastCameraUpdateTime < 400) {
            return;
        }

        // Forced calls also reset the timestamp, which delays later non-forced calls.
        lastCameraUpdateTime = System.currentTimeMillis();

        if (zoom > 0) {
            this.zoom = zoom;
        } else {
            this.zoom = (mapView.getMap().getCameraPosition()).zoom;
        }

        if (this.zoom >= 14) {
            // If routes are known but no markers exist yet, creation is scheduled instead. The
            // posted task leaves the new markers visible unless in overview mode.
            if (markers.isEmpty() && !routes.isEmpty() && currentRouteId != null) {
                scheduleLightUpdate(currentRouteId);
                return;
            }
            showMarkers();
        } else {
            hideMarkers();
        }
    }

    private void onCameraChanged(CameraPosition cameraPosition) {
        if (cameraPosition == null) return;
        // Camera moves are not forced, so they are throttled to one every 400 ms.
        refresh(false, cameraPosition.zoom);
    }

    private void reset() {
        removeMarkers();
    }

    private void cancelPendingUpdate() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private void setRoutes(List<Route> routes, String routeId) {
        // Old markers are removed first. With a null list, the previous routes and counts stay in
        // place, but the route ID is still replaced.
        removeMarkers();
        currentRouteId = routeId;

        if (routes != null) {
            this.routes.clear();
            this.routes.addAll(routes);
            // Counts are cleared and rebuilt, so routes missing from the new list lose their
            // entries.
            this.routeTrafficLightCounts.clear();
            for (Route route : routes) {
                this.routeTrafficLightCounts.put(route.getRouteId(), route.remainTrafficLight);
            }

            // Uses the last stored zoom, not the live camera zoom.
            if (zoom >= 14) {
                scheduleLightUpdate(routeId);
            }
        }
    }

    private void selectRoute(String routeId) {
        removeMarkers();
        currentRouteId = routeId;
        if (zoom >= 14) {
            scheduleLightUpdate(routeId);
        }
    }

    private void hideInOverview(NaviMode naviMode) {
        // Both overview modes count. Leaving overview only clears the flag, and the markers return
        // on the next refresh at zoom 14 or above.
        inOverview = naviMode == NaviMode.MODE_OVERVIEW || naviMode == NaviMode.MODE_REMAINING_OVERVIEW;
        if (inOverview) {
            hideMarkers();
        }
    }

    private void updateRouteCounts(AttachedPoint attachedPoint) {
        if (attachedPoint == null) {
            return;
        }
        // The main route's count is written first, then each backup route's count.
        this.routeTrafficLightCounts.put(attachedPoint.getRouteID(), attachedPoint.getRemainTrafficLightCount());
        ArrayList<BackupRoutePoint> backup = attachedPoint.getBackupRoutePoints();
        if (backup != null) {
            for (BackupRoutePoint point : backup) {
                int remainTrafficLightCount = point.getRemainTrafficLightCount();
                this.routeTrafficLightCounts.put(point.getRouteID(), remainTrafficLightCount);
            }
        }
    }

    /**
     * Removes markers from the front until the list size equals the count; for example, 5 markers
     * with a count of 3 loses the first two. If the count exceeds the number of markers, sizes
     * never match and every marker is removed.
     */
    private void trimMarkers(String routeId) {
        int trafficLightCount = routeTrafficLightCounts.get(routeId);
        while (!markers.isEmpty()) {
            if (markers.size() == trafficLightCount) {
                break;
            }
            Marker marker = markers.get(0);
            marker.remove();
            markers.remove(0);
        }
    }

    private void hideMarkers() {
        if (!markersVisible) {
            return;
        }
        for (Marker marker : markers) {
            marker.setVisible(false);
        }
        markersVisible = false;
    }

    private void showMarkers() {
        if (markersVisible) {
            return;
        }
        for (Marker marker : markers) {
            marker.setVisible(true);
        }
        markersVisible = true;
    }

    private void removeMarkers() {
        if (!markers.isEmpty()) {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }
        // Cleared even when no markers existed, so the next showMarkers runs its loop.
        markersVisible = false;
    }

    private void scheduleLightUpdate(final String routeId) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // The 30 ms delay runs on the main looper. A null route ID matches no route, so no markers
        // are added.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (Route route : routes) {
                    if (routeId != null && routeId.equals(route.getRouteId())) {
                        addTrafficLightMarkers(routeId, route.trafficLights);
                        break;
                    }
                }
            }
        }, 30);
    }

    private void setTrafficLightEnabled(boolean enabled) {
        if (trafficLightEnabled != enabled) {
            trafficLightEnabled = enabled;
        }
    }

    private void addTrafficLightMarkers(String routeId, ArrayList<TrafficLight> trafficLights) {
        // Markers are appended to the existing list here, which is not cleared first.
        int trafficLightCount = routeTrafficLightCounts.get(routeId);
        if (trafficLights == null || trafficLights.isEmpty() || trafficLightCount <= 0) {
            return;
        }

        final Bitmap trafficLightBmp = MapUtil.loadAssetBitmap(mContext, "tnk_traffic_light_icon_night.png", useDefaultRes);
        // Only the last count lights are drawn; for example, 8 lights with a count of 3 gives
        // startIndex 5 and markers for indices 5, 6 and 7.
        int startIndex = trafficLights.size() - trafficLightCount;
        for (int i = startIndex; i < trafficLights.size(); i++) {
            TrafficLight light = trafficLights.get(i);
            LatLng latLng = new LatLng(light.getLatitude(), light.getLongitude());
            markers.add(createMarker(latLng, trafficLightBmp));
        }
        // Recorded as visible, then hidden at once when the overlay is disabled or in overview, so
        // the flag matches the markers.
        markersVisible = true;
        if (!enable || inOverview) {
            hideMarkers();
        }
    }

    public Marker createMarker(LatLng latLng, final Bitmap bitmap) {
        // An anchor of 0.5, 0.5 centres the icon on the light's position.
        return mapView.getMap().addMarker(new MarkerOptions(latLng).icon(BitmapDescriptorFactory.fromBitmap(bitmap)).anchor(0.5f, 0.5f).zIndex(-600).fastLoad(false));
    }

}
