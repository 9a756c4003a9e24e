/*
 * A car-navigation map view that draws the guided route and its alternatives as traffic-colored
 * polylines, places start, end, pass-point, speed-camera and traffic-event markers, steers the
 * camera after the car, and feeds a bottom guidance panel and an optional info panel. The
 * navigation engine pushes events into the on... callbacks, which update shared state (mainRoute,
 * routes, polylines, prePointIndexes, attachedPoint) before redrawing. A position update runs
 * through updatePrePointIndexes, updateLocationMarker, updateCamera and animatePosition; the last
 * of these erases the travelled part of each line. Touching the map switches to a bounce mode, and
 * a delayed task on the main-thread handler undoes it after bounceTime. The components collected
 * in initTrafficLayers receive broadcasts of many of these changes, and naviStarted, set by
 * onStartNavi and cleared by onStopNavi, decides whether several setters redraw now or only store
 * their value for later.
 */
package com.tencent.map.navi.car;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.tencent.map.NaviSettings;
import com.tencent.map.ama.data.route.AttachedPoint;
import com.tencent.map.ama.data.route.BackupRoutePoint;
import com.tencent.map.ama.data.route.ElectronicEyeInfo;
import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.engine.miscellaneous.RoadSegmentInfo;
import com.tencent.map.location.core.FusionGeoLocationAdapter;
import com.tencent.map.navi.DayNightModeChangeCallback;
import com.tencent.map.navi.INaviView;
import com.tencent.map.navi.NaviMapActionCallback;
import com.tencent.map.navi.NaviModeChangeCallback;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.data.CustomizedIcons;
import com.tencent.map.navi.data.GuidedLaneInfo;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RecommendRouteInfo;
import com.tencent.map.navi.data.RouteChangedReason;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteTrafficEvent;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.overlay.CameraChangeListener;
import com.tencent.map.navi.overlay.MapDisplayListener;
import com.tencent.map.navi.overlay.NaviComponent;
import com.tencent.map.navi.overlay.NaviListener;
import com.tencent.map.navi.overlay.bubble.TrafficBubbleController;
import com.tencent.map.navi.overlay.bubble.TrafficBubbleInfo;
import com.tencent.map.navi.overlay.carmarker.CarMarkerController;
import com.tencent.map.navi.overlay2.BubbleControl;
import com.tencent.map.navi.overlay2.FollowMarkerComponent;
import com.tencent.map.navi.trafficlight.TrafficLightOverlay;
import com.tencent.map.navi.protocol.NaviEventListener;
import com.tencent.map.navi.protocol.OnEnlargedIntersectionListener;
import com.tencent.map.navi.protocol.RerouteListener;
import com.tencent.map.navi.protocol.RoadTypeListener;
import com.tencent.map.navi.protocol.TtsModeListener;
import com.tencent.map.navi.routing.RenderSegmentUtil;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.navi.toast.TencentToastTipsManager;
import com.tencent.map.navi.ui.car.CarNaviInfoPanel;
import com.tencent.map.navi.ui.car.IntersectionPanelView;
import com.tencent.map.navi.ui.car.NaviSettingView;
import com.tencent.map.picture.IntersectionImageLoader;
import com.tencent.map.util.BitmapUtil;
import com.tencent.map.util.NaviFileUtils;
import com.tencent.map.util.GeoUtils;
import com.tencent.map.util.LogInitializer;
import com.tencent.map.util.MapUtil;
import com.tencent.map.util.NaviPaths;
import com.tencent.map.util.NaviUtil;
import com.tencent.map.util.ResourceUtils;
import com.tencent.map.util.SunTimeUtils;
import com.tencent.map.ui.CarNaviPanel;
import com.tencent.map.ui.IMapView;
import com.tencent.map.ui.NaviMap;
import com.tencent.map.ui.NaviView;
import com.tencent.map.ui.RouteRoadNamePointsMerger;
import com.tencent.map.voice.TtsHelper;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.IntersectionOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.IntersectionOverlayOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.LocationCompass;
import com.tencent.tencentmap.mapsdk.maps.model.LocationNavigationGravityline;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The map, the map view, the four start and end markers and the info-window flag used here are
 * fields declared in NaviView. Most public methods return early without privacy consent, because
 * the constructor builds no map, panel or layers in that case.
 */
public class CarNaviView extends NaviView implements INaviView, IMapView {

	/**
	 * Default width-to-height ratio of the enlarged intersection image.
	 * setEnlargedIntersectionAspectRatio only accepts replacements from 1 to 2, and
	 * getIntersectionBound divides the image width by it.
	 */
	public static final float ENLARGED_INTERSECTION_ASPECT_RATIO = 1.25F;
	/**
	 * Height in dp kept free above the enlarged image for its progress strip. getIntersectionBound
	 * pushes the image down by this amount while enlargedIntersectionProgressVisible is true.
	 */
	public static final float ENLARGED_PROGRESS_PANEL_HEIGHT_DP = 60.0F;
	/**
	 * Static, so options passed to setTencentMapOptions apply to every view constructed
	 * afterwards. initMapView reads it only once, and uses fresh options when it is null.
	 */
	private static TencentMapOptions mapOptions;

	private DayNightModeChangeCallback dayNightModeCallback;
	private NaviModeChangeCallback naviModeCallback;

	/**
	 * Lower bound for the auto-scaled zoom in calcEnlargedZoom. setAutoScaleMinZoomLevel only
	 * accepts values from 14 to 17.
	 */
	private float autoScaleMinZoomLevel = 15.0F;
	/**
	 * Minus one means no style was fixed by the caller, which lets setMapStyleByTime switch styles
	 * by day, night and traffic. Any other value set through setMapStyle stops that switching.
	 */
	private int mapStyle = -1;
	/**
	 * Delay in milliseconds before bounceTask leaves bounce mode. It is 5000 by default, and
	 * setBounceTime sets it in whole seconds.
	 */
	private long bounceTime = 5000L;

	private int naviLineArrowSpacing = 150;
	/**
	 * Kept as a float because setNaviLineWidth turns a width of zero into 0.1. The constructor
	 * starts it at 10 dp converted to pixels.
	 */
	private float naviLineWidth;
	/**
	 * Camera center proportions applied by updateCameraCenterProportion: the 3D pair in 3D car-up
	 * mode, the 2D pair in every other mode. The setters replace out-of-range values with these
	 * defaults.
	 */
	private float fixedProportionX3D = 0.5F;
	private float fixedProportionY3D = 0.75F;
	private float fixedProportionX2D = 0.5F;
	private float fixedProportionY2D = 0.75F;
	private boolean naviPanelEnabled = true;
	/**
	 * Bottom guidance panel, created by initBottomPanel only while naviPanelEnabled. It stays null
	 * without privacy consent and is set to null again in destroy, so every use checks it first.
	 */
	private CarNaviPanelContainer bottomPanel;
	private boolean enlargedIntersectionVisible = true;
	private boolean guidedLaneVisible = true;
	private boolean enlargedIntersectionProgressVisible = true;
	/**
	 * Screen-edge margins in pixels that the overview camera and the enlarged-zoom calculation
	 * keep free. setVisibleRegionMargin raises negative values to zero.
	 */
	private int visibleRegionMarginLeft;
	private int visibleRegionMarginRight;
	private int visibleRegionMarginTop;
	private int visibleRegionMarginBottom;
	/**
	 * Set once onUpdateNavigationData has shown panel 0, so later updates do not force it visible
	 * again. initBottomPanel resets it.
	 */
	private boolean navPanelShown = false;
	/**
	 * Pass-point bitmaps keyed by NaviPoi search ID. rebuildPassPointMarkers uses an asset icon
	 * for a point with no entry, and draws no pass markers at all while this map is null.
	 */
	private Map<String, Bitmap> pointBitmaps = new HashMap<>();
	/**
	 * Bitmaps from the deprecated list API. buildPassPointMap matches them to pass points by
	 * position, and updatePassPoints converts them and then empties the list.
	 */
	private ArrayList<Bitmap> wayPointBitmaps = new ArrayList<>();
	private Bitmap startPointBitmap;
	private Bitmap endPointBitmap;
	private Bitmap realStartBitmap;
	private Bitmap realEndBitmap;
	/**
	 * Marker positions: the first and last route points, plus the real start and destination POIs.
	 * The configure methods create a marker at once only when its position is already known;
	 * otherwise the next route update creates it.
	 */
	private LatLng startPointLatLng;
	private LatLng endPointLatLng;
	private LatLng realStartLatLng;
	private LatLng realEndLatLng;
	private final List<Marker> passPointMarkers = new ArrayList<>();
	private final List<NaviPoi> passPoints = new ArrayList<>();
	/**
	 * Set when a caller passes a null start or end bitmap, so updateStartMarkers and
	 * updateEndMarkers remove that marker instead of drawing a default icon.
	 * realStartBitmapCleared starts true, so no real-start marker is drawn until a bitmap is
	 * configured.
	 */
	private boolean startPointBitmapCleared;
	private boolean endPointBitmapCleared;
	private boolean realStartBitmapCleared = true;
	private boolean realEndBitmapCleared;
	private boolean turnArrowVisible = true;
	/**
	 * Route point index at which the current turn arrow was drawn. The value -1 makes
	 * updateTurnArrow redraw at the next intersection. It is reset whenever the main line is
	 * rebuilt or turn arrows are toggled.
	 */
	private int turnArrowIndex;
	/**
	 * The ...VisibleSet flags record that the caller chose electronic-eye or compass visibility
	 * explicitly. Once set, applyNaviModeUi and shouldHideEyeMarkers stop changing that visibility
	 * by navigation mode.
	 */
	private boolean electronicEyeVisibleSet = false;
	private boolean electronicEyeVisible = false;
	private ArrayList<Marker> electronicEyeMarkers = new ArrayList<>();
	private boolean compassVisibleSet = false;
	private boolean compassVisible = false;
	/**
	 * Minus one means not set. getIntersectionBound replaces each unset margin with 10 dp on first
	 * use.
	 */
	private int enlargedIntersectionMarginLeft = -1;
	private int enlargedIntersectionMarginTop = -1;
	private int enlargedIntersectionMarginRight = -1;
	private float enlargedIntersectionAspectRatio = ENLARGED_INTERSECTION_ASPECT_RATIO;
	/**
	 * Top margin of panel 0 last accepted by setCarNavPanelMarginTop. setNavigationPanelVisible
	 * reapplies it, and it stays -1 until set because negative values are rejected.
	 */
	private int mPanelMarginTop = -1;
	/**
	 * Mode that exitFullViewMode returns to. setNaviMode records the mode being left, or the
	 * pre-bounce mode when leaving bounce.
	 */
	private NaviMode previousNaviMode;
	/**
	 * naviMode is the current mode. lastNaviMode is the mode bounce returns to; after a normal
	 * setNaviMode it equals naviMode, and after bounceTask it is MODE_BOUNCE.
	 */
	private NaviMode naviMode = NaviMode.MODE_3DCAR_TOWARDS_UP;
	private NaviMode lastNaviMode = NaviMode.MODE_3DCAR_TOWARDS_UP;
	private DayNightMode dayNightMode = DayNightMode.AUTO_MODE;
	/**
	 * Night flag actually applied to the map and panels. dayNightMode is the caller's choice; in
	 * AUTO_MODE the choice is resolved from sun times at the car position.
	 */
	private boolean mIsNightMode = false;
	/**
	 * resChanged is set when onChangeRes switches resource sets, so applyIconChange reloads the
	 * default icons once. defaultRes selects which asset set loadAssetBitmap reads.
	 */
	private boolean resChanged = false;
	private boolean defaultRes = true;
	/**
	 * Last GPS state reported by onGpsStatusChanged. It selects the normal or weak-signal car icon
	 * in applyLocationStyle.
	 */
	private boolean gpsSignalOk = true;

	/**
	 * Only 0 or 1 are accepted. With 1, newly added polylines and the current main polyline are
	 * made eraseable.
	 */
	private int routeEraseType = 0;
	private boolean bounceEnabled = true;
	/**
	 * Color and visibility of the line from the car to the destination. updateOdLineColor applies
	 * it as the location style's gravity line toward the last route point.
	 */
	private int odLineColor = Color.RED;
	private boolean odLineVisible = false;
	private MyLocationStyle myLocationStyle = null;
	/**
	 * When false, camera zoom stays at 17 and 3D tilt at 40. When true, both come from the
	 * attached point.
	 */
	private Boolean autoScaleEnabled = false;

	/**
	 * naviStarted decides whether setters redraw now. stopped follows the host lifecycle and makes
	 * onUpdatePosition ignore updates. mapRemoved lets clearAllRouteUI run during navigation after
	 * onRemoveIMapViewFromManager.
	 */
	private boolean naviStarted;
	private boolean stopped;
	private boolean turnCompleted;
	private boolean mapRemoved = true;
	/**
	 * While true, backup polylines are not drawn and their bubbles are hidden, but the routes stay
	 * in routes.
	 */
	private boolean backupRoutesHidden = false;

	/**
	 * Route currently being guided. Its polyline gets z-index 110, and backups get 100.
	 */
	private Route mainRoute;
	/**
	 * Counter cycling from 1 to 5, so remaining-overview mode refits the camera only on every
	 * fifth position update.
	 */
	private int overviewFrameCount = 0;
	/**
	 * Extra points that the remaining overview keeps in frame along with the route.
	 */
	private final ArrayList<LatLng> extraPoints = new ArrayList<>();
	private final ArrayList<NaviComponent> naviComponents = new ArrayList<>();
	/**
	 * All known routes by ID, main and backup. polylines holds the drawn line of each visible
	 * route, and prePointIndexes holds the last route point index passed on each route; erasing
	 * uses these indexes.
	 */
	private final HashMap<String, Route> routes = new HashMap<>(5);
	private final HashMap<String, Polyline> polylines = new HashMap<>(5);
	private final HashMap<String, Integer> prePointIndexes = new HashMap<>(5);
	/**
	 * False until the first position after start. That first update places the camera without
	 * animation and seeds zero indexes for routes the car is not attached to.
	 */
	private boolean hasPosition = false;
	/**
	 * Last point used for erasing. updateEraseLatLng skips new points within 2e-05 degrees of it
	 * unless forced.
	 */
	private LatLng lastEraseLatLng;
	/**
	 * Main-looper handler that runs the bounce, congestion-reminder and erase-animation tasks.
	 * destroy sets it to null, and every poster checks for that.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Latest engine position. onUpdatePosition assigns it last, so the methods it calls earlier
	 * still see the previous point.
	 */
	private AttachedPoint attachedPoint;

	/**
	 * Caller icons from setCustomizedIcons. applyLocationStyle uses bundled assets for any that
	 * are null.
	 */
	private Bitmap carIcon;
	private Bitmap carIconWeakGps;
	private Bitmap compassIconDay;
	private Bitmap compassIconNight;
	/**
	 * Map overlay used for vector enlarged intersections. hideEnlargedIntersection removes it when
	 * dropping the cache and only hides it otherwise.
	 */
	private IntersectionOverlay enlargedIntersectionOverlay;
	/**
	 * Last enlarged intersection received. refreshEnlargedIntersection replays it after mode
	 * changes; it is cleared only when the cache is dropped.
	 */
	private IntersectionImageLoader.ImageResult enlargedIntersectionPicture;
	/**
	 * Reminder stored by notifyCongestionReminder. It is shown on the next navigation data update
	 * while congestionReminderPending is true.
	 */
	private RouteExplainInfo congestionReminder;
	private boolean congestionReminderPending = false;
	/**
	 * Current erase animation. animatePosition and onInnerRouteDidChange cancel it before starting
	 * over.
	 */
	private PositionAnimator positionAnimatorTask;
	private List<Marker> trafficEventMarkers = new ArrayList<>();
	private FollowMarkerComponent trafficBubbleLayer;
	private TrafficLightOverlay trafficLightLayer;
	/**
	 * Animator that slides the location marker from the previous attached point to the new one
	 * over one second.
	 */
	private ValueAnimator positionAnimator;
	/**
	 * Listener handed over by the map's location source. The view pushes its own Location objects
	 * into it to move the car marker.
	 */
	private LocationSource.OnLocationChangedListener locationChangedListener;

	private CarNaviInfoPanel naviInfoPanel;
	private CarRouteConfig routeConfig;
	private NaviMap naviMap;

	private NaviMapActionCallback mapActionCallback;
	private RoadTypeListener roadTypeChangeListener;
	private RerouteListener rerouteClickListener;
	private TtsModeListener navTtsModeListener;
	private OnEnlargedIntersectionListener enlargedIntersectionListener;
	private CarNaviInfoPanel.OnRecommendInfoClickListener recommendInfoClickListener;
	private TencentToastTipsManager toastTipsManager;
	private NaviEventListener naviPanelClickListener;

	/**
	 * Hide state of each backup route, at most 16 entries. onInnerRouteDidChange reads it when it
	 * redraws the lines for a new main route.
	 */
	private LruCache<String, RouteVisibility> backupRouteStates = new LruCache<>(16);

	/**
	 * Relays choices made in the info panel's settings view to this view's setters and to the
	 * caller's listeners.
	 */
	private final NaviSettingView.OnSettingListener settingListener = new NaviSettingView.OnSettingListener() {

		@Override
		public void onDayNightModeChange(DayNightMode mode) {
			CarNaviView.this.setDayNightMode(mode);
		}

		@Override
		public void onNaviModeChange(NaviMode mode) {
			CarNaviView.this.setNaviMode(mode);
		}

		@Override
		public void onClose() {
		}

		@Override
		public void quitEullView() {
			CarNaviView.this.exitFullViewMode();
		}

		@Override
		public void changeRoadType(int roadType) {
			if (roadTypeChangeListener != null) {
				roadTypeChangeListener.onUpdateRoadType(roadType);
			}
		}

		@Override
		public void continueNavi(int mode) {
			// In bounce mode this runs bounceTask at once instead of waiting out the delay.
			if (naviMode == NaviMode.MODE_BOUNCE && handler != null && bounceTask != null) {
				handler.removeCallbacks(bounceTask);
				handler.postDelayed(bounceTask, 0L);
			}
		}

		@Override
		public void onRerouteClick() {
			if (rerouteClickListener != null) {
				rerouteClickListener.onRerouteClick();
			}
		}

		@Override
		public void onNaviTtsModeChange(NavTtsMode mode) {
			if (navTtsModeListener != null) {
				navTtsModeListener.onTtsModeChanged(mode);
			}
		}
	};

	/**
	 * Detail opens the expanded reminder and pauses guidance. Close hides the reminder.
	 */
	private final CarNaviInfoPanel.OnCongestionReminderClickListener congestionReminderClickListener = new CarNaviInfoPanel.OnCongestionReminderClickListener() {
		@Override
		public void onClickDetail(RouteExplainInfo routeExplain) {
			CarNaviView.this.showCongestionReminderDetail();
		}

		@Override
		public void onClickClose() {
			CarNaviView.this.hideCongestionReminder();
		}
	};

	/**
	 * Posted five seconds after a reminder appears, so the reminder hides itself.
	 */
	private final Runnable hideCongestionReminderTask = new Runnable() {
		@Override
		public void run() {
			CarNaviView.this.hideCongestionReminder();
		}
	};

	/**
	 * Clicking the enlarged image dismisses it and drops the cached picture, so mode changes do
	 * not bring it back.
	 */
	private IntersectionPanelView.OnEnlargedClickListener enlargedClickListener = new IntersectionPanelView.OnEnlargedClickListener() {
		@Override
		public void onEnlargedClick() {
			CarNaviView.this.hideEnlargedIntersectionInternal();
		}
	};

