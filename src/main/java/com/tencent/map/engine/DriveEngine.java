/*
 * Connects a native car-navigation guidance engine to a UI-side NavEventListener. Route plans,
 * matched locations, traffic batches and raw data come in through the public callbacks, and
 * guidance comes back out as navigation data, attached points, electronic-eye groups, lane and
 * enlarged-map signals. Most inbound calls post their work to one HandlerThread created in
 * onSaveRecord, and a few of them block the caller for up to two seconds on a CountDownLatch until
 * that task has run. onSaveRecord must run first because it creates both the handler and the
 * native wrapper; release posts teardown to the same thread. Each segment update from the engine
 * recomputes per-route remaining distance and time, builds the attached point and backup points,
 * and picks a camera enlargement strategy.
 */
package com.tencent.map.engine;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.qq.taf.jce.JceInputStream;
import com.tencent.map.ama.data.route.BackupRoutePoint;
import com.tencent.map.ama.data.route.CurveSegment;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RoutePassPlace;
import com.tencent.map.ama.data.route.RoutePassTrafficItem;
import com.tencent.map.ama.data.route.TrafficBatchRsp;
import com.tencent.map.ama.data.route.TrafficRefreshItem;
import com.tencent.map.ama.data.route.car.EnlargedImageStrategy;
import com.tencent.map.ama.navigation.RouteGuidanceConverter;
import com.tencent.map.ama.navigation.data.NavigationListener;
import com.tencent.map.ama.navigation.data.TtsPlayInfo;
import com.tencent.map.ama.navigation.data.car.CarNavigationWrapper;
import com.tencent.map.ama.navigation.data.car.routeguidance.CallbackCameraPassby;
import com.tencent.map.ama.navigation.data.car.routeguidance.QRouteGuidanceSetTrafficStatusInParam;
import com.tencent.map.ama.navigation.data.car.routeguidance.RouteGuidanceGPSPoint;
import com.tencent.map.ama.navigation.data.car.routeguidance.RouteGuidanceTrafficStatusWithRouteId;
import com.tencent.map.util.MapUtil;
import com.tencent.map.util.NaviUtil;
import com.tencent.map.util.StringUtils;
import com.tencent.map.util.SunTimeUtils;
import com.tencent.map.engine.greentravel.internal.BaseEngine;
import com.tencent.map.engine.miscellaneous.ElectronicEyeItem;
import com.tencent.map.engine.miscellaneous.EyeGroup;
import com.tencent.map.engine.miscellaneous.GuidanceInfo;
import com.tencent.map.engine.miscellaneous.InertialLocation;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.engine.miscellaneous.RoadSegmentInfo;
import com.tencent.map.engine.miscellaneous.SpeedZone;
import com.tencent.map.navi.car.CarRouteHolder;
import com.tencent.map.navi.data.IdleRangeInfo;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.ParallelRoadStatus;
import com.tencent.map.navi.data.RouteSegment;
import com.tencent.map.navi.data.TNKNaviToWayPointInfo;
import com.tencent.map.navi.data.TNKSpeedMonitorStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.navi.overlay.bubble.TrafficBubbleInfo;
import com.tencent.map.navi.routing.RouteMath;
import com.tencent.map.navigation.guidance.data.CompanionRouteOffCourseInfo;
import com.tencent.map.navigation.guidance.data.ConfuseCrossInfo;
import com.tencent.map.navigation.guidance.data.ExitInfo;
import com.tencent.map.navigation.guidance.data.GuidanceUpdateInfo;
import com.tencent.map.navigation.guidance.data.HighwayInstructionInfo;
import com.tencent.map.navigation.guidance.data.IdleSectionInfo;
import com.tencent.map.navigation.guidance.data.LaneInfo;
import com.tencent.map.navigation.guidance.data.OffCourseInfo;
import com.tencent.map.navigation.guidance.data.OverSpeedInfo;
import com.tencent.map.navigation.guidance.data.PlayTtsInfo;
import com.tencent.map.navigation.guidance.data.RecommendRouteInfo;
import com.tencent.map.navigation.guidance.data.RouteCameraInRange;
import com.tencent.map.navigation.guidance.data.RouteCameraInfo;
import com.tencent.map.navigation.guidance.data.RouteCameraRefreshInfo;
import com.tencent.map.navigation.guidance.data.RouteGuidanceUpdateInfo;
import com.tencent.map.navigation.guidance.data.ShowEnlargeMapInfo;
import com.tencent.map.navigation.guidance.data.SpeedLimitZoneInfo;
import com.tencent.map.navigation.guidance.data.SpeedLimitZoneUpdateInfo;
import com.tencent.map.navigation.guidance.data.TrafficJamInfo;
import com.tencent.map.navigation.guidance.data.UpdateCommonEnlargedMapInfo;
import com.tencent.map.navigation.guidance.data.UpdateDynamicEnlargedMapInfo;
import com.tencent.map.navigation.guidance.data.ViaArrivalInfo;
import com.tencent.map.navigation.guidance.param.SetRouteParam;
import com.tencent.pangu.mapbase.RoutePlanVisitor;
import com.tencent.pangu.mapbase.RouteUpdateVisitor;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.pangu.mapbase.common.PosPoint;
import com.tencent.pangu.mapbase.common.RoutePos;
import com.tencent.pangu.mapbase.common.guidance.EntranceInfo;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Serves two roles: the app-facing NavigationListener calls, and EngineCallback's onEvent codes.
 * Native guidance events arrive separately, through the three listeners built in initListeners and
 * handed to the wrapper.
 */
public class DriveEngine extends BaseEngine implements NavigationListener, EngineCallback {

    private static final String TAG = "[drive_engine]";

    /**
     * Created on the handler thread by initNavigation and set to null in the release task. Posted
     * tasks dereference it directly, so it must exist before any of them runs.
     */
    private CarNavigationWrapper carNavigation;
    private CarRouteHolder routeHolder;
    private NavEventListener navEventListener;

    /**
     * Speed at the selected route's matched point, copied in updateRoutesWithMatch and converted
     * by toSpeedInt when navigation data is built. resetState sets it to zero.
     */
    private float currentSpeed;
    private ParallelRoadStatus parallelRoadStatus;
    private boolean isSpeedingReminder;
    private int pendingCount;

    private boolean defaultMode = true;
    /**
     * -1 means no limit is known. updateLimitSpeed sets it from the selected route's guidance
     * entry, or back to -1 when no entry matches that route.
     */
    private int limitSpeed = -1;
    /**
     * Average-speed zone status copied into navigation data. buildNavigationData keeps it only
     * while speedZoneEndIndex is non-negative and the route's point index lies before that end;
     * otherwise it clears the status.
     */
    private TNKSpeedMonitorStatus speedMonitorStatus;
    /**
     * Route point index where the active speed zone ends, or -1 when no zone is active.
     * updateSpeedZone ignores updates while the value is -1.
     */
    private int speedZoneEndIndex = -1;
    /**
     * Point index of the last way point reported as passed. buildWayPointInfos skips passes at or
     * before it, and checkPassedWayPoint uses it so that each pass is reported once.
     */
    private int lastPassedIndex = -1;
    /**
     * Cameras along the route, in engine order. The engine refers to them by list index in
     * onCameraEnlarge and onCameraHide, so the list is replaced whole on each reset and its
     * positions must match the engine's.
     */
    private ArrayList<ElectronicEyeItem> routeCameras = new ArrayList<>();
    /**
     * Set by the manager with its electronic-eye display option; distances are always computed here.
     */
    private boolean electronicEyeWithDistance;
    /**
     * Camera groups currently shown. updateEyes compares each new set against this one to decide
     * whether listeners need a refresh, and removeEyes replaces it with a filtered copy.
     */
    private ArrayList<EyeGroup> eyeGroups = new ArrayList<>();
    private int updateFlag = 0;
    /**
     * Highway exit name. onExitInfoShow sets it, onExitInfoHide or resetState clear it, and every
     * navigation data build copies it.
     */
    private String exitName;

    /**
     * Enlarged-map tip text and distances. Filled when the engine shows or updates an enlarged
     * map, and read on every navigation data build.
     */
    private final TipsState tipsState = new TipsState();

    private MatchLocationInfo lastMatchLocation = null;

    /**
     * After arrival, checkOffRoute watches the gap between the raw and matched positions. The gap
     * must first come under 30 m, which sets nearRoute, before a gap over 50 m reports off-route.
     * A new route clears both flags.
     */
    private boolean arrived = false;
    private boolean nearRoute = false;

    /**
     * Request states handed to the engine with the next matched location. requestTts may be called
     * from any thread, so the shared field below is volatile.
     */
    private static final int TTS_REQUEST_NONE = 0;
    private static final int TTS_REQUEST_WAITING_FOR_REFLUX = 2;

    private volatile int ttsRequestState = TTS_REQUEST_NONE;

    /**
     * When useDistance is on, camera items carry the engine's distance and group comparison also
     * checks distance. forceRefresh makes the next updateEyes notify listeners even if the groups
     * look unchanged.
     */
    private boolean useDistance = false;
    private boolean forceRefresh = false;

    private String mCurrentRoadName;
    /**
     * Remaining minutes and metres of the most recent route passed to buildNavigationData. That
     * method runs for every route in a segment update, not only for the selected route.
     */
    public int remainTime;
    public int remainDistance;

    private CarNavigationWrapper.EventListener eventListener;
    private CarNavigationWrapper.StatisticsListener statisticsListener;
    private CarNavigationWrapper.BehaviorListener behaviorListener;
    private Context mContext;
    /**
     * Handler on the background thread started in onSaveRecord. It is null until then, and null
     * again after the release task runs.
     */
    private Handler handler;

    /**
     * Only stores the context. The engine thread and the native wrapper are created later, in
     * onSaveRecord.
     */
    public DriveEngine(Context context) {
        mContext = context;
    }

    @Override
    public void onSaveRecord(String filePath, NavStateListener listener) {
        // Native libraries are loaded on the calling thread before any task that constructs the
        // wrapper is posted.
        super.loadNativeLibraries();
        HandlerThread thread = new HandlerThread("NavEngine");
        thread.start();
        handler = new Handler(thread.getLooper());
        // The listener is stored synchronously, before the wrapper exists, so engine callbacks can
        // reach it from their very first event.
        onRecordHead(listener);
        // The wrapper is built on the handler thread. Tasks posted later by other methods queue
        // behind this one on the same looper, so they run after the wrapper exists.
        handler.post(new Runnable() {
            @Override
            public void run() {
                initNavigation();
            }
        });
    }

