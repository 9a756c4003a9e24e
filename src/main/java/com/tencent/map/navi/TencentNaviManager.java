/*
 * Abstract base for a navigation session: it holds the candidate routes, runs guidance on one of
 * them, and sends engine, location and GPS events to callbacks, listeners and navigation views
 * through one NaviEventDispatcher. startNavigation needs naviRoutes filled in first. It rebuilds
 * the dispatcher through syncCallbacks, hooks a RouteMatchObserver onto the location adapter,
 * starts a LocationController on the chosen route and seeds matching with a signal at the route
 * start. While guiding, changeRouteInternal swaps the current route, the traffic methods publish
 * road conditions with the distance already walked placed in front, and voice prompts pass through
 * broadcastVoice. stopNavigation tears the engines down, releases the dispatcher on the main
 * thread and clears route state; naviState is 1 while guiding, 2 when off route, 3 once stopped.
 */
package com.tencent.map.navi;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.map.KeyAuthenticator;
import com.tencent.map.download.DownloadManager;
import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RouteTrafficEvent;
import com.tencent.map.ama.data.route.TrafficBatchRsp;
import com.tencent.map.ama.data.route.TrafficRefreshItem;
import com.tencent.map.ama.data.route.car.ExtendRouteExplain;
import com.tencent.map.ama.navigation.data.TtsPlayInfo;
import com.tencent.map.engine.EngineCallback;
import com.tencent.map.engine.NavStateListener;
import com.tencent.map.engine.greentravel.api.GreenTravelEngineHolder;
import com.tencent.map.engine.greentravel.api.GuidanceListener;
import com.tencent.map.engine.miscellaneous.NavEventPoint;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.engine.miscellaneous.NaviRoadState;
import com.tencent.map.engine.reflux.RefluxControl;
import com.tencent.map.fusionlocation.LocationSignal;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.heading.HeadingManager;
import com.tencent.map.heading.HeadingProvider;
import com.tencent.map.location.LocationController;
import com.tencent.map.location.LocationControllerListener;
import com.tencent.map.location.NavLocation;
import com.tencent.map.location.core.BaseAdapterProtocol;
import com.tencent.map.location.core.RouteMatchObserver;
import com.tencent.map.navi.base.BeaconNaviBase;
import com.tencent.map.navi.base.settings.NaviSettings;
import com.tencent.map.navi.car.CarRouteHolder;
import com.tencent.map.navi.car.NavTtsMode;
import com.tencent.map.navi.car.RouteExplainInfo;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.feedback.screen.percentor.UploadPercentor;
import com.tencent.map.navi.init.SdkInitializer;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.picture.IntersectionImageLoader;
import com.tencent.map.picture.LaneImageRenderer;
import com.tencent.map.search.NavUrls;
import com.tencent.map.tools.net.NetManager;
import com.tencent.map.tools.net.adapter.URLNetImpl;
import com.tencent.map.traffic.TrafficSegmentCalculator;
import com.tencent.map.ui.IMapView;
import com.tencent.map.util.GeoUtils;
import com.tencent.map.util.LogInitializer;
import com.tencent.map.util.NaviUtil;
import com.tencent.map.util.StringUtils;
import com.tencent.map.util.SunTimeUtils;
import com.tencent.map.voice.TtsFacade;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subclasses supply getLocationMode and onNavigationStart, fill naviRoutes and the engine fields,
 * and then drive the protected start, change and stop methods; this class also receives the engine
 * and location callbacks it registers itself for.
 */
public abstract class TencentNaviManager implements NavStateListener, GuidanceListener, LocationControllerListener, NaviMapActionCallback {

    protected Context mContext;

    /**
     * Process-wide, so the network adapter setup, SDK init and key authentication in the
     * constructor run only for the first manager built.
     */
    private static boolean sdkInitialized;

    protected RouteMatchObserver locationObserver;

    protected CarRouteHolder routeManager;

    protected TencentNaviAdapter naviAdapter;

    protected NavTtsMode defaultTtsMode = NavTtsMode.MODE_TTS_NORMAL;
    /**
     * Starts equal to the default mode and is pushed to each map view in initNaviView.
     */
    protected NavTtsMode ttsMode = defaultTtsMode;
    /**
     * Both lists are deduplicated on add and handed whole to the dispatcher by syncCallbacks, so
     * they outlive each dispatcher that is created and released.
     */
    protected ArrayList<TencentNaviCallback> naviCallbacks = new ArrayList<>();
    protected ArrayList<TencentNaviListener> naviListeners = new ArrayList<>();

    /**
     * Created lazily and set back to null when its last view is removed; it is only changed
     * through the Internal methods, which run on the main thread.
     */
    protected ArrayList<INaviView> naviViews;

    private HeadingManager motionSensor;
    protected BeaconNaviBase naviConfig;
    protected NaviSettings naviSettings;
    protected LocationController locationTracker;
    protected RefluxControl trafficEngine;
    protected GreenTravelEngineHolder greenTravelEngine;
    protected IntersectionImageLoader pictureOverlay;
    protected NaviEventDispatcher naviCallbackDispatcher;
    protected Bitmap overlayBitmap;
    protected BaseAdapterProtocol locationAdapter;
    protected EngineCallback engineClient;
    protected ArrayList<NaviRoute> naviRoutes;
    protected int mNaviScene = 1;

    protected Route initialRoute;
    protected Route currentRoute;

    /**
     * When true, refreshTrafficStatus also publishes traffic for every route other than the
     * selected one.
     */
    protected boolean updateBackupRoutes = false;
    protected HashMap<String, ArrayList<RouteTrafficEvent>> routeTrafficEventsMap = new HashMap<>();

    /**
     * Volatile because it is read from engine, location and heading callbacks; 1 is guiding, 2 is
     * off route, 3 is stopped, and the initial 0 counts as not navigating.
     */
    protected volatile int naviState;
    /**
     * While true, the observer built in startLocationUpdates reports route matching as disabled.
     */
    protected boolean useExtraLocation = false;
    protected boolean routeTrafficEnabled = true;
    protected boolean isDefaultRes = true;
    protected int routeSwitchCount = 0;
    protected int selectedRouteIndex;
    protected int lastIndex = -1;
    protected MatchLocationInfo matchLocation;
    protected NavigationData navigationData = new NavigationData();
    /**
     * Distance covered on routes left behind; it is reset to 0 at start, grown by
     * updateWalkedDistance, and shown in front of the traffic bar as one extra item.
     */
    protected AtomicInteger walkedDistance = new AtomicInteger(0);
    protected volatile int routeTotalDistance = 0;  // 存放用户选择路线的总长度
    protected volatile int routeRemainDistance = 0; // 存放用户选择路线的剩余距离
    /**
     * Last attached point from the engine; it is cleared on route change and stop, so
     * getAttachedPointIndex then falls back to 0.
     */
    protected NavAttachedPoint mAttached;

