/*
 * Runs car navigation on top of the shared navigation manager: it searches routes on a background
 * task, starts real or simulated guidance on a chosen route, and reroutes while guidance is
 * running. Every reroute goes through changeNaviRoute, which moves naviState from 1 to 2 and posts
 * a message to a main-thread Handler. The handler builds a request from the route holder, the
 * fused location and the recorded traffic locations, and runs RecalculateTask; applyRouteChange
 * then installs the result and sets naviState back to 1. Engine events received through
 * NavEventListener become bitmaps and data objects for the event dispatcher and for any attached
 * CarNaviView. A TrafficManager polls traffic for the held routes, and its responses can add or
 * drop backup routes. searchRoute or parseRawData must succeed before startNavi, because starting
 * reads initialSearchResult and the saved route plan.
 */
package com.tencent.map.navi.car;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.ama.data.route.ElectronicEye;
import com.tencent.map.ama.data.route.ElectronicEyeInfo;
import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RoutePassPlace;
import com.tencent.map.ama.data.route.RouteTrafficEvent;
import com.tencent.map.ama.data.route.TrafficBatchRsp;
import com.tencent.map.ama.data.route.TrafficRefreshItem;
import com.tencent.map.ama.data.route.car.ExtendRouteExplain;
import com.tencent.map.util.BitmapCache;
import com.tencent.map.util.BitmapUtil;
import com.tencent.map.util.LogInitializer;
import com.tencent.map.util.MapUtil;
import com.tencent.map.util.NaviPaths;
import com.tencent.map.util.NaviThreadPool;
import com.tencent.map.util.NaviUtil;
import com.tencent.map.util.RouteKeyBuilder;
import com.tencent.map.util.ScreenStateMonitor;
import com.tencent.map.util.SunTimeUtils;
import com.tencent.map.engine.DriveEngine;
import com.tencent.map.engine.EngineCallback;
import com.tencent.map.engine.NavEventListener;
import com.tencent.map.engine.miscellaneous.EyeGroup;
import com.tencent.map.engine.miscellaneous.ElectronicEyeItem;
import com.tencent.map.engine.miscellaneous.NavEventPoint;
import com.tencent.map.engine.miscellaneous.InertialLocation;
import com.tencent.map.engine.miscellaneous.NaviRoadState;
import com.tencent.map.engine.miscellaneous.RoadSegmentInfo;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.engine.reflux.RefluxHead;
import com.tencent.map.engine.reflux.RefluxRecorder;
import com.tencent.map.location.LocationController;
import com.tencent.map.location.LocationReporter;
import com.tencent.map.location.NavLocation;
import com.tencent.map.location.SimulateGpsProvider;
import com.tencent.map.location.core.FusionGeoLocationAdapter;
import com.tencent.map.navi.CalcRouteCallback;
import com.tencent.map.navi.INaviView;
import com.tencent.map.navi.NaviEventDispatcher;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.TencentNaviAdapter;
import com.tencent.map.navi.TencentNaviCallback;
import com.tencent.map.navi.TencentNaviManager;
import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.base.backup.BackupRouteHandler;
import com.tencent.map.navi.base.settings.NaviSettings;
import com.tencent.map.navi.beacon.BeaconHelper;
import com.tencent.map.navi.beacon.GeoPoint;
import com.tencent.map.navi.beacon.event.BeaconEvent;
import com.tencent.map.navi.routing.RouteCurves;
import com.tencent.map.navi.data.CalcRouteResult;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.GuidedLaneInfo;
import com.tencent.map.navi.data.IdleRangeInfo;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RecommendRouteInfo;
import com.tencent.map.navi.data.RouteChangedReason;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TollStationInfo;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.feedback.screen.percentor.UploadPercentor;
import com.tencent.map.navi.overlay.bubble.TrafficBubbleInfo;
import com.tencent.map.navi.overlay.followmarker.model.OverlapPoint;
import com.tencent.map.navi.overlay.followmarker.model.OverlapSegment;
import com.tencent.map.navi.overlay.followmarker.util.OverlapHelper;
import com.tencent.map.navi.protocol.RerouteListener;
import com.tencent.map.navi.protocol.NaviEventListener;
import com.tencent.map.navi.protocol.RoadTypeListener;
import com.tencent.map.navi.protocol.TtsModeListener;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.navi.ui.car.CarNaviInfoPanel;
import com.tencent.map.navigation.guidance.data.LaneInfo;
import com.tencent.map.picture.EyeBubbleRenderer;
import com.tencent.map.picture.IntersectionImageLoader;
import com.tencent.map.picture.LaneImageRenderer;
import com.tencent.map.search.CarRouteSearchListener;
import com.tencent.map.search.NavUrls;
import com.tencent.map.search.RouteSearchListener;
import com.tencent.map.search.car.CarRouteReqParam;
import com.tencent.map.search.car.CarRouteSearchWaypointsParam;
import com.tencent.map.search.car.CarRouteSearcher;
import com.tencent.map.search.car.RouteSearchResult;
import com.tencent.map.traffic.TrafficManager;
import com.tencent.map.traffic.TrafficReqParam;
import com.tencent.map.traffic.TrafficRouteReq;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 车机导航管理器
 */
public final class TencentCarNaviManager extends TencentNaviManager implements NavEventListener {

    private static final String TAG = "[navisdk_car]";

    /**
     * Reason value for a recalculation that asks for a specific route ID. buildRecalculateParam
     * then sends the options' initial route ID as both the initial and the current route.
     * handleRouteSelectFailure treats a result that did not use the ID as a failure.
     */
    private static final int RECALCULATE_REASON_ROUTE_SELECTED = 10;

    private CarRouteSearcher carRouteSearcher;
    /**
     * Only one initial search runs at a time: startSearch cancels the previous task before storing
     * a new one here, and the task clears this field when it finishes.
     */
    private SearchTask searchTask;
    /**
     * Only one recalculation runs at a time; scheduleRecalculate cancels the running task before
     * creating the next one.
     */
    private RecalculateTask recalculateTask;

    /**
     * Waypoints of the active navigation, or null when the route plan had none; updateWayPoints
     * refills this list in place.
     */
    private ArrayList<NaviPoi> wayPoints;

    /**
     * Receives the initial search results. prepareSearch sets it before the key check, so even an
     * authentication failure reaches this callback.
     */
    private CalcRouteCallback routeCallback;

    /**
     * Tracks whether the enlarged intersection and the guided lane are on screen, so the hide
     * paths only notify when something was shown.
     */
    private boolean enlargedIntersectionShown = false;
    private boolean guidedLaneShown = false;
    /**
     * User switches. While they are false, the matching engine events are ignored, and the setters
     * hide anything already on screen.
     */
    private boolean enlargedIntersectionEnabled = true;
    private boolean guidedLaneEnabled = true;

    /**
     * Sent to the engine at navigation start and used by the eye bubble renderer. It is kept here
     * because the setter can run before any engine exists.
     */
    private boolean electronicEyeWithDistance = false;

    /**
     * When this and updateBackupRoutes are both true, navigation starts with the alternatives the
     * adapter picks instead of only the chosen route.
     */
    private boolean multiRoutesOnInit = false;

    /**
     * Latest search preferences. saveSearchParams and changeSearchOptions replace them, and
     * recalculation requests read them.
     */
    private CarRouteSearchOptions searchOptions;

    /**
     * Upper limit of automatic retries for a failed initial search; saveSearchParams only accepts
     * values 1 to 5 from the options.
     */
    private int routeSearchRetryTimes = 0;

    /**
     * Retries already made for the current search. saveSearchParams resets it to 0, which is why
     * SearchTask writes it back after restarting.
     */
    private int searchRetryCount = 0;

    /**
     * Result of the last successful search or parsed raw data. startNavi picks routes from it, and
     * a start without multi-route cuts its list down to the chosen route.
     */
    private RouteSearchResult initialSearchResult;

    /**
     * Start and destination of the active navigation, copied from routePlanParams at start;
     * changeDestination replaces destinationPoi.
     */
    private NaviPoi startPoi;
    private NaviPoi destinationPoi;

    /**
     * Waypoints not yet passed, copied from wayPoints. The first entry is dropped each time a
     * waypoint is reported passed, and the list size is the offset sent with traffic batches.
     */
    private ArrayList<NaviPoi> passedWayPoints;

    /**
     * Last segment index from onUpdateRouteProgress, used when preloading intersection images; it
     * is reset to 0 at navigation start.
     */
    private int segmentIndex = 0;

    /**
     * Set when navigation starts. RecalculateTask sends the seconds elapsed since then, or -1
     * while this is still 0.
     */
    private long searchStartTimeMillis = 0L;

    /**
     * Default lets the engine's passed-waypoint events drop waypoints. Manually turns that path
     * off and turns on the distance check in checkPassedWayPoint.
     */
    private WaypointRemovedStrategy waypointRemovedStrategy = WaypointRemovedStrategy.Default;

    private TollFeeManager tollStationQuery = new TollFeeManager();
    /**
     * Pass places of the route navigation started on, refreshed for some reroute reasons. Its size
     * minus the current route's pass count shifts the reported waypoint index.
     */
    private ArrayList<RoutePassPlace> passPlaces;

    /**
     * Created lazily and released on stop; it computes overlap points and curve segments
     * asynchronously and delivers them to OverlapCallback.
     */
    private OverlapHelper overlapCalculator;
    /**
     * 算路起终点及途经点
     */
    private RoutePlan routePlanParams = new RoutePlan();
    /**
     * Created at navigation start and set to null when traffic is released; the locations it
     * records are sent with recalculation requests.
     */
    private TrafficManager trafficManager;
    private com.tencent.map.traffic.TrafficCallback trafficCallback;
    /**
     * Receives every navigation location together with the current session and route IDs; the
     * session is set again after each route change.
     */
    private LocationReporter locationReporter;

    /**
     * 搜索回调
     */
    private CarRouteSearchListener searchCallback = new CarRouteSearchListener() {

        @Override
        public void onCarRouteResult(RouteSearchResult searchResult, CarRouteSearchRequest originalRequest) {
            // Results are dropped when no callback was registered through searchRoute or
            // parseRawData.
            if (routeCallback == null) {
                return;
            }

            CalcRouteResult userResult = new CalcRouteResult();
            userResult.setCalcRouteType(0);
            userResult.setErrorCode(searchResult.errcode);
            userResult.setErrorMsg(searchResult.errmsg);
            userResult.setSearchByRouteIDWorking(1 == searchResult.isSearchByRouteIDWorking);
            userResult.setHitEndAdsorbExtStrategy(searchResult.hitEndAdsorbExtStrategy > 0);
            // On this failure path initialSearchResult still holds the previous successful search,
            // so the session ID comes from that search, or is empty if there was none.
            userResult.setNaviSessionV2(initialSearchResult == null ? "" : initialSearchResult.naviSessionIdV2);
            userResult.setRequestId(originalRequest.getRequestId());

            routeCallback.onCalcRouteFailure(userResult);
            if (routeCallback instanceof TencentRouteSearchCallback) { // 兼容老版本搜索Callback
                ((TencentRouteSearchCallback) routeCallback).onRouteSearchFailure(searchResult.errcode,
                        searchResult.errmsg);
            }
        }

        @Override
        public void onCarRouteDataResult(ArrayList<RouteData> routeData, RouteSearchResult searchResult,
                CarRouteSearchRequest originalRequest) {
            if (routeCallback == null) {
                return;
            }

            CalcRouteResult userResult = new CalcRouteResult();
            userResult.setCalcRouteType(0);
            userResult.setRoutes(routeData);
            userResult.setSearchByRouteIDWorking(1 == searchResult.isSearchByRouteIDWorking);
            userResult.setHitEndAdsorbExtStrategy(searchResult.hitEndAdsorbExtStrategy > 0);
            // SearchTask and parseRawData store the new result in initialSearchResult before
            // calling here, so this session ID belongs to the current search.
            userResult.setNaviSessionV2(initialSearchResult == null ? "" : initialSearchResult.naviSessionIdV2);
            userResult.setRequestId(originalRequest.getRequestId());

            routeCallback.onCalcRouteSuccess(userResult);
            if (routeCallback instanceof TencentRouteSearchCallback) { // 兼容老版本搜索Callback
                ((TencentRouteSearchCallback) routeCallback).onRouteSearchSuccess(routeData);
            }
        }
    };

    /**
     * 重新算路回调
     */
    private RouteSearchListener recalculateCallback = new RouteSearchListener() {
        @Override
        public void onStateChanged(int reason) {
            // Each registered navigation callback is told that recalculation began, with the inner
            // reason mapped to its external value.
            for (Iterator<TencentNaviCallback> it = naviCallbacks.iterator(); it.hasNext();) {
                TencentNaviCallback next = it.next();
                next.onRecalculateRouteStarted(SearchReasonUtil.toExternalReason(reason));
            }
        }

        @Override
        public void onProgress(int reason, int errcode, String errmsg, int isSearchByRouteIDWorking,
                int hitEndAdsorbExtStrategy) {
            // Failure is reported in two forms, a result object and the older argument list, and
            // each callback gets its own CalcRouteResult.
            final int externalReason = SearchReasonUtil.toExternalReason(reason);
            for (Iterator<TencentNaviCallback> it = naviCallbacks.iterator(); it.hasNext();) {
                TencentNaviCallback callback = it.next();
                CalcRouteResult userResult = new CalcRouteResult();
                userResult.setCalcRouteType(externalReason);
                userResult.setErrorCode(errcode);
                userResult.setErrorMsg(errmsg);
                userResult.setSearchByRouteIDWorking(1 == isSearchByRouteIDWorking);
                userResult.setHitEndAdsorbExtStrategy(hitEndAdsorbExtStrategy > 0);
                callback.onRecalculateFailure(userResult);
                callback.onRecalculateRouteFailure(externalReason, errcode, errmsg);
            }
            // Only external reason 3 produces a tip; showRefreshTip ignores every other reason.
            showRefreshTip(externalReason, false);
        }

        @Override
        public void onRouteData(int reason, ArrayList<RouteData> routeData, byte[] data, int isSearchByRouteIDWorking,
                int hitEndAdsorbExtStrategy) {
            // Success is sent both as a result object and as the older reason-plus-routes call,
            // and a fresh CalcRouteResult is built for each callback.
            final int externalReason = SearchReasonUtil.toExternalReason(reason);
            for (Iterator<TencentNaviCallback> it = naviCallbacks.iterator(); it.hasNext();) {
                TencentNaviCallback callback = it.next();
                CalcRouteResult userResult = new CalcRouteResult();
                userResult.setCalcRouteType(externalReason);
                userResult.setSearchByRouteIDWorking(1 == isSearchByRouteIDWorking);
                userResult.setHitEndAdsorbExtStrategy(hitEndAdsorbExtStrategy > 0);
                userResult.setRoutes(routeData);
                callback.onRecalculateSuccess(userResult);
                callback.onRecalculateRouteSuccess(externalReason, routeData);
            }
            showRefreshTip(externalReason, true);
        }

        @Override
        public void onFailure(int reason, int errcode, String errmsg) {
            // Used by handleOffRouteInFence when a reroute search returned no routes; callbacks
            // hear about it through onRecalculateRouteSuccessInFence.
            for (Iterator<TencentNaviCallback> it = naviCallbacks.iterator(); it.hasNext();) {
                TencentNaviCallback next = it.next();
                next.onRecalculateRouteSuccessInFence(SearchReasonUtil.toExternalReason(reason));
            }
        }
    };

