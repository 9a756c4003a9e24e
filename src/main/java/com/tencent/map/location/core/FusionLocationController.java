/*
 * Runs indoor and common positioning plus route matching through a single TencentLocationAdapter
 * held in a static field, and forwards every result to one FusionLocationListener. The constructor
 * configures that adapter: HTTP traffic reporting, debug output, device id, and a reusable
 * location request. The start and stop methods register or remove the inner observer and match
 * listener, and set commonStarted and matchStarted, so that pauseAllLocation and resumeAllLocation
 * undo or redo only what is currently running. Route-match setup and teardown always run on the
 * main looper. Match results are copied from routematch beans into mapbase MatchLocationInfo
 * before they are delivered.
 */
package com.tencent.map.location.core;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.tencent.map.util.NaviFileUtils;
import com.tencent.map.util.RouteKeyBuilder;
import com.tencent.map.util.NaviPaths;
import com.tencent.map.fusionlocation.LocationHttpRequestListener;
import com.tencent.map.fusionlocation.LocationSignal;
import com.tencent.map.fusionlocation.TencentLocationAdapter;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.fusionlocation.model.TencentGnssInfo;
import com.tencent.map.fusionlocation.observer.TencentGeoLocationObserver;
import com.tencent.map.geolocation.TencentGeofence;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.internal.TencentExtraKeys;
import com.tencent.map.geolocation.routematch.api.PosMatchResultListener;
import com.tencent.map.geolocation.routematch.bean.callback.MatchLocation;
import com.tencent.map.geolocation.routematch.bean.callback.PosPoint;
import com.tencent.map.geolocation.routematch.bean.init.LocationConfig;
import com.tencent.map.geolocation.routematch.bean.init.LocationPreference;
import com.tencent.map.geolocation.routematch.bean.init.ResourceConfig;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.mapsdk.beacon.TMSBeaconReport;
import com.tencent.mapsdk.shell.events.NetFlowEvent;
import com.tencent.mapsdk.shell.events.NetFlowEventModel;
import com.tencent.pangu.mapbase.common.ExtraInfo;
import com.tencent.pangu.mapbase.common.GeoCoordinate;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.pangu.mapbase.common.MatchResult;
import com.tencent.pangu.mapbase.common.MercatorCentimeterPos;
import com.tencent.pangu.mapbase.common.RoadMatchResult;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * @description: 基于tencentLocationAdapter的集成类
 */
class FusionLocationController implements FusionLocationService {
    private final Context mContext;
    /**
     * Shared by all controllers and reassigned by each one built with a non-null context. The
     * status, fence and signal methods check it for null; the start, stop, pause and resume
     * methods do not.
     */
    private static TencentLocationAdapter adapter;
    /**
     * Built once in initAdapter and reused by both startLocation and resumeAllLocation.
     */
    private TencentLocationRequest locationRequest;
    /**
     * May be null; every callback and notification checks it first.
     */
    private final FusionLocationListener listener;
    //普通定位是否启动
    private boolean commonStarted = false;
    //地图匹配是否启动
    private boolean matchStarted = false;
    //RouteMatch引擎句柄
    private long guideHandle;

    /**
     * Java runs field initializers before this body, so locationObserver, matchListener and
     * beaconReport already exist when initAdapter installs the HTTP listener.
     */
    public FusionLocationController(Context context, FusionLocationListener listener){
        mContext = context;
        this.listener = listener;
        initAdapter();
    }

//---------启停Location与RouteMatch---------//
    @Override
    public synchronized void startLocation() {
        // Registers the observer, then starts indoor and common positioning with the shared
        // request.
        adapter.addLocationObserver(locationObserver);
        adapter.startIndoorLocation();
        adapter.startCommonLocation(locationRequest, 0);
        if (listener != null) {
            listener.onLocationStarted();
        }
        // Set after the listener is notified; pauseAllLocation and resumeAllLocation read this
        // flag.
        commonStarted = true;
    }

    @Override
    public synchronized void stopCommonLocation() {
        // Reverses startLocation: the observer is removed first, then common and indoor
        // positioning are stopped.
        adapter.deleteLocationObserver(locationObserver);
        adapter.stopCommonLocation();
        adapter.stopIndoorLocation();
        if (listener != null) {
            listener.onLocationStopped();
        }
        commonStarted = false;
    }