	/**
	 * Attached to the map view or to its surface by bindMapListeners, and removed by
	 * unbindMapListeners.
	 */
	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			return CarNaviView.this.handleTouch(view, event);
		}
	};

	// Leaves the bounce mode and goes back to the navigation mode used before the user touched the map.
	private Runnable bounceTask = new Runnable() {
		@Override
		public void run() {
			// The swap restores the pre-touch mode and leaves MODE_BOUNCE in lastNaviMode.
			// updateCamera therefore sees a mode change, so the 3D camera jumps instead of
			// animating and the remaining overview refits at once.
			CarNaviView.this.naviMode = CarNaviView.this.lastNaviMode;
			CarNaviView.this.lastNaviMode = NaviMode.MODE_BOUNCE;
			CarNaviView.this.updateCameraCenterProportion();
			if (CarNaviView.this.attachedPoint != null) {
				CarNaviView.this.updateCamera(CarNaviView.this.attachedPoint, CarNaviView.this.hasPosition, CarNaviView.this.naviMode, CarNaviView.this.lastNaviMode);
			}
			if (CarNaviView.this.naviModeCallback != null) {
				CarNaviView.this.naviModeCallback.onNaviModeChanged(CarNaviView.this.naviMode);
			}
			for (NaviComponent component : CarNaviView.this.naviComponents) {
				if (component instanceof NaviListener) {
					((NaviListener) component).onNaviModeChanged(CarNaviView.this.naviMode);
				}
			}
			if (CarNaviView.this.naviInfoPanel != null) {
				CarNaviView.this.naviInfoPanel.hidePauseView();
			}
			if (CarNaviView.this.bottomPanel != null) {
				CarNaviView.this.bottomPanel.guidedLaneEnabled(CarNaviView.this.guidedLaneVisible);
			}
			if (CarNaviView.this.naviInfoPanel != null && CarNaviView.this.bottomPanel != null) {
				CarNaviView.this.naviInfoPanel.updateLayoutOffsets(CarNaviView.this.bottomPanel.getPanelHeightWithTop(),
						CarNaviView.this.naviMode != NaviMode.MODE_BOUNCE);
			}
			// Brings back the cached enlarged intersection that touching the map had hidden.
			CarNaviView.this.refreshEnlargedIntersection();
		}
	};

	public CarNaviView(Context context) {
		this(context, null);
	}

	public CarNaviView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Sizes and margins are set even without privacy consent, but the map, panels, layers and
	 * location source are built only with it.
	 */
	public CarNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		NaviUtil.initDisplayScale(context);
		// Default visible-region margins are 42 dp at top and bottom, 190 dp on the left and 150
		// dp on the right, converted to pixels.
		int verticalMargin = (int) NaviUtil.dp2px(context, 42.0F);
		int leftMargin = (int) NaviUtil.dp2px(context, 190.0F);
		int rightMargin = (int) NaviUtil.dp2px(context, 150.0F);
		visibleRegionMarginLeft = leftMargin;
		visibleRegionMarginRight = rightMargin;
		visibleRegionMarginTop = verticalMargin;
		visibleRegionMarginBottom = verticalMargin;
		naviLineWidth = (int) NaviUtil.dp2px(context, 10.0F);
		if (!getMapAgreePrivacy()) {
			return;
		}
		// initMapView must run first: it creates the map view and map that the traffic layers and
		// location source attach to. The location style is applied last, once the map exists.
		initMapView();
		initBottomPanel();
		initTrafficLayers();
		initLocationSource();
		applyLocationStyle(gpsSignalOk, mIsNightMode);
	}

	/**
	 * Builds the list that receives broadcasts: the bubble layer and its children, then the
	 * children of the traffic-light overlay and of the bubble and car-marker controllers. The
	 * traffic-light overlay itself is kept only so setTrafficLightEnable can reach it.
	 */
	private void initTrafficLayers() {
		trafficBubbleLayer = new FollowMarkerComponent(mMapView, getContext());
		trafficBubbleLayer.setMarkerClickListener(CarNaviView.this::handleMarkerClick);
		trafficBubbleLayer.setVisibleRegionMargin(visibleRegionMarginLeft, visibleRegionMarginTop, visibleRegionMarginRight, visibleRegionMarginBottom);
		naviComponents.add(trafficBubbleLayer);
		naviComponents.addAll(trafficBubbleLayer.getChildren());
		trafficLightLayer = new TrafficLightOverlay(mMapView, getContext());
		naviComponents.addAll(trafficLightLayer.getChildren());
		naviComponents.addAll(new TrafficBubbleController(mMapView, getContext()).getChildren());
		naviComponents.addAll(new CarMarkerController(mMapView, getContext()).getChildren());
	}

	/**
	 * Consent gate checked at the start of almost every public method. If asking the map library
	 * throws, the view acts as if consent was given.
	 */
	private synchronized boolean getMapAgreePrivacy() {
		try {
			return TencentMapInitializer.getAgreePrivacy();
		} catch (Exception e) {
			return true;
		}
	}

	/**
	 * Takes effect only for views constructed afterwards, because initMapView reads the options
	 * once.
	 */
	public static void setTencentMapOptions(TencentMapOptions option) {
		mapOptions = option;
	}

	public void setDayNightModeChangeCallback(DayNightModeChangeCallback callback) {
		this.dayNightModeCallback = callback;
	}

	public void setNaviModeChangeCallback(NaviModeChangeCallback callback) {
		this.naviModeCallback = callback;
	}

	public void setOnRoadTypeChangeListener(RoadTypeListener listener) {
		this.roadTypeChangeListener = listener;
	}

	public void setRerouteClickListener(RerouteListener listener) {
		this.rerouteClickListener = listener;
	}

	public void setNaviMapActionCallback(NaviMapActionCallback callback) {
		this.mapActionCallback = callback;
	}

	public void setEnlargedIntersectionListener(OnEnlargedIntersectionListener listener) {
		this.enlargedIntersectionListener = listener;
	}

	public void setOnNaviPanelClickListener(NaviEventListener listener) {
		this.naviPanelClickListener = listener;
	}

	public void setNavTtsModeChangeListener(TtsModeListener listener) {
		this.navTtsModeListener = listener;
	}

	public void setOnRecommendInfoClickListener(CarNaviInfoPanel.OnRecommendInfoClickListener listener) {
		this.recommendInfoClickListener = listener;
	}

	@Override
	public TencentMap getMap() {
		return super.getMap();
	}

	/**
	 * Values outside 14 to 17 are ignored, so 13 leaves the previous level, 15 by default.
	 */
	public void setAutoScaleMinZoomLevel(float minLevel) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (minLevel >= 14.0F && minLevel <= 17.0F) {
			this.autoScaleMinZoomLevel = minLevel;
		}
	}

	/**
	 * Lets a caller that owns map events forward polyline clicks. They reach the same handler the
	 * view registers on the map itself.
	 */
	public void onPolylineClick(Polyline polyline, LatLng latLng) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		handlePolylineClick(polyline, latLng);
	}

	/**
	 * Forwards a marker click. It returns true only when the marker's tag names a known route.
	 */
	public boolean onMarkerClick(Marker marker) {
		if (!getMapAgreePrivacy()) {
			return false;
		}
		return handleMarkerClick(marker);
	}

	/**
	 * Feeds a touch into the bounce logic. The result is false in every case, so the event goes on
	 * to the map.
	 */
	public boolean setOnTouchListener(View v, MotionEvent event) {
		if (!getMapAgreePrivacy()) {
			return false;
		}
		return handleTouch(v, event);
	}

	@Deprecated
	public void setNaviPanelEnabled(boolean enabled) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		this.naviPanelEnabled = enabled;
		this.setNavigationPanelVisible(enabled);
	}

	/**
	 * Also reapplies the stored top margin. When enabling, it hides panel 0 if panel 2 is showing
	 * and resyncs the GPS indicator.
	 */
	public void setNavigationPanelVisible(boolean visible) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		this.naviPanelEnabled = visible;
		CarNaviPanelContainer container = this.bottomPanel;
		if (container != null) {
			container.navigationPanelEnabled(visible);
			this.setCarNavPanelMarginTop(this.mPanelMarginTop);
			if (this.naviPanelEnabled) {
				if (this.bottomPanel.getPanelVisible(2)) {
					this.bottomPanel.setPanelVisible(0, false);
				}
				this.bottomPanel.setGPSSignal(this.gpsSignalOk);
			}
		}

	}

	/**
	 * Turning the image off hides it at once during navigation. Turning it on only affects the
	 * next enlarged intersection event.
	 */
	public void setEnlargedIntersectionVisible(boolean visible) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		this.enlargedIntersectionVisible = visible;
		if (!naviStarted) {
			return;
		}
		if (!visible) {
			this.hideEnlargedIntersectionInternal();
		}
	}

	public void removeEnlargedIntersection() {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (naviStarted) {
			this.hideEnlargedIntersectionInternal();
		}
	}

	/**
	 * Values below 1 or above 2 are ignored.
	 */
	public void setEnlargedIntersectionAspectRatio(float value) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (!(value < 1.0F) && !(value > 2.0F)) {
			this.enlargedIntersectionAspectRatio = value;
			CarNaviPanelContainer container = this.bottomPanel;
			if (container != null) {
				container.setEnlargedIntersectionAspectRatio(this.enlargedIntersectionAspectRatio);
			}
		}
	}

	public float getEnlargedIntersectionAspectRatio() {
		return this.enlargedIntersectionAspectRatio;
	}

	/**
	 * The flag changes only when the panel exists. It also moves the intersection bounds down by
	 * 60 dp.
	 */
	public void setEnlargedIntersectionProgressVisible(boolean show) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		CarNaviPanelContainer container = this.bottomPanel;
		if (container != null) {
			this.enlargedIntersectionProgressVisible = show;
			container.enlargedIntersectionProgressEnabled(show);
		}
	}

	/**
	 * Stored only when the panel exists. onShowGuidedLane ignores new lanes while this is false.
	 */
	public void setGuidedLaneVisible(boolean visible) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		CarNaviPanelContainer container = this.bottomPanel;
		if (container != null) {
			this.guidedLaneVisible = visible;
			container.guidedLaneEnabled(visible);
		}
	}

	/**
	 * Creates the info panel once, full width, wired to the settings relay. Every call re-sends
	 * the day/night mode and the map and shows the panel. Without consent it returns null.
	 */
	public CarNaviInfoPanel showNaviInfoPanel() {
		if (!getMapAgreePrivacy()) {
			return null;
		}
		if (this.naviInfoPanel == null) {
			this.naviInfoPanel = new CarNaviInfoPanel(this.getContext());
			CarNaviInfoPanel.NaviInfoPanelConfig config = new CarNaviInfoPanel.NaviInfoPanelConfig();
			this.naviInfoPanel.setNaviInfoPanelConfig(config);
			this.naviInfoPanel.setOnSettingListener(this.settingListener);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
			this.addView(this.naviInfoPanel, params);
		}

		this.naviInfoPanel.setDayNightMode(this.dayNightMode);
		this.naviInfoPanel.setTencentMap(this.mTencentMap);
		this.naviInfoPanel.setVisibility(View.VISIBLE);
		// Moves the map logo to new margins so the info panel does not cover it.
		this.mTencentMap.getUiSettings().setLogoPositionWithMargin(0, 0, (int) NaviUtil.dp2px(getContext(), 80.0F), (int) NaviUtil.dp2px(getContext(), 6.0F), 0);

		return this.naviInfoPanel;
	}

	public void hideNaviInfoPanel() {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.naviInfoPanel != null) {
			this.naviInfoPanel.setVisibility(View.GONE);
		}

	}

	/**
	 * Applies to the start, real start, end, real end and pass-point markers, and is stored for
	 * markers created later in this class.
	 */
	public void setPonitInfoWindowEnable(boolean enable) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		this.mInfoWindowEnable = enable;
		if (this.mFromMarker != null) {
			this.mFromMarker.setInfoWindowEnable(this.mInfoWindowEnable);
		}

		if (this.mRealFromMarker != null) {
			this.mRealFromMarker.setInfoWindowEnable(this.mInfoWindowEnable);
		}

		if (this.mToMarker != null) {
			this.mToMarker.setInfoWindowEnable(this.mInfoWindowEnable);
		}

		if (this.mRealToMarker != null) {
			this.mRealToMarker.setInfoWindowEnable(this.mInfoWindowEnable);
		}

		for (Marker passPointMarker : passPointMarkers) {
			if (passPointMarker != null) {
				passPointMarker.setInfoWindowEnable(this.mInfoWindowEnable);
			}
		}
	}

	/**
	 * A null bitmap removes that marker and marks it cleared, so route updates will not redraw a
	 * default icon. With a bitmap, the marker is drawn at once only if the position is known;
	 * otherwise updateStartMarkers draws it at the next route. The start marker is centered at z
	 * -500, and the real-start marker is anchored at its bottom center at z -490.
	 */
	public void configStartPointMarkerpresentation(Bitmap markStartBitmap, Bitmap markRealStartBitmap) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.mFromMarker != null) {
			this.mFromMarker.remove();
		}

		if (this.mRealFromMarker != null) {
			this.mRealFromMarker.remove();
		}

		if (markStartBitmap == null) {
			this.mFromMarker = null;
			this.startPointBitmapCleared = true;
			this.startPointBitmap = null;
		} else {
			this.startPointBitmap = markStartBitmap;
			if (this.startPointLatLng != null) {
				this.mFromMarker = this.mTencentMap.addMarker(new MarkerOptions(this.startPointLatLng).anchor(0.5F, 0.5F).icon(BitmapDescriptorFactory.fromBitmap(markStartBitmap)).zIndex(-500.0F));
				this.mFromMarker.setInfoWindowEnable(this.mInfoWindowEnable);
			}
		}

		if (markRealStartBitmap == null) {
			this.mRealFromMarker = null;
			this.realStartBitmapCleared = true;
			this.realStartBitmap = null;
		} else {
			this.realStartBitmap = markRealStartBitmap;
			if (this.realStartLatLng != null) {
				this.mRealFromMarker = this.mTencentMap
						.addMarker(new MarkerOptions(this.realStartLatLng).anchor(0.5F, 1.0F).icon(BitmapDescriptorFactory.fromBitmap(markRealStartBitmap)).zIndex(-490.0F));
				this.mRealFromMarker.setInfoWindowEnable(this.mInfoWindowEnable);
			}
		}

	}

	/**
	 * Same rules as the start markers, for the route end and the real destination.
	 */
	public void configEndPointMarkerpresentation(Bitmap markEndBitmap, Bitmap markRealEndBitmap) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.mToMarker != null) {
			this.mToMarker.remove();
		}

		if (this.mRealToMarker != null) {
			this.mRealToMarker.remove();
		}

		if (markEndBitmap == null) {
			this.mToMarker = null;
			this.endPointBitmapCleared = true;
			this.endPointBitmap = null;
		} else {
			this.endPointBitmap = markEndBitmap;
			if (this.endPointLatLng != null) {
				this.mToMarker = this.mTencentMap.addMarker(new MarkerOptions(this.endPointLatLng).anchor(0.5F, 0.5F).icon(BitmapDescriptorFactory.fromBitmap(markEndBitmap)).zIndex(-500.0F));
				this.mToMarker.setInfoWindowEnable(this.mInfoWindowEnable);
			}
		}

		if (markRealEndBitmap == null) {
			this.mRealToMarker = null;
			this.realEndBitmapCleared = true;
			this.realEndBitmap = null;
		} else {
			this.realEndBitmap = markRealEndBitmap;
			if (this.realEndLatLng != null) {
				this.mRealToMarker = this.mTencentMap
						.addMarker(new MarkerOptions(this.realEndLatLng).anchor(0.5F, 1.0F).icon(BitmapDescriptorFactory.fromBitmap(markRealEndBitmap)).zIndex(-490.0F));
				this.mRealToMarker.setInfoWindowEnable(this.mInfoWindowEnable);
			}
		}

	}

	/**
	 * Bitmaps are matched to the current pass points by order. If fewer points are known than
	 * bitmaps given, the extra bitmaps are dropped.
	 */
	@Deprecated
	public void configWayPointMarkerpresentation(ArrayList<Bitmap> wayBitmaps) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		this.wayPointBitmaps = wayBitmaps;
		this.configWayPointMarkerpresentation2(this.buildPassPointMap(wayBitmaps));
	}

	/**
	 * Markers are rebuilt now only while navigating. Otherwise the map is used at the next route
	 * update.
	 */
	public void configWayPointMarkerpresentation2(Map<String, Bitmap> markWayBitmapMap) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		this.pointBitmaps = markWayBitmapMap;
		if (this.naviStarted) {
			this.rebuildPassPointMarkers();
		}
	}

	/**
	 * Removes the old markers first so repeated calls never stack markers. Pass markers are
	 * anchored at bottom center at z -491, between the start/end markers (-500) and the real ones
	 * (-490).
	 */
	private void rebuildPassPointMarkers() {
		for (Marker marker : this.passPointMarkers) {
			marker.remove();
		}

		this.passPointMarkers.clear();
		if (this.pointBitmaps == null) {
			return;
		}
		for (NaviPoi poi : this.passPoints) {
			Bitmap bitmapToUse = this.pointBitmaps.get(poi.getSearchID());
			if (bitmapToUse == null) {
				bitmapToUse = MapUtil.loadAssetBitmap(this.getContext(), "line_pass_point.png", this.defaultRes);
			}

			this.passPointMarkers.add(this.mTencentMap.addMarker(new MarkerOptions(new LatLng(poi.getLatitude(), poi.getLongitude())).anchor(0.5F, 1.0F).icon(BitmapDescriptorFactory.fromBitmap(bitmapToUse)).zIndex(-491.0F)));
		}

		for (Marker passPointMarker : this.passPointMarkers) {
			passPointMarker.setInfoWindowEnable(this.mInfoWindowEnable);
		}
	}

	/**
	 * Forwarded to every MapDisplayListener component, which decide whether bubbles show.
	 */
	public void setTrafficBubbleEnabled(boolean enabled) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		for (NaviComponent component : this.naviComponents) {
			if (component instanceof MapDisplayListener) {
				((MapDisplayListener) component).setTrafficBubbleEnabled(enabled);
			}
		}
	}

	public void setTrafficLightEnable(boolean enabled) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.trafficLightLayer != null) {
			this.trafficLightLayer.setEnabled(enabled);
		}
	}

	public void setBackupRouteBubbleConfig(BackupRouteBubbleConfig config) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		for (NaviComponent component : this.naviComponents) {
			if (component instanceof BubbleControl) {
				((BubbleControl) component).setBackupRouteBubbleConfig(config);
			}
		}
	}

	/**
	 * Negative margins become zero. With a known position the camera is re-placed at once; because
	 * the same mode is passed twice, the 3D camera animates rather than jumps.
	 */
	public void setVisibleRegionMargin(int left, int top, int right, int bottom) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		this.visibleRegionMarginLeft = left < 0 ? 0 : left;
		this.visibleRegionMarginTop = top < 0 ? 0 : top;
		this.visibleRegionMarginRight = right < 0 ? 0 : right;
		this.visibleRegionMarginBottom = bottom < 0 ? 0 : bottom;
		if (this.attachedPoint != null) {
			this.updateCamera(this.attachedPoint, this.hasPosition, this.naviMode, this.naviMode);
		}
		if (this.trafficBubbleLayer != null) {
			this.trafficBubbleLayer.setVisibleRegionMargin(this.visibleRegionMarginLeft, this.visibleRegionMarginTop, this.visibleRegionMarginRight, this.visibleRegionMarginBottom);
		}

	}

	/**
	 * Negative margins are stored as zero for getIntersectionBound, and an existing overlay is
	 * resized to the new bounds.
	 */
	public void setEnlargedIntersectionRegionMargin(int left, int top, int right) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		this.enlargedIntersectionMarginLeft = left >= 0 ? left : 0;
		this.enlargedIntersectionMarginTop = top >= 0 ? top : 0;
		this.enlargedIntersectionMarginRight = right >= 0 ? right : 0;
		CarNaviPanelContainer container = this.bottomPanel;
		if (container != null) {
			container.setRegionMargins(left, top, right);
		}
		if (this.bottomPanel != null && this.enlargedIntersectionVisible) {
			if (this.enlargedIntersectionOverlay != null) {
				this.enlargedIntersectionOverlay.setBounds(this.getIntersectionBound());
			}
			this.bottomPanel.setPanelRegionMargin(left, top, right, 0, 2);
		}
	}

	/**
	 * Negative values are ignored. The value is stored only when the panel exists.
	 */
	public void setCarNavPanelMarginTop(int top) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (top >= 0) {
			if (this.bottomPanel != null) {
				this.mPanelMarginTop = top;
				this.bottomPanel.setPanelRegionMargin(-1, top, -1, -1, 0);
			}

		}
	}

	/**
	 * The config is rewritten only when the requested value differs from the current one.
	 */
	public void showServiceAreaInfo(boolean show) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.naviInfoPanel == null) {
			return;
		}
		CarNaviInfoPanel.NaviInfoPanelConfig config = this.naviInfoPanel.getNaviInfoPanelConfig();
		if (config != null && config.isShowRestArea() != show) {
			config.setShowRestArea(show);
			this.naviInfoPanel.setNaviInfoPanelConfig(config);
		}
	}

	/**
	 * A null or empty list is ignored and keeps the previous points. In remaining-overview mode
	 * the camera refits at once.
	 */
	public void updateExtraPointsInVisibleRegion(ArrayList<LatLng> points) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (points != null && points.size() >= 1) {
			this.extraPoints.clear();
			this.extraPoints.addAll(points);
			if (this.naviMode == NaviMode.MODE_REMAINING_OVERVIEW) {
				this.moveCameraToOverview(true);
			}

		}
	}

	public void clearExtraPointsInVisibleRegion() {
		if (!getMapAgreePrivacy()) {
			return;
		}
		this.extraPoints.clear();
	}

	/**
	 * A coordinate outside 0.25 to 0.75 is replaced by its default rather than clamped: x 0.9
	 * becomes 0.5, and y 0.1 becomes 0.75.
	 */
	public void setNaviFixingProportion3D(float x, float y) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		this.fixedProportionX3D = this.clampProportionX(x);
		this.fixedProportionY3D = this.clampProportionY(y);
		this.updateCameraCenterProportion();
	}

	public void setNaviFixingProportion2D(float x, float y) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		this.fixedProportionX2D = this.clampProportionX(x);
		this.fixedProportionY2D = this.clampProportionY(y);
		this.updateCameraCenterProportion();
	}

	private float clampProportionX(float value) {
		return value < 0.25F || value > 0.75F ? 0.5F : value;
	}

	private float clampProportionY(float value) {
		return value < 0.25F || value > 0.75F ? 0.75F : value;
	}

	/**
	 * Tilt used in 2D north-up mode, which is 0 in every case.
	 */
	private float getDefaultTilt(AttachedPoint point) {
		return 0.0F;
	}

	/**
	 * Icons are compared by reference. The location style is rebuilt only if at least one of the
	 * four bitmaps changed. A null icons object is ignored.
	 */
	public void setCustomizedIcons(CustomizedIcons icons) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (icons == null) {
			return;
		}
		boolean carIconChanged = this.carIcon != icons.carIcon;
		boolean carWeakChanged = this.carIconWeakGps != icons.carIconForWeakGps;
		this.carIcon = icons.carIcon;
		this.carIconWeakGps = icons.carIconForWeakGps;
		boolean dayChanged = this.compassIconDay != icons.compassIconForDay;
		boolean nightChanged = this.compassIconNight != icons.compassIconForNight;
		this.compassIconDay = icons.compassIconForDay;
		this.compassIconNight = icons.compassIconForNight;
		if (carIconChanged || carWeakChanged || dayChanged || nightChanged) {
			applyLocationStyle(this.gpsSignalOk, this.mIsNightMode);
		}
	}

	/**
	 * Non-positive values are ignored; 5 seconds gives 5000 ms. In bounce mode the pending return
	 * is rescheduled with the new delay, so the change applies at once.
	 */
	public void setBounceTime(int seconds) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (seconds > 0) {
			this.bounceTime = seconds * 1000L;
			if (this.naviMode == NaviMode.MODE_BOUNCE && this.handler != null && this.bounceTask != null) {
				this.handler.removeCallbacks(this.bounceTask);
				if (this.bounceEnabled) {
					this.handler.postDelayed(this.bounceTask, this.bounceTime);
				}
			}

		}
	}

	public boolean isBounceEnabled() {
		return this.bounceEnabled;
	}

	/**
	 * Disabling while in bounce cancels the pending return, so the map stays in bounce until a
	 * mode is set. Enabling starts the full delay again.
	 */
	public void setBounceEnabled(boolean enable) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		this.bounceEnabled = enable;
		if (this.naviMode == NaviMode.MODE_BOUNCE && this.handler != null && this.bounceTask != null) {
			this.handler.removeCallbacks(this.bounceTask);
			if (enable) {
				this.handler.postDelayed(this.bounceTask, this.bounceTime);
			}
		}

	}

	/**
	 * Records the new state for every backup route, so later main-route changes honor it. Hiding
	 * removes backup lines now; showing redraws all routes through onUpdateRoute.
	 */
	public void setBackupRoutesHidden(boolean hidden) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		List<Route> routeList = this.getRouteList();
		if (routeList != null) {
			for (Route route : routeList) {
				if (this.mainRoute == null || !route.getRouteId().equals(this.mainRoute.getRouteId())) {
					this.backupRouteStates.put(route.getRouteId(), new RouteVisibility(hidden));
				}
			}
		}

		this.backupRoutesHidden = hidden;
		if (hidden) {
			this.removeOtherBackupPolylines();
		} else if (this.mainRoute != null) {
			this.onUpdateRoute(this.getRouteList(), this.mainRoute.getRouteId());
		}

		this.setBackupBubblesVisible(!this.backupRoutesHidden);
	}

	/**
	 * Empty IDs are ignored. The route's hide state is recorded, its line removed and its bubble
	 * updated. The main route's line is never removed.
	 */
	public void hideBackupRoute(String routeId) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (TextUtils.isEmpty(routeId)) {
			return;
		}
		this.backupRouteStates.put(routeId, new RouteVisibility(true));
		this.removeBackupPolyline(routeId);
		this.setBubbleSelected(true, routeId);
	}

	/**
	 * Records the route as shown and redraws its line if it is a known backup without one.
	 */
	public void showBackupRoute(String routeId) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (TextUtils.isEmpty(routeId)) {
			return;
		}
		this.backupRouteStates.put(routeId, new RouteVisibility(false));
		this.restoreBackupPolyline(routeId);
		this.setBubbleSelected(false, routeId);
	}

	/**
	 * Zero becomes 0.1 rather than 0, and negative widths are ignored. Existing lines are restyled
	 * only once a main route exists.
	 */
	public void setNaviLineWidth(int width) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (width > 0) {
			this.naviLineWidth = width;
		} else {
			if (width != 0) {
				return;
			}

			this.naviLineWidth = 0.1F;
		}

		if (this.mainRoute == null) {
			return;
		}
		for (Map.Entry<String, Polyline> stringPolylineEntry : this.polylines.entrySet()) {
			if (stringPolylineEntry != null && stringPolylineEntry.getValue() != null) {
				PolylineOptions option = stringPolylineEntry.getValue().getPolylineOptions();
				if (option != null) {
					option.width(this.naviLineWidth);
					stringPolylineEntry.getValue().setPolylineOptions(option);
				}
			}
		}

	}

	/**
	 * Non-positive spacing is ignored. The width is set again after the options are replaced.
	 */
	public void setNaviLineArrowSpacing(int arrowSpacing) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (arrowSpacing <= 0) {
			return;
		}
		this.naviLineArrowSpacing = arrowSpacing;
		if (this.mainRoute == null) {
			return;
		}
		for (Map.Entry<String, Polyline> stringPolylineEntry : this.polylines.entrySet()) {
			if (stringPolylineEntry != null && stringPolylineEntry.getValue() != null) {
				PolylineOptions options = stringPolylineEntry.getValue().getPolylineOptions();
				if (options != null) {
					options = options.arrowSpacing(this.naviLineArrowSpacing);
					stringPolylineEntry.getValue().setPolylineOptions(options);
					stringPolylineEntry.getValue().setWidth(this.naviLineWidth);
				}
			}
		}

	}

	/**
	 * Reapplies the automatic map style, which differs with traffic on or off unless a fixed style
	 * was set.
	 */
	public void setTrafficEnabled(boolean enabled) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		this.mTencentMap.setTrafficEnabled(enabled);
		this.setMapStyleByTime(this.mIsNightMode);
	}

	/**
	 * A fixed style here also stops setMapStyleByTime from switching styles at night.
	 */
	public void setMapStyle(int id) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		this.mapStyle = id;
		this.mTencentMap.setMapStyle(id);
	}

	/**
	 * The false argument updates the main-route colors in the config for the current night state.
	 * refreshRouteColors(true) then repaints only the main line.
	 */
	public void setNaviLineColor(HashMap<Integer, Integer> routeColor) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (routeColor != null && !routeColor.isEmpty()) {
			this.routeConfig = NaviUtil.applyRouteColors(this.routeConfig, routeColor, false, this.isNightStatus());
			if (this.naviStarted) {
				this.refreshRouteColors(true);
			}

		}
	}

	/**
	 * Same as setNaviLineColor with the flag set to true, which updates backup colors and repaints
	 * only the backup lines.
	 */
	public void setNaviFollowLineColor(HashMap<Integer, Integer> routeColor) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (routeColor != null && !routeColor.isEmpty()) {
			this.routeConfig = NaviUtil.applyRouteColors(this.routeConfig, routeColor, true, this.isNightStatus());
			if (this.naviStarted) {
				this.refreshRouteColors(false);
			}

		}
	}

	/**
	 * Replaces the whole config and repaints main and backup lines during navigation.
	 */
	public void setCarRouteConfig(CarRouteConfig config) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		this.routeConfig = config;
		if (this.naviStarted) {
			this.refreshAllRouteColors();
		}
	}

	/**
	 * No-op when unchanged. Before navigation starts only the flag is stored, and showRouteOverlay
	 * applies it.
	 */
	public void setShowODLine(boolean show) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.odLineVisible == show) {
			return;
		}
		this.odLineVisible = show;
		if (!this.naviStarted) {
			return;
		}

		if (show) {
			this.showOdLine();
		} else {
			this.hideOdLine();
		}
	}

	/**
	 * Before navigation starts only the color is stored. showRouteOverlay applies it through
	 * updateOdLineColor.
	 */
	public void setODLineColor(int color) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		this.odLineColor = color;
		if (!this.naviStarted) {
			return;
		}
		this.updateOdLineColor();
	}

	public NaviMode getNaviMode() {
		return this.naviMode;
	}

	/**
	 * Also updates the existing main line. Backup lines keep the setting they were created with.
	 */
	public void setRouteEraseType(int type) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (type == 0 || type == 1) {
			this.routeEraseType = type;
		}

		if (this.mainRoute == null) {
			return;
		}
		Polyline mainPolyline = this.getPolyline(this.mainRoute.getRouteId());
		if (mainPolyline != null) {
			mainPolyline.setEraseable(this.routeEraseType == 1);
		}

	}

	@Override
	public void setNavTtsMode(NavTtsMode ttsMode) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.naviInfoPanel != null) {
			this.naviInfoPanel.setNavTtsMode(ttsMode);
		}
	}

	/**
	 * Stored only when the info panel exists and reminders are enabled in its config. The reminder
	 * is shown on the next onUpdateNavigationData.
	 */
	@Override
	public void notifyCongestionReminder(RouteExplainInfo routeExplain) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.naviInfoPanel != null && this.getCongestionReminderVisible()) {
			this.congestionReminder = routeExplain;
			this.congestionReminderPending = true;
		}
	}

	/**
	 * Adds the reminder height plus 6 dp as an extra top offset of the bottom panel, tells the
	 * components, and schedules the automatic hide after 5 seconds.
	 */
	private void showCongestionReminder(RouteExplainInfo congestionReminder) {
		this.naviInfoPanel.setNavPanelHeight(this.getCarNaviPanelHeight());
		this.naviInfoPanel.setCongestionReminderStart(congestionReminder);
		this.naviInfoPanel.setOnCongestionReminderClickListener(this.congestionReminderClickListener);
		this.setBottomPanelTopMargin(this.naviInfoPanel.getCongestionReminderViewHeight() + (int) NaviUtil.dp2px(this.getContext(), 6.0F));

		for (NaviComponent component : this.naviComponents) {
			if (component instanceof NaviListener) {
				((NaviListener) component).onCarInfoChanged(congestionReminder);
			}
		}

		if (this.handler != null) {
			this.handler.postDelayed(this.hideCongestionReminderTask, 5000L);
		}
	}

	/**
	 * Opening the detail cancels the automatic hide, removes the offset and pauses guidance in the
	 * same way a touch does.
	 */
	private void showCongestionReminderDetail() {
		this.naviInfoPanel.setNavPanelHeight(this.getCarNaviPanelHeight());
		this.naviInfoPanel.showCongestionDetail();
		this.cancelHideCongestionReminder();
		this.setBottomPanelTopMargin(0);
		this.resumeAfterReminder();

		for (NaviComponent component : this.naviComponents) {
			if (component instanceof NaviListener) {
				((NaviListener) component).onCarMarkerShow();
			}
		}
	}

	/**
	 * Null-checked because it also runs from the delayed task, after the panel may be gone.
	 */
	private void hideCongestionReminder() {
		if (this.naviInfoPanel == null) {
			return;
		}
		this.naviInfoPanel.setNavPanelHeight(this.getCarNaviPanelHeight());
		this.naviInfoPanel.hideCongestionDetail();
		this.naviInfoPanel.setOnCongestionReminderClickListener(null);
		this.cancelHideCongestionReminder();
		this.setBottomPanelTopMargin(0);

		for (NaviComponent component : this.naviComponents) {
			if (component instanceof NaviListener) {
				((NaviListener) component).onNaviRestart();
			}
		}
	}

	private void cancelHideCongestionReminder() {
		if (this.handler != null) {
			this.handler.removeCallbacks(this.hideCongestionReminderTask);
		}
	}

	private void setBottomPanelTopMargin(int marginTop) {
		if (this.bottomPanel != null) {
			this.bottomPanel.setExtraTopOffset(marginTop);
		}

	}

	private boolean getCongestionReminderVisible() {
		if (this.naviInfoPanel != null) {
			CarNaviInfoPanel.NaviInfoPanelConfig config = this.naviInfoPanel.getNaviInfoPanelConfig();
			if (config != null) {
				return config.isCongestionReminderEnable();
			}
		}

		return false;
	}

	private int getCarNaviPanelHeight() {
		return this.bottomPanel != null ? this.bottomPanel.getPanelHeightWithTop() : 0;
	}

	/**
	 * Outside bounce, it hides the enlarged image (keeping the cache) and the lanes, enters bounce
	 * and shows the pause view. Inside bounce, it restarts the return timer.
	 */
	private void resumeAfterReminder() {
		if (this.naviInfoPanel == null) {
			return;
		}
		if (this.naviMode != NaviMode.MODE_BOUNCE) {
			this.hideEnlargedIntersection(false);
			if (this.bottomPanel != null) {
				this.bottomPanel.guidedLaneEnabled(false);
			}
			this.setNoneMode(this.naviMode);
			this.naviInfoPanel.showPauseView();
		} else if (this.handler != null && this.bounceTask != null) {
			this.handler.removeCallbacks(this.bounceTask);
			if (this.bounceEnabled) {
				this.handler.postDelayed(this.bounceTask, this.bounceTime);
			}
		}
	}

	/**
	 * No-op when unchanged. In AUTO_MODE with no position yet only the choice is stored, and
	 * onUpdatePosition resolves it later. Fixed day or night is applied unconditionally.
	 */
	public void setDayNightMode(DayNightMode mode) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.dayNightMode == mode) {
			return;
		}
		this.dayNightMode = mode;
		boolean isNightMode;
		if (DayNightMode.AUTO_MODE == this.dayNightMode) {
			if (this.attachedPoint == null || this.attachedPoint.getAttached() == null) {
				return;
			}
			SunTimeUtils.updateSunTimes(this.attachedPoint.getAttached());
			isNightMode = SunTimeUtils.isNightMode();
			if (this.mIsNightMode != isNightMode) {
				this.applyDayNightMode(isNightMode);
			}
		} else {
			isNightMode = DayNightMode.NIGHT_MODE == this.dayNightMode;
			this.applyDayNightMode(isNightMode);
		}
	}

	public boolean getAutoScaleEnabled() {
		return this.autoScaleEnabled;
	}

	public void setAutoScaleEnabled(Boolean autoScaleEnable) {
		this.autoScaleEnabled = autoScaleEnable;
	}

	/**
	 * Hiding removes the current arrow. In either case the index is reset, so showing again draws
	 * the arrow at the next position update.
	 */
	public void setTurnArrowVisible(boolean show) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (show == this.turnArrowVisible) {
			return;
		}
		this.turnArrowVisible = show;
		if (this.mainRoute == null) {
			return;
		}
		Polyline line = this.getPolyline(this.mainRoute.getRouteId());

		if (line != null && !show) {
			line.cleanTurnArrow();
			this.turnArrowIndex = -1;
		} else {
			this.turnArrowIndex = -1;
		}

	}

	/**
	 * Marks the compass as set by the caller, so later mode changes stop toggling it.
	 */
	public void setCompassMarkerVisible(boolean show) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (mTencentMap != null) {
			mTencentMap.setLocationCompassHidden(!show);
		}
		compassVisibleSet = true;
		compassVisible = show;
	}

	/**
	 * Marks the electronic-eye markers as set by the caller, so mode changes and new markers
	 * follow this choice.
	 */
	public void setElectronicEyeMarkerVisible(boolean show) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (show) {
			showElectronicEyeMarkers();
		} else {
			hideElectronicEyeMarkers();
		}
		electronicEyeVisibleSet = true;
		electronicEyeVisible = show;
	}

	public boolean isNightStatus() {
		return mIsNightMode;
	}

	/**
	 * A MODE_BOUNCE request changes nothing except refreshing the enlarged intersection; bounce is
	 * entered only through touches and reminders. Other modes are persisted, the camera is moved
	 * with the old mode so the change jumps, and any pending bounce return is cancelled.
	 */
	public void setNaviMode(NaviMode mode) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (mode != NaviMode.MODE_BOUNCE) {
			NaviMode oldMode = this.naviMode;
			// For example, after touching the map in 3D and then choosing the overview,
			// previousNaviMode becomes 3D, so exitFullViewMode returns to 3D rather than to
			// bounce.
			this.previousNaviMode = oldMode == NaviMode.MODE_BOUNCE ? this.lastNaviMode : oldMode;
			this.naviMode = mode;
			this.lastNaviMode = mode;
			NaviSettings.setNaviMode(mode);
			this.updateCameraCenterProportion();
			applyNaviModeUi(mode);

			if (this.attachedPoint != null) {
				this.updateLocationMarker(this.attachedPoint);
				this.updateCamera(this.attachedPoint, this.hasPosition, this.naviMode, oldMode);
			}

			if (this.naviModeCallback != null) {
				this.naviModeCallback.onNaviModeChanged(this.naviMode);
			}

			for (NaviComponent component : this.naviComponents) {
				if (component instanceof NaviListener) {
					((NaviListener) component).onNaviModeChanged(this.naviMode);
				}
			}

			if (this.handler != null && this.bounceTask != null) {
				this.handler.removeCallbacks(this.bounceTask);
			}
		}
		this.refreshEnlargedIntersection();

	}

	/**
	 * Does nothing while navigating unless the map was removed from the manager. It clears lines,
	 * markers, road-name labels, the enlarged image and lanes, and turns off the location layer.
	 */
	public void clearAllRouteUI() {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.naviStarted && !this.mapRemoved) {
			return;
		}
		this.clearPolylines();
		this.clearMarkers();

		if (this.mTencentMap != null) {
			this.mTencentMap.setMyLocationEnabled(false);
		}

		if (this.naviMap != null) {
			this.naviMap.clearRouteNameSegments();
		}

		for (NaviComponent component : this.naviComponents) {
			if (component instanceof NaviListener) {
				((NaviListener) component).onMarkerReset();
			}
		}

		this.hideEnlargedIntersectionInternal();
		this.onHideGuidedLane();
		this.turnArrowIndex = -1;
	}

	/**
	 * Acts only in the two overview modes. If the stored previous mode is itself an overview it
	 * uses 3D car-up instead, so one overview never leads to the other.
	 */
	public void exitFullViewMode() {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.naviMode == NaviMode.MODE_OVERVIEW || this.naviMode == NaviMode.MODE_REMAINING_OVERVIEW) {
			if (this.previousNaviMode == NaviMode.MODE_OVERVIEW || this.previousNaviMode == NaviMode.MODE_REMAINING_OVERVIEW) {
				this.previousNaviMode = NaviMode.MODE_3DCAR_TOWARDS_UP;
			}

			this.setNaviMode(this.previousNaviMode);
		}

	}

	@Override
	public void onUpdateNavigationData(NavigationData navigationData) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		// Panel 0 is shown once, and only when neither panel 0 nor panel 2 is up.
		if (this.bottomPanel != null && !this.navPanelShown && this.naviPanelEnabled) {
			boolean show = !this.bottomPanel.getPanelVisible(0) && !this.bottomPanel.getPanelVisible(2);
			if (show) {
				this.bottomPanel.setPanelVisible(0, true);
				this.navPanelShown = true;
			}
		}

		RouteExplainInfo congestionItem;
		// The pending flag is consumed even when nothing is shown, so a reminder without an icon
		// is dropped.
		if (this.congestionReminderPending) {
			this.congestionReminderPending = false;
			congestionItem = this.congestionReminder;
			boolean showIcon = congestionItem != null && congestionItem.isShowIcon();
			if (showIcon) {
				this.showCongestionReminder(congestionItem);
			}
		}

		if (this.bottomPanel != null) {
			this.bottomPanel.updateTurnIcon(navigationData.getTurnIcon());
			this.bottomPanel.updateNextNextInfo(navigationData.getNextTurnIcon(), navigationData.getNextNextRoadName());
			this.bottomPanel.setNextRoadDistanceAndName(navigationData.getDistanceToNextRoad(), navigationData.getNextRoadName());
			this.bottomPanel.updateEnlargedInfo(navigationData.isShowingTipsMap(), navigationData.getTipsText(), navigationData.getNextMapRemainingDistance(),
					navigationData.getNextMapTotalDistance());
			this.updateExitAndEntrance(navigationData);
		}

		if (this.naviInfoPanel != null) {
			this.naviInfoPanel.onUpdateNavigationData(navigationData);
		}

	}

	/**
	 * A null or empty name hides the exit or entrance label.
	 */
	private void updateExitAndEntrance(NavigationData navigationData) {
		String exitName = navigationData.getExitName();
		if (!TextUtils.isEmpty(exitName)) {
			this.onShowExitInfo(exitName);
		} else {
			this.onHideExitInfo();
		}

		String entrance = navigationData.getEntranceName();
		if (!TextUtils.isEmpty(entrance)) {
			this.showEntranceInfo(entrance);
		} else {
			this.hideEntranceInfo();
		}

	}

	/**
	 * A bitmap image goes to the panel; with no bitmap, the vector bytes become a map overlay
	 * inside getIntersectionBound. It is ignored when disabled, without a panel, in overview
	 * modes, or when neither form is present. It then hides the traffic bar, refits the 3D camera
	 * for enlarged strategies and notifies listeners.
	 */
	@Override
	public void onShowEnlargedIntersectionUnion(IntersectionImageLoader.ImageResult data) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (data == null) {
			return;
		}
		if (this.enlargedIntersectionVisible) {
			if (this.bottomPanel == null) {
				return;
			}
			if (this.isNavigationOverlayMode()) {
				return;
			}
			// Vector data is assumed whenever no bitmap is present.
			boolean isVector = data.getBitmap() == null;
			if (isVector && data.getImageBytes() == null) {
				return;
			}
			this.enlargedIntersectionPicture = data;
			if (!isVector) {
				this.bottomPanel.updateEnlargedIntersection(data.getBitmap(), false);
			} else if (data.getImageBytes() != null) {
				// The first vector image creates the overlay. Later calls make the existing
				// overlay visible again.
				if (this.enlargedIntersectionOverlay == null) {
					IntersectionOverlayOptions options = (new IntersectionOverlayOptions()).bounds(this.getIntersectionBound()).roundedCorner(true).data(data.getImageBytes());
					this.enlargedIntersectionOverlay = this.naviMap.addIntersectionEnlargeOverlay(options);
				} else {
					this.enlargedIntersectionOverlay.setVisibility(true);
				}

				this.bottomPanel.updateEnlargedIntersection(null, true);
			}

			this.bottomPanel.addOnClickEnlargedListener(this.enlargedClickListener);
			this.setPanelVisbleByNaviModel(this.naviMode);
			this.updateTrafficBarVisibility();
			if (this.naviMode == NaviMode.MODE_3DCAR_TOWARDS_UP && this.isEnlargedStrategy(this.attachedPoint)) {
				this.moveCameraToAttached(this.attachedPoint, this.hasPosition, this.naviMode, this.lastNaviMode);
			}

			if (this.enlargedIntersectionListener != null) {
				this.enlargedIntersectionListener.onShowEnlargedIntersection();
			}

			for (NaviComponent component : this.naviComponents) {
				if (component instanceof NaviListener) {
					((NaviListener) component).onEnlargedIntersectionShow(Boolean.valueOf(isVector));
				}
			}

			if (this.naviInfoPanel != null) {
				this.naviInfoPanel.onShowEnlargedIntersection(data.getBitmap());
				this.naviInfoPanel.updateLayoutOffsets(this.bottomPanel.getPanelHeightWithTop(), false);
			}

			// In bounce the picture stays cached but hidden, so bounceTask can show it again when
			// the user stops panning.
			if (this.naviMode == NaviMode.MODE_BOUNCE) {
				this.hideEnlargedIntersection(false);
			}

		}
	}

	@Override
	public void onHideEnlargedIntersection() {
		if (!getMapAgreePrivacy()) {
			return;
		}
		TLog.d("[CarNavigation]", 4, "Enlarged hide");
		this.hideEnlargedIntersectionInternal();
	}

	/**
	 * Replays the cached picture through the full show path, which applies all its checks again.
	 */
	private void refreshEnlargedIntersection() {
		if (this.enlargedIntersectionPicture != null) {
			this.onShowEnlargedIntersectionUnion(this.enlargedIntersectionPicture);
		}
	}

	/**
	 * With clearCache the picture is dropped and the overlay removed. Without it they are only
	 * hidden, so refreshEnlargedIntersection can restore them. Panel and listener callbacks fire
	 * only if panel 2 was actually showing.
	 */
	private void hideEnlargedIntersection(boolean clearCache) {
		if (clearCache) {
			this.enlargedIntersectionPicture = null;
		}

		boolean panelClosed = false;
		if (this.bottomPanel != null && this.bottomPanel.getPanelVisible(2)) {
			this.bottomPanel.onHideEnlargedIntersection();
			this.bottomPanel.removeClickEnlargedListener(this.enlargedClickListener);
			panelClosed = true;
		}

		Boolean overlayRemoved = false;
		if (this.enlargedIntersectionOverlay != null) {
			if (clearCache) {
				this.enlargedIntersectionOverlay.remove();
				this.enlargedIntersectionOverlay = null;
			} else {
				this.enlargedIntersectionOverlay.setVisibility(false);
			}

			overlayRemoved = true;
		}

		if (panelClosed && this.naviInfoPanel != null) {
			this.naviInfoPanel.onHideEnlargedIntersection();
		}

		this.restoreRealToMarker();
		if (panelClosed && this.enlargedIntersectionListener != null) {
			this.enlargedIntersectionListener.onHideEnlargedIntersection();
		}

		if (panelClosed) {
			for (NaviComponent component : this.naviComponents) {
				if (component instanceof NaviListener) {
					((NaviListener) component).onEnlargedIntersectionHide(overlayRemoved);
				}
			}
		}

		// The 3D camera refits after the panel closes, because calcEnlargedZoom caps zoom at 17.5
		// only while panel 2 is visible.
		if (panelClosed && this.naviMode == NaviMode.MODE_3DCAR_TOWARDS_UP && this.isEnlargedStrategy(this.attachedPoint)) {
			this.moveCameraToAttached(this.attachedPoint, this.hasPosition, this.naviMode, this.lastNaviMode);
		}

		if (this.naviInfoPanel != null && this.bottomPanel != null) {
			this.naviInfoPanel.updateLayoutOffsets(this.bottomPanel.getPanelHeightWithTop(), this.naviMode != NaviMode.MODE_BOUNCE);
		}

	}

	private void hideEnlargedIntersectionInternal() {
		this.hideEnlargedIntersection(true);
	}

	@Override
	public void onShowGuidedLane(Bitmap bitmap) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (!this.guidedLaneVisible) {
			return;
		}
		if (this.bottomPanel != null) {
			this.bottomPanel.updateGuidedLine(bitmap);
		}

		if (this.naviInfoPanel != null) {
			this.naviInfoPanel.onShowGuidedLane(bitmap);
		}

	}

	@Override
	public void onHideGuidedLane() {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.bottomPanel != null) {
			this.bottomPanel.updateGuidedLine(null);
		}

		if (this.naviInfoPanel != null) {
			this.naviInfoPanel.onHideGuidedLane();
		}

	}

	/**
	 * Exit and entrance labels change only while the navigation panel is enabled.
	 */
	@Override
	public void onShowExitInfo(String exitName) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.naviPanelEnabled) {
			if (this.bottomPanel != null) {
				this.bottomPanel.showExit(exitName);
			}

		}
	}

	@Override
	public void onHideExitInfo() {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.naviPanelEnabled) {
			if (this.bottomPanel != null) {
				this.bottomPanel.hideExit();
			}

		}
	}

	public void showEntranceInfo(String entranceName) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.naviPanelEnabled) {
			if (this.bottomPanel != null) {
				this.bottomPanel.showEntrance(entranceName);
			}

		}
	}

	public void hideEntranceInfo() {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.naviPanelEnabled) {
			if (this.bottomPanel != null) {
				this.bottomPanel.hideEntrance();
			}

		}
	}

	/**
	 * Acts only on a change. It swaps the normal and weak-signal car icons and the panel
	 * indicator.
	 */
	@Override
	public void onGpsStatusChanged(boolean gpsOk) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.gpsSignalOk == gpsOk) {
			return;
		}
		this.gpsSignalOk = gpsOk;
		this.applyLocationStyle(gpsOk, this.mIsNightMode);
		if (this.naviPanelEnabled) {
			if (this.bottomPanel != null) {
				this.bottomPanel.setGPSSignal(gpsOk);
			}

		}
	}

	/**
	 * Existing markers are reused in list order while their position matches the new one. From the
	 * first mismatch on, the remaining old markers are removed and new ones added at z -100. A
	 * marker is anchored at its right edge when onLeft and at its left edge otherwise. Finally all
	 * are hidden if the caller or the mode calls for it.
	 */
	@Override
	public void onShowElectronicEyeMarker(ArrayList<ElectronicEyeInfo> electronicEyes) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.mTencentMap == null) {
			return;
		}
		ArrayList<Marker> reusedMarkers = new ArrayList<>();

		int i;
		ElectronicEyeInfo info;
		Marker marker;
		for (i = 0; i < electronicEyes.size() && i < this.electronicEyeMarkers.size(); ++i) {
			info = electronicEyes.get(i);
			marker = this.electronicEyeMarkers.get(i);
			if (Double.compare(marker.getPosition().latitude, info.latLng.latitude) != 0 || Double.compare(marker.getPosition().longitude, info.latLng.longitude) != 0) {
				marker.setPosition(info.latLng);
				break;
			}

			marker.setIcon(BitmapDescriptorFactory.fromBitmap(info.bitmap));
			marker.setAnchor(info.onLeft ? 1.0F : 0.0F, 1.0F);
			reusedMarkers.add(marker);
		}

		// Removes every old marker from the first mismatch on. None of them is in reusedMarkers.
		if (i < this.electronicEyeMarkers.size()) {
			for (int j = i; j < this.electronicEyeMarkers.size(); ++j) {
				this.electronicEyeMarkers.get(j).remove();
			}
		}

		// Adds markers for the remaining entries, continuing from the same index i.
		if (i < electronicEyes.size()) {
			for (; i < electronicEyes.size(); ++i) {
				info = electronicEyes.get(i);
				marker = this.mTencentMap.addMarker((new MarkerOptions(info.latLng))
						.icon(BitmapDescriptorFactory.fromBitmap(info.bitmap))
						.anchor(info.onLeft ? 1.0F : 0.0F, 1.0F)
						.zIndex(-100.0F)
						.visible(true));
				reusedMarkers.add(marker);
			}
		}

		this.electronicEyeMarkers = reusedMarkers;
		if (this.shouldHideEyeMarkers()) {
			this.hideElectronicEyeMarkers();
		}

	}

	@Override
	public void onHideElectronicEyeMarker() {
		if (!getMapAgreePrivacy()) {
			return;
		}
		this.clearElectronicEyeMarkers();
	}

	private void hideElectronicEyeMarkers() {
		for (Marker electronicEyeMarker : this.electronicEyeMarkers) {
			electronicEyeMarker.setVisible(false);
		}

	}

	private void showElectronicEyeMarkers() {
		for (Marker electronicEyeMarker : this.electronicEyeMarkers) {
			electronicEyeMarker.setVisible(true);
		}

	}

	private void clearElectronicEyeMarkers() {
		for (Marker electronicEyeMarker : this.electronicEyeMarkers) {
			electronicEyeMarker.remove();
		}

		this.electronicEyeMarkers.clear();
	}

	/**
	 * Forwarded to components. Drawing the bubble is left to them.
	 */
	@Override
	public void onShowTrafficBubble(TrafficBubbleInfo trafficBubbleInfo) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		for (NaviComponent component : this.naviComponents) {
			if (component instanceof NaviListener) {
				((NaviListener) component).onShowTrafficBubble(trafficBubbleInfo);
			}
		}

	}

	/**
	 * The uid is not used. Every component is told to hide its bubbles.
	 */
	@Override
	public void onHideTrafficBubble(String uid) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		for (NaviComponent component : this.naviComponents) {
			if (component instanceof NaviListener) {
				((NaviListener) component).onTrafficBubbleHide();
			}
		}

	}

	/**
	 * Shown only when the info panel config allows toasts. The manager is created here and dropped
	 * in onStop.
	 */
	@Override
	public void onToastTips(int toastId, String toastContent) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.naviInfoPanel != null && this.naviInfoPanel.getNaviInfoPanelConfig() != null && this.naviInfoPanel.getNaviInfoPanelConfig().isShowToast()) {
			if (this.toastTipsManager == null) {
				this.toastTipsManager = new TencentToastTipsManager();
			}

			this.toastTipsManager.showTips(this.getContext(), toastId, toastContent, this.dayNightMode);
		}

	}

	@Override
	public void onSmartLocStart() {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.naviInfoPanel != null) {
			this.naviInfoPanel.showSmartLo();
		}

	}

	@Override
	public void onSmartLocEnd() {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.naviInfoPanel != null) {
			this.naviInfoPanel.hideSmartLo();
		}

	}

	/**
	 * The order matters: turn arrow, point indexes, day/night, location marker, camera, then the
	 * erase animation. attachedPoint is replaced only at the end, because updateLocationMarker,
	 * moveCameraToAttached and animatePosition compare against the previous point.
	 */
	@Override
	public void onUpdatePosition(AttachedPoint attachedPoint) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.stopped) {
			return;
		}
		if (this.mainRoute == null) {
			return;
		}
		if (attachedPoint == null) {
			return;
		}
		if (attachedPoint.getNextIntersectionPointIndex() != -1) {
			this.updateTurnArrow(attachedPoint.getNextIntersectionPointIndex(), attachedPoint.getActionLength());
		}

		this.updatePrePointIndexes(attachedPoint);
		this.updateDayNightFromPoint(attachedPoint);
		this.updateLocationMarker(attachedPoint);
		// In the full overview the camera is placed only for the first position, so later updates
		// do not disturb the user's overview.
		if (this.naviMode == NaviMode.MODE_OVERVIEW) {
			if (!this.hasPosition) {
				this.updateCamera(attachedPoint, this.hasPosition, this.naviMode, this.naviMode);
			}
		} else {
			this.updateCamera(attachedPoint, this.hasPosition, this.naviMode, this.naviMode);
		}

		this.hasPosition = true;
		// Erase step: zoom above 19 gives 33 ms, above 18 gives 67 ms, and otherwise 1000 ms,
		// which makes animatePosition erase straight to the point without animating.
		if (attachedPoint.isValidAttach()) {
			long duration = 1000L;
			if (this.mTencentMap.getCameraPosition().zoom > 19.0F) {
				duration = 33L;
			} else if (this.mTencentMap.getCameraPosition().zoom > 18.0F) {
				duration = 67L;
			}

			this.animatePosition(attachedPoint, duration);
		}

		this.attachedPoint = attachedPoint;
		for (NaviComponent component : this.naviComponents) {
			if (component instanceof NaviListener) {
				((NaviListener) component).onAttachedPointChanged(attachedPoint);
			}
		}

	}

	/**
	 * Recolors the route now. 16 ms later it erases that route again up to the car, so the
	 * travelled part stays erased after recoloring.
	 */
	@Override
	public void onUpdateTraffic(RouteTrafficStatus status) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		this.updateTrafficPolyline(status);
		this.updateTrafficEventMarkers(status);
		if (this.handler == null) {
			return;
		}
		this.handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				CarNaviView.this.refreshBackupRouteTraffic(status.getRouteId());
			}
		}, 16L);

		if (this.naviInfoPanel != null) {
			this.naviInfoPanel.onUpdateTraffic(status);
		}

	}

	/**
	 * Old event markers are removed on every update. Events with no start point, or with a type
	 * other than 1, 2 or 3, get no marker.
	 */
	private void updateTrafficEventMarkers(RouteTrafficStatus trafficStatus) {
		for (Marker m : this.trafficEventMarkers) {
			if (m != null) {
				m.remove();
			}
		}
		this.trafficEventMarkers.clear();

		ArrayList<RouteTrafficEvent> events = trafficStatus.getRouteTrafficEvents();
		if (events != null && this.mTencentMap != null) {
			for (RouteTrafficEvent event : events) {
				LatLng coor = event.getStartPoint();
				if (coor == null) {
					continue;
				}

				String icon;
				if (event.getEventType() == 1) {
					icon = "tnk_event_traffic_accident.png";
				} else if (event.getEventType() == 2) {
					icon = "tnk_event_traffic_construction.png";
				} else {
					if (event.getEventType() != 3) {
						continue;
					}

					icon = "tnk_event_traffic_control.png";
				}

				Marker marker = this.mTencentMap
						.addMarker(new MarkerOptions().position(new LatLng(coor.latitude, coor.longitude)).icon(BitmapDescriptorFactory.fromBitmap(MapUtil.loadAssetBitmap(this.getContext(),
								icon, true))));
				this.trafficEventMarkers.add(marker);
			}
		}

	}

	/**
	 * Only routes with a drawn line and a valid status are recolored. The main and backup routes
	 * use their own color sets and erase colors from the config.
	 */
	private void updateTrafficPolyline(RouteTrafficStatus status) {
		if (this.mainRoute != null) {
			if (this.isValidTrafficStatus(status)) {
				TLog.i("carnaviview", 1, "updateTraffic=" + status.getRouteId());
				Polyline polyline = this.getPolyline(status.getRouteId());
				if (polyline != null && this.routes != null) {
					Route route = this.routes.get(status.getRouteId());
					if (route != null) {
						this.handleRenderSegments(route, status.getPoints(), status.getPolylineColors(), status.getPolylineIndexs());
						int[] colors;
						int[] borderColors;
						if (status.getRouteId().equals(this.mainRoute.getRouteId())) {
							colors = this.getRouteColors(status.getPolylineColors(), false);
							borderColors = this.getRouteStrokeColors(status.getPolylineColors(), false);
							polyline.eraseColor(NaviUtil.getEraseColor(this.routeConfig, false, this.isNightStatus()));
						} else {
							colors = this.getRouteColors(status.getPolylineColors(), true);
							borderColors = this.getRouteStrokeColors(status.getPolylineColors(), true);
							polyline.eraseColor(NaviUtil.getEraseColor(this.routeConfig, true, this.isNightStatus()));
						}

						polyline.setColors(colors, this.toIntArray(status.getPolylineIndexs()));
						polyline.setBorderColors(borderColors);
						polyline.setWidth(this.naviLineWidth);
					}
				}
			}
		}
	}

	/**
	 * Each status recolors its route and erases it again at the car right away.
	 */
	@Override
	public void onUpdateBackupRoutesTraffic(ArrayList<RouteTrafficStatus> status) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (status != null && !status.isEmpty()) {
			for (RouteTrafficStatus item : status) {
				this.updateTrafficPolyline(item);
				this.refreshBackupRouteTraffic(item.getRouteId());
			}

		}
	}

	/**
	 * Replaces the panel's listener on every recommendation, forwarding both buttons to the
	 * caller's listener, and speaks the reason aloud.
	 */
	@Override
	public void onRouteRecommend(RecommendRouteInfo recommendRouteInfo) {
		if (this.naviInfoPanel != null) {
			this.naviInfoPanel.setRecommendInfoClickListener(new CarNaviInfoPanel.OnRecommendInfoClickListener() {
				@Override
				public void onConfirm(String routeId) {
					if (CarNaviView.this.recommendInfoClickListener != null) {
						CarNaviView.this.recommendInfoClickListener.onConfirm(routeId);
					}

				}

				@Override
				public void onCancel() {
					if (CarNaviView.this.recommendInfoClickListener != null) {
						CarNaviView.this.recommendInfoClickListener.onCancel();
					}

				}
			});
			this.naviInfoPanel.onRouteRecommend(recommendRouteInfo);
			TtsHelper.getInstance().readSpeechText(recommendRouteInfo.broadcastReason, true, this.getContext());
		}
	}

	/**
	 * Full rebuild: clears lines and indexes, stores every route, picks the main one, draws
	 * backups unless hidden, then draws the main line and markers through showRouteOverlay. It is
	 * ignored for an empty list or a null main ID.
	 */
	@Override
	public void onUpdateRoute(List<Route> routes, String mainRouteId) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (routes != null && !routes.isEmpty() && mainRouteId != null) {
			TLog.i("[CarNavigation]", 1, "onUpdateRoute: " + mainRouteId);

			this.clearPolylines();
			if (this.routes != null && !this.routes.isEmpty()) {
				this.routes.clear();
			}

			this.prePointIndexes.clear();

			for (Route route : routes) {
				String routeID = route.getRouteId();
				this.routes.put(routeID, route);
				if (mainRouteId.equals(routeID)) {
					// The main route's points go to the location adapter, with one status key for
					// the first route of a session and another for later replacements.
					if (this.mainRoute == null) {
						FusionGeoLocationAdapter.getInstance(this.getContext()).setStatus("NaviLine_1_1", route.coors);
					} else {
						FusionGeoLocationAdapter.getInstance(this.getContext()).setStatus("NaviLine_2_1", route.coors);
					}

					this.mainRoute = route;
				}
			}

			for (Route route : routes) {
				if (!mainRouteId.equals(route.getRouteId())) {
					if (!this.backupRoutesHidden) {
						this.addBackupPolyline(new NaviRoute(route));
					}

					TLog.i("[CarNavigation]", 1, "onUpdateRoute_backup: " + route.getRouteId());
				}
			}

			this.showRouteOverlay(this.mainRoute);
			for (NaviComponent component : this.naviComponents) {
				if (component instanceof NaviListener) {
					((NaviListener) component).onRouteListChanged(routes, mainRouteId);
				}
			}

		}
	}

	/**
	 * New backups start erasing from index 0 and get lines unless hidden. The main line is then
	 * removed and added again after them, and erased at the car.
	 */
	@Override
	public void onInnerAddBackupRoutes(ArrayList<Route> routes) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (routes != null) {
			int size = routes.size();
			if (size != 0) {
				if (this.routes == null) {
					return;
				}
				for (int i = 0; i < size; ++i) {
					Route route = routes.get(i);
					TLog.i("[CarNavigation]", 1, "onInnerAddBackupRoutes: " + route.getRouteId());
					this.routes.put(route.getRouteId(), route);
					if (this.prePointIndexes != null) {
						this.prePointIndexes.put(route.getRouteId(), 0);
					}

					if (!this.backupRoutesHidden) {
						this.addBackupPolyline(new NaviRoute(route));
					}
				}

				if (this.mainRoute == null) {
					return;
				}
				Polyline polyline = this.getPolyline(this.mainRoute.getRouteId());
				if (polyline != null) {
					polyline.remove();
					this.addMainPolyline(new NaviRoute(this.mainRoute));
				}

				this.refreshBackupRouteTraffic(this.mainRoute.getRouteId());
				for (NaviComponent component : this.naviComponents) {
					if (component instanceof NaviListener) {
						((NaviListener) component).onRouteListChanged(this.getRouteList(), this.mainRoute.getRouteId());
					}
				}

			}
		}
	}

	/**
	 * Unknown IDs are logged but still removed from the line and index maps. Components then
	 * receive the reduced route list.
	 */
	@Override
	public void onDeleteBackupRoutes(ArrayList<String> routeIDs) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (routeIDs != null && !routeIDs.isEmpty()) {
			if (this.polylines == null) {
				return;
			}
			if (this.routes == null) {
				return;
			}
			Set<String> routeIds = this.routes.keySet();
			for (String routeID : routeIDs) {
				if (routeIds.contains(routeID)) {
					TLog.i("[CarNavigation]", 1, "onDeleteBackupRoute_mRoutes: " + routeID);
					this.routes.remove(routeID);
				} else {
					TLog.e("[CarNavigation]", 1, "onDeleteBackupRoute_notfound: " + routeID);
				}

				Polyline polyline = this.polylines.get(routeID);
				if (polyline != null) {
					TLog.i("[CarNavigation]", 1, "onDeleteBackupRoute_polylineMap: " + routeID);
					polyline.remove();
					this.polylines.remove(routeID);
				}

				if (this.prePointIndexes != null) {
					this.prePointIndexes.remove(routeID);
				}
			}

			for (NaviComponent component : this.naviComponents) {
				if (component instanceof NaviListener) {
					((NaviListener) component).onRouteListChanged(this.getRouteList(), this.mainRoute.getRouteId());
				}
			}

			TLog.d("jordan", 1, "onDeleteBackupRoutes..." + Thread.currentThread());
		}
	}

	/**
	 * The engine moved to another known route. Unknown IDs and the current main ID are ignored.
	 * Backup lines are drawn by their stored hide state, or by the global flag if none is stored;
	 * then the new main line is added, erased at the car, layered and announced, and speed cameras
	 * are cleared.
	 */
	@Override
	public void onInnerRouteDidChange(Route route) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		TLog.i("[CarNavigation]", 1, "onInnerRouteDidChange : " + (route != null ? route.getRouteId() : "null!"));
		if (route == null) {
			return;
		}
		if (this.polylines == null) {
			return;
		}
		String routeID = route.getRouteId();
		if (routeID != null && this.mainRoute != null) {
			if (this.routes.get(routeID) == null) {
				TLog.e("[CarNavigation]", 1, "mRoutes without routeID!");
				return;
			}

			if (routeID.equals(this.mainRoute.getRouteId())) {
				return;
			}

			this.mainRoute = this.routes.get(routeID);
			FusionGeoLocationAdapter.getInstance(this.getContext()).setStatus("NaviLine_3_1", route.coors);
			this.clearPolylines();
			for (Map.Entry<String, Route> stringRouteEntry : this.routes.entrySet()) {
				if (stringRouteEntry != null && stringRouteEntry.getValue() != null) {
					RouteVisibility state = this.backupRouteStates.get(stringRouteEntry.getValue().getRouteId());
					if (!routeID.equals(stringRouteEntry.getValue().getRouteId())) {
						if (state == null) {
							if (!this.backupRoutesHidden) {
								this.addBackupPolyline(new NaviRoute(stringRouteEntry.getValue()));
							}
							continue;
						}
						if (!state.hidden) {
							this.addBackupPolyline(new NaviRoute(stringRouteEntry.getValue()));
						}
					}
				}
			}

			this.addMainPolyline(new NaviRoute(this.mainRoute));
			if (this.attachedPoint != null) {
				if (this.positionAnimatorTask != null) {
					this.positionAnimatorTask.cancel();
				}

				// Forced, because the rebuilt line starts unerased even though the car has not
				// moved past the 2e-05 degree step.
				this.updateEraseLatLng(this.attachedPoint.getAttached(), true);
			}

			this.setAllPolylineLevel(this.mainRoute.getRouteId());
			for (NaviComponent component : this.naviComponents) {
				if (component instanceof NaviListener) {
					((NaviListener) component).onTagChanged(this.mainRoute.getRouteId());
				}
			}

			this.clearElectronicEyeMarkers();
		}
	}

	@Override
	public void onUpdateDistanceOfTipsType(RoadSegmentInfo roadSegmentInfo) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.naviInfoPanel != null) {
			this.naviInfoPanel.setNavServiceAreaInfo(roadSegmentInfo);
		}

	}

	@Override
	public void onTurnStart() {
		if (!getMapAgreePrivacy()) {
			return;
		}
		this.turnCompleted = false;
	}

	@Override
	public void onTurnCompleted() {
		if (!getMapAgreePrivacy()) {
			return;
		}
		this.turnCompleted = true;
	}

	/**
	 * resChanged is set only on an actual switch, so applyIconChange reloads the icons once.
	 */
	@Override
	public void onChangeRes(boolean isDefaultRes) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.defaultRes != isDefaultRes) {
			this.resChanged = true;
		}

		this.defaultRes = isDefaultRes;
		this.applyIconChange();

		for (NaviComponent component : this.naviComponents) {
			if (component instanceof MapDisplayListener) {
				((MapDisplayListener) component).setIsDefaultRes(isDefaultRes);
			}
		}

	}

	/**
	 * Listeners are bound and leftovers cleared before the start flag is set, so clearAllRouteUI
	 * may still run. That call turns the location layer off, so it is turned back on afterwards.
	 */
	@Override
	public void onStartNavi() {
		if (!getMapAgreePrivacy()) {
			return;
		}
		this.bindMapListeners();
		this.clearAllRouteUI();
		this.mTencentMap.setMyLocationEnabled(true);
		this.naviStarted = true;
		this.mapRemoved = false;
	}

	/**
	 * Cancels every pending handler task, restores the GPS state and icon, leaves bounce and
	 * resets position and route state. Lines and markers stay on the map until clearAllRouteUI
	 * runs.
	 */
	@Override
	public void onStopNavi() {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.handler != null) {
			this.handler.removeCallbacks(this.bounceTask);
			this.handler.removeCallbacksAndMessages(null);
		}

		if (this.bottomPanel != null) {
			this.bottomPanel.setGPSSignal(true);
		}

		if (!this.gpsSignalOk) {
			this.applyLocationStyle(true, this.mIsNightMode);
		}

		this.gpsSignalOk = true;
		this.unbindMapListeners();
		this.restoreFromBounce();
		this.naviStarted = false;
		this.hasPosition = false;
		this.attachedPoint = null;
		this.lastEraseLatLng = null;
		this.turnArrowIndex = -1;
		if (this.congestionReminder != null) {
			this.congestionReminder = null;
		}

		if (this.routes != null && !this.routes.isEmpty()) {
			this.routes.clear();
		}

		if (this.prePointIndexes != null && !this.prePointIndexes.isEmpty()) {
			this.prePointIndexes.clear();
		}

		for (NaviComponent component : this.naviComponents) {
			if (component instanceof NaviListener) {
				((NaviListener) component).onMarkerRefresh();
			}
		}

	}

	/**
	 * Lets clearAllRouteUI run even while navigation is marked as started.
	 */
	@Override
	public void onRemoveIMapViewFromManager() {
		if (!getMapAgreePrivacy()) {
			return;
		}
		this.mapRemoved = true;
	}

	@Override
	public void onUpdateRoadTypeNearby(ParallelRoadStatus parallelRoadStatus) {
		if (!getMapAgreePrivacy()) {
			return;
		}
		if (this.naviInfoPanel != null) {
			this.naviInfoPanel.setParallelRoadStatus(parallelRoadStatus);
		}

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * While stopped, onUpdatePosition ignores updates until onResume.
	 */
	@Override
	public void onStop() {
		super.onStop();
		this.stopped = true;
		if (this.toastTipsManager != null) {
			this.toastTipsManager.dismissTips();
			this.toastTipsManager = null;
		}

	}

	/**
	 * destroy runs after the parent's teardown. It clears the panel, route UI, handler and map
	 * references.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.destroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		this.stopped = false;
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
	 * Uses the static options or fresh ones, tags them with the device ID, adds a full-size map,
	 * sets the initial style, disables built-in controls and starts at zoom 17. It then copies
	 * bundled config assets into a directory for NaviMap. A failed file is logged and skipped; an
	 * exception ends the copy, but the path is still set.
	 */
	private void initMapView() {
		TencentMapOptions option = CarNaviView.mapOptions;
		if (option == null) {
			option = new TencentMapOptions();
		}

		option.setCustomUserID(TencentNavi.getDeviceId(this.getContext()));
		this.mMapView = new MapView(this.getContext(), option);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
		this.addView(this.mMapView, params);
		this.mTencentMap = this.mMapView.getMap(option);
		this.mTencentMap.setMapStyle(1012);
		this.mTencentMap.getUiSettings().setCompassEnabled(false);
		this.mTencentMap.getUiSettings().setZoomControlsEnabled(false);
		this.mTencentMap.getUiSettings().setMyLocationButtonEnabled(false);
		this.mTencentMap.moveCamera(CameraUpdateFactory.zoomTo(17.0F));
		this.mTencentMap.setDrawPillarWith2DStyle(true);
		this.naviMap = new NaviMap(this.mTencentMap);
		String path = NaviPaths.getMconfigDir(this.getContext());
		NaviFileUtils.createDirectory(path);
		AssetManager assets = this.getContext().getAssets();

		try {
			LogInitializer.initLog(this.getContext().getApplicationContext());
			String[] items = assets.list("tencentmap" + File.separator + "mconfig");
			for (String item : items) {
				if (!NaviFileUtils.copyAssetFile(this.getContext(), "tencentmap/mconfig/" + item, path + "/" + item)) {
					TLog.e("[CarNavigation]", 1, "isCopyNo:" + item);
				}
			}
		} catch (Exception e) {
			TLog.e("[CarNavigation]", 1, "" + e.getMessage());
		}

		this.naviMap.setOptionalResourcePath(path);
		this.mTencentMap.setOnPolylineClickListener(CarNaviView.this::handlePolylineClick);
	}

	/**
	 * Only lines tagged with a NaviRoute, which add*Polyline sets, report clicks to the callback.
	 */
	private void handlePolylineClick(Polyline polyline, LatLng latLng) {
		if (this.mapActionCallback != null && polyline != null && polyline.getTag() instanceof NaviRoute) {
			NaviRoute naviRoute = (NaviRoute) polyline.getTag();
			if (naviRoute != null) {
				this.mapActionCallback.onFollowRouteClick(naviRoute.route);
			}
		}

	}

	/**
	 * A marker whose tag is a known route ID reports that route. The result is true only then, so
	 * other markers keep their default behavior.
	 */
	private boolean handleMarkerClick(Marker marker) {
		if (this.mapActionCallback != null && marker != null && marker.getTag() instanceof String) {
			String tag = (String) marker.getTag();
			if (this.routes.containsKey(tag)) {
				this.mapActionCallback.onFollowRouteClick(this.routes.get(tag));
				return true;
			}
		}

		return false;
	}

	/**
	 * Other views are ignored. Outside bounce any touch enters bounce; inside bounce each touch
	 * restarts the return timer. The method returns false in every case so the map still pans.
	 */
	private boolean handleTouch(View view, MotionEvent motionEvent) {
		if (!(view instanceof MapView) && !(view instanceof SurfaceView)) {
			return false;
		} else {
			if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				view.performClick();
			}

			// The enlarged image and lanes are hidden only when bounce is enabled, because
			// otherwise nothing would bring them back.
			if (this.naviMode == NaviMode.MODE_BOUNCE && this.handler != null && this.bounceTask != null) {
				this.handler.removeCallbacks(this.bounceTask);
				if (this.bounceEnabled) {
					this.hideEnlargedIntersection(false);
					if (this.bottomPanel != null) {
						this.bottomPanel.guidedLaneEnabled(false);
					}

					this.handler.postDelayed(this.bounceTask, this.bounceTime);
				}

				if (this.naviInfoPanel != null) {
					this.naviInfoPanel.showPauseView();
				}

				return false;
			} else {
				this.setNoneMode(this.naviMode);
				return false;
			}
		}
	}

	/**
	 * On supported map versions the touch listener goes on the map view; otherwise it goes on the
	 * first SurfaceView child. unbindMapListeners mirrors this choice.
	 */
	private void bindMapListeners() {
		if (this.naviMap != null && this.mMapView != null) {
			this.naviMap.setOnCameraChangeListener(this.cameraChangeListener);
			if (MapUtil.isVersionSupported(this.mMapView.getMap().getVersion())) {
				this.mMapView.setOnTouchListener(this.touchListener);
				return;
			}
			View touchView = null;
			int childCount = this.mMapView.getChildCount();
			for (int i = 0; i < childCount; ++i) {
				View child = this.mMapView.getChildAt(i);
				if (child instanceof SurfaceView) {
					touchView = child;
					break;
				}
			}

			if (touchView != null) {
				touchView.setOnTouchListener(this.touchListener);
			}

		}
	}

	private void unbindMapListeners() {
		if (this.naviMap != null && this.mMapView != null) {
			this.naviMap.setOnCameraChangeListener(null);
			if (MapUtil.isVersionSupported(this.mMapView.getMap().getVersion())) {
				this.mMapView.setOnTouchListener(null);
				return;
			}
			View touchView = null;
			int childCount = this.mMapView.getChildCount();
			for (int i = 0; i < childCount; ++i) {
				View child = this.mMapView.getChildAt(i);
				if (child instanceof SurfaceView) {
					touchView = child;
					break;
				}
			}

			if (touchView != null) {
				touchView.setOnTouchListener(null);
			}
		}
	}

	/**
	 * Camera moves are forwarded to CameraChangeListener components. The finished event is not
	 * used.
	 */
	private TencentMap.OnCameraChangeListener cameraChangeListener = new TencentMap.OnCameraChangeListener() {
		@Override
		public void onCameraChange(CameraPosition cameraPosition) {
			if (!CarNaviView.this.getMapAgreePrivacy()) {
				return;
			}
			for (NaviComponent component : naviComponents) {
				if (component instanceof CameraChangeListener) {
					((CameraChangeListener) component).onCameraChange(cameraPosition);
				}
			}
		}

		@Override
		public void onCameraChangeFinished(CameraPosition cameraPosition) {
		}
	};

	/**
	 * The panel starts hidden; onUpdateNavigationData shows panel 0. The state listener keeps the
	 * info panel's offsets in step with the panel height.
	 */
	private void initBottomPanel() {
		this.updateCameraCenterProportion();
		if (this.naviPanelEnabled) {
			this.bottomPanel = new CarNaviPanelContainer(this.getContext(), this);
			this.bottomPanel.setDayNightMode(this.isNightStatus());
			this.bottomPanel.setPanelVisible(0, false);
			this.bottomPanel.setOnClickPanelListener(new CarNaviPanel.IClickPanelListener() {
				@Override
				public void onClickPanel() {
					if (CarNaviView.this.naviPanelClickListener != null) {
						CarNaviView.this.naviPanelClickListener.onEventTriggered();
					}

				}
			});
			this.bottomPanel.setPanelStateListener(new CarNaviPanelContainer.PanelStateListener() {
				@Override
				public void onExtraPanelChanged() {
					if (CarNaviView.this.naviInfoPanel != null) {
						int panelHeight = CarNaviView.this.bottomPanel.getPanelHeightWithTop();
						// The second argument is true only while panel 2 is hidden and the view is
						// not in bounce.
						CarNaviView.this.naviInfoPanel.updateLayoutOffsets(panelHeight,
								!CarNaviView.this.bottomPanel.getPanelVisible(2) && CarNaviView.this.naviMode != NaviMode.MODE_BOUNCE);
					}
				}
			});

			this.navPanelShown = false;
		}
	}

	/**
	 * Order: panel, route UI, handler tasks, then map references. Afterwards handler is null, so
	 * later posts are skipped.
	 */
	private void destroy() {
		if (this.bottomPanel != null) {
			this.bottomPanel.destory();
			this.bottomPanel = null;
		}

		// Still subject to the naviStarted and mapRemoved check, so route UI may survive while
		// navigation is marked as started.
		this.clearAllRouteUI();
		if (this.handler != null) {
			this.handler.removeCallbacks(this.bounceTask);
			this.handler.removeCallbacksAndMessages(null);
			this.handler = null;
		}

		if (this.mMapView != null) {
			this.removeView(this.mMapView);
			this.mMapView = null;
		}

		if (this.mTencentMap != null) {
			this.mTencentMap = null;
		}

		if (this.naviMap != null) {
			this.naviMap = null;
		}

		this.mIsNightMode = false;
		if (this.congestionReminder != null) {
			this.congestionReminder = null;
		}

		if (this.positionAnimator != null && this.positionAnimator.isRunning()) {
			this.positionAnimator.cancel();
		}

	}

	/**
	 * Removes every route-related marker and tells components to hide their traffic bubbles.
	 */
	private void clearMarkers() {
		if (this.mFromMarker != null) {
			this.mFromMarker.remove();
			this.mFromMarker = null;
		}

		if (this.mRealFromMarker != null) {
			this.mRealFromMarker.remove();
			this.mRealFromMarker = null;
		}

		if (this.mToMarker != null) {
			this.mToMarker.remove();
			this.mToMarker = null;
		}

		if (this.mRealToMarker != null) {
			this.mRealToMarker.remove();
			this.mRealToMarker = null;
		}

		this.clearElectronicEyeMarkers();
		for (Marker passPointMarker : this.passPointMarkers) {
			passPointMarker.remove();
		}

		this.passPointMarkers.clear();
		for (Marker trafficEventMarker : this.trafficEventMarkers) {
			trafficEventMarker.remove();
		}

		this.trafficEventMarkers.clear();

		for (NaviComponent component : this.naviComponents) {
			if (component instanceof NaviListener) {
				((NaviListener) component).onTrafficBubbleHide();
			}
		}

	}

	/**
	 * A style fixed by setMapStyle wins. Otherwise night uses one style and day uses one of two,
	 * depending on whether traffic is on.
	 */
	private void setMapStyleByTime(boolean night) {
		if (this.mapStyle != -1) {
			return;
		}
		if (night) {
			this.mTencentMap.setMapStyle(1013);
		} else {
			int styleID = this.mTencentMap.isTrafficEnabled() ? 1009 : 1012;
			this.mTencentMap.setMapStyle(styleID);
		}

	}

	/**
	 * Example: a 1080 px wide view with 10 dp = 30 px margins gives width 1080 - 60 = 1020 and
	 * height 1020 / 1.25 = 816. With the 60 dp = 180 px progress strip the rect is (30, 210, 1050,
	 * 1026).
	 */
	private Rect getIntersectionBound() {
		if (this.enlargedIntersectionMarginLeft == -1) {
			this.enlargedIntersectionMarginLeft = (int) NaviUtil.dp2px(this.getContext(), 10.0F);
		}

		if (this.enlargedIntersectionMarginTop == -1) {
			this.enlargedIntersectionMarginTop = (int) NaviUtil.dp2px(this.getContext(), 10.0F);
		}

		if (this.enlargedIntersectionMarginRight == -1) {
			this.enlargedIntersectionMarginRight = (int) NaviUtil.dp2px(this.getContext(), 10.0F);
		}

		float imgWidth = this.getWidth() - (this.enlargedIntersectionMarginLeft + this.enlargedIntersectionMarginRight) * 1.0F;
		float imgHeight = imgWidth / this.enlargedIntersectionAspectRatio;
		int offset;
		if (this.enlargedIntersectionProgressVisible) {
			offset = (int) NaviUtil.dp2px(this.getContext(), ENLARGED_PROGRESS_PANEL_HEIGHT_DP);
		} else {
			offset = 0;
		}

		int left = this.enlargedIntersectionMarginLeft;
		int top = this.enlargedIntersectionMarginTop;
		return new Rect(left, top + offset, (int) imgWidth + left, (int) (top + imgHeight + offset));
	}

	/**
	 * Hides the traffic bar only while panel 2 is showing.
	 */
	private void updateTrafficBarVisibility() {
		if (this.bottomPanel != null && this.naviInfoPanel != null) {
			if (this.bottomPanel.getPanelVisible(2)) {
				this.naviInfoPanel.setTrafficBarVisible(false);
			}

		}
	}

	/**
	 * Shows the traffic bar again unless the mode is an overview or bounce from an overview.
	 */
	private void restoreTrafficBar() {
		if (this.bottomPanel != null && this.naviInfoPanel != null) {
			if (!this.isNavigationOverlayMode()) {
				this.naviInfoPanel.setTrafficBarVisible(true);
			}

		}
	}

	/**
	 * Bounce matches none of these branches, so the camera stays where the user left it.
	 */
	private void updateCamera(AttachedPoint point, boolean hasPosition, NaviMode naviMode, NaviMode lastMode) {
		if (this.naviMap != null && this.mTencentMap != null) {
			if (naviMode == NaviMode.MODE_3DCAR_TOWARDS_UP) {
				this.moveCameraToAttached(point, hasPosition, naviMode, lastMode);
			} else if (naviMode == NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
				this.moveCameraToPoint(point, hasPosition);
			} else if (naviMode == NaviMode.MODE_OVERVIEW) {
				this.showOverview();
			} else if (naviMode == NaviMode.MODE_REMAINING_OVERVIEW) {
				this.moveCameraForRemaining(lastMode);
			}

		}
	}

	/**
	 * Bearing is 360 minus the road direction; a direction of 90 gives 270. The camera animates
	 * only when the mode is unchanged and the car moved less than 100 m from the previous point;
	 * otherwise it jumps.
	 */
	private void moveCameraToAttached(AttachedPoint attachedPoint, boolean hasPosition, NaviMode naviMode, NaviMode lastMode) {
		LatLng target = attachedPoint.getAttached();

		float bearing = 360.0F - attachedPoint.getRoadDirection();
		float zoom = this.getAutoScaleZoom(attachedPoint);
		float tilt = this.getTiltFor3D(attachedPoint);

		if (hasPosition) {
			LatLng newLatLng = attachedPoint.getAttached();
			LatLng oldLatLng = this.attachedPoint != null ? this.attachedPoint.getAttached() : null;
			double distance = 0.0D;
			if (newLatLng != null && oldLatLng != null) {
				distance = MapUtil.distanceBetween(oldLatLng.latitude, oldLatLng.longitude, newLatLng.latitude, newLatLng.longitude);
			}

			if (naviMode == lastMode && distance < 100.0D) {
				this.animateToNaviPosition(target, bearing, tilt, zoom, true);
			} else {
				this.moveNaviCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder().target(target).bearing(bearing).tilt(tilt).zoom(zoom).build()), target);
			}
		} else {
			this.moveNaviCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder().target(target).bearing(bearing).tilt(tilt).zoom(zoom).build()), target);
		}

	}

	/**
	 * Auto-scaled zoom applies only to the four enlarged strategies. Otherwise the zoom is 17.
	 */
	private float getAutoScaleZoom(AttachedPoint attachedPoint) {
		if (!this.getAutoScaleEnabled()) {
			return 17.0F;
		} else {
			switch (attachedPoint.getEnlargedStrategy()) {
				case INTERSECTION_ENLARGED:
				case CURVE_ENLARGED:
				case TRAFFICJAM_ENLARGED:
				case NORMALROUTE_ENLARGED:
					return this.calcEnlargedZoom(attachedPoint, this.mMapView.getMap().getMapHeight());
				default:
					return 17.0F;
			}
		}
	}

	/**
	 * Example: with fixedProportionY3D 0.75 and a 2000 px map, the region below the car is 500 px.
	 * If the top margin plus that exceeds the screen height the zoom stays 17. The result is kept
	 * between the minimum level and 18, and capped at 17.5 while panel 2 is visible.
	 */
	private float calcEnlargedZoom(AttachedPoint attachedPoint, int mapHeight) {
		if (!attachedPoint.isValidAttach()) {
			return 17.0F;
		}
		int scaleTopMargin = this.getScaleTopMarginWithEnlarged();
		int marginBottom = this.visibleRegionMarginBottom;
		int marginTop = this.visibleRegionMarginTop;
		int visibleRegionHeight = (int) ((1.0F - this.fixedProportionY3D) * mapHeight);
		if (scaleTopMargin + visibleRegionHeight > NaviUtil.getScreenHeight(this.getContext())) {
			return 17.0F;
		}
		LatLng carPosition = this.getCarPosition();
		double distance = GeoUtils.distanceMeters(carPosition, attachedPoint.getEnlargedEventPoint());
		LatLng northPoint;
		// Example: an event 500 m away gives 500 / 6378137 ≈ 7.84e-5 radians, about 0.0045 degrees
		// of added latitude.
		try {
			// A point due north of the car, as far away as the enlarged event point.
			double latitude = carPosition.latitude + distance / 6.378137E06 * 180.0 / 3.141592653589793;
			northPoint = new LatLng(latitude, carPosition.longitude);
		} catch (Exception e) {
			return 17.0F;
		}

		float zoom = Math.min(Math.max(this.naviMap.calNaviLevel3(carPosition, northPoint, attachedPoint.overlookingFor3D, marginBottom, marginTop,
				scaleTopMargin, visibleRegionHeight, true), this.autoScaleMinZoomLevel), 18.0F);
		return this.bottomPanel != null && this.bottomPanel.getPanelVisible(2) ? Math.min(zoom, 17.5F) : zoom;
	}

	/**
	 * With panel 2 showing, the margin is the bottom of the intersection image plus 40 dp. With
	 * panel 1 showing, it is the left visible-region margin plus 66 dp. Otherwise it is that left
	 * margin alone.
	 */
	private int getScaleTopMarginWithEnlarged() {
		if (this.bottomPanel != null && this.bottomPanel.getPanelVisible(2)) {
			return this.getIntersectionBound().bottom + (int) NaviUtil.dp2px(this.getContext().getApplicationContext(), 40.0F);
		} else {
			return this.bottomPanel != null && this.bottomPanel.getPanelVisible(1) ? this.visibleRegionMarginLeft + (int) NaviUtil.dp2px(this.getContext().getApplicationContext(), 66.0F)
					: this.visibleRegionMarginLeft;
		}
	}

	private boolean isEnlargedStrategy(AttachedPoint attachedPoint) {
		if (attachedPoint == null) {
			return false;
		}
		switch (attachedPoint.getEnlargedStrategy()) {
			case INTERSECTION_ENLARGED:
			case CURVE_ENLARGED:
			case TRAFFICJAM_ENLARGED:
			case NORMALROUTE_ENLARGED:
				return true;
			default:
				return false;
		}
	}

	/**
	 * Fixed 40-degree tilt without auto-scale. With auto-scale the tilt comes from the point.
	 */
	private float getTiltFor3D(AttachedPoint attachedPoint) {
		if (!this.getAutoScaleEnabled()) {
			return 40.0F;
		}
		return attachedPoint.overlookingFor3D;
	}

	/**
	 * North-up: bearing and tilt are 0. The camera jumps for the first position and animates after
	 * that.
	 */
	private void moveCameraToPoint(AttachedPoint attachedPoint, boolean hasPosition) {
		LatLng target = attachedPoint.getAttached();
		float bearing = 0.0F;
		float zoom = this.getZoomFor2D(attachedPoint);
		float tilt = this.getDefaultTilt(attachedPoint);
		if (hasPosition) {
			this.animateToNaviPosition(target, bearing, tilt, zoom, false);
		} else {
			this.moveNaviCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder().target(target).bearing(bearing).tilt(tilt).zoom(zoom).build()), target);
		}

	}

	private float getZoomFor2D(AttachedPoint attachedPoint) {
		if (!this.getAutoScaleEnabled()) {
			return 17.0F;
		}
		return attachedPoint.zoomlevelFor2D;
	}

	private void showOverview() {
		this.moveCameraToOverview(false);
	}

	/**
	 * Trace: the count starts at 0, so the first call refits and sets 1. Calls at 1 through 4 only
	 * count, ending at 5. At 5, 5 % 5 is 0, so it refits and sets 1 again. Entering the mode from
	 * another mode refits at once.
	 */
	private void moveCameraForRemaining(NaviMode lastMode) {
		if (this.overviewFrameCount % 5 == 0 || lastMode != NaviMode.MODE_REMAINING_OVERVIEW) {
			this.moveCameraToOverview(true);
		}

		this.overviewFrameCount = this.overviewFrameCount % 5 + 1;
	}

	/**
	 * Fits route points, non-zero extra points (remaining overview only) and the car. A bounds
	 * build failure is logged and the camera stays put. The computed zoom goes to components
	 * before the camera animates over 10 ms.
	 */
	private void moveCameraToOverview(boolean punctual) {
		List<LatLng> points = NaviUtil.collectRoutePoints(this.routes, this.prePointIndexes, punctual);
		if (points.isEmpty()) {
			return;
		}
		LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
		boundsBuilder.include(points);
		if (this.naviMode == NaviMode.MODE_REMAINING_OVERVIEW && this.extraPoints != null && this.extraPoints.size() > 0) {
			for (LatLng extraPoint : this.extraPoints) {
				if (extraPoint.latitude == 0.0 && extraPoint.longitude == 0.0) {
					continue;
				}
				boundsBuilder.include(extraPoint);
			}
		}

		LatLng carPosition = this.getCarPosition();
		if (carPosition != null && (carPosition.latitude != 0.0 || carPosition.longitude != 0.0)) {
			boundsBuilder.include(carPosition);
		}

		LatLngBounds bounds;
		try {
			bounds = boundsBuilder.build();
		} catch (Exception e) {
			TLog.e("[CarNavigation]", 1, "LatLngBounds.build():" + e.getMessage());
			return;
		}

		int marginLeft = this.visibleRegionMarginLeft;
		float zoom = this.naviMap.calNaviLevel3(bounds.northeast, bounds.southwest, 0.0F, this.visibleRegionMarginBottom, this.visibleRegionMarginTop, marginLeft, this.visibleRegionMarginRight,
				false);
		CameraUpdate update = CameraUpdateFactory.newLatLngBoundsRect(bounds, this.visibleRegionMarginBottom, this.visibleRegionMarginTop, marginLeft, this.visibleRegionMarginRight);
		this.animateCameraWithScale(update, zoom);
	}

	/**
	 * Stops any running animation first so it cannot override the new position.
	 */
	private void moveNaviCamera(CameraUpdate update, LatLng target) {
		if (this.mTencentMap != null) {
			this.mTencentMap.stopAnimation();
		}

		if (this.naviMap != null) {
			this.naviMap.moveToNavPosition(update, target);
		}

	}

	private void animateToNaviPosition(LatLng target, float bearing, float tilt, float zoom, boolean smooth) {
		if (this.mTencentMap != null) {
			this.mTencentMap.stopAnimation();
		}

		if (this.naviMap != null) {
			this.naviMap.animateToNaviPosition(target, bearing, tilt, zoom, smooth);
		}

	}

	/**
	 * Components are told the target zoom before the move, then whether the animation finished or
	 * was cancelled.
	 */
	private void animateCameraWithScale(CameraUpdate update, float scale) {
		if (this.mTencentMap != null) {
			this.mTencentMap.stopAnimation();

			for (NaviComponent component : this.naviComponents) {
				if (component instanceof NaviListener) {
					((NaviListener) component).onScaleChanged(scale);
				}
			}

			this.mTencentMap.animateCamera(update, 10L, new TencentMap.CancelableCallback() {
				@Override
				public void onFinish() {
					for (NaviComponent component : naviComponents) {
						if (component instanceof NaviListener) {
							((NaviListener) component).onMapCameraChanged();
						}
					}

				}

				@Override
				public void onCancel() {
					for (NaviComponent component : naviComponents) {
						if (component instanceof NaviListener) {
							((NaviListener) component).onMapCameraChangeCanceled();
						}
					}

				}
			});
		}

	}

	/**
	 * Shows the real-destination marker again and restores the traffic bar once the enlarged image
	 * is gone.
	 */
	private void restoreRealToMarker() {
		if (this.mRealToMarker != null) {
			this.mRealToMarker.setVisible(true);
		}

		this.restoreTrafficBar();
	}

	/**
	 * Overview modes hide the enlarged image. Bounce defers to the mode it came from; bounce
	 * recorded as its own origin is only logged.
	 */
	private void setPanelVisbleByNaviModel(NaviMode naviMode) {
		if (naviMode != NaviMode.MODE_OVERVIEW && naviMode != NaviMode.MODE_REMAINING_OVERVIEW) {
			if (naviMode == NaviMode.MODE_BOUNCE) {
				if (this.lastNaviMode != NaviMode.MODE_BOUNCE) {
					this.setPanelVisbleByNaviModel(this.lastNaviMode);
				} else {
					TLog.e("[CarNavigation]", 1, "mLastNaviMode: MODE_BOUNCE");
				}
			}
		} else {
			this.hideEnlargedIntersection(false);
		}

	}

	/**
	 * True for the two overviews and for bounce entered from an overview. False for 3D, 2D and
	 * bounce from either of them.
	 */
	private boolean isNavigationOverlayMode() {
		return this.naviMode != NaviMode.MODE_3DCAR_TOWARDS_UP && this.naviMode != NaviMode.MODE_2DMAP_TOWARDS_NORTH && (this.naviMode != NaviMode.MODE_BOUNCE || this.lastNaviMode != NaviMode.MODE_3DCAR_TOWARDS_UP && this.lastNaviMode != NaviMode.MODE_2DMAP_TOWARDS_NORTH);
	}

	/**
	 * Shows the compass and electronic eyes in 3D and 2D and hides them in overviews, unless the
	 * caller set them. It also re-enables lanes outside bounce, updates the panels, and hides the
	 * traffic bar in overview modes or while panel 2 is visible.
	 */
	private void applyNaviModeUi(NaviMode naviMode) {
		if (naviMode == NaviMode.MODE_3DCAR_TOWARDS_UP || naviMode == NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
			if (!this.compassVisibleSet && this.mTencentMap != null) {
				this.mTencentMap.setLocationCompassHidden(false);
			}

			if (!this.electronicEyeVisibleSet) {
				this.showElectronicEyeMarkers();
			}
		} else if (naviMode == NaviMode.MODE_OVERVIEW || naviMode == NaviMode.MODE_REMAINING_OVERVIEW) {
			if (!this.compassVisibleSet && this.mTencentMap != null) {
				this.mTencentMap.setLocationCompassHidden(true);
			}

			if (!this.electronicEyeVisibleSet) {
				this.hideElectronicEyeMarkers();
			}
		}

		if (naviMode != NaviMode.MODE_BOUNCE && this.bottomPanel != null) {
			this.bottomPanel.guidedLaneEnabled(this.guidedLaneVisible);
		}

		this.setPanelVisbleByNaviModel(this.naviMode);
		if (this.naviInfoPanel != null) {
			this.naviInfoPanel.setNaviMode(naviMode);
		}

		if (this.naviInfoPanel != null) {
			if (!this.isNavigationOverlayMode()) {
				if (this.bottomPanel != null && this.bottomPanel.getPanelVisible(2)) {
					this.naviInfoPanel.setTrafficBarVisible(false);
				}
			} else {
				this.naviInfoPanel.setTrafficBarVisible(false);
			}
		}

		for (NaviComponent component : this.naviComponents) {
			if (component instanceof NaviListener) {
				((NaviListener) component).onTrafficBubbleToggled(this.isNavigationOverlayMode());
			}
		}

	}

	/**
	 * Enters bounce: records the mode to return to, notifies, and schedules the return if enabled.
	 * After destroy, when handler is null, it does nothing.
	 */
	private void setNoneMode(NaviMode lastMode) {
		TLog.d("[CarNavigation]", 4, "setNoneMode");
		if (this.handler == null) {
			return;
		}
		this.naviMode = NaviMode.MODE_BOUNCE;
		if (this.naviModeCallback != null) {
			this.naviModeCallback.onNaviModeChanged(this.naviMode);
		}

		for (NaviComponent component : this.naviComponents) {
			if (component instanceof NaviListener) {
				((NaviListener) component).onNaviModeChanged(this.naviMode);
			}
		}

		this.lastNaviMode = lastMode;
		this.handler.removeCallbacks(this.bounceTask);
		if (this.bounceEnabled) {
			this.handler.postDelayed(this.bounceTask, this.bounceTime);
		}

	}

	/**
	 * Acts only after a resource switch. Markers drawn with default icons reload them from the new
	 * set; caller bitmaps are left alone.
	 */
	private void applyIconChange() {
		if (this.resChanged) {
			Bitmap markerBitmap;
			if (this.mFromMarker != null && this.startPointBitmap == null) {
				markerBitmap = MapUtil.loadAssetBitmap(this.getContext(), "line_start_point.png", this.defaultRes);
				this.mFromMarker.setIcon(BitmapDescriptorFactory.fromBitmap(markerBitmap));
				BitmapUtil.recycle(markerBitmap);
			}

			if (this.mRealFromMarker != null && this.realStartBitmap == null) {
				markerBitmap = MapUtil.loadAssetBitmap(this.getContext(), "line_start_point.png", this.defaultRes);
				this.mRealFromMarker.setIcon(BitmapDescriptorFactory.fromBitmap(markerBitmap));
				BitmapUtil.recycle(markerBitmap);
			}

			if (this.mToMarker != null && this.endPointBitmap == null) {
				markerBitmap = MapUtil.loadAssetBitmap(this.getContext(), "line_end_point.png", this.defaultRes);
				this.mToMarker.setIcon(BitmapDescriptorFactory.fromBitmap(markerBitmap));
				BitmapUtil.recycle(markerBitmap);
			}

			if (this.mRealToMarker != null && this.realEndBitmap == null) {
				markerBitmap = MapUtil.loadAssetBitmap(this.getContext(), "line_real_end_point.png", this.defaultRes);
				this.mRealToMarker.setIcon(BitmapDescriptorFactory.fromBitmap(markerBitmap));
				BitmapUtil.recycle(markerBitmap);
			}

			this.applyLocationStyle(this.gpsSignalOk, this.mIsNightMode);
			this.resChanged = false;
		}
	}

	/**
	 * Shown only with a main route while navigating. hideOdLine has no such condition.
	 */
	private void showOdLine() {
		if (this.mainRoute != null && this.naviStarted && this.mTencentMap != null) {
			this.mTencentMap.setLocationNavigationGravityLineHidden(false);
		}

	}

	private void hideOdLine() {
		if (this.mTencentMap != null) {
			this.mTencentMap.setLocationNavigationGravityLineHidden(true);
		}

	}

	/**
	 * The gravity line points to the last route point. It needs a location style, which
	 * applyLocationStyle creates.
	 */
	private void updateOdLineColor() {
		Route mainRoute = this.mainRoute;
		if (this.myLocationStyle != null && mainRoute != null && mainRoute.points != null && mainRoute.points.size() > 0) {
			LatLng destLatLng = mainRoute.points.get(mainRoute.points.size() - 1);
			this.myLocationStyle.setLocationNavigationGravityline(new LocationNavigationGravityline(1.0F, this.odLineColor, destLatLng));
			this.mTencentMap.setMyLocationStyle(this.myLocationStyle);
		}

	}

	/**
	 * Draws the main line, start/end and pass-point markers, and applies the OD line setting and
	 * color. A route without points is logged and only stored.
	 */
	private void showRouteOverlay(Route mainRoute) {
		if (mainRoute != null && this.mTencentMap != null) {
			this.mainRoute = mainRoute;
			NaviRoute naviRoute = new NaviRoute(mainRoute);
			if (this.mainRoute.points == null) {
				TLog.e("[CarNavigation]", 1, "showRouteOverlay route point null!");
				return;
			}
			this.addMainPolyline(naviRoute);
			this.updateRouteMarkers(naviRoute);
			this.refreshPassPoints(naviRoute);

			if (this.odLineVisible) {
				this.showOdLine();
			} else {
				this.hideOdLine();
			}

			this.updateOdLineColor();
		}

	}

	/**
	 * Any existing line for that ID is removed first. Colors follow the traffic segments, z-index
	 * is 110, and the route is attached as tag for clicks. The turn arrow and road-name labels are
	 * reset afterwards.
	 */
	private void addMainPolyline(NaviRoute route) {
		TencentMap mapInstance = this.mTencentMap;
		if (mapInstance == null) {
			return;
		}
		if (this.mainRoute == null) {
			return;
		}
		Polyline oldPolyline = this.getPolyline(route.getRouteId());
		if (oldPolyline != null) {
			oldPolyline.remove();
		}
		RouteTrafficStatus trafficStatus = NaviUtil.getRouteTrafficStatus(route.route);
		ArrayList<Integer> colorLevels = trafficStatus.getPolylineColors();
		ArrayList<Integer> indices = trafficStatus.getPolylineIndexs();
		this.handleRenderSegments(route.route, trafficStatus.getPoints(), colorLevels, indices);
		int[] colors = this.getRouteColors(colorLevels, false);
		int[] borderColors = this.getRouteStrokeColors(colorLevels, false);

		PolylineOptions options = (
				new PolylineOptions())
				.addAll(route.getRoutePoints())
				.arrow(true)
				.arrowTexture(BitmapDescriptorFactory.fromAsset("tencentmap/navisdk/color_arrow_texture.png"))
				.color(Color.GREEN)
				.eraseColor(NaviUtil.getRouteEraseColor(this.routeConfig, false, this.isNightStatus()))
				.lineType(0)
				.arrowSpacing(this.naviLineArrowSpacing)
				.zIndex(110)
				.level(1)
				.width(this.naviLineWidth)
				.clickable(true)
				.borderWidth(6.0F)
				.borderColors(borderColors)
				.colors(colors, this.toIntArray(indices));
		Polyline newPolyline = mapInstance.addPolyline(options);
		newPolyline.setTag(route);
		if (this.routeEraseType == 1) {
			newPolyline.setEraseable(true);
		}

		if (this.polylines != null) {
			this.polylines.put(route.getRouteId(), newPolyline);
		}

		this.turnArrowIndex = -1;
		this.updateRouteNameSegments();
	}

	/**
	 * Backups use the backup colors and z-index 100. This method does not remove an existing line
	 * for the same ID.
	 */
	private void addBackupPolyline(NaviRoute route) {
		TencentMap mapInstance = this.mTencentMap;
		if (mapInstance == null) {
			return;
		}
		RouteTrafficStatus trafficStatus = NaviUtil.getRouteTrafficStatus(route.route);
		ArrayList<Integer> colorLevels = trafficStatus.getPolylineColors();
		ArrayList<Integer> indices = trafficStatus.getPolylineIndexs();
		this.handleRenderSegments(route.route, trafficStatus.getPoints(), colorLevels, indices);
		int[] colors = this.getRouteColors(colorLevels, true);
		int[] borderColors = this.getRouteStrokeColors(colorLevels, true);

		PolylineOptions options = (
				new PolylineOptions())
				.addAll(route.getRoutePoints())
				.arrow(true)
				.arrowTexture(BitmapDescriptorFactory.fromAsset("tencentmap/navisdk/color_arrow_texture.png"))
				.color(Color.GREEN)
				.eraseColor(NaviUtil.getRouteEraseColor(this.routeConfig, true, this.isNightStatus()))
				.lineType(0)
				.arrowSpacing(this.naviLineArrowSpacing)
				.zIndex(100)
				.level(1)
				.width(this.naviLineWidth)
				.clickable(true)
				.borderWidth(6.0F)
				.borderColors(borderColors)
				.colors(colors, this.toIntArray(indices));
		Polyline newPolyline = mapInstance.addPolyline(options);
		newPolyline.setTag(route);
		if (this.routeEraseType == 1) {
			newPolyline.setEraseable(true);
		}

		if (this.polylines != null) {
			this.polylines.put(route.getRouteId(), newPolyline);
		}

	}

	/**
	 * Road-name labels are shown only for the main route, and only when merging its names
	 * succeeds.
	 */
	private void updateRouteNameSegments() {
		this.naviMap.clearRouteNameSegments();
		RouteRoadNamePointsMerger merger = new RouteRoadNamePointsMerger();
		if (this.mainRoute != null && merger.startMerge(this.mainRoute)) {
			this.naviMap.addRouteNameSegments(merger.names, merger.points);
		}

	}

	private void setBackupBubblesVisible(boolean visible) {
		for (NaviComponent component : this.naviComponents) {
			if (component instanceof BubbleControl) {
				((BubbleControl) component).setBubbleVisible(visible);
			}
		}

	}

	private void setBubbleSelected(boolean selected, String routeId) {
		for (NaviComponent component : this.naviComponents) {
			if (component instanceof BubbleControl) {
				((BubbleControl) component).setBubbleSelected(selected, routeId);
			}
		}

	}

	/**
	 * Keeps only the main line. The iterator's remove avoids a ConcurrentModificationException
	 * while looping.
	 */
	private void removeOtherBackupPolylines() {
		if (!this.polylines.isEmpty() && this.mainRoute != null) {
			Iterator<Map.Entry<String, Polyline>> iterator = this.polylines.entrySet().iterator();

			while (iterator.hasNext()) {
				Map.Entry<String, Polyline> entry = iterator.next();
				if (!entry.getKey().equals(this.mainRoute.getRouteId())) {
					entry.getValue().remove();
					iterator.remove();
				}
			}
		}

	}

	/**
	 * The main route's line is never removed here.
	 */
	private void removeBackupPolyline(String routeId) {
		Route mainRoute = this.mainRoute;
		if (!this.polylines.isEmpty() && mainRoute != null) {
			if (routeId.equals(mainRoute.getRouteId())) {
				return;
			}
			Iterator<Map.Entry<String, Polyline>> iterator = this.polylines.entrySet().iterator();

			while (iterator.hasNext()) {
				Map.Entry<String, Polyline> entry = iterator.next();
				if (entry.getKey().equals(routeId)) {
					entry.getValue().remove();
					iterator.remove();
				}
			}

		}
	}

	/**
	 * Redraws only a route with no line, that is not main and that is present in routes.
	 */
	private void restoreBackupPolyline(String routeId) {
		Route mainRoute = this.mainRoute;
		if (!this.polylines.containsKey(routeId) && mainRoute != null) {
			if (mainRoute.getRouteId().equals(routeId)) {
				return;
			}
			List<Route> routeList = this.getRouteList();
			if (routeList == null) {
				return;
			}
			for (Route backupRoute : routeList) {
				if (routeId.equals(backupRoute.getRouteId())) {
					this.addBackupPolyline(new NaviRoute(backupRoute));
				}
			}

		}
	}

	private void updateRouteMarkers(NaviRoute route) {
		this.updateStartMarkers(route);
		this.updateEndMarkers(route);
	}

	/**
	 * Decision order for each marker: cleared by the caller means remove; an existing marker is
	 * moved; a live caller bitmap creates one; otherwise the bundled default icon is used.
	 */
	private void updateStartMarkers(NaviRoute route) {
		if (route.getRoutePoints() != null && route.getRoutePoints().size() != 0) {
			this.startPointLatLng = (LatLng) route.getRoutePoints().get(0);
			NaviPoi poiStart = route.getRouteStartPoint();
			if (poiStart != null) {
				this.realStartLatLng = new LatLng(poiStart.getLatitude(), poiStart.getLongitude());
			}

			Bitmap fallbackBitmap;
			if (this.startPointBitmap == null && this.startPointBitmapCleared) {
				if (this.mFromMarker != null) {
					this.mFromMarker.remove();
				}
			} else if (this.mFromMarker != null) {
				this.mFromMarker.setPosition(this.startPointLatLng);
			} else if (this.startPointBitmap != null && !this.startPointBitmap.isRecycled()) {
				this.mFromMarker = this.mTencentMap
						.addMarker((new MarkerOptions(this.startPointLatLng)).anchor(0.5F, 0.5F).icon(BitmapDescriptorFactory.fromBitmap(this.startPointBitmap)).zIndex(-500.0F));
				this.mFromMarker.setInfoWindowEnable(this.mInfoWindowEnable);
			} else {
				fallbackBitmap = MapUtil.loadAssetBitmap(this.getContext(), "line_start_point.png", this.defaultRes);
				this.mFromMarker = this.mTencentMap.addMarker((new MarkerOptions(this.startPointLatLng)).anchor(0.5F, 0.5F).icon(BitmapDescriptorFactory.fromBitmap(fallbackBitmap)).zIndex(-500.0F));
				this.mFromMarker.setInfoWindowEnable(this.mInfoWindowEnable);
			}

			if (this.realStartBitmap == null && this.realStartBitmapCleared) {
				if (this.mRealFromMarker != null) {
					this.mRealFromMarker.remove();
				}
			} else if (this.mRealFromMarker != null) {
				this.mRealFromMarker.setPosition(this.realStartLatLng);
			} else if (this.realStartBitmap != null && !this.realStartBitmap.isRecycled()) {
				this.mRealFromMarker = this.mTencentMap
						.addMarker((new MarkerOptions(this.realStartLatLng)).anchor(0.5F, 1.0F).icon(BitmapDescriptorFactory.fromBitmap(this.realStartBitmap)).zIndex(-490.0F));
				this.mRealFromMarker.setInfoWindowEnable(this.mInfoWindowEnable);
			} else {
				fallbackBitmap = MapUtil.loadAssetBitmap(this.getContext(), "line_real_start_point.png", this.defaultRes);
				this.mRealFromMarker = this.mTencentMap.addMarker((new MarkerOptions(this.realStartLatLng)).anchor(0.5F, 1.0F).icon(BitmapDescriptorFactory.fromBitmap(fallbackBitmap)).zIndex(-490.0F));
				this.mRealFromMarker.setInfoWindowEnable(this.mInfoWindowEnable);
			}

		}
	}

	/**
	 * Same decision order as the start markers. When cleared, the reference is also set to null.
	 */
	private void updateEndMarkers(NaviRoute route) {
		if (route.getRoutePoints() != null) {
			int size = route.getRoutePoints().size();
			if (size != 0) {
				List<LatLng> routePoints = route.getRoutePoints();
				this.endPointLatLng = routePoints.get(size - 1);
				NaviPoi poiEnd = route.getRouteDestPoint();
				if (poiEnd != null) {
					this.realEndLatLng = new LatLng(poiEnd.getLatitude(), poiEnd.getLongitude());
				}

				Bitmap fallbackBitmap;
				if (this.endPointBitmap == null && this.endPointBitmapCleared) {
					if (this.mToMarker != null) {
						this.mToMarker.remove();
					}

					this.mToMarker = null;
				} else if (this.mToMarker != null) {
					this.mToMarker.setPosition(this.endPointLatLng);
				} else if (this.endPointBitmap != null && !this.endPointBitmap.isRecycled()) {
					this.mToMarker = this.mTencentMap
							.addMarker((new MarkerOptions(this.endPointLatLng)).anchor(0.5F, 0.5F).icon(BitmapDescriptorFactory.fromBitmap(this.endPointBitmap)).zIndex(-500.0F));
					this.mToMarker.setInfoWindowEnable(this.mInfoWindowEnable);
				} else {
					fallbackBitmap = MapUtil.loadAssetBitmap(this.getContext(), "line_end_point.png", this.defaultRes);
					this.mToMarker = this.mTencentMap.addMarker((new MarkerOptions(this.endPointLatLng)).anchor(0.5F, 0.5F).icon(BitmapDescriptorFactory.fromBitmap(fallbackBitmap)).zIndex(-500.0F));
					this.mToMarker.setInfoWindowEnable(this.mInfoWindowEnable);
				}

				if (this.realEndBitmap == null && this.realEndBitmapCleared) {
					if (this.mRealToMarker != null) {
						this.mRealToMarker.remove();
					}

					this.mRealToMarker = null;
				} else if (this.mRealToMarker != null) {
					this.mRealToMarker.setPosition(this.realEndLatLng);
				} else if (this.realEndBitmap != null && !this.realEndBitmap.isRecycled()) {
					this.mRealToMarker = this.mTencentMap
							.addMarker((new MarkerOptions(this.realEndLatLng)).anchor(0.5F, 1.0F).icon(BitmapDescriptorFactory.fromBitmap(this.realEndBitmap)).zIndex(-490.0F));
					this.mRealToMarker.setInfoWindowEnable(this.mInfoWindowEnable);
				} else {
					fallbackBitmap = MapUtil.loadAssetBitmap(this.getContext(), "line_real_end_point.png", this.defaultRes);
					this.mRealToMarker = this.mTencentMap.addMarker((new MarkerOptions(this.realEndLatLng)).anchor(0.5F, 1.0F).icon(BitmapDescriptorFactory.fromBitmap(fallbackBitmap)).zIndex(-490.0F));
					this.mRealToMarker.setInfoWindowEnable(this.mInfoWindowEnable);
				}

			}
		}
	}

	private void refreshPassPoints(NaviRoute route) {
		if (route != null && this.mTencentMap != null) {
			this.rebuildPassPointMarkers();
		}

	}

	/**
	 * The same index as last time does nothing. The arrow is skipped if the turn lies before the
	 * car's point index. A length of 0 or less becomes 5.
	 */
	private void updateTurnArrow(int actionIndex, int actionLength) {
		Route mainRoute = this.mainRoute;
		if (mainRoute != null && this.polylines != null) {
			Polyline polyline = this.getPolyline(mainRoute.getRouteId());
			if (actionIndex == this.turnArrowIndex) {
				return;
			}
			this.turnArrowIndex = actionIndex;
			if (this.isTurnArrowVisible() && this.turnArrowIndex >= 0 && polyline != null) {
				polyline.cleanTurnArrow();
				int attachIndex = this.getCurrMainPrePointIndex();
				if (-1 != attachIndex && this.turnArrowIndex < attachIndex) {
					TLog.i("[CarNavigation]", 1, "turn index : " + this.turnArrowIndex + ", attach index : " + attachIndex);
					return;
				}

				List<LatLng> points = this.getRoutePoints(this.mainRoute.getRouteId());
				if (points != null && points.size() > 0 && polyline.getPoints() != null && this.turnArrowIndex < points.size()) {
					if (actionLength <= 0) {
						actionLength = 5;
						TLog.e("[CarNavigation]", 1, "arrow length: " + actionLength);
					}

					polyline.addTurnArrow(this.turnArrowIndex, actionLength);
				}
			}
		}
	}

	/**
	 * Example: moving 0.00001 degrees in both latitude and longitude is below the 2e-05 step and
	 * is skipped unless forced. Each route with a known index is then erased up to the point.
	 */
	private void updateEraseLatLng(LatLng latLng, boolean forceUpdate) {
		if (this.mainRoute != null && this.prePointIndexes != null) {
			if (!forceUpdate && this.lastEraseLatLng != null && latLng != null && Math.abs(latLng.latitude - this.lastEraseLatLng.latitude) < 2e-05
					&& Math.abs(latLng.longitude - this.lastEraseLatLng.longitude) < 2e-05) {
				return;
			}
			this.lastEraseLatLng = latLng;
			for (String key : this.prePointIndexes.keySet()) {
				Integer preIndex = this.prePointIndexes.get(key);
				if (preIndex != null) {
					this.eraseRoute(preIndex, latLng, key);
				}
			}
		}
	}

	/**
	 * Durations under one second erase in interpolated steps. One second erases straight to the
	 * new point.
	 */
	private void animatePosition(AttachedPoint attachedPoint, long duration) {
		if (this.positionAnimatorTask != null) {
			this.positionAnimatorTask.cancel();
		}

		if (duration < 1000L) {
			long now = System.currentTimeMillis();
			LatLng startPoint = this.attachedPoint == null ? null : this.attachedPoint.getAttached();
			LatLng endPoint = attachedPoint.getAttached();
			this.positionAnimatorTask = new PositionAnimator(now, startPoint, endPoint, duration);
			this.positionAnimatorTask.start();
		} else {
			this.updateEraseLatLng(attachedPoint.getAttached(), false);
		}

	}

	/**
	 * Erases one route up to the current car point using its stored index. It does nothing before
	 * the first position.
	 */
	private void refreshBackupRouteTraffic(String routeId) {
		if (this.mainRoute != null && this.prePointIndexes != null) {
			if (this.attachedPoint == null) {
				return;
			}
			Integer preIndex = this.prePointIndexes.get(routeId);
			if (preIndex == null) {
				return;
			}
			LatLng lastPoint = this.attachedPoint.getAttached();
			this.eraseRoute(preIndex, lastPoint, routeId);
		}
	}

	/**
	 * Needs a drawn line, route points, an index from 0 to size - 2, and a point.
	 */
	private void eraseRoute(int preIndex, LatLng lastPoint, String routeId) {
		Polyline polyline = this.getPolyline(routeId);
		List<LatLng> routePoints = this.getRoutePoints(routeId);
		if (polyline != null && routePoints != null && preIndex > -1 && lastPoint != null && polyline.getPoints() != null
				&& preIndex < routePoints.size() - 1) {
			polyline.eraseTo(preIndex, lastPoint);
		}
	}

	/**
	 * A valid attach stores the engine's index. Before the first position an unattached route
	 * starts at 0; after it the last known index is kept.
	 */
	private void updatePrePointIndexes(AttachedPoint attachedPoint) {
		if (attachedPoint == null) {
			return;
		}
		if (this.prePointIndexes == null) {
			return;
		}

		if (attachedPoint.isValidAttach()) {
			this.prePointIndexes.put(this.mainRoute.getRouteId(), attachedPoint.getPrePointIndex());
		} else if (!this.hasPosition) {
			this.prePointIndexes.put(this.mainRoute.getRouteId(), 0);
		}

		ArrayList<BackupRoutePoint> backupPoints = attachedPoint.getBackupRoutePoints();
		if (backupPoints == null) {
			return;
		}
		for (BackupRoutePoint backupPoint : backupPoints) {
			if (backupPoint.isValidAttach()) {
				this.prePointIndexes.put(backupPoint.getRouteID(), backupPoint.getPointIndex());
			} else if (!this.hasPosition) {
				this.prePointIndexes.put(backupPoint.getRouteID(), 0);
			}
		}
	}

	/**
	 * -1 when there is no main route or no index for it yet.
	 */
	private int getCurrMainPrePointIndex() {
		int preIndex = -1;
		Route mainRoute = this.mainRoute;
		if (mainRoute != null) {
			String routeId = mainRoute.getRouteId();
			if (routeId != null && this.prePointIndexes != null && this.prePointIndexes.containsKey(routeId)) {
				Integer temp = this.prePointIndexes.get(routeId);
				if (temp != null) {
					preIndex = temp;
				}
			}
		}

		return preIndex;
	}

	private Polyline getPolyline(String routeId) {
		if (routeId != null && this.polylines != null) {
			Polyline polyline = this.polylines.get(routeId);
			if (polyline != null) {
				return polyline;
			}
		}

		return null;
	}

	private List<LatLng> getRoutePoints(String routeId) {
		if (this.routes != null) {
			Route route = this.routes.get(routeId);
			if (route != null && route.points != null && !route.points.isEmpty()) {
				return route.points;
			}
		}

		return null;
	}

	private void clearPolylines() {
		if (this.polylines != null && !this.polylines.isEmpty()) {
			for (Map.Entry<String, Polyline> stringPolylineEntry : this.polylines.entrySet()) {
				if (stringPolylineEntry != null && stringPolylineEntry.getValue() != null) {
					stringPolylineEntry.getValue().remove();
				}
			}

			this.polylines.clear();
		}

	}

	/**
	 * Builds a new list on each call, in the map's iteration order.
	 */
	private ArrayList<Route> getRouteList() {
		if (this.routes == null) {
			return null;
		} else {
			ArrayList<Route> routeList = new ArrayList<>(5);
			for (Map.Entry<String, Route> stringRouteEntry : this.routes.entrySet()) {
				if (stringRouteEntry != null && stringRouteEntry.getValue() != null) {
					TLog.i("[CarNavigation]", 1, "getRouteList " + stringRouteEntry.getValue().getRouteId());
					routeList.add(stringRouteEntry.getValue());
				}
			}

			return routeList;
		}
	}

	/**
	 * The 3D pair is used only in 3D car-up mode. The 2D pair covers every other mode, including
	 * overviews and bounce.
	 */
	private void updateCameraCenterProportion() {
		if (this.mTencentMap != null) {
			if (NaviMode.MODE_3DCAR_TOWARDS_UP == this.naviMode) {
				this.mTencentMap.setCameraCenterProportion(this.fixedProportionX3D, this.fixedProportionY3D);
			} else {
				this.mTencentMap.setCameraCenterProportion(this.fixedProportionX2D, this.fixedProportionY2D);
			}

		}
	}

	/**
	 * Uses the attached point if valid, else the raw location. Before any update it falls back to
	 * the map's own location.
	 */
	private LatLng getCarPosition() {
		if (this.attachedPoint != null) {
			return this.attachedPoint.isValidAttach() ? this.attachedPoint.getAttached() : this.attachedPoint.getLocation();
		} else if (this.mTencentMap == null) {
			return null;
		} else {
			Location location = this.mTencentMap.getMyLocation();
			if (location == null) {
				return null;
			}
			return new LatLng(location.getLatitude(), location.getLongitude());
		}
	}

	/**
	 * The map's location layer is driven by this view. The captured listener receives the points
	 * that updateLocationMarker builds.
	 */
	private void initLocationSource() {
		if (this.mTencentMap != null) {
			this.mTencentMap.setLocationSource(new LocationSource() {
				@Override
				public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
					CarNaviView.this.locationChangedListener = onLocationChangedListener;
				}

				@Override
				public void deactivate() {
					CarNaviView.this.locationChangedListener = null;
				}
			});
			this.mTencentMap.setMyLocationEnabled(true);
		}
	}

	/**
	 * The first point is pushed directly. Later points are interpolated linearly from the previous
	 * attached point over one second, with the new heading throughout.
	 */
	private void updateLocationMarker(AttachedPoint attachedPoint) {
		if (attachedPoint == null) {
			return;
		}
		if (this.attachedPoint == null) {
			LatLng latLng = attachedPoint.getAttached();
			if (latLng == null) {
				latLng = attachedPoint.getLocation();
			}

			if (latLng == null) {
				return;
			}
			LocationSource.OnLocationChangedListener listener = this.locationChangedListener;
			Location location = new Location("gps");
			location.setLatitude(latLng.getLatitude());
			location.setLongitude(latLng.getLongitude());
			location.setBearing(attachedPoint.getLocationDirection());
			if (listener != null) {
				listener.onLocationChanged(location);
			}
			return;
		}

		if (this.positionAnimator == null) {
			// Created once and reused. Listeners are replaced each time, so only the latest pair
			// of points is animated.
			this.positionAnimator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(1000L);
			this.positionAnimator.setInterpolator(new LinearInterpolator());
			this.positionAnimator.setRepeatCount(0);
		}

		if (this.positionAnimator.isRunning()) {
			this.positionAnimator.cancel();
		}

		LatLng fromLatLng = this.attachedPoint.getAttached();
		LatLng toLatLng = attachedPoint.getAttached();
		if (fromLatLng != null && toLatLng != null) {
			this.positionAnimator.removeAllUpdateListeners();
			this.positionAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animator) {
					double fraction = animator.getAnimatedFraction();
					double lat = fromLatLng.latitude + (toLatLng.latitude - fromLatLng.latitude) * fraction;
					double lng = fromLatLng.longitude + (toLatLng.longitude - fromLatLng.longitude) * fraction;
					LocationSource.OnLocationChangedListener listener = CarNaviView.this.locationChangedListener;
					Location location = new Location("gps");
					location.setLatitude(lat);
					location.setLongitude(lng);
					location.setBearing(attachedPoint.getLocationDirection());
					if (listener != null) {
						listener.onLocationChanged(location);
					}

				}
			});
			this.positionAnimator.start();
		} else if (fromLatLng == null && toLatLng != null) {
			LocationSource.OnLocationChangedListener listener = this.locationChangedListener;
			Location location = new Location("gps");
			location.setLatitude(toLatLng.getLatitude());
			location.setLongitude(toLatLng.getLongitude());
			location.setBearing(attachedPoint.getLocationDirection());
			if (listener != null) {
				listener.onLocationChanged(location);
			}
		}
	}

	/**
	 * The car icon depends on GPS state, falling back to assets. The compass uses a caller bitmap
	 * alone, or a day or night asset plus four direction assets.
	 */
	private void applyLocationStyle(boolean gpsOk, boolean night) {
		if (this.mTencentMap != null) {
			if (this.myLocationStyle == null) {
				this.myLocationStyle = (new MyLocationStyle()).anchor(0.5F, 0.5F);
			}

			Bitmap locationIcon;
			if (gpsOk) {
				locationIcon = this.carIcon;
			} else {
				locationIcon = this.carIconWeakGps;
			}

			if (locationIcon == null) {
				if (gpsOk) {
					locationIcon = MapUtil.loadAssetBitmap(this.getContext(), "navi_marker_location.png", this.defaultRes);
				} else {
					locationIcon = MapUtil.loadAssetBitmap(this.getContext(), "navi_marker_weak_location.png", this.defaultRes);
				}
			}

			this.myLocationStyle.icon(BitmapDescriptorFactory.fromBitmap(locationIcon));
			this.myLocationStyle.myLocationType(1);

			Bitmap compassBitmap = night ? this.compassIconNight : this.compassIconDay;
			if (compassBitmap == null) {
				BitmapDescriptor[] directions = new BitmapDescriptor[]{BitmapDescriptorFactory.fromBitmap(MapUtil.loadAssetBitmap(this.getContext(), "navi_location_compass_east.png", this.defaultRes)), BitmapDescriptorFactory.fromBitmap(MapUtil.loadAssetBitmap(this.getContext(), "navi_location_compass_south.png", this.defaultRes)), BitmapDescriptorFactory.fromBitmap(MapUtil.loadAssetBitmap(this.getContext(), "navi_location_compass_west.png", this.defaultRes)), BitmapDescriptorFactory.fromBitmap(MapUtil.loadAssetBitmap(this.getContext(), "navi_location_compass_north.png", this.defaultRes))};

				this.myLocationStyle.setLocationCompass(new LocationCompass(BitmapDescriptorFactory.fromBitmap(MapUtil.loadAssetBitmap(this.getContext(), night ? "navi_location_compass_nav_night.png" : "navi_location_compass_nav.png", this.defaultRes)), directions));
			} else {
				this.myLocationStyle.setLocationCompass(new LocationCompass(BitmapDescriptorFactory.fromBitmap(compassBitmap), null));
			}

			this.mTencentMap.setMyLocationStyle(this.myLocationStyle);
		}
	}

	/**
	 * Used on stop so the next session starts in the mode bounce would have returned to.
	 */
	private void restoreFromBounce() {
		if (this.naviMode == NaviMode.MODE_BOUNCE) {
			this.naviMode = this.lastNaviMode;
		}

	}

	/**
	 * Resolves AUTO_MODE at each position. It also reapplies when the shared static flag differs
	 * from this view's state.
	 */
	private void updateDayNightFromPoint(AttachedPoint attachedPoint) {
		if (attachedPoint != null && DayNightMode.AUTO_MODE == this.dayNightMode) {
			SunTimeUtils.updateSunTimes(attachedPoint.getAttached());
			boolean night = SunTimeUtils.isNightMode();
			if (this.mIsNightMode != night) {
				this.applyDayNightMode(night);
			}

			if (ResourceUtils.nightModeEnabled != this.mIsNightMode) {
				this.applyDayNightMode(night);
			}

		}
	}

	/**
	 * Components are updated first. The callback fires only when the shared static flag changes.
	 * Then the flag, panels, map style, car icon and route colors follow.
	 */
	private void applyDayNightMode(boolean night) {
		if (this.mTencentMap == null) {
			return;
		}
		for (NaviComponent component : this.naviComponents) {
			if (component instanceof MapDisplayListener) {
				((MapDisplayListener) component).setMapLabelsEnabled(night);
			}
		}

		if (ResourceUtils.nightModeEnabled != night && this.dayNightModeCallback != null) {
			this.dayNightModeCallback.onDayNightModeChanged(night);
		}

		ResourceUtils.nightModeEnabled = night;
		for (NaviComponent component : this.naviComponents) {
			if (component instanceof NaviListener) {
				((NaviListener) component).onDayNightModeChanged(night);
			}
		}

		if (this.naviInfoPanel != null) {
			this.naviInfoPanel.setDayNightMode(this.dayNightMode);
			this.naviInfoPanel.setDayNightStatus(night);
		}

		this.mIsNightMode = night;
		this.setMapStyleByTime(night);
		this.applyLocationStyle(this.gpsSignalOk, this.mIsNightMode);
		if (this.bottomPanel != null) {
			this.bottomPanel.setDayNightMode(night);
		}

		this.refreshAllRouteColors();
	}

	/**
	 * Maps each traffic level to a color from the config, for main or backup and for day or night.
	 * It returns null for a missing or empty list.
	 */
	private int[] getRouteColors(ArrayList<Integer> colorLevels, boolean isBackup) {
		if (colorLevels != null && colorLevels.size() > 0) {
			int count = colorLevels.size();
			int[] colors = new int[count];

			for (int i = 0; i < count; ++i) {
				int color = colorLevels.get(i);
				colors[i] = NaviUtil.getRouteColorByLevel(this.routeConfig, color, isBackup, this.isNightStatus());
			}

			return colors;
		} else {
			return null;
		}
	}

	private int[] getRouteStrokeColors(ArrayList<Integer> colorLevels, boolean isBackup) {
		if (colorLevels != null && colorLevels.size() > 0) {
			int count = colorLevels.size();
			int[] colors = new int[count];

			for (int i = 0; i < count; ++i) {
				int color = colorLevels.get(i);
				colors[i] = NaviUtil.getRouteStrokeColor(this.routeConfig, color, isBackup, this.isNightStatus());
			}

			return colors;
		} else {
			return null;
		}
	}

	/**
	 * Returns null for a missing or empty list, as the color helpers do.
	 */
	private int[] toIntArray(List<Integer> list) {
		if (list != null && list.size() > 0) {
			int count = list.size();
			int[] array = new int[count];

			for (int i = 0; i < count; ++i) {
				array[i] = list.get(i);
			}

			return array;
		} else {
			return null;
		}
	}

	/**
	 * Valid only for a route that has a drawn line, more than one point, and both color and index
	 * lists.
	 */
	private boolean isValidTrafficStatus(RouteTrafficStatus status) {
		if (status == null) {
			return false;
		}
		ArrayList<LatLng> points = status.getPoints();
		ArrayList<Integer> colors = status.getPolylineColors();
		ArrayList<Integer> indices = status.getPolylineIndexs();
		String routeId = status.getRouteId();
		if (routeId != null && this.polylines != null && this.polylines.get(routeId) != null && points != null && points.size() > 1 && colors != null
				&& indices != null) {
			return true;
		}

		TLog.e("carnaviview", 1, "notValidForTrafficStatus");
		return false;
	}

	/**
	 * Only for routes with special render segments. Those are skipped when the index list is empty
	 * or its size differs from the color list.
	 */
	private void handleRenderSegments(Route route, ArrayList<LatLng> coors, ArrayList<Integer> colorLevels, ArrayList<Integer> indices) {
		boolean hasSpecialRenderSegment = route != null && route.mRenderSegments != null && route.mRenderSegments.size() != 0;
		if (hasSpecialRenderSegment) {
			int indicesSize = indices.size();
			if (indicesSize == 0 || indicesSize != colorLevels.size()) {
				return;
			}

			TLog.i("CarNaviView", 1, "hasSpecialRenderSegment");
			RenderSegmentUtil.splitRouteSegments(route, coors, colorLevels, indices);
		}

	}

	/**
	 * Puts the given route on top with z-index 110 and every other line at 100.
	 */
	private void setAllPolylineLevel(String renderRouteID) {
		if (renderRouteID != null && !renderRouteID.isEmpty()) {
			if (this.polylines != null && !this.polylines.isEmpty()) {
				for (String key : this.polylines.keySet()) {
					Polyline polyline = this.polylines.get(key);
					if (polyline != null) {
						if (renderRouteID.equals(key)) {
							polyline.setZIndex(110);
						} else {
							polyline.setZIndex(100);
						}
					}
				}
			}
		}
	}

	private void refreshAllRouteColors() {
		this.refreshRouteColors(true);
		this.refreshRouteColors(false);
	}

	/**
	 * true repaints only the main line and stops there. false repaints every other route.
	 */
	private void refreshRouteColors(boolean mainRoute) {
		if (this.routes != null && !this.routes.isEmpty()) {
			Route mainRouteObj = this.mainRoute;
			if (mainRouteObj != null) {
				String mainRouteId = mainRouteObj.getRouteId();
				if (mainRouteId != null) {
					for (String key : this.routes.keySet()) {
						Route route = this.routes.get(key);
						if (route != null) {
							if (mainRoute && mainRouteId.equals(key)) {
								this.updateTrafficPolyline(NaviUtil.getRouteTrafficStatus(route));
								break;
							}

							if (!mainRoute && !mainRouteId.equals(key)) {
								this.updateTrafficPolyline(NaviUtil.getRouteTrafficStatus(route));
							}
						}
					}

				}
			}
		}
	}

	private boolean isTurnArrowVisible() {
		return this.turnArrowVisible;
	}

	/**
	 * The caller's choice wins. Otherwise markers are hidden in the overviews and in bounce
	 * entered from an overview.
	 */
	private boolean shouldHideEyeMarkers() {
		if (this.electronicEyeVisibleSet) {
			return !this.electronicEyeVisible;
		}
		if (this.naviMode != NaviMode.MODE_OVERVIEW && this.naviMode != NaviMode.MODE_REMAINING_OVERVIEW) {
			if (this.naviMode != NaviMode.MODE_3DCAR_TOWARDS_UP && this.naviMode != NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
				return this.lastNaviMode == NaviMode.MODE_OVERVIEW || this.lastNaviMode == NaviMode.MODE_REMAINING_OVERVIEW;
			}
			return false;
		}
		return true;
	}

	/**
	 * Replaces the pass points. Pending list bitmaps are turned into the keyed map now that the
	 * points are known; a null list clears the map.
	 */
	public void updatePassPoints(List<NaviPoi> points) {
		this.passPoints.clear();
		if (points != null) {
			this.passPoints.addAll(points);
		}

		if (this.wayPointBitmaps == null) {
			this.pointBitmaps = null;
		} else {
			if (this.wayPointBitmaps.size() > 0) {
				this.pointBitmaps = this.buildPassPointMap(this.wayPointBitmaps);
				this.wayPointBitmaps.clear();
			}

		}
	}

	/**
	 * Pairs the i-th bitmap with the i-th pass point. For example, 3 points and 2 bitmaps map the
	 * first two, and the third gets the default icon.
	 */
	private Map<String, Bitmap> buildPassPointMap(ArrayList<Bitmap> bitmaps) {
		if (bitmaps == null) {
			return null;
		} else {
			Map<String, Bitmap> map = new HashMap<>();
			int index = 0;

			for (NaviPoi poi : this.passPoints) {
				if (index >= bitmaps.size()) {
					break;
				}

				map.put(poi.getSearchID(), bitmaps.get(index));
				++index;
			}

			return map;
		}
	}

	/**
	 * Interface callbacks that this view leaves empty.
	 */
	@Override
	public void onAddBackupRoutes(ArrayList<RouteData> routeData) {
	}

	@Override
	public void onGpsRssiChanged(int rssi) {
	}

	@Override
	public void onGpsStrongNotify() {
	}

	@Override
	public void onGpsWeakNotify() {
	}

	@Override
	public void onRouteDidChange(RouteData routeData, ArrayList<TrafficItem> trafficItems) {
	}

	@Override
	public void onRouteDidChange(RouteData routeData, ArrayList<TrafficItem> trafficItems, RouteChangedReason reason) {
	}

	@Override
	public void onShowEnlargedIntersection(Bitmap bitmap) {
	}

	@Override
	public void onShowEnlargedIntersectionVectorData(byte[] vectorData) {
	}

	@Override
	public void onShowGuidedLaneInfo(GuidedLaneInfo guidedLaneInfo) {
	}

	@Override
	public void onUpdateTraffic(String routeId, int start, int end, ArrayList<LatLng> points, ArrayList<TrafficItem> trafficItems, boolean isMain) {
	}

	/**
	 * Hide state of one backup route, stored in backupRouteStates.
	 */
	static class RouteVisibility {
		boolean hidden;

		RouteVisibility(boolean hidden) {
			this.hidden = hidden;
		}
	}

	/**
	 * Erases along a straight line from the previous point to the new one. With no start point it
	 * erases straight to the end.
	 */
	class PositionAnimator implements Runnable {
		private boolean cancelled = false;
		private final long timestamp;
		private final LatLng startPoint;
		private final LatLng endPoint;
		private final long duration;

		PositionAnimator(long timestamp, LatLng startPoint, LatLng endPoint, long duration) {
			this.timestamp = timestamp;
			this.startPoint = startPoint;
			this.endPoint = endPoint;
			this.duration = duration;
		}

		void start() {
			if (handler != null) {
				handler.post(this);
			}

		}

		void cancel() {
			this.cancelled = true;
			if (handler != null) {
				handler.removeCallbacks(this);
			}

		}

		@Override
		public void run() {
			if (!this.cancelled) {
				if (this.endPoint == null) {
					return;
				}

				if (this.startPoint == null) {
					updateEraseLatLng(this.endPoint, false);
					return;
				}

				long currentTime = System.currentTimeMillis();
				// Example: 500 ms after the start, portion is 0.5 and the midpoint is erased. A
				// portion outside 0 to 1 erases nothing.
				float portion = (currentTime - this.timestamp) / 1000.0F;
				if (!(portion > 1.0F) && !(portion < 0.0F)) {
					LatLng currPoint = new LatLng(this.startPoint.latitude + (this.endPoint.latitude - this.startPoint.latitude) * (double) portion, this.startPoint.longitude + (this.endPoint.longitude - this.startPoint.longitude) * (double) portion);
					updateEraseLatLng(currPoint, false);
					if (currentTime - this.timestamp + this.duration > 1000.0F) {
						return;
					}

					if (handler != null) {
						handler.postDelayed(this, this.duration);
					}

				}
			}
		}
	}
}