    /**
     * Runs reroutes on the main thread. Each message's what field is an inner reason value, and it
     * is acted on only while naviState is 2, which changeNaviRoute sets.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (naviState != 2) {
                return;
            }
            int indexReason = msg.what;
            scheduleRecalculate(indexReason);
            // Drops queued duplicates of the same reason, so at most one pending message per
            // reason remains.
            mHandler.removeMessages(indexReason);
            // For reason 1 the message posts itself again every 8 seconds. The request therefore
            // repeats until a success, in-fence or route-select handler removes the messages, or
            // naviState leaves 2.
            if (indexReason == 1) {
                mHandler.sendEmptyMessageDelayed(msg.what, 8 * 1000);
            }
        }
    };

    /**
     * Registered at navigation start and removed on stop. Each screen or activity change is sent
     * as a user action event tagged with the current session ID.
     */
    private ScreenStateMonitor.Listener navigationEventListener = new ScreenStateMonitor.Listener() {

        @Override
        public void onScreenOn() {
            BeaconHelper.sendNaviUserActionEvent(BeaconEvent.screenOn(currentNavSessionId()));
        }

        @Override
        public void onScreenOff() {
            BeaconHelper.sendNaviUserActionEvent(BeaconEvent.screenOff(currentNavSessionId()));
        }

        @Override
        public void onActivityResumed(String name) {
            BeaconHelper.sendNaviUserActionEvent(BeaconEvent.activityResume(currentNavSessionId(), name));
        }

        @Override
        public void onActivityPaused(String name) {
            BeaconHelper.sendNaviUserActionEvent(BeaconEvent.activityPause(currentNavSessionId(), name));
        }
    };

    /**
     * Accepts a traffic response only when it covers exactly the held route IDs. The sizes must
     * match and each list must contain the other, so [A,B] against [B,A] passes and [A,B] against
     * [A,A] fails.
     */
    private boolean isSameRouteSet(TrafficBatchRsp rsp) {
        if (routeManager == null || rsp == null) {
            return false;
        }
        ArrayList<String> currentRouteSet = routeManager.getRouteIds();
        if (currentRouteSet == null) {
            return false;
        }
        ArrayList<TrafficRefreshItem> trafficRefreshItems = rsp.trafficRefreshItems;
        if (trafficRefreshItems == null || trafficRefreshItems.size() != currentRouteSet.size()) {
            return false;
        }
        ArrayList<String> routeSetInTraffic = new ArrayList<>();
        for (TrafficRefreshItem trafficRefreshItem : trafficRefreshItems) {
            routeSetInTraffic.add(trafficRefreshItem.routeID);
        }
        if (!currentRouteSet.containsAll(routeSetInTraffic) || !routeSetInTraffic.containsAll(currentRouteSet)) {
            return false;
        }
        return true;
    }

    public TencentCarNaviManager(Context context) {
        super(context);
        carRouteSearcher = new CarRouteSearcher(context.getApplicationContext());
        uploadMode = 1;
        locationAdapter = FusionGeoLocationAdapter.getInstance(mContext);
    }

    @Override
    protected int getLocationMode() {
        return 0;
    }

    /**
     * @param currentRoute
     *            当前路线信息
     * @param searchOptions
     *            历史路径切换时，当前的搜索偏好
     */
    private CarRouteReqParam buildRouteReqParam(CarRouteHolder currentRoute, CarRouteSearchOptions searchOptions) {
        // Minimal request that carries only the session, the scene and the selected route; used
        // when no location or traffic manager is available.
        CarRouteReqParam routeReqParam = new CarRouteReqParam();
        routeReqParam.setNaviSessionID(currentRoute.navSessionId);
        routeReqParam.setNaviScene(searchOptions.getNaviScene());
        routeReqParam.setCurrentRouteID(currentRoute.selectedRouteId);
        return routeReqParam;
    }

    /**
     * Builds the full reroute or traffic request from the route holder, the fused location, the
     * recorded traffic locations and the search options. It returns null without a route holder or
     * options, and falls back to buildRouteReqParam when location or traffic data is missing.
     */
    private CarRouteReqParam buildRecalculateParam(int reason) {
        CarRouteHolder currentRouteHolder = routeManager;
        LocationController controller = locationTracker;
        TrafficManager trafficManager = this.trafficManager;
        if (currentRouteHolder == null || searchOptions == null) {
            return null;
        }
        // This check also stores the fused location in matchedLocation, so computeBearing below
        // reads the same fix.
        if (controller == null || trafficManager == null
                || (matchedLocation = controller.getFusedLocation()) == null) {
            return buildRouteReqParam(currentRouteHolder, searchOptions);
        }

        NavLocation currFusedLocation = matchedLocation;
        GpsLocation mapLocation = toGpsLocation(currFusedLocation);

        String currentNaviSession = currentRouteHolder.navSessionId;
        String selectedRouteId;
        String lastSelectRouteId;
        // For a route-by-ID request, both route IDs are the options' initial route ID. For any
        // other reason, the initial ID is the route navigation started on and the current ID is
        // the holder's selection.
        if (reason == RECALCULATE_REASON_ROUTE_SELECTED) {
            selectedRouteId = searchOptions.getInitialRouteID();
            lastSelectRouteId = selectedRouteId;
        } else {
            selectedRouteId = initialRoute.getRouteId();
            lastSelectRouteId = currentRouteHolder.selectedRouteId;
        }
        // The bearing is the reversed road direction on road type 5; otherwise it is the location
        // bearing while moving, and -1 when neither applies.
        int pointIndex = getAttachedPointIndex();
        float bearing = computeBearing();
        List<GpsLocation> trafficLocations = trafficManager.getRecordedLocations();

        if (mapLocation == null) {
            return null;
        }
        GeoPoint from = MapUtil.toGeoPoint(new NaviPoi(mapLocation.getLatitude(), mapLocation.getLongitude()));
        GeoPoint to = MapUtil.toGeoPoint(destinationPoi);

        Poi fromPoi = new Poi();
        fromPoi.point = from;
        // Only reason 0 carries the start point's search type; other requests send just the
        // coordinates of the current location.
        if (reason == 0) {
            fromPoi.locationType = startPoi.getSearchNaviPoiType();
        }

        Poi toPoi = new Poi();
        toPoi.point = to;
        toPoi.uid = destinationPoi.getPoiId();
        toPoi.name = destinationPoi.getPoiName();
        toPoi.locationType = destinationPoi.getSearchNaviPoiType();

        // Only waypoints not yet passed are sent, so the new route leaves out the ones already
        // reached.
        ArrayList<CarRouteSearchWaypointsParam> carWayPoint = NaviUtil.toWaypointParams(passedWayPoints);

        boolean avoidHighWay = false, avoidToll = false, avoidTraffic = false, highWay = false, shortTime = false, bigRoad = false;
        List<List<LatLng>> avoidAreaList = null;
        String licenseNumber = "";
        TruckRouteSearchParams truckRouteSearchParams = null;
        int naviScene = 0;
        boolean isGreenCar = false;
        boolean avoidCovidArea = false;
        if (searchOptions != null) {
            avoidHighWay = searchOptions.isAvoidHighwayEnabled();
            avoidToll = searchOptions.isAvoidTollEnabled();
            avoidTraffic = searchOptions.isAvoidCongestionEnabled();
            highWay = searchOptions.isHighway();
            shortTime = searchOptions.isShortTime();
            bigRoad = searchOptions.isBigRoad();

            truckRouteSearchParams = searchOptions.getTruckRouteSearchParams();
            avoidAreaList = searchOptions.getAvoidAreaList();

            naviScene = searchOptions.getNaviScene();
            licenseNumber = searchOptions.getLicenseNumber();
            isGreenCar = searchOptions.isGreenCar();
            avoidCovidArea = searchOptions.isAvoidCovidArea();
        }
        // Accuracy and speed are truncated to int, and the attached point and the recorded traffic
        // locations go with the request.
        CarRouteReqParam routeReqParam = new CarRouteReqParam(fromPoi, toPoi, carWayPoint, avoidHighWay, avoidToll,
                avoidTraffic, naviScene, NaviUtil.getApiKey(mContext), bearing,
                (int) (currFusedLocation.getAccuracy()), (int) currFusedLocation.getSpeed(), mAttached, trafficLocations);
        routeReqParam.setHighway(highWay);
        routeReqParam.setShortTime(shortTime);
        routeReqParam.setBigRoad(bigRoad);
        routeReqParam.setOriginalWayPoints(passedWayPoints);
        routeReqParam.setNaviSessionID(currentNaviSession);
        routeReqParam.setInitalRouteID(selectedRouteId);
        routeReqParam.setCurrentRouteID(lastSelectRouteId);
        routeReqParam.setPointIndex(pointIndex);
        routeReqParam.setAvoidAreaList(avoidAreaList);
        // 重新算路时，需要把当前路段信息传给服务端
        routeReqParam.setStartRoadType(routeSwitchCount);
        routeReqParam.setTruckRouteSearchParams(truckRouteSearchParams);
        // The IDs of all held routes are included, not only the selected one.
        routeReqParam.setTrafficRouteIDs(currentRouteHolder.getRouteIds());
        routeReqParam.setGreenCar(isGreenCar);
        routeReqParam.setAvoidCovidArea(avoidCovidArea);

        // 重新算路，需要把剩余距离和剩余时间传回去
        Route route = currentRouteHolder.getSelectedRoute();
        if (route != null) {
            routeReqParam.setRemainingDistance(route.remainingDistance);
            routeReqParam.setRemainingTime(route.remainingTime);
        }
        routeReqParam.setLicenseNumber(licenseNumber);
        routeReqParam.setUserID(searchOptions.getUserID());
        if (routeManager != null) {
            routeReqParam.setNaviSessionIdV2(routeManager.sessionIdV2);
        }
        return routeReqParam;
    }

    /**
     * 导航中有效
     */
    public void changeDestination(NaviPoi destinationPoi) {
        // Recalculates only when the new destination is non-null and navigation is running; the
        // log line is written either way.
        if (updateDestination(destinationPoi)) {
            changeNaviRoute(4);
        }
        TLog.i(TAG, 1, "changeDestination: " + RouteKeyBuilder.buildPoiArrayKey(destinationPoi).toString());
    }

    /**
     * 导航中有效
     */
    public void changeWayPoints(List<NaviPoi> wayPoints) {
        // A null list clears all waypoints and still triggers reason 5; a list of more than 16
        // throws.
        if (updateWayPoints(wayPoints)) {
            changeNaviRoute(5);
        }
        TLog.i(TAG, 1, "changeWayPoints:" + RouteKeyBuilder.buildPoiListKey((List) this.wayPoints).toString());
    }

    /**
     * 导航中有效
     */
    public void changeDestinationAndWays(NaviPoi destinationPoi, List<NaviPoi> wayPoints) {
        // Waypoints are replaced only if the destination was accepted, so a null destination
        // leaves both unchanged.
        if (updateDestination(destinationPoi)) {
            updateWayPoints(wayPoints);
            changeNaviRoute(6);
        }
        TLog.i(TAG, 1, "changeDestinationAndWays: " + RouteKeyBuilder.buildPoiArrayKey(destinationPoi).toString()
                + RouteKeyBuilder.buildPoiListKey(wayPoints).toString());
    }

    /**
     * 导航中有效
     */
    public void changeSearchOptions(CarRouteSearchOptions searchOptions) {
        // A null options object keeps the current preferences and triggers no reroute.
        if (searchOptions != null) {
            this.searchOptions = searchOptions;
            changeNaviRoute(7);
        }
        TLog.i(TAG, 1, "changeRouteStrategy: " + RouteKeyBuilder.buildRouteOptionsKey(searchOptions).toString());
    }

    /**
     * Stores the ID as the options' initial route ID, so the reroute request asks for that route.
     */
    public void changeRouteByRouteId(String routeId) {
        if (!isNavigating()) {
            return;
        }

        if (routeId != null && searchOptions != null) {
            searchOptions.setInitialRouteID(routeId);
            changeNaviRoute(8);
        }
        TLog.i(TAG, 1, "changeRouteByRouteId: " + routeId);
    }

    /**
     * Switches backup-route updating on or off. While navigating, turning it on restarts traffic
     * polling on stream 1. Turning it off tells listeners to delete the alternatives and calls
     * onRecordPrepared on the engine.
     */
    public void setMulteRoutes(boolean enable) {
        if (enable == this.updateBackupRoutes) {
            return;
        }
        this.updateBackupRoutes = enable;

        carRouteSearcher.setMultiRoute(enable);
        if (isNavigating() && engineClient != null) {
            if (this.updateBackupRoutes) {
                if (trafficManager != null) {
                    trafficManager.start(1);
                }
            } else {
                if (naviCallbackDispatcher != null && routeManager != null) {
                    naviCallbackDispatcher.notifyDeleteBackupRoutes(routeManager.getOtherRouteIds());
                }
                engineClient.onRecordPrepared();
            }
        }
    }