    /**
     * Returns the engine guide handle produced by initRouteMatch. The match listener is registered
     * only after init completes, and its results are delivered on the main looper.
     */
    @Override
    public long startPosMatch(int routeMode) {
        // Route-match init always runs on the main looper. Off the main thread the caller blocks
        // until the posted init finishes, without holding this object's lock meanwhile.
        if(Looper.getMainLooper() == Looper.myLooper()) {
            synchronized (this) {
                // Already on the main thread, so init runs inline while this object's lock is
                // held.
                guideHandle = initRouteMatch(mContext, routeMode);
            }
        } else {
            initRouteMatchSync(routeMode);
        }
        synchronized (this) {
            // matchStarted lets resumeAllLocation add this same listener back after a pause.
            adapter.addMatchResultListener(matchListener, Looper.getMainLooper());
            if (listener != null) {
                listener.onPosMatchStarted();
            }
            matchStarted = true;
            return guideHandle;
        }
    }

    /**
     * Posts initRouteMatch to the main looper and blocks on a one-count latch until it has run.
     * Call it only from another thread: on the main thread the posted task could not run while
     * await blocks.
     */
    private void initRouteMatchSync(final int mode) {
        final CountDownLatch latch = new CountDownLatch(1);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Written on the main thread without the lock. The latch countDown/await pair
                // makes this write visible to the waiting caller when it later reads guideHandle.
                guideHandle = initRouteMatch(mContext, mode);
                latch.countDown();
            }
        });
        try{
            latch.await();
        } catch (InterruptedException e){
            // On interruption only the message is logged and the method returns, so guideHandle
            // may not yet hold the new handle.
            TLog.e("FusionGeoLoc", 1, "e: " + e.getMessage());
        }
    }

    /**
     * Removes the listener first. Destruction runs inline on the main thread; from any other
     * thread it is posted without waiting, so it can finish after onPosMatchStopped has been sent.
     */
    @Override
    public synchronized void stopPosMatch() {
        TLog.i("FusionGeoLoc", 1, "stopPosMatchLocation");
        adapter.removeMatchResultListener(matchListener);
        if(Looper.getMainLooper() == Looper.myLooper()) {
            adapter.destroyRouteMatch();
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adapter.destroyRouteMatch();
                }
            });
        }
        if (listener != null) {
            listener.onPosMatchStopped();
        }
        matchStarted = false;
    }

    /**
     * Stops only what the flags say is running, and leaves the flags set so resume can restart it.
     * Route matching is not destroyed (only its listener is removed), and the listener is not
     * notified.
     */
    @Override
    public synchronized void pauseAllLocation() {
        if (commonStarted) {
            adapter.deleteLocationObserver(locationObserver);
            adapter.stopCommonLocation();
            adapter.stopIndoorLocation();
        }
        if (matchStarted) {
            adapter.removeMatchResultListener(matchListener);
        }
    }

    /**
     * Repeats the registration steps of startLocation and startPosMatch without re-initialising
     * route matching and without any listener callback.
     */
    @Override
    public synchronized void resumeAllLocation() {
        if (commonStarted) {
            adapter.addLocationObserver(locationObserver);
            adapter.startIndoorLocation();
            adapter.startCommonLocation(locationRequest, 0);
        }
        if (matchStarted) {
            adapter.addMatchResultListener(matchListener, Looper.getMainLooper());
        }
    }

//---------设置参数---------//
    @Override
    public void setStatusData(String key, String value) {
        // Forwarded and logged only once the adapter exists; otherwise the value is silently
        // dropped.
        if (adapter != null) {
            adapter.setStatusData(key, value);
            TLog.i("FusionGeoLoc", 1, String.format("setDataStatus %s -> %s", key, value));
        }
    }

//---------Tencent Fence---------//
    @Override
    public void addFence(TencentGeofence fence, PendingIntent action) {
        // Before the adapter exists, this and both removeFence overloads do nothing.
        if (adapter != null) {
            adapter.addFence(fence, action);
        }
    }

    @Override
    public void removeFence(TencentGeofence fence) {
        if (adapter != null) {
            adapter.removeFence(fence);
        }
    }

    @Override
    public void removeFence(String tag) {
        if (adapter != null) {
            adapter.removeFence(tag);
        }
    }

    @Override
    public synchronized void setLocationSignal(LocationSignal signal) {
        // Unlike the fence methods, this one holds the object lock.
        if (adapter != null) {
            adapter.setLocationSignal(signal);
        }
    }

