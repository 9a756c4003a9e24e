// Stand-in for Baidu's map SDK (a native renderer, not served by Maven Central): the map model: the overlays added, the info window shown, the device's position and the map status
// (centre and zoom). A status change is reported to the listener as it finishes.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final List<Overlay> overlays = new ArrayList<>();
    private InfoWindow infoWindow;
    private MyLocationData myLocationData;
    private boolean myLocationEnabled;
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerClickListener;
    boolean loaded;

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    void notifyLoaded() {
        if (loadedCallback != null) loadedCallback.onMapLoaded();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** Whether the location layer is drawn above the overlays; nothing is drawn here. */
    public void changeLocationLayerOrder(boolean onTop) {
    }

    public void setMyLocationData(MyLocationData data) {
        if (myLocationEnabled) myLocationData = data;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        // Stored only: no taps reach the map here, so this listener is never called.
        markerClickListener = listener;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlays.add(overlay);
        return overlay;
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /** Moves the map (no animation frames here) and reports the change. */
    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus to = update.status;
        mapStatus = new MapStatus(to.target != null ? to.target : mapStatus.target, to.zoom);
        // All four callbacks run before this returns. Baidu's reports the finish only when its
        // animation ends.
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(mapStatus);
            statusListener.onMapStatusChangeStart(mapStatus, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
            statusListener.onMapStatusChange(mapStatus);
            statusListener.onMapStatusChangeFinish(mapStatus);
        }
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