    public void setMultiRoutesOnInit(boolean multiRoutesOnInit) {
        this.multiRoutesOnInit = multiRoutesOnInit;
    }

    @Override
    protected void onNavigationStart() {
        Context context = mContext;
        // 初始化引擎
        engineClient = new DriveEngine(context);
        engineClient.onSaveRecord(getNavTag(), this);
        // A new engine is created for each navigation, and the stored eye-distance flag is pushed
        // because its setter may have run when no engine existed.
        if (engineClient instanceof DriveEngine) {
            ((DriveEngine) engineClient).setElectronicEyeWithDistance(electronicEyeWithDistance);
        }
    }

    @Override
    public void onOffRoute() {
        // The engine's off-route event maps to reason 1, which mHandler repeats every 8 seconds
        // until the reroute is resolved.
        TLog.d(TAG, 1, "offRoute");
        changeNaviRoute(1);
    }

    public void switchParallelRoadType(int roadType) {
        TLog.i(TAG, 1, "switchParallelRoadType");
        // The chosen road type is sent as the start road type of the reroute request.
        this.routeSwitchCount = roadType;
        changeNaviRoute(2);
    }

    /**
     * 导航中有效
     */
    public int changeToFollowedRoute(String pathID) {
        // Returns 3 when not navigating, 2 when there is no selection or the ID is unknown, 1 when
        // the route is already selected, and 0 after switching.
        if (!isNavigating() || engineClient == null) {
            return 3;
        }
        if (routeManager == null) {
            return 2;
        }
        String selectedRouteID = routeManager.getSelectedRouteId();
        if (selectedRouteID == null || selectedRouteID.isEmpty()) {
            return 2;
        }
        if (selectedRouteID.equals(pathID)) {
            return 1;
        }
        Route choosedRoute = routeManager.getRouteById(pathID);// 待导航路线
        if (choosedRoute == null) {
            return 2;
        }
        // 切换至途经路径
        chooseFollowRoute(choosedRoute, RouteChangedReason.ByApi, false);
        return 0;
    }

    /**
     * Uses the same codes as changeToFollowedRoute, but the unknown-ID check (2) comes before the
     * selected-ID check (1), so the selected route can never be deleted.
     */
    public int deleteFollowedRoute(String pathID) {
        if (!isNavigating() || engineClient == null) {
            return 3;
        }

        if (routeManager == null) {
            return 2;
        }
        String selectedRouteID = routeManager.getSelectedRouteId();
        if (selectedRouteID == null || selectedRouteID.isEmpty()) {
            return 2;
        }
        if (routeManager.getRouteById(pathID) == null) {
            return 2;
        }
        if (selectedRouteID.equals(pathID)) {
            return 1;
        }

        // The engine is given the ID first, and then listeners are told to remove the route from
        // the display.
        engineClient.onSetFileName(pathID);
        // 删除途经路径信息
        if (naviCallbackDispatcher != null) {
            ArrayList<String> toDeleteIds = new ArrayList<>();
            toDeleteIds.add(pathID);
            naviCallbackDispatcher.notifyDeleteBackupRoutes(toDeleteIds);
        }
        return 0;
    }

    @Override
    public void onShowTollStationList(ArrayList<String> toDeleteRouteTags, String selectedRouteTag) {
        // Handles the engine's report of the now-selected route and the tags to delete. The
        // current route follows the selected tag, and a change event goes out only when the tag
        // differs from the previous one. Traffic polling on stream 1 then restarts for the new
        // set.
        NaviEventDispatcher receiver = naviCallbackDispatcher;
        if (selectedRouteTag == null || routeManager == null || receiver == null || engineClient == null) {
            return;
        }
        if (!isNavigating()) {
            return;
        }
        String lastSelectedRouteTag = currentRoute != null ? currentRoute.getRouteId() : null;

        currentRoute = routeManager.getRouteById(selectedRouteTag);
        if (!selectedRouteTag.equals(lastSelectedRouteTag)) {
            receiver.notifyRouteChanged(currentRoute, RouteChangedReason.DrivingIn);
        }

        receiver.notifyDeleteBackupRoutes(toDeleteRouteTags);
        if (trafficManager != null) {
            trafficManager.start(1);
        }
    }

    @Override
    public void onUpdateRoutes(ArrayList<Route> list) {
        // overlap
        OverlapCallback listener = new OverlapCallback();
        // Overlap analysis covers all held routes with the current selection, while curve segments
        // are attached only to the newly added list.
        if (routeManager != null) {
            if (overlapCalculator == null) {
                overlapCalculator = new OverlapHelper();
            }
            overlapCalculator.analyzeAsync(routeManager.routes, routeManager.selectedRouteId, listener);
            RouteCurves.attachCurveSegments(list);
        }
        if (naviCallbackDispatcher != null) {
            naviCallbackDispatcher.notifyAddBackupRoutes(list);
        }
        for (Route s : list) {
            Log.d("tamsin", "tamsin dynamic onDidAddBackupRoutes " + s.getRouteId());
        }
    }

    @Override
    public void onUpdateRoadNames(ArrayList<String> roadNames) {
        // The incoming strings are passed on as route IDs to delete.
        if (naviCallbackDispatcher != null) {
            naviCallbackDispatcher.notifyDeleteBackupRoutes(roadNames);
        }
        for (String s : roadNames) {
            Log.d("tamsin", "tamsin dynamic onDidDeleteBackupRoute " + s);
        }
    }

    @Override
    public void onLeaveIdleSection() {
        if (naviCallbackDispatcher != null) {
            // notifySmartLoc gets 0 when leaving an idle section; onHideTrafficBubble sends 1.
            naviCallbackDispatcher.notifySmartLoc(0);
        }
    }

    @Override
    public void onHideTrafficBubble() {
        if (naviCallbackDispatcher != null) {
            naviCallbackDispatcher.notifySmartLoc(1);
        }
    }

    @Override
    public void onUpdateDistanceOfTipsType(RoadSegmentInfo tipsType) {
        if (naviCallbackDispatcher != null) {
            naviCallbackDispatcher.notifyDistanceOfTipsType(tipsType);
        }
    }

    @Override
    protected void setMatchLocation(MatchLocationInfo matchInfo) {
        super.setMatchLocation(matchInfo);
        // The parent records the match first, and then the engine receives it.
        engineClient.onMatchLocation(matchInfo);
    }

    @Override
    public void onLocationUpdate(NavLocation navLocation) {
        if (!isNavigating()) {
            TLog.e(TAG, 1, "location in illegal status!!!");
            return;
        }

        if (engineClient != null || navLocation != null) {
            super.onLocationUpdate(navLocation);
        }
        // Each fix is also recorded by the traffic manager for later reroute requests and queued
        // on the location reporter.
        if (trafficManager != null) {
            trafficManager.recordLocation(navLocation);
        }
        if (locationReporter != null) {
            locationReporter.enqueueLocation(navLocation);
        }
    }

    @Override
    public void onReceiveRawData(byte[] rawData) {
        // Raw engine data is saved only while a reflux recorder exists, which
        // startNavigationWithRoute creates when NavUrls.enableSso is set.
        if (trafficEngine == null) {
            return;
        }
        trafficEngine.saveData(rawData);
    }

    @Override
    public void onUpdateTipsList(ArrayList<EyeGroup> tipsList) {
        if (naviCallbackDispatcher == null) {
            return;
        }
        if (tipsList == null) {
            return;
        }
        if (tipsList.size() <= 0) {
            return;
        }
        if (routeManager == null) {
            return;
        }

        // One ElectronicEyeInfo is built per group, with one bubble bitmap drawn for all of its
        // cameras; a null or empty list sends nothing.
        ArrayList<ElectronicEyeInfo> info = new ArrayList<>();

        for (EyeGroup eyeGroup : tipsList) {
            ElectronicEyeInfo eyeInfo = new ElectronicEyeInfo();
            ArrayList<ElectronicEye> eyes = new ArrayList<>();
            for (ElectronicEyeItem eyeItem : eyeGroup.electronicEyes) {
                ElectronicEye eye = new ElectronicEye();
                eye.setEyeType(eyeItem.getEyeType());
                eye.setSpeed(eyeItem.getLimitSpeed());
                eye.setMapPoint(eyeItem.getPoint());
                eye.setDistance(eyeItem.getDistance());
                eye.setTag(eyeItem.getTag());
                eyes.add(eye);
            }
            eyeInfo.latLng = eyeGroup.latlng;
            eyeInfo.onLeft = eyeGroup.onLeft;
            info.add(eyeInfo);
            // The bitmap is set after the info is added to the list, but the list holds the same
            // object, so the bitmap is still delivered.
            eyeInfo.bitmap = EyeBubbleRenderer.createBubble(mContext, eyes, isDefaultRes, eyeGroup.onLeft,
                    electronicEyeWithDistance);
        }
        naviCallbackDispatcher.notifyElectronicEye(routeManager.getSelectedRouteId(), info);
    }

    @Override
    public void onShowEnlargedIntersection() {
        if (naviCallbackDispatcher == null) {
            return;
        }
        if (routeManager == null) {
            return;
        }
        // The engine's enlarged-intersection event hides the electronic eye bubbles for the
        // selected route.
        naviCallbackDispatcher.notifyHideElectronicEye(routeManager.getSelectedRouteId());
    }

    @Override
    public void onUpdateLaneInfo(LaneInfo laneInfo) {
        if (!guidedLaneEnabled) {
            return;
        }
        if (naviCallbackDispatcher == null) {
            return;
        }
        if (laneInfo == null) {
            return;
        }
        if (routeManager == null) {
            return;
        }

        // Renders the lane picture and sends it with its lane count. guidedLaneShown is set only
        // when a bitmap was made, so a render failure leaves the hide state unchanged.
        Bitmap bitmap = null;
        try {
            // The renderer is initialised before every drawing; any exception is logged and
            // treated as no bitmap.
            LaneImageRenderer.init(mContext, isDefaultRes);
            bitmap = LaneImageRenderer.createLaneBitmap(mContext, laneInfo, isDefaultRes);
        } catch (Exception e) {
            TLog.e(TAG, 1, "guidedLine bitmap error:" + e.getMessage());
        }

        if (bitmap == null) {
            return;
        }
        GuidedLaneInfo guidedLaneInfo = new GuidedLaneInfo();
        guidedLaneInfo.setBitmap(bitmap);
        guidedLaneInfo.setNumOfLane(LaneImageRenderer.getLaneCount(laneInfo));
        naviCallbackDispatcher.notifyGuidedLane(routeManager.getSelectedRouteId(), guidedLaneInfo);
        guidedLaneShown = true;
    }

    @Override
    public void onHideGuidedLane() {
        // Continues when lanes are enabled or one is showing, so disabling lanes while one is
        // shown still hides it.
        if (!guidedLaneEnabled && !guidedLaneShown) {
            return;
        }
        if (naviCallbackDispatcher == null) {
            return;
        }
        if (routeManager == null) {
            return;
        }
        naviCallbackDispatcher.notifyHideGuidedLane(routeManager.getSelectedRouteId());
        guidedLaneShown = false;
    }

    @Override
    public void onShowTrafficBubble(TrafficBubbleInfo trafficBubbleInfo) {
        if (naviCallbackDispatcher == null) {
            return;
        }
        if (trafficBubbleInfo == null) {
            return;
        }
        if (routeManager == null) {
            return;
        }
        naviCallbackDispatcher.onShowTrafficBubble(trafficBubbleInfo);
    }

    @Override
    public void onShowGuidedLane() {
        if (naviCallbackDispatcher == null) {
            return;
        }
        if (routeManager == null) {
            return;
        }
        // Showing a guided lane hides the traffic bubble for the selected route.
        naviCallbackDispatcher.onHideTrafficBubble(routeManager.getSelectedRouteId());
    }

    @Override
    public void onUpdateRouteProgress(int pointIndex, int segmentIndex, int state) {
        if (!enlargedIntersectionEnabled) {
            return;
        }

        // Decodes the intersection picture for the given point and segment. A negative code marks
        // the enlarged view as not showing, a positive code leaves everything unchanged, and 0
        // shows the decoded image.
        NaviEventDispatcher receiver = naviCallbackDispatcher;
        LocationController controller = locationTracker;
        IntersectionImageLoader imageLoader = pictureOverlay;
        CarRouteHolder currentRouteHolder = routeManager;
        if (receiver == null || currentRouteHolder == null || imageLoader == null || pointIndex < 0) {
            return;
        }

        // Stored before the route check, so preloading in onAttachedPointReached uses the latest
        // segment.
        this.segmentIndex = segmentIndex;

        // matchedLocation is refreshed even when the image step stops later.
        if (controller != null) {
            matchedLocation = controller.getFusedLocation();
        }
        Route currRoute = currentRouteHolder.getSelectedRoute();
        if (currRoute == null) {
            return;
        }
        IntersectionImageLoader.ImageResult image = IntersectionImageLoader.ImageResult.create();
        boolean isNightMode = isNightMode();
        int code = imageLoader.decodeIntersectionImage(currRoute, pointIndex, segmentIndex, isNightMode, image);

        // Clearing the setting on a negative code keeps the settings in step with what is on
        // screen.
        if (code < 0) {
            naviSettings.setEnlargedIntersectionShowing(false);
            return;
        }
        if (code > 0) {
            return;
        }
        naviSettings.setEnlargedIntersectionShowing(true);
        receiver.notifyEnlargedIntersectionUnion(image);
        enlargedIntersectionShown = true;
    }