    /**
     * With the value 1, every attached location is also recorded through UploadPercentor.
     */
    protected int uploadMode = 1;
    /**
     * Once set, broadcastVoice drops every prompt; start, route change and stop reset it.
     */
    protected boolean arrivedDestination = false;

    /**
     * Fused location read back from the tracker after each location is applied.
     */
    protected NavLocation matchedLocation;

    /**
     * Selects which branch broadcastVoice takes: play through TtsFacade here, or hand the prompt
     * to the adapter or dispatcher.
     */
    private boolean internalTtsEnabled = false;

    /**
     * Static, so it applies to every manager; when true, onLocationUpdate feeds locations back
     * into matching as it does in simulation.
     */
    private static boolean mockGpsEnabled = false;

    /**
     * Set by startNavigation; it disables route matching and makes location updates loop back into
     * matching.
     */
    protected boolean simulateNavi = false;

    public boolean isNavigating() {
        // State 2 (off route) still counts as navigating, so off-route callbacks keep flowing; 0
        // and 3 do not.
        return naviState == 1 || naviState == 2;
    }

    /**
     * The value is always stored, but only a dispatcher that already exists is told about it.
     */
    public void setIsDefaultRes(boolean isDefault) {
        isDefaultRes = isDefault;
        if (naviCallbackDispatcher != null) {
            naviCallbackDispatcher.onChangeRes(isDefaultRes);
        }
    }

    /**
     * Passed to the location adapter's onStartNav when location updates begin.
     */
    protected abstract int getLocationMode();

    /**
     * Called during startNavigation after the dispatcher is synced and the current route is set,
     * but before location updates and engines start.
     */
    protected abstract void onNavigationStart();

    /**
     * 设置是否启用内部语音播报，并且启用后播报方式会变更，播报结果会实时反馈到对应 adapter 回调接口
     */
    public void setInternalTtsEnabled(boolean enabled) {
        internalTtsEnabled = enabled;
    }

    /**
     * Keeps the application context. If that is null, the constructor returns with nothing set up.
     * Logging is initialised for every instance; the rest runs once per process.
     */
    public TencentNaviManager(Context context) {
        mContext = context.getApplicationContext();

        if (mContext == null) {
            return;
        }
        LogInitializer.initLog(context);
        if (!sdkInitialized) {
            sdkInitialized = true;
            // A URL-based network adapter is installed only when no adapter is available yet, so
            // one set up earlier is kept.
            if (!NetManager.getInstance().available()) {
                NetManager.getInstance().setAdapter(context, new URLNetImpl());
            }
            SdkInitializer.getInstance().init(mContext);

            NavUrls.enableMkeyCheck.booleanValue();
            new KeyAuthenticator(mContext).authenticate();
        }
    }

    protected String getNavTag() {
        // Default has no tag; subclasses may override.
        return null;
    }

    /**
     * 设置接入方指定的 {@link TencentNaviAdapter}。
     */
    public void setNaviAdapter(TencentNaviAdapter adapter) {
        naviAdapter = adapter;
    }

    /**
     * 设置是否使用外部更新地图的数据，导航中调用无效
     * true:使用外部自己定义的更新数据逻辑
     * false:使用原有的NavLocation更新数据
     */
    public void setUseExtraLocationData(boolean isUse) {
        // Ignored while navigating, so the observer's route-matching decision stays fixed for a
        // running session.
        if (isNavigating()) {
            return;
        }
        useExtraLocation = isUse;
    }

    protected void setMatchLocation(MatchLocationInfo info) {
        matchLocation = info;
    }

    public RouteData getCurrentRoute() {
        return NaviUtil.toRouteData(currentRoute);
    }

    /**
     * Preconditions: naviRoutes is non-empty and index lies in 0..size-1, or an exception is
     * thrown. These checks come before the state check, so a bad index throws even while
     * navigating, and a valid call while navigating returns false. For three routes, index 2 is
     * accepted and index 3 throws ArrayIndexOutOfBoundsException.
     */
    protected Boolean startNavigation(byte[] mobileInfo, ArrayList<String> onlineCustomData, final int index, final boolean simulate, int naviScene) throws Exception {
        LogInitializer.initLog(mContext);

        TLog.i("[navisdk_carnavi]", 1, "start navigation index:" + index + ", simulate: " + simulate);
        if (naviRoutes == null || naviRoutes.size() == 0) {
            throw new RuntimeException("mNaviRouteList must be initialized!");
        }
        if (index < 0 || index >= naviRoutes.size()) {
            throw new ArrayIndexOutOfBoundsException("Invalid Index!!!");
        }

        if (isNavigating()) {
            TLog.e("[navisdk_carnavi]", 1, "start navigation illegal status!!!");
            return false;
        }

        NaviRoute selectedNroute = naviRoutes.get(index);
        // getRouteList keeps naviRoutes' order, so the same index selects the matching Route.
        ArrayList<Route> routes = getRouteList();
        simulateNavi = simulate;
        selectedRouteIndex = index;
        Route naviRoute = routes.get(index);
        arrivedDestination = false;
        // Makes sure a dispatcher exists and has the current callbacks, listeners and views before
        // the start notifications below.
        syncCallbacks();
        initialRoute = naviRoute;
        currentRoute = naviRoute;
        onNavigationStart();
        startLocationUpdates();

        // The green travel engine gets the route with type 1 here; changeRouteInternal uses 2, 5
        // or 6 instead.
        if (greenTravelEngine != null && locationAdapter != null) {
            greenTravelEngine.getEngine().setMatchService(locationAdapter.getGeoLocationHandler());
            greenTravelEngine.getEngine().setRoute(naviRoute, 1);
        }

        if (naviCallbackDispatcher != null) {
            naviCallbackDispatcher.onStartNavi();
            naviCallbackDispatcher.onUpdateCurrentRoute(getCurrentRoute());
            naviCallbackDispatcher.onUpdateRoute(routes, naviRoute.getRouteId());
        }
        // A heading sensor starts only when a subclass enables tracking, the drive is real and
        // none is running yet; stopNavigation stops it.
        if (isLocationTrackingEnabled() && motionSensor == null && !simulate) {
            motionSensor = new HeadingManager(mContext, new NavProgressCallback());
            motionSensor.start();
        }

        // Mode 1 for simulated drives, 0 for real ones.
        locationTracker = new LocationController(simulate ? 1 : 0);
        locationTracker.setRoute(naviRoute);
        locationTracker.start(this);

        walkedDistance.set(0);
        // State becomes 1 only after the tracker starts, so any onLocationUpdate arriving before
        // this line is dropped by its isNavigating check.
        naviState = 1;

        // Seeds the matcher with the route's first point so matching has a position before the
        // first real fix.
        simulateLocation(naviRoute);

        return true;
    }

