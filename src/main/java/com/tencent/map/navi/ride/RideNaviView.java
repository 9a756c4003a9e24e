/*
 * Shows a ride navigation map: it draws the route line with its point and milestone markers, and
 * keeps a vehicle marker, a compass marker and the camera in step with navigation callbacks. A
 * route arrives through onUpdateCurrentRoute; each attached location then moves the markers, drops
 * passed milestones, repositions the camera for the current NaviMode and erases the travelled
 * line, either directly or through the camera-change listener. These paths share naviMode,
 * resumeMode, attachedLocation and mPrePointIndex. A map drag switches to MODE_BOUNCE, and a
 * main-thread handler later restores the earlier mode. onStartNavi must come first, because the
 * vehicle and compass markers are only created once naviStarted is set.
 */
package com.tencent.map.navi.ride;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.RouteMilestone;
import com.tencent.map.ama.data.route.car.WayPoint;
import com.tencent.map.NaviSettings;
import com.tencent.map.util.BitmapUtil;
import com.tencent.map.util.MapUtil;
import com.tencent.map.navi.NaviMapActionCallback;
import com.tencent.map.navi.NaviModeChangeCallback;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.TencentRideNaviListener;
import com.tencent.map.navi.animation.RouteMarkerAnimator;
import com.tencent.map.navi.routing.RouteSectionCollector;
import com.tencent.map.navi.car.DayNightMode;
import com.tencent.map.navi.car.NavTtsMode;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.CustomizedIcons;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.TNKNaviToWayPointInfo;
import com.tencent.map.navi.protocol.RoadTypeListener;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.navi.ui.car.CarNaviInfoPanel;
import com.tencent.map.navi.ui.car.NaviSettingView;
import com.tencent.map.navisdk.R;
import com.tencent.map.ui.CarNaviPanel;
import com.tencent.map.ui.NaviMap;
import com.tencent.map.ui.NaviView;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * mTencentMap, mMapView, the four from/to markers and mInfoWindowEnable are not declared here;
 * they come from NaviView. The TencentRideNaviListener methods are the entry points the navigation
 * engine drives, and the public setters are the configuration surface for the host screen.
 */
public class RideNaviView extends NaviView implements TencentRideNaviListener {
    /**
     * Static, so one value is shared by every instance. It is read only in initMapView during
     * construction, so setTencentMapOptions has to be called before a view is created for it to
     * take effect.
     */
    private static TencentMapOptions mapOptions;
    /**
     * Vertices of the current route as returned by RouteData. mPrePointIndex and the milestone
     * tags index into this list, and the erase methods use it to find neighbouring vertices.
     */
    private List<LatLng> routePoints;
    private NaviMap naviMap;
    private CarNaviPanel naviPanel;
    private CarNaviInfoPanel infoPanel;
    private RouteData routeData;
    private Marker carMarker;
    private Marker headingMarker;
    private Marker compassMarker;
    private Polyline routePolyline;
    private ValueAnimator compassAnimator;
    private Bitmap carBitmap;
    private Bitmap carWeakGpsBitmap;
    private Bitmap compassDayBitmap;
    private Bitmap compassNightBitmap;
    private List<Marker> wayPointMarkers = new ArrayList<>();
    private ArrayList<Bitmap> wayPointBitmaps;
    private boolean wayPointMarkersHidden;
    private boolean startMarkerHidden;
    private boolean endMarkerHidden;
    /**
     * Starts as true, so without a custom real-start bitmap updateStartMarkers never draws the
     * real start marker. The other hidden flags start false and become true only when a config
     * method receives a null bitmap.
     */
    private boolean realStartMarkerHidden = true;
    private boolean realEndMarkerHidden;
    private boolean gpsGood = true;
    /**
     * Set by onStop and cleared by onResume. While it is true, onUpdateAttachedLocation ignores
     * every location, so markers and the camera freeze until the view resumes.
     */
    private boolean stopped;
    /**
     * Gates lazy creation of the car and compass markers in updateVehicleMarker and
     * updateCompassMarker. It is true only between onStartNavi and onStopNavi.
     */
    private boolean naviStarted;
    private Bitmap startPointBitmap;
    private Bitmap realStartPointBitmap;
    private Bitmap endPointBitmap;
    private Bitmap realEndPointBitmap;
    private HashMap<String, Polyline> routePolylines = new HashMap<>();
    private ArrayList<Marker> milestoneMarkers;
    private AttachedLocation attachedLocation;
    /**
     * naviMode is the live mode. resumeMode is the mode that bounceRunnable returns to once a drag
     * has put the view in MODE_BOUNCE. lastNaviMode keeps the mode that was active before the
     * latest setNaviMode call, which exitFullViewMode switches back to.
     */
    private NaviMode naviMode = NaviMode.MODE_3DCAR_TOWARDS_UP;
    private NaviMode resumeMode = NaviMode.MODE_3DCAR_TOWARDS_UP;
    private NaviMode lastNaviMode;
    private DayNightMode dayNightMode = DayNightMode.DAY_MODE;
    private boolean mIsNightMode = false;
    private NaviModeChangeCallback modeChangeCallback;
    private NaviMapActionCallback mapActionCallback;
    private LatLng startLatLng;
    private LatLng endLatLng;
    private LatLng realStartLatLng;
    private LatLng realEndLatLng;
    private boolean mapReadyFlag = false;
    /**
     * Tracks the resource set last reported by onChangeRes. A change sets iconsDirty, and
     * refreshMarkerIcons then reloads the asset icons once and clears the flag.
     */
    private boolean useDayResources = true;
    private boolean iconsDirty = false;
    /**
     * False until the first location after start or stop. It makes the first camera move a jump
     * instead of an animation, and in overview mode it limits whole-route fitting to that first
     * location.
     */
    private boolean hasLocation = false;
    private List<WayPoint> waypoints = new ArrayList<>();
    /**
     * Index into routePoints of the vertex just before the vehicle. It is -1 before any route, in
     * which case eraseRouteToPoint does nothing, and onUpdateCurrentRoute resets it to 0 for each
     * new route.
     */
    private int mPrePointIndex = -1;
    /**
     * Screen proportions used as the camera centre. The 3D pair applies only in
     * MODE_3DCAR_TOWARDS_UP and the 2D pair in every other mode. A Y value of 0.75 places the
     * vehicle three quarters of the way down the view.
     */
    private float fixingX3d = 0.5f;
    private float fixingY3d = 0.75f;
    private float fixingX2d = 0.5f;
    private float fixingY2d = 0.75f;
    /**
     * Counts ACTION_MOVE events since the last ACTION_DOWN. Once it passes 2, the touch listener
     * treats the gesture as a drag.
     */
    private int touchMoveCount = 0;
    /**
     * Only 0 or 1 is stored. A value of 1 makes the route polyline eraseable, both now and
     * whenever drawRoutePolyline creates a new one.
     */
    private int routeEraseType = 0;
    /**
     * Main-thread handler that runs bounceRunnable. destroy sets it to null, so every caller
     * checks it for null before posting or removing callbacks.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Margins in pixels for zoomToRouteBounds. setVisibleRegionMargin never lets them fall below
     * these starting values.
     */
    private int topMargin = 40;
    private int bottomMargin = 20;
    private int leftMargin = 10;
    private int rightMargin = 10;
    private boolean naviPanelEnabled = true;
    /**
     * Zero keeps the default width of the polyline. Any positive value is applied to the current
     * line and to each new line.
     */
    private int lineWidth = 0;
    private int arrowSpacing = 100;
    private int lineColor = 0xFF00CC66;
    private int lineEraseColor = 0xFFC2C2C2;
    /**
     * Time in milliseconds from the last drag until bounceRunnable restores the earlier mode.
     * setBounceTime sets it in whole seconds.
     */
    private long bounceDelayMs = 5000L;
    private boolean bounceEnabled = true;
    /**
     * Counter that throttles re-fitting in MODE_REMAINING_OVERVIEW. It cycles through 1 to 5 after
     * its first use.
     */
    private int remainingOverviewCount = 0;
    private boolean overviewFlagUnused = true;
    private boolean panelFlagUnused = true;
    private boolean routeFlagUnused = false;
    private boolean extraFlagUnused = false;
    private boolean markerFlagUnused = false;
    /**
     * Compass visibility for each mode. isCompassHidden reads them, setCompassMarkerVisible writes
     * the one for the current mode, and applyModeVisibility puts them back to these defaults on
     * every mode change.
     */
    private boolean compassVisibleIn3d = true;
    private boolean compassVisibleIn2d = true;
    private boolean compassVisibleOverview = false;
    private boolean compassVisibleRemaining = false;
    private boolean compassFlagUnused = true;
    /**
     * Extra points that zoomToRouteBounds also fits, but only in MODE_REMAINING_OVERVIEW.
     */
    private ArrayList<LatLng> extraPoints = new ArrayList<>();
    private int zoomLevel = 18;
    /**
     * Last heading from the orientation sensor, with -1 meaning no reading yet. While it is -1,
     * updateMarkerPosition rotates the car marker to the road direction; after the first reading
     * only sensor headings rotate it.
     */
    private float lastHeading = -1f;
    private RoadTypeListener roadTypeListener;
    // Returns to the mode that was active before the user moved the map.
    private Runnable bounceRunnable = new Runnable() {
        @Override
        public void run() {
            // resumeMode is reset to MODE_BOUNCE after use. setNoneMode stores a fresh mode to
            // resume before it schedules this runnable again.
            naviMode = resumeMode;
            resumeMode = NaviMode.MODE_BOUNCE;
            // The centre proportion depends on the mode being restored, so it is applied before
            // the camera moves to the stored location.
            updateCameraCenter();
            if (attachedLocation != null) {
                moveCameraToLocation(attachedLocation, hasLocation, naviMode, naviMode);
            }
            if (modeChangeCallback != null) {
                modeChangeCallback.onNaviModeChanged(naviMode);
            }
            if (infoPanel != null) {
                infoPanel.hidePauseView();
            }
        }
    };
    /**
     * Registered through naviMap only while navigation runs. In the two follow modes the camera
     * tracks the vehicle, so each camera step erases the line up to the new camera target.
     */
    private TencentMap.OnCameraChangeListener cameraChangeListener = new TencentMap.OnCameraChangeListener() {
        @Override
        public void onCameraChangeFinished(CameraPosition cp) {
        }

        @Override
        public void onCameraChange(CameraPosition cp) {
            if (NaviMode.MODE_3DCAR_TOWARDS_UP == naviMode
                    || NaviMode.MODE_2DMAP_TOWARDS_NORTH == naviMode) {
                // Uses the vertex index from the last valid location, together with the live
                // camera target, so erasing keeps up with camera animation between location
                // updates.
                eraseRouteToPoint(mPrePointIndex, cp.target);
            }
        }
    };