    /**
     * Judge whether car navi view is at night mode or not
     */
    private boolean isNightMode() {
        try {
            if (naviViews != null) {
                // The first CarNaviView found decides; if there is no such view or an exception
                // occurs, sun times decide.
                for (INaviView view : naviViews) {
                    if (view instanceof CarNaviView) {
                        return ((CarNaviView) view).isNightStatus();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return SunTimeUtils.isNightMode();
    }

    @Override
    public void onHideEnlargedIntersection() {
        // A hide is sent only for a picture this class reported as shown.
        if (!enlargedIntersectionShown) {
            return;
        }
        if (naviCallbackDispatcher == null) {
            return;
        }
        if (routeManager == null) {
            return;
        }
        naviCallbackDispatcher.notifyHideEnlargedIntersection(routeManager.getSelectedRouteId());
        enlargedIntersectionShown = false;
    }

    @Override
    public void onPassedWayPoint(int pointIndex) {
        // Under the Manually strategy this event is ignored, and checkPassedWayPoint handles
        // waypoints instead.
        if (waypointRemovedStrategy == WaypointRemovedStrategy.Manually) {
            return;
        }
        if (naviCallbackDispatcher == null) {
            return;
        }
        if (routeManager == null) {
            return;
        }

        Route route = routeManager.getSelectedRoute();
        if (route == null || route.passes == null || route.passes.isEmpty()) {
            return;
        }

        // Finds the first pass place on the selected route whose point index equals the reported
        // one; the index stays -1 when there is none.
        int passIndex = -1;
        for (int i = 0; i < route.passes.size(); i++) {
            RoutePassPlace place = route.passes.get(i);
            if (place != null) {
                if (place.pointIndex == pointIndex) {
                    passIndex = i;
                    break;
                }
            }
        }
        // 移除已经过的首个途经点
        if (passIndex >= 0) {
            // Waypoints are consumed in order, so the front entry is the one just passed.
            if (passedWayPoints != null && !passedWayPoints.isEmpty()) {
                passedWayPoints.remove(0);
            }
        }
        if (passIndex < 0) {
            return;
        }

        // 补偿当前路线途经点少于原始途经点造成的索引差
        if (passPlaces != null) {
            // Example: with 3 original pass places and 2 on the current route, more is 1, so a
            // match at i = 0 is reported as 1. When the route has as many places or more, there is
            // no shift.
            int more = Math.max(0, passPlaces.size() - route.passes.size());
            passIndex += more;
            naviCallbackDispatcher.notifyPassedWayPoint(route.getRouteId(), passIndex);
        }
    }

    @Override
    public void onNaviRoadState(NaviRoadState roadState) {
        super.onNaviRoadState(roadState);
    }

    @Override
    public void onUpdateNavigationData(NavigationData data) {
        if (!isNavigating()) {
            // security check
            return;
        }

        if (data == null) {
            return;
        }

        int index = data.getTurnDirection();

        Bitmap nextTurnIcon = null;

        int turnIconId = index;

        Bitmap closedIcon = null;

        // lastIndex holds the direction whose icon is in overlayBitmap; if loading the new icon
        // fails, the old icon stays attached.
        if (lastIndex != turnIconId) {
            lastIndex = turnIconId;
            String iconName = NaviUtil.getNaviIconName(turnIconId);

            Bitmap bitmap = null;
            try {
                bitmap = MapUtil.loadAssetBitmap(mContext, iconName, isDefaultRes);
            } catch (Exception e) {
                TLog.e(TAG, 1, "manager onUpdateNavData turn bitmap:" + e.getMessage());
            }
            if (bitmap != null) {
                closedIcon = overlayBitmap;
                overlayBitmap = bitmap;
            }
        }
        data.setTurnIcon(overlayBitmap);

        // -1 means there is no following turn, so the next icon is cleared; otherwise a fresh
        // bitmap is loaded on every call.
        int nextTurnIconId = data.getNextNextTurnDirection();
        if (nextTurnIconId != -1) {
            String nextNextTurnIconName = NaviUtil.getNaviIconName(nextTurnIconId);
            try {
                nextTurnIcon = MapUtil.loadAssetBitmap(mContext, nextNextTurnIconName, isDefaultRes);
            } catch (Exception e) {
                TLog.e(TAG, 1, "manager onUpdateNavData turn bitmap:" + e.getMessage());
            }
            data.setNextTurnIcon(nextTurnIcon);
        } else {
            data.setNextTurnIcon(null);
        }

        routeRemainDistance = data.getLeftDistance();

        NaviEventDispatcher receiver = naviCallbackDispatcher;
        CarRouteHolder currentRouteHolder = routeManager;

        if (receiver != null && currentRouteHolder != null) {
            receiver.notifyNavigationData(currentRouteHolder.getSelectedRouteId(), data);
            // The replaced icon is recycled only when the data was delivered. Posting it to the
            // main thread delays the recycle until the current main-thread work ends, after
            // listeners got data carrying the new icon.
            if (closedIcon != null) {
                final Bitmap j = closedIcon;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        BitmapUtil.recycle(j);
                    }
                });
            }
        }
    }

    @Override
    public void onRecommendRoute(RecommendRouteInfo info) {
        Route recommendRoute = routeManager.getRouteById(info.recommendRouteId);
        if (recommendRoute == null) {
            return;
        }
        // Types 0, 1 and 2 map to Faster, RoadClosed and LimitChanged; any other type gives
        // Unknown, and the switch is marked silent.
        RouteChangedReason reason = RouteChangedReason.Unknown;
        if (info.recommendType == 0) {
            reason = RouteChangedReason.Faster;
        } else if (info.recommendType == 1) {
            reason = RouteChangedReason.RoadClosed;
        } else if (info.recommendType == 2) {
            reason = RouteChangedReason.LimitChanged;
        }
        chooseFollowRoute(recommendRoute, reason, true);
        Log.d("tamsin", "tamsin dynamic onSilentChangeMainRoute " + info.recommendRouteId + " | " + info.recommendReason);
    }

    @Override
    public void onUpdateRecommendRoute(RecommendRouteInfo info) {
        if (naviCallbackDispatcher != null) {
            naviCallbackDispatcher.notifyRecommendRoute(info);
        }
        Log.d("tamsin", "tamsin dynamic onRecommendRouteShow " + info.recommendRouteId + " | " + info.recommendReason);
    }

    @Override
    public void onEnterIdleSection(IdleRangeInfo info) {
        if (naviCallbackDispatcher != null) {
            naviCallbackDispatcher.notifyIdleRange(info);
        }
    }

    @Override
    public void onShowTollStationFee(String routeId) {
        // The fee is requested asynchronously; a result goes to the dispatcher, and an error is
        // only logged.
        tollStationQuery.requestFee(new TollFeeManager.TollFeeCallback() {
            @Override
            public void onSuccess(TollStationInfo info) {
                if (naviCallbackDispatcher != null) {
                    naviCallbackDispatcher.notifyTollStation(info);
                }
            }

            @Override
            public void onError(Exception e) {
                TLog.e(TAG, 1, "tollStationInfoFail " + e.toString());
            }
        });
    }

    @Override
    public void onUpdateSpeed(float speedLimit) {
        TLog.d(TAG, 2, "onPassedElectronicEye speed: " + speedLimit);
    }

    @Override
    public void onUpdateParallelRoadStatus(ParallelRoadStatus roadStatus) {
        if (roadStatus == null) {
            return;
        }
        // The first hinted road type becomes routeSwitchCount before the dispatcher check, so
        // reroute requests and computeBearing use it even without listeners.
        this.routeSwitchCount = roadStatus.getFirstHintRoadType();
        if (naviCallbackDispatcher == null) {
            return;
        }
        naviCallbackDispatcher.notifyParallelRoadStatus(roadStatus);
    }

    @Override
    public void onFollowRouteClick(Route chooseRoute) {
        TLog.i(TAG, 1, "onFollowRouteClick");
        // Clicks are ignored when not navigating, when either route lacks an ID, or when the
        // clicked route is already selected.
        if (!isNavigating() || engineClient == null) {
            return;
        }
        if (routeManager == null) {
            return;
        }
        if (chooseRoute == null) {
            return;
        }
        Route selectedRoute = routeManager.getSelectedRoute(); // 当前路线
        if (!areRouteIdsPresent(chooseRoute, selectedRoute)) { // 检查路线是否为空
            return;
        }
        if (isSameRoute(chooseRoute, selectedRoute)) { // 检查路线是否相同
            return;
        }
        chooseFollowRoute(chooseRoute, RouteChangedReason.ByClicked, false);
    }

    private void chooseFollowRoute(Route chooseRoute, RouteChangedReason reason, boolean isSilentChangeRoute) {
        TLog.i(TAG, 1, "chooseFollowRoute");
        // Makes a held route the current one: it looks the route up by ID, tells the engine with
        // the silent flag as cache flag, lets the parent handle the click, and sends route-change
        // and traffic updates. An ID that is no longer held only logs the held IDs.
        Route choosedRoute = routeManager.getRouteById(chooseRoute.getRouteId());
        if (choosedRoute == null) {
            TLog.e(TAG, 1, "choose currRoute null! id : " + chooseRoute.getRouteId());
            TLog.i(TAG, 1, RouteKeyBuilder.buildRouteIdsKey(routeManager.routes).toString());
            return;
        }
        currentRoute = choosedRoute;
        engineClient.onSetCacheFlag(choosedRoute.getRouteId(), isSilentChangeRoute);
        super.onFollowRouteClick(choosedRoute);

        NaviEventDispatcher naviCallbackDispatcher = this.naviCallbackDispatcher;
        if (naviCallbackDispatcher != null) {
            // Refreshed traffic items are used when present; otherwise the route's original list
            // is used.
            ArrayList<TrafficItem> trafficItems = choosedRoute.updateTrafficItems;
            if (trafficItems == null || trafficItems.size() == 0) {
                trafficItems = choosedRoute.trafficItemsList;
            }
            int walkedDistance = this.walkedDistance.get();
            int totalDistance = choosedRoute.distance;
            // Driven distance is shown as a leading traffic item so the bar covers the whole trip.
            // With distance 8000 and 2000 walked, the total is 10000 and the first item spans
            // 2000; the list is copied so the route's own list is not changed.
            if (walkedDistance > 0) {
                totalDistance += walkedDistance;
                TrafficItem fakeTrafficItem = new TrafficItem();
                fakeTrafficItem.setTraffic(3);
                fakeTrafficItem.setDistance(walkedDistance);
                trafficItems = new ArrayList<>(trafficItems);
                trafficItems.add(0, fakeTrafficItem);
            }
            naviCallbackDispatcher.notifyRouteChanged(choosedRoute, reason);
            naviCallbackDispatcher.onUpdateTraffic(choosedRoute.getRouteId(), totalDistance,
                    choosedRoute.remainingDistance, choosedRoute.points, trafficItems, true);
            RouteTrafficStatus status = NaviUtil.getRouteTrafficStatus(choosedRoute);
            status.setTotalDistance(totalDistance);
            status.setLeftDistance(choosedRoute.remainingDistance);
            status.setTrafficItems(trafficItems);
            naviCallbackDispatcher.onUpdateTraffic(status);
        }
        // Cached intersection images are dropped, and fetching starts again from point 0 of the
        // new route.
        if (pictureOverlay != null) {
            pictureOverlay.clear();
            pictureOverlay.prefetchImages(choosedRoute, 0);
        }
    }

    @Override
    public void onUpdateGuidance(InertialLocation inertialLocation) {
        // Wraps the engine's inertial position as a GPS-labelled NavLocation and pushes it into
        // the location controller, where it follows the same path as real fixes.
        NavLocation loc = new NavLocation();
        loc.setStatus(2);
        loc.setTimestamp(inertialLocation.getTime());
        loc.setLongitude(inertialLocation.getLongitude());
        loc.setLatitude(inertialLocation.getLatitude());
        loc.setAltitude(inertialLocation.getAltitude());
        loc.setAccuracy(inertialLocation.getAccuracy());
        loc.setDirection(inertialLocation.getDirection());
        loc.setSpeed(inertialLocation.getVelocity());
        loc.setGpsRssi(3);
        loc.setProvider(NavLocation.GPS_PROVIDER);
        loc.setFusionProvider("gps");
        loc.setSource(1);

        if (locationTracker != null) {
            locationTracker.pushLocation(loc);
        }
    }

    @Override
    public void onAttachedPointReached(NavAttachedPoint mAttached, NavEventPoint eventPoint) {
        super.onAttachedPointReached(mAttached, eventPoint);

        // predict cached bitmap
        if (pictureOverlay != null && this.mAttached != null) {
            final Route route = routeManager.getSelectedRoute();
            pictureOverlay.preloadImages(route, mAttached.segmentIndex, segmentIndex);
        }

        // The manual waypoint check and the toll query's position both follow each new attached
        // point.
        checkPassedWayPoint(mAttached);

        tollStationQuery.updateAttachedLocation(mAttached);
    }

    @Override
    public boolean isNavigating() {
        return super.isNavigating();
    }

    @Override
    public void setInternalTtsEnabled(boolean ttsEnable) {
        super.setInternalTtsEnabled(ttsEnable);
    }

    @Override
    public void setNaviAdapter(TencentNaviAdapter naviAdapter) {
        super.setNaviAdapter(naviAdapter);
    }

    @Override
    public void setIsDefaultRes(boolean isdefault) {
        super.setIsDefaultRes(isdefault);
    }

    public void setEnlargedIntersectionEnabled(boolean enable) {
        // Disabling hides a shown picture at once; enabling waits for the next progress event.
        this.enlargedIntersectionEnabled = enable;
        if (!enable) {
            onHideEnlargedIntersection();
        }
    }

    public void setGuidedLaneEnabled(boolean enable) {
        // Disabling hides the lane at once, because onHideGuidedLane continues while
        // guidedLaneShown is still set.
        this.guidedLaneEnabled = enable;
        if (!enable) {
            onHideGuidedLane();
        }
    }

    public void setCarNavTtsMode(NavTtsMode ttsMode) {
        if (ttsMode == null) {
            return;
        }
        // Stored as the default so startNavigationWithRoute can apply it; setNavTtsMode only acts
        // once the engine and dispatcher exist.
        defaultTtsMode = ttsMode;
        setNavTtsMode(ttsMode);
    }

    public void setElectronicEyeWithDistanceEnable(boolean enable) {
        this.electronicEyeWithDistance = enable;
        // Stored for the next engine, and applied now if a DriveEngine is running.
        if (engineClient instanceof DriveEngine)
            ((DriveEngine) engineClient).setElectronicEyeWithDistance(enable);
    }

    @Override
    public void setNaviCallback(TencentNaviCallback callback) {
        super.setNaviCallback(callback);
    }

    @Override
    public void addTencentNaviCallback(TencentNaviCallback callback) {
        super.addTencentNaviCallback(callback);
    }

    @Override
    public void removeTencentNaviCallback(TencentNaviCallback callback) {
        super.removeTencentNaviCallback(callback);
    }

    @Override
    public void addNaviView(INaviView naviView) {
        super.addNaviView(naviView);
        if (naviView == null) {
            return;
        }
        // For a CarNaviView, its controls are wired to this manager. A road type change reroutes
        // with reason 2, a reroute click with reason 3, a panel click asks the engine for a spoken
        // prompt, and a confirmed recommendation switches to that route.
        if (naviView instanceof CarNaviView) {
            CarNaviView carNaviView = (CarNaviView) naviView;

            carNaviView.setOnRoadTypeChangeListener(new RoadTypeListener() {
                @Override
                public void onUpdateRoadType(int roadType) {
                    routeSwitchCount = roadType;
                    changeNaviRoute(2);
                }
            });

            carNaviView.setRerouteClickListener(new RerouteListener() {
                @Override
                public void onRerouteClick() {
                    changeNaviRoute(3);
                }
            });

            carNaviView.setOnNaviPanelClickListener(new NaviEventListener() {
                @Override
                public void onEventTriggered() {
                    if (engineClient != null) {
                        engineClient.requestTts();
                    }
                }
            });

            carNaviView.setNavTtsModeChangeListener(new TtsModeListener() {
                @Override
                public void onTtsModeChanged(NavTtsMode mode) {
                    setNavTtsMode(mode);
                }
            });

            carNaviView.setOnRecommendInfoClickListener(new CarNaviInfoPanel.OnRecommendInfoClickListener() {
                @Override
                public void onConfirm(String routeId) {
                    Log.d("tamsin", "tamsin dynamic final confirm " + routeId);
                    changeToFollowedRoute(routeId);
                }

                @Override
                public void onCancel() {
                    Log.d("tamsin", "tamsin dynamic final cancel");
                }
            });

            // The listeners are wired even before navigation; only the traffic push below needs
            // running navigation, so a view added midway is filled at once.
            if (!isNavigating()) {
                return;
            }

            NaviEventDispatcher naviCallbackDispatcher = this.naviCallbackDispatcher;
            Route currentRoute = this.currentRoute;

            if (currentRoute != null && naviCallbackDispatcher != null) {
                ArrayList<TrafficItem> updateTrafficItems = currentRoute.updateTrafficItems;
                if (updateTrafficItems == null || updateTrafficItems.size() == 0) {
                    updateTrafficItems = currentRoute.trafficItemsList;
                }
                int walkedDistance = this.walkedDistance.get();
                int totalDistance = currentRoute.distance;
                // Uses the same leading walked-distance item as chooseFollowRoute, so the new
                // view's bar matches the others.
                if (walkedDistance > 0) {
                    totalDistance += walkedDistance;
                    TrafficItem fakeTrafficItem = new TrafficItem();
                    fakeTrafficItem.setTraffic(3);
                    fakeTrafficItem.setDistance(walkedDistance);
                    updateTrafficItems = new ArrayList<>(updateTrafficItems);
                    updateTrafficItems.add(0, fakeTrafficItem);
                }
                RouteTrafficStatus status = NaviUtil.getRouteTrafficStatus(currentRoute);
                status.setTotalDistance(totalDistance);
                status.setLeftDistance(currentRoute.remainingDistance);
                status.setTrafficItems(updateTrafficItems);

                naviCallbackDispatcher.onUpdateTraffic(status);
            }
        }
    }

    private void setNavTtsMode(NavTtsMode mode) {
        NaviEventDispatcher naviCallbackDispatcher = this.naviCallbackDispatcher;
        EngineCallback engineClient = this.engineClient;
        // Does nothing, not even record the mode, until both the engine and the dispatcher exist;
        // then the engine gets the mode's code and listeners get the mode.
        if (engineClient != null && naviCallbackDispatcher != null) {
            ttsMode = mode;
            engineClient.onSetStatus(ttsMode.getCode());
            naviCallbackDispatcher.notifyTtsMode(ttsMode);
        }
    }

    @Override
    public void removeNaviView(INaviView naviView) {
        super.removeNaviView(naviView);
    }

    @Override
    public void removeAllNaviViews() {
        super.removeAllNaviViews();
    }

    /**
     * 解析原始算路数据并回调结果
     */
    public void parseRawData(byte[] data, CarRouteSearchRequest searchRequest,
            TencentRouteSearchCallback callback) throws Exception {
        TLog.i(TAG, 1, "parseRawData!");
        LogInitializer.initLog(mContext);

        // A null request throws before anything is saved; prepareSearch can also throw after
        // reporting an authentication failure.
        if (searchRequest == null) {
            throw new NullPointerException("searchRequest cannot be null !");
        }

        NaviPoi naviPoiFrom = searchRequest.getFrom();
        NaviPoi naviPoiTo = searchRequest.getTo();
        ArrayList<NaviPoi> wayPoints = searchRequest.getWayPoints();

        prepareSearch(searchRequest, callback);
        saveSearchParams(naviPoiFrom, naviPoiTo, wayPoints, searchRequest.getDriveSearchOptions());

        // Parses route bytes fetched earlier instead of searching. The result goes through
        // searchCallback as a live search would, but a failure is not retried.
        RouteSearchResult result = this.carRouteSearcher.parseCachedRoute(data,
                naviPoiFrom, naviPoiTo, wayPoints, searchRequest.getDriveSearchOptions());

        ArrayList<NaviRoute> routes = toNaviRoutes(result);
        if (routes == null || routes.size() == 0 || result.errcode != 0) {
            TLog.e(TAG, 1, "onSearchFailure:" + result.errcode);
            if (searchCallback != null) {
                searchCallback.onCarRouteResult(result, searchRequest);
            }
        } else {
            TLog.i(TAG, 1, "onSearchSuccess");
            // Routes are reordered by the custom route option before being stored as the result
            // navigation starts from.
            result.routes = applyCustomRouteOptions(result.routes);
            this.initialSearchResult = result;
            this.naviRoutes = toNaviRoutes(result);
            ArrayList<RouteData> data1 = NaviUtil.toRouteDataList(routes);
            if (searchCallback != null) {
                searchCallback.onCarRouteDataResult(data1, result, searchRequest);
            }
        }
    }

    /**
     * 算路
     *
     * @param from
     *            起点
     * @param to
     *            终点
     * @param wayPoints
     *            途经点
     * @param options
     *            算路选项
     * @param callback
     *            回调
     */
    public String searchRoute(NaviPoi from, NaviPoi to, ArrayList<NaviPoi> wayPoints,
            CarRouteSearchOptions options, CalcRouteCallback callback) throws Exception {
        // Returns null without searching when privacy consent is missing. Otherwise it returns the
        // request ID at once while SearchTask runs, and the callback later receives the same ID.
        if (!TencentNavi.getPrivacyAgreed()) {
            return null;
        }
        LogInitializer.initLog(mContext);
        CarRouteSearchRequest request = new CarRouteSearchRequest(from, to, wayPoints, options);
        prepareSearch(request, callback);
        startSearch(request);

        return request.getRequestId();
    }

    /**
     * 启动导航
     *
     * @param index
     *            路线索引
     */
    public void startNavi(int index) throws Exception {
        // Does nothing without privacy consent, and throws when no search result exists or the
        // index is out of range.
        if (!TencentNavi.getPrivacyAgreed()) {
            return;
        }
        startNaviByIndex(index, false);
        uploadRouteInfo();
    }

    public void startNaviWithRouteID(String routeID) throws Exception {
        if (!TencentNavi.getPrivacyAgreed()) {
            return;
        }
        // Looks the route up by ID in the last search result, skipping null entries; an unknown ID
        // throws. Unlike startNavi, this path does not hand route info to UploadPercentor.
        if (initialSearchResult == null || initialSearchResult.routes == null) {
            throw new RuntimeException("mInitalSearchResult must be initialized!");
        }

        Route routeConfirmed = null;
        for (Route route : initialSearchResult.routes) {
            if (route == null) {
                continue;
            }
            if (route.getRouteId().equals(routeID)) {
                routeConfirmed = route;
                break;
            }
        }
        if (routeConfirmed == null) {
            throw new NullPointerException("routeID not find!");
        }

        startNavigationWithRoute(routeConfirmed, false);
    }

    /**
     * 请求tts播报
     */
    public void requestTts() {
        if (engineClient != null) {
            engineClient.requestTts();
        }
    }

    private void uploadRouteInfo() {
        // Passes the options and endpoints to UploadPercentor for its reports.
        UploadPercentor.setRouteOptions(searchOptions);
        UploadPercentor.setFrom(startPoi);
        UploadPercentor.setTo(destinationPoi);
    }

    /**
     * 停止导航
     */
    public void stopNavi() {
        // Releases listeners (traffic polling only if still navigating), reports the stop action,
        // lets the parent stop, then clears report state, the bitmap cache and the screen
        // listener.
        carRouteSearcher.reset();

        UploadPercentor uploadPercentor = new UploadPercentor(mContext, null);
        uploadPercentor.uploadPendingReport();

        if (overlapCalculator != null) {
            overlapCalculator = null;
        }
        // Traffic polling is stopped only when navigation is still reported as running.
        releaseNaviListeners(isNavigating());

        NaviActionReporter reporter = new NaviActionReporter();
        String naviSessionV2 = "";
        String routeID = "";
        if (routeManager != null) {
            naviSessionV2 = routeManager.sessionIdV2;
            routeID = routeManager.getSelectedRouteId();
        }
        String imei = TencentNavi.getDeviceId(mContext);
        String navKey = TencentNavi.getNavKey();
        reporter.reportNaviAction(imei, navKey, routeID, naviSessionV2);

        super.stopNavigation();

        UploadPercentor.reset();

        BitmapCache.getInstance().clear();
        ScreenStateMonitor.getInstance(mContext).removeListener(navigationEventListener);

        BeaconHelper.sendNaviUserActionEvent(BeaconEvent.stopNavi(currentNavSessionId()));
    }

    /**
     * 模拟导航
     *
     * @param index
     *            路线索引
     */
    public void startSimulateNavi(int index) throws Exception {
        if (!TencentNavi.getPrivacyAgreed()) {
            return;
        }
        startNaviByIndex(index, true);
        uploadRouteInfo();
    }

    /**
     * 以固定速度启动模拟导航
     * 
     * @param speed
     *            模拟导航速度
     * @param index
     *            路线索引
     */
    public void startSimulateNavi(int index, int speed) throws Exception {
        // The speed is set on the simulated provider for all later simulations before this one
        // starts.
        SimulateGpsProvider.setDefaultSpeed(speed);
        startSimulateNavi(index);
    }

    private Boolean startNaviByIndex(int index, boolean simulate) throws Exception {
        // Throws when no search has succeeded yet.
        if (initialSearchResult == null || initialSearchResult.routes == null) {
            throw new RuntimeException("mInitalSearchResult must be initialized!");
        }
        // The index refers to the current result list, which after a single-route start holds only
        // the chosen route.
        if (index < 0 || index >= initialSearchResult.routes.size()) {
            throw new ArrayIndexOutOfBoundsException("Invalid Index!!!");
        }

        return startNavigationWithRoute(initialSearchResult.routes.get(index), simulate);
    }

    private Boolean startNavigationWithRoute(Route currentRoute, boolean simulate) throws Exception {
        LogInitializer.initLog(mContext);
        // Recorded even when the start is refused below; RecalculateTask measures elapsed time
        // from it.
        searchStartTimeMillis = System.currentTimeMillis();

        // Starts in order: route holder and backup set, overlap and curve data, picture loader,
        // optional reflux recorder, engine, location tracking, traffic polling and location
        // reporting; then naviState becomes 1 and listeners are told. It returns false when
        // already navigating, without a route plan, or without a dispatcher.
        if (isNavigating()) {
            TLog.e(TAG, 1, "start navigation illegal status!!!");
            return false;
        }
        if (currentRoute == null) {
            throw new RuntimeException("currentRoute must be initialized!");
        }
        TLog.i(TAG, 1, "start navigation routeID:" + currentRoute.getRouteId() + ", simulate: " + simulate);
        if (routePlanParams == null) {
            return false;
        }
        tollStationQuery.reset();

        startPoi = routePlanParams.getFrom();
        destinationPoi = routePlanParams.getTo();
        ArrayList<NaviPoi> wayPoints = routePlanParams.getWayPoints();
        // An empty list is stored as null; otherwise passedWayPoints starts as a full copy that
        // shrinks as waypoints are passed.
        if (wayPoints == null || wayPoints.isEmpty()) {
            this.wayPoints = null;
            passedWayPoints = null;
        } else {
            this.wayPoints = wayPoints;
            passedWayPoints = new ArrayList<>();
            passedWayPoints.addAll(this.wayPoints);
        }

        // 模拟导航
        this.simulateNavi = simulate;
        // 导航到达状态
        this.arrivedDestination = false;

        updateEngineState();

        naviSettings = new NaviSettings(mContext);
        // Route time is multiplied by 60 here, so a time of 25 becomes 1500.
        naviSettings.init(mNaviScene, currentRoute.time * 60, currentRoute.distance,
                currentRoute.navSessionId);
        naviListeners.add(naviSettings);
        naviConfig = new BackupRouteHandler(mContext);

        routeManager = new CarRouteHolder(initialSearchResult, currentRoute.getRouteId());
        // With multi-route on init and backup updates enabled, the adapter chooses which
        // alternatives stay. Otherwise only the chosen route stays and initialSearchResult.routes
        // is cut down to it, so later startNavi indexes refer to that one-route list.
        if (multiRoutesOnInit && updateBackupRoutes) {
            if (naviAdapter != null) {
                ArrayList<Route> otherRoutes = routeManager.getOtherRoutes();
                if (otherRoutes != null) {
                    ArrayList<String> pickFollowedRoutes = naviAdapter.getPickFollowedRoutes(NaviUtil
                            .convertRoutes(otherRoutes));
                    routeManager.removeRoutesExcept(pickFollowedRoutes);
                }
            }
        } else {
            routeManager.retainSelectedRoute();
            ArrayList<Route> selectedRoute = new ArrayList<>();
            for (Route route : initialSearchResult.routes) {
                if (currentRoute.getRouteId().equals(route.getRouteId())) {
                    selectedRoute.add(route);
                }
            }
            initialSearchResult.routes = selectedRoute;
        }
        // The settings and the backup handler hear route-holder changes until releaseNaviListeners
        // removes them.
        routeManager.getDispatcher().addListener(naviSettings);
        routeManager.getDispatcher().addListener(naviConfig);
        routeManager.setNavSessionId(initialSearchResult.navSessionId);
        if (overlapCalculator == null) {
            overlapCalculator = new OverlapHelper();
        }
        OverlapCallback listener = new OverlapCallback();
        // No selection is passed here, unlike onUpdateRoutes, which passes the selected ID.
        overlapCalculator.analyzeAsync(routeManager.routes, null, listener);

        RouteCurves.attachCurveSegments(routeManager.routes);

        initialRoute = currentRoute;
        this.currentRoute = initialRoute;

        passPlaces = currentRoute.passes;

        UploadPercentor.setCurrentRoute(currentRoute, null);

        final String picPath = NaviPaths.getNaviDirPath(mContext);
        pictureOverlay = new IntersectionImageLoader(picPath, mContext);
        pictureOverlay.prefetchImages(currentRoute, 0);

        // A reflux recorder exists only when NavUrls.enableSso is set; onReceiveRawData writes
        // engine data into it.
        if (NavUrls.enableSso) {
            RefluxHead head = new RefluxHead();
            head.sessionId = currentRoute.navSessionId;
            trafficEngine = new RefluxRecorder(mContext, head);
            trafficEngine.saveHead();
            trafficEngine.scanCache();
        }

        onNavigationStart();
        startLocationUpdates();

        // Mode 1 is used for simulated navigation and 0 otherwise; the tracker follows the chosen
        // route and reports back to this manager.
        locationTracker = new LocationController(simulate ? 1 : 0);
        locationTracker.setRoute(currentRoute);
        locationTracker.start(this);
        if (engineClient != null && locationAdapter != null) { // 初始化完成，开始喂定位
            if (locationObserver == null) {
                startLocationUpdates();
            }
            engineClient.onSetPaused(false);
            engineClient.onSetTimestamp(locationAdapter.getGeoLocationHandler());
            engineClient.onCarRouteUpdate(routeManager, 1); // 初始化多路径信息
        }

        trafficCallback = new CarTrafficCallback();
        trafficManager = new TrafficManager(mContext, trafficCallback);
        // Stream 0 polling starts here; getTrafficReqParam turns stream 0 into type 4 with an
        // empty location list.
        trafficManager.start(0);

        locationReporter = new LocationReporter(mContext);
        String userID = "";
        if (searchOptions != null) {
            userID = searchOptions.getUserID();
        }
        locationReporter.setSession(userID, routeManager.navSessionId, routeManager.sessionIdV2,
                initialRoute.getRouteId(), routeManager.getSelectedRouteId(), routeManager.getRouteIds());
        locationReporter.start();

        // 剩余距离计算容器置零
        walkedDistance.set(0);
        naviState = 1; // 导航已开始

        if (naviCallbackDispatcher == null) {
            TLog.e(TAG, 1, "初始化异常");
            return false;
        }
        naviCallbackDispatcher.onStartNavi();
        naviCallbackDispatcher.onUpdateRoute(routeManager.getSelectedRouteList(), currentRoute.getRouteId());// 更新当前路线
        naviCallbackDispatcher.onUpdateCurrentRoute(getCurrentRoute());

        // If the mode chosen through setCarNavTtsMode differs from the active one, it is applied
        // now that the engine and dispatcher exist.
        if (ttsMode == defaultTtsMode) {
            naviCallbackDispatcher.notifyTtsMode(ttsMode);
        } else {
            setNavTtsMode(defaultTtsMode);
        }

        ExtendRouteExplain explain = getExtendRouteExplain();
        if (explain != null) {
            naviCallbackDispatcher.notifyCongestionReminder(new RouteExplainInfo(explain));
        }

        // 设置导航界面的路线信息
        ArrayList<Route> otherRoutes = routeManager.getOtherRoutes();
        if (otherRoutes != null) {
            naviCallbackDispatcher.notifyAddBackupRoutes(otherRoutes);
        }
        super.refreshTrafficStatus();

        simulateLocation(currentRoute);

        this.segmentIndex = 0;

        ScreenStateMonitor.getInstance(mContext).addListener(navigationEventListener);

        BeaconHelper.sendNaviUserActionEvent(BeaconEvent.startNavi(currentNavSessionId()));

        return true;
    }

    public void stopSimulateNavi() {
        TLog.d(TAG, 1, "stop simulate navigation");

        // Unlike stopNavi, this always stops traffic polling, and it neither reports the stop
        // action nor clears the bitmap cache.
        UploadPercentor uploadPercentor = new UploadPercentor(mContext, null);
        uploadPercentor.uploadPendingReport();
        releaseNaviListeners(true);
        super.stopNavigation();
        UploadPercentor.reset();
        ScreenStateMonitor.getInstance(mContext).removeListener(navigationEventListener);
    }

    /**
     * Removes the listeners added at navigation start and stops the location tracker; traffic
     * polling is released and stopped when stopTraffic is true.
     */
    private void releaseNaviListeners(boolean stopTraffic) {
        if (routeManager != null) {
            routeManager.getDispatcher().removeListener(naviSettings);
            routeManager.getDispatcher().removeListener(naviConfig);
        }
        if (trafficManager != null && stopTraffic) {
            trafficManager.release();
            trafficManager.stop();
            trafficManager = null;
            trafficCallback = null;
        }
        // The location reporter is stopped whatever the flag says.
        if (locationReporter != null) {
            locationReporter.stop();
        }
    }

    @Override
    public void updateLocation(final GpsLocation location, int locationSource, String tag) {
        super.updateLocation(location, locationSource, tag);
    }

    public void updateGpsStatus(String state, int prn, String key) {
        super.updateLocationStatus(state, prn, key);
    }

    /**
     * Entry point for every reroute. The callers here use these external reasons: 1 off route, 2
     * road type, 3 reroute click, 4 destination, 5 waypoints, 6 both, 7 options, 8 route ID. Each
     * is mapped to an inner reason and posted to mHandler. Requests are ignored unless naviState
     * is 1, so a second request while one is pending is dropped.
     */
    public void changeNaviRoute(int reason) {
        TLog.i(TAG, 1, "change route state: " + naviState + ", reason: " + reason);
        if (naviState != 1) { // 此时不能进行切换算路操作
            return;
        }
        int indexReason = SearchReasonUtil.toInnerReason(reason);
        // Validity is checked on the external code, while the handler and the request carry the
        // inner one.
        if (!SearchReasonUtil.isDefinedReason(reason)) {
            return;
        }
        NaviEventDispatcher receiver = naviCallbackDispatcher;
        // Listeners hear about the off-route event before the search starts.
        if ((indexReason == 1) && receiver != null) {
            receiver.onOffRoute();
        }
        naviState = 2; // 开始切换，状态变为正在切换
        // 发送消息给主线程，进行算路
        if (mHandler != null) {
            mHandler.removeMessages(indexReason);
            mHandler.sendEmptyMessage(indexReason);
        }
    }

    /**
     * 更新改变路线信息
     *
     * @param runningGuidanceWrapper
     *            路线信息
     * @param reason
     *            切换原因
     */
    public void applyRouteChange(CarRouteHolder runningGuidanceWrapper, int reason) {
        // Installs a recalculated route holder as the live set. A holder whose selected route is
        // missing or has fewer than two points, or a call outside navigation, changes nothing
        // beyond the overlap and curve data computed first.
        if (runningGuidanceWrapper == null) {
            TLog.e(TAG, 1, "runningGuidanceWrapper null!!!");
            return;
        }
        // Overlap analysis and curve segments run before validation, for every holder passed in.
        if (overlapCalculator == null) {
            overlapCalculator = new OverlapHelper();
        }
        OverlapCallback listener = new OverlapCallback();
        overlapCalculator.analyzeAsync(runningGuidanceWrapper.routes, null, listener);
        RouteCurves.attachCurveSegments(runningGuidanceWrapper.routes);
        final Route newSelectedRoute = runningGuidanceWrapper.getSelectedRoute();
        if (engineClient == null || newSelectedRoute == null || newSelectedRoute.points == null
                || newSelectedRoute.points.size() < 2) {
            TLog.e(TAG, 1, "change route params error!!!");
            return;
        }
        if (!isNavigating()) {
            TLog.e(TAG, 1, "change route illegal status!!!");
            return;
        }
        // For reason values 7 and 8, the new route's pass places become the baseline for waypoint
        // index shifts.
        if (reason == 7 || reason == 8) {
            passPlaces = newSelectedRoute.passes;
        }
        routeManager = runningGuidanceWrapper;
        if (locationReporter != null) {
            String userID = "";
            if (searchOptions != null) {
                userID = searchOptions.getUserID();
            }
            locationReporter.setSession(userID, routeManager.navSessionId, routeManager.sessionIdV2,
                    initialRoute.getRouteId(), routeManager.getSelectedRouteId(), routeManager.getRouteIds());
        }

        // The engine receives the new holder together with the mapped reason.
        engineClient.onCarRouteUpdate(routeManager, toEngineReason(reason));

        arrivedDestination = false;

        // 路线切换，隐藏 放大图、电子眼
        if (naviCallbackDispatcher != null) {
            // On-screen guidance items that belonged to the old route are cleared.
            String selectedRouteId = routeManager.getSelectedRouteId();
            naviCallbackDispatcher.notifyHideElectronicEye(selectedRouteId);
            naviCallbackDispatcher.notifyHideEnlargedIntersection(selectedRouteId);
            naviCallbackDispatcher.notifyHideGuidedLane(selectedRouteId);
            naviCallbackDispatcher.notifyCustomEvent(selectedRouteId);
            naviCallbackDispatcher.notifyEmpty(selectedRouteId);
        }

        // Cleared so the next attached point comes from the new route.
        mAttached = null;

        currentRoute = newSelectedRoute;

        if (trafficManager != null) {
            UploadPercentor.setCurrentRoute(currentRoute, trafficManager.getRecordedLocations());
        }

        if (naviCallbackDispatcher != null) {
            naviCallbackDispatcher.onUpdateRoute(routeManager.getSelectedRouteList(), newSelectedRoute.getRouteId()); // 更新主路径
            naviCallbackDispatcher.onUpdateCurrentRoute(NaviUtil.toRouteData(newSelectedRoute));
        }

        ArrayList<Route> otherRoutes = routeManager.getOtherRoutes();
        if (naviCallbackDispatcher != null && otherRoutes != null) {
            naviCallbackDispatcher.notifyAddBackupRoutes(otherRoutes);
        }

        if (pictureOverlay != null) {
            // 切换后，可以预取新路线的路口大图
            pictureOverlay.clear();
            pictureOverlay.prefetchImages(newSelectedRoute, 0);
        }

        // naviState returns to 1 here, which allows further reroutes, before the tracker restarts
        // on the new route.
        naviState = 1; // 切换结束
        if (locationTracker != null) {
            // pause and resume
            locationTracker.stop();
            locationTracker.setRoute(newSelectedRoute);
            locationTracker.start(this);

            if (matchedLocation != null) {
                engineClient.onMatchLocation(matchLocation);
            }
            // mAttached was cleared above, so a simulated location is placed on the new route
            // unless a valid attached point arrived in the meantime.
            if (mAttached == null || !mAttached.isValidAttach) {
                simulateLocation(newSelectedRoute);
            }
        }

        routeTotalDistance = newSelectedRoute.distance; // 路径总长度同步更新
        super.refreshTrafficStatus();
    }

    private void showRefreshTip(int reason, boolean isSuccess) {
        // Only external reason 3 produces a tip: message 6 on success and message 7 on failure.
        if (reason == 3) {
            if (isSuccess) {
                notifyMessage(6, "已为您刷新路线");
            } else {
                notifyMessage(7, "网络不畅，请稍后重试");
            }
        }
    }

    public void setRouteSearchRetryTimes(int routeSearchRetryTimes) {
        // 指定搜索重试次数
        this.routeSearchRetryTimes = routeSearchRetryTimes;
    }

    @Override
    protected ArrayList<Route> getRouteList() {
        if (routeManager != null) {
            return routeManager.routes;
        }
        return null;
    }

    @Override
    protected Route findRouteById(String routeId) {
        if (routeManager != null) {
            return routeManager.getRouteById(routeId);
        }
        return null;
    }

    private boolean isSameRoute(Route chooseRoute, Route selectedRoute) {
        // Callers check with areRouteIdsPresent first, because this method dereferences both IDs.
        return chooseRoute.getRouteId().equals(selectedRoute.getRouteId());
    }

    private boolean areRouteIdsPresent(Route chooseRoute, Route selectedRoute) {
        return chooseRoute != null && selectedRoute != null && chooseRoute.getRouteId() != null
                && selectedRoute.getRouteId() != null;
    }

    /**
     * 校验起终点
     */
    private void validateSearchPoints(NaviPoi from, NaviPoi to, ArrayList<NaviPoi> wayPoints) throws Exception {
        if (from == null || to == null) {
            TLog.e(TAG, 1, "The start point and end point cannot be null !");
            throw new NullPointerException("The start point and end point cannot be null !");
        }

        // 16 waypoints pass, and 17 throw.
        if (wayPoints != null && wayPoints.size() > 16) {
            TLog.e(TAG, 1, "WayPoints can not be more than 16 !");
            throw new RuntimeException("WayPoints can not be more than 16 !");
        }
    }

    /**
     * 搜索前准备工作
     *
     * @param request
     *            搜索请求
     * @param callback
     *            搜索回调
     */
    private void prepareSearch(CarRouteSearchRequest request, CalcRouteCallback callback) throws Exception {
        validateSearchPoints(request.getFrom(), request.getTo(), request.getWayPoints());
        // routeCallback is set before the key check, so an authentication failure reaches it as
        // code 2006 before the exception is thrown.
        this.routeCallback = callback;

        boolean keyValid = NaviUtil.isKeyValid(mContext);
        if (!keyValid) {
            TLog.e(TAG, 1, "isKeyValid is false!");
            RouteSearchResult result = new RouteSearchResult();
            result.errcode = 2006;
            result.errmsg = "鉴权失败";
            result.originalRequest = request;
            searchCallback.onCarRouteResult(result, request);
            throw new RuntimeException("isKeyValid is false!");
        }
    }

    /**
     * 记录起终点、途经点及搜索偏好
     */
    private void saveSearchParams(NaviPoi from, NaviPoi to, ArrayList<NaviPoi> wayPoints,
            CarRouteSearchOptions searchOptions) {
        // 重置指定搜索重试次数
        searchRetryCount = 0;
        routePlanParams.setFrom(from);
        routePlanParams.setTo(to);
        routePlanParams.setWayPoints(wayPoints);

        if (searchOptions != null) {
            this.searchOptions = searchOptions;
            // Retry counts outside 1 to 5 are ignored and the previous limit stays; for example 8
            // leaves it unchanged.
            if (searchOptions.getRouteSearchRetryTimes() > 0 && this.searchOptions.getRouteSearchRetryTimes() <= 5) {
                setRouteSearchRetryTimes(this.searchOptions.getRouteSearchRetryTimes());
            }
            mNaviScene = searchOptions.getNaviScene();
        }

        TLog.d(TAG, 1, "search:" + RouteKeyBuilder.buildPoiPairKey(from, to, wayPoints).append("scene:").append(
                mNaviScene).toString());
    }

    private void startSearch(CarRouteSearchRequest searchRequest) {
        saveSearchParams(searchRequest.getFrom(), searchRequest.getTo(), searchRequest.getWayPoints(),
                searchRequest.getDriveSearchOptions());

        // Saving the parameters above resets searchRetryCount. The cancelled task reports code
        // 3000 through its onCancelled.
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        searchTask = new SearchTask(searchRequest);
        searchTask.executeOnExecutor(NaviThreadPool.getExecutor());
    }

    private void scheduleRecalculate(int reasonIndex) {
        // Cancels any running recalculation, builds a request for the inner reason, and runs it on
        // the shared pool. A null request leaves naviState at 2.
        TLog.d(TAG, 1, "recalculate_reason: " + reasonIndex);
        if (recalculateTask != null) {
            recalculateTask.cancel(true);
        }
        CarRouteReqParam param = buildRecalculateParam(reasonIndex);
        if (param == null) {
            return;
        }
        param.setReason(reasonIndex);
        recalculateTask = new RecalculateTask(param);
        recalculateTask.executeOnExecutor(NaviThreadPool.getExecutor());
    }

    /**
     * 计算地图统一方向度数
     */
    private float computeBearing() {
        float bearing = -1;
        // Example: on road type 5, a road direction of 200 gives 20 and 90 gives 270. Otherwise
        // the matched bearing is used only when speed is above 0, else -1 is returned.
        if (mAttached != null) {
            if (routeSwitchCount == 5) {
                bearing = mAttached.roadDirection > 180 ? (mAttached.roadDirection - 180) : (mAttached.roadDirection
                        + 180);
            }
        }
        if (bearing == -1 && matchedLocation != null && matchedLocation.getSpeed() > 0) {
            bearing = matchedLocation.getBearing();
        }
        return bearing;
    }

    private ArrayList<NaviRoute> toNaviRoutes(RouteSearchResult searchResult) {
        // Returns null for a missing or failed result and an empty list for type 7, which
        // RecalculateTask handles as the in-fence case; otherwise it returns one NaviRoute per
        // non-null route.
        if (searchResult == null || searchResult.errcode != 0) {
            return null;
        }
        ArrayList<NaviRoute> naviRoutes = new ArrayList<>();
        int type = searchResult.type;
        if (type == 7) {
            return naviRoutes;
        }
        int size = searchResult.routes.size();
        for (int i = 0; i < size; i++) {
            Route route = searchResult.routes.get(i);
            if (route == null) {
                continue;
            }
            NaviRoute naviRoute = new NaviRoute(route);
            naviRoutes.add(naviRoute);
        }
        return naviRoutes;
    }

    private void notifyRecalculateFailure(CarRouteReqParam param, RouteSearchResult searchResult) {
        int reason = param.getReason();
        // Only reasons 2 and 3 set naviState back to 1. For other reasons it stays 2, and for
        // reason 1 mHandler keeps re-posting every 8 seconds.
        if (reason == 2 || reason == 3) {
            // 恢复算路之前的状态
            naviState = 1;
            TLog.e(TAG, 1, "RecalculateFail:" + reason);
        }
        recalculateCallback.onProgress(reason, searchResult.errcode, searchResult.errmsg,
                searchResult.isSearchByRouteIDWorking, searchResult.hitEndAdsorbExtStrategy);
    }

    private boolean handleRouteSelectFailure(RouteSearchResult searchResult, int reason) {
        // A route-by-ID request fails when the server reports the route ID was not used. naviState
        // returns to 1, pending messages are removed, and listeners get error 2008.
        if (reason == RECALCULATE_REASON_ROUTE_SELECTED && 1 != searchResult.isSearchByRouteIDWorking) {
            naviState = 1;
            if (mHandler != null) {
                mHandler.removeMessages(reason);
            }
            if (recalculateCallback != null) {
                recalculateCallback.onProgress(reason, 2008,
                        "乘客选路失败", searchResult.isSearchByRouteIDWorking, searchResult.hitEndAdsorbExtStrategy);
            }
            return true;
        }
        return false;
    }

    private void handleOffRouteInFence(byte[] data, int reason) {
        // No routes means the current position needs no reroute: listeners get 2998, any returned
        // bytes go to the engine, and the reroute loop stops.
        TLog.d(TAG, 1, "off route search in fence");
        if (recalculateCallback != null) {
            recalculateCallback.onFailure(reason, 2998, "当前所在位置无需重新算路");
        }
        if (data != null) {
            engineClient.onWriteData(data);
        }
        naviState = 1;
        if (mHandler != null) {
            mHandler.removeMessages(reason);
        }
    }

    private void handleOffRouteSuccess(RouteSearchResult searchResult, ArrayList<NaviRoute> naviRoutes, int reason) {
        TLog.d(TAG, 1, "off route search success");

        // Set before applyRouteChange, which returns early when navigation is not running.
        naviState = 1;
        searchResult.routes = applyCustomRouteOptions(searchResult.routes);
        this.naviRoutes = toNaviRoutes(searchResult);
        ArrayList<RouteData> data = NaviUtil.toRouteDataList(this.naviRoutes);
        // The first route after custom sorting becomes the selected one.
        CarRouteHolder newRouteGuidanceWrapper = new CarRouteHolder(searchResult,
                searchResult.routes.get(0).getRouteId());
        // Alternatives are dropped when backup updating is off, and filtered by the adapter when
        // it is on.
        if (!updateBackupRoutes) {
            newRouteGuidanceWrapper.retainSelectedRoute();
        } else {
            if (naviAdapter != null) {
                ArrayList<Route> otherRoutes = newRouteGuidanceWrapper.getOtherRoutes();
                if (otherRoutes != null) {
                    ArrayList<String> pickFollowedRoutes = naviAdapter.getPickFollowedRoutes(NaviUtil
                            .convertRoutes(otherRoutes));
                    newRouteGuidanceWrapper.removeRoutesExcept(pickFollowedRoutes);
                }
            }
        }
        // Updated before the switch, while the old route is still current.
        updateWalkedDistance();
        applyRouteChange(newRouteGuidanceWrapper, reason);
        if (mHandler != null) {
            mHandler.removeMessages(reason);
        }
        if (recalculateCallback != null) {
            recalculateCallback.onRouteData(reason, data, searchResult.data, searchResult.isSearchByRouteIDWorking,
                    searchResult.hitEndAdsorbExtStrategy);
        }
    }

    private ArrayList<Route> applyCustomRouteOptions(ArrayList<Route> originRoutes) {
        if (searchOptions == null) {
            return originRoutes;
        }
        RouteSorter sorter = new RouteSorter(searchOptions.getCustomRouteOption(), searchOptions.getNaviScene());
        ArrayList<Route> sortedRoutes = sorter.sortRoutes(originRoutes);
        // If the sorter returns null, the original order is kept.
        return sortedRoutes == null ? originRoutes : sortedRoutes;
    }

    private boolean updateDestination(NaviPoi destinationPoi) {
        if (destinationPoi == null) {
            return false;
        }
        if (!isNavigating()) {
            return false;
        }

        this.destinationPoi = destinationPoi;
        return true;
    }

    private boolean updateWayPoints(List<NaviPoi> list) {
        if (!isNavigating()) {
            // security check
            return false;
        }

        // Returns true whenever navigating, so callers reroute. A null list clears both lists;
        // otherwise wayPoints is refilled and passedWayPoints becomes a new copy of it.
        if (list == null) {
            if (wayPoints != null) {
                wayPoints.clear();
            }
            if (passedWayPoints != null) {
                passedWayPoints.clear();
            }
            return true;
        }

        final int size = list.size();

        // Throws during navigation, after the navigation check and before any list is changed.
        if (size > 16) {
            TLog.e(TAG, 1, "changeWayPoints:" + size);
            throw new RuntimeException("WayPoints can not be more than 16 !");
        }

        if (wayPoints == null) {
            wayPoints = new ArrayList<>();
        } else if (!wayPoints.isEmpty()) {
            wayPoints.clear();
        }
        wayPoints.addAll(list);
        // Every pending waypoint starts unpassed again after a change.
        passedWayPoints = new ArrayList<>();
        passedWayPoints.addAll(wayPoints);

        return true;
    }

    public void setWaypointRemovedStrategy(WaypointRemovedStrategy strategy) {
        waypointRemovedStrategy = strategy;
    }

    private void checkPassedWayPoint(NavAttachedPoint mAttached) {
        // Manual waypoint handling: unless the strategy is Default, it finds the selected route's
        // pass place at the same coordinates as the first pending waypoint and, once that point is
        // passed, measures how far the car has gone beyond it.
        if (waypointRemovedStrategy == WaypointRemovedStrategy.Default) {
            return;
        }
        int currentIndex = mAttached.prePointIndex;
        if (passedWayPoints == null || passedWayPoints.size() == 0) {
            return;
        }
        CarRouteHolder routeHolder = routeManager;
        if (routeHolder == null) {
            return;
        }
        NaviPoi nearestWayPoint = passedWayPoints.get(0);
        Route selectedRoute = routeHolder.getSelectedRoute();
        for (int i = 0; i < selectedRoute.passes.size(); i++) {
            RoutePassPlace place = selectedRoute.passes.get(i);
            if (place == null) {
                continue;
            }
            // Coordinates must match exactly, as compared by Double.compare.
            if (Double.compare(place.originalPoint.getLatitude(), nearestWayPoint.getLatitude()) == 0
                    && Double.compare(place.originalPoint.getLongitude(), nearestWayPoint.getLongitude()) == 0) {
                if (place.pointIndex > currentIndex) {
                    // 途径点未经过,不做处理
                    return;
                }
                // 途径点已经过，计算经过后行驶的距离，超过一定距离，则重新算路
                double passedPathLen = MapUtil.calcPathLength(selectedRoute.points, place.pointIndex, currentIndex);
                // Adds the straight-line gap from the current route point to the attached location
                // to the length measured along the route.
                if (selectedRoute.points != null && currentIndex > 0 && currentIndex < selectedRoute.points.size()) {
                    LatLng attachedPoint = selectedRoute.points.get(currentIndex);
                    double attachedDistance = MapUtil.distanceBetween(attachedPoint.latitude, attachedPoint.longitude,
                            mAttached.location.latitude, mAttached.location.longitude);
                    passedPathLen += attachedDistance;
                }
                // More than 30 past the waypoint triggers an off-route reroute. Later matches in
                // the loop then do nothing, because changeNaviRoute requires naviState 1.
                if (passedPathLen > 30.0D) {
                    changeNaviRoute(1);
                }
            }
        }
    }

    private String currentNavSessionId() {
        CarRouteHolder routeHolder = routeManager;
        // Falls back to the string unknown, so events are always tagged.
        if (routeHolder == null) {
            return "unknown";
        }
        Route route = routeHolder.getSelectedRoute();
        if (route == null) {
            return "unknown";
        }
        return route.navSessionId;
    }

    @Override
    public void onGpsWeakNotify() {
        super.onGpsWeakNotify();
        // The current screen and power-save state are added to the weak-GPS event.
        ScreenStateMonitor.PowerState state = ScreenStateMonitor.getInstance(mContext).getPowerState();
        BeaconHelper.sendNaviUserActionEvent(BeaconEvent.gpsWeak(currentNavSessionId(), state.screenOn,
                state.powerSaveMode, state.locationPowerSaveMode, state.activityPaused));
    }

    /**
     * 将切换原因转换为引擎使用的原因
     */
    private int toEngineReason(int reason) {
        // Nested conditional: 1 becomes 2, 2 becomes 6, and any other value becomes 9.
        return reason != 1 ? reason == 2 ? 6 : 9 : 2;
    }

    @Override
    public void onShowTrafficEvent(RouteTrafficEvent event) {}

    /**
     * Runs one reroute request on the shared executor. onPreExecute notifies listeners on the main
     * thread, doInBackground sends the request, and onPostExecute passes the result to the
     * route-select, failure, in-fence or success handlers.
     */
    class RecalculateTask extends AsyncTask<Void, Void, RouteSearchResult> {

        private CarRouteReqParam param;

        RecalculateTask(CarRouteReqParam param) {
            this.param = param;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (recalculateCallback != null) {
                recalculateCallback.onStateChanged(param.getReason());
            }
        }

        @Override
        protected RouteSearchResult doInBackground(Void... params) {

            // The cast applies to the millisecond difference before the division, so 125400 ms
            // gives 125 seconds; -1 means the navigation start time was never set.
            int elapsedTime = (searchStartTimeMillis == 0L) ? -1 : (int) (System.currentTimeMillis() - searchStartTimeMillis)
                    / 1000;
            int remainingDistance = -1;
            CarRouteHolder holder = routeManager;
            if (holder != null) {
                Route route = holder.getSelectedRoute();
                if (route != null) {
                    // Remaining distance is the selected route's accumulated plus fragment
                    // distance, or -1 without a selected route.
                    remainingDistance = route.accumulatedDistance + route.fragmentDistance;
                }
            }
            return carRouteSearcher.searchRouteWithParam(param, elapsedTime, remainingDistance);
        }

        @Override
        protected void onPostExecute(final RouteSearchResult searchResult) {
            super.onPostExecute(searchResult);
            // Cleared first, so a later scheduleRecalculate does not cancel a finished task.
            recalculateTask = null;
            // A result that arrives after navigation stopped is discarded.
            if (!isNavigating()) {
                TLog.e(TAG, 1, "change route illegal status!!!");
                return;
            }
            int reason = param.getReason();
            // Checked before the general failure path, so a route-by-ID result that ignored the ID
            // is handled even when it carries routes.
            if (handleRouteSelectFailure(searchResult, reason)) {
                // 处理路线选择失败
                return;
            }

            final ArrayList<NaviRoute> naviRoutes = toNaviRoutes(searchResult);

            if (naviRoutes == null || searchResult.errcode != 0) {
                TLog.i(TAG, 1, "off route search failure");
                notifyRecalculateFailure(param, searchResult);
                return;
            }

            // An empty list from a successful search means no reroute is needed here; during the
            // initial search it would count as failure.
            if (naviRoutes.size() == 0) {
                handleOffRouteInFence(searchResult.data, reason);
            } else {
                handleOffRouteSuccess(searchResult, naviRoutes, reason);
                // On success the views redraw the pass markers from the waypoints still pending.
                if (naviViews != null) {
                    for (INaviView view : naviViews) {
                        if (view instanceof CarNaviView) {
                            CarNaviView carNaviView = (CarNaviView) view;
                            carNaviView.updatePassPoints(passedWayPoints);
                        }
                    }
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Clears the field only when no newer task has replaced this one.
            if (recalculateTask == this) {
                recalculateTask = null;
            }
        }

        @Override
        protected void onCancelled(RouteSearchResult searchResult) {
            super.onCancelled(searchResult);
            if (recalculateTask == this) {
                recalculateTask = null;
            }
        }
    }

    /**
     * Initial route search. Failures are retried up to routeSearchRetryTimes before the caller is
     * told, and success stores the sorted result for startNavi.
     */
    class SearchTask extends AsyncTask<Void, Void, RouteSearchResult> {
        private CarRouteSearchRequest request;

        SearchTask(CarRouteSearchRequest request) {
            this.request = request;
        }

        @Override
        protected RouteSearchResult doInBackground(Void... params) {
            TLog.i(TAG, 1, "search doInBackground");
            return carRouteSearcher.searchCarRoute(request.getFrom(), request.getTo(), request.getWayPoints(), request
                    .getDriveSearchOptions(), 0, 0);
        }

        @Override
        protected void onPostExecute(RouteSearchResult searchResult) {
            super.onPostExecute(searchResult);
            searchTask = null;

            ArrayList<NaviRoute> routes = toNaviRoutes(searchResult);
            // An empty route list counts as failure here, unlike during rerouting.
            if (routes == null || routes.size() == 0 || searchResult.errcode != 0) {
                if (searchRetryCount < routeSearchRetryTimes) {
                    TLog.i(TAG, 1, "retry Search:" + searchRetryCount);
                    // startSearch resets searchRetryCount through saveSearchParams, so the count
                    // is saved first and written back incremented. With a limit of 2, two retries
                    // run and the third failed attempt is reported.
                    int retryCount = searchRetryCount;
                    startSearch(request);
                    searchRetryCount = retryCount + 1;
                } else {
                    TLog.e(TAG, 1, "onSearchFailure：" + searchResult.errcode + "," + searchResult.errmsg);
                    searchCallback.onCarRouteResult(searchResult, request);
                }
            } else {
                TLog.i(TAG, 1, "onSearchSuccess");
                searchResult.routes = applyCustomRouteOptions(searchResult.routes);
                initialSearchResult = searchResult;
                naviRoutes = toNaviRoutes(searchResult);
                ArrayList<RouteData> data = NaviUtil.toRouteDataList(naviRoutes);
                if (naviViews != null) {
                    for (INaviView view : naviViews) {
                        if (view instanceof CarNaviView) {
                            CarNaviView carNaviView = (CarNaviView) view;
                            carNaviView.updatePassPoints(request.getWayPoints());
                        }
                    }
                }
                searchCallback.onCarRouteDataResult(data, searchResult, request);
            }
        }

        @Override
        protected void onCancelled(RouteSearchResult searchResult) {
            super.onCancelled(searchResult);
            if (searchTask == this) {
                searchTask = null;
            }
            // A cancelled search is always reported to the caller with code 3000, including one
            // replaced by a newer startSearch.
            searchResult = new RouteSearchResult(3000, "请求取消");
            searchCallback.onCarRouteResult(searchResult, request);
        }
    }

    /**
     * Receives overlap results and applies them on the main thread to the route list held when the
     * result arrived.
     */
    class OverlapCallback implements OverlapHelper.OverlapListener {
        OverlapCallback() {
        }

        @Override
        public void onOverlapResult(final Map<String, LinkedList<OverlapPoint>> overlapPoints,
                final Map<String, ArrayList<OverlapSegment>> curveSegments) {
            if (overlapPoints == null || overlapPoints.isEmpty()) {
                return;
            }
            if (mHandler == null) {
                return;
            }
            if (routeManager == null) {
                return;
            }
            final List<Route> routes = routeManager.routes;
            if (routes == null) {
                return;
            }

            // Route fields are written inside a posted runnable, so they change on the main
            // thread.
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    applyOverlaps(routes, overlapPoints, curveSegments);
                }
            });
        }

        private void applyOverlaps(List<Route> routes, Map<String, LinkedList<OverlapPoint>> overlapPoints,
                Map<String, ArrayList<OverlapSegment>> curveSegments) {
            // Each route copies the overlap points and curve segments whose key equals its route
            // ID; routes without a key keep their earlier values.
            for (Route route : routes) {
                for (Map.Entry<String, LinkedList<OverlapPoint>> entry : overlapPoints.entrySet()) {
                    if (entry == null || entry.getValue() == null) {
                        continue;
                    }
                    if (entry.getKey().equals(route.getRouteId())) {
                        route.noOverlapPoints = entry.getValue();
                        break;
                    }
                }
                for (Map.Entry<String, ArrayList<OverlapSegment>> entry : curveSegments.entrySet()) {
                    if (entry == null || entry.getValue() == null) {
                        continue;
                    }
                    if (entry.getKey().equals(route.getRouteId())) {
                        route.onOverlapSegments = entry.getValue();
                        break;
                    }
                }
            }
        }
    }