    /**
     * Does nothing without a location adapter. Otherwise it builds a new observer on each call and
     * registers it with the value 1000; stopNavigation removes it again.
     */
    protected void startLocationUpdates() {
        if (locationAdapter == null) {
            return;
        }
        locationObserver = new RouteMatchObserver() {
            @Override
            public boolean isRouteMatchEnabled() {
                // Route matching stays off for simulated drives and when external location data is
                // used.
                return !simulateNavi && !useExtraLocation;
            }

            @Override
            public void onRouteMatchResult(MatchLocationInfo info) {
                setMatchLocation(info);
            }

            @Override
            public void onGeoLocationChanged(TencentGeoLocation tencentGeoLocation) {
                // Each geo fix goes into the tracker, and the fused result is kept in
                // matchedLocation.
                if (locationTracker != null && tencentGeoLocation != null) {
                    locationTracker.applyLocation(NavLocation.fromGeoLocation(tencentGeoLocation));
                    matchedLocation = locationTracker.getFusedLocation();
                }
            }
        };
        locationAdapter.addLocationObserver(locationObserver, 1000);
        locationAdapter.onStartNav(getLocationMode());
    }

    /**
     * Returns early if already stopped. State is set to 3 first, so arrival and attached-point
     * callbacks that arrive during teardown are ignored. The dispatcher is told before anything is
     * released. The view list and the callback and listener lists survive, so the next start can
     * rebuild the dispatcher from them.
     */
    protected void stopNavigation() {
        if (!isNavigating()) {
            TLog.e("[navisdk_carnavi]", 1, "已停止导航，不需要再停止");
            return;
        }

        TLog.i("[navisdk_carnavi]", 1, "stop navigation");
        arrivedDestination = false;
        naviState = 3;

        if (naviCallbackDispatcher != null) {
            naviCallbackDispatcher.onStopNavi();
        }

        if (locationTracker != null) {
            locationTracker.stop();
            locationTracker = null;
        }

        if (locationAdapter != null) {
            locationAdapter.removeLocationObserver(locationObserver);
            locationAdapter.onStropNav();
        }

        // The engine client is flushed (record head cleared, reflux forced) before release, so
        // buffered data is pushed out first.
        if (engineClient != null) {
            engineClient.onRecordHead(null);
            engineClient.forceReflux();
            engineClient.release();
            engineClient = null;
        }

        if (greenTravelEngine != null) {
            greenTravelEngine.getEngine().release();
            greenTravelEngine = null;
        }

        // The traffic engine is kept for later sessions; only a cache update is scheduled.
        if (trafficEngine != null) {
            trafficEngine.scheduleCacheUpdate();
        }

        if (pictureOverlay != null) {
            pictureOverlay.clear();
            pictureOverlay = null;
        }

        LaneImageRenderer.release();

        DownloadManager.release();

        // Dispatcher release runs on the main thread, like view registration; the field is nulled
        // there, and syncCallbacks builds a fresh dispatcher on the next start.
        releaseNaviHubOnMainThread();

        currentRoute = null;
        initialRoute = null;

        matchedLocation = null;
        mAttached = null;
        routeSwitchCount = 0;

        NavUrls.enableMkeyCheck.booleanValue();

        if (motionSensor != null) {
            motionSensor.stop();
            motionSensor = null;
        }
    }

    /**
     * Same as changeRouteInternal with isRetry false.
     */
    protected void changeRoute(final byte[] routeTrafficExtInfo, final ArrayList<String> mapDownloadStatus, final List<Route> routes, final int index, final boolean isOffRoute) {
        changeRouteInternal(routeTrafficExtInfo, mapDownloadStatus, routes, index, isOffRoute, false);
    }

    /**
     * @param index 在列表 routes 中的索引
     */
    protected void changeRouteInternal(final byte[] routeTrafficExtInfo, final ArrayList<String> mapDownloadStatus, final List<Route> routes, final int index,
                                       final boolean isOffRoute, final boolean isRetry) {
        Log.d("changeRoute", "当前id " + routes.get(index).getRouteId());
        Route naviRoute = routes.get(index);
        if (naviRoute == null || naviRoute.points == null || naviRoute.points.size() < 2) {
            TLog.e("[navisdk_carnavi]", 1, "change route params error!!!");
            return;
        }
        if (!isNavigating()) {
            TLog.e("[navisdk_carnavi]", 1, "change route illegal status!!!");
            return;
        }
        arrivedDestination = false;
        // Uses the old route id, so this must run before currentRoute is replaced.
        if (naviCallbackDispatcher != null && currentRoute != null) {
            String lastRouteId = currentRoute.getRouteId();
            naviCallbackDispatcher.notifyHideElectronicEye(lastRouteId);
            naviCallbackDispatcher.notifyHideEnlargedIntersection(lastRouteId);
            naviCallbackDispatcher.notifyHideGuidedLane(lastRouteId);
            naviCallbackDispatcher.notifyCustomEvent(lastRouteId);
            naviCallbackDispatcher.notifyEmpty(lastRouteId);
        }
        mAttached = null;
        currentRoute = naviRoute;

        if (pictureOverlay != null) {
            // Starts image prefetch from point 0 of the new route.
            pictureOverlay.prefetchImages(naviRoute, 0);
        }

        naviState = 1;

        // 偏航为 5，带路线提示为 6，其余为 2
        int routeType = isOffRoute ? 5 : (naviRoute.withRouteHint ? 6 : 2);
        if (greenTravelEngine != null && locationAdapter != null) {
            greenTravelEngine.getEngine().setMatchService(locationAdapter.getGeoLocationHandler());
            greenTravelEngine.getEngine().setRoute(currentRoute, routeType);
        }
        if (naviCallbackDispatcher != null) {
            naviCallbackDispatcher.onUpdateRoute(routes, currentRoute.getRouteId());
        }
        // The tracker is stopped and restarted so that it adopts the new route; no tracker exists
        // after stopNavigation.
        if (locationTracker != null) {
            locationTracker.stop();
            locationTracker.setRoute(naviRoute);
            locationTracker.start(this);
        }
    }

