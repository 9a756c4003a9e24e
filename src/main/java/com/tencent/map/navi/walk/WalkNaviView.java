/*
 * Walking-navigation map view that embeds its own map and draws the route the navigation engine
 * reports: a polyline with start, end, real start, real end, waypoint and milestone markers. It
 * also keeps a car marker, a compass marker and the camera in step with each attached location.
 * Engine callbacks drive it: onStartNavi binds touch handling and enables the car and compass,
 * onUpdateCurrentRoute draws the route, onUpdateAttachedLocation moves markers and camera and
 * erases the walked part, and onStopNavi and onDestroy undo this. naviMode, pendingMode, the last
 * accepted attachedLocation and the main-thread handler are shared by all these paths. A drag
 * switches to MODE_BOUNCE, and a delayed runnable later restores the pending mode.
 */
package com.tencent.map.navi.walk;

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
import com.tencent.map.navi.TencentWalkNaviListener;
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
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.navi.ui.car.CarNaviInfoPanel;
import com.tencent.map.navi.ui.car.NaviSettingView;
import com.tencent.map.navisdk.R;
import com.tencent.map.ui.CarNaviPanel;
import com.tencent.map.ui.NaviMap;
import com.tencent.map.ui.NaviView;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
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
 * Acts as its own TencentWalkNaviListener, so the engine's callbacks are what create and move
 * every overlay; the map, marker and info-window fields prefixed with m come from NaviView.
 */
public class WalkNaviView extends NaviView implements TencentWalkNaviListener {
	/**
	 * Default wait before a drag-paused camera resumes following; setBounceTime replaces it in
	 * bounceTimeMillis.
	 */
	private static final long BOUNCE_DELAY_MILLIS = 5 * 1000;
	/**
	 * Floors applied by setVisibleRegionMargin; the resulting margins are the padding
	 * fitRouteBounds passes to newLatLngBoundsRect.
	 */
	private static final int MIN_TOP_MARGIN = 40;
	private static final int MIN_BOTTOM_MARGIN = 20;
	private static final int MIN_LEFT_MARGIN = 10;
	private static final int MIN_RIGHT_MARGIN = 10;

	/**
	 * Asset names for the built-in icons, each loaded through MapUtil.loadAssetBitmap together
	 * with the dayResource flag.
	 */
	private static final String FROM_MARKER = "line_start_point.png";
	private static final String REAL_FROM_MARKER = "line_real_start_point.png";
	private static final String TO_MARKER = "line_end_point.png";
	private static final String REAL_TO_MARKER = "line_real_end_point.png";
	private static final String DEFAULT_WAYPOINT_MARKER = "line_pass_point.png";
	private static final String CAR_MARKER = "navi_marker_location.png";
	private static final String WEAK_GPS_CAR_MARKER = "navi_marker_weak_location.png";
	private static final String COMPASS_MARKER = "navi_location_compass_nav.png";
	private static final String COMPASS_NIGHT_MARKER = "navi_location_compass_nav_night.png";
	/**
	 * Static, so it is shared by every instance and read only in initMap; it must be set before a
	 * view is constructed to have any effect.
	 */
	private static TencentMapOptions mapOptions;
	private NaviMapActionCallback mapActionCallback;

	/**
	 * 起点
	 */
	private LatLng startLatLng;
	/**
	 * 真实起点
	 */
	private LatLng realStartLatLng;

	/**
	 * 终点
	 */
	private LatLng endLatLng;
	/**
	 * 真实终点
	 */
	private LatLng realEndLatLng;
	/**
	 * Rebuilt from the route's waypoint infos by drawWayPoints; configWayPointMarkerpresentation
	 * pairs its entries with caller bitmaps.
	 */
	private List<WayPoint> waypoints = new ArrayList<>();
	/**
	 * Kept in the same order as the waypoints that have a position, including markers that were
	 * removed at once because their bitmap entry was null.
	 */
	private List<Marker> waypointMarkers = new ArrayList<>();

	/**
	 * 小车
	 */
	private Marker carMarker;
	/**
	 * 终点、起点支持传入bitmap
	 */
	private Bitmap startPointBitmap, endPointBitmap;
	/**
	 * 真实起点、真实终点支持传入bitmap
	 */
	private Bitmap realStartBitmap, realEndBitmap;
	/**
	 * 途经点支持传入bitmap
	 */
	private ArrayList<Bitmap> wayPointBitmaps;
	/**
	 * 起点、终点、真实起点、真实终点是否被隐藏
	 */
	private boolean startMarkerHidden, endMarkerHidden, realStartMarkerHidden = true, realEndMarkerHidden, wayPointMarkerHidden;
	/**
	 * 导航定位小车图标
	 */
	private Bitmap carBitmap;
	/**
	 * 弱GPS信号小车图标
	 */
	private Bitmap weakGpsCarBitmap;
	/**
	 * 导航定位指南针图标
	 */
	private Bitmap dayCompassBitmap;
	/**
	 * 夜间导航定位指南针图标
	 */
	private Bitmap nightCompassBitmap;
	/**
	 * 导航定位指南针图标对象
	 */
	private Marker compassMarker;
	/**
	 * Shown and hidden together with the compass by updateModeVisibility and removed by
	 * clearAllMarkers.
	 */
	private Marker secondaryMarker;

	private Polyline routePolyline;
	/**
	 * Keyed by route id; drawRoutePolyline puts each newly drawn polyline here, replacing an entry
	 * with the same id.
	 */
	private HashMap<String, Polyline> routePolylines = new HashMap<>();

	private RouteData routeData;

	/**
	 * Route vertices as reported by the engine; prePointIndex values index into this list, and the
	 * erase methods map them onto polyline vertices.
	 */
	private List<LatLng> routePoints;

	/**
	 * naviMode is the active mode; pendingMode is the one to return to when the bounce timer
	 * fires, equal to naviMode after setNaviMode and set to MODE_BOUNCE by bounceRunnable once
	 * restored.
	 */
	private NaviMode naviMode = NaviMode.MODE_3DCAR_TOWARDS_UP;
	private NaviMode pendingMode = NaviMode.MODE_3DCAR_TOWARDS_UP;
	private DayNightMode dayNightMode = DayNightMode.DAY_MODE;
	/**
	 * Chooses the night compass asset when the compass marker is created or icons are refreshed;
	 * reset to false in destroy.
	 */
	private boolean mIsNightMode = false;

	private boolean autoZoomEnabled = false;
	/**
	 * Passed to every asset load; onChangeRes flips it and marks icons dirty so refreshIcons
	 * reloads the built-in ones.
	 */
	private boolean dayResource = true;
	private boolean iconsDirty = false;
	/**
	 * Once true, camera updates animate instead of jumping; onStopNavi clears it so the first fix
	 * of the next session jumps again.
	 */
	private boolean locationReceived = false; // 是否收到过位置回调

	/**
	 * Index of the route point just behind the car; -1 until a route arrives, reset to 0 by
	 * onUpdateCurrentRoute and updated only from valid fixes.
	 */
	private int mPrePointIndex = -1;

	private NaviModeChangeCallback modeChangeCallback;

	/**
	 * Fractions of the view width and height where the camera centre sits; 0.5 and 0.75 put the
	 * car mid-width, three quarters down.
	 */
	private float naviProportionX3D = 0.5f;
	private float naviProportionY3D = 0.75f;
	private float naviProportionX2D = 0.5f;
	private float naviProportionY2D = 0.75f;

	/**
	 * ACTION_MOVE events since the last ACTION_DOWN; more than two counts as a drag that starts
	 * bounce mode.
	 */
	private int touchMoveCount = 0;
	/**
	 * Only 0 or 1 are accepted; 1 makes the route polyline eraseable.
	 */
	private int routeEraseType = 0;

	/**
	 * Main-looper handler for the bounce timer; destroy sets it to null, and every scheduling path
	 * checks for that.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * naviStarted gates creation of the car and compass markers; stopped, set by onStop and
	 * cleared by onResume, makes location updates be dropped.
	 */
	private boolean naviStarted;
	private boolean stopped;

	private int visibleTopMargin = MIN_TOP_MARGIN;
	private int visibleBottomMargin = MIN_BOTTOM_MARGIN;
	private int visibleLeftMargin = MIN_LEFT_MARGIN;
	private int visibleRightMargin = MIN_RIGHT_MARGIN;

	private boolean gpsAvailable = true;

	private CarNaviPanel carNaviPanel;
	private boolean naviPanelEnabled = true;
	/**
	 * Last location accepted; it is replaced only at the end of onUpdateAttachedLocation, so
	 * during that call it still holds the previous fix.
	 */
	private AttachedLocation attachedLocation;
	/**
	 * 0 leaves the polyline at the map's own width.
	 */
	private int naviLineWidth = 0;
	private int arrowSpacing = 100;
	private int lineColor = 0xFF00CC66;
	private int lineEraseColor = 0xFFC2C2C2;
	private NaviMap naviMap;
	private long bounceTimeMillis = BOUNCE_DELAY_MILLIS;
	private boolean bounceEnabled = true;
	/**
	 * Cycles 1 to 5 in remaining-overview mode so the camera is refitted only on every fifth
	 * location.
	 */
	private int overviewRefreshCounter = 0;
	/**
	 * Per-mode compass visibility set by setCompassMarkerVisible; updateModeVisibility resets them
	 * to shown for 3D/2D and hidden for both overviews.
	 */
	private boolean compassVisible3D = true;
	private boolean compassVisible2D = true;
	private boolean compassVisibleOverview = false;
	private boolean compassVisibleRemainingOverview = false;