    public class CarTrafficCallback implements com.tencent.map.traffic.TrafficCallback {
        /**
         * Returns the IDs of held routes, except the selected one, that the response does not
         * contain; with held A (selected), B, C and response B, D it returns C.
         */
        private ArrayList<String> collectRouteIdsToAdd(List<Route> currentRoutes, List<Route> trafficRoutes,
                String currentRouteID) {
            ArrayList<String> newRouteIds = new ArrayList<>();
            for (Route route : currentRoutes) {
                String routeId = route.getRouteId();
                if (routeId.equals(currentRouteID)) {
                    continue;
                }
                boolean isNew = true;
                for (Route incomingRoute : trafficRoutes) {
                    String incomingRouteId = incomingRoute.getRouteId();
                    if (incomingRouteId.equals(route.getRouteId())) {
                        isNew = false;
                        break;
                    }
                }
                if (isNew) {
                    newRouteIds.add(routeId);
                }
            }

            return newRouteIds;
        }

        /**
         * Returns the response routes whose IDs are not held; with held A, B, C and response B, D
         * it returns D.
         */
        private ArrayList<Route> collectRoutesToRemove(List<Route> currentRoutes, List<Route> trafficRoutes,
                String currentRouteID) {
            ArrayList<Route> oldRouteIds = new ArrayList<>();

            for (Route route : trafficRoutes) {
                boolean isOld = true;
                for (Route currentRoute : currentRoutes) {
                    if (route.getRouteId().equals(currentRoute.getRouteId())) {
                        isOld = false;
                        break;
                    }
                }
                if (isOld) {
                    oldRouteIds.add(route);
                }
            }

            return oldRouteIds;
        }