//---------初始化---------//
    private void initAdapter() {
        // With a null context nothing is configured, so adapter and locationRequest keep their
        // previous values (null for the first controller).
        if (mContext == null) {
            return;
        }
        TencentExtraKeys.setContext(mContext);
        // Installed through a static setter on the adapter class rather than on an instance, and
        // before getInstance is called.
        TencentLocationAdapter.setHttpRequestListener(new LocationHttpRequestListener() {
            @Override
            public void onHttpRequestStatusDataChanged(HttpRequestModel httpRequestModel) {
                // Sizes are divided by 1000 and the end time is start plus duration. For example,
                // uploadsize 2500, requestTime 1000 and consume 300 give 2.5 uploaded, start 1000
                // and end 1300. The status is 200 when isOK, otherwise -1, and the event is tagged
                // loc_nf.
                beaconReport.onReport(new NetFlowEvent(
                        new NetFlowEventModel((double) (httpRequestModel.uploadsize * 1.0 / 1000),//上传流量
                                (double) (httpRequestModel.downloadsize * 1.0 / 1000),//下载流量
                                httpRequestModel.requestTime, httpRequestModel.requestTime + httpRequestModel.consume,//开始时间，结束时间
                                (httpRequestModel.isOK) ? 200 : -1, httpRequestModel.urlStr, "loc_nf")
                ));
            }
        });
        // Reassigns the static field, so the controller built most recently decides which adapter
        // every instance uses.
        adapter = TencentLocationAdapter.getInstance(mContext);
        configureDebug(mContext);
        configureDeviceId(mContext);
        locationRequest = createLocationRequest();
    }

    private void configureDebug(Context context){
        // Turns debugging off and points output at <navi dir>/location; the other arguments are
        // passed as they stand.
        TencentLocationAdapter.getInstance(context).setDebuggable(false,Context.MODE_PRIVATE,
                2,
                NaviPaths.getNaviDirPath(context) + File.separator + "location",null);
    }

    private void configureDeviceId(Context context) {
        // The same device id is also placed in ResourceConfig.setImei during route-match setup.
        Pair<String, String> id = new Pair<>("qImei", TencentNavi.getDeviceId(context));
        TencentLocationAdapter.setDeviceId(context, id);
    }

    private TencentLocationRequest createLocationRequest(){
        // Interval 1000, with GPS and direction allowed and request level 3; used for both start
        // and resume.
        return TencentLocationRequest.create().setInterval(1000).setAllowGPS(true).setAllowDirection(true).setRequestLevel(3);
    }

    /**
     * Callers run this only on the main looper. The config is built first (this creates
     * directories on disk), then the engine is initialised and its guide handle read, and only
     * then are route mode and navi type applied.
     */
    private long initRouteMatch(Context context, int routeMode) {
        //Adapter初始化定位
        LocationConfig locationConfig = buildLocationConfig(context);
        // The handle is read from the object that initRouteMatch returns, not from the adapter.
        long handle = adapter.initRouteMatch(context, locationConfig).getFusionLocationEngineGuideHandler();
        //Adapter配置RouteMatch
        configureRouteMode(routeMode);
        return handle;
    }

    private void configureRouteMode(int routeMode){
        adapter.setRouteMode(routeMode);
        adapter.setNaviType(2);
    }

    /**
     * Copies each field into mapbase types. The route-result list keeps the same size and order as
     * the source, so an empty source gives an empty list. getOriginPos must be non-null, because
     * copyPosPoint dereferences it.
     */
    private MatchLocationInfo toMatchLocationInfo(MatchLocation location) {
        MatchLocationInfo matchLocationInfo = new MatchLocationInfo();
        matchLocationInfo.setMainRouteId(location.getMainRouteId());
        matchLocationInfo.setMatchStatus(location.getMatchStatus());
        matchLocationInfo.setOriginPos(convertPosPoint(location.getOriginPos()));
        ArrayList<MatchResult> matchResults = new ArrayList<>();
        for (int i = 0; i < location.getRouteResult().size(); i++) {
            MatchResult matchResult = new MatchResult();
            // The new MatchResult's own match position is filled in place rather than replaced.
            copyPosPoint(matchResult.getMatchPos(), location.getRouteResult().get(i).getMatchPos());
            matchResult.setDestinationSubtype(location.getRouteResult().get(i).getDestinationSubtype());
            matchResult.setMatchedIndex(location.getRouteResult().get(i).getMatchIndex());
            matchResult.setOutwayDuringTime(location.getRouteResult().get(i).getOutwayDuringTime());
            matchResult.setRouteId(location.getRouteResult().get(i).getRouteId());
            matchResult.setSceneStatus(location.getRouteResult().get(i).getSceneStatus());
            matchResult.setSmartState(location.getRouteResult().get(i).getSmartStatus());
            matchResult.setYawInfo(location.getRouteResult().get(i).getYawInfo());
            matchResult.setYawType(location.getRouteResult().get(i).getYawType());
            matchResults.add(matchResult);
        }
        matchLocationInfo.setRouteResult(matchResults);
        ExtraInfo extraInfo = new ExtraInfo();
        extraInfo.setGpsStatus(location.getExtraInfo().getGpsStatus());
        extraInfo.setGpsWeakLastTime(location.getExtraInfo().getGpsWeakLastTime());
        extraInfo.setLocationAvailable(location.getExtraInfo().getLocationAvailable());
        extraInfo.setmMotionState(location.getExtraInfo().getMotion());
        extraInfo.setmMotionConfidence(location.getExtraInfo().getMotionConfidence());
        matchLocationInfo.setExtraInfo(extraInfo);
        // The road result is taken from the new MatchLocationInfo and changed in place, so it must
        // be non-null there.
        RoadMatchResult result = matchLocationInfo.getRoadResult();
        result.setFuncClass(location.getRoadMatchResult().getFuncClass());
        result.setLinkId(location.getRoadMatchResult().getLinkId());
        result.setMatchedIndex(location.getRoadMatchResult().getMatchedIndex());
        result.setRoadKind(location.getRoadMatchResult().getRoadKind());
        PosPoint pp = location.getRoadMatchResult().getMatchPos();
        // Converted only when present; otherwise the road result keeps its default position.
        if (pp != null) {
            result.setMatchPos(convertPosPoint(pp));
        }
        return matchLocationInfo;
    }

    /**
     * Allocates a fresh mapbase PosPoint and fills it through copyPosPoint.
     */
    private com.tencent.pangu.mapbase.common.PosPoint convertPosPoint(PosPoint center){
        com.tencent.pangu.mapbase.common.PosPoint ppCenter = new com.tencent.pangu.mapbase.common.PosPoint();
        copyPosPoint(ppCenter, center);
        return ppCenter;
    }

    /**
     * Copies field by field. A missing centimeter or GCJ-02 position is logged and left unset, and
     * the remaining fields are still copied.
     */
    private void copyPosPoint(com.tencent.pangu.mapbase.common.PosPoint posPoint, PosPoint point) {
        posPoint.setAlt(point.getAlt());
        if (point.getCentMeterPos() != null) {
            // x and y go into a new MercatorCentimeterPos instead of sharing the source object.
            posPoint.setCentimeterPos(new MercatorCentimeterPos(point.getCentMeterPos().x, point.getCentMeterPos().y));
        } else {
            TLog.e("FusionGeoLoc", 1, "CentMeterPos null!");
        }
        posPoint.setCourse(point.getCourse());
        if (point.getGcj02Pos() != null) {
            // The pair holds latitude first (RouteMatchData), the order GeoCoordinate takes.
            posPoint.setGeoCoordinate(new GeoCoordinate((Double) point.getGcj02Pos().first, (Double) point.getGcj02Pos().second));
        } else {
            TLog.e("FusionGeoLoc", 1, "Gcj02Pos null!");
        }
        posPoint.setPosAcc(point.getPosAcc());
        posPoint.setSourceType(point.getSourceType());
        posPoint.setSpeed(point.getSpeed());
        posPoint.setSpeedAvailable(point.getSpeedAvailable());
        posPoint.setTimestamp(point.getTimestamp());
    }

    /**
     * Creates its directories and the database file on every call. The layout is: locDir,
     * locDir/loc_config, baseDir/log/location_log, locDir/npd_online_data/offline.db, and
     * baseDir/offlineData.
     */
    private LocationConfig buildLocationConfig(Context context) {
        LocationConfig locationConfig = new LocationConfig();
        LocationPreference locationPreference = new LocationPreference();
        locationPreference.setPlatform(0);
        locationPreference.setLocType(0);
        locationPreference.setVisType(2);
        locationConfig.setLocationPreference(locationPreference);

        String baseDir = NaviPaths.getNaviDirPath(context);
        //定位文件根目录
        String locDir = NaviPaths.getLocationDir(context);
        NaviFileUtils.createDirectory(locDir);
        //定位配置文件目录
        String configDir = locDir + File.separator + "loc_config";
        NaviFileUtils.createDirectory(configDir);
        //定位日志文件目录
        String logDir = baseDir + File.separator + "log" + File.separator + "location_log";
        NaviFileUtils.createDirectory(logDir);
        //定位在线数据库目录
        String localDBDir = locDir + File.separator + "npd_online_data";
        NaviFileUtils.createDirectory(localDBDir);
        // The online data path points at this file, while the offline data path points at a
        // directory.
        String localDBName = localDBDir + File.separator + "offline.db";
        NaviFileUtils.createFile(localDBName);
        //定位离线数据根目录
        String offlineDir = baseDir + File.separator + "offlineData";
        NaviFileUtils.createDirectory(offlineDir);
        ResourceConfig resourceConfig = new ResourceConfig();
        resourceConfig.setLocConfigPath(configDir);
        resourceConfig.setLogPath(logDir);
        resourceConfig.setNpdLog(0);
        resourceConfig.setOfflineDataPath(offlineDir);
        resourceConfig.setOnlineDataPath(localDBName);
        resourceConfig.setImei(TencentNavi.getDeviceId(context));
        locationConfig.setResConfig(resourceConfig);
        return locationConfig;
    }