	/**
	 * Mode that was active before the last setNaviMode, used by exitFullViewMode to leave the
	 * overview.
	 */
	private NaviMode previousMode;
	private CarNaviInfoPanel naviInfoPanel;

	/**
	 * 额外需要显示的点位范围,剩余全览模式下传入
	 */
	private ArrayList<LatLng> extraPoints = new ArrayList<>();

	/**
	 * Created lazily by addMilestoneMarker; each marker's tag is the route point index of its
	 * milestone.
	 */
	private ArrayList<Marker> milestoneMarkers;
	private ValueAnimator rotationAnimator;
	/**
	 * -1 means no sensor heading yet; while it is -1 the car marker is turned by road direction
	 * instead of the sensor.
	 */
	private float lastHeading = -1;

	private int defaultZoom = 18;


	public WalkNaviView(Context context) {
		this(context, null);
	}

	public WalkNaviView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * initMap must run first: refreshLayout calls updateCameraProportion, which does nothing until
	 * mTencentMap exists.
	 */
	public WalkNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initMap();

		refreshLayout();
	}

	/**
	 * Only views constructed after this call use the options; initMap also writes a user id into
	 * this shared object.
	 */
	public static void setTencentMapOptions(TencentMapOptions options) {
		mapOptions = options;
	}

	/**
	 * 配置起点和真实起点的marker 表现形式
	 *
	 * @param startPoint
	 * @param realStartPoint
	 */
	public void configStartPointMarkerpresentation(Bitmap startPoint, Bitmap realStartPoint) {
		// Old markers are removed first; a null bitmap clears the stored bitmap and sets the
		// hidden flag so updateStartMarkers skips that marker, while a non-null bitmap is stored
		// and drawn now only if a route has already set the position, otherwise on the next route
		// update.
		if (mFromMarker != null) {
			mFromMarker.remove();
		}

		if (mRealFromMarker != null) {
			mRealFromMarker.remove();
		}

		if (startPoint == null) {
			mFromMarker = null;
			startMarkerHidden = true;
			startPointBitmap = null;
		} else {
			startPointBitmap = startPoint;
			if (startLatLng != null) {
				// The start marker is centred on its point; the real start marker below is
				// anchored at its bottom centre with zIndex 1 so its tip sits on the point above
				// the route.
				mFromMarker = mTencentMap.addMarker(new MarkerOptions(startLatLng)
						.anchor(0.5f, 0.5f)
						.icon(BitmapDescriptorFactory.fromBitmap(startPoint)));
				mFromMarker.setInfoWindowEnable(mInfoWindowEnable);
			}
		}

		if (realStartPoint == null) {
			mRealFromMarker = null;
			realStartMarkerHidden = true;
			realStartBitmap = null;
		} else {
			realStartBitmap = realStartPoint;
			if (realStartLatLng != null) {
				mRealFromMarker = mTencentMap.addMarker(new MarkerOptions(realStartLatLng)
						.anchor(0.5f, 1.0f)
						.icon(BitmapDescriptorFactory.fromBitmap(realStartPoint))
						.zIndex(1));
				mRealFromMarker.setInfoWindowEnable(mInfoWindowEnable);
			}
		}
	}

	/**
	 * Same flow as the start variant: remove, then either hide and forget the bitmap or store it
	 * and draw at once when the end position is already known.
	 */
	public void configEndPointMarkerpresentation(Bitmap endPoint, Bitmap realEndPoint) {
		if (mToMarker != null) {
			mToMarker.remove();
		}

		if (mRealToMarker != null) {
			mRealToMarker.remove();
		}

		if (endPoint == null) {
			mToMarker = null;
			endMarkerHidden = true;
			endPointBitmap = null;
		} else {
			endPointBitmap = endPoint;
			if (endLatLng != null) {
				mToMarker = mTencentMap.addMarker(new MarkerOptions(endLatLng)
						.anchor(0.5f, 0.5f)
						.icon(BitmapDescriptorFactory.fromBitmap(endPoint)));
				mToMarker.setInfoWindowEnable(mInfoWindowEnable);
			}
		}

		if (realEndPoint == null) {
			mRealToMarker = null;
			realEndMarkerHidden = true;
			realEndBitmap = null;
		} else {
			realEndBitmap = realEndPoint;
			if (realEndLatLng != null) {
				mRealToMarker = mTencentMap.addMarker(new MarkerOptions(realEndLatLng)
						.anchor(0.5f, 1.0f)
						.icon(BitmapDescriptorFactory.fromBitmap(realEndPoint)));
				mRealToMarker.setInfoWindowEnable(mInfoWindowEnable);
			}
		}
	}


	/**
	 * Pairs caller bitmaps with waypoints by position, counting only waypoints that have a point:
	 * with waypoints A, B, C and bitmaps [x, null], A gets x, B's marker is added and removed at
	 * once, and C gets the default icon.
	 */
	public void configWayPointMarkerpresentation(ArrayList<Bitmap> wayPointBitmaps) {
		for (Marker marker : waypointMarkers) {
			marker.remove();
		}
		waypointMarkers.clear();

		if (wayPointBitmaps == null) {
			wayPointMarkerHidden = true;
			this.wayPointBitmaps = null;
		} else {
			this.wayPointBitmaps = wayPointBitmaps;
			if (waypoints != null && waypoints.size() != 0) {
				int j = 0;
				int size = this.wayPointBitmaps.size();
				for (WayPoint point : waypoints) {

					if (point.point == null)
						continue;

					// Default icon used when the list is shorter than the waypoints or an entry is
					// null.
					Bitmap defaultBitmap = MapUtil.loadAssetBitmap(getContext(), DEFAULT_WAYPOINT_MARKER, dayResource);
					if (j < size) {
						Bitmap bitmap = wayPointBitmaps.get(j);
						Marker marker = mTencentMap.addMarker(new MarkerOptions(point.point)
								.anchor(0.5f, 1.0f)
								.icon(BitmapDescriptorFactory.fromBitmap(bitmap != null ? bitmap : defaultBitmap)));
						waypointMarkers.add(marker);
						// A null entry hides that waypoint, but its marker stays in the list to
						// keep positions aligned.
						if (bitmap == null) {
							marker.remove();
						}
					} else {
						waypointMarkers.add(mTencentMap.addMarker(new MarkerOptions(point.point)
								.anchor(0.5f, 1.0f)
								.icon(BitmapDescriptorFactory.fromBitmap(defaultBitmap))));
					}
					j++;
				}
			}
		}

		// Applied after the loop so default and custom markers get the same setting.
		for (Marker marker : waypointMarkers) {
			marker.setInfoWindowEnable(mInfoWindowEnable);
		}

	}

	/**
	 * A null or empty list is ignored and leaves the previous extra points in place; use
	 * clearExtraPointsInVisibleRegion to drop them.
	 */
	public void updateExtraPointsInVisibleRegion(ArrayList<LatLng> pointList) {
		
		if (pointList == null || pointList.size() < 1)
			return;
		
		extraPoints.clear();
		extraPoints.addAll(pointList);
		// 剩余全览模式下，需要重新缩放地图，以适应最新提供的额外点位
		if (naviMode == NaviMode.MODE_REMAINING_OVERVIEW) {
			// Refitted at once because moveCameraToLocation refits remaining overview only every
			// fifth location.
			fitRouteBounds(mPrePointIndex);
		}
	}

	/**
	 * Does not refit the camera; the next remaining-overview refit uses the reduced set.
	 */
	public void clearExtraPointsInVisibleRegion() {

		extraPoints.clear();
	}

	/**
	 * Removes the route line and every marker including car and compass; route name segments on
	 * naviMap are not cleared here.
	 */
	public void clearAllRouteUI() {
		if (null != routePolyline) {
			routePolyline.remove();
			routePolyline = null;
		}

		clearAllMarkers();
	}

	private void clearAllMarkers() {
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

		if (secondaryMarker != null) {
			secondaryMarker.remove();
			secondaryMarker = null;
		}

		// Waypoint markers are removed but the waypoints list is kept, so drawWayPoints can
		// rebuild them.
		for (Marker marker : waypointMarkers) {
			marker.remove();
		}
		waypointMarkers.clear();

		if (milestoneMarkers != null && milestoneMarkers.size() != 0) {
			for (Marker marker : milestoneMarkers) {
				marker.remove();
			}
			milestoneMarkers.clear();
		}

	}

	/**
	 * Enabling recreates the panel if needed but leaves it invisible; onUpdateNavigationData shows
	 * it when the next data arrives.
	 */
	public void setNaviPanelEnabled(boolean naviPanelEnabled) {
		this.naviPanelEnabled = naviPanelEnabled;
		if (naviPanelEnabled) {
			refreshLayout();
		} else {
			if (carNaviPanel != null) {
				carNaviPanel.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Values outside 0.25 to 0.75 fall back to the defaults rather than the nearest bound: (0.9,
	 * 0.2) becomes (0.5, 0.75).
	 */
	public void setNaviFixingProportion3D(float x, float y) {
		this.naviProportionX3D = clampProportionX(x);
		this.naviProportionY3D = clampProportionY(y);
		updateCameraProportion();
	}

	public void setNaviFixingProportion2D(float x, float y) {
		this.naviProportionX2D = clampProportionX(x);
		this.naviProportionY2D = clampProportionY(y);
		updateCameraProportion();
	}

	/**
	 * Every icon field is overwritten, including with null; existing markers change only when the
	 * bitmap for the current GPS or day state is non-null.
	 */
	public void setCustomizedIcons(CustomizedIcons icons) {
		if (icons == null)
			return;
		carBitmap = icons.carIcon;
		weakGpsCarBitmap = icons.carIconForWeakGps;
		dayCompassBitmap = icons.compassIconForDay;
		nightCompassBitmap = icons.compassIconForNight;

		if (carMarker != null && carBitmap != null && gpsAvailable) {
			carMarker.setIcon(BitmapDescriptorFactory.fromBitmap(carBitmap));
		} else if (carMarker != null && weakGpsCarBitmap != null && !gpsAvailable) {
			carMarker.setIcon(BitmapDescriptorFactory.fromBitmap(weakGpsCarBitmap));
		}

		// isNightStatus returns false here, so only the day compass icon is applied to an existing
		// marker.
		if (compassMarker != null && dayCompassBitmap != null && !isNightStatus()) {
			compassMarker.setIcon(BitmapDescriptorFactory.fromBitmap(dayCompassBitmap));
		} else if (compassMarker != null && nightCompassBitmap != null && isNightStatus()) {
			compassMarker.setIcon(BitmapDescriptorFactory.fromBitmap(nightCompassBitmap));
		}
	}

	/**
	 * Seconds; zero or negative is ignored. 3 becomes 3000 ms, and if the view is already bouncing
	 * the timer restarts with the new delay.
	 */
	public void setBounceTime(int second) {
		if (second > 0) {
			bounceTimeMillis = ((long) second * 1000L);
			if (naviMode == NaviMode.MODE_BOUNCE && handler != null && bounceRunnable != null) {
				handler.removeCallbacks(bounceRunnable);
				if (bounceEnabled) {
					handler.postDelayed(bounceRunnable, bounceTimeMillis);
				}
			}
		}
	}

	public boolean isBounceEnabled() {
		return bounceEnabled;
	}

	/**
	 * Disabling while bouncing cancels the timer, so the view stays in MODE_BOUNCE until
	 * continueNavi or setNaviMode.
	 */
	public void setBounceEnabled(boolean enabled) {
		bounceEnabled = enabled;
		// 回弹模式开关状态切换
		if (naviMode == NaviMode.MODE_BOUNCE && handler != null && bounceRunnable != null) {
			handler.removeCallbacks(bounceRunnable);
			if (bounceEnabled) {
				handler.postDelayed(bounceRunnable, bounceTimeMillis);
			}
		}
	}

	/**
	 * A non-positive width keeps the stored one, which is still reapplied to the current polyline.
	 */
	public void setNaviLineWidth(int lineWidth) {
		if (lineWidth > 0) {
			this.naviLineWidth = lineWidth;
		}

		if (routePolyline != null) {
			routePolyline.setWidth(this.naviLineWidth);
		}
	}

	/**
	 * Read only when a polyline is drawn, so it takes effect on the next route.
	 */
	public void setNaviLineArrowSpacing(int arrowSpacing) {
		if (arrowSpacing > 0) {
			this.arrowSpacing = arrowSpacing;
		}
	}

	/**
	 * The second value is the erase colour for the walked part; both apply to polylines drawn
	 * afterwards.
	 */
	public void setNaviLineColor(int color, int codeColor) {
		this.lineColor = color;
		this.lineEraseColor = codeColor;
	}

	/**
	 * The choice is recorded for the current mode only; in MODE_BOUNCE nothing is recorded, and
	 * any later setNaviMode resets all flags through updateModeVisibility.
	 */
	public void setCompassMarkerVisible(boolean visible) {
		if (compassMarker != null) {
			compassMarker.setVisible(visible);
		}
		if (naviMode == NaviMode.MODE_3DCAR_TOWARDS_UP) {
			compassVisible3D = visible;
		} else if (naviMode == NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
			compassVisible2D = visible;
		} else if (naviMode == NaviMode.MODE_OVERVIEW) {
			compassVisibleOverview = visible;
		} else if (naviMode == NaviMode.MODE_REMAINING_OVERVIEW) {
			compassVisibleRemainingOverview = visible;
		}
	}

	public void setNaviModeChangeCallback(NaviModeChangeCallback callback) {
		this.modeChangeCallback = callback;
	}

	public NaviMode getNaviMode() {
		return naviMode;
	}

	/**
	 * A polyline drawn before this call keeps its erase state only if this call reaches it here.
	 */
	public void setRouteEraseType(int type) {
		if (type == 0 || type == 1) {
			routeEraseType = type;
		}
		if (routePolyline != null) {
			routePolyline.setEraseable(routeEraseType == 1);
		}
	}

	/**
	 * Arguments run top, right, bottom, left; each is raised to its floor, so top 10 becomes 40,
	 * then the camera is recentred on the last location.
	 */
	public void setVisibleRegionMargin(int top, int right, int bottom, int left) {
		this.visibleTopMargin = Math.max(top, MIN_TOP_MARGIN);
		this.visibleRightMargin = Math.max(right, MIN_RIGHT_MARGIN);
		this.visibleBottomMargin = Math.max(bottom, MIN_BOTTOM_MARGIN);
		this.visibleLeftMargin = Math.max(left, MIN_LEFT_MARGIN);
		if (attachedLocation != null) {
			moveCameraToLocation(attachedLocation, locationReceived, this.naviMode, this.naviMode);
		}
	}

	/**
	 * MODE_BOUNCE is rejected because it is entered only through map drags.
	 */
	public void setNaviMode(NaviMode mode) {

		if (mode == NaviMode.MODE_BOUNCE) {
			return;
		}

		// When bouncing, the mode to leave is the one waiting to be restored: bouncing from 2D and
		// switching to overview records 2D, not MODE_BOUNCE.
		this.previousMode = this.naviMode == NaviMode.MODE_BOUNCE ? this.pendingMode : this.naviMode;
		this.naviMode = mode;
		this.pendingMode = this.naviMode;
		if (attachedLocation != null) {
			if (mTencentMap != null) {
				// Stops any running camera animation so the move below is not overridden.
				mTencentMap.stopAnimation();
			}
			updateCarMarker(attachedLocation);
			updateCompassMarker(attachedLocation);
			// previousMode is passed so moveCameraToLocation can tell a mode switch from a follow
			// update and jump instead of animating.
			moveCameraToLocation(attachedLocation, locationReceived, this.naviMode, previousMode);
		}
		NaviSettings.setNaviMode(mode);
		updateCameraProportion();
		updateModeVisibility(mode);
		if (modeChangeCallback != null) {
			modeChangeCallback.onNaviModeChanged(this.naviMode);
		}

		// 处理用户手势回弹
		if (handler != null && bounceRunnable != null) {
			// Cancels a pending restore that would otherwise overwrite the mode just set.
			handler.removeCallbacks(bounceRunnable);
		}
	}

	/**
	 * Does nothing unless in full overview; previousMode is always set by then, since overview is
	 * reached only through setNaviMode.
	 */
	public void exitFullViewMode() {
		if (naviMode == NaviMode.MODE_OVERVIEW) {
			setNaviMode(previousMode);
		}

	}


	/**
	 * Resets per-mode compass choices, then shows compass, secondary marker and lane guidance in
	 * 3D/2D and hides them in both overviews.
	 */
	private void updateModeVisibility(NaviMode mode) {
		compassVisible2D = true;
		compassVisible3D = true;
		compassVisibleOverview = false;
		compassVisibleRemainingOverview = false;
		if (mode == NaviMode.MODE_3DCAR_TOWARDS_UP || mode == NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
			if (compassMarker != null) {
				compassMarker.setVisible(true);
			}
			if (secondaryMarker != null) {
				secondaryMarker.setVisible(true);
			}
			if (carNaviPanel != null) {
				carNaviPanel.guidedLaneEnabled(true);
			}
		} else if (mode == NaviMode.MODE_OVERVIEW || mode == NaviMode.MODE_REMAINING_OVERVIEW) {
			if (compassMarker != null) {
				compassMarker.setVisible(false);
			}
			if (secondaryMarker != null) {
				secondaryMarker.setVisible(false);
			}
			if (carNaviPanel != null) {
				carNaviPanel.guidedLaneEnabled(false);
			}
		}
		
		if (naviInfoPanel != null) {
			naviInfoPanel.setNaviMode(mode);
		}

	}


	/**
	 * Enters bounce mode, remembering the mode to restore; the callback hears MODE_BOUNCE before
	 * the timer is scheduled.
	 */
	private void setNoneMode(NaviMode mode) {
		TLog.d("navisdk", 4, "setNoneMode");
		/**
		 * 若地图已销毁则不设置模式，地图销毁时会将handler设置为null
		 */
		if (handler == null) {
			return;
		}
		
		this.naviMode = NaviMode.MODE_BOUNCE;

		if (modeChangeCallback != null) {
			modeChangeCallback.onNaviModeChanged(this.naviMode);
		}

		// The mode to restore is stored only after naviMode changes, so the caller must pass the
		// mode that was active.
		this.pendingMode = mode;
		handler.removeCallbacks(bounceRunnable);
		if (bounceEnabled) {
			handler.postDelayed(bounceRunnable, bounceTimeMillis);
		}
	}

	private void refreshLayout() {
		updateCameraProportion();
		if (naviPanelEnabled) {
			createCarNaviPanel();
		}

	}

	/**
	 * Tear-down order: panel, overlays, then the handler is nulled so scheduling paths stop, then
	 * map references are dropped.
	 */
	private void destroy() {
		if (carNaviPanel != null) {
			carNaviPanel.destory();
			removeView(carNaviPanel);
			carNaviPanel = null;
		}

		// Runs while mTencentMap is still set.
		clearAllRouteUI();
		
		if (handler != null) {
			handler.removeCallbacks(bounceRunnable);
			handler.removeCallbacksAndMessages(null);
			// Nulled rather than only cleared; setNoneMode and the other timer paths test for
			// null.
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

		if (rotationAnimator != null && rotationAnimator.isRunning()) {
			rotationAnimator.cancel();
		}
	}

	/**
	 * X fallback is 0.5; clampProportionY below falls back to 0.75.
	 */
	private float clampProportionX(float value) {
		if (value < 0.25f || value > 0.75f) {
			return 0.5f;
		}
		return value;
	}

	private float clampProportionY(float value) {
		if (value < 0.25f || value > 0.75f) {
			return 0.75f;
		}
		return value;
	}

	/**
	 * Runs only after dayResource changed; markers with caller bitmaps keep them, and built-in
	 * icons are reloaded for the new resource set.
	 */
	private void refreshIcons() {
		if (!iconsDirty) {
			return;
		}

		if (mFromMarker != null && startPointBitmap == null) {
			Bitmap fromBmp = MapUtil.loadAssetBitmap(getContext(), FROM_MARKER, dayResource);
			mFromMarker.setIcon(BitmapDescriptorFactory.fromBitmap(fromBmp));
		}
		if (mRealFromMarker != null && realStartBitmap == null) {
			Bitmap fromBmp = MapUtil.loadAssetBitmap(getContext(), FROM_MARKER, dayResource);
			mRealFromMarker.setIcon(BitmapDescriptorFactory.fromBitmap(fromBmp));
		}

		if (mToMarker != null && endPointBitmap == null) {
			Bitmap toBmp = MapUtil.loadAssetBitmap(getContext(), TO_MARKER, dayResource);
			mToMarker.setIcon(BitmapDescriptorFactory.fromBitmap(toBmp));
		}
		if (mRealToMarker != null && realEndBitmap == null) {
			Bitmap toBmp = MapUtil.loadAssetBitmap(getContext(), REAL_TO_MARKER, dayResource);
			mRealToMarker.setIcon(BitmapDescriptorFactory.fromBitmap(toBmp));
		}

		if (waypointMarkers.size() > 0 && wayPointBitmaps == null) {
			Bitmap transBmp = MapUtil.loadAssetBitmap(getContext(), DEFAULT_WAYPOINT_MARKER, dayResource);

			for (Marker marker : waypointMarkers) {
				marker.setIcon(BitmapDescriptorFactory.fromBitmap(transBmp));
			}
		}

		if (carMarker != null) {
			// The car icon follows GPS state: a caller bitmap if set, otherwise the normal or
			// weak-signal asset.
			Bitmap bmp = gpsAvailable ? (carBitmap == null ? MapUtil.loadAssetBitmap(getContext(), CAR_MARKER, dayResource) : carBitmap)
					: (weakGpsCarBitmap == null ? MapUtil.loadAssetBitmap(getContext(), WEAK_GPS_CAR_MARKER, dayResource) : weakGpsCarBitmap);
			carMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bmp));
		}

		if (compassMarker != null) {
			Bitmap bmp = MapUtil.loadAssetBitmap(getContext(), (mIsNightMode ? COMPASS_NIGHT_MARKER : COMPASS_MARKER), dayResource);
			compassMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bmp));
		}

		iconsDirty = false;
	}

	/**
	 * A null route is ignored; otherwise the car is taken to be back at the first route point
	 * before the route is drawn.
	 */
	@Override
	public void onUpdateCurrentRoute(RouteData routeData) {
		TLog.d("onUpdateTraffic",4, "onUpdateRoute");
		if (null == routeData) {
			return;
		}
		mPrePointIndex = 0;
		drawRoute(routeData);
	}


	/**
	 * Stores the route first, since updateRouteNameSegments and fitRouteBounds read routeData; the
	 * route needs at least one point because the start and end markers index it directly.
	 */
	private void drawRoute(RouteData routeData) {
		if (routeData == null || mTencentMap == null) {
			return;
		}

		this.routeData = routeData;

		this.routePoints = routeData.getRoutePoints();
		drawRoutePolyline(routeData);

		drawRouteMarkers(routeData);

		drawWayPoints(routeData);
		updateRouteNameSegments();

		drawMilestones(routeData.getMilestones());
	}

	/**
	 * A new polyline replaces the old one on every route update; level 1 and the stored width,
	 * colours, arrow spacing and erase type are applied here.
	 */
	private void drawRoutePolyline(RouteData routeData) {
		if (routePolyline != null) {
			routePolyline.remove();
		}

		PolylineOptions options = new PolylineOptions().addAll(routeData.getRoutePoints())
				.arrow(true)
				.arrowTexture(BitmapDescriptorFactory.fromAsset("tencentmap/navisdk/color_arrow_texture.png"))
				.color(this.lineColor)
				.eraseColor(this.lineEraseColor)
				.lineType(0)
				.arrowSpacing(arrowSpacing);
		routePolyline = mTencentMap.addPolyline(options);
		routePolyline.setLevel(1);
		if (routeEraseType == 1) {
			routePolyline.setEraseable(true);
		}
		if (naviLineWidth != 0) {
			routePolyline.setWidth(naviLineWidth);
		}
		routePolylines.put(routeData.getRouteId(), routePolyline);

	}


	private void drawRouteMarkers(RouteData routeData) {
		updateStartMarkers(routeData);

		updateEndMarkers(routeData);

	}

	/**
	 * The start marker uses the first route vertex; the real start uses the route's start POI and
	 * keeps its previous value when that is null.
	 */
	private void updateStartMarkers(RouteData routeData) {
		startLatLng = routeData.getRoutePoints().get(0);
		NaviPoi startPoint = routeData.getRouteStartPoint();
		if (startPoint != null) {
			realStartLatLng = new LatLng(startPoint.getLatitude(), startPoint.getLongitude());
		}

		// Hidden only when no bitmap is set and the hidden flag is on; an existing marker is moved
		// instead of recreated.
		if (startPointBitmap == null && startMarkerHidden) {
			if (mFromMarker != null) {
				mFromMarker.remove();
			}
		} else {
			if (mFromMarker == null) {
				if (startPointBitmap != null) {
					mFromMarker = mTencentMap.addMarker(new MarkerOptions(startLatLng)
							.anchor(0.5f, 0.5f)
							.icon(BitmapDescriptorFactory.fromBitmap(startPointBitmap)));
				} else {
					Bitmap startBmp = MapUtil.loadAssetBitmap(getContext(), FROM_MARKER, dayResource);
					mFromMarker = mTencentMap.addMarker(new MarkerOptions(startLatLng)
							.anchor(0.5f, 0.5f)
							.icon(BitmapDescriptorFactory.fromBitmap(startBmp)));
				}
				mFromMarker.setInfoWindowEnable(mInfoWindowEnable);
			} else {
				mFromMarker.setPosition(startLatLng);
			}
		}

		// realStartMarkerHidden starts true, so the real start marker appears only after a bitmap
		// is configured.
		if (realStartBitmap == null && realStartMarkerHidden) {
			if (mRealFromMarker != null) {
				mRealFromMarker.remove();
			}
		} else {
			if (mRealFromMarker == null) {
				if (realStartBitmap != null) {
					mRealFromMarker = mTencentMap.addMarker(new MarkerOptions(realStartLatLng)
							.anchor(0.5f, 1.0f)
							.icon(BitmapDescriptorFactory.fromBitmap(realStartBitmap))
							.zIndex(1));
				} else {
					// 默认
					Bitmap startBmp = MapUtil.loadAssetBitmap(getContext(), REAL_FROM_MARKER, dayResource);
					mRealFromMarker = mTencentMap.addMarker(new MarkerOptions(realStartLatLng)
							.anchor(0.5f, 1.0f)
							.icon(BitmapDescriptorFactory.fromBitmap(startBmp))
							.zIndex(1));
				}
				mRealFromMarker.setInfoWindowEnable(mInfoWindowEnable);
			} else {
				mRealFromMarker.setPosition(realStartLatLng);
			}
		}
	}

	private void updateEndMarkers(RouteData routeData) {
		int routeCount = 0;
		if (routeData.getRoutePoints() != null) {
			routeCount = routeData.getRoutePoints().size();
		}
		// The end marker uses the last route vertex: 120 points give index 119.
		endLatLng = routeData.getRoutePoints().get(routeCount - 1);

		NaviPoi destPoint = routeData.getRouteDestPoint();
		if (destPoint != null) {
			realEndLatLng = new LatLng(destPoint.getLatitude(), destPoint.getLongitude());
		}

		if (endPointBitmap == null && endMarkerHidden) {
			if (mToMarker != null) {
				mToMarker.remove();
			}
			mToMarker = null;
		} else {
			if (mToMarker == null) {
				if (endPointBitmap != null) {
					mToMarker = mTencentMap.addMarker(new MarkerOptions(endLatLng)
							.anchor(0.5f, 0.5f)
							.icon(BitmapDescriptorFactory.fromBitmap(endPointBitmap)));
				} else {
					Bitmap endBmp = MapUtil.loadAssetBitmap(getContext(), TO_MARKER, dayResource);
					mToMarker = mTencentMap.addMarker(new MarkerOptions(endLatLng)
							.anchor(0.5f, 0.5f)
							.icon(BitmapDescriptorFactory.fromBitmap(endBmp)));
				}
				mToMarker.setInfoWindowEnable(mInfoWindowEnable);
			} else {
				mToMarker.setPosition(endLatLng);
			}
		}

		if (realEndBitmap == null && realEndMarkerHidden) {
			if (mRealToMarker != null) {
				mRealToMarker.remove();
			}
			mRealToMarker = null;
		} else {
			if (mRealToMarker == null) {
				if (realEndBitmap != null) {
					mRealToMarker = mTencentMap.addMarker(new MarkerOptions(realEndLatLng)
							.anchor(0.5f, 1.0f)
							.icon(BitmapDescriptorFactory.fromBitmap(realEndBitmap))
							.zIndex(1));
				} else {
					Bitmap endBmp = MapUtil.loadAssetBitmap(getContext(), REAL_TO_MARKER, dayResource);
					mRealToMarker = mTencentMap.addMarker(new MarkerOptions(realEndLatLng)
							.anchor(0.5f, 1.0f)
							.icon(BitmapDescriptorFactory.fromBitmap(endBmp))
							.zIndex(1));
				}
				mRealToMarker.setInfoWindowEnable(mInfoWindowEnable);
			} else {
				mRealToMarker.setPosition(realEndLatLng);
			}
		}

	}

	/**
	 * Returns early if waypoint markers already exist, so they are built once and rebuilt only
	 * after clearAllRouteUI or clearAllMarkers empties the list.
	 */
	private void drawWayPoints(RouteData routeData) {
		 if (routeData != null && mTencentMap != null) {
			if (waypointMarkers.size() > 0) {
				return;
			}

			if (waypoints != null) {
				waypoints.clear();
			}

			ArrayList<TNKNaviToWayPointInfo> toWayPointInfos = routeData.getToWayPointInfos();
			if (toWayPointInfos != null) {
				int size = toWayPointInfos.size();
				if (size != 0) {
					for (int i = 0; i < size; i++) {
						WayPoint point = new WayPoint();
						// Uses each waypoint's original coordinates and keeps its route point
						// index.
						point.point = new LatLng(toWayPointInfos.get(i).getOriginalLat(), toWayPointInfos.get(i).getOriginalLng());
						point.index = toWayPointInfos.get(i).getPointIndex();
						waypoints.add(point);
					}
				}
			}

			// 绘制途经点icon
			if (waypoints != null && waypoints.size() != 0) {
				int i = 0;
				Bitmap defaultBitmap = MapUtil.loadAssetBitmap(getContext(), DEFAULT_WAYPOINT_MARKER, dayResource);
				for (WayPoint point : waypoints) {

					if (point.point == null)
						continue;

					// With caller bitmaps the pairing matches configWayPointMarkerpresentation;
					// without them, defaults are drawn unless waypoint markers were hidden.
					if (wayPointBitmaps != null) {
						if (i < wayPointBitmaps.size()) {
							Bitmap bitmap = wayPointBitmaps.get(i);
							Marker marker = mTencentMap.addMarker(new MarkerOptions(point.point)
									.anchor(0.5f, 1.0f)
									.icon(BitmapDescriptorFactory.fromBitmap(bitmap != null ? bitmap : defaultBitmap)));
							waypointMarkers.add(marker);
							if (bitmap == null && marker != null) {
								marker.remove();
							}
						} else {
							waypointMarkers.add(mTencentMap.addMarker(new MarkerOptions(point.point)
									.anchor(0.5f, 1.0f)
									.icon(BitmapDescriptorFactory.fromBitmap(defaultBitmap))));
						}
					} else {
						if (!wayPointMarkerHidden) {
							waypointMarkers.add(mTencentMap.addMarker(new MarkerOptions(point.point)
									.anchor(0.5f, 1.0f)
									.icon(BitmapDescriptorFactory.fromBitmap(defaultBitmap))));
						}
					}
					i++;
				}

				for (Marker marker : waypointMarkers) {
					marker.setInfoWindowEnable(mInfoWindowEnable);
				}
			}
		}
	}

	/**
	 * naviMap is set in initMap together with mTencentMap, which drawRoute has already checked.
	 */
	private void updateRouteNameSegments() {
		naviMap.clearRouteNameSegments();

		RouteSectionCollector sectionCollector = new RouteSectionCollector();
		if (routeData != null && sectionCollector.collect(routeData)) {
			naviMap.addRouteNameSegments(sectionCollector.names, sectionCollector.points);
		}
	}

	/**
	 * Replaces all milestone markers; each label is in kilometres from the distance in metres.
	 */
	private void drawMilestones(ArrayList<RouteMilestone> milestones) {
		if (milestoneMarkers != null) {
			for (Marker marker : milestoneMarkers) {
				marker.remove();
			}
			milestoneMarkers.clear();
		}
		if (milestones == null) {
			return;
		}
		int size = milestones.size();
		if (size == 0) {
			return;
		}
		for (int i = 0; i < size; i++) {
			RouteMilestone milestone = milestones.get(i);
			int distance = milestone.getDistance();
			String distanceText;
			// Whole kilometres drop the decimal: 2000 gives "2km", while 2500 gives "2.5km" and
			// 300 gives "0.3km".
			if (distance % 1000 == 0) {
				distanceText = ((distance / 1000) + "km");
			} else {
				distanceText = (new DecimalFormat("0.0").format(distance * 0.001) + "km");
			}
			Bitmap bitmap = createMilestoneBitmap(distanceText);
			addMilestoneMarker(bitmap, milestone.getPointIndex(), new LatLng(milestone.getLatitude(), milestone.getLongitude()));
		}
	}

	/**
	 * The tag holds the route point index so removePassedMilestones can compare it with the
	 * attached index.
	 */
	private void addMilestoneMarker(Bitmap bitmap, int tag, LatLng latLng) {
		Marker marker = mTencentMap.addMarker(new MarkerOptions(latLng)
				.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
				.anchor(0.5f, 1.0f));
		if (marker == null) {
			return;
		}
		marker.setInfoWindowEnable(false);
		marker.setTag(tag);
		if (milestoneMarkers == null) {
			milestoneMarkers = new ArrayList<>();
		}
		milestoneMarkers.add(marker);
	}

	/**
	 * Inflates the marker layout, fills the distance text and renders the view into a bitmap.
	 */
	private Bitmap createMilestoneBitmap(String text) {
		View view = (LayoutInflater.from(getContext()).inflate(R.layout.milestones_marker_layout, null, false));
		TextView tvText = (TextView) view.findViewById(R.id.tv_mil_distance);
		tvText.setText(text);
		return BitmapUtil.fromView(view);
	}

	/**
	 * Removes milestones whose index is strictly below the attached index: tags [10, 50, 90] and
	 * index 60 leave only 90, and index 50 keeps 50.
	 */
	private void removePassedMilestones(int index) {
		if (milestoneMarkers == null) {
			return;
		}
		int i, size = milestoneMarkers.size();
		if (size == 0) {
			return;
		}
		// Fast exit when even the first milestone is not passed, which relies on markers being in
		// ascending index order.
		if (index <= (int) milestoneMarkers.get(0).getTag()) {
			return;
		}
		// Iterates backwards so removing an element does not skip the next one.
		for (i = size - 1; i >= 0; i--) {
			Marker marker = milestoneMarkers.get(i);
			if (index > (int) marker.getTag()) {
				marker.remove();
				milestoneMarkers.remove(marker);
			}
		}
	}

	/**
	 * Only 3D uses the 3D proportions; 2D, both overviews and bounce use the 2D pair.
	 */
	private void updateCameraProportion() {
		if (mTencentMap == null)
			return;
		if (NaviMode.MODE_3DCAR_TOWARDS_UP == naviMode) {
			mTencentMap.setCameraCenterProportion(naviProportionX3D, naviProportionY3D);
		} else {
			mTencentMap.setCameraCenterProportion(naviProportionX2D, naviProportionY2D);
		}
	}

	/**
	 * Updates are dropped between onStop and onResume; markers are moved before attachedLocation
	 * is replaced so their animation starts from the previous fix.
	 */
	@Override
	public void onUpdateAttachedLocation(AttachedLocation attachedLocation) {
		
		if (stopped)
			return;
		if (attachedLocation != null) {

			// An invalid fix keeps the last valid prePointIndex.
			if (attachedLocation.isValid()) {
				mPrePointIndex = attachedLocation.getPrePointIndex();
			}

			updateCarMarker(attachedLocation);
			updateCompassMarker(attachedLocation);
			removePassedMilestones(attachedLocation.getAttachedIndex());

			// 定位更新，如果当前是全览模式，暂停地图跟随
			// 其他模式相机跟随
			if (naviMode == NaviMode.MODE_OVERVIEW) {
				// In full overview the camera moves only for the very first fix and otherwise
				// stays on the whole route.
				if (!locationReceived) {
					moveCameraToLocation(attachedLocation, false, this.naviMode, this.naviMode);
				}
			} else {
				moveCameraToLocation(attachedLocation, locationReceived, this.naviMode, this.naviMode);
			}

			locationReceived = true;

			// 全览和动回弹态下才进行路线擦除
			if (NaviMode.MODE_BOUNCE == naviMode
					|| NaviMode.MODE_OVERVIEW == naviMode
					|| NaviMode.MODE_REMAINING_OVERVIEW == naviMode) {
				// In 3D and 2D, erasing is driven by cameraChangeListener instead.
				eraseRouteToLocation(attachedLocation);
			}

			this.attachedLocation = attachedLocation;
		}
	}

	/**
	 * Engine callbacks with empty bodies; onVoiceBroadcast below returns 0.
	 */
	@Override
	public void onRecalculateRouteSuccess(ArrayList<RouteData> arrayList) {
	}

	@Override
	public void onOffRoute() {
	}

	@Override
	public void onArrivedDestination() {
	}

	@Override
	public void onGpsStrongNotify() {
	}

	@Override
	public void onGpsWeakNotify() {
	}

	@Override
	public void onGpsRssiChanged(int i) {
	}

	@Override
	public int onVoiceBroadcast(NaviTts naviTts) {
		return 0;
	}

	/**
	 * Ignored until the car marker exists or for negative headings; the first heading is applied
	 * directly, later ones animate over 900 ms.
	 */
	@Override
	public void onDirectionUpdateBySensor(float direction) {
		if (carMarker != null ) {
			if (direction < 0) {
				return;
			}
			if (lastHeading == -1) {
				if (carMarker != null)
					carMarker.setRotation(direction);
				lastHeading = direction;
				return;
			}

			if (rotationAnimator != null && rotationAnimator.isRunning()) {
				rotationAnimator.cancel();
			}

			float startRotate = lastHeading;
			float endRotate = direction;

			// Takes the short way round: from 350 to 10 the end becomes 370, so 350 to 370 is
			// animated and the modulo yields 350 through 359 then 0 through 10; from 10 to 350 the
			// start becomes 370 instead.
			if (Math.abs(lastHeading - direction) > 180) {
				if (lastHeading > direction) {
					endRotate = 360 + direction;
				} else {
					startRotate = lastHeading + 360;
				}
			}

			// A running animation was cancelled above, so each new heading starts from
			// lastHeading, not from where the marker stopped.
			rotationAnimator = ValueAnimator.ofFloat(startRotate, endRotate);
			rotationAnimator.setDuration(900);
			rotationAnimator.setRepeatCount(0);
			rotationAnimator.addUpdateListener(valueAnimator -> {
				float value = (float) valueAnimator.getAnimatedValue();
				if (carMarker != null)
					carMarker.setRotation(value % 360);
			});
			rotationAnimator.start();
            lastHeading = direction;
		}
	}

	/**
	 * Erases the walked part up to the snapped position: directly when that position equals a
	 * polyline vertex, otherwise at the nearest vertex between the current and next route points.
	 */
	private void eraseRouteToLocation(AttachedLocation attachedLocation) {
		if (attachedLocation != null && attachedLocation.isValid() && routePolyline != null) {
			LatLng cur = new LatLng(attachedLocation.getAttachedLatitude(), attachedLocation.getAttachedLongitude());
			int index = routePolyline.getPoints().indexOf(cur);
			if (index >= 0) {
				routePolyline.eraseTo(index, cur);
			} else {

				// prePointIndex must be below the last index so a next route point exists.
				if (routePoints != null && routePoints.size() > 0 && attachedLocation.getPrePointIndex() < (routePoints.size() - 1)) {
					LatLng nowPoint = routePoints.get(attachedLocation.getPrePointIndex());
					LatLng nextPoint = routePoints.get(attachedLocation.getPrePointIndex() + 1);
					int curIndex = routePolyline.getPoints().indexOf(nowPoint);
					int nxtIndex = routePolyline.getPoints().indexOf(nextPoint);
					index = curIndex;
					double curLat = cur.latitude;
					double curLng = cur.longitude;
					double closestDistance = MapUtil.distanceBetween(nowPoint.latitude, nowPoint.longitude, curLat, curLng);
					// Scans every vertex between the two route points; if the next point is not
					// found or precedes the current one the loop is skipped and the erase uses the
					// current route point's vertex.
					for (int i = curIndex + 1; i < nxtIndex; i++) {
						LatLng temp = routePolyline.getPoints().get(i);
						double distance = MapUtil.distanceBetween(temp.latitude, temp.longitude, curLat, curLng);
						if (distance < closestDistance) {
							index = i;
							closestDistance = distance;
						}
					}
					routePolyline.eraseTo(index, cur);
				}
			}
		}
	}

	/**
	 * Same nearest-vertex search as eraseRouteToLocation for a camera target; -1 or a null target
	 * is ignored.
	 */
	private void eraseRouteToPoint(int prePointIndex, LatLng cur) {
		if (prePointIndex <= -1 || cur == null)
			return;
		if (routePoints != null && routePoints.size() > 0) {
			if (routePolyline != null && routePolyline.getPoints() != null
					&& prePointIndex < (routePoints.size() - 1)) {
				LatLng nowPoint = routePoints.get(prePointIndex);
				LatLng nextPoint = routePoints.get(prePointIndex + 1);
				int curIndex = routePolyline.getPoints().indexOf(nowPoint);
				int nxtIndex = routePolyline.getPoints().indexOf(nextPoint);
				int index = curIndex;
				double curLat = cur.latitude;
				double curLng = cur.longitude;
				double closestDistance = MapUtil.distanceBetween(nowPoint.latitude, nowPoint.longitude, curLat, curLng);
				for (int i = curIndex + 1; i < nxtIndex; i++) {
					LatLng temp = routePolyline.getPoints().get(i);
					double distance = MapUtil.distanceBetween(temp.latitude, temp.longitude, curLat, curLng);
					if (distance < closestDistance) {
						index = i;
						closestDistance = distance;
					} else {
						break;
					}
				}
				routePolyline.eraseTo(index, cur);
			}
		}

	}

	/**
	 * mode is where the camera should go and last is the mode before, so equal values mean a
	 * follow update and different ones a switch.
	 */
	private void moveCameraToLocation(AttachedLocation attachedLocation, boolean locationReceived, NaviMode mode, NaviMode last) {
		if (naviMap == null || mTencentMap == null || attachedLocation == null) {
			return;
		}
		// A fix at latitude and longitude exactly 0 is taken as no position and skipped.
		if (Double.compare(attachedLocation.getAttachedLongitude(), 0) == 0
				&& Double.compare(attachedLocation.getAttachedLatitude(), 0) == 0) {
			return;
		}

		// A road direction of 90 gives a bearing of 270.
		float bearing = 360.0f - attachedLocation.getRoadDirection();
		LatLng target = new LatLng(attachedLocation.getAttachedLatitude(), attachedLocation.getAttachedLongitude());
		float zoom = defaultZoom;
		if (locationReceived) {
			if (mode == NaviMode.MODE_3DCAR_TOWARDS_UP) {
				LatLng latLng = new LatLng(attachedLocation.getAttachedLatitude(), attachedLocation.getAttachedLongitude());
				double refreshDistance = 0;
				if (this.attachedLocation != null) {
					LatLng latLng2 = new LatLng(this.attachedLocation.getAttachedLatitude(), this.attachedLocation.getAttachedLongitude());
					refreshDistance = MapUtil.distanceBetween(latLng2.latitude, latLng2.longitude, latLng.latitude, latLng.longitude);
				}
				// A follow update of less than 100 by MapUtil.distanceBetween animates; a mode
				// switch or a longer move jumps. When called with the stored location the distance
				// is 0.
				if (mode == last && refreshDistance < 100) {
					naviMap.animateToNaviPosition(target, bearing, 40.0f, zoom, true);
				} else {
					CameraPosition cameraPosition = CameraPosition.builder()
							.target(target)
							.bearing(bearing)
							.tilt(40)
							.zoom(zoom)
							.build();
					CameraUpdate cameraUpdate = CameraUpdateFactory
							.newCameraPosition(cameraPosition);
					naviMap.moveToNavPosition(cameraUpdate, target);
				}
			} else if (mode == NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
				// North-up 2D animates with bearing and tilt 0.
				naviMap.animateToNaviPosition(target, 0.0f, 0.0f, zoom, false);
			}
		} else {
			if (mode == NaviMode.MODE_3DCAR_TOWARDS_UP) {
				CameraPosition cameraPosition = CameraPosition.builder()
						.target(target)
						.bearing(bearing)
						.tilt(40)
						.zoom(zoom)
						.build();
				CameraUpdate cameraUpdate = CameraUpdateFactory
						.newCameraPosition(cameraPosition);
				naviMap.moveToNavPosition(cameraUpdate, target);
			} else if (mode == NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
				CameraPosition cameraPosition = CameraPosition.builder()
						.target(target)
						.bearing(0)
						.tilt(0f)
						.zoom(zoom)
						.build();
				CameraUpdate cameraUpdate = CameraUpdateFactory
						.newCameraPosition(cameraPosition);
				naviMap.moveToNavPosition(cameraUpdate, target);
			}
		}


		// In MODE_BOUNCE none of the branches run, so the camera stays where the user dragged it.
		if (mode == NaviMode.MODE_OVERVIEW) {
			fitRouteBounds(0);
		}
		if (mode == NaviMode.MODE_REMAINING_OVERVIEW) {
			// Trace: counter 0 fits and becomes 1, counts up to 5, then 5 % 5 is 0 so it fits
			// again and becomes 1, which gives a refit on calls 1, 6, 11 and so on.
			if (overviewRefreshCounter % 5 == 0) {
				fitRouteBounds(mPrePointIndex);
			}
			overviewRefreshCounter = (overviewRefreshCounter % 5) + 1;
		}
	}

	/**
	 * Builds bounds from the route points from index to the end, extra points in remaining
	 * overview, and the car, then fits them inside the visible margins.
	 */
	private void fitRouteBounds(int index) {
		if (routeData == null)
			return;

		List<LatLng> routepoints = routeData.getRoutePoints();
		if (routepoints == null)
			return;

		int pointSize = routepoints.size();
		if (pointSize <= 0)
			return;

		LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
		for (int i = index; i < pointSize; i++) {
			LatLng latLng = routepoints.get(i);
			if (latLng != null)
				boundsBuilder.include(latLng);
		}

		// 剩余全览，将额外点位也纳入显示范围
		if (naviMode == NaviMode.MODE_REMAINING_OVERVIEW
				&& extraPoints != null && extraPoints.size() > 0) {
			for (LatLng extraPoint : extraPoints) {
				// Points at exactly (0, 0) are skipped, as in the car check below.
				if (extraPoint.latitude != 0 || extraPoint.longitude != 0) {
					boundsBuilder.include(extraPoint);
				}
			}
		}

		//车也需要纳入显示范围
		LatLng carPos = getCarPosition();
		if (carPos != null && (carPos.latitude != 0 || carPos.longitude != 0)) {
			boundsBuilder.include(carPos);
		}

		LatLngBounds bounds = boundsBuilder.build();
		// The navigation panel's height is added to the top margin so the fitted route is not
		// drawn under it.
		int topMargin = this.visibleTopMargin;
		if (carNaviPanel != null) {
			topMargin += carNaviPanel.getPanelHeightWithTop();
		}
		if (mTencentMap != null)
			mTencentMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds,
					this.visibleLeftMargin,
					this.visibleRightMargin,
					topMargin,
					this.visibleBottomMargin));
	}

	/**
	 * Prefers the snapped position of a valid fix, then the raw fix, then the car marker; null
	 * only when none exists.
	 */
	private LatLng getCarPosition() {
		if (attachedLocation != null) {
			if (attachedLocation.isValid()) {
				return new LatLng(attachedLocation.getAttachedLatitude(), attachedLocation.getAttachedLongitude());
			} else {
				return new LatLng(attachedLocation.getLatitude(), attachedLocation.getLongitude());
			}
		}

		if (carMarker == null)
			return null;

		return carMarker.getPosition();
	}

	/**
	 * Nothing is drawn before onStartNavi; the car sits at zIndex 10, above the compass at 9, and
	 * lies flat on the map.
	 */
	private void updateCarMarker(AttachedLocation location) {
		if (mTencentMap == null
				|| !naviStarted) {
			return;
		}
		if (carMarker == null) {
			Bitmap bitmap = carBitmap == null ? MapUtil.loadAssetBitmap(getContext(), CAR_MARKER, dayResource) : carBitmap;
			carMarker = mTencentMap.addMarker(new MarkerOptions(new LatLng(location.getAttachedLatitude(), location.getAttachedLongitude()))
					.anchor(0.5f, 0.5f)
					.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
					.zIndex(10)
					.flat(true)
					.clockwise(false));
			carMarker.setInfoWindowEnable(mInfoWindowEnable);
		}

		updateMarkerPosition(carMarker, location, 0);
	}

	/**
	 * Icon order: day bitmap by day, night bitmap by night, otherwise the asset for the current
	 * night flag.
	 */
	private void updateCompassMarker(AttachedLocation location) {
		if (mTencentMap == null
				|| !naviStarted) {
			return;
		}
		if (compassMarker == null) {
			Bitmap icon = dayCompassBitmap != null && !mIsNightMode ? dayCompassBitmap
					: nightCompassBitmap != null && mIsNightMode ? nightCompassBitmap
					: MapUtil.loadAssetBitmap(getContext(), (mIsNightMode ? COMPASS_NIGHT_MARKER : COMPASS_MARKER), dayResource);
			compassMarker = mTencentMap.addMarker(new MarkerOptions(new LatLng(location.getAttachedLatitude(), location.getAttachedLongitude()))
					.anchor(0.5f, 0.5f)
					.zIndex(9)
					.icon(BitmapDescriptorFactory.fromBitmap(icon))
					.flat(true));
			compassMarker.setInfoWindowEnable(false);
		}

		// Visibility is recomputed on every update from the per-mode flags, in bounce mode from
		// the pending mode.
		if (isCompassHidden()) {
			compassMarker.setVisible(false);
		} else {
			compassMarker.setVisible(true);
		}

		updateMarkerPosition(compassMarker, location, 1);
	}

	/**
	 * flag 0 marks the car, which gets road-direction rotation only until a sensor heading
	 * arrives; the compass never rotates here.
	 */
	private void updateMarkerPosition(Marker marker, AttachedLocation location, int flag) {
		if (NaviMode.MODE_3DCAR_TOWARDS_UP == naviMode
				|| NaviMode.MODE_2DMAP_TOWARDS_NORTH == naviMode) {
			// In 3D and 2D the camera follows the car, so the marker is pinned to the map centre
			// instead of moved.
			marker.setInMapCenterState(true);
			if (flag == 0 && lastHeading == -1)
				marker.setRotation(location.getRoadDirection());
		} else {
			marker.setInMapCenterState(false);

			LatLng curPos = new LatLng(location.getAttachedLatitude(), location.getAttachedLongitude());
			// Otherwise it animates over 1000 ms from the previous fix, which is why
			// attachedLocation must not yet be replaced.
			if (attachedLocation != null) {
				LatLng pre = new LatLng(attachedLocation.getAttachedLatitude(), attachedLocation.getAttachedLongitude());
				LatLng[] latLngs = new LatLng[2];
				latLngs[0] = pre;
				latLngs[1] = curPos;
				RouteMarkerAnimator animator = new RouteMarkerAnimator(marker, 1000, latLngs, false);
				animator.startAnimation();
			} else {
				marker.setPosition(curPos);
			}

			if (flag == 0 && lastHeading == -1)
				marker.setRotation(location.getRoadDirection());
		}
	}

	/**
	 * The panel stays invisible until the first navigation data arrives and is then shown.
	 */
	@Override
	public void onUpdateNavigationData(NavigationData naviData) {
		if (carNaviPanel != null && naviPanelEnabled) {
			if (carNaviPanel.getVisibility() == View.INVISIBLE) {
				carNaviPanel.setVisibility(View.VISIBLE);
			}
			carNaviPanel.updateTurnIcon(naviData.getTurnIcon());
			carNaviPanel.updateDistanceToNextRoad(naviData.getDistanceToNextRoad());
			carNaviPanel.updateNextRoadName(naviData.getNextRoadName());
			carNaviPanel.updateNextNextInfo(naviData.getNextTurnIcon(), naviData.getNextNextRoadName());
		}

		if (naviInfoPanel != null) {
			naviInfoPanel.onUpdateNavigationData(naviData);
		}
	}

	@Override
	public TencentMap getMap() {
		return super.getMap();
	}

	/**
	 * Icons are marked dirty only when the value flips, so repeated calls with the same value do
	 * nothing in refreshIcons.
	 */
	@Override
	public void onChangeRes(boolean res) {
		if (dayResource != res) {
			iconsDirty = true;
		}
		dayResource = res;
		refreshIcons();
	}

	/**
	 * Clears anything drawn earlier; the route and markers come back with the next
	 * onUpdateCurrentRoute, and naviStarted lets car and compass be created.
	 */
	@Override
	public void onStartNavi() {
		bindTouchListener();
		clearAllRouteUI();
		naviStarted = true;

	}

	/**
	 * Cancels every pending callback, leaves bounce mode, and resets location state so the next
	 * session's first fix jumps the camera and the sensor heading starts fresh.
	 */
	@Override
	public void onStopNavi() {
		if (handler != null) {
			handler.removeCallbacks(bounceRunnable);
			handler.removeCallbacksAndMessages(null);
		}

		unbindTouchListener();
		restoreBounceMode();
		naviStarted = false;
		locationReceived = false;
		attachedLocation = null;
		lastHeading = -1;
	}

	/**
	 * Restores the mode to return to without notifying the mode callback.
	 */
	private void restoreBounceMode() {
		if (naviMode == NaviMode.MODE_BOUNCE) {
			naviMode = pendingMode;
		}
	}


	/**
	 * Only a real change is handled; icons loaded from assets here are released after being set,
	 * while caller bitmaps are kept.
	 */
	@Override
	public void onGpsStatusChanged(boolean available) {
		boolean changed = gpsAvailable != available;
		if (!changed) {
			return;
		}
		gpsAvailable = available;

		if (carMarker != null) {
			Bitmap icon = available ? (carBitmap == null ? MapUtil.loadAssetBitmap(getContext(), CAR_MARKER, dayResource) : carBitmap)
					: (weakGpsCarBitmap == null ? MapUtil.loadAssetBitmap(getContext(), WEAK_GPS_CAR_MARKER, dayResource) : weakGpsCarBitmap);
			carMarker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
			if (icon != carBitmap && icon != weakGpsCarBitmap) {
				BitmapUtil.release(icon);
			}
		}

		if (carNaviPanel != null) {
			carNaviPanel.setGPSSignal(available);
		}
	}

	/**
	 * Always false in this view.
	 */
	public boolean isNightStatus() {
		return false;
	}

	/**
	 * Uses the static options if set, else a fresh instance; the device id is written into
	 * whichever is used.
	 */
	private void initMap() {
		TencentMapOptions options = mapOptions;
		if (options == null) {
			options = new TencentMapOptions();
		}

		options.setCustomUserID(TencentNavi.getDeviceId(this.getContext()));
		mMapView = new MapView(getContext(), options);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		addView(mMapView, layoutParams);

		mTencentMap = mMapView.getMap(options);
		mTencentMap.setMapStyle(1012);
		mTencentMap.getUiSettings().setCompassEnabled(false);//关闭指南针
		mTencentMap.getUiSettings().setZoomControlsEnabled(false);//关闭缩放控件
		mTencentMap.getUiSettings().setMyLocationButtonEnabled(false);//关闭我的位置控件
		mTencentMap.moveCamera(CameraUpdateFactory.zoomTo(defaultZoom));
		mTencentMap.setDrawPillarWith2DStyle(true);

		naviMap = new NaviMap(mTencentMap);

		// Only polylines tagged with a NaviRoute are reported to the action callback.
		mTencentMap.setOnPolylineClickListener(new TencentMap.OnPolylineClickListener() {
			@Override
			public void onPolylineClick(Polyline polyline, LatLng latLng) {
				if (mapActionCallback != null && polyline.getTag() instanceof NaviRoute) {
					NaviRoute route = (NaviRoute) polyline.getTag();
					mapActionCallback.onFollowRouteClick(route.route);
				}
			}
		});
	}

	/**
	 * When MapUtil does not support the map version, touches are taken from the first SurfaceView
	 * child of the MapView; otherwise from the MapView itself.
	 */
	private void bindTouchListener() {
		if (naviMap == null || mMapView == null)
			return;

		naviMap.setOnCameraChangeListener(cameraChangeListener);
		if (!MapUtil.isVersionSupported(mMapView.getMap().getVersion())) {
			int count = mMapView.getChildCount();
			View surfaceView = null;
			for (int i = 0; i < count; i++) {
				surfaceView = mMapView.getChildAt(i);
				if (surfaceView == null) {
					continue;
				}
				if (surfaceView instanceof SurfaceView) {
					break;
				}
				// Reset so that surfaceView ends null when no SurfaceView child exists.
				surfaceView = null;
			}
			if (surfaceView != null)
				surfaceView.setOnTouchListener(mapTouchListener);
		} else {
			mMapView.setOnTouchListener(mapTouchListener);
		}
	}

	/**
	 * In 3D and 2D the camera target tracks the car, so each camera change erases the route up to
	 * it.
	 */
	private TencentMap.OnCameraChangeListener cameraChangeListener = new TencentMap.OnCameraChangeListener() {
		@Override
		public void onCameraChange(CameraPosition cameraPosition) {

			if (NaviMode.MODE_3DCAR_TOWARDS_UP == naviMode
					|| NaviMode.MODE_2DMAP_TOWARDS_NORTH == naviMode) {
				eraseRouteToPoint(mPrePointIndex, cameraPosition.target);
			}
		}

		@Override
		public void onCameraChangeFinished(CameraPosition cameraPosition) {

		}
	};

	/**
	 * Mirrors bindTouchListener, clearing the same target.
	 */
	private void unbindTouchListener() {
		if (naviMap == null || mMapView == null)
			return;
		naviMap.setOnCameraChangeListener(null);
		if (MapUtil.isVersionSupported(mMapView.getMap().getVersion())) {
			mMapView.setOnTouchListener(null);
			return;
		}
		int count = mMapView.getChildCount();
		View surfaceView = null;
		for (int i = 0; i < count; i++) {
			surfaceView = mMapView.getChildAt(i);
			if (surfaceView == null) {
				continue;
			}
			if (surfaceView instanceof SurfaceView) {
				break;
			}
			surfaceView = null;
		}

		if (surfaceView != null) {
			surfaceView.setOnTouchListener(null);
		}
	}

	/**
	 * Returns false so the map still gets the gesture; the bounce logic only watches.
	 */
	private View.OnTouchListener mapTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// ACTION_UP calls performClick for accessibility.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				touchMoveCount = 0;
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				touchMoveCount++;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				v.performClick();
			}

			// This runs for every later event of the same gesture too, so each further move
			// restarts the bounce timer.
			if (touchMoveCount > 2) {
				if (naviMode == NaviMode.MODE_BOUNCE && handler != null && bounceRunnable != null) {
					handler.removeCallbacks(bounceRunnable);
					if (bounceEnabled) {
						handler.postDelayed(bounceRunnable, bounceTimeMillis);
					}
				} else {
					setNoneMode(naviMode);
				}

                if (naviInfoPanel != null) {
                    naviInfoPanel.onMapTouchMoved();
                }
			}
			return false;
		}
	};

	/**
	 * Created once and hidden until navigation data arrives.
	 */
	private void createCarNaviPanel() {
		if (carNaviPanel == null) {
			carNaviPanel = new CarNaviPanel(getContext());
			addView(carNaviPanel);
		}
		carNaviPanel.setVisibility(View.INVISIBLE);
	}

	/**
	 * In bounce mode the flags of the pending mode decide, so the compass keeps the visibility of
	 * the mode being restored.
	 */
	private boolean isCompassHidden() {
		return (NaviMode.MODE_OVERVIEW == naviMode && !compassVisibleOverview)
				|| (NaviMode.MODE_REMAINING_OVERVIEW == naviMode && !compassVisibleRemainingOverview)
				|| (NaviMode.MODE_3DCAR_TOWARDS_UP == naviMode && !compassVisible3D)
				|| (NaviMode.MODE_2DMAP_TOWARDS_NORTH == naviMode && !compassVisible2D)
				|| (NaviMode.MODE_BOUNCE == naviMode && NaviMode.MODE_OVERVIEW == pendingMode && !compassVisibleOverview)
				|| (NaviMode.MODE_BOUNCE == naviMode && NaviMode.MODE_3DCAR_TOWARDS_UP == pendingMode && !compassVisible3D)
				|| (NaviMode.MODE_BOUNCE == naviMode && NaviMode.MODE_2DMAP_TOWARDS_NORTH == pendingMode && !compassVisible2D)
				|| (NaviMode.MODE_BOUNCE == naviMode && NaviMode.MODE_REMAINING_OVERVIEW == pendingMode && !compassVisibleRemainingOverview);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Only sets the flag that drops location updates until onResume.
	 */
	@Override
	public void onStop() {
		super.onStop();
		stopped = true;
	}

	/**
	 * Calls the parent first, then tears down overlays, the handler and map references.
	 */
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

	public void setNaviMapActionCallback(NaviMapActionCallback mapActionCallback) {
		this.mapActionCallback = mapActionCallback;
	}

	/**
	 * Applies to start, end and waypoint markers; milestone and compass markers keep info windows
	 * off.
	 */
	public void setPonitInfoWindowEnable(boolean enable) {
		mInfoWindowEnable = enable;
		if (mFromMarker != null) {
			mFromMarker.setInfoWindowEnable(mInfoWindowEnable);
		}
		if (mRealFromMarker != null) {
			mRealFromMarker.setInfoWindowEnable(mInfoWindowEnable);
		}
		if (mToMarker != null) {
			mToMarker.setInfoWindowEnable(mInfoWindowEnable);
		}
		if (mRealToMarker != null) {
			mRealToMarker.setInfoWindowEnable(mInfoWindowEnable);
		}
		for (Marker marker : waypointMarkers) {
			if (marker != null) {
				marker.setInfoWindowEnable(mInfoWindowEnable);
			}
		}
	}

	/**
	 * Creates the panel once with speed, traffic, lane, road-change, TTS and day/night parts off;
	 * each call reapplies day/night mode and map and shows it.
	 */
	public CarNaviInfoPanel showNaviInfoPanel() {
		if (naviInfoPanel == null) {
			naviInfoPanel = new CarNaviInfoPanel(getContext());
			CarNaviInfoPanel.NaviInfoPanelConfig config = new CarNaviInfoPanel.NaviInfoPanelConfig();
			config.setCurrentSpeedEnable(false);
			config.setTrafficBarEnable(false);
			config.setLimitAndRoadEnable(false);
			config.setChangeRoadEnable(false);
			config.setTrafficViewEnable(false);
			config.setTtsViewEnable(false);
			config.setDayNightViewEnable(false);
			naviInfoPanel.setNaviInfoPanelConfig(config);
			naviInfoPanel.setSettingFlag(true);
			
			naviInfoPanel.setOnSettingListener(new NaviSettingView.OnSettingListener() {
				@Override
				public void onClose() {
					
				}
				
				@Override
				public void onRerouteClick() {
					
				}
				
				@Override
				public void changeRoadType(int roadType) {
					
				}
				
				@Override
				public void onDayNightModeChange(DayNightMode dayNightMode) {
					
				}
				
				@Override
				public void onNaviTtsModeChange(NavTtsMode ttsModePart) {
					
				}
				
				@Override
				public void onNaviModeChange(NaviMode mode) {
					setNaviMode(mode);
				}
				
				@Override
				public void quitEullView() {
					WalkNaviView.this.exitFullViewMode();
				}
				
				@Override
				public void continueNavi(int distance) {
					// Restores at once when bouncing by posting the restore runnable with no
					// delay.
					if (naviMode == NaviMode.MODE_BOUNCE // 回弹模式下
							&& handler != null
							&& bounceRunnable != null ) {
						handler.removeCallbacks(bounceRunnable);
						handler.postDelayed(bounceRunnable, 0);
					}
				}
			});
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			addView(naviInfoPanel, layoutParams);
		}

		naviInfoPanel.setDayNightMode(dayNightMode);
		naviInfoPanel.setTencentMap(mTencentMap);
		naviInfoPanel.setVisibility(View.VISIBLE);

		return naviInfoPanel;
	}
	
	/**
	 * GONE, so it takes no layout space until showNaviInfoPanel is called again.
	 */
	public void hideNaviInfoPanel() {
		if (naviInfoPanel != null) {
			naviInfoPanel.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Restores the pending mode, refits the camera proportion and recentres on the last fix, then
	 * notifies listeners.
	 */
	private Runnable bounceRunnable = new Runnable() {
		@Override
		public void run() {
			naviMode = pendingMode;
			// Marks that nothing is waiting to be restored until setNoneMode or setNaviMode sets
			// it again.
			pendingMode = NaviMode.MODE_BOUNCE;
			updateCameraProportion();

			if (attachedLocation != null) {
				moveCameraToLocation(attachedLocation, locationReceived, naviMode, naviMode);
			}

			if (modeChangeCallback != null) {
				modeChangeCallback.onNaviModeChanged(naviMode);
			}

			if (naviInfoPanel != null) {
				naviInfoPanel.onBounceRestored();
			}
		}
	};
}