    /**
     * Builds a new list each call with one Route per NaviRoute, in the same order; 5 is only the
     * starting capacity.
     */
    protected ArrayList<Route> getRouteList() {
        final ArrayList<Route> routeList = new ArrayList<>(5);
        for (NaviRoute nroute : naviRoutes) {
            routeList.add(nroute.route);
        }
        return routeList;
    }

    /**
     * 更新GPS信息
     */
    protected void updateLocation(final GpsLocation gpsEvent, final int errCode, final String errInfo) {
        TLog.i("[navisdk_carnavi]", 1, "updateLocation:" + (gpsEvent != null ? gpsEvent.toString() : "null") + ";err:" + errCode + ";reason:" + errInfo);
        if (locationTracker != null) {
            locationTracker.applyLocation(NavLocation.fromGpsLocation(gpsEvent));
            matchedLocation = locationTracker.getFusedLocation();
        }
    }

    /**
     * Forwards provider status to the tracker; ignored when no session is running.
     */
    protected void updateLocationStatus(String provider, int status, String extras) {
        if (locationTracker != null) {
            locationTracker.onStatusUpdate(provider, status, extras);
        }
    }

    protected void notifyMessage(int type, String message) {
        // The field is copied to a local first, so a release on the main thread that nulls it
        // cannot strike between the null check and the call.
        final NaviEventDispatcher notifier = naviCallbackDispatcher;
        if (notifier != null) {
            notifier.notifyToast(type, message);
        }
    }

    /**
     * 用于SDK内部GPS定位信号判断
     */
    public static void setMockGpsEnable(Boolean mockGpsEnable) {
        // Unboxing a null argument throws NullPointerException.
        mockGpsEnabled = mockGpsEnable;
    }

    @Override
    public void onLocationUpdate(NavLocation location) {
        if (!isNavigating()) {
            TLog.e("[navisdk_carnavi]", 1, "location in illegal status!!!");
            return;
        }
        if (simulateNavi || mockGpsEnabled) {
            if (locationAdapter != null) {
                locationAdapter.updateMatchLocation(NavLocation.toLocationSignal(location));
            }
        }
    }

    // 用路线起点构造一个定位信号送入匹配
    protected void simulateLocation(Route route) {
        if (locationTracker != null && route != null) {
            final LatLng first = route.points.get(0);
            if (first == null) {
                return;
            }

            LocationSignal simulateLocationSignal = new LocationSignal() {

                @Override
                public double getLatitude() {
                    return first.latitude;
                }

                @Override
                public double getLongitude() {
                    return first.longitude;
                }

                @Override
                public float getBearing() {
                    if (route.points.size() < 2) {
                        return 0;
                    }

                    return GeoUtils.initialBearing(first, route.points.get(1));
                }

                @Override
                public float getDirection() {
                    if (route.points.size() < 2) {
                        return 0;
                    }

                    return GeoUtils.initialBearing(first, route.points.get(1));
                }

                @Override
                public long getTickTime() {
                    return 0;
                }

                @Override
                public int getYear() {
                    return Calendar.getInstance().get(Calendar.YEAR);
                }

                @Override
                public int getMonth() {
                    // Calendar 的月份从 0 开始
                    return Calendar.getInstance().get(Calendar.MONTH) + 1;
                }

                @Override
                public int getDay() {
                    return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                }

                @Override
                public int getHour() {
                    return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                }

                @Override
                public int getMinute() {
                    return Calendar.getInstance().get(Calendar.MINUTE);
                }

                @Override
                public int getSecond() {
                    return Calendar.getInstance().get(Calendar.SECOND);
                }

                @Override
                public long getTimestamp() {
                    return System.currentTimeMillis();
                }

                @Override
                public float getAccuracy() {
                    return 5;
                }

                @Override
                public int getType() {
                    return 0;
                }

                @Override
                public float getDeltaAngle() {
                    return 0;
                }

                @Override
                public float getDeltaSpeed() {
                    return 0;
                }

                @Override
                public int getMotion() {
                    return 0;
                }

                @Override
                public int getIsEncrypted() {
                    return 1;
                }

                @Override
                public double getAltitude() {
                    return 10;
                }

                @Override
                public int getInOut() {
                    return 1;
                }

                @Override
                public int getSatelliteNum() {
                    return 30;
                }

                @Override
                public int getGpsAvailable() {
                    return 1;
                }

                @Override
                public float getSpeed() {
                    return 0;
                }

                @Override
                public float getHdop() {
                    return 0;
                }

                @Override
                public float getVdop() {
                    return 0;
                }

                @Override
                public float getPdop() {
                    return 0;
                }

                @Override
                public double getMainConfidence() {
                    return 0;
                }

                @Override
                public double getQuality() {
                    return 0;
                }

                @Override
                public int getSourceForRoute() {
                    return 0;
                }
            };

            if (locationAdapter != null) {
                locationAdapter.updateMatchLocation(simulateLocationSignal);
            }
        }
    }

    protected void updateEngineState() {
        // Sets the engine's recording flag from the night-mode check; does nothing without an
        // engine client.
        if (engineClient != null) {
            boolean isNight = SunTimeUtils.isNightMode();
            engineClient.onSetRecording(isNight);
        }
    }