        @Override
        public void onTrafficResponse(TrafficBatchRsp response, int stream) {
            int startOffset;
            // Responses for a route set that has changed since the request are ignored.
            if (!isSameRouteSet(response)) {
                return;
            }
            if (!isNavigating() || engineClient == null) {
                return;
            }
            // Stream 1 responses are ignored while backup updating is off.
            if (!updateBackupRoutes && stream == 1) {
                return;
            }
            // The number of pending waypoints is passed to the engine as the batch offset.
            startOffset = passedWayPoints == null ? 0 : passedWayPoints.size();
            // 更新路线
            if (updateBackupRoutes) {
                if (response.searchResult != null && response.searchResult.routes != null
                        && response.searchResult.routes.size() > 0) {
                    CarRouteHolder holder = routeManager;
                    if (holder == null || holder.routes == null) {
                        return;
                    }
                    ArrayList<Route> responseRoutes = response.searchResult.routes;
                    ArrayList<String> newRouteIds = collectRouteIdsToAdd(holder.routes, responseRoutes, holder.selectedRouteId);
                    ArrayList<Route> toDeleteRoute = collectRoutesToRemove(holder.routes, responseRoutes, holder.selectedRouteId);

                    holder.notifyRouteIds(NaviUtil.getRouteIds(responseRoutes));
                    if (naviAdapter != null) {
                        ArrayList<String> pickFollowedRoutes = naviAdapter.getPickFollowedRoutes(NaviUtil
                                .convertRoutes(responseRoutes));

                        // If the adapter keeps none, every returned route is reported removed and
                        // nothing reaches the engine.
                        if (pickFollowedRoutes == null || pickFollowedRoutes.isEmpty()) {
                            // 删除全部返回的备选路线
                            for (Route otherRoute : responseRoutes) {
                                holder.notifyRouteRemoved(otherRoute.getRouteId());
                            }
                            return;
                        }

                        // Iterates from the end so that removing by index skips nothing; with [B,
                        // D, E] and picks [D], E and then B are removed.
                        for (int i = responseRoutes.size() - 1; i >= 0; i--) {
                            String otherRouteId = responseRoutes.get(i).getRouteId();
                            if (!pickFollowedRoutes.contains(otherRouteId)) {
                                responseRoutes.remove(i);
                                holder.notifyRouteRemoved(otherRouteId);
                            }
                        }

                        if (responseRoutes.isEmpty()) {
                            // 如果备选路线没有任何,不回调实时路况给引擎
                            return;
                        }

                        // 设置新的回来的routes
                        response.searchResult.routes = responseRoutes;
                    }

                    // 更新引擎内路线
                    if (engineClient != null) {
                        // The engine gets each ID from collectRouteIdsToAdd through onSetFileName
                        // and the routes from collectRoutesToRemove through onRoutesReceived
                        // before the traffic batch.
                        if (newRouteIds.size() > 0) {
                            for (String newRouteId : newRouteIds) {
                                engineClient.onSetFileName(newRouteId);
                            }
                        }
                        if (toDeleteRoute.size() > 0) {
                            engineClient.onRoutesReceived(toDeleteRoute);
                        }
                        engineClient.onTrafficBatchReceived(response, startOffset);

                        updateTraffic(response);
                    }
                } else {
                    // Without route data in the response, only traffic for the existing routes is
                    // applied.
                    engineClient.onTrafficBatchReceived(response, startOffset);
                    updateTraffic(response);
                }
            } else {
                // 更新路线
                engineClient.onTrafficBatchReceived(response, startOffset);
                updateTraffic(response);
            }
        }