    public RideNaviView(Context context) {
        this(context, null);
    }

    /**
     * Enabling the panel creates it if needed but leaves it invisible. onUpdateNavigationData
     * shows it when the next data arrives. Disabling only hides it, and later navigation data no
     * longer updates it.
     */
    public void setNaviPanelEnabled(boolean enabled) {
        naviPanelEnabled = enabled;
        if (enabled) {
            refreshNaviPanel();
        } else if (naviPanel != null) {
            naviPanel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Values outside 0.25 to 0.75 are reset to the defaults, not clamped to the nearest bound. For
     * example (0.9, 0.2) becomes (0.5, 0.75), and (0.3, 0.6) is kept.
     */
    public void setNaviFixingProportion3D(float proportionX, float proportionY) {
        fixingX3d = clampFixingX(proportionX);
        fixingY3d = clampFixingY(proportionY);
        updateCameraCenter();
    }

    public void setNaviFixingProportion2D(float proportionX, float proportionY) {
        fixingX2d = clampFixingX(proportionX);
        fixingY2d = clampFixingY(proportionY);
        updateCameraCenter();
    }

    /**
     * A null argument changes nothing. Otherwise all four icons are replaced, including by null,
     * and a null icon falls back to the asset icon the next time a marker is created. The current
     * car icon follows gpsGood. isNightStatus as written here returns false, so only the day
     * compass branch can apply.
     */
    public void setCustomizedIcons(CustomizedIcons customizedIcons) {
        if (customizedIcons == null) {
            return;
        }
        carBitmap = customizedIcons.carIcon;
        carWeakGpsBitmap = customizedIcons.carIconForWeakGps;
        compassDayBitmap = customizedIcons.compassIconForDay;
        compassNightBitmap = customizedIcons.compassIconForNight;
        if (carMarker != null && carBitmap != null && gpsGood) {
            carMarker.setIcon(BitmapDescriptorFactory.fromBitmap(carBitmap));
        } else if (carMarker != null && carWeakGpsBitmap != null && !gpsGood) {
            carMarker.setIcon(BitmapDescriptorFactory.fromBitmap(carWeakGpsBitmap));
        }
        if (compassMarker != null && compassDayBitmap != null && !isNightStatus()) {
            compassMarker.setIcon(BitmapDescriptorFactory.fromBitmap(compassDayBitmap));
        } else if (compassMarker != null && compassNightBitmap != null && isNightStatus()) {
            compassMarker.setIcon(BitmapDescriptorFactory.fromBitmap(compassNightBitmap));
        }
    }

    /**
     * The time is in seconds, and values of zero or below are ignored. For example, 3 gives 3000
     * ms. If the view is already in bounce mode, the pending restore is cancelled and posted
     * again, so the new delay counts from now.
     */
    public void setBounceTime(int bounceTime) {
        if (bounceTime > 0) {
            bounceDelayMs = bounceTime * 1000L;
            if (naviMode == NaviMode.MODE_BOUNCE && handler != null && bounceRunnable != null) {
                handler.removeCallbacks(bounceRunnable);
                if (bounceEnabled) {
                    handler.postDelayed(bounceRunnable, bounceDelayMs);
                }
            }
        }
    }

    public boolean isBounceEnabled() {
        return bounceEnabled;
    }

    /**
     * Turning the bounce off while in MODE_BOUNCE removes the pending restore. The view then stays
     * in bounce until setNaviMode is called or the info panel's continueNavi runs.
     */
    public void setBounceEnabled(boolean flag) {
        bounceEnabled = flag;
        if (naviMode == NaviMode.MODE_BOUNCE && handler != null && bounceRunnable != null) {
            handler.removeCallbacks(bounceRunnable);
            if (bounceEnabled) {
                handler.postDelayed(bounceRunnable, bounceDelayMs);
            }
        }
    }

    public void setNaviLineWidth(int width) {
        if (width > 0) {
            lineWidth = width;
        }
        if (routePolyline != null) {
            routePolyline.setWidth(lineWidth);
        }
    }

    /**
     * Non-positive spacing is ignored. The stored spacing only reaches a polyline when
     * drawRoutePolyline builds the next one.
     */
    public void setNaviLineArrowSpacing(int spacing) {
        if (spacing > 0) {
            arrowSpacing = spacing;
        }
    }

    /**
     * Both colours are only stored. The current polyline keeps its colours until the next route is
     * drawn.
     */
    public void setNaviLineColor(int onTheRoadColor, int highlightOnTheRoadColor) {
        lineColor = onTheRoadColor;
        lineEraseColor = highlightOnTheRoadColor;
    }

    /**
     * The marker changes at once, but the choice is stored only for the current mode. In
     * MODE_BOUNCE no flag is stored, so the next location update reapplies isCompassHidden. A
     * later setNaviMode also resets all the flags.
     */
    public void setCompassMarkerVisible(boolean visible) {
        if (compassMarker != null) {
            compassMarker.setVisible(visible);
        }
        if (naviMode == NaviMode.MODE_3DCAR_TOWARDS_UP) {
            compassVisibleIn3d = visible;
        } else if (naviMode == NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
            compassVisibleIn2d = visible;
        } else if (naviMode == NaviMode.MODE_OVERVIEW) {
            compassVisibleOverview = visible;
        } else if (naviMode == NaviMode.MODE_REMAINING_OVERVIEW) {
            compassVisibleRemaining = visible;
        }
    }

    public void setNaviModeChangeCallback(NaviModeChangeCallback callback) {
        modeChangeCallback = callback;
    }

    public NaviMode getNaviMode() {
        return naviMode;
    }

    /**
     * Values other than 0 and 1 leave the stored type unchanged, but the current polyline still
     * gets the stored type applied again.
     */
    public void setRouteEraseType(int eraseType) {
        if (eraseType == 0 || eraseType == 1) {
            routeEraseType = eraseType;
        }
        if (routePolyline != null) {
            routePolyline.setEraseable(routeEraseType == 1 ? true : false);
        }
    }

    /**
     * Each margin has a floor. For example (0, 5, 50, 12) becomes top 40, right 10, bottom 50,
     * left 12. With a known location, the camera is positioned again at once so the new margins
     * apply.
     */
    public void setVisibleRegionMargin(int top, int right, int bottom, int left) {
        topMargin = Math.max(top, 40);
        rightMargin = Math.max(right, 10);
        bottomMargin = Math.max(bottom, 20);
        leftMargin = Math.max(left, 10);
        if (attachedLocation != null) {
            moveCameraToLocation(attachedLocation, hasLocation, naviMode, naviMode);
        }
    }

    /**
     * MODE_BOUNCE is rejected here; the view only enters it through a drag. When leaving bounce,
     * lastNaviMode records the mode that was about to resume, not bounce itself.
     */
    public void setNaviMode(NaviMode mode) {
        if (mode == NaviMode.MODE_BOUNCE) {
            return;
        }
        lastNaviMode = naviMode == NaviMode.MODE_BOUNCE ? resumeMode : naviMode;
        naviMode = mode;
        resumeMode = mode;
        // Any running camera animation is stopped first so it cannot override the new position.
        // The markers are updated before the camera because updateMarkerPosition reads the new
        // naviMode.
        if (attachedLocation != null) {
            if (mTencentMap != null) {
                mTencentMap.stopAnimation();
            }
            updateVehicleMarker(attachedLocation);
            updateCompassMarker(attachedLocation);
            moveCameraToLocation(attachedLocation, hasLocation, naviMode, lastNaviMode);
        }
        NaviSettings.setNaviMode(mode);
        updateCameraCenter();
        applyModeVisibility(mode);
        if (modeChangeCallback != null) {
            modeChangeCallback.onNaviModeChanged(naviMode);
        }
        // An explicit mode choice cancels any pending bounce restore, which would otherwise switch
        // back to the older resumeMode.
        if (handler != null && bounceRunnable != null) {
            handler.removeCallbacks(bounceRunnable);
        }
    }

    /**
     * Acts only in MODE_OVERVIEW. It returns to the mode recorded by the setNaviMode call that
     * entered overview.
     */
    public void exitFullViewMode() {
        if (naviMode == NaviMode.MODE_OVERVIEW) {
            setNaviMode(lastNaviMode);
        }
    }

    /**
     * All per-mode compass flags are put back to their defaults first, so a choice made through
     * setCompassMarkerVisible lasts only until the next mode change. The follow modes show the
     * compass, the heading marker and lane guidance; the two overview modes hide them.
     */
    private void applyModeVisibility(NaviMode mode) {
        compassVisibleIn3d = true;
        compassVisibleIn2d = true;
        compassVisibleOverview = false;
        compassVisibleRemaining = false;
        if (mode == NaviMode.MODE_3DCAR_TOWARDS_UP || mode == NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
            if (compassMarker != null) {
                compassMarker.setVisible(true);
            }
            if (headingMarker != null) {
                headingMarker.setVisible(true);
            }
            if (naviPanel != null) {
                naviPanel.guidedLaneEnabled(true);
            }
        } else if (mode == NaviMode.MODE_OVERVIEW || mode == NaviMode.MODE_REMAINING_OVERVIEW) {
            if (compassMarker != null) {
                compassMarker.setVisible(false);
            }
            if (headingMarker != null) {
                headingMarker.setVisible(false);
            }
            if (naviPanel != null) {
                naviPanel.guidedLaneEnabled(false);
            }
        }
        if (infoPanel != null) {
            infoPanel.setNaviMode(mode);
        }
    }

    /**
     * Puts the view into bounce mode, notifies the callback, records the mode to resume and
     * restarts the restore timer. After destroy the handler is null and nothing happens.
     */
    private void setNoneMode(NaviMode previousMode) {
        TLog.d("navisdk", 4, "setNoneMode");
        if (handler == null) {
            return;
        }
        naviMode = NaviMode.MODE_BOUNCE;
        if (modeChangeCallback != null) {
            modeChangeCallback.onNaviModeChanged(naviMode);
        }
        resumeMode = previousMode;
        handler.removeCallbacks(bounceRunnable);
        if (bounceEnabled) {
            handler.postDelayed(bounceRunnable, bounceDelayMs);
        }
    }

    private void refreshNaviPanel() {
        updateCameraCenter();
        if (naviPanelEnabled) {
            ensureNaviPanel();
        }
    }

    /**
     * The route UI is cleared while the map is still referenced, because marker removal goes
     * through the map objects. The handler is emptied and set to null so no restore runs after
     * teardown, and a running heading animation is cancelled so it stops rotating the car marker.
     */
    private void destroy() {
        if (naviPanel != null) {
            naviPanel.destory();
            removeView(naviPanel);
            naviPanel = null;
        }
        clearAllRouteUI();
        if (handler != null) {
            handler.removeCallbacks(bounceRunnable);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (mMapView != null) {
            removeView(mMapView);
            mMapView = null;
        }
        if (mTencentMap != null) {
            mTencentMap = null;
        }
        if (naviMap != null) {
            naviMap = null;
        }
        mIsNightMode = false;
        if (wayPointBitmaps != null) {
            wayPointBitmaps.clear();
            wayPointBitmaps = null;
        }
        if (compassAnimator != null && compassAnimator.isRunning()) {
            compassAnimator.cancel();
        }
    }

    /**
     * Runs only when onChangeRes has flagged a resource change. Point and way-point markers that
     * use custom bitmaps keep them; the others get the asset for the new resource set. The car and
     * compass markers always get asset icons here.
     */
    private void refreshMarkerIcons() {
        if (iconsDirty) {
            if (mFromMarker != null && startPointBitmap == null) {
                Bitmap startPoint = MapUtil.loadAssetBitmap(getContext(),
                        "line_start_point.png", useDayResources);
                mFromMarker.setIcon(BitmapDescriptorFactory.fromBitmap(startPoint));
            }
            if (mRealFromMarker != null && realStartPointBitmap == null) {
                Bitmap realStartPoint = MapUtil.loadAssetBitmap(getContext(),
                        "line_start_point.png", useDayResources);
                mRealFromMarker.setIcon(BitmapDescriptorFactory.fromBitmap(realStartPoint));
            }
            if (mToMarker != null && endPointBitmap == null) {
                Bitmap endPoint = MapUtil.loadAssetBitmap(getContext(),
                        "line_end_point.png", useDayResources);
                mToMarker.setIcon(BitmapDescriptorFactory.fromBitmap(endPoint));
            }
            if (mRealToMarker != null && realEndPointBitmap == null) {
                Bitmap realEndPoint = MapUtil.loadAssetBitmap(getContext(),
                        "line_real_end_point.png", useDayResources);
                mRealToMarker.setIcon(BitmapDescriptorFactory.fromBitmap(realEndPoint));
            }
            if (wayPointMarkers.size() > 0 && wayPointBitmaps == null) {
                Bitmap wayPoint = MapUtil.loadAssetBitmap(getContext(),
                        "line_pass_point.png", useDayResources);
                for (Marker marker : wayPointMarkers) {
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(wayPoint));
                }
            }
            if (carMarker != null) {
                Bitmap carLogo = MapUtil.loadAssetBitmap(getContext(),
                        "navi_marker_location.png", useDayResources);
                carMarker.setIcon(BitmapDescriptorFactory.fromBitmap(carLogo));
            }
            if (compassMarker != null) {
                Bitmap compassLogo = MapUtil.loadAssetBitmap(getContext(),
                        mIsNightMode ? "navi_location_compass_nav_night.png" : "navi_location_compass_nav.png",
                        useDayResources);
                compassMarker.setIcon(BitmapDescriptorFactory.fromBitmap(compassLogo));
            }
            iconsDirty = false;
        }
    }

    /**
     * A null route is ignored. The vertex index is reset to 0 so erasing starts from the beginning
     * of the new route.
     */
    @Override
    public void onUpdateCurrentRoute(RouteData route) {
        TLog.d("onUpdateTraffic", 4, "onUpdateRoute");
        if (route == null) {
            return;
        }
        mPrePointIndex = 0;
        drawRoute(route);
    }

    /**
     * Does nothing until the map exists. routePoints is set first because the marker steps and the
     * name segments read the new route.
     */
    private void drawRoute(RouteData route) {
        if (route == null || mTencentMap == null) {
            return;
        }
        routeData = route;
        routePoints = routeData.getRoutePoints();
        drawRoutePolyline(route);
        updateRouteMarkers(route);
        updateWayPointMarkers(route);
        updateRouteNameSegments();
        updateMilestones(route.getMilestones());
    }

    /**
     * The previous line is removed first, so only one route polyline is on the map. The new line
     * is also stored by route id in routePolylines.
     */
    private void drawRoutePolyline(RouteData route) {
        if (routePolyline != null) {
            routePolyline.remove();
        }
        PolylineOptions options = new PolylineOptions().addAll(route.getRoutePoints())
                .arrow(true)
                .arrowTexture(BitmapDescriptorFactory.
                        fromAsset("tencentmap/navisdk/color_arrow_texture.png"))
                .color(lineColor)
                .eraseColor(lineEraseColor)
                .lineType(0)
                .arrowSpacing(arrowSpacing);
        routePolyline = mTencentMap.addPolyline(options);
        routePolyline.setLevel(1);
        if (routeEraseType == 1) {
            routePolyline.setEraseable(true);
        }
        if (lineWidth != 0) {
            routePolyline.setWidth(lineWidth);
        }
        routePolylines.put(route.getRouteId(), routePolyline);
    }

    private void updateRouteMarkers(RouteData route) {
        updateStartMarkers(route);
        updateEndMarkers(route);
    }

    /**
     * The drawn start is the first route vertex, while the real start comes from the route's start
     * POI and keeps its old value when that POI is null. A marker is drawn when a custom bitmap
     * exists or it has not been hidden. An existing marker is moved, not recreated. Centre anchors
     * (0.5, 0.5) sit on the point; bottom anchors (0.5, 1.0) with zIndex 1 put a pin tip on it.
     */
    private void updateStartMarkers(RouteData route) {
        startLatLng = route.getRoutePoints().get(0);
        NaviPoi startPoi = route.getRouteStartPoint();
        if (startPoi != null) {
            realStartLatLng = new LatLng(startPoi.getLatitude(), startPoi.getLongitude());
        }
        if (startPointBitmap != null || !startMarkerHidden) {
            if (mFromMarker != null) {
                mFromMarker.setPosition(startLatLng);
            } else {
                if (startPointBitmap != null) {
                    mFromMarker = mTencentMap.addMarker(new MarkerOptions(startLatLng)
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromBitmap(startPointBitmap)));
                } else {
                    Bitmap startPoint = MapUtil.loadAssetBitmap(getContext(),
                            "line_start_point.png", useDayResources);
                    mFromMarker = mTencentMap.addMarker(new MarkerOptions(startLatLng)
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromBitmap(startPoint)));
                }
                mFromMarker.setInfoWindowEnable(mInfoWindowEnable);
            }
        } else {
            if (mFromMarker != null) {
                mFromMarker.remove();
            }
        }
        if (realStartPointBitmap != null || !realStartMarkerHidden) {
            if (mRealFromMarker != null) {
                mRealFromMarker.setPosition(realStartLatLng);
            } else {
                if (realStartPointBitmap != null) {
                    mRealFromMarker = mTencentMap.addMarker(new MarkerOptions(realStartLatLng)
                            .anchor(0.5f, 1.0f)
                            .icon(BitmapDescriptorFactory.fromBitmap(realStartPointBitmap))
                            .zIndex(1.0f));
                } else {
                    Bitmap realStartPoint = MapUtil.loadAssetBitmap(getContext(),
                            "line_real_start_point.png", useDayResources);
                    mRealFromMarker = mTencentMap.addMarker(new MarkerOptions(realStartLatLng)
                            .anchor(0.5f, 1.0f)
                            .icon(BitmapDescriptorFactory.fromBitmap(realStartPoint))
                            .zIndex(1.0f));
                }
                mRealFromMarker.setInfoWindowEnable(mInfoWindowEnable);
            }
        } else {
            if (mRealFromMarker != null) {
                mRealFromMarker.remove();
            }
        }
    }