    /**
     * The result becomes shouldReflux's answer. It is true for skipped prompts (no dispatcher,
     * null info, empty text, already arrived) and when the internal player starts. It is false
     * when the player is busy. On the external path it is true only when the adapter, or else the
     * dispatcher, returns non-zero. For example, "Turn[p0]left" is spoken as "Turn，left".
     */
    private boolean broadcastVoice(TtsPlayInfo info) {
        if (naviCallbackDispatcher == null) {
            return true;
        }
        if (info == null) {
            return true;
        }
        String text = info.text;
        if (StringUtils.isEmpty(text)) {
            return true;
        }

        if (arrivedDestination) {
            return true;
        }

        if (!StringUtils.isEmpty(text) && text.contains("[p0]")) {
            text = text.replace("[p0]", "，");
        }

        int voiceType = 0;
        String assetPath = null;

        // Beep type 1 adds the start chime from assets and marks the prompt as voice type 1.
        if (info.beepType == 1) {
            assetPath = "tencentmap/navisdk/" + "nav_start.wav";
            voiceType = 1;
        }

        NaviTts naviTts = new NaviTts();
        naviTts.setText(text);
        naviTts.setAssetPath(assetPath);
        naviTts.setPriority(info.priority);
        naviTts.setVoiceType(voiceType);

        if (this.internalTtsEnabled) {
            // A busy player drops this prompt rather than queueing it.
            if (!TtsFacade.isPlaying()) {
                TLog.i("[navisdk_carnavi]", 1, "语音播报:" + text);
                TtsFacade.playTts(naviTts, this.mContext, false);
                // With an adapter set, it alone is told about the prompt; the dispatcher's
                // onVoiceBroadcast is then skipped.
                if (naviAdapter != null) {
                    naviAdapter.getVoiceBroadState(naviTts);
                } else {
                    naviCallbackDispatcher.onVoiceBroadcast(naviTts);
                }
                return true;
            } else {
                TLog.i("[navisdk_carnavi]", 1, "当前在播，本次没有播报:" + text);
                return false;
            }
        } else {
            boolean isMute = false;
            if (naviAdapter != null) {
                if (naviAdapter.getVoiceBroadState(naviTts) != 0) {
                    isMute = true;
                }
            } else {
                if (naviCallbackDispatcher.onVoiceBroadcast(naviTts) != 0) {
                    isMute = true;
                }
            }
            TLog.i("[navisdk_carnavi]", 1, "播放文本:" + text + ", 外部是否播报:" + isMute);
            return isMute;
        }
    }

    @Override
    public void onGpsRssiChanged(int rssi) {
        if (naviCallbackDispatcher != null) {
            naviCallbackDispatcher.onGpsRssiChanged(rssi);
        }
    }

    @Override
    public void onGpsDisabled() {
    }

    @Override
    public void onGpsFixChanged(boolean gpsFix) {
        if (naviCallbackDispatcher != null) {
            naviCallbackDispatcher.notifyNaviFlag(gpsFix);
        }
    }

    @Override
    public void onGpsStatusChanged(int status) {
    }

    @Override
    public void onGpsWeakNotify() {
        final NaviEventDispatcher notifier = naviCallbackDispatcher;
        if (notifier == null) {
            return;
        }
        notifier.onGpsStatusChanged(false);
        notifier.notifyGpsWeak();
        notifyMessage(2, "手机GPS信号弱，位置更新可能不及时");
    }

    @Override
    public void onGpsEnabled() {
        NaviEventDispatcher notifier = naviCallbackDispatcher;
        if (notifier == null) {
            return;
        }
        notifier.onGpsStatusChanged(true);
        notifier.notifyGpsStrong();
        notifyMessage(4, "手机GPS信号已恢复");
    }

    @Override
    public void onGpsSignalChanged(final int strength) {
        NaviEventDispatcher notifier = naviCallbackDispatcher;
        if (notifier == null) {
            return;
        }
        if (strength < 3) {
            notifyMessage(2, "手机GPS信号弱，位置更新可能不及时");
        } else {
            notifyMessage(3, "手机GPS信号弱，请谨慎驾驶");
        }
    }

    @Override
    public boolean shouldReflux(TtsPlayInfo data) {
        return broadcastVoice(data);
    }

    @Override
    public void onArrivedDestination() {
        if (naviState == 3) {
            return;
        }
        arrivedDestination = true;
        TLog.i("[navisdk_carnavi]", 1, "onArrivedDestination");
        NaviEventDispatcher notifier = naviCallbackDispatcher;
        if (notifier != null && currentRoute != null) {
            notifier.notifyArrivedDestination(currentRoute.getRouteId());
        }

    }

    @Override
    public void onOffRoute() {
        if (!isNavigating()) {
            return;
        }
        naviState = 2;
        NaviEventDispatcher notifier = naviCallbackDispatcher;
        if (notifier != null) {
            notifier.onOffRoute();
        }
    }

    @Override
    public void onNaviRoadState(NaviRoadState state) {

    }

    /**
     * Index of the route point before the last attached point, or 0 when there is none.
     */
    protected int getAttachedPointIndex() {
        return mAttached != null ? mAttached.prePointIndex : 0;
    }

    /**
     * Adds the covered part of the route being left: total 10000 and remaining 6500 add 3500. Both
     * fields must be filled by the caller before it runs. A negative sum resets the counter to 0.
     */
    protected void updateWalkedDistance() {
        int walked = walkedDistance.addAndGet(routeTotalDistance - routeRemainDistance);

        TLog.d("[navisdk_carnavi]", 2, "onOffRoute walkedDistance: " + walked + ", mCurrentRouteTotalDistance: " + routeTotalDistance + ", mCurrentRouteRemainDistance: " + routeRemainDistance);

        if (walked < 0) {
            walkedDistance.set(0);
        }
    }

    @Override
    public void onAttachedPointReached(NavAttachedPoint attachedPoint, NavEventPoint bestPoint) {
        if (naviState == 3) {
            return;
        }
        NaviEventDispatcher notifier = naviCallbackDispatcher;
        if (notifier != null && currentRoute != null) {
            notifier.notifyAttachedPoint(attachedPoint);
        }
        mAttached = attachedPoint;

        AttachedLocation attachedLocation = NaviUtil.toAttachedLocation(attachedPoint);
        if (naviCallbackDispatcher != null) {
            naviCallbackDispatcher.onUpdateAttachedLocation(attachedLocation);
        }
        TLog.i("[navisdk_carnavi]", 1, "onUpdAtt:" + (attachedLocation != null ? attachedLocation.toString() : "null"));
        if (uploadMode == 1) {
            UploadPercentor.recordAttachedLocation(attachedLocation);
        }
    }

    @Override
    public void onFollowRouteClick(Route route) {
        NaviEventDispatcher notifier = naviCallbackDispatcher;
        if (notifier == null) {
            return;
        }
        if (route != null) {
            notifier.onFollowRouteClick(route.getRouteId(), route.points);
            notifyMessage(5, "已为您切换路线");
        }
    }