        @Override
        public TrafficReqParam getTrafficReqParam(int stream) {
            if (routeManager == null || routeManager.routes == null) {
                return null;
            }

            // Stream 0 uses type 4 with an empty location list, stream 1 uses type 3 with null
            // locations, and any other stream uses type 4 with null locations.
            int trafficSearchType = 4;
            ArrayList<GpsLocation> locations = null;
            if (stream != 0) {
                if (stream == 1) {
                    trafficSearchType = 3;
                }
            } else {
                locations = new ArrayList<>();
            }

            ArrayList<TrafficRouteReq> trafficRouteReq = new ArrayList<>();

            for (Route route : routeManager.getRoutes()) {
                TrafficRouteReq req = new TrafficRouteReq();
                req.pointIndex = route.pointIndex;
                req.segmentIndex = route.segmentIndex;
                req.routeID = route.getRouteId();
                // Remaining time is multiplied by 60 here, so 12 becomes 720.
                req.lastTrafficTime = route.remainingTime * 60;
                req.lastTrafficReqTimestamp = route.trafficTimestamp;
                trafficRouteReq.add(req);
            }
            TrafficReqParam param = new TrafficReqParam();
            param.trafficRouteReqs = trafficRouteReq;
            param.locations = locations;
            // The reroute request is built with the traffic type as its reason; when none can be
            // built, the traffic query is sent without it.
            CarRouteReqParam routeReqParam = buildRecalculateParam(trafficSearchType);
            if (routeReqParam != null) {
                routeReqParam.setReason(trafficSearchType);
                param.routeReqParam = routeReqParam;
            }
            return param;
        }
    }
}