    /**
     * Mirrors updateStartMarkers using the last route vertex and the destination POI. Here a
     * hidden marker is also set to null after removal, so the next call adds a fresh one if the
     * marker is enabled again.
     */
    private void updateEndMarkers(RouteData route) {
        int routePointsSize = 0;
        if (route.getRoutePoints() != null) {
            routePointsSize = route.getRoutePoints().size();
        }
        endLatLng = route.getRoutePoints().get(routePointsSize - 1);
        NaviPoi endPoi = route.getRouteDestPoint();
        if (endPoi != null) {
            realEndLatLng = new LatLng(endPoi.getLatitude(), endPoi.getLongitude());
        }
        if (endPointBitmap != null || !endMarkerHidden) {
            if (mToMarker != null) {
                mToMarker.setPosition(endLatLng);
            } else {
                if (endPointBitmap != null) {
                    mToMarker = mTencentMap.addMarker(new MarkerOptions(endLatLng)
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromBitmap(endPointBitmap)));
                } else {
                    Bitmap endPoint = MapUtil.loadAssetBitmap(getContext(),
                            "line_end_point.png", useDayResources);
                    mToMarker = mTencentMap.addMarker(new MarkerOptions(endLatLng)
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromBitmap(endPoint)));
                }
                mToMarker.setInfoWindowEnable(mInfoWindowEnable);
            }
        } else {
            if (mToMarker != null) {
                mToMarker.remove();
            }
            mToMarker = null;
        }
        if (realEndPointBitmap != null || !realEndMarkerHidden) {
            if (mRealToMarker != null) {
                mRealToMarker.setPosition(realEndLatLng);
            } else {
                if (realEndPointBitmap != null) {
                    mRealToMarker = mTencentMap.addMarker(new MarkerOptions(realEndLatLng)
                            .anchor(0.5f, 1.0f)
                            .icon(BitmapDescriptorFactory.fromBitmap(realEndPointBitmap))
                            .zIndex(1.0f));
                } else {
                    Bitmap realEndPoint = MapUtil.loadAssetBitmap(getContext(),
                            "line_real_end_point.png", useDayResources);
                    mRealToMarker = mTencentMap.addMarker(new MarkerOptions(realEndLatLng)
                            .anchor(0.5f, 1.0f)
                            .icon(BitmapDescriptorFactory.fromBitmap(realEndPoint))
                            .zIndex(1.0f));
                }
                mRealToMarker.setInfoWindowEnable(mInfoWindowEnable);
            }
        } else {
            if (mRealToMarker != null) {
                mRealToMarker.remove();
            }
            mRealToMarker = null;
        }
    }

    /**
     * Returns at once if way-point markers already exist, so drawing a route again does not
     * duplicate them. Otherwise the way-point list is rebuilt from the route's infos and drawn.
     * Custom bitmaps are matched by position. A null entry adds a marker and removes it at once,
     * but it stays in wayPointMarkers. Entries past the end of the list use the default asset.
     */
    private void updateWayPointMarkers(RouteData route) {
        if (route == null || mTencentMap == null) {
            return;
        }
        if (wayPointMarkers.size() > 0) {
            return;
        }
        if (waypoints != null) {
            waypoints.clear();
        }
        ArrayList<TNKNaviToWayPointInfo> wayPointInfo = route.getToWayPointInfos();
        if (wayPointInfo != null) {
            int size = wayPointInfo.size();
            if (size != 0) {
                WayPoint wayPoint = null;
                for (int j = 0; j < size; j++) {
                    wayPoint = new WayPoint();
                    wayPoint.point = new LatLng(wayPointInfo.get(j).getOriginalLat(),
                            wayPointInfo.get(j).getOriginalLng());
                    wayPoint.index = wayPointInfo.get(j).getPointIndex();
                    waypoints.add(wayPoint);
                }
            }
        }
        if (waypoints == null || waypoints.size() == 0) {
            return;
        }
        int i = 0;
        Bitmap wayPoint = MapUtil.loadAssetBitmap(getContext(),
                "line_pass_point.png", useDayResources);
        for (WayPoint point : waypoints) {
            if (point.point == null) {
                continue;
            }
            if (wayPointBitmaps != null) {
                Marker wayMarker = null;
                if (i < wayPointBitmaps.size()) {
                    Bitmap marker = wayPointBitmaps.get(i);
                    Bitmap logo = (marker != null ? marker : wayPoint);
                    wayMarker = mTencentMap.addMarker(new MarkerOptions(point.point)
                            .anchor(0.5f, 1.0f)
                            .icon(BitmapDescriptorFactory.fromBitmap(logo)));
                    wayPointMarkers.add(wayMarker);
                    if (marker == null && wayMarker != null) {
                        wayMarker.remove();
                    }
                } else {
                    wayMarker = mTencentMap.addMarker(new MarkerOptions(point.point)
                            .anchor(0.5f, 1.0f)
                            .icon(BitmapDescriptorFactory.fromBitmap(wayPoint)));
                    wayPointMarkers.add(wayMarker);
                }
            } else if (!wayPointMarkersHidden) {
                Marker wayMarker = mTencentMap.addMarker(new MarkerOptions(point.point)
                        .anchor(0.5f, 1.0f)
                        .icon(BitmapDescriptorFactory.fromBitmap(wayPoint)));
                wayPointMarkers.add(wayMarker);
            }
            // The counter advances only for way points that have coordinates, so bitmap positions
            // match drawn points, not raw list positions.
            i++;
        }
        for (Marker wayMarker : wayPointMarkers) {
            wayMarker.setInfoWindowEnable(mInfoWindowEnable);
        }
    }

    /**
     * Existing name segments are always cleared. New ones are added only when the collector
     * reports success for the current route.
     */
    private void updateRouteNameSegments() {
        naviMap.clearRouteNameSegments();
        RouteSectionCollector collector = new RouteSectionCollector();
        if (routeData != null && collector.collect(routeData)) {
            naviMap.addRouteNameSegments(collector.names, collector.points);
        }
    }

    /**
     * Old milestone markers are always removed first, even when the new list is null or empty.
     * Whole kilometres are printed without a decimal and the rest with one; for example 3000 m
     * gives "3km" and 2500 m gives "2.5km". Each marker keeps the route point index of its
     * milestone.
     */
    private void updateMilestones(ArrayList<RouteMilestone> points) {
        if (milestoneMarkers != null) {
            for (Marker marker : milestoneMarkers) {
                marker.remove();
            }
            milestoneMarkers.clear();
        }
        if (points == null) {
            return;
        }
        int size = points.size();
        if (size == 0) {
            return;
        }
        Bitmap milestonesBitmap = null;
        for (int i = 0; i < size; i++) {
            RouteMilestone routeMilestone = points.get(i);
            int meters = routeMilestone.getDistance();
            int kms = meters % 1000;
            String distanceStr;
            if (kms == 0) {
                distanceStr = meters / 1000 + "km";
            } else {
                DecimalFormat df = new DecimalFormat("0.0");
                double m = meters * 0.001;
                distanceStr = df.format(m) + "km";
            }
            milestonesBitmap = createMilestoneBitmap(distanceStr);
            LatLng latLng = new LatLng(routeMilestone.getLatitude(),
                    routeMilestone.getLongitude());
            addMilestoneMarker(milestonesBitmap, routeMilestone.getPointIndex(), latLng);
        }
    }

    /**
     * The route point index is stored as the marker tag, which removeMilestonesBefore reads back
     * as an int. The list is created lazily on the first marker.
     */
    private void addMilestoneMarker(Bitmap bitmap, int pointIndex, LatLng latLng) {
        Marker marker = mTencentMap.addMarker(new MarkerOptions(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .anchor(0.5f, 1.0f));
        if (marker == null) {
            return;
        }
        marker.setInfoWindowEnable(false);
        marker.setTag(pointIndex);
        if (milestoneMarkers == null) {
            milestoneMarkers = new ArrayList<>();
        }
        milestoneMarkers.add(marker);
    }

    /**
     * Inflates the milestone layout without a parent, sets the distance text and renders the view
     * into a bitmap used as a marker icon.
     */
    private Bitmap createMilestoneBitmap(String distance) {
        View customView = LayoutInflater.from(getContext()).
                inflate(R.layout.milestones_marker_layout, null);
        TextView tvMilestonesDistance = (TextView) customView.findViewById(R.id.tv_mil_distance);
        tvMilestonesDistance.setText(distance);
        return BitmapUtil.createBitmapFromView(customView);
    }

    /**
     * The early exit only looks at the first marker's tag. The loop then removes every marker
     * whose tag is below index, walking from the end so removals do not shift entries not yet
     * visited. For example, tags [10, 40, 90] with index 45 leave only 90.
     */
    private void removeMilestonesBefore(int index) {
        if (milestoneMarkers == null) {
            return;
        }
        int size = milestoneMarkers.size();
        if (size == 0) {
            return;
        }
        int milestonesIndex0 = (int) milestoneMarkers.get(0).getTag();
        if (index <= milestonesIndex0) {
            return;
        }
        Marker marker;
        for (int j = size - 1; j >= 0; j--) {
            marker = milestoneMarkers.get(j);
            int milestonesIndex = (int) marker.getTag();
            if (index > milestonesIndex) {
                marker.remove();
                milestoneMarkers.remove(marker);
            }
        }
    }

    /**
     * Only MODE_3DCAR_TOWARDS_UP uses the 3D proportions. Bounce and both overview modes use the
     * 2D ones.
     */
    private void updateCameraCenter() {
        if (mTencentMap == null) {
            return;
        }
        if (NaviMode.MODE_3DCAR_TOWARDS_UP == naviMode) {
            mTencentMap.setCameraCenterProportion(fixingX3d, fixingY3d);
        } else {
            mTencentMap.setCameraCenterProportion(fixingX2d, fixingY2d);
        }
    }

    private float clampFixingX(float value) {
        return value < 0.25f || value > 0.75f ? 0.5f : value;
    }

    private float clampFixingY(float value) {
        return value < 0.25f || value > 0.75f ? 0.75f : value;
    }

    /**
     * Only valid locations update the vertex index, but every location moves the markers. The view
     * erases directly in bounce and overview modes, where the camera does not follow and so the
     * camera listener cannot. attachedLocation is stored last because the camera and marker code
     * compare the new location with the previous one.
     */
    @Override
    public void onUpdateAttachedLocation(AttachedLocation location) {
        if (stopped) {
            return;
        }
        if (location != null) {
            if (location.isValid()) {
                mPrePointIndex = location.getPrePointIndex();
            }
            updateVehicleMarker(location);
            updateCompassMarker(location);
            removeMilestonesBefore(location.getAttachedIndex());
            // In overview the camera is placed only on the first location, which fits the whole
            // route. Later locations leave the overview framing as it is.
            if (naviMode == NaviMode.MODE_OVERVIEW) {
                if (!hasLocation) {
                    moveCameraToLocation(location, false, naviMode, naviMode);
                }
            } else {
                moveCameraToLocation(location, hasLocation, naviMode, naviMode);
            }
            hasLocation = true;
            if (NaviMode.MODE_BOUNCE == naviMode || NaviMode.MODE_OVERVIEW == naviMode
                    || NaviMode.MODE_REMAINING_OVERVIEW == naviMode) {
                eraseRouteToLocation(location);
            }
            attachedLocation = location;
        }
    }

    /**
     * Negative headings are ignored. The first reading is applied directly; later ones rotate the
     * car marker over 900 ms, cancelling any rotation still running. lastHeading stores the raw
     * sensor value, not the shifted animation end.
     */
    @Override
    public void onDirectionUpdateBySensor(float sensorDirection) {
        if (carMarker == null) {
            return;
        }
        if (sensorDirection < 0) {
            return;
        }
        if (lastHeading == -1) {
            if (carMarker != null) {
                carMarker.setRotation(sensorDirection);
            }
            lastHeading = sensorDirection;
            return;
        }
        if (compassAnimator != null && compassAnimator.isRunning()) {
            compassAnimator.cancel();
        }
        // Rotate along the shorter arc when crossing 0/360 degrees.
        final float curHeading;
        final float mapSensorDirection;
        // Example: from 350 to 10 the difference is 340, so the animation runs from 350 to 370,
        // and modulo 360 shows 350 through 359 and then 0 through 10. From 10 to 350 it runs from
        // 370 down to 350, showing 10 down to 0 and then 359 down to 350.
        if (Math.abs(lastHeading - sensorDirection) > 180) {
            if (lastHeading > sensorDirection) {
                curHeading = lastHeading;
                mapSensorDirection = sensorDirection + 360f;
            } else {
                curHeading = lastHeading + 360f;
                mapSensorDirection = sensorDirection;
            }
        } else {
            curHeading = lastHeading;
            mapSensorDirection = sensorDirection;
        }
        compassAnimator = ValueAnimator.ofFloat(curHeading, mapSensorDirection);
        compassAnimator.setDuration(900);
        compassAnimator.setRepeatCount(0);
        compassAnimator.addUpdateListener(animation -> {
            float deltaValue = (float) animation.getAnimatedValue();
            deltaValue = deltaValue % 360;
            if (carMarker != null) {
                carMarker.setRotation(deltaValue);
            }
        });
        compassAnimator.start();
        lastHeading = sensorDirection;
    }

    /**
     * If the attached point is exactly one of the polyline's vertices (by LatLng equality), the
     * line is erased to it. Otherwise the polyline vertices strictly between the previous and next
     * route vertices are scanned for the one nearest the location. For example, positions 5 and 8
     * check 6 and 7, and 5 is the default. Nothing is erased when the previous vertex is the last
     * one.
     */
    private void eraseRouteToLocation(AttachedLocation location) {
        if (location == null) {
            return;
        }
        if (!location.isValid()) {
            return;
        }
        if (routePolyline == null) {
            return;
        }
        LatLng latLng = new LatLng(location.getAttachedLatitude(), location.getAttachedLongitude());
        int locationPos = routePolyline.getPoints().indexOf(latLng);
        if (locationPos >= 0) {
            routePolyline.eraseTo(locationPos, latLng);
            return;
        }
        if (routePoints == null || routePoints.size() <= 0) {
            return;
        }
        if (location.getPrePointIndex() >= routePoints.size() - 1) {
            return;
        }
        LatLng prePoint = routePoints.get(location.getPrePointIndex());
        LatLng nextPoint = routePoints.get(location.getPrePointIndex() + 1);
        int startPos = routePolyline.getPoints().indexOf(prePoint);
        int endPos = routePolyline.getPoints().indexOf(nextPoint);
        double meter = MapUtil.distanceBetween(prePoint.latitude, prePoint.longitude,
                latLng.latitude, latLng.longitude);
        int index = startPos;
        for (int i = startPos + 1; i < endPos; i++) {
            LatLng latLng2 = routePolyline.getPoints().get(i);
            double meter2 = MapUtil.distanceBetween(latLng2.latitude, latLng2.longitude,
                    latLng.latitude, latLng.longitude);
            if (meter2 < meter) {
                meter = meter2;
                index = i;
            }
        }
        routePolyline.eraseTo(index, latLng);
    }

    /**
     * Same search as eraseRouteToLocation, but driven by a vertex index and any point, such as the
     * camera target. The scan stops at the first vertex that is not closer than the best so far,
     * so only the nearest run of vertices after startPos is considered.
     */
    private void eraseRouteToPoint(int prePointIndex, LatLng latLng) {
        if (prePointIndex <= -1) {
            return;
        }
        if (latLng == null) {
            return;
        }
        if (routePoints == null || routePoints.size() <= 0) {
            return;
        }
        if (routePolyline == null || routePolyline.getPoints() == null
                || prePointIndex >= routePoints.size() - 1) {
            return;
        }
        LatLng prePoint = routePoints.get(prePointIndex);
        LatLng nextPoint = routePoints.get(prePointIndex + 1);
        int startPos = routePolyline.getPoints().indexOf(prePoint);
        int endPos = routePolyline.getPoints().indexOf(nextPoint);
        double meter = MapUtil.distanceBetween(prePoint.latitude, prePoint.longitude,
                latLng.latitude, latLng.longitude);
        int index = startPos;
        for (int i = startPos + 1; i < endPos; i++) {
            LatLng latLng2 = routePolyline.getPoints().get(i);
            double meter2 = MapUtil.distanceBetween(latLng2.latitude, latLng2.longitude,
                    latLng.latitude, latLng.longitude);
            if (meter2 < meter) {
                meter = meter2;
                index = i;
            } else {
                break;
            }
        }
        routePolyline.eraseTo(index, latLng);
    }

    /**
     * A location at exactly (0, 0) is treated as no fix and ignored. The bearing is 360 minus the
     * road direction; for example, a road direction of 90 gives a bearing of 270. The 3D mode
     * tilts the camera 40 degrees along the bearing, while the 2D mode uses bearing 0 and tilt 0,
     * facing north.
     */
    private void moveCameraToLocation(AttachedLocation location, boolean hasLocated,
                                      NaviMode currentNaviMode, NaviMode preNaviMode) {
        if (naviMap == null || mTencentMap == null) {
            return;
        }
        if (location == null) {
            return;
        }
        if (Double.compare(location.getAttachedLongitude(), 0.0) == 0
                && Double.compare(location.getAttachedLatitude(), 0.0) == 0) {
            return;
        }
        float bearing = 360 - location.getRoadDirection();
        LatLng viewTarget = new LatLng(location.getAttachedLatitude(),
                location.getAttachedLongitude());
        float zoom = (float) zoomLevel;
        if (hasLocated) {
            if (currentNaviMode == NaviMode.MODE_3DCAR_TOWARDS_UP) {
                LatLng loc = new LatLng(location.getAttachedLatitude(),
                        location.getAttachedLongitude());
                // Distance from the previously stored location. When there is none it stays 0,
                // which counts as a small move.
                double meter = 0;
                if (attachedLocation != null) {
                    LatLng latLng2 = new LatLng(attachedLocation.getAttachedLatitude(),
                            attachedLocation.getAttachedLongitude());
                    meter = MapUtil.distanceBetween(latLng2.latitude, latLng2.longitude,
                            loc.latitude, loc.longitude);
                }
                // Animate only small moves within the same mode; jump otherwise.
                if (currentNaviMode == preNaviMode && meter < 100) {
                    naviMap.animateToNaviPosition(viewTarget, bearing, 40f, zoom, true);
                } else {
                    CameraPosition position = CameraPosition.builder().target(viewTarget)
                            .bearing(bearing).tilt(40f).zoom(zoom).build();
                    naviMap.moveToNavPosition(CameraUpdateFactory.newCameraPosition(position), viewTarget);
                }
            } else if (currentNaviMode == NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
                naviMap.animateToNaviPosition(viewTarget, 0f, 0f, zoom, false);
            }
        } else {
            if (currentNaviMode == NaviMode.MODE_3DCAR_TOWARDS_UP) {
                CameraPosition position = CameraPosition.builder().target(viewTarget)
                        .bearing(bearing).tilt(40f).zoom(zoom).build();
                naviMap.moveToNavPosition(CameraUpdateFactory.newCameraPosition(position), viewTarget);

            } else if (currentNaviMode == NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
                CameraPosition position = CameraPosition.builder().target(viewTarget)
                        .bearing(0f).tilt(0f).zoom(zoom).build();
                naviMap.moveToNavPosition(CameraUpdateFactory.newCameraPosition(position), viewTarget);
            }
        }
        // Overview modes match neither follow branch above; they only fit bounds. MODE_OVERVIEW
        // fits the route from its first vertex.
        if (currentNaviMode == NaviMode.MODE_OVERVIEW) {
            zoomToRouteBounds(0);
        }
        if (currentNaviMode == NaviMode.MODE_REMAINING_OVERVIEW) {
            // Refit the remaining route only on every fifth update.
            if (remainingOverviewCount % 5 == 0) {
                zoomToRouteBounds(mPrePointIndex);
            }
            // The counter runs 0, 1, 2, 3, 4, 5, 1, ..., so the first call refits and after that
            // every call that finds it at 5 refits.
            remainingOverviewCount = (remainingOverviewCount % 5 + 1);
        }
    }

    /**
     * Builds bounds from route vertices starting at startIndex: 0 for the whole route, or
     * mPrePointIndex for the part still ahead. Extra points at (0, 0) are skipped. The car
     * position is included so the vehicle stays in view. The top margin adds the panel height; for
     * example, a 200 px panel with a 40 px margin gives 240.
     */
    private void zoomToRouteBounds(int startIndex) {
        if (routeData == null) {
            return;
        }
        List<LatLng> latLngList = routeData.getRoutePoints();
        if (latLngList == null) {
            return;
        }
        int size = latLngList.size();
        if (size <= 0) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        LatLng curLongLat;
        for (int i = startIndex; i < size; i++) {
            curLongLat = latLngList.get(i);
            if (curLongLat != null) {
                builder.include(curLongLat);
            }
        }
        if (naviMode == NaviMode.MODE_REMAINING_OVERVIEW && extraPoints != null
                && extraPoints.size() > 0) {
            for (LatLng point : extraPoints) {
                if (point.latitude == 0 && point.longitude == 0) {
                    continue;
                }
                builder.include(point);
            }
        }
        LatLng carPoint = getCarPosition();
        if (carPoint != null && (carPoint.latitude != 0 || carPoint.longitude != 0)) {
            builder.include(carPoint);
        }
        LatLngBounds bounds = builder.build();
        int panelMarginTop;
        if (naviPanel == null) {
            panelMarginTop = topMargin;
        } else {
            panelMarginTop = naviPanel.getPanelHeightWithTop() + topMargin;
        }
        if (mTencentMap != null) {
            mTencentMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, leftMargin,
                    rightMargin, panelMarginTop, bottomMargin));
        }
    }

    /**
     * Prefers the snapped position when the stored location is valid and the raw position
     * otherwise. It falls back to the car marker and returns null when neither exists.
     */
    private LatLng getCarPosition() {
        if (attachedLocation != null) {
            if (attachedLocation.isValid()) {
                return new LatLng(attachedLocation.getAttachedLatitude(),
                        attachedLocation.getAttachedLongitude());
            } else {
                return new LatLng(attachedLocation.getLatitude(), attachedLocation.getLongitude());
            }
        }
        if (carMarker == null) {
            return null;
        }
        return carMarker.getPosition();
    }

    /**
     * The car marker is created lazily on the first location after onStartNavi, using the custom
     * icon when set. zIndex 10 keeps it above the compass at 9, and flat(true) lets it lie on the
     * map plane and turn with it.
     */
    private void updateVehicleMarker(AttachedLocation location) {
        if (mTencentMap != null && naviStarted) {
            if (carMarker == null) {
                Bitmap carLogo = carBitmap == null ? MapUtil.loadAssetBitmap(getContext(),
                        "navi_marker_location.png", useDayResources) : carBitmap;
                carMarker = mTencentMap.addMarker(new MarkerOptions(
                        new LatLng(location.getAttachedLatitude(),
                                location.getAttachedLongitude()))
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromBitmap(carLogo))
                        .zIndex(10.0f)
                        .flat(true)
                        .clockwise(false));
                carMarker.setInfoWindowEnable(mInfoWindowEnable);
            }
            updateMarkerPosition(carMarker, location, 0);
        }
    }

    /**
     * Icon choice: the custom day icon when set and not in night mode, the custom night icon when
     * set and in night mode, otherwise the asset for the night flag. Visibility is reapplied from
     * isCompassHidden on every update, so a mode change takes effect at the next location.
     */
    private void updateCompassMarker(AttachedLocation location) {
        if (mTencentMap != null && naviStarted) {
            if (compassMarker == null) {
                Bitmap axis = (compassDayBitmap == null || mIsNightMode == true) ?
                        (compassNightBitmap == null || mIsNightMode == false) ?
                                MapUtil.loadAssetBitmap(getContext(),
                                        mIsNightMode ? "navi_location_compass_nav_night.png"
                                                : "navi_location_compass_nav.png",
                                        useDayResources) : compassNightBitmap
                        : compassDayBitmap;
                compassMarker = mTencentMap.addMarker(new MarkerOptions(
                        new LatLng(location.getAttachedLatitude(),
                                location.getAttachedLongitude()))
                        .anchor(0.5f, 0.5f)
                        .zIndex(9f)
                        .icon(BitmapDescriptorFactory.fromBitmap(axis))
                        .flat(true));
                compassMarker.setInfoWindowEnable(false);
            }
            if (isCompassHidden()) {
                compassMarker.setVisible(false);
            } else {
                compassMarker.setVisible(true);
            }
            updateMarkerPosition(compassMarker, location, 1);
        }
    }

    /**
     * In the follow modes the marker is put into in-map-centre state instead of being positioned,
     * because the camera itself tracks the location. Other modes turn that state off and move the
     * marker over 1000 ms from the previous location, or set it directly when there is none.
     * markerType 0 is the car, which follows the road direction only until the first sensor
     * heading.
     */
    private void updateMarkerPosition(Marker marker, AttachedLocation location, int markerType) {
        if (NaviMode.MODE_3DCAR_TOWARDS_UP == naviMode
                || NaviMode.MODE_2DMAP_TOWARDS_NORTH == naviMode) {
            marker.setInMapCenterState(true);
            if (markerType == 0 && lastHeading == -1) {
                marker.setRotation(location.getRoadDirection());
            }
        } else {
            marker.setInMapCenterState(false);
            LatLng lastLatLng = new LatLng(location.getAttachedLatitude(),
                    location.getAttachedLongitude());
            if (attachedLocation != null) {
                LatLng latLng2 = new LatLng(attachedLocation.getAttachedLatitude(),
                        attachedLocation.getAttachedLongitude());
                LatLng[] points = {latLng2, lastLatLng};
                RouteMarkerAnimator markerAnimator = new RouteMarkerAnimator(marker,
                        1000L, points, false);
                markerAnimator.startAnimation();
            } else {
                marker.setPosition(lastLatLng);
            }
            if (markerType == 0 && lastHeading == -1) {
                marker.setRotation(location.getRoadDirection());
            }
        }
    }

    /**
     * No action here; GPS state changes that affect the view arrive through onGpsStatusChanged.
     */
    @Override
    public void onGpsRssiChanged(int rssi) {
    }

    @Override
    public void onRecalculateRouteSuccess(ArrayList<RouteData> arrayList) {
    }

    /**
     * The first data after the panel is created makes it visible, but only while the panel is
     * enabled. The info panel, if shown, gets every update no matter that flag.
     */
    @Override
    public void onUpdateNavigationData(NavigationData naviData) {
        if (naviPanel != null && naviPanelEnabled) {
            if (naviPanel.getVisibility() == View.INVISIBLE) {
                naviPanel.setVisibility(View.VISIBLE);
            }
            naviPanel.updateTurnIcon(naviData.getTurnIcon());
            naviPanel.updateDistanceToNextRoad(naviData.getDistanceToNextRoad());
            naviPanel.updateNextRoadName(naviData.getNextRoadName());
            naviPanel.updateNextNextInfo(naviData.getNextTurnIcon(), naviData.getNextNextRoadName());
        }
        if (infoPanel != null) {
            infoPanel.onUpdateNavigationData(naviData);
        }
    }

    @Override
    public int onVoiceBroadcast(NaviTts ntts) {
        return 0;
    }

    /**
     * Icons are marked dirty only when the resource set really changes, so repeated calls with the
     * same value reload nothing.
     */
    @Override
    public void onChangeRes(boolean dayMode) {
        if (useDayResources != dayMode) {
            iconsDirty = true;
        }
        useDayResources = dayMode;
        refreshMarkerIcons();
    }

    /**
     * Any route UI from an earlier session is cleared before naviStarted is set, so car and
     * compass markers are recreated at the next location.
     */
    @Override
    public void onStartNavi() {
        attachMapTouchListener();
        clearAllRouteUI();
        naviStarted = true;
    }

    /**
     * Pending restores are removed and a bounce is resolved into its resume mode. Location and
     * heading state are reset, so the next session jumps the camera and applies its first heading
     * directly. Markers stay on the map until the next clearAllRouteUI.
     */
    @Override
    public void onStopNavi() {
        if (handler != null) {
            handler.removeCallbacks(bounceRunnable);
            handler.removeCallbacksAndMessages(null);
        }
        detachMapTouchListener();
        restoreNaviMode();
        naviStarted = false;
        hasLocation = false;
        attachedLocation = null;
        lastHeading = -1;
    }

    private void restoreNaviMode() {
        if (naviMode == NaviMode.MODE_BOUNCE) {
            naviMode = resumeMode;
        }
    }

    @Override
    public void onGpsStatusChanged(boolean flag) {
        if (gpsGood == flag) {
            return;
        }
        gpsGood = flag;
        if (carMarker != null) {
            // Uses the normal or the weak-GPS icon for the new state, each falling back to its
            // asset.
            Bitmap gpsBitmap = gpsGood ? (carBitmap == null ? MapUtil.loadAssetBitmap(getContext(),
                    "navi_marker_location.png", useDayResources) : carBitmap)
                    : (carWeakGpsBitmap == null ? MapUtil.loadAssetBitmap(getContext(),
                    "navi_marker_weak_location.png", useDayResources) : carWeakGpsBitmap);
            carMarker.setIcon(BitmapDescriptorFactory.fromBitmap(gpsBitmap));
            // Only a bitmap loaded from assets here is recycled after being set as the icon.
            // Caller-supplied bitmaps are kept for later use.
            if (gpsBitmap != carBitmap && gpsBitmap != carWeakGpsBitmap) {
                BitmapUtil.recycleBitmap(gpsBitmap);
            }
        }
        if (naviPanel != null) {
            naviPanel.setGPSSignal(gpsGood);
        }
    }

    @Override
    public TencentMap getMap() {
        return super.getMap();
    }

    /**
     * Uses the static options when set, otherwise a fresh set, and tags them with the device id
     * before the map view is created. The map fills the view, its built-in compass, zoom and
     * location controls are turned off, and naviMap wraps the map for the navigation camera calls.
     */
    private void initMapView() {
        TencentMapOptions options = mapOptions == null ? new TencentMapOptions() : mapOptions;
        options.setCustomUserID(TencentNavi.getDeviceId(getContext()));
        mMapView = new MapView(getContext(), options);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(mMapView, params);
        mTencentMap = mMapView.getMap(options);
        mTencentMap.setMapStyle(1012);
        mTencentMap.getUiSettings().setCompassEnabled(false);
        mTencentMap.getUiSettings().setZoomControlsEnabled(false);
        mTencentMap.getUiSettings().setMyLocationButtonEnabled(false);
        mTencentMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        mTencentMap.setDrawPillarWith2DStyle(true);
        naviMap = new NaviMap(mTencentMap);
        mTencentMap.setOnPolylineClickListener(new TencentMap.OnPolylineClickListener() {

            @Override
            public void onPolylineClick(Polyline polyline, LatLng point) {

                if (mapActionCallback != null && polyline.getTag() instanceof NaviRoute) {
                    // Only polylines that carry a NaviRoute tag are reported.
                    NaviRoute route = (NaviRoute) polyline.getTag();
                    mapActionCallback.onFollowRouteClick(route.route);
                }
            }

        });
    }

    // A drag of more than two move events switches to bounce mode.
    private View.OnTouchListener mapTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchMoveCount = 0;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                touchMoveCount++;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
            }
            // Every event after the third move acts again. If the view is already in bounce mode,
            // the restore timer restarts, so the earlier mode returns bounceDelayMs after the last
            // move. Returning false leaves the event for the map's own gestures. For example, DOWN
            // and two MOVEs do nothing, and the third MOVE calls setNoneMode.
            if (touchMoveCount > 2) {
                if (naviMode == NaviMode.MODE_BOUNCE && handler != null && bounceRunnable != null) {
                    handler.removeCallbacks(bounceRunnable);
                    if (bounceEnabled) {
                        handler.postDelayed(bounceRunnable, bounceDelayMs);
                    }
                } else {
                    setNoneMode(naviMode);
                }
                if (infoPanel != null) {
                    infoPanel.showPauseView();
                }
            }
            return false;
        }
    };

    private void attachMapTouchListener() {
        if (naviMap == null || mMapView == null) {
            return;
        }
        naviMap.setOnCameraChangeListener(cameraChangeListener);
        // When the map reports a supported version the listener goes on the MapView. Otherwise it
        // goes on the first SurfaceView child, and if there is none no touch listener is attached.
        if (MapUtil.isVersionSupported(mMapView.getMap().getVersion())) {
            mMapView.setOnTouchListener(mapTouchListener);
            return;
        }
        View mapView = null;
        int count = mMapView.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = mMapView.getChildAt(i);
            if (view != null && view instanceof SurfaceView) {
                mapView = view;
                break;
            }
        }
        if (mapView != null) {
            mapView.setOnTouchListener(mapTouchListener);
        }
    }

    /**
     * Mirrors attachMapTouchListener, clearing the camera listener and whichever view received the
     * touch listener.
     */
    private void detachMapTouchListener() {
        if (naviMap == null || mMapView == null) {
            return;
        }
        naviMap.setOnCameraChangeListener(null);
        if (MapUtil.isVersionSupported(mMapView.getMap().getVersion())) {
            mMapView.setOnTouchListener(null);
            return;
        }
        View mapView = null;
        int count = mMapView.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = mMapView.getChildAt(i);
            if (view != null && view instanceof SurfaceView) {
                mapView = view;
                break;
            }
        }
        if (mapView != null) {
            mapView.setOnTouchListener(null);
        }
    }

    public RideNaviView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    /**
     * The map is built before the panel because refreshNaviPanel calls updateCameraCenter, which
     * needs mTencentMap.
     */
    public RideNaviView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        initMapView();
        refreshNaviPanel();
    }

    public void setNaviMapActionCallback(NaviMapActionCallback callback) {
        this.mapActionCallback = callback;
    }

    /**
     * Applies the flag to the existing start, end and way-point markers. Markers created later
     * read mInfoWindowEnable when they are added.
     */
    public void setPonitInfoWindowEnable(boolean enable) {
        this.mInfoWindowEnable = enable;
        if (mFromMarker != null) {
            mFromMarker.setInfoWindowEnable(this.mInfoWindowEnable);
        }
        if (mRealFromMarker != null) {
            mRealFromMarker.setInfoWindowEnable(this.mInfoWindowEnable);
        }
        if (mToMarker != null) {
            mToMarker.setInfoWindowEnable(this.mInfoWindowEnable);
        }
        if (mRealToMarker != null) {
            mRealToMarker.setInfoWindowEnable(this.mInfoWindowEnable);
        }
        for (Marker marker : wayPointMarkers) {
            if (marker != null) {
                marker.setInfoWindowEnable(this.mInfoWindowEnable);
            }
        }
    }

    /**
     * Added after the map view, so the FrameLayout draws it above the map. It stays invisible
     * until navigation data arrives.
     */
    private void ensureNaviPanel() {
        if (naviPanel == null) {
            naviPanel = new CarNaviPanel(getContext());
            addView(naviPanel);
        }
        naviPanel.setVisibility(View.INVISIBLE);
    }

    public static void setTencentMapOptions(TencentMapOptions options) {
        mapOptions = options;
    }

    /**
     * In MODE_BOUNCE the flag of the mode to be resumed decides. For example, bounce with
     * resumeMode 2D and compassVisibleIn2d false hides the compass.
     */
    private boolean isCompassHidden() {
        return NaviMode.MODE_OVERVIEW == naviMode && !compassVisibleOverview
                || NaviMode.MODE_REMAINING_OVERVIEW == naviMode && !compassVisibleRemaining
                || NaviMode.MODE_3DCAR_TOWARDS_UP == naviMode && !compassVisibleIn3d
                || NaviMode.MODE_2DMAP_TOWARDS_NORTH == naviMode && !compassVisibleIn2d
                || NaviMode.MODE_BOUNCE == naviMode && NaviMode.MODE_OVERVIEW == resumeMode
                && !compassVisibleOverview
                || NaviMode.MODE_BOUNCE == naviMode && NaviMode.MODE_3DCAR_TOWARDS_UP == resumeMode
                && !compassVisibleIn3d
                || NaviMode.MODE_BOUNCE == naviMode
                && NaviMode.MODE_2DMAP_TOWARDS_NORTH == resumeMode && !compassVisibleIn2d
                || NaviMode.MODE_BOUNCE == naviMode
                && NaviMode.MODE_REMAINING_OVERVIEW == resumeMode && !compassVisibleRemaining;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        stopped = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Both existing markers are removed first. A null bitmap hides that marker for later routes as
     * well. A bitmap is stored and drawn at once when a route has already given its position;
     * otherwise the next drawRoute creates the marker with it.
     */
    public void configStartPointMarkerpresentation(Bitmap fromPointBitmap,
                                                   Bitmap realFromPointBitmap) {
        if (mFromMarker != null) {
            mFromMarker.remove();
        }
        if (mRealFromMarker != null) {
            mRealFromMarker.remove();
        }
        if (fromPointBitmap == null) {
            mFromMarker = null;
            startMarkerHidden = true;
            startPointBitmap = null;
        } else {
            startPointBitmap = fromPointBitmap;
            if (startLatLng != null) {
                mFromMarker = mTencentMap.addMarker(new MarkerOptions(startLatLng)
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromBitmap(fromPointBitmap)));
                mFromMarker.setInfoWindowEnable(mInfoWindowEnable);
            }
        }
        if (realFromPointBitmap == null) {
            mRealFromMarker = null;
            realStartMarkerHidden = true;
            realStartPointBitmap = null;
        } else {
            realStartPointBitmap = realFromPointBitmap;
            if (realStartLatLng != null) {
                mRealFromMarker = mTencentMap.addMarker(new MarkerOptions(realStartLatLng)
                        .anchor(0.5f, 1.0f)
                        .icon(BitmapDescriptorFactory.fromBitmap(realFromPointBitmap))
                        .zIndex(1.0f));
                mRealFromMarker.setInfoWindowEnable(mInfoWindowEnable);
            }
        }
    }

    /**
     * Same pattern as the start-point setup, using the end and real-end positions stored by
     * updateEndMarkers.
     */
    public void configEndPointMarkerpresentation(Bitmap toPointBitmap,
                                                 Bitmap realToPointBitmap) {
        if (mToMarker != null) {
            mToMarker.remove();
        }
        if (mRealToMarker != null) {
            mRealToMarker.remove();
        }
        if (toPointBitmap == null) {
            mToMarker = null;
            endMarkerHidden = true;
            endPointBitmap = null;
        } else {
            endPointBitmap = toPointBitmap;
            if (endLatLng != null) {
                mToMarker = mTencentMap.addMarker(new MarkerOptions(endLatLng)
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromBitmap(toPointBitmap)));
                mToMarker.setInfoWindowEnable(mInfoWindowEnable);
            }
        }
        if (realToPointBitmap == null) {
            mRealToMarker = null;
            realEndMarkerHidden = true;
            realEndPointBitmap = null;
        } else {
            realEndPointBitmap = realToPointBitmap;
            if (realEndLatLng != null) {
                mRealToMarker = mTencentMap.addMarker(new MarkerOptions(realEndLatLng)
                        .anchor(0.5f, 1.0f)
                        .icon(BitmapDescriptorFactory.fromBitmap(realToPointBitmap)));
                mRealToMarker.setInfoWindowEnable(mInfoWindowEnable);
            }
        }
    }

    /**
     * All way-point markers are removed and, given a list, redrawn at once from the stored way
     * points. A null list hides them for later routes. A null entry still adds a marker and
     * removes it immediately, and the index counts only way points with coordinates, as in
     * updateWayPointMarkers.
     */
    public void configWayPointMarkerpresentation(ArrayList<Bitmap> wayPointBitmapList) {
        for (Marker marker : wayPointMarkers) {
            marker.remove();
        }
        wayPointMarkers.clear();
        if (wayPointBitmapList == null) {
            wayPointMarkersHidden = true;
            wayPointBitmaps = null;
        } else {
            wayPointBitmaps = wayPointBitmapList;
            if (waypoints == null || waypoints.size() == 0) {
                return;
            }
            int index = 0;
            int bitmapSize = wayPointBitmapList.size();
            for (WayPoint point : waypoints) {
                if (point.point == null) {
                    continue;
                }
                Bitmap wayPoint = MapUtil.loadAssetBitmap(getContext(),
                        "line_pass_point.png", useDayResources);
                if (index < bitmapSize) {
                    Bitmap bitmap = wayPointBitmapList.get(index);
                    Bitmap logo = (bitmap != null ? bitmap : wayPoint);
                    Marker wayMarker = mTencentMap.addMarker(new MarkerOptions(point.point)
                            .anchor(0.5f, 1.0f)
                            .icon(BitmapDescriptorFactory.fromBitmap(logo)));
                    wayPointMarkers.add(wayMarker);
                    if (bitmap == null) {
                        wayMarker.remove();
                    }
                } else {
                    wayPointMarkers.add(mTencentMap.addMarker(new MarkerOptions(point.point)
                            .anchor(0.5f, 1.0f)
                            .icon(BitmapDescriptorFactory.fromBitmap(wayPoint))));
                }
                index++;
            }
        }
        for (Marker wayMarker : wayPointMarkers) {
            wayMarker.setInfoWindowEnable(mInfoWindowEnable);
        }
    }

    /**
     * A null or empty list is ignored and the previous points stay. In MODE_REMAINING_OVERVIEW the
     * camera refits at once instead of waiting for the throttled refit.
     */
    public void updateExtraPointsInVisibleRegion(ArrayList<LatLng> extraLatLngs) {
        if (extraLatLngs == null) {
            return;
        }
        int size = extraLatLngs.size();
        if (size < 1) {
            return;
        }
        extraPoints.clear();
        extraPoints.addAll(extraLatLngs);
        if (naviMode == NaviMode.MODE_REMAINING_OVERVIEW) {
            zoomToRouteBounds(mPrePointIndex);
        }
    }

    /**
     * The camera keeps its framing until the next refit in remaining overview.
     */
    public void clearExtraPointsInVisibleRegion() {
        extraPoints.clear();
    }

    /**
     * Removes the route line and every marker, including the car and compass, which are only
     * recreated by the next location during navigation. The stored way points, positions and
     * custom bitmaps are kept.
     */
    public void clearAllRouteUI() {
        if (routePolyline != null) {
            routePolyline.remove();
            routePolyline = null;
        }
        clearRouteMarkers();
    }

    private void clearRouteMarkers() {
        if (carMarker != null) {
            carMarker.remove();
            carMarker = null;
        }
        if (compassMarker != null) {
            compassMarker.remove();
            compassMarker = null;
        }
        if (mFromMarker != null) {
            mFromMarker.remove();
            mFromMarker = null;
        }
        if (mRealFromMarker != null) {
            mRealFromMarker.remove();
            mRealFromMarker = null;
        }
        if (mToMarker != null) {
            mToMarker.remove();
            mToMarker = null;
        }
        if (mRealToMarker != null) {
            mRealToMarker.remove();
            mRealToMarker = null;
        }
        if (headingMarker != null) {
            headingMarker.remove();
            headingMarker = null;
        }
        for (Marker marker : wayPointMarkers) {
            marker.remove();
        }
        wayPointMarkers.clear();
        if (milestoneMarkers == null || milestoneMarkers.size() == 0) {
            return;
        }
        for (Marker marker : milestoneMarkers) {
            marker.remove();
        }
        milestoneMarkers.clear();
    }

    /**
     * Created once and then reused. Only the current-speed view is enabled. Later calls only
     * reapply the day/night mode and the map, then show the panel.
     */
    public CarNaviInfoPanel showNaviInfoPanel() {
        if (infoPanel == null) {
            infoPanel = new CarNaviInfoPanel(getContext());
            CarNaviInfoPanel.NaviInfoPanelConfig naviInfoPanelConfig = new CarNaviInfoPanel.NaviInfoPanelConfig();
            naviInfoPanelConfig.setCurrentSpeedEnable(true);
            naviInfoPanelConfig.setTrafficBarEnable(false);
            naviInfoPanelConfig.setLimitAndRoadEnable(false);
            naviInfoPanelConfig.setChangeRoadEnable(false);
            naviInfoPanelConfig.setTrafficViewEnable(false);
            naviInfoPanelConfig.setTtsViewEnable(false);
            naviInfoPanelConfig.setDayNightViewEnable(false);
            infoPanel.setNaviInfoPanelConfig(naviInfoPanelConfig);
            infoPanel.setSettingFlag(true);
            infoPanel.setOnSettingListener(new NaviSettingView.OnSettingListener() {
                // Posting with no delay runs the restore on the next main-loop turn, even when
                // bounceEnabled is false.
                @Override
                public void continueNavi(int value) {
                    if (naviMode == NaviMode.MODE_BOUNCE && handler != null && bounceRunnable != null) {
                        handler.removeCallbacks(bounceRunnable);
                        handler.postDelayed(bounceRunnable, 0L);
                    }
                }

                @Override
                public void onClose() {
                }

                @Override
                public void onDayNightModeChange(DayNightMode dayNightMode) {

                }

                @Override
                public void onNaviModeChange(NaviMode naviMode) {
                    setNaviMode(naviMode);
                }

                @Override
                public void onNaviTtsModeChange(NavTtsMode navTtsMode) {

                }

                @Override
                public void onRerouteClick() {

                }

                @Override
                public void quitEullView() {
                    exitFullViewMode();
                }

                @Override
                public void changeRoadType(int roadType) {
                    if (roadTypeListener != null) {
                        roadTypeListener.onUpdateRoadType(roadType);
                    }
                }
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            addView(infoPanel, params);
        }
        infoPanel.setDayNightMode(dayNightMode);
        infoPanel.setTencentMap(mTencentMap);
        infoPanel.setVisibility(View.VISIBLE);
        return infoPanel;
    }

    /**
     * GONE removes the panel from layout as well as hiding it. Call showNaviInfoPanel to bring it
     * back.
     */
    public void hideNaviInfoPanel() {
        if (infoPanel != null) {
            infoPanel.setVisibility(View.GONE);
        }
    }

    public boolean isNightStatus() {
        return false;
    }

    @Override
    public void onOffRoute() {

    }

    @Override
    public void onArrivedDestination() {

    }

    @Override
    public void onGpsWeakNotify() {

    }

    @Override
    public void onGpsStrongNotify() {

    }
}