    /**
     * Linear search through naviRoutes; the first NaviRoute whose id equals routeId wins, and null
     * comes back if none matches.
     */
    protected Route findRouteById(String routeId) {
        for (int i = 0; i < naviRoutes.size(); i++) {
            NaviRoute nRoute = naviRoutes.get(i);
            String naviRouteId = nRoute.getRouteId();
            if (!naviRouteId.equals(routeId)) {
                continue;
            }

            return nRoute.route;
        }

        return null;
    }

    /**
     * Builds one status per refresh item and publishes the current route's status plus the rest as
     * backups. A null item, an unknown route id, a built distance of 0 or less, or no current
     * route ends processing and publishes nothing, though routes handled before that keep their
     * new updateTrafficItems.
     */
    protected void updateTraffic(TrafficBatchRsp trafficBatchRsp) {
        //1.非空判断，空则丢弃
        if (trafficBatchRsp == null
                ||
                trafficBatchRsp.trafficRefreshItems == null) {
            return;
        }
        ArrayList<TrafficRefreshItem> routes = trafficBatchRsp.trafficRefreshItems;
        int indexOfSelect = 0;
        ArrayList<RouteTrafficStatus> routeTrafficStatuses = new ArrayList<>();
        for (int i = 0; i < routes.size(); i++) {
            TrafficRefreshItem path = routes.get(i);
            if (path == null) {
                return;
            }

            Route route = findRouteById(path.routeID);
            if (route == null) {
                return;
            }
            ArrayList<TrafficItem> trafficItems = new ArrayList<>();
            ArrayList<LatLng> points = new ArrayList<>();
            ArrayList<Integer> polylineColors = new ArrayList<>();
            ArrayList<Integer> polylineIndexes = new ArrayList<>();
            // Fills the four output lists from the route's points and the item's events and
            // returns the covered distance.
            int distance = TrafficSegmentCalculator.buildTrafficItems(route.points, path.trafficEvents, trafficItems, points, polylineColors, polylineIndexes);

            // Stored only when non-empty, so sendTrafficToView can fall back to trafficItemsList.
            if (trafficItems.size() > 0) {
                route.updateTrafficItems = new ArrayList<TrafficItem>(trafficItems);
            }

            if (distance <= 0) {
                return;
            }

            int walked = walkedDistance.get();
            // The walked part goes in front as a traffic-3 item spanning indexes -1 to 0. With
            // walked 1200 and a built distance 8000, the total becomes 9200.
            if (walked > 0) {
                distance += walked;
                TrafficItem item = new TrafficItem();
                item.setTraffic(3);
                item.setDistance(walked);
                item.setFromIndex(-1);
                item.setToIndex(0);
                trafficItems.add(0, item);
            }

            RouteTrafficStatus routeTrafficStatus = new RouteTrafficStatus();

            routeTrafficStatus.setRouteId(path.routeID);
            routeTrafficStatus.setTotalDistance(distance);
            // Left distance comes from the stored route, not from this response.
            routeTrafficStatus.setLeftDistance(route.remainingDistance);
            routeTrafficStatus.setPoints(points);
            routeTrafficStatus.setTrafficItems(trafficItems);
            routeTrafficStatus.setPolylineColors(polylineColors);
            routeTrafficStatus.setPolylineIndexs(polylineIndexes);

            routeTrafficStatus.setRouteTrafficEvents(NaviUtil.convertTrafficEvents(path.trafficPointEvents));

            routeTrafficStatuses.add(routeTrafficStatus);

            // Runs after the prefix is inserted and only touches the last item.
            fixTrafficEndIndex(trafficItems, points);
            if (currentRoute == null) {
                return;
            }
            // If the current route is not in the batch, indexOfSelect stays 0 and the first status
            // is treated as the current one.
            if (path.routeID.equals(currentRoute.getRouteId())) {//route是当前路线
                indexOfSelect = i;
            }
        }
        if (routeTrafficStatuses.isEmpty()) {
            return;
        }
        if (naviCallbackDispatcher != null) {
            // Removing the selected status leaves only backup routes in the list for the call
            // below.
            RouteTrafficStatus status = routeTrafficStatuses.remove(indexOfSelect);
            if (currentRoute != null) {
                currentRoute.trafficItemsList = status.getTrafficItems();
            }

            naviCallbackDispatcher.onUpdateTraffic(status);
            naviCallbackDispatcher.onUpdateBackupRoutesTraffic(routeTrafficStatuses);
            naviCallbackDispatcher.onUpdateTraffic(status.getRouteId(), status.getTotalDistance(), status.getLeftDistance()
                    , status.getPoints(), status.getTrafficItems(), true);
        }
    }

    /**
     * Republishes traffic from the route manager's selected route; the local currentRoute hides
     * the field. The stored item list is copied, so the walked prefix never enters it. Nothing
     * happens without a dispatcher or a route manager.
     */
    protected void refreshTrafficStatus() {
        if (naviCallbackDispatcher == null) {
            return;
        }
        if (routeManager == null) {
            return;
        }
        Route currentRoute = routeManager.getSelectedRoute();
        RouteTrafficStatus trafficStatus = NaviUtil.getRouteTrafficStatus(currentRoute);
        final int walked = walkedDistance.get();
        ArrayList<TrafficItem> trafficItems = new ArrayList<>();
        if (currentRoute.trafficItemsList != null) {
            trafficItems.addAll(currentRoute.trafficItemsList);
        }
        if (walked > 0) {
            TrafficItem item = new TrafficItem();
            item.setTraffic(3);
            item.setDistance(walked);
            item.setFromIndex(-1);
            item.setToIndex(0);
            trafficItems.add(0, item);
        }
        // Total includes the walked prefix: distance 8000 with walked 1200 gives 9200, while left
        // distance stays the route's own.
        trafficStatus.setTotalDistance(currentRoute.distance + walked);
        trafficStatus.setLeftDistance(currentRoute.remainingDistance);
        trafficStatus.setTrafficItems(trafficItems);

        fixTrafficEndIndex(trafficItems, currentRoute.points);
        naviCallbackDispatcher.onUpdateTraffic(trafficStatus);

        naviCallbackDispatcher.onUpdateTraffic(currentRoute.getRouteId(), currentRoute.distance + walked, currentRoute.remainingDistance
                , currentRoute.points, trafficItems, true);

        // 更新备选路线的路况数据
        if (updateBackupRoutes) {
            ArrayList<Route> routeList = routeManager.getRoutes();
            ArrayList<RouteTrafficStatus> routeTrafficStatuses = new ArrayList<>();
            // Skips null routes, routes without an id and the selected route.
            for (Route route : routeList) {
                if (route == null || route.getRouteId() == null || route.getRouteId().equals(currentRoute.getRouteId())) {
                    continue;
                }

                RouteTrafficStatus status = NaviUtil.getRouteTrafficStatus(route);
                status.setTotalDistance(route.distance);
                status.setLeftDistance(route.remainingDistance);
                // The route's own list is passed, so fixTrafficEndIndex below changes that stored
                // list's last item.
                status.setTrafficItems(route.trafficItemsList);
                routeTrafficStatuses.add(status);

                fixTrafficEndIndex(route.trafficItemsList, route.points);
            }
            if (!routeTrafficStatuses.isEmpty()) {
                naviCallbackDispatcher.onUpdateBackupRoutesTraffic(routeTrafficStatuses);
            }
        }
    }

