// Stand-in for the Tencent map SDK (a renderer): keeps what is added to it, draws nothing.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

import com.tencent.map.lib.mapstructure.MapRouteSectionWithName;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.IntersectionOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.IntersectionOverlayOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<MapRouteSectionWithName> routeNameSections = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.908, 116.397), 10, 0, 0);
    private OnCameraChangeListener cameraListener, engineCameraListener;
    private OnMarkerClickListener markerClickListener;
    private OnPolylineClickListener polylineClickListener;
    private LocationSource locationSource;
    private MyLocationStyle myLocationStyle;
    private Location myLocation;
    private boolean myLocationEnabled, trafficEnabled, naviState, announcing;
    private int mapStyle;

    TencentMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options, polylines);
        polylines.add(line);
        return line;
    }

    /** What is on the map now (for a test or a screen dump). */
    public List<Marker> getMarkers() {
        return markers;
    }

    public List<Polyline> getPolylines() {
        return polylines;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Listeners hear the change at once; a move they make while hearing it is not announced again. */
    public void moveCamera(CameraUpdate update) {
        camera = update.change.apply(camera, getMapWidth(), getMapHeight());
        if (announcing) {
            return;
        }
        announcing = true;
        try {
            for (OnCameraChangeListener l : new OnCameraChangeListener[]{cameraListener, engineCameraListener}) {
                if (l != null) {
                    l.onCameraChange(camera);
                    l.onCameraChangeFinished(camera);
                }
            }
        } finally {
            announcing = false;
        }
    }

    /** Moves at once: the stand-in has no frames to animate over. */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void stopAnimation() {
    }

    public void setCameraCenterProportion(float x, float y) {
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public int getMapWidth() {
        return view.getWidth() > 0 ? view.getWidth() : 1080;
    }

    public int getMapHeight() {
        return view.getHeight() > 0 ? view.getHeight() : 1920;
    }

    /**
     * Fixed here; the real map reports its own SDK version.
     */
    public String getVersion() {
        return "5.4.5.0";
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    /** The source's locations become the map's own location once it is enabled. */
    public void setLocationSource(LocationSource source) {
        locationSource = source;
        if (myLocationEnabled && source != null) {
            source.activate(location -> myLocation = location);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled != myLocationEnabled && locationSource != null) {
            if (enabled) {
                locationSource.activate(location -> myLocation = location);
            } else {
                locationSource.deactivate();
            }
        }
        myLocationEnabled = enabled;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setLocationCompassHidden(boolean hidden) {
    }

    public void setLocationNavigationGravityLineHidden(boolean hidden) {
    }

    public void setDrawPillarWith2DStyle(boolean enabled) {
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setMapStyle(int style) {
        mapStyle = style;
    }

    // The engine object behind the map, which com.tencent.map.ui.NaviMap reaches by reflection.
    private final MapPro mapPro = new MapPro();

    private Object getMapPro() {
        return mapPro;
    }

    private final class MapPro {

        private void animateToNaviPosition2(LatLng target, float rotate, float tilt, float zoom, boolean animate) {
            moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(target, zoom, tilt, rotate)));
        }

        private void moveToNavPosition(CameraUpdate update, LatLng center) {
            moveCamera(update);
        }

        /** The zoom at which both points fit into the visible height and widths given. */
        private float calNaviLevel2(LatLng center, LatLng car, float leftWidth, float rightWidth, int carWorldY, boolean topLimit) {
            return fitZoom(center, car, Math.max(1, Math.min(leftWidth, rightWidth)), Math.max(1, getMapHeight() - carWorldY));
        }

        private float calNaviLevel3(LatLng current, LatLng car, float carCenterHeight, int carX, int carY, int topBar, int bottomBar, boolean strict) {
            return fitZoom(current, car, getMapWidth() / 2f, Math.max(1, getMapHeight() - topBar - bottomBar) / 2f);
        }

        private float fitZoom(LatLng a, LatLng b, float width, float height) {
            double dx = Math.abs(Projection.x(a.longitude, 0) - Projection.x(b.longitude, 0));
            double dy = Math.abs(Projection.y(a.latitude, 0) - Projection.y(b.latitude, 0));
            double fit = Math.min(width / Math.max(dx, 1e-9), height / Math.max(dy, 1e-9));
            return (float) Math.max(3, Math.min(20, Math.log(fit) / Math.log(2)));
        }

        private void addRouteNameSegments(List<MapRouteSectionWithName> sections, List<LatLng> points) {
            routeNameSections.addAll(sections);
        }

        private void clearRouteNameSegments() {
            routeNameSections.clear();
        }

        private void setNaviStateEnabled(Boolean enabled) {
            naviState = enabled;
        }

        private void setOnCameraChangeListener(OnCameraChangeListener listener) {
            engineCameraListener = listener;
        }

        private IntersectionOverlay addIntersectionEnlargeOverlay(IntersectionOverlayOptions options) {
            return new IntersectionOverlay(options);
        }

        private void setOptionalResourcePath(String path) {
        }
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline, LatLng latLng);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