//---------Tencent Location---------//
    private final TencentGeoLocationObserver locationObserver = new TencentGeoLocationObserver() {

        @Override
        public void onGeoLocationChanged(TencentGeoLocation tencentGeoLocation) {
            if (listener != null) {
                listener.onGeoLocation(tencentGeoLocation);
            }
            // Logged even when there is no listener.
            TLog.i("FusionGeoLoc", 1, RouteKeyBuilder.buildLocationKey(tencentGeoLocation).toString());
        }

        @Override
        public void onNmeaMsgChanged(String nmeaMsg) {
            if (listener != null) {
                listener.onNmeaMsg(nmeaMsg);
            }
        }

        @Override
        public void onGNSSInfoChanged(TencentGnssInfo tencentGnssInfo) {
            if (listener != null) {
                listener.onGnssInfo(tencentGnssInfo);
            }
        }
    };

//---------地图匹配配置---------//
    private final PosMatchResultListener matchListener = new PosMatchResultListener() {
        @Override
        public void onMatchResultUpdate(final MatchLocation matchLocation) {
            // Conversion runs even when listener is null. When a listener exists, the raw result
            // is delivered first and the converted one second.
            MatchLocationInfo matchLocationInfo = toMatchLocationInfo(matchLocation);
            if (listener != null) {
                listener.onMatchLocation(matchLocation);
                listener.onMatchLocationInfo(matchLocationInfo);
            }
        }
    };

//---------性能上报---------//
    private TMSBeaconReport beaconReport = new TMSBeaconReport();

//---------回调接口---------//
    public interface FusionLocationListener {
        //定位事件监听
        void onGeoLocation(TencentGeoLocation location);
        void onNmeaMsg(String nmeaMsg);
        void onGnssInfo(TencentGnssInfo tencentGnssInfo);
        //地图匹配事件监听
        void onMatchLocation(MatchLocation matchLocation);
        void onMatchLocationInfo(MatchLocationInfo matchLocationInfo);
        //其他事件监听
        void onLocationStarted();
        /**
         * Sent by stopCommonLocation only, not by pauseAllLocation.
         */
        void onLocationStopped();
        /**
         * Sent after route-match init and listener registration have finished.
         */
        void onPosMatchStarted();
        void onPosMatchStopped();
    }
}