    /**
     * Forces the last item to end at the last polyline point, changing that item in place. With 50
     * points and a last toIndex of 47, it becomes 49. Does nothing for a null or empty list, or
     * for null points.
     */
    private void fixTrafficEndIndex(ArrayList<TrafficItem> trafficItems, ArrayList<LatLng> points) {
        if (trafficItems != null && trafficItems.size() > 0) {
            TrafficItem lastitem = trafficItems.get(trafficItems.size() - 1);
            if (lastitem != null && points != null && lastitem.getToIndex() != (points.size() - 1)) {
                TLog.e("[navisdk_carnavi]", 1, "end: " + lastitem.getToIndex() + ", p: " + points.size());
                lastitem.setToIndex(points.size() - 1);
            }
        }
    }

    /**
     * Null in gives null out; direction is narrowed to float.
     */
    protected GpsLocation toGpsLocation(NavLocation navLocation) {
        if (navLocation == null) {
            return null;
        }
        GpsLocation gpsLocation = new GpsLocation();
        gpsLocation.setTime(navLocation.getTimestamp());
        gpsLocation.setLongitude(navLocation.getLongitude());
        gpsLocation.setLatitude(navLocation.getLatitude());
        gpsLocation.setAltitude(navLocation.getAltitude());
        gpsLocation.setAccuracy(navLocation.getAccuracy());
        gpsLocation.setDirection((float) navLocation.getDirection());
        gpsLocation.setVelocity(navLocation.getSpeed());
        gpsLocation.setProvider(navLocation.getProvider());
        gpsLocation.setFusionProvider(navLocation.getFusionProvider());
        return gpsLocation;
    }

    /*
     * ------------------------------Listeners
     * ---------------------------------------------------------------------------
     */

    @Deprecated
    public void setNaviCallback(TencentNaviCallback naviCallback) {
        if (naviCallback == null) {
            clearNaviCallbacks();
        } else {
            addTencentNaviCallback(naviCallback);
        }
    }