    /**
     * Returns true for every code except 55, which returns the current night-mode flag. Exceptions
     * are logged and also yield true. Without a listener the method returns true at once, which
     * also skips codes 62, 888 and 999 even though they do not all need the listener.
     */
    @Override
    public boolean onEvent(int what, byte[] jsonData, int len) {
        if (navEventListener == null) return true;
        try {
            switch (what) {
                case 19:
                    if (len > 0 && jsonData != null) {
                        // The payload for code 19 is a Jce-serialized camera-passby record; only
                        // its GPS speed is forwarded to the listener.
                        CallbackCameraPassby cameraPassby = new CallbackCameraPassby();
                        cameraPassby.readFrom(new JceInputStream(jsonData));
                        final float speed = cameraPassby.gps_speed;
                        navEventListener.onUpdateSpeed(speed);
                    }
                    break;
                case 55:
                    return SunTimeUtils.isNightMode();
                case 20:
                    navEventListener.onHideGuidedLane();
                    navEventListener.onHideEnlargedIntersection();
                    break;
                case 62:
                    refreshRouteState();
                    break;
                case 888:
                    handleRawData(jsonData, len);
                    break;
                case 999:
                    handleInertialLocation(jsonData, len);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            TLog.e(TAG, 2, "engine callback", e);
        }
        return true;
    }

    /**
     * Teardown is posted rather than run directly, so tasks already queued still run against a
     * live wrapper. The native wrapper is released before the looper quits.
     */
    @Override
    public void release() {
        Runnable release = new Runnable() {

            @Override
            public void run() {
                carNavigation.release();
                carNavigation = null;
                // Clears messages still queued behind this task before quitting, so nothing runs
                // afterwards against the nulled wrapper.
                handler.removeCallbacksAndMessages(null);
                handler.getLooper().quit();
                handler = null;
            }
        };

        handler.post(release);
    }

    @Override
    public void onRecordHead(NavStateListener listener) {
        navEventListener = (NavEventListener) listener;
    }

    /**
     * 线路更新
     */
    @Override
    public void onCarRouteUpdate(final CarRouteHolder routeHolder, final int routeForWhat) {
        // The arrival flags are cleared on the caller's thread. The route swap itself runs on the
        // engine thread, in order with the other posted work.
        arrived = false;
        nearRoute = false;
        handler.post(new Runnable() {

            @Override
            public void run() {
                int accumulatedDistance = 0;
                // For routeForWhat 1, the travelled distance restarts at 0. For any other value it
                // carries over as the largest accumulated-plus-fragment distance of the old
                // routes, read before resetState and before the holder is replaced. For example,
                // old routes at 1200+35 and 900+10 carry 1235.
                if (routeForWhat != 1) {
                    accumulatedDistance = getMaxAccumulatedDistance();
                }

                resetState();

                // The engine receives 1 for routeForWhat 1 and 10000 for every other value.
                int forWhatRoute = 10000;
                if (routeForWhat == 1) {
                    forWhatRoute = 1;
                }
                DriveEngine.this.routeHolder = routeHolder;
                Route route = DriveEngine.this.routeHolder.getSelectedRoute();

                ArrayList<String> forbiddenRouteIdList = routeHolder.removedRouteIds;
                // Only the selected route's raw response is parsed for the engine. Ids the holder
                // has removed travel in the param as forbidden routes.
                RoutePlanVisitor visitor = RoutePlanVisitor.createWithCarRouteRsp(route.rawData, true);
                SetRouteParam param = buildRouteParam(forWhatRoute, route, forbiddenRouteIdList);
                carNavigation.setRoute(visitor, param);
                // Pass traffic items are seeded from the pass places' planned times before any
                // traffic batch arrives.
                updatePassTrafficItems();

                // Every route, not just the selected one, restarts point accumulation at index 0
                // with the shared carried-over distance, so updateRouteFragments measures from the
                // start of each route.
                for (Route r : DriveEngine.this.routeHolder.getRoutes()) {
                    r.accumulatedPointIndex = 0;
                    r.accumulatedDistance = accumulatedDistance;
                }
            }
        });
    }

    /**
     * Remaining time and distance come from the route's planned totals. The forbidden list is set
     * only when it is non-empty; otherwise the param keeps its default value.
     */
    private SetRouteParam buildRouteParam(int routeForWhat,
                                          Route route,
                                          ArrayList<String> forbiddenRouteIdList) {
        SetRouteParam param = new SetRouteParam();
        param.routeForWhat = routeForWhat;
        param.selectedRouteId = route.getRouteId();
        param.remainTimeMinute = route.time;
        param.remainDistance = route.distance;
        if (forbiddenRouteIdList != null && forbiddenRouteIdList.size() > 0) {
            param.forbiddenRouteIdList = forbiddenRouteIdList;
        }
        return param;
    }

    /**
     * 添加备选线路
     */
    @Override
    public void onRoutesReceived(final ArrayList<Route> routes) {
        // Alternative routes receive the current maximum travelled distance so their progress
        // lines up with existing routes. They are then added to the holder and forwarded to the
        // listener.
        handler.post(new Runnable() {

            @Override
            public void run() {
                if (routes == null) {
                    return;
                }
                // Read before the new routes join the holder, so only the existing routes
                // contribute to the maximum.
                int accumulatedDistance = getMaxAccumulatedDistance();
                for (Route r : routes) {
                    r.accumulatedPointIndex = 0;
                    r.accumulatedDistance = accumulatedDistance;
                }

                if (routeHolder != null) {
                    routeHolder.addRoutes(routes);
                }
                if (navEventListener != null) {
                    navEventListener.onUpdateRoutes(routes);
                }
                refreshRouteState();
            }
        });
    }

    /**
     * The string is used as a route id: that route is removed from the holder, and the id is sent
     * to the listener in a one-element list.
     */
    @Override
    public void onSetFileName(final String fileName) {
        final CountDownLatch counter = new CountDownLatch(1);
        Runnable task = new Runnable() {

            @Override
            public void run() {
                if (routeHolder != null) {
                    routeHolder.removeRoute(fileName);
                }

                ArrayList<String> list = new ArrayList<>();
                list.add(fileName);

                if (navEventListener != null) {
                    navEventListener.onUpdateRoadNames(list);
                }
                counter.countDown();
            }
        };
        handler.post(task);


        try {
            // Waits until the task runs or two seconds pass. The await result is ignored, so on
            // timeout the method returns while the removal may still be pending.
            counter.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps only the selected route in the holder and clears companion routes in the engine; the
     * engine call is skipped when no holder exists. The caller blocks for up to two seconds, like
     * the other latch-based calls.
     */
    @Override
    public void onRecordPrepared() {
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        Runnable onRecordPrepared = new Runnable() {
            @Override
            public void run() {
                if (routeHolder != null) {
                    routeHolder.removeOtherRoutes();
                    carNavigation.clearCompanionRoutes();
                }
                countDownLatch.countDown();
            }
        };
        handler.post(onRecordPrepared);


        try {
            countDownLatch.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置最新路径为主路径
     */
    @Override
    public void onSetCacheFlag(final String routeId, final boolean isInNaviRouteChange) {
        // Switches the selected route to routeId when both the current and the target route exist
        // and differ. The latch is counted down on every path, including the early return, so the
        // caller is released as soon as the task finishes.
        final CountDownLatch counter = new CountDownLatch(1);
        Runnable onSetCacheFlag = new Runnable() {
            @Override
            public void run() {
                Route lastRoute = routeHolder.getSelectedRoute();
                Route curRoute = routeHolder.getRouteById(routeId);

                if (lastRoute == null || curRoute == null || lastRoute == curRoute) {
                    counter.countDown();
                    return;
                }

                // Speed-zone and camera state belong to the old main route, so they are cleared
                // before switching. This happens even if selectRouteId then rejects the id.
                speedMonitorStatus = null;
                speedZoneEndIndex = -1;
                eyeGroups.clear();

                int lastRouteRemainTime = lastRoute.remainingTime;
                int curRouteRemainTime = curRoute.remainingTime;

                // The engine hears about the new main route only when the holder accepted the
                // selection, so both sides stay on the same route id.
                if (routeHolder.selectRouteId(routeId)) {
                    carNavigation.setMainRoute(routeId, isInNaviRouteChange);
                    refreshRouteState();
                }

                counter.countDown();
            }
        };
        handler.post(onSetCacheFlag);

        try {
            counter.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 强制回流
     */
    @Override
    public void forceReflux() {
        // Runs on the engine thread like the other setters; the caller does not wait for it.
        handler.post(new Runnable() {

            @Override
            public void run() {
                carNavigation.forceReflux();
            }
        });
    }

    /**
     * defaultMode is set to true by initNavigation, so this passes that value together with the
     * recording switch.
     */
    @Override
    public void onSetRecording(final boolean isRecording) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                carNavigation.setMode(defaultMode, isRecording);
            }
        });
    }

    @Override
    public void onSetStatus(final int tryRefresh) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                carNavigation.setTtsMode(tryRefresh);
            }
        });
    }

    @Override
    public void onSetPaused(final boolean isPaused) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The boolean reaches the engine as 1 or 0.
                int value = isPaused ? 1:0;
                carNavigation.setEstrella(value);
            }
        });
    }

    /**
     * Passes the start time to the engine's match service and waits up to two seconds, so the
     * caller normally continues only after the engine has it.
     */
    @Override
    public void onSetTimestamp(final long startTime) {
        final CountDownLatch counter = new CountDownLatch(1);
        Runnable onSetTimestamp = new Runnable() {

            @Override
            public void run() {
                carNavigation.setMatchService(startTime);
                counter.countDown();
            }
        };

        handler.post(onSetTimestamp);
        try {
            counter.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * Null or empty buffers are dropped on the caller's thread; any other buffer is handed to the
     * engine on its own thread.
     */
    @Override
    public void onWriteData(final byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        handler.post(new Runnable() {

            @Override
            public void run() {
                carNavigation.onRawData(data);
            }
        });
    }

    /**
     * 批量更新路况
     */
    @Override
    public void onTrafficBatchReceived(final TrafficBatchRsp batch, final int maxCount) {
        // A batch is dropped when it, the route holder or its item list is null. Otherwise the
        // engine thread first sends per-route traffic statuses to the engine, then copies traffic
        // times onto the matching routes.
        if (batch == null || routeHolder == null) {
            return;
        }
        final ArrayList<TrafficRefreshItem> trafficItems = batch.trafficRefreshItems;

        if (trafficItems == null) {
            return;
        }

        handler.post(new Runnable() {

            @Override
            public void run() {
                for (TrafficRefreshItem trafficItem : trafficItems) {
                }
                applyTrafficRefresh(trafficItems, batch.rawData);
                // maxCount limits how many pass items, counted from the last one, must have a
                // positive time before the pass refresh time is stamped.
                updateTrafficTimes(trafficItems, maxCount);
            }
        });
    }

    /**
     * 更新的定位信息
     */
    @Override
    public void onMatchLocation(final MatchLocationInfo matchLocation) {
        // The TTS request state is read inside the task, when it runs, and then reset. A
        // requestTts made before the task runs therefore applies to this location.
        lastMatchLocation = matchLocation;
        handler.post(new Runnable() {

            @Override
            public void run() {
                handleMatchLocation(matchLocation, ttsRequestState);
                ttsRequestState = TTS_REQUEST_NONE;
            }
        });

    }

    /**
     * Only marks the request; the next matched location consumes it.
     */
    @Override
    public void requestTts() {
        ttsRequestState = TTS_REQUEST_WAITING_FOR_REFLUX;
    }

    /**
     * Only a change, not a repeated value, forces the next camera update to notify. The forced
     * refresh is needed because group comparison checks distances only when useDistance is on.
     */
    public void setUseDistance(boolean use) {
        if (use != useDistance) {
            forceRefresh = true;
        }
        useDistance = use;
    }

    // Private

    /**
     * 初始化CarNavigataion
     */
    private void initNavigation() {
        // The listeners must exist before the wrapper is constructed, because the wrapper receives
        // them in its constructor.
        defaultMode = true;
        initListeners();

        carNavigation = new CarNavigationWrapper(eventListener, statisticsListener, behaviorListener);
    }

    /**
     * The three listeners translate engine callbacks into calls on this class. They read fields
     * such as routeHolder and navEventListener at call time, so a listener set after construction
     * is picked up.
     */
    private void initListeners() {

        statisticsListener = new CarNavigationWrapper.StatisticsListener() {
            @Override
            protected void nativeNew() {
                super.nativeNew();
                TLog.d(TAG, 1, "engine native new");
            }

            @Override
            protected void nativeDelete() {
                super.nativeDelete();
                TLog.d(TAG, 1, "engine native delete");
            }

            // The listener field is copied to a local, so the null check and the call see the same
            // reference.
            @Override
            public void onRefluxDataSave(byte[] data) {
                NavEventListener listener = navEventListener;
                if (data != null && listener != null) {
                    listener.onReceiveRawData(data);
                }
            }
        };

        eventListener = new CarNavigationWrapper.EventListener() {
            @Override
            protected void nativeNew() {
                super.nativeNew();
                TLog.d(TAG, 1, "engine native new");
            }

            @Override
            protected void nativeDelete() {
                super.nativeDelete();
                TLog.d(TAG, 1, "engine native delete");
            }

            @Override
            public void onArrivalDestination() {
                onArrived();
            }

            @Override
            public void onArrivalVia(ViaArrivalInfo viaArrivalInfo) {
                onViaArrival(viaArrivalInfo);
            }

            // A null result, from an empty list or an index outside routeCameras, leaves the shown
            // eyes unchanged.
            @Override
            public void onCameraEnlarge(ArrayList<RouteCameraInRange> cameraInRangeList) {
                ArrayList<ElectronicEyeItem> items = getCamerasInRange(cameraInRangeList);
                if (items == null) {
                    return;
                }

                updateEyes(items);
            }

            // Indexes refer to routeCameras. A single out-of-range index abandons the whole
            // removal, so a partly valid array removes nothing.
            @Override
            public void onCameraHide(int[] indexes) {
                if (eyeGroups.size() == 0) {
                    return;
                }

                if (indexes.length == 0) {
                    return;
                }

                ArrayList<ElectronicEyeItem> items = new ArrayList<>();
                for (int i = 0; i < indexes.length; i++) {
                    int index = indexes[i];

                    if (index >= routeCameras.size()) {
                        return;
                    }
                    items.add(routeCameras.get(index));
                }
                removeEyes(items);
            }

            // The engine reports the route the vehicle is now on and the ids it dropped.
            // handlePassDivergence either reselects in the holder or falls back to off-route.
            @Override
            public void onCompanionRouteOffCourse(CompanionRouteOffCourseInfo curveInfo) {
                TLog.d("morgan", 1, "onCompanionRouteOffCourse..." + Thread.currentThread());
                String currentRouteId = curveInfo.currentRouteId;
                ArrayList<String> deletedRouteIds = curveInfo.deletedRouteIds;
                handlePassDivergence(currentRouteId, deletedRouteIds);
            }

            @Override
            public void onCurrentRoadNameUpdate(String roadName) {
                updateRoadName(roadName);
            }

            @Override
            public boolean onEnlargeMapHide() {
                return hideEnlargeMap();
            }

            // The pattern is stored before showing, so TipsState.isShowTips can check it against
            // the enlarged-image strategy.
            @Override
            public boolean onEnlargeMapShow(ShowEnlargeMapInfo enlargeMapInfo) {
                tipsState.pattern = enlargeMapInfo.pattern;
                return showEnlargeMap(enlargeMapInfo);
            }

            // Only the remaining distance shrinks as the vehicle nears the map; the total distance
            // stays as set when the map was shown.
            @Override
            public void onUpdateCommonEnlargedMap(UpdateCommonEnlargedMapInfo info) {
               tipsState.remainingDistance =  info.disToMap;
            }

            @Override
            public void onExitInfoHide() {
                clearExitName();
            }

            @Override
            public void onExitInfoShow(ExitInfo exitInfo) {
                setExitName(exitInfo);
            }

            @Override
            public void onHighwayInstructionHide() {
                notifyHighwayInfo(null);
            }

            // A list without any type-1 entry yields null, which listeners receive the same way as
            // a hide.
            @Override
            public void onHighwayInstructionUpdate(ArrayList<HighwayInstructionInfo> list) {
                RoadSegmentInfo distanceOfTips = buildHighwayInfo(list);
                notifyHighwayInfo(distanceOfTips);
            }

            @Override
            public void onLaneGuideHide() {
                hideLane();
            }

            @Override
            public boolean onLaneGuideShow(LaneInfo laneInfo) {
                return showLane(laneInfo);
            }


            @Override
            public void onOffCourse(OffCourseInfo offCourseInfo) {
                notifyOffRoute();
            }

            // Replaces the camera list, so indexes in later enlarge and hide callbacks refer to
            // the new list. Eye groups already shown are not rebuilt here.
            @Override
            public void onResetRouteCameraList(RouteCameraRefreshInfo routeCameraRefreshInfo) {
                routeCameras = buildRouteCameras(routeCameraRefreshInfo);
            }

            @Override
            public void onRoadOverSpeedingHide() {
                TLog.i(TAG, 1, "SpeedingHide");
                isSpeedingReminder = false;
            }

            @Override
            public void onRoadOverSpeedingShow(OverSpeedInfo overSpeedInfo) {
                TLog.i(TAG, 1, "SpeedingShow");
                isSpeedingReminder = true;
            }

            // Order matters. The limit speed is set first, so navigation data built during
            // matching carries it. Routes and attached points are updated next, then the
            // post-arrival off-route check reads the new attached point. Fragment distances come
            // last, because they use the new pre-point index.
            @Override
            public void onSegmentUpdate(GuidanceUpdateInfo updateInfo) {
                updateLimitSpeed(updateInfo);

                Map<String, GuidanceInfo> guidanceInfoMap = buildRouteGuidanceMap(updateInfo);
                updateRoutesWithMatch(guidanceInfoMap, updateInfo.originPos);
                checkOffRoute();
                updateRouteFragments();
            }

            @Override
            public void onShowTollStationFee(String fee) {
                if (navEventListener != null) {
                    navEventListener.onShowTollStationFee(fee);
                }
            }

            // The recommendation is forwarded only when its id matches a route in the holder;
            // otherwise it is only logged.
            @Override
            public void onSilentChangeMainRoute(RecommendRouteInfo recommendRouteInfo) {
                Log.d("casey", "casey dy onSilentChangeMainRoute " + recommendRouteInfo.recommendRouteid + " | "
                        + recommendRouteInfo.recommendReason + " | " + recommendRouteInfo.recommendType);
                if (navEventListener != null) {
                    ArrayList<Route> routes = routeHolder.routes;
                    if (routes != null) {
                        boolean isLegal = false;
                        for (Route route : routes) {
                            if (route.getRouteId().equals(recommendRouteInfo.recommendRouteid)) {
                                isLegal = true;
                                break;
                            }
                        }
                        if (isLegal) {
                            navEventListener.onRecommendRoute(com.tencent.map.navi.data.RecommendRouteInfo
                                    .from(recommendRouteInfo));
                        } else {
                            Log.d("casey", "casey dy onSilentChangeMainRoute routeId illegal");
                        }
                    }
                }
            }

            // The result code is interpreted in handleSmartLoc.
            @Override
            public void onSmartLocStatusUpdate(int ret) {
                handleSmartLoc(ret);
            }

            @Override
            public void onSpeedZoneCameraShow(SpeedLimitZoneInfo info) {
                startSpeedZone(info);
            }

            @Override
            public void onSpeedZoneUpdate(SpeedLimitZoneUpdateInfo info) {
                updateSpeedZone(info);
            }

            @Override
            public void onTrafficEventHide() {
                notifyTrafficEventHide();
            }

            @Override
            public boolean onTrafficEventUpdate(TrafficJamInfo info) {
                return showTrafficBubble(info);
            }

            @Override
            public boolean onTTSPlay(PlayTtsInfo ttsPlayInfo) {
                return onTtsPlay(ttsPlayInfo);
            }

            @Override
            @Deprecated
            public void onRoadSpeedLimitChanged(int speedLimit) {

            }

            @Override
            public void onConfuseCrossShow(ArrayList<ConfuseCrossInfo> confuseCrossInfos) {

            }

            @Override
            public boolean onDynamicEnlargedMapUpdate(UpdateDynamicEnlargedMapInfo dynamicEnlargedMapInfo) {
                return true;
            }

            // The base handler runs first. Listeners receive only the section type and distance.
            @Override
            public void onEnterIdleSection(IdleSectionInfo idleSectionInfo) {
                super.onEnterIdleSection(idleSectionInfo);
                if (navEventListener != null && idleSectionInfo != null) {
                    IdleRangeInfo idleRangeInfo = new IdleRangeInfo();
                    idleRangeInfo.idleSectionType = idleSectionInfo.type;
                    idleRangeInfo.distance = idleSectionInfo.distance;
                    navEventListener.onEnterIdleSection(idleRangeInfo);
                }
            }
        };

        // Applies the same route-id check as the silent switch, but reports a recommendation to
        // show rather than a switch.
        behaviorListener = new CarNavigationWrapper.BehaviorListener() {
            @Override
            public void onRecommendRouteShow(RecommendRouteInfo recommendRouteInfo) {
                Log.d("casey", "casey dy onRecommendRouteShow " + recommendRouteInfo.recommendRouteid + " | "
                        + recommendRouteInfo.recommendReason + " | " + recommendRouteInfo.recommendType);
                if (navEventListener != null) {
                    ArrayList<Route> routes = routeHolder.routes;
                    if (routes != null) {
                        boolean isLegal = false;
                        for (Route route : routes) {
                            if (route.getRouteId().equals(recommendRouteInfo.recommendRouteid)) {
                                isLegal = true;
                                break;
                            }
                        }
                        if (isLegal) {
                            navEventListener.onUpdateRecommendRoute(com.tencent.map.navi.data.RecommendRouteInfo
                                    .from(recommendRouteInfo));
                        } else {
                            Log.d("casey", "casey dy onRecommendRouteShow routeId illegal");
                        }
                    }
                }
            }
        };
    }


    /**
     * Returns the largest accumulatedDistance plus fragmentDistance over all routes. For example,
     * routes at 1500+20 and 1480+60 give 1540. With no holder the result is 0; with a holder whose
     * route list is empty it stays Integer.MIN_VALUE.
     */
    private int getMaxAccumulatedDistance() {
        if (routeHolder == null) {
            return 0;
        }
        int ret = Integer.MIN_VALUE;

        for (Route route : routeHolder.getRoutes()) {
            ret = Math.max(ret, route.accumulatedDistance + route.fragmentDistance);
        }

        return ret;
    }


    /**
     * 刷新已行进的距离
     */
    private void updateRouteFragments() {
        // For each route, accumulatedDistance grows by the path length from the last accumulated
        // point to the current pre-point. fragmentDistance is the straight distance from that
        // pre-point to the matched position. For example, index 10 with a pre-point of 14 adds the
        // length of points 10 to 14 and moves the index to 14; a later pre-point of 12 adds
        // nothing.
        for (Route r : routeHolder.getRoutes()) {
            NavAttachedPoint attachedPoint = r.mAttached;

            if (attachedPoint == null) {
                continue;
            }

            if (r.points == null) {
                continue;
            }

            if (attachedPoint.prePointIndex > r.accumulatedPointIndex) {
                r.accumulatedDistance += MapUtil.calcPathLength(r.points, r.accumulatedPointIndex,
                        attachedPoint.prePointIndex);
                r.accumulatedPointIndex = attachedPoint.prePointIndex;
            }

            // An out-of-range pre-point, including -1 from an invalid match, gives a fragment of
            // 0.
            if (attachedPoint.prePointIndex >= 0 && attachedPoint.prePointIndex < r.points.size()) {
                LatLng pre = r.points.get(attachedPoint.prePointIndex);
                r.fragmentDistance = (int) MapUtil.distanceBetween(attachedPoint.attached.latitude,
                        attachedPoint.attached.longitude,
                        pre.latitude, pre.longitude);
            } else {
                r.fragmentDistance = 0;
            }
        }
    }

    /**
     * Acts only after arrival. The raw location must first come within 30 m of the matched point;
     * after that, each update with a gap over 50 m reports off-route. Gaps between 30 and 50 m
     * change nothing.
     */
    private void checkOffRoute() {
        if (!arrived) {
            return;
        }
        Route route = routeHolder.getSelectedRoute();
        if (route == null) {
            return;
        }
        NavAttachedPoint attachedPoint = route.mAttached;
        if (attachedPoint == null) {
            return;
        }
        if (attachedPoint.location == null || attachedPoint.attached == null) {
            return;
        }
        double distance = MapUtil.distanceBetween(attachedPoint.location.latitude,
                attachedPoint.location.longitude,
                attachedPoint.attached.latitude,
                attachedPoint.attached.longitude);
        if (distance < 30) {
            nearRoute = true;
        } else if (nearRoute && distance > 50) {
            if (navEventListener != null) {
                navEventListener.onOffRoute();
            }
        }
    }


    /**
     * Only items with events, a non-empty route id and a route known to the holder are collected.
     * The collected list decides only whether the engine is updated; the visitor itself is parsed
     * from the batch's whole raw data.
     */
    private void applyTrafficRefresh(final ArrayList<TrafficRefreshItem> items, byte[] bytes) {
        QRouteGuidanceSetTrafficStatusInParam param = new QRouteGuidanceSetTrafficStatusInParam();
        param.vec_ts_with_route_id = new ArrayList<>();
        for (TrafficRefreshItem item : items) {
            if (item.trafficEvents == null || item.trafficEvents.isEmpty()) {
                continue;
            }
            if (StringUtils.isEmpty(item.routeID)) {
                continue;
            }
            if (routeHolder == null || routeHolder.getRouteById(item.routeID) == null) {
                continue;
            }
            RouteGuidanceTrafficStatusWithRouteId value = new RouteGuidanceTrafficStatusWithRouteId();
            value.route_id = item.routeID;
            value.vec_ts = RouteGuidanceConverter.toTrafficStatusList(item.trafficEvents);
            param.vec_ts_with_route_id.add(value);
        }
        RouteUpdateVisitor visitor = RouteUpdateVisitor.parse(bytes, updateFlag);
        if (!param.vec_ts_with_route_id.isEmpty()) {
            carNavigation.updateGuidance(visitor);
        }
    }

    /**
     * 用途经点的剩余时间和距离初始化routePassTrafficItems
     */
    private void updatePassTrafficItems() {
        // Routes with pass places get fresh items holding each place's planned remaining time and
        // distance. The pass refresh time is stamped in seconds unless some place has a
        // non-positive time or distance. Routes without passes are always stamped.
        if (routeHolder == null || routeHolder.routes == null) {
            return;
        }
        ArrayList<Route> routes = routeHolder.routes;
        for (Route route : routes) {
            if (route == null) {
                continue;
            }
            boolean isRefreshSuc = true;
            if (route.passes != null && route.passes.size() > 0) {
                route.routePassTrafficItems = new ArrayList<>();

                for (RoutePassPlace place : route.passes) {
                    RoutePassTrafficItem item = new RoutePassTrafficItem();
                    item.remainTime = place.remainTime;
                    item.remainDistance = place.remainDistance;
                    route.routePassTrafficItems.add(item);
                    if (place.remainTime <= 0 || place.remainDistance <= 0) {
                        isRefreshSuc = false;
                    }
                }
            }

            if (isRefreshSuc) {
                route.routePassTrafficRefreshSuccTime = (int) (0.001 * System.currentTimeMillis());
            }
        }
    }

    /**
     * Successful items with a known time overwrite the route's traffic time and segment times and
     * stamp trafficRefreshSuccTime, which opens a 125 s window in refreshTrafficTime. Each
     * processed item also replaces the route's pass items with the batch's list, even when it was
     * unsuccessful.
     */
    private void updateTrafficTimes(final ArrayList<TrafficRefreshItem> items, final int maxCount) {
        for (TrafficRefreshItem item : items) {
            Route route = routeHolder.getRouteById(item.routeID);
            if (route == null) {
                return;
            }
            if (item.trafficSuccess && item.trafficTime != -1) {
                route.trafficTime = item.trafficTime;
                route.mSegmentTimes = item.trafficSegmentTimes;
                route.trafficRefreshSuccTime = (int) (System.currentTimeMillis() / 1000);
            }
            route.routePassTrafficItems = item.routePassTrafficItems;
            boolean isRefreashTimeSuc = true;
            if (route.routePassTrafficItems != null && route.routePassTrafficItems.size() > 0) {
                int suc_num = 0;
                // Walks pass items from the last one backwards and stops after maxCount positive
                // ones; a non-positive time among them withholds the stamp. For example, times [0,
                // 300, 420] with maxCount 2 check 420 and 300 and stamp, while maxCount 3 reaches
                // the 0 and does not stamp.
                for (int i = route.routePassTrafficItems.size() - 1; i >= 0; --i) {
                    RoutePassTrafficItem place = route.routePassTrafficItems.get(i);
                    if (place.remainTime <= 0) {
                        isRefreashTimeSuc = false;
                        break;
                    }
                    suc_num++;
                    if (suc_num >= maxCount) {
                        break;
                    }
                }
            }
            if (isRefreashTimeSuc) {
                route.routePassTrafficRefreshSuccTime = (int) (0.001 * System.currentTimeMillis());
            }
            route.trafficTimestamp = (int) (0.001 * System.currentTimeMillis());
        }
    }

    /**
     * Each item's index is its position in the engine list, matching the indexes the engine sends
     * later. Its point index is the start coordinate index of the camera's route position.
     */
    private ArrayList<ElectronicEyeItem> buildRouteCameras(RouteCameraRefreshInfo refreshInfo) {
        ArrayList<ElectronicEyeItem> routeCameras = new ArrayList<>();
        for (int i = 0; i < refreshInfo.cameras.size(); i++) {
            RouteCameraInfo cameraInfo = refreshInfo.cameras.get(i);
            ElectronicEyeItem itemInfo = new ElectronicEyeItem();
            itemInfo.setPointIndex(cameraInfo.routePos.getCoorStart());
            itemInfo.setIndex(i);
            itemInfo.priority = cameraInfo.priority;
            itemInfo.setLimitSpeed(cameraInfo.speedKmph);
            itemInfo.setEyeType(cameraInfo.cameraType);
            itemInfo.setPoint(new LatLng(cameraInfo.routePos.getLat(), cameraInfo.routePos.getLng()));
            itemInfo.setTag(cameraInfo.snapText);

            routeCameras.add(itemInfo);
        }
        return routeCameras;
    }

    /**
     * Only type-1 entries count. The first supplies the road name and distance; the second
     * supplies the next road name, with its distance stored through setRoadTime. Further entries
     * are ignored, so types [2,1,1,1] use entries 1 and 2.
     */
    private RoadSegmentInfo buildHighwayInfo(ArrayList<HighwayInstructionInfo> highwayInstructionInfos) {
        RoadSegmentInfo roadSegmentInfo = new RoadSegmentInfo();

        int index = -1;
        for (int i = 0; i < highwayInstructionInfos.size(); i++) {
            HighwayInstructionInfo instructionInfo = highwayInstructionInfos.get(i);
            if (instructionInfo.type != 1) {
                continue;
            }
            index++;
            switch (index) {
                case 0:
                    roadSegmentInfo.setRoadName(instructionInfo.name);
                    roadSegmentInfo.setRoadDistance(instructionInfo.distance);
                    break;
                case 1:
                    roadSegmentInfo.setNextRoadName(instructionInfo.name);
                    roadSegmentInfo.setRoadTime(instructionInfo.distance);
                    break;
                default:
                    break;
            }
        }
        return index == -1 ? null : roadSegmentInfo;
    }

    /**
     * 处理匹配吸附信息
     */
    private void handleMatchLocation(MatchLocationInfo matchLocation, int ttsRequestState) {
        // Locations are sent to the engine only when the wrapper's isSupported returns false.
        if (carNavigation.isSupported()) {
            return;
        }
        sendMatchLocation(matchLocation, ttsRequestState);

    }

    /**
     * For every route in the guidance map that the holder knows, this applies the match, refreshes
     * times, builds navigation data and builds an attached point. Only the selected route sends
     * navigation data, parallel-road status, the electronic eye and the entrance name. The other
     * routes become backup points attached to the selected point, which reaches listeners only if
     * the selected route was in the map.
     */
    private void updateRoutesWithMatch(Map<String, GuidanceInfo> guidanceInfoMap, PosPoint originPos) {
        NavAttachedPoint selectedAttachedPoint = null;
        ArrayList<BackupRoutePoint> backupRoutePoints = new ArrayList<>();

        NavigationData navData;
        Route route;
        for (String routeId : guidanceInfoMap.keySet()) {
            route = routeHolder.getRouteById(routeId);
            GuidanceInfo guidanceInfo = guidanceInfoMap.get(routeId);

            if (route == null || guidanceInfo == null) {
                continue;
            }

            applyMatchResult(route, guidanceInfo);

            // Compared with the holder's selectedRouteId, so only the route the holder currently
            // marks as selected drives speed and the UI.
            boolean isInNaviRoute = routeId.equals(routeHolder.selectedRouteId);
            if (isInNaviRoute) {
                currentSpeed = guidanceInfo.getSpeed();
            }

            // A negative segment index from the engine marks an invalid attach. The route's point
            // index and matched position then keep the values applyMatchResult just wrote.
            boolean isValidAttach = guidanceInfo.getSegmentIndex() >= 0;
            if (isValidAttach) {
                route.pointIndex = guidanceInfo.getPointIndex();
                route.matchedLatLng = guidanceInfo.getMatchedLatLng();
                route.segmentIndex = findSegmentIndex(route, route.pointIndex);
            }

            // Must follow applyMatchResult. Within 125 s of a successful traffic refresh it
            // replaces the engine's remaining time with the traffic time.
            refreshTrafficTime(route);
            navData = buildNavigationData(route, guidanceInfo);

            if (isInNaviRoute) {
                updateParallelRoadStatus(guidanceInfo.getParallelRoadStatus());
                setElectronicEye(navData, route);
                setEntranceName(navData, guidanceInfo.getEntranceInfo());
                if (navEventListener != null) {
                    navEventListener.onUpdateNavigationData(navData);
                }
            }

            NavAttachedPoint attachedPoint = buildAttachedPoint(isValidAttach, route, originPos, guidanceInfo, routeId);
            if (isInNaviRoute) {
                selectedAttachedPoint = attachedPoint;
            } else {
                BackupRoutePoint backupRoutePoint = buildBackupRoutePoint(attachedPoint, route);
                if (backupRoutePoint != null) {
                    backupRoutePoints.add(backupRoutePoint);
                }
            }
            // The 2D zoom and the enlargement strategy are derived after the point is built,
            // because they write its view fields. The point is then stored as the route's
            // mAttached, for the next fragment update and for camera distances.
            setEnlargeFor2D(attachedPoint, route.nextIntersectionDistance, route.preIntersectionDistance,
                    attachedPoint.highway);
            updateEnlargedStrategy(attachedPoint, route);

            route.mAttached = attachedPoint;
        }

        if (navEventListener != null && selectedAttachedPoint != null) {
            selectedAttachedPoint.backupRoutePoints = backupRoutePoints;
            navEventListener.onAttachedPointReached(selectedAttachedPoint, null);
        }
    }

    /**
     * A valid attach places the point on the matched position; otherwise it falls back to the raw
     * coordinate. A negative engine point index becomes -1. Road and location direction both come
     * from the matched course, and the provider is "gps" only for source type 0.
     */
    private NavAttachedPoint buildAttachedPoint(boolean isValidAttach, Route route, PosPoint originPos,
                                                GuidanceInfo guidanceInfo, String routeID) {
        NavAttachedPoint attachedPoint = new NavAttachedPoint();
        attachedPoint.isValidAttach = isValidAttach;
        attachedPoint.segmentIndex = route.segmentIndex;
        if (isValidAttach) {
            attachedPoint.attached = route.matchedLatLng;
        } else {
            attachedPoint.attached = new LatLng(originPos.getGeoCoordinate().getLat(),
                    originPos.getGeoCoordinate().getLng());
        }

        attachedPoint.accuarcy = originPos.getPosAcc();
        attachedPoint.roadDirection = guidanceInfo.getCourse();

        if (originPos != null && originPos.getGeoCoordinate() != null) {
            attachedPoint.location = new LatLng(originPos.getGeoCoordinate().getLat(),
                    originPos.getGeoCoordinate().getLng());
        }
        attachedPoint.locationDirection = guidanceInfo.getCourse();
        attachedPoint.altitude = originPos.getAlt();
        attachedPoint.provider = originPos.getSourceType() == 0 ? "gps" : "network";
        attachedPoint.mockGPS = guidanceInfo.isMockGps();

        attachedPoint.timeStamp = originPos.getTimestamp();
        attachedPoint.velocity = originPos.getSpeed();

        attachedPoint.prePointIndex = guidanceInfo.getPointIndex() < 0 ? -1 : guidanceInfo.getPointIndex();
        attachedPoint.nextIntersectionPointIndex = route.nextIntersectionPointIndex;
        attachedPoint.actionLength = guidanceInfo.getActionLength();
        attachedPoint.nextIntersectionDistance = route.nextIntersectionDistance;
        attachedPoint.preIntersectionDistance = route.preIntersectionDistance;
        attachedPoint.remainDistance = route.remainingDistance;
        attachedPoint.remainTime = route.remainingTime;
        attachedPoint.remainTrafficLightCount = route.remainTrafficLight;

        attachedPoint.highway = route.isHighway;

        attachedPoint.routeID = routeID;

        return attachedPoint;
    }

    /**
     * Remaining seconds become minutes through NaviUtil.toMinutes. The route's next intersection
     * index and distance come straight from the engine entry.
     */
    private void applyMatchResult(Route route, GuidanceInfo guidanceInfo) {
        route.pointIndex = guidanceInfo.getPointIndex();
        route.segmentIndex = findSegmentIndex(route, route.segmentIndex);
        route.matchedLatLng = guidanceInfo.getMatchedLatLng();

        route.remainTrafficLight = guidanceInfo.getRemainLightCount();
        route.remainingDistance = guidanceInfo.getTotalRemainDistance();
        route.remainingTime = NaviUtil.toMinutes(guidanceInfo.getRemainSeconds());
        route.currentSpeed = guidanceInfo.getSpeed();
        route.nextIntersectionPointIndex = guidanceInfo.getNextIntersectionPointIndex();
        route.nextIntersectionDistance = guidanceInfo.getNextIntersectionRemainDistance();
        String nextRoadName = guidanceInfo.getNextRoadName();
        // An empty next road name becomes the destination label for intersection types 0, 60, 61
        // and 62, and the unnamed-road label for any other type.
        if (TextUtils.isEmpty(nextRoadName)) {
            if (guidanceInfo.getNextIntersectionType() == 0 || guidanceInfo.getNextIntersectionType() == 60
                    || guidanceInfo.getNextIntersectionType() == 61 ||
                    guidanceInfo.getNextIntersectionType() == 62) {
                nextRoadName = "目的地";
            } else {
                nextRoadName = "无名路";
            }
        }
        route.nextRoadName = nextRoadName;

        route.nextNextRoadName = guidanceInfo.getCloseIntersectionNextRoadName();
        route.nextIntersection = guidanceInfo.getNextIntersectionType();
        int time = guidanceInfo.getCloseIntersectionType();
        // A close intersection type of 0 or below is stored as -1.
        route.nextNextIntersection = time <= 0 ? -1 : time;
    }

    /**
     * Copies the attached point and the route's remaining values into the form listeners receive
     * for a non-selected route. A null input yields null, and the caller skips it.
     */
    private BackupRoutePoint buildBackupRoutePoint(NavAttachedPoint attachedPoint, Route route) {
        if (attachedPoint == null || route == null) {
            return null;
        }

        BackupRoutePoint backupRoutePoint = new BackupRoutePoint();
        backupRoutePoint.setValidAttach(attachedPoint.isValidAttach);
        backupRoutePoint.setRouteID(route.getRouteId());
        backupRoutePoint.setPointIndex(attachedPoint.prePointIndex);
        backupRoutePoint.setAttached(attachedPoint.attached);
        backupRoutePoint.setRemaingDistance(route.remainingDistance);
        backupRoutePoint.setRemaingTime(route.remainingTime);
        backupRoutePoint.setRoadDirection(attachedPoint.roadDirection);
        backupRoutePoint.setRemainTrafficLightCount(attachedPoint.remainTrafficLightCount);
        return backupRoutePoint;
    }

    /**
     * Also writes the public remainTime and remainDistance and may clear the speed-zone state, so
     * it is not a pure builder. A null route yields an empty NavigationData.
     */
    private NavigationData buildNavigationData(Route route, GuidanceInfo guidanceInfo) {
        NavigationData navData = new NavigationData();
        if (route == null) {
            TLog.e(TAG, 1, "getNavigationData route nul!");
            return navData;
        }
        navData.setRemainTrafficLightCount(route.remainTrafficLight);
        navData.setNextRoadName(route.nextRoadName);
        navData.setNextNextRoadName(route.nextNextRoadName);
        final String roadName = mCurrentRoadName;
        navData.setCurrentRoadName(TextUtils.isEmpty(roadName) ? "无名路" : roadName);
        navData.setLimitSpeed(limitSpeed);
        navData.setSpeedingReminder(isSpeedingReminder);
        navData.setExitName(exitName);
        remainTime = route.remainingTime;
        navData.setLeftTime(remainTime);
        navData.setDistanceToNextRoad(route.nextIntersectionDistance);
        remainDistance = route.remainingDistance;
        navData.setLeftDistance(remainDistance);
        navData.setCurrentSpeed(toSpeedInt(currentSpeed));
        // Special intersection type 90 is reported as turn direction 1001; otherwise the route's
        // next intersection type is used.
        if (guidanceInfo.getNextSpecIntersectionType() == 90) {
            navData.setTurnDirection(1001);
        } else {
            navData.setTurnDirection(route.nextIntersection);
        }
        navData.setNextNextTurnDirection(route.nextNextIntersection);
        // The zone is kept while the route's point index is before the zone end. Once that index
        // is reached, or when no zone is active, both the end index and the status are cleared.
        if (speedZoneEndIndex >= 0 && route.pointIndex < speedZoneEndIndex) {
            // 保留
        } else {
            // 已驶出控速路段
            speedZoneEndIndex = -1;
            speedMonitorStatus = null;
        }
        navData.setSpeedMonitorStatus(speedMonitorStatus);
        // Building the way point infos also writes remaining distance and time back into the
        // route's pass places.
        ArrayList<TNKNaviToWayPointInfo> toWayPointInfos = buildWayPointInfos(route);
        navData.setToWayPointInfos(toWayPointInfos);
        // tips
        navData.setShowingTipsMap(tipsState.isShowTips());
        navData.setTipsText(tipsState.tipsText);
        navData.setNextMapTotalDistance(tipsState.totalDistance);
        navData.setNextMapRemainingDistance(tipsState.remainingDistance);
        return navData;
    }

    /**
     * A null location is not sent; the TTS mode travels with the point.
     */
    private void sendMatchLocation(MatchLocationInfo matchLocation, int ttsRequestMode) {
        if (matchLocation == null) {
            return;
        }
        carNavigation.setMatchPoint(matchLocation, ttsRequestMode);
    }

    /**
     * Clears per-route UI state before a new route is set. Route cameras, tips state and the limit
     * speed are left as they are.
     */
    private void resetState() {
        currentSpeed = 0;
        isSpeedingReminder = false;
        pendingCount = 0;
        eyeGroups.clear();

        speedMonitorStatus = null;

        speedZoneEndIndex = -1;

        exitName = null;

        remainTime = 0;
        remainDistance = 0;
        lastPassedIndex = -1;

    }

    /**
     * Negative speeds become -1, speeds up to 5 report as 0, and others round to the nearest
     * integer. For example, 4.9 gives 0 and 5.6 gives 6.
     */
    private int toSpeedInt(float speed) {
        if (speed < 0) {
            return -1;
        } else if (speed <= 5) {
            return 0;
        } else {
            return Math.round(speed);
        }
    }

    /**
     * Rounds seconds to the nearest minute, with a floor of 1. For example, 29 s gives 1, 90 s
     * gives 2, and 0 or a negative value gives 1.
     */
    private int toMinutesRounded(int seconds) {
        return Math.max(1, Math.round(1f * seconds / 60));
    }

    /**
     * 路况刷新成功后125秒内，用路况时间作为剩余时间
     */
    private void refreshTrafficTime(Route route) {
        // Within 125 s of the last successful traffic refresh, the remaining time comes from the
        // traffic time in rounded minutes instead of the engine's value; a stamp of 0 means no
        // refresh has happened yet. For example, a stamp of 1000 and a current time of 1100 give
        // an interval of 100, so a trafficTime of 540 s becomes 9 minutes.
        if (route == null) {
            return;
        }
        if (route.trafficRefreshSuccTime == 0) {
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        int trafficSuccessInterval = 2 * 60 + 5;
        int interval = (int) now - route.trafficRefreshSuccTime;
        if (interval < trafficSuccessInterval) {
            route.remainingTime = toMinutesRounded(route.trafficTime);
        }
    }

    /**
     * Returns null for a null route or one without passes, and skips passes at or before
     * lastPassedIndex. Distance is measured along the route from the matched point and clamped at
     * 0. Time uses the pass traffic item at the same position when it exists and the pass refresh
     * is under 125 s old; otherwise it uses a traffic-based estimate. Either way the time is at
     * least 1 minute.
     */
    private ArrayList<TNKNaviToWayPointInfo> buildWayPointInfos(Route route) {
        if (route == null) {
            return null;
        }
        ArrayList<RoutePassPlace> passes = route.passes;
        ArrayList<LatLng> points = route.points;
        // A synthetic attached point built from the route's stored position, and marked valid, is
        // what distanceAlongRoute measures from.
        NavAttachedPoint attachedPoint = new NavAttachedPoint();
        attachedPoint.prePointIndex = route.pointIndex;
        attachedPoint.attached = route.matchedLatLng;
        attachedPoint.isValidAttach = true;

        ArrayList<TNKNaviToWayPointInfo> wayPointInfos = new ArrayList<>();

        if (passes == null || passes.size() <= 0) {
            return null;
        }
        for (int i = 0; i < passes.size(); i++) {
            RoutePassPlace place = passes.get(i);
            if (place == null) {
                continue;
            }
            if (place.pointIndex <= lastPassedIndex) {
                continue;
            }

            TNKNaviToWayPointInfo info = new TNKNaviToWayPointInfo();
            info.setMid(place.uid);
            info.setPointIndex(place.pointIndex);

            int distance = RouteMath.distanceAlongRoute(points, attachedPoint, place.pointIndex);
            info.setRemainDistance(Math.max(distance, 0));
            place.remainDistance = Math.max(distance, 0);

            // remaining time
            int remainingTime;
            boolean usePassTime = true;
            if (route.routePassTrafficItems == null || i >= route.routePassTrafficItems.size()) {
                usePassTime = false;
            }
            // Pass items are matched to passes by position, so the two lists are expected to be in
            // the same order.
            int passTrafficTimeInterval = (int) (0.001 * System.currentTimeMillis()) -
                    route.routePassTrafficRefreshSuccTime;
            int passTrafficTimeIntervalMax = 2 * 60 + 5;
            if (passTrafficTimeInterval >= passTrafficTimeIntervalMax) {
                usePassTime = false;
            }

            if (usePassTime) {
                // Pass item times are seconds rounded up to whole minutes, so 61 s gives 2.
                float minutes = route.routePassTrafficItems.get(i).remainTime / 60.0f;
                remainingTime = (int) Math.ceil(minutes);
                info.setRemainTime(Math.max(remainingTime, 1));
                place.remainTime = Math.max(remainingTime, 1);
            } else {
                remainingTime = calcPassRemainTime(route, place.pointIndex);
                info.setRemainTime(Math.max(remainingTime, 1));
                place.remainTime = Math.max(remainingTime, 1);
            }
            LatLng latLng = MapUtil.toLatLng(place.point);
            if (latLng != null) {
                info.lat = latLng.getLatitude();
                info.lng = latLng.getLongitude();
            }
            if (place.originalPoint != null) {
                info.originalLat = place.originalPoint.getLatitude();
                info.originalLng = place.originalPoint.getLongitude();
            }

            wayPointInfos.add(info);
        }

        return wayPointInfos;
    }

    /**
     * Prefers updated traffic items when there are any, otherwise the planned list. RouteMath's
     * traffic time from the matched point to the target index is converted to rounded minutes.
     */
    private int calcPassRemainTime(Route route, int index) {
        if (route == null) {
            return 0;
        }

        ArrayList<TrafficItem> activeTrafficItems;
        if (route.updateTrafficItems != null && route.updateTrafficItems.size() != 0) {
            activeTrafficItems = route.updateTrafficItems;
        } else {
            activeTrafficItems = route.trafficItemsList;
        }

        return toMinutesRounded((int) RouteMath.trafficTime(activeTrafficItems, route.points, route.pointIndex,
                route.matchedLatLng, index));
    }

    /**
     * Reports each pass once. Negative indexes, indexes that are not pass points and a repeat of
     * the last reported index are ignored. Updating lastPassedIndex also hides this pass and
     * earlier ones from buildWayPointInfos.
     */
    private void checkPassedWayPoint(Route route, int pointIndex) {
        if (pointIndex < 0) {
            return;
        }

        if (!isPassPoint(route, pointIndex)) {
            return;
        }

        if (pointIndex == lastPassedIndex) {
            return;
        }

        lastPassedIndex = pointIndex;
        if (navEventListener != null) {
            navEventListener.onPassedWayPoint(pointIndex);
        }

    }

    /**
     * A pass point is any non-null pass place whose point index equals the given index exactly.
     */
    private boolean isPassPoint(Route route, int pointIndex) {
        if (route == null || route.passes == null || route.passes.isEmpty()) {
            return false;
        }

        for (int i = 0; i < route.passes.size(); i++) {
            RoutePassPlace routePassPlace = route.passes.get(i);
            if (routePassPlace == null) {
                continue;
            }
            if (routePassPlace.pointIndex == pointIndex) {
                return true;
            }
        }

        return false;
    }


    /**
     * Types are normalized before comparison, and listeners are notified only when the result
     * differs from the last status sent according to ParallelRoadStatus.equals.
     */
    private void updateParallelRoadStatus(ParallelRoadStatus roadStatus) {
        if (roadStatus == null) {
            return;
        }

        ParallelRoadStatus curStatus = new ParallelRoadStatus();
        curStatus.setCurrRoadType(normalizeRouteType(roadStatus.getCurrRoadType()));
        curStatus.setFirstHintRoadType(normalizeRouteType(roadStatus.getFirstHintRoadType()));
        curStatus.setSecondHintRoadType(normalizeRouteType(roadStatus.getSecondHintRoadType()));

        if (parallelRoadStatus != null && parallelRoadStatus.equals(curStatus)) {
            return;
        }

        parallelRoadStatus = curStatus;

        if (navEventListener != null) {
            navEventListener.onUpdateParallelRoadStatus(parallelRoadStatus);
        }
    }

    /**
     * Any type outside 0 to 7 becomes 0.
     */
    private int normalizeRouteType(int routeType) {
        if (routeType < 0 || routeType > 7) {
            return 0;
        }

        return routeType;
    }


    private void notifyHighwayInfo(RoadSegmentInfo roadSegmentInfo) {
        if (navEventListener != null) {
            navEventListener.onUpdateDistanceOfTipsType(roadSegmentInfo);
        }
    }


    /**
     * An empty name is sent as null, so listeners see a single value for no entrance.
     */
    private void setEntranceName(NavigationData navData, EntranceInfo entranceInfo) {
        if (entranceInfo == null || TextUtils.isEmpty(entranceInfo.nameInfo)) {
            navData.setEntranceName(null);
        } else {
            navData.setEntranceName(entranceInfo.nameInfo);
        }
    }

    public void setElectronicEyeWithDistance(boolean withDistance) {
        electronicEyeWithDistance = withDistance;
    }

    /**
     * Picks a camera of eye type 3 from the shown groups. The inner break only leaves the current
     * group, so a match in a later group replaces an earlier one and the last such group wins. Its
     * distance is measured along the route from mAttached, which still holds the previous update's
     * point because the new one is stored later.
     */
    private void setElectronicEye(NavigationData navigationData, Route route) {
        ElectronicEyeItem itemInfo = null;
        for (EyeGroup group : eyeGroups) {
            for (ElectronicEyeItem eye : group.electronicEyes) {
                if (isCameraEye(eye)) {
                    itemInfo = eye;
                    break;
                }
            }
        }

        if (itemInfo != null) {
            itemInfo.setDistance(RouteMath.distanceFromLocation(
                    route.points,
                    route.mAttached, itemInfo.getPointIndex(), itemInfo.getPoint()));
        }
        if (navigationData != null) {
            navigationData.setElectronicEye(itemInfo);
        }
    }

    /**
     * Returns the listener's reflux decision. A null input, an input that cannot be converted, or
     * a missing listener all return true.
     */
    private boolean onTtsPlay(PlayTtsInfo ttsPlayInfo) {
        if (ttsPlayInfo != null) {
            com.tencent.map.ama.navigation.data.TtsPlayInfo info = TtsPlayInfo.fromPlayTtsInfo(ttsPlayInfo);
            if (info == null) {
                return true;
            }
            if (navEventListener != null) {
                return navEventListener.shouldReflux(info);
            }
        }
        return true;
    }

    /**
     * Also drops speed-zone monitoring, because the zone's end index belongs to the route being
     * left.
     */
    private void notifyOffRoute() {
        if (navEventListener != null) {
            navEventListener.onOffRoute();
        }

        if (speedMonitorStatus != null) {
            speedMonitorStatus = null;
            speedZoneEndIndex = -1;
        }

    }


    /**
     * Resets tip distances so the remaining distance equals the total until update callbacks
     * shrink it. Without a listener it returns false and leaves tips state untouched. The progress
     * call passes the segment and in-segment position of the enlarged map.
     */
    private boolean showEnlargeMap(ShowEnlargeMapInfo enlargeMapInfo) {
        if (enlargeMapInfo == null) {
            return false;
        }

        if (navEventListener != null) {
            tipsState.showTips = !TextUtils.isEmpty(enlargeMapInfo.displayText);
            tipsState.tipsText = enlargeMapInfo.displayText;
            final int distance = enlargeMapInfo.distanceToMap;
            tipsState.totalDistance = distance;
            tipsState.remainingDistance  = distance;
            navEventListener.onUpdateRouteProgress(
                    enlargeMapInfo.segmentIndex,
                    enlargeMapInfo.segmentInnerIndex,
                    enlargeMapInfo.crossInnerDistance);
            return true;
        } else {
            return false;
        }

    }

    /**
     * Hiding clears only the show flag; text and distances stay until the next show overwrites
     * them.
     */
    private boolean hideEnlargeMap() {
        if (navEventListener != null) {
            tipsState.showTips = false;
            navEventListener.onHideEnlargedIntersection();
            return true;
        } else {
            return false;
        }

    }

    /**
     * Sets the flag that enables checkOffRoute.
     */
    private void onArrived() {
        arrived = true;
        if (navEventListener != null) {
            navEventListener.onArrivedDestination();
        }
    }

    /**
     * Returns whether the lanes were passed on, which needs both lane data and a listener.
     */
    private boolean showLane(LaneInfo laneInfo) {
        if (laneInfo != null && navEventListener != null) {
            navEventListener.onUpdateLaneInfo(laneInfo);
            return true;
        } else {
            return false;
        }

    }

    private void hideLane() {
        if (navEventListener != null) {
            navEventListener.onHideGuidedLane();
        }
    }


    /**
     * 更新电子眼数据并判断是否需要刷新ui
     */
    private void updateEyes(ArrayList<ElectronicEyeItem> electronicEyes) {
        // Listeners are notified only when the new grouping differs from the shown one, compared
        // group by group with isSameGroup, or when forceRefresh is set. An empty grouping clears
        // the shown groups and sends the no-eyes signal.
        ArrayList<EyeGroup> groups = groupEyes(electronicEyes);
        if (groups.size() == 0) {
            eyeGroups.clear();
            notifyNoEyes();
            return;
        }

        boolean same = true;
        if (eyeGroups.size() == groups.size()) {
            for (int i = 0; i < groups.size(); i++) {
                EyeGroup myGroup = eyeGroups.get(i);
                EyeGroup group = groups.get(i);
                if (!isSameGroup(myGroup, group)) {
                    same = false;
                    break;
                }
            }
        } else {
            same = false;
        }

        if (same && !forceRefresh) {
            return;
        } else {
            forceRefresh = false;
        }

        // 沿用已有分组的左右位置
        for (int i = 0; i < groups.size(); i++) {
            // A new group at the same spot as a shown group inherits that group's left or right
            // side.
            EyeGroup group = groups.get(i);
            for (EyeGroup myGroup : eyeGroups) {
                if (isSameLatLng(group.latlng, myGroup.latlng)) {
                    group.onLeft = myGroup.onLeft;
                    break;
                }
            }
        }

        eyeGroups = groups;

        notifyEyeGroups(groups);
    }

    /**
     * Sends at most three groups; skipped groups also count toward that limit. A group within
     * 0.0018 degrees of the previous one on both axes is combined: it is kept on the opposite side
     * only if the previous group was not itself combined. For example, with A, then B close to A,
     * then C close to B, A and B are sent and C is dropped. A far group is kept with onLeft false.
     */
    private void notifyEyeGroups(ArrayList<EyeGroup> groups) {
        ArrayList<EyeGroup> result = new ArrayList<>();

        final int limit = 3;
        boolean preIsCombined = false;
        EyeGroup preGroup = null;
        int index = 0;
        for (EyeGroup group : groups) {

            if (index >= limit) {
                break;
            }
            if (preGroup == null) {
                preGroup = group;
                result.add(group);
                index++;
                continue;
            }

            boolean combined = !isFarGroup(group, preGroup);

            if (combined) {
                // 合并
                if (!preIsCombined) {
                    result.add(group);
                    group.onLeft = !preGroup.onLeft;
                }
            } else {
                // 不合并
                // 左右恢复默认
                group.onLeft = false;
                result.add(group);
            }

            index++;
            preGroup = group;
            preIsCombined = combined;
        }

        if (navEventListener != null) {
            navEventListener.onUpdateTipsList(result);
        }

    }

    /**
     * Compares raw degree differences; groups are far when either axis differs by more than
     * 0.0018.
     */
    boolean isFarGroup(EyeGroup g1, EyeGroup g2) {
        double minDistance = 0.0018;
        return Math.abs(g1.latlng.latitude - g2.latlng.latitude) > minDistance ||
                Math.abs(g1.latlng.longitude - g2.latlng.longitude) > minDistance;
    }

    /**
     * 跟据坐标是否一致，划分EyeGroup
     */
    private ArrayList<EyeGroup> groupEyes(ArrayList<ElectronicEyeItem> electronicEyes) {
        // Consecutive items within 5e-05 degrees of the current group's first point share a group,
        // capped at two items. An item at a new spot starts a new group even if an earlier group
        // had the same spot. Each group takes its point index, position and distance from its
        // first item.
        ArrayList<EyeGroup> eyeGroups = new ArrayList<>();

        int lastPornt = -1;
        EyeGroup group = null;
        ArrayList<ElectronicEyeItem> lastGroup = new ArrayList<>();

        for (ElectronicEyeItem infoitem : electronicEyes) {
            if (lastPornt == -1) {
                lastPornt = infoitem.getPointIndex();
                group = new EyeGroup();
                group.pointIndex = lastPornt;
                group.latlng = infoitem.getPoint();
                group.electronicEyes = lastGroup;
                group.distance = infoitem.getDistance();
                lastGroup.add(infoitem);
                eyeGroups.add(group);
                continue;
            }

            if (!isSameLatLng(group.latlng, infoitem.getPoint())) {
                lastGroup = new ArrayList<>();
                lastPornt = infoitem.getPointIndex();
                group = new EyeGroup();
                group.pointIndex = lastPornt;
                group.latlng = infoitem.getPoint();
                group.electronicEyes = lastGroup;
                group.distance = infoitem.getDistance();
                lastGroup.add(infoitem);
                eyeGroups.add(group);
            } else if (lastGroup.size() < 2) {
                lastGroup.add(infoitem);
            }

        }
        return eyeGroups;
    }

    /**
     * Groups match within 5e-05 degrees on both axes, plus equal distances when useDistance is on.
     * A null group matches nothing.
     */
    private boolean isSameGroup(EyeGroup e1, EyeGroup e2) {
        if (e1 == null || e2 == null) {
            return false;
        }
        if (useDistance && e1.distance != e2.distance) {
            return false;
        }

        double max = 5e-05;
        return Math.abs(e1.latlng.latitude - e2.latlng.latitude) <= max
                && Math.abs(e1.latlng.longitude - e2.latlng.longitude) <= max;
    }

    /**
     * The same 5e-05-degree tolerance on both axes as group comparison, with null never matching.
     */
    private boolean isSameLatLng(LatLng l1, LatLng l2) {
        if (l1 == null || l2 == null) {
            return false;
        }
        double max = 5e-05;
        return Math.abs(l1.latitude - l2.latitude) <= max &&
                Math.abs(l1.longitude - l2.longitude) <= max;
    }

    private boolean isCameraEye(ElectronicEyeItem eyeItem) {
        return eyeItem != null && (eyeItem.getEyeType() == 3 || eyeItem.getEyeType() == 3);
    }

    /**
     * Removed items are grouped the same way. For each removed group, the first shown group at the
     * same spot is dropped from a copy, which then replaces the shown list. There is no change
     * check here, so listeners are notified after every removal that leaves groups.
     */
    private void removeEyes(ArrayList<ElectronicEyeItem> electronicEyes) {
        ArrayList<EyeGroup> removeGroups = groupEyes(electronicEyes);

        if (eyeGroups.size() == 0) {
            return;
        }

        ArrayList<EyeGroup> cp = new ArrayList<>(eyeGroups);

        for (EyeGroup e2 : removeGroups) {
            for (EyeGroup e1 : cp) {
                if (isSameLatLng(e2.latlng, e1.latlng)) {
                    cp.remove(e1);
                    break;
                }
            }
        }

        eyeGroups = cp;

        if (cp.size() == 0) {
            notifyNoEyes();
            return;
        }

        notifyEyeGroups(cp);
    }

    /**
     * With no cameras left, listeners are told to show the enlarged intersection.
     */
    private void notifyNoEyes() {
        if (navEventListener != null) {
            navEventListener.onShowEnlargedIntersection();
        }
    }

    /**
     * The via position's start coordinate index is checked against the selected route's passes.
     */
    private void onViaArrival(ViaArrivalInfo viaArrivalInfo) {
        if (viaArrivalInfo == null) {
            return;
        }
        if (routeHolder == null) {
            return;
        }

        Route route = routeHolder.getSelectedRoute();
        checkPassedWayPoint(route, viaArrivalInfo.routePos.getCoorStart());
    }


    /**
     * Returns true only when a bubble with a position was sent.
     */
    private boolean showTrafficBubble(TrafficJamInfo info) {
        TrafficBubbleInfo bubbleInfo = buildTrafficBubble(info);
        if (navEventListener != null && isBubbleValid(bubbleInfo)) {
            navEventListener.onShowTrafficBubble(bubbleInfo);
            return true;
        }
        return false;
    }

    /**
     * Traffic time is seconds rounded up to minutes, with a floor of 1, so 61 s gives 2. A null
     * input yields null, which isBubbleValid rejects.
     */
    private TrafficBubbleInfo buildTrafficBubble(TrafficJamInfo info) {
        if (info == null) {
            return null;
        }

        TrafficBubbleInfo bubbleInfo = new TrafficBubbleInfo();
        bubbleInfo.length = info.length;
        bubbleInfo.trafficTime = Math.max((int) Math.ceil(info.trafficTimeSeconds / 60D), 1);

        LatLng position = null;
        // With light wait info of a non-zero extra type, the bubble sits at the light. That
        // requires a coordinate index other than -1 and a valid latitude and longitude; otherwise
        // the bubble gets no position.
        if (info.lightWaitInfo != null && info.lightWaitInfo.extraType != 0) {
            bubbleInfo.extraType = info.lightWaitInfo.extraType;
            bubbleInfo.lightText = info.lightWaitInfo.lightText;
            final int coorStart = info.lightWaitInfo.lightPos.getCoorStart();
            final double lat = info.lightWaitInfo.lightPos.getLat();
            final double lng = info.lightWaitInfo.lightPos.getLng();
            if (-1 != coorStart && MapUtil.isValidLatLng(lat, lng)) {
                position = new LatLng(lat, lng);
            }
        } else {
            if (info.coordinates != null && !info.coordinates.isEmpty()) {
                // Without light info the bubble sits at the middle coordinate of the jam. Index
                // (size-1)/2 gives 2 for five points and 1 for four.
                RoutePos pos = info.coordinates.get((info.coordinates.size() - 1) / 2);
                position = new LatLng(pos.getLat(), pos.getLng());
            }
        }

        bubbleInfo.position = position;
        return bubbleInfo;
    }

    private boolean isBubbleValid(TrafficBubbleInfo bubbleInfo) {
        return bubbleInfo != null && bubbleInfo.position != null;
    }


    /**
     * Maps engine indexes to the shared routeCameras items and sets their distance in place, or -1
     * when useDistance is off. A single out-of-range index drops the whole list.
     */
    private ArrayList<ElectronicEyeItem> getCamerasInRange(ArrayList<RouteCameraInRange> cameraInRangeList) {
        if (cameraInRangeList == null || cameraInRangeList.size() == 0) {
            return null;
        }

        ArrayList<ElectronicEyeItem> electronicEyeItems = new ArrayList<>();

        for (int i = 0; i < cameraInRangeList.size(); i++) {
            RouteCameraInRange range = cameraInRangeList.get(i);
            if (range.index >= routeCameras.size()) {
                return null;
            }
            ElectronicEyeItem item = routeCameras.get(range.index);
            if (useDistance) {
                item.setDistance(range.distance);
            } else {
                item.setDistance(-1);
            }
            electronicEyeItems.add(item);
        }
        return electronicEyeItems;
    }


    /**
     * Converts each per-route engine entry into a GuidanceInfo keyed by route id; a repeated id
     * keeps the last entry. Speed and course come from the matched position, not the raw one. The
     * next road name fills both name fields, and missing hint types keep the ParallelRoadStatus
     * defaults.
     */
    private Map<String, GuidanceInfo> buildRouteGuidanceMap(GuidanceUpdateInfo updateInfo) {
        Map<String, GuidanceInfo> guidanceInfoMap = new HashMap<>();
        for (int i = 0; i < updateInfo.guidanceInfo.size(); i++) {
            RouteGuidanceUpdateInfo guidance = updateInfo.guidanceInfo.get(i);
            GuidanceInfo guidanceInfo = new GuidanceInfo();

            guidanceInfo.setRouteID(guidance.routeId);
            guidanceInfo.setNextIntersectionRemainDistance(guidance.nextIntersectionRemainDistance);
            guidanceInfo.setRemainSeconds(guidance.remainSeconds);
            guidanceInfo.setRemainLightCount(guidance.remainLightCount);
            guidanceInfo.setTotalRemainDistance(guidance.totalRemainDistance);
            guidanceInfo.setNextIntersectionType(guidance.nextIntersectionType);
            guidanceInfo.setCloseIntersectionType(guidance.closeIntersectionType);
            guidanceInfo.setCloseIntersectionNextRoadName(guidance.closeIntersectionNextRoadName);
            guidanceInfo.setNextIntersectionPointIndex(guidance.intersectionPos.getCoorStart());
            guidanceInfo.setActionLength(guidance.actionLength);
            guidanceInfo.setMatchedIndex(guidance.matchResult.getMatchedIndex());
            guidanceInfo.setSpecialScene(guidance.matchResult.getSceneStatus() == 5);
            PosPoint matchedPoint = guidance.matchResult.getMatchPos();
            LatLng matchLatLng = new LatLng(matchedPoint.getGeoCoordinate().getLat(),
                    matchedPoint.getGeoCoordinate().getLng());
            guidanceInfo.setMatchedLatLng(matchLatLng);
            String nextRoadName = guidance.nextIntersectionRoadName;
            guidanceInfo.setNextIntersectionRoadName(nextRoadName);
            guidanceInfo.setNextRoadName(nextRoadName);
            guidanceInfo.setNextSpecIntersectionType(guidance.nextSpecIntersectionType);
            guidanceInfo.setSpeed(matchedPoint.getSpeed());
            guidanceInfo.setCourse(matchedPoint.getCourse());
            ParallelRoadStatus parallelRoadStatus = new ParallelRoadStatus();
            parallelRoadStatus.setCurrRoadType(guidance.hintType);
            if (guidance.showHintType.length > 0) {
                parallelRoadStatus.setFirstHintRoadType(guidance.showHintType[0]);
            }
            if (guidance.showHintType.length > 1) {
                parallelRoadStatus.setSecondHintRoadType(guidance.showHintType[1]);
            }
            guidanceInfo.setParallelRoadStatus(parallelRoadStatus);


            guidanceInfo.setEntranceInfo(guidance.highwayEntranceInfo);
            guidanceInfoMap.put(guidance.routeId, guidanceInfo);
        }
        return guidanceInfoMap;
    }

    /**
     * Hiding a traffic event shows the guided lane again.
     */
    private void notifyTrafficEventHide() {
        if (navEventListener != null) {
            navEventListener.onShowGuidedLane();
        }
    }

    /**
     * Null, empty or the literal "no" become the unnamed-road label.
     */
    private void updateRoadName(String roadName) {
        mCurrentRoadName = (roadName == null || StringUtils.isEmpty(roadName) || roadName.compareTo("no") == 0)
                ? "无名路" : roadName;
    }

    /**
     * Uses the first entry whose route id matches the selected route; if none matches, the limit
     * becomes -1. A null guidance list or a missing holder leaves the old value.
     */
    private void updateLimitSpeed(GuidanceUpdateInfo updateInfo) {
        ArrayList<RouteGuidanceUpdateInfo> infoArrayList = updateInfo.guidanceInfo;
        final CarRouteHolder routeHolder = this.routeHolder;
        if (infoArrayList == null || routeHolder == null) {
            return;
        }
        for (RouteGuidanceUpdateInfo guidanceInfo : infoArrayList) {
            if (TextUtils.isEmpty(guidanceInfo.routeId)) {
                continue;
            }
            if (guidanceInfo.routeId.equals(routeHolder.getSelectedRouteId())) {
                limitSpeed = guidanceInfo.limitSpeedKmph;
                return;
            }
        }
        limitSpeed = -1;
    }

    /**
     * The holder selects curRouteId after dropping the deleted ids and fills routeIdList. On
     * success the listener gets that list for toll stations. Otherwise, including when no listener
     * is set, the vehicle is treated as off route.
     */
    private void handlePassDivergence(String curRouteId,
                                      final ArrayList<String> deletedRouteIdList) {
        if (routeHolder == null) {
            return;
        }

        ArrayList<String> routeIdList = new ArrayList<>();
        boolean selectRoute = routeHolder.selectRoute(curRouteId, deletedRouteIdList, routeIdList);
        if (selectRoute && navEventListener != null) {
            TLog.d("morgan", 1, "handlePassDivergencePoint... success"+ Thread.currentThread());
            navEventListener.onShowTollStationList(routeIdList, curRouteId);
        } else {
            TLog.d("morgan", 1, "handlePassDivergencePoint... fail");
            notifyOffRoute();
        }
    }

    /**
     * Stored as is and copied into the next navigation data build.
     */
    private void setExitName(ExitInfo exitInfo) {
        exitName = exitInfo.nameInfo;
    }

    private void clearExitName() {
        exitName = null;
    }

    /**
     * Forwards the buffer unchanged; the length argument is not needed for that.
     */
    private void handleRawData(byte[] data, int length) {
        if (data == null) {
            return;
        }
        NavEventListener listener = this.navEventListener;
        if (listener != null) {
            listener.onReceiveRawData(data);
        }
    }

    /**
     * The payload is a Jce-serialized GPS point, and its source is forced to 1 before conversion.
     */
    private void handleInertialLocation(byte[] data, int length) {
        if (length <= 0 || data == null) {
            return;
        }
        RouteGuidanceGPSPoint gpsPoint = new RouteGuidanceGPSPoint();
        gpsPoint.readFrom(new JceInputStream(data));
        gpsPoint.source = 1;
        InertialLocation location = RouteGuidanceConverter.toLocation(gpsPoint);
        TLog.e(TAG, 1, "onInertialLocation:"+(location != null ? location.toString() : "null"));
        if (navEventListener != null) {
            navEventListener.onUpdateGuidance(location);
        }
    }

    /**
     * 智能定位触发
     */
    private void handleSmartLoc(int ret) {
        // Result 10001 ends an idle section and 10002 hides the traffic bubble; any other code is
        // only logged.
        TLog.i(TAG, 1, "ACTION_SMARTLOC_TRIGGER:" + ret);
        if (navEventListener == null) {
            return;
        }
        if (ret == 10001) {
            navEventListener.onLeaveIdleSection();
        } else if (ret == 10002) {
            navEventListener.onHideTrafficBubble();
        }
    }

    /**
     * Only the zone's end index is kept. Setting it enables updateSpeedZone and lets
     * buildNavigationData keep the status until that point is reached.
     */
    private void startSpeedZone(SpeedLimitZoneInfo info) {
        if (info == null) {
            return;
        }

        SpeedZone speedZone = new SpeedZone();
        speedZone.setFrom(info.begin.getCoorStart());
        speedZone.setTo(info.end.getCoorStart());
        speedZone.setLimitSpeed(info.speedLimitKmph);

        speedZoneEndIndex = speedZone.getTo();
    }

    /**
     * Ignored until a zone has started. Values are copied field by field into the existing status
     * object, which is created on first use.
     */
    private void updateSpeedZone(SpeedLimitZoneUpdateInfo info) {
        if (speedZoneEndIndex == -1) {
            // 不应该更新
            return;
        }

        if (info == null) {
            return;
        }
        TNKSpeedMonitorStatus status = new TNKSpeedMonitorStatus();
        status.setAverageSpeed(info.averageSpeedKmph);
        status.setRemainDistace(info.remainLength);
        status.setLimitSpeed(info.speedLimit);

        if (speedMonitorStatus == null) {
            speedMonitorStatus = new TNKSpeedMonitorStatus();
        }
        speedMonitorStatus.setAverageSpeed(status.getAverageSpeed());
        speedMonitorStatus.setRemainDistace(status.getRemainDistace());
        speedMonitorStatus.setLimitSpeed(status.getLimitSpeed());
    }


    /**
     * Takes the first matching strategy in priority order: a way point within 600 m, an
     * intersection within 600 m or just passed, a curve, a traffic jam, and otherwise the normal
     * view with overlook 40 and zoom 18. A check can write view fields even when it returns false.
     * For example, checkIntersectionEnlarge sets the event point whenever the next intersection
     * index is positive.
     */
    private void updateEnlargedStrategy(NavAttachedPoint attachedPoint, Route route) {
        attachedPoint.nextIntersectionDistance = route.nextIntersectionDistance;

        int passNum = 0;
        if (route.toWayPointInfos != null) {
            passNum = route.toWayPointInfos.size();
        }

        float maxEnlargedDistance = 600;
        if (checkPassEnlarge(attachedPoint, route, maxEnlargedDistance)) {
            attachedPoint.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.INTERSECTION_ENLARGED;
        } else if (checkIntersectionEnlarge(attachedPoint, route, maxEnlargedDistance)) {
            attachedPoint.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.INTERSECTION_ENLARGED;
        } else if (checkCurveEnlarge(attachedPoint, route, 40, 18)) {
            attachedPoint.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.CURVE_ENLARGED;
        } else if (checkTrafficJamEnlarge(attachedPoint, route, 40, 18)) {
            attachedPoint.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.TRAFFICJAM_ENLARGED;
        } else {
            attachedPoint.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.NORMALROUTE_ENLARGED;
            attachedPoint.overlookingFor3D = 40;
            attachedPoint.zoomlevelFor3D = 18;
            if (route.nextIntersectionPointIndex > 0) {
                attachedPoint.enlargedEventPoint = route.points.get(attachedPoint.nextIntersectionPointIndex);
            }
        }
    }

    /**
     * Looks only at the first pass ahead of the current pre-point, using the remaining distance
     * written by buildWayPointInfos. Within 20 m the view is fixed at overlook 40 and zoom 18; a
     * negative distance or one over 600 m falls through.
     */
    private boolean checkPassEnlarge(NavAttachedPoint attachedPoint, Route route, float maxEnlargedDistance) {

        RoutePassPlace targetPlace = null;
        for (int i = 0; i < route.passes.size(); i++) {
            RoutePassPlace place = route.passes.get(i);
            if (attachedPoint.prePointIndex < place.pointIndex) {
                targetPlace = place;
                break;
            }
        }

        if (targetPlace != null && targetPlace.remainDistance < 20 && targetPlace.remainDistance >= 0) { //到达点
            attachedPoint.overlookingFor3D = 40;
            attachedPoint.zoomlevelFor3D = 18;
            attachedPoint.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.INTERSECTION_ENLARGED;
            attachedPoint.enlargedEventPoint = targetPlace.point.toLatLng();
            return true;
        } else if (targetPlace != null && targetPlace.remainDistance <= maxEnlargedDistance &&
                targetPlace.remainDistance >= 0) { //小于等于最大放大距离
            // With remain = 600 - distance, overlook is 40 - remain*40/600 and zoom is 15.7 +
            // 2.3*(remain/600)^2. For example, at 300 m: remain 300, base 0.5, overlook 20, zoom
            // about 16.28.
            float remain = maxEnlargedDistance - targetPlace.remainDistance;
            float base = remain / maxEnlargedDistance;
            attachedPoint.overlookingFor3D = 40 - remain * 40 / maxEnlargedDistance;
            attachedPoint.zoomlevelFor3D = 2.3000002F * base * base + 15.7F;
            attachedPoint.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.INTERSECTION_ENLARGED;
            attachedPoint.enlargedEventPoint = targetPlace.point.toLatLng();
            return true;
        }
        return false;
    }

    /**
     * Within 20 m after the previous intersection, the fixed close view is used. Otherwise the
     * same 600 m scaling as for passes applies to the next intersection distance, and beyond 600 m
     * or a negative distance returns false. For example, at 150 m: rate 0.75, overlook 10, zoom
     * about 16.99.
     */
    private boolean checkIntersectionEnlarge(NavAttachedPoint attachedPoint,
                                             Route route,
                                             float maxEnlargedDistance) {
        boolean isShowing = false;
        float preDistance = route.preIntersectionDistance;
        float nextDistance = route.nextIntersectionDistance;
        if (preDistance < 20 && preDistance >= 0) {
            attachedPoint.overlookingFor3D = 40;
            attachedPoint.zoomlevelFor3D = 18;
            attachedPoint.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.INTERSECTION_ENLARGED;
            isShowing = true;

        } else if (nextDistance > maxEnlargedDistance || nextDistance < 0) {  //超出最大放大距离，不放大显示
        } else {
            float angleRate = (maxEnlargedDistance - nextDistance) / maxEnlargedDistance;
            attachedPoint.overlookingFor3D = 40 - (maxEnlargedDistance - nextDistance) * 40 / maxEnlargedDistance;
            attachedPoint.zoomlevelFor3D = 2.3000002F * angleRate * angleRate + 15.7F;
            attachedPoint.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.INTERSECTION_ENLARGED;
            isShowing = true;
        }
        if (route.nextIntersectionPointIndex > 0) {
            attachedPoint.enlargedEventPoint = route.points.get(attachedPoint.nextIntersectionPointIndex);
        }
        return isShowing;
    }

    /**
     * Only the first curve not yet fully passed decides. If the vehicle is inside it, or its start
     * is under 500 m away in a straight line from the attached point, the curve end becomes the
     * event point. A farther first curve returns false without checking later curves.
     */
    private boolean checkCurveEnlarge(NavAttachedPoint attachedPoint,
                                      Route route,
                                      float overlookingFor3D,
                                      float zoomlevelFor3D) {
        if (!attachedPoint.isValidAttach) {
            return false;
        }
        ArrayList<CurveSegment> curveSegments = route.curveSegments;
        if (curveSegments == null) {
            return false;
        }

        for (CurveSegment curveSegment : curveSegments) {
            LatLng end = route.points.get(curveSegment.getTo());
            //整个curve已经过去了，就不要考虑了
            if (curveSegment.getTo() <= attachedPoint.prePointIndex) {
                continue;
            } else {
                if (attachedPoint.prePointIndex < curveSegment.getFrom()) {
                    LatLng begin = route.points.get(curveSegment.getFrom());
                    double distance = MapUtil.distanceBetween(attachedPoint.attached.latitude,
                            attachedPoint.attached.longitude, begin.latitude, begin.longitude);
                    if (distance < 500) {
                        attachedPoint.enlargedEventPoint = end;
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    attachedPoint.enlargedEventPoint = end;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the index of the segment whose start is at or before pointIndex and whose end is
     * after it. When none matches, the last segment's index is returned. A negative index, one at
     * or past the last point, or an empty segment list gives 0.
     */
    private int findSegmentIndex(Route route, int pointIndex) {
        final int length = route.points.size();
        if (pointIndex < 0 || pointIndex >= (length - 1)) {
            return 0;
        }

        for (int i = 0; i < route.segments.size(); i++) {
            RouteSegment segment = route.segments.get(i);
            if (segment.getStartNum() <= pointIndex && segment.getEndNum() > pointIndex) {
                return i;
            }
            // 最后一个
            if (i == route.segments.size() - 1) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Needs a known position and a positive next intersection index. Updated traffic items are
     * preferred when present; otherwise the planned list is used.
     */
    private boolean checkTrafficJamEnlarge(NavAttachedPoint attachedPoint,
                                           Route route,
                                           float overlookingFor3D,
                                           float zoomlevelFor3D) {
        int pointIndex = route.pointIndex;
        if (pointIndex < 0 || route.nextIntersectionPointIndex <= 0) {
            return false;
        }

        ArrayList<LatLng> points = route.points;
        ArrayList<TrafficItem> trafficItemsList = route.trafficItemsList;
        if (route.updateTrafficItems != null && route.updateTrafficItems.size() > 0) {
            trafficItemsList = route.updateTrafficItems;
        }

        // 连续拥堵路段的首末下标
        Pair<Integer, Integer> index = new Pair<>(-1, -1);
        // Finds the first run of consecutive items before the next intersection that end after the
        // vehicle and have status 2 or 4. Scanning stops at the first item lying wholly at or past
        // the intersection, or at the first non-matching item after a run has begun.
        for (int i = 0; i < trafficItemsList.size(); i++) {
            TrafficItem trafficItem = trafficItemsList.get(i);
            if (trafficItem.getToIndex() > route.nextIntersectionPointIndex &&
                    trafficItem.getFromIndex() >= route.nextIntersectionPointIndex) {
                break;
            }
            if (route.pointIndex < trafficItem.getToIndex() &&
                    (trafficItem.getTraffic() == 2 || trafficItem.getTraffic() == 4)) {
                if (index.first == -1) {
                    index = new Pair<>(i, i);
                } else {
                    index = new Pair<>(index.first, i);
                }

            } else {
                if (index.first != -1) {
                    break;
                }
            }
        }
        if (index.first < 0) {
            return false;
        }

        int firstIndex = index.first;
        TrafficItem trafficItem = trafficItemsList.get(firstIndex);

        // 跟下一个路口碰撞则以下一个路口为准，不在计算碰撞路段的真实距离
        int toPos = trafficItemsList.get(index.second).getToIndex();
        // The jam end is capped at the next intersection. For example, with a jam from point 30 to
        // 60, an intersection at 50 and the vehicle at 20, the length is measured from 30 to 50.
        int jamToPos = Math.min(toPos, route.nextIntersectionPointIndex);
        float jamDistance;
        // pointIndex is reused as the measuring start, either at the jam start when the jam is
        // still ahead or at the vehicle.
        if (route.pointIndex < trafficItem.getFromIndex()) {
            pointIndex = trafficItem.getFromIndex();
            LatLng pointLatLng = points.get(trafficItem.getFromIndex());
            jamDistance = routeDistance(route.points, pointIndex, pointLatLng, jamToPos);
        } else {
            LatLng pointLatLng = route.matchedLatLng;
            jamDistance = routeDistance(route.points, pointIndex, pointLatLng, jamToPos);
        }

        // Jam lengths under 50 m or over 2000 m are rejected before any view field is written.
        if (jamDistance < 50 || jamDistance > 2000) { //0-50 和 2000-+的视为 正常值
            return false;
        }
        attachedPoint.enlargedEventPoint = route.points.get(jamToPos);
        boolean isShowing = false;
        // A jam still ahead is shown only within 500 m of route distance to its start. The event
        // point, overlook and zoom are written whether or not it is shown.
        if (route.pointIndex < trafficItem.getFromIndex()) {
            float distance = routeDistance(route.points,
                    route.pointIndex,
                    route.matchedLatLng,
                    trafficItem.getFromIndex());
            if (distance <= 500) {
                attachedPoint.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.TRAFFICJAM_ENLARGED;
                isShowing = true;
            }
        } else {
            attachedPoint.enlargedStrategy = NavAttachedPoint.EnlargedStrategy.TRAFFICJAM_ENLARGED;
            isShowing = true;
        }
        attachedPoint.overlookingFor3D = overlookingFor3D;
        attachedPoint.zoomlevelFor3D = zoomlevelFor3D;
        return isShowing;
    }


    /**
     * Tips show only when text was present at show time and EnlargedImageStrategy accepts the
     * stored pattern.
     */
    private static class TipsState {

        boolean showTips = false;

        String tipsText = "";

        int remainingDistance = 0;

        int totalDistance = 0;

        String pattern = "";

        private boolean isShowTips() {
            if (!showTips) {
                return false;
            }
            return EnlargedImageStrategy.getInstance().accept(pattern);
        }
    }


    /**
     * The 2D view has no tilt. Zoom is 18 within 20 m after an intersection, or when the next one
     * is over 2000 m away or its distance is negative; it is 17 when the next intersection is
     * within 2000 m.
     */
    private void setEnlargeFor2D(NavAttachedPoint attachedPoint, float nextIntersectionDistance,
                                 float preIntersectionDistance, boolean isHighway) {
        float zoomLevelFor2D = 18;
        if (preIntersectionDistance < 20 && preIntersectionDistance >= 0) {
            zoomLevelFor2D = 18;
        } else if (nextIntersectionDistance <= 2000 && nextIntersectionDistance >= 0) {
            zoomLevelFor2D = 17;
        }
        attachedPoint.overlookingFor2D = 0;
        attachedPoint.zoomlevelFor2D = zoomLevelFor2D;
    }

    /**
     * 计算路径距离
     *
     * @param points     路径点
     * @param startIndex 起始点索引
     * @param startLatLng 起始点坐标
     * @param endIndex   终点索引
     */
    private float routeDistance(ArrayList<LatLng> points, int startIndex, LatLng startLatLng,
                                int endIndex) {
        // Sums the route from startLatLng to point startIndex+1, then along the points up to
        // endIndex; for example, start 3 and end 5 add startLatLng to p4 and p4 to p5. Returns 0
        // when the start is not before the end, the list has fewer than two points, or an index is
        // out of range.
        if (startIndex >= endIndex) {
            return 0;
        }
        if (points.size() < 2) {
            return 0;
        }
        if (startIndex < 0 || endIndex > points.size() - 1) {
            return 0;
        }

        float distance = 0;
        for (int i = startIndex; i < endIndex; i++) {
            if (points.size() > i + 1) {
                final LatLng p1 = points.get(i);
                final LatLng p2 = points.get(i + 1);
                if (i == startIndex) {
                    double dis = MapUtil.distanceBetween(startLatLng.latitude, startLatLng.longitude,
                            p2.latitude, p2.longitude);
                    distance += dis;
                } else {
                    double dis = MapUtil.distanceBetween(p1.latitude, p1.longitude, p2.latitude,
                            p2.longitude);
                    distance += dis;
                }
            }
        }
        return distance;
    }

    private void refreshRouteState() {
    }
}