    /**
     * On another thread the work is posted, so the view is registered only after the main looper
     * runs it.
     */
    public void addNaviView(final INaviView naviView) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            addNaviViewInternal(naviView);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    addNaviViewInternal(naviView);
                }
            });
        }
    }

    /**
     * Same main-thread rule as addNaviView.
     */
    public void removeNaviView(final INaviView naviView) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            removeNaviViewInternal(naviView);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    removeNaviViewInternal(naviView);
                }
            });
        }
    }

    /**
     * Same main-thread rule as addNaviView.
     */
    public void removeAllNaviViews() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            removeAllNaviViewsInternal();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    removeAllNaviViewsInternal();
                }
            });
        }
    }

    /**
     * Duplicates and null are ignored. A real addition calls syncCallbacks, which creates a
     * dispatcher even when not navigating.
     */
    protected void addTencentNaviCallback(TencentNaviCallback callback) {
        if (callback == null) {
            return;
        }
        final ArrayList<TencentNaviCallback> listeners = naviCallbacks;
        int index = listeners.indexOf(callback);
        if (index == -1) {
            listeners.add(callback);
            syncCallbacks();
        }
    }

    /**
     * Only passes the shortened list to an existing dispatcher; unlike adding, it does not run
     * syncCallbacks.
     */
    protected void removeTencentNaviCallback(TencentNaviCallback callback) {
        if (callback == null) {
            return;
        }
        final ArrayList<TencentNaviCallback> listeners = naviCallbacks;
        if (listeners.size() == 0) {
            return;
        }
        int index = listeners.indexOf(callback);
        if (index != -1) {
            listeners.remove(callback);
            NaviEventDispatcher notifier = naviCallbackDispatcher;
            if (notifier != null) {
                notifier.setCallbacks(listeners);
            }
        }
    }

    /**
     * Empties the shared list and passes it to the dispatcher, so all callbacks stop together.
     */
    private void clearNaviCallbacks() {
        if (naviCallbacks != null) {
            naviCallbacks.clear();
        }
        NaviEventDispatcher notifier = naviCallbackDispatcher;
        if (notifier != null) {
            notifier.setCallbacks(naviCallbacks);
        }
    }

    /**
     * Listener counterpart of addTencentNaviCallback: deduplicated, then syncCallbacks.
     */
    protected void addTencentNaviListener2(TencentNaviListener listener) {
        if (listener == null) {
            return;
        }
        final ArrayList<TencentNaviListener> listeners = naviListeners;
        int index = listeners.indexOf(listener);
        if (index == -1) {
            listeners.add(listener);
            syncCallbacks();
        }
    }

    /**
     * Listener counterpart of removeTencentNaviCallback.
     */
    protected void removeTencentNaviListener2(TencentNaviListener listener) {
        if (listener == null) {
            return;
        }
        final ArrayList<TencentNaviListener> listeners = naviListeners;
        int index = listeners.indexOf(listener);
        if (index != -1) {
            listeners.remove(listener);
            NaviEventDispatcher notifier = naviCallbackDispatcher;
            if (notifier != null) {
                notifier.setListeners(listeners);
            }
        }
    }

    /**
     * syncCallbacks re-adds the existing views first, then this view goes to the dispatcher. A
     * view that is new while navigating catches up: a map view gets a full start, any other view
     * gets backup and current traffic.
     */
    private void addNaviViewInternal(INaviView naviView) {
        if (naviView == null) {
            return;
        }
        syncCallbacks();
        if (naviViews == null) {
            naviViews = new ArrayList<>();
        }
        if (!naviViews.contains(naviView)) {
            naviViews.add(naviView);
            if (isNavigating()) {
                if (naviView instanceof IMapView) {
                    initNaviView(naviView);
                } else {
                    sendBackupTraffic(naviView);
                    sendTrafficToView(naviView);
                }
            }
        }
        NaviEventDispatcher notifier = naviCallbackDispatcher;
        if (notifier != null) {
            notifier.addNaviView(naviView);
        }
    }

    /**
     * Replays the start, voice mode, first congestion explanation and route list for a map view
     * added mid-session.
     */
    private void initNaviView(INaviView naviView) {
        IMapView mapView = ((IMapView) naviView);
        mapView.onStartNavi();
        mapView.setNavTtsMode(ttsMode);
        ExtendRouteExplain routeExplain = getExtendRouteExplain();
        if (routeExplain != null) {
            mapView.notifyCongestionReminder(new RouteExplainInfo(routeExplain));
        }
        ArrayList<Route> routes = getRouteList();
        if (currentRoute != null && routes != null) {
            mapView.onUpdateRoute(routes, currentRoute.getRouteId());
        }
    }

    /**
     * First explanation of the selected route, or null when there is no manager, route or
     * explanation.
     */
    protected ExtendRouteExplain getExtendRouteExplain() {
        if (routeManager != null && routeManager.getSelectedRoute() != null && routeManager.getSelectedRoute().routeExplains != null &&
                !routeManager.getSelectedRoute().routeExplains.isEmpty()) {
            return routeManager.getSelectedRoute().routeExplains.get(0);
        }
        return null;
    }

    /**
     * Prefers the traffic from the last update and falls back to the route's stored list;
     * distances here exclude the walked prefix.
     */
    private void sendTrafficToView(INaviView naviView) {
        if (currentRoute == null) {
            return;
        }
        ArrayList<TrafficItem> trafficItems = currentRoute.updateTrafficItems;
        if (trafficItems == null || trafficItems.size() == 0) {
            trafficItems = currentRoute.trafficItemsList;
        }
        naviView.onUpdateTraffic(currentRoute.getRouteId(), currentRoute.distance, currentRoute.remainingDistance,
                currentRoute.points, trafficItems, true);
    }

    /**
     * The current route's status goes through onUpdateTraffic and the others in one batch, which
     * is sent even when empty; routes without a status are skipped.
     */
    private void sendBackupTraffic(INaviView naviView) {
        ArrayList<Route> routes = getRouteList();
        if (currentRoute != null && routes != null) {
            ArrayList<RouteTrafficStatus> statuses = new ArrayList<>(5);
            for (Route nroute : routes) {
                RouteTrafficStatus status = NaviUtil.getRouteTrafficStatus(nroute);
                if (status == null) {
                    continue;
                }
                if (currentRoute.getRouteId().equals(nroute.getRouteId())) {
                    naviView.onUpdateTraffic(status);
                } else {
                    statuses.add(status);
                }
            }
            naviView.onUpdateBackupRoutesTraffic(statuses);
        }
    }

    /**
     * A map view is told it was removed; when the list empties it is set to null, and the next add
     * creates it again.
     */
    private void removeNaviViewInternal(INaviView naviView) {
        if (naviView == null) {
            return;
        }
        NaviEventDispatcher notifier = naviCallbackDispatcher;
        if (notifier != null) {
            notifier.removeNaviView(naviView);
        }
        if (naviView instanceof IMapView) {
            ((IMapView) naviView).onRemoveIMapViewFromManager();
        }
        if (naviViews != null) {
            naviViews.remove(naviView);
            if (naviViews.isEmpty()) {
                naviViews = null;
            }
        }
    }

    /**
     * The dispatcher drops its views first, then each map view is told, then the list is dropped.
     */
    private void removeAllNaviViewsInternal() {
        NaviEventDispatcher notifier = naviCallbackDispatcher;
        if (notifier != null) {
            notifier.removeAllNaviViews();
        }
        if (naviViews != null && naviViews.size() > 0) {
            for (INaviView view : naviViews) {
                if (view instanceof IMapView) {
                    ((IMapView) view).onRemoveIMapViewFromManager();
                }
            }
            naviViews.clear();
        }
        naviViews = null;
    }

    /**
     * Creates the dispatcher if it is missing and calls init on every call, then registers all
     * views and hands over both lists. It runs on start and on every successful add of a callback,
     * listener or view.
     */
    protected void syncCallbacks() {
        NaviEventDispatcher notifier = naviCallbackDispatcher;
        if (notifier == null) {
            notifier = new NaviEventDispatcher();
            naviCallbackDispatcher = notifier;
        }
        notifier.init();
        ArrayList<INaviView> views = naviViews;
        if (views != null) {
            for (INaviView view : views) {
                notifier.addNaviView(view);
            }
        }
        notifier.setCallbacks(naviCallbacks);
        notifier.setListeners(naviListeners);
    }

    /**
     * Release runs on the main thread, directly or by posting.
     */
    private void releaseNaviHubOnMainThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            releaseNaviHub();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    releaseNaviHub();
                }
            });
        }
    }

    /**
     * Clears callbacks and views, releases the dispatcher and nulls the field, so later calls see
     * no dispatcher until syncCallbacks runs.
     */
    private void releaseNaviHub() {
        NaviEventDispatcher notifier = naviCallbackDispatcher;
        if (notifier != null) {
            notifier.setCallbacks(null);
            notifier.removeAllNaviViews();
            notifier.release();
            naviCallbackDispatcher = null;
        }
    }

    protected boolean isLocationTrackingEnabled() {
        // Off by default, so no heading sensor runs unless a subclass enables it.
        return false;
    }

    /**
     * Inner class, so it reads the manager's state. It forwards each azimuth to the dispatcher
     * only while navigating.
     */
    class NavProgressCallback implements HeadingProvider.HeadingListener {
        @Override
        public void onHeadingChanged(float azimuth) {
            if (!isNavigating()) {
                return;
            }

            if (naviCallbackDispatcher != null) {
                naviCallbackDispatcher.notifyDirectionUpdate(azimuth);
            }
        }
    }
}
