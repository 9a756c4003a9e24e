/*
 * Exposes one process-wide adapter that drives a location manager, a route matcher and a geofence
 * manager. Most start, stop and setting calls become messages posted to a handler on the
 * "LocationService" HandlerThread, and handleInnerMessage runs the matching manager call there, in
 * the order the messages were sent. Location, GNSS, NMEA and permission callbacks arrive through
 * one static listener. That listener saves the last fix, keeps a bounded cache of up to 70
 * successful fixes, forwards each fix to the route matcher and publishes it to the registered
 * observers. Route-match, signal-injection and conversion calls run under the shared static sLock.
 * init or getInstance must run before the rest, because the constructor and the geofence calls
 * read the static mContext.
 */
package com.tencent.map.fusionlocation;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import location.core.HttpRequestStatusCallback;
import location.core.AppContext;
import location.core.HandlerUtil;
import location.core.HttpClient;
import location.core.DoubleUtil;
import location.core.EvaContext;
import location.core.LocationInfo;
import location.core.LocationBatch;
import location.core.ObjectNotifier;
import location.core.DirectionNotifier;
import location.core.PermissionNotifier;

import com.qq.taf.jce.JceOutputStream;
import com.tencent.map.fusionlocation.model.TencentFusionLocHandler;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.fusionlocation.model.TencentGnssInfo;
import com.tencent.map.fusionlocation.model.TencentLocationPermission;
import com.tencent.map.fusionlocation.observer.TencentGeoLocationObserver;
import com.tencent.map.fusionlocation.observer.TencentLocationDirectionObserver;
import com.tencent.map.fusionlocation.observer.TencentLocationPermissionObserver;
import com.tencent.map.geolocation.TencentDirectionListener;
import com.tencent.map.geolocation.TencentGeofence;
import com.tencent.map.geolocation.TencentGeofenceManager;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.map.geolocation.TencentNaviDirectionListener;
import com.tencent.map.geolocation.internal.TencentExtraKeys;
import com.tencent.map.geolocation.routematch.TencentRouteMatcher;
import com.tencent.map.geolocation.routematch.api.MapMatchFeedbackObserver;
import com.tencent.map.geolocation.routematch.api.PosMatchResultListener;
import com.tencent.map.geolocation.routematch.bean.callback.MatchLocation;
import com.tencent.map.geolocation.routematch.bean.init.LocationConfig;
import com.tencent.moduleSDK.impl.ModuleAsyncTaskImpl;
import com.tencent.tencentmap.lbssdk.service.LocSdkJni;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * At most one instance exists at a time, held in sInstance. destroyAdapter clears that reference
 * so the next getInstance builds a new one, but the static manager, request and listener fields
 * keep their values.
 */
public class TencentLocationAdapter {
    /**
     * Key type names that setDeviceId accepts in Pair.first; any other type string throws
     * IllegalArgumentException.
     */
    public static final String TYPE_OAID = "oaId";
    public static final String TYPE_OPENID = "openId";
    public static final String TYPE_QIMEI = "qImei";
    private static final String TAG = "TencentLocationAdapter";
    /**
     * Message codes that handleInnerMessage dispatches on the LocationService thread. Public
     * methods post these codes instead of calling the manager themselves, so every manager call
     * made through them runs on a single thread in the order it was sent.
     */
    private static final int MSG_START_LOCATION = 1;
    private static final int MSG_START_INDOOR_LOCATION = 2;
    private static final int MSG_STOP_LOCATION = 3;
    private static final int MSG_STOP_INDOOR_LOCATION = 4;
    private static final int MSG_START_DIRECTION_PROVIDER = 5;
    private static final int MSG_STOP_DIRECTION_PROVIDER = 6;
    /**
     * Codes 7 and 8 reach switch cases with no body; startLowPowerMode and removeLowPowerMode post
     * them alongside their own direct manager calls.
     */
    private static final int MSG_STOP_LOW_POWER = 7;
    private static final int MSG_START_LOW_POWER = 8;
    private static final int MSG_SET_STATUS_DATA = 9;
    private static final int MSG_DESTROY_LOCATION_THREAD = 12;
    private static final int MSG_REQUEST_NAVI_DIRECTION = 13;
    private static final int MSG_REMOVE_NAVI_DIRECTION = 14;
    private static final int MSG_SET_PHONE_NUM = 15;
    private static final int MSG_START_ORIGIN_DIRECTION = 16;
    private static final int MSG_STOP_ORIGIN_DIRECTION = 17;
    private static final int MSG_AUDIO_DATA = 18;
    private static final int MSG_LOCATIONMANAGER_USE_NET = 19;
    private static final int MSG_LOCATION_HTTP_REQUEST_MONITER = 20;
    /**
     * 运行在手机上
     */
    public static final int PLATFORM_PHONE = 0;
    /**
     * 运行在车机上
     */
    public static final int PLATFORM_AUTO = 1;
    /**
     * 表示所有的日志开放
     */
    public static final int LOG_RANG_ALL = 0;
    /**
     * 只能接口定位的日志开放
     */
    public static final int LOG_RANG_LOCATION = 1;
    /**
     * 只能刚匹配的日志开放
     */
    public static final int LOG_RANG_ROUTE_MATCH = 2;
    /**
     * Capacity of mLinkedQueue. When it is full, addCachedLocation drops the oldest entry to make
     * room, so the cache never holds more than 70 fixes.
     */
    private static final int QUEUE_CAPACITY = 70;
    /**
     * Created by initListeners and passed to the manager in the start and stop messages. Because
     * it is static, a later instance replaces the listener object.
     */
    private static TencentLocationListener mLocationListener;
    /**
     * Shared request object that startCommonLocation sends and setQqNum modifies. Each constructor
     * call resets it to a 1000 ms interval at level 3.
     */
    private static TencentLocationRequest locationRequest;
    /**
     * Set once by initLocationManager and never cleared in this class, so it outlives
     * destroyAdapter.
     */
    private static TencentLocationManager mLocationManager;
    /**
     * Zero-length array used only as the monitor for manager initialisation, route-match calls,
     * signal injection and the static conversion helpers.
     */
    private static volatile byte[] sLock = new byte[0];
    /**
     * Last level and switch passed to setDebuggable, stored so that initRouteMatch can apply them
     * again to a matcher initialised later.
     */
    private static int mLogLevel;
    // 是否打开RoueMatch的Log
    private static boolean mLogTrigger;
    private static TencentLocationAdapter sInstance;
    private static Context mContext;
    /**
     * Set false by initRouteMatch and addMatchResultListener, and set true by
     * removeMatchResultListener and destroyRouteMatch.
     */
    private static volatile boolean isPosStoped = true;
    /**
     * Static and unsynchronised. It receives HTTP request statistics on the LocationService thread
     * for any instance.
     */
    private static LocationHttpRequestListener locationHttpRequestListener;
    private PermissionNotifier mPermissionObservable;
    private ObjectNotifier mGeoLocationObservable;
    private DirectionNotifier mDirectionObservable;
    private Handler mHandler;
    /**
     * Bounded FIFO of successful fixes that have moved. getCachedLocation and
     * getCachedLocationStream read from it.
     */
    private LinkedBlockingQueue<TencentGeoLocation> mLinkedQueue;
    /**
     * Both flags are changed on the caller's thread when a start or stop message is posted, not
     * when the handler runs it. Repeated start or stop calls are therefore ignored until the
     * opposite call is made.
     */
    private boolean commonLocationIsRunning = false;
    private boolean indoorLocationIsRunning = false;
    /**
     * Last fix, written by onLocationChanged on the callback thread and by setLocationSignal.
     * getLasTencentLocation reads it without a lock.
     */
    private TencentGeoLocation commonLocation;
    private TencentLocationPermission privilegeResult;
    private TencentDirectionProvider mDirectionProvider;
    private HandlerThread mDirectionThread;
    private Handler mDirectionHandler;
    private HandlerThread mThread;
    /**
     * Becomes true after the first successful initLocationManager and is never reset here. Every
     * later adapter in the process therefore reuses the same manager.
     */
    private static volatile boolean isLocManagerInit = false;
    private boolean isZeroNetwork = false;
    /**
     * Order matters here. The HTTP callback and the handler must exist before initLocationManager
     * and initListeners run, and mContext must already be set by getInstance. The Pair carries an
     * optional device-id type and value for the manager.
     */
    private TencentLocationAdapter(Pair<String, String> mPair){
        HttpClient.setRequestStatusCallback(new HttpRequestStatusCallback() {
            @Override
            public void onHttpRequestStatusDataChanged(String url, long requestStartTime, long reqBytes,
                                                       long respBytes, long requestEndTime, boolean cellularNetWork) {

                // Hands each HTTP status report to the LocationService thread, so
                // locationHttpRequestListener is always invoked there and never on the HTTP
                // client's thread.
                HandlerUtil.sendMessage(mHandler,MSG_LOCATION_HTTP_REQUEST_MONITER,0,0,
                        new LocationHttpRequestListener.HttpRequestModel(url,requestStartTime,reqBytes,
                                respBytes,requestEndTime,cellularNetWork));
            }
        });
        ModuleAsyncTaskImpl.getInstance(mContext).writeCoreLog("TencentLocationAdapter","Constructor <init>");
        this.mPermissionObservable = new PermissionNotifier();
        this.mGeoLocationObservable = new ObjectNotifier();
        this.mDirectionObservable = new DirectionNotifier();
        // Default request: updates every 1000 ms at request level 3. startCommonLocation uses it
        // when it is given no request of its own.
        locationRequest = TencentLocationRequest.create().setInterval(1000)
                .setRequestLevel(3);
        // Thread whose looper runs every message below. The high-frequency, map-match and
        // match-result listeners also fall back to this looper.
        mThread = new HandlerThread("LocationService");
        mThread.start();
        mDirectionThread = new HandlerThread("direction_thread");
        mDirectionThread.start();
        // Handler bound to direction_thread; destroyAdapter quits this thread directly rather than
        // through a message.
        mDirectionHandler = new Handler(mDirectionThread.getLooper());
        mLinkedQueue = new LinkedBlockingQueue<>(QUEUE_CAPACITY);
        // Each message passes through handleInnerMessage inside a Throwable catch. A failing
        // manager call is printed and uploaded, and the looper keeps handling the messages that
        // follow.
        mHandler = new Handler(mThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    handleInnerMessage(msg);
                } catch (Throwable e) {
                    e.printStackTrace();
                    ModuleAsyncTaskImpl.getInstance().selfCatchUpload(e, true, "CATCHCRASH");
                }
            }

            // Maps each message code to one manager call. obj, arg1 and the Bundle carry the
            // arguments that the posting method packed.
            public void handleInnerMessage(Message msg) {
                switch (msg.what) {
                    case MSG_START_LOCATION:
                        //请求常规定位
                        mLocationManager.requestLocationUpdates((TencentLocationRequest) msg.obj, mLocationListener,
                                msg.arg1);
                        break;
                    case MSG_START_INDOOR_LOCATION:
                        //请求室内定位
                        mLocationManager.startIndoorLocation();
                        break;
                    case MSG_STOP_LOCATION:
                        //停止定位
                        mLocationManager.removeUpdates(mLocationListener);
                        // The core log is uploaded each time updates stop, after the listener has
                        // been removed.
                        ModuleAsyncTaskImpl.getInstance(mContext).uploadCoreLog();
                        break;
                    case MSG_STOP_INDOOR_LOCATION:
                        //停止室内定位
                        mLocationManager.stopIndoorLocation();
                        break;
                    case MSG_START_DIRECTION_PROVIDER:
                        //请求方向传感器
                        if (mDirectionProvider != null) {
                            mDirectionProvider.setDirectionObservable(mDirectionObservable);
                            mLocationManager.requestDirectionUpdate(mDirectionProvider);
                        }
                        break;
                    case MSG_STOP_DIRECTION_PROVIDER:
                        //停止方向传感器
                        if (mDirectionProvider != null) {
                            mLocationManager.removeDirectionUpdate(mDirectionProvider);
                            mDirectionProvider.removeDirectionObservable();
                        }
                        break;
                    case MSG_STOP_LOW_POWER:
                        break;
                    case MSG_START_LOW_POWER:
                        break;
                    case MSG_SET_STATUS_DATA:
                        // Keys match the ones setStatusData writes into the Bundle.
                        Bundle bundle = msg.getData();
                        String mKey = bundle.getString("statusKey");
                        String mValue = bundle.getString("statusValue");
                        mLocationManager.setStatusData(mKey, mValue);
                        // The same key and value also reach the route matcher, which only acts on
                        // the RunningState key.
                        updateRouteMatchAppStatus(mKey, mValue);
                        break;
                    case MSG_DESTROY_LOCATION_THREAD:
                        // Runs on the thread it is about to quit. Extension keys, route matcher
                        // and manager are reset first. quitSafely then lets messages already due,
                        // such as the stop messages that destroyAdapter posted earlier, finish
                        // before the looper ends.
                        TencentExtraKeys.resetIExtraKeys();
                        TencentRouteMatcher.getInstance().resetIRouteMatch();
                        mLocationManager.resetIlocationManager();
                        destroyThread((HandlerThread) msg.obj);
                        break;
                    case MSG_REQUEST_NAVI_DIRECTION:
                        //请求方向导航
                        mLocationManager.requestNaviDirectionUpdate((TencentNaviDirectionListener) msg.obj);
                        break;
                    case MSG_REMOVE_NAVI_DIRECTION:
                        //取消方向导航
                        mLocationManager.removeNaviDirectionUpdate((TencentNaviDirectionListener) msg.obj);
                        break;
                    case MSG_SET_PHONE_NUM:
                        String phoneNum = (String)msg.obj;
                        mLocationManager.setUserPhoneNumber(phoneNum);
                        break;
                    case MSG_START_ORIGIN_DIRECTION:
                        //请求方向传感器
                        if((TencentDirectionListener)msg.obj != null) {
                            mLocationManager.requestDirectionUpdate((TencentDirectionListener)msg.obj);
                        }
                        break;
                    case MSG_STOP_ORIGIN_DIRECTION:
                        //停止方向传感器
                        if((TencentDirectionListener)msg.obj != null) {
                            mLocationManager.removeDirectionUpdate((TencentDirectionListener)msg.obj);
                        }
                        break;
                    case MSG_AUDIO_DATA:
                        int rountId = msg.arg1;
                        byte[] audioData = (byte[]) msg.obj;
                        mLocationManager.setAudioData(audioData,rountId);
                        break;
                    case MSG_LOCATIONMANAGER_USE_NET:
                        // arg1 is 1 to let the manager use the network and 0 to forbid it;
                        // setZeroNetwork chooses the value.
                        if(msg.arg1 == 1) {
                            mLocationManager.setIfNpdUseNetwork(true);
                        } else {
                            mLocationManager.setIfNpdUseNetwork(false);
                        }
                        break;
                    case MSG_LOCATION_HTTP_REQUEST_MONITER:
                        // Exceptions thrown by the cast or by the listener are discarded here, so
                        // they never reach the outer catch and are never uploaded.
                        try {
                            if (locationHttpRequestListener != null) {
                                LocationHttpRequestListener.HttpRequestModel model = (LocationHttpRequestListener.HttpRequestModel) msg.obj;
                                locationHttpRequestListener.onHttpRequestStatusDataChanged(model);
                            }
                        } catch (Throwable e){

                        }
                        break;
                }
            }

            // Maps "foreground" to app status 0 and "background" to 1. Any other value, or any
            // other key, leaves the route matcher's status unchanged.
            private void updateRouteMatchAppStatus(String mKey, String mValue) {
                if ("RunningState".equals(mKey)) {
                    // 0: 前台, 1: 后台
                    if ("foreground".equals(mValue)) {
                        TencentRouteMatcher.getInstance().updateAppStatus(0);
                    } else if ("background".equals(mValue)) {
                        TencentRouteMatcher.getInstance().updateAppStatus(1);
                    }
                }
            }
        };
        // Builds the static manager on first use, then installs the static listener that the start
        // messages refer to.
        initLocationManager(mContext, mPair);
        initListeners();
    }


    /**
     * Ignored after destroyAdapter (null handler), for null data, and for route id 0. The byte
     * array is passed by reference, so the caller should not reuse it before the handler runs.
     */
    public void setAudioData(byte[] audioData, int routeId) {
        if(mHandler != null && audioData != null && routeId!=0) {
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_AUDIO_DATA;
            msg.obj = audioData;
            msg.arg1 = routeId;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 初始化Location
     */
    private static void initLocationManager(Context context, Pair<String, String> mPair) {
        // The once-only check and the assignment both happen inside sLock, so concurrent
        // constructors cannot build two managers.
        synchronized (sLock) {
            if (!isLocManagerInit) {
                // Fallback context stored earlier through setDeviceId or another setContext
                // caller. The call fails only when neither this source nor the argument supplies
                // one.
                Context schronicleContext = TencentExtraKeys.getScontext();
                if (context == null && schronicleContext == null) {
                    throw new NullPointerException("context is null, must invoke methods "
                            + "TencentLocationAdapter.getInstance or TencentLocationAdatper.init or "
                            + "TencentExtraKeys.setContext at first");
                } else if (context == null) {
                    context = schronicleContext;
                }
                // The chosen context is stored in both holders before the manager is created, so
                // code the manager reaches can read it.
                TencentExtraKeys.setContext(context);
                AppContext.setContext(context);
                mLocationManager = TencentLocationManager.getInstance(context, mPair);
                isLocManagerInit = true;
            }
        }

    }

    /**
     * 初始化context
     *
     * @param context 上下文
     */
    public synchronized static void init(Context context) throws Exception {
        // Only stores the context for later use. No adapter is created, and the context is not
        // checked against any adapter that already exists.
        if (context == null) {
            throw new Exception("context is null,context must be not");
        }
        mContext = context;
    }

    /**
     * 获取指定实例
     *
     * @param context 上下文
     */
    public synchronized static TencentLocationAdapter getInstance(Context context) throws IllegalArgumentException {
        // Only the first call builds the adapter. Later calls return the same instance and ignore
        // their context argument, so getInstance(a) followed by getInstance(b) leaves mContext set
        // to a.
        if (sInstance == null) {
            if (context == null) {
                throw new IllegalArgumentException("context should not be null");
            }
            mContext = context;
            sInstance = new TencentLocationAdapter(null);
        }
        return sInstance;
    }

    /**
     * 获取指定实例(支持第三方指定的QIMEI)
     *
     * @param context 上下文
     */
    public synchronized static TencentLocationAdapter getInstance(Context context, Pair<String, String> mPair) throws IllegalArgumentException {
        // Same rule as the single-argument overload: once an instance exists, mPair is ignored. A
        // device id passed here reaches the manager only when the manager is first built.
        if (sInstance == null) {
            if (context == null) {
                throw new IllegalArgumentException("context should not be null");
            }
            mContext = context;
            sInstance = new TencentLocationAdapter(mPair);
        }
        return sInstance;
    }

    public static void setHttpRequestListener(LocationHttpRequestListener listener) {
        TencentLocationAdapter.locationHttpRequestListener = listener;
    }

    /**
     * 发起常规定位
     */
    @Deprecated
    public int startCommonLocation() {
        return startCommonLocation(null);
    }

    /**
     * 发起常规定位,有自定义定位参数
     *
     * @param request TencentLocationRequest类实例
     */
    @Deprecated
    public int startCommonLocation(TencentLocationRequest request) {
        // Older overload: it always posts PLATFORM_PHONE and returns 0 whether or not a start was
        // posted.
        ModuleAsyncTaskImpl.getInstance(mContext).writeCoreLog(TAG, "startCommonLocation request");
        // A second start while running does nothing, even with a new request. A null request keeps
        // the current shared one, which is either the constructor default or the last request
        // passed in.
        if (!commonLocationIsRunning) {
            if (request != null) {
                locationRequest = request;
            }
            if (mThread == null) {
                mThread = new HandlerThread("LocationService");
                mThread.start();
            }
            // Request level is forced to 3 whatever the caller configured, and the change is made
            // on the shared request object.
            locationRequest.setRequestLevel(3);
            Message msg = Message.obtain();
            msg.what = MSG_START_LOCATION;
            msg.obj = locationRequest;
            msg.arg1 = PLATFORM_PHONE;
            if (mHandler != null) {
                mHandler.sendMessage(msg);
            }
            commonLocationIsRunning = true;
            // The chosen platform is recorded in EvaContext at the same moment the start is
            // posted.
            EvaContext.getInstance(AppContext.getContext()).setPlatform(msg.arg1);
        }
        return 0;
    }

    /**
     * 发起常规定位
     *
     * @param request  TencentLocationRequest类实例
     * @param platform 标识运行在手机端还是车机端
     */
    public void startCommonLocation(TencentLocationRequest request, int platform) {
        // Same flow as the deprecated overload except that the caller picks the platform and
        // nothing is returned.
        ModuleAsyncTaskImpl.getInstance(mContext)
                .writeCoreLog(TAG, "startCommonLocation request, platform");
        if (!commonLocationIsRunning) {
            if (request != null) {
                locationRequest = request;
            }
            if (mThread == null) {
                mThread = new HandlerThread("LocationService");
                mThread.start();
            }
            locationRequest.setRequestLevel(3);
            Message msg = Message.obtain();
            msg.what = MSG_START_LOCATION;
            msg.obj = locationRequest;
            msg.arg1 = platform;
            if (mHandler != null) {
                mHandler.sendMessage(msg);
            }
            commonLocationIsRunning = true;
            EvaContext.getInstance(AppContext.getContext()).setPlatform(msg.arg1);
        }
    }

    /**
     * 注册方向传感器
     */
    public void startListenerDirection() {
        // Each call replaces the provider reference, so a later stop removes only the newest
        // provider from the manager.
        mDirectionProvider = new TencentDirectionProvider();
        if (mHandler != null) {
            mHandler.sendEmptyMessage(MSG_START_DIRECTION_PROVIDER);
        }
    }

    /**
     * 启动室内定位
     */
    public void startIndoorLocation() {
        // A start message is posted only while common location runs. The flag is set in both
        // cases, so later calls do nothing until stopIndoorLocation or stopCommonLocation clears
        // it.
        if (!indoorLocationIsRunning) {
            if (commonLocationIsRunning) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(MSG_START_INDOOR_LOCATION);
                }
            }
            indoorLocationIsRunning = true;
        }
    }

    /**
     * 设置QIMEI
     */
    public static void setDeviceId(Context context, Pair<String, String> mPair) {
        // Static and usable before any adapter exists. A null context or pair is ignored, an
        // unknown type throws, and an empty value returns before anything is written.
        if (context == null || mPair == null) {
            return;
        }
        String type = mPair.first;
        String value = mPair.second;
        if (!TYPE_QIMEI.equals(type) && !TYPE_OAID.equals(type) && !TYPE_OPENID.equals(type)) {
            throw new IllegalArgumentException("setDeviceID, type is illegal!");
        }
        if (TextUtils.isEmpty(value)) {
            return;
        }
        SharedPreferences sharedPref = context.getSharedPreferences("LocationSDK", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // A qImei value of the form "first;second" stores the first part under location_qimei_16
        // and the second under location_qimei_36. For "a;b;c" only "a" and "b" are used. For "a;"
        // the split yields a single element, so nothing is stored.
        if (type.equals(TYPE_QIMEI) && value.contains(";")) {
            String qImei[] = value.split(";");
            if (qImei != null && qImei.length > 1) {
                String qImei16 = qImei[0];
                String qImei36 = qImei[1];
                editor.putString("location_qimei_16", qImei16);
                editor.putString("location_qimei_36", qImei36);
                TencentLocationManager.setShoutuQimei(qImei16);
            }
        } else if (type.equals(TYPE_QIMEI)) {
            editor.putString("location_qimei_16", value);
            editor.putString("location_qimei_36", value);
            TencentLocationManager.setShoutuQimei(value);
        } else if (type.equals(TYPE_OPENID)) {
            editor.putString("location_openid", value);
        } else {
            editor.putString("location_oaid", value);
        }
        // apply writes asynchronously, so a read right after this call may still see the old
        // values on disk.
        editor.apply();
        TencentExtraKeys.setContext(context);
    }

    /**
     * Builds the one listener that the manager calls back. Every callback turns its data into an
     * object and publishes it to a notifier that destroyAdapter may set to null.
     */
    private void initListeners() {
        mLocationListener = new TencentLocationListener() {
            @Override
            public void onStatusUpdate(String name, int code, String msg) {
                // The latest permission status is kept with its arrival time and then published to
                // permission observers.
                privilegeResult = new TencentLocationPermission(name, code, msg, System.currentTimeMillis());
                if (mPermissionObservable != null) {
                    // The notifier is checked again and NullPointerException is caught because
                    // destroyAdapter can null these fields from another thread between the checks.
                    try {
                        if (mPermissionObservable != null) {
                            mPermissionObservable.publish(privilegeResult);
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        ModuleAsyncTaskImpl.getInstance().selfCatchUpload(e, true, "CATCHCRASH");
                    }
                }
            }

            @Override
            public void onGnssInfoChanged(Object gnssInfo) {
                // GNSS data, NMEA strings and fixes are all published on the same notifier.
                // Location observers therefore receive three different object types.
                TencentGnssInfo tencentGnssInfo = new TencentGnssInfo();
                tencentGnssInfo.setGnssInfo(gnssInfo);
                if (mGeoLocationObservable != null) {
                    try {
                        if (mGeoLocationObservable != null) {
                            mGeoLocationObservable.publish(tencentGnssInfo);
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        ModuleAsyncTaskImpl.getInstance().selfCatchUpload(e, true, "CATCHCRASH");
                    }
                }
            }

            @Override
            public void onNmeaMsgChanged(String nmeaMsg) {
                if (mGeoLocationObservable != null) {
                    try {
                        if (mGeoLocationObservable != null) {
                            mGeoLocationObservable.publish(nmeaMsg);
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        ModuleAsyncTaskImpl.getInstance().selfCatchUpload(e, true, "CATCHCRASH");
                    }
                }
            }

            @Override
            public void onLocationChanged(TencentLocation location, int error, String reason) {
                // Each fix is stamped with the local time at which the callback ran.
                TencentGeoLocation mTencentGeoLocation = new TencentGeoLocation(location, error, reason,
                        System.currentTimeMillis());
                // The cache is updated before commonLocation changes, so the new fix is compared
                // with the previous one.
                addCachedLocation(commonLocation, mTencentGeoLocation);
                commonLocation = mTencentGeoLocation;
                // The route matcher gets every fix, including failed and unmoved ones that the
                // cache skips.
                TencentRouteMatcher.getInstance().setTencentGeoLocation(commonLocation);
                if (mGeoLocationObservable != null) {
                    try {
                        if (mGeoLocationObservable != null) {
                            mGeoLocationObservable.publish(commonLocation);
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        ModuleAsyncTaskImpl.getInstance().selfCatchUpload(e, true, "CATCHCRASH");
                    }
                }
            }

            // A fix whose latitude and longitude exactly equal the previous fix is skipped, and
            // only status 0 fixes are queued. When 70 fixes are queued, poll removes the oldest
            // and offer is retried until it succeeds.
            private void addCachedLocation(TencentGeoLocation mLastLocation, TencentGeoLocation mNewLocation) {
                if ((mLastLocation != null) && (mLastLocation.getLocation().getLatitude() == mNewLocation.getLocation()
                        .getLatitude())
                        && (mLastLocation.getLocation().getLongitude() == mNewLocation.getLocation().getLongitude())) {
                    return;
                }
                if (mNewLocation != null && mNewLocation.getStatus() == 0) {
                    boolean isSuccess = mLinkedQueue.offer(mNewLocation);
                    while (!isSuccess) {
                        mLinkedQueue.poll();
                        isSuccess = mLinkedQueue.offer(mNewLocation);
                    }
                }
            }
        };
    }

    /**
     * 添加围栏
     *
     * @param geofence 围栏
     * @param intent   PendingIntent
     */
    public void addFence(TencentGeofence geofence, PendingIntent intent) {
        // Every fence call needs mContext from init or getInstance. Each one delegates to the
        // fence manager obtained for that context.
        if (null == mContext) {
            throw new NullPointerException("context not init");
        }
        if (geofence == null || intent == null) {
            throw new NullPointerException("geofence or intent is null");
        }
        TencentGeofenceManager.getInstance(mContext).addFence(geofence, intent);
    }

    /**
     * 移除围栏
     *
     * @param fence TencentGeofence类实例
     */
    public void removeFence(TencentGeofence fence) {
        if (null == mContext) {
            throw new NullPointerException("context not init");
        }
        TencentGeofenceManager.getInstance(mContext).removeFence(fence);
    }

    /**
     * 移除围栏
     *
     * @param fenceId 围栏id
     */
    public void removeFence(String fenceId) {
        if (null == mContext) {
            throw new NullPointerException("context not init");
        }
        TencentGeofenceManager.getInstance(mContext).removeFence(fenceId);
    }

    /**
     * 移除所有围栏
     */
    public void removeAllFences() {
        if (null == mContext) {
            throw new NullPointerException("context not init");
        }
        TencentGeofenceManager.getInstance(mContext).removeAllFences();
    }

    /**
     * 获取所有有效围栏
     *
     * @return 返回有效围栏
     */
    public List<TencentGeofence> getValidFences() {
        if (null == mContext) {
            throw new NullPointerException("context not init");
        }
        return TencentGeofenceManager.getInstance(mContext).getValidFences();
    }

    /**
     * 销毁围栏
     */
    public void destroy() {
        // Destroys only the fence manager. Location, direction and thread state are left to
        // destroyAdapter.
        if (null == mContext) {
            throw new NullPointerException("context not init");
        }
        TencentGeofenceManager.getInstance(mContext).destroy();
    }

    /**
     * 增加地址位置监听
     *
     * @param listener TencentGeoLocationObserver
     */
    public boolean addLocationObserver(TencentGeoLocationObserver listener) {
        // Returns false only after destroyAdapter has nulled the notifier; otherwise the observer
        // is added and true is returned.
        if (mGeoLocationObservable == null) {
            return false;
        }
        mGeoLocationObservable.addObserver(listener);
        return true;
    }

    /**
     * 增加权限监听
     *
     * @param listener TencentLocationPermissionObserver
     */
    public boolean addLocationPermissionObserver(TencentLocationPermissionObserver listener) {
        if (mPermissionObservable == null) {
            return false;
        }
        mPermissionObservable.addObserver(listener);
        return true;
    }

    /**
     * 增加方向传感器监听
     *
     * @param listener TencentLocationDirectionObserver
     */
    public boolean addDirectionObserver(TencentLocationDirectionObserver listener) {
        if (mDirectionObservable == null) {
            return false;
        }
        mDirectionObservable.addObserver(listener);
        return true;
    }

    /**
     * 删除方向传感器监听
     *
     * @param listener TencentLocationDirectionObserver
     */
    public boolean deleteDirectionObserver(TencentLocationDirectionObserver listener) {
        if (mDirectionObservable == null) {
            return false;
        }
        mDirectionObservable.deleteObserver(listener);
        return true;
    }

    /**
     * 方向语音导航监听器
     *
     * @param listener TencentNaviDirectionListener
     */
    public boolean addNaviDirectionListener(TencentNaviDirectionListener listener) {
        // True means only that the listener was non-null. After destroyAdapter no message is
        // posted, but the method still returns true.
        if (listener == null) {
            return false;
        }
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_REQUEST_NAVI_DIRECTION;
            msg.obj = listener;
            mHandler.sendMessage(msg);
        }
        return true;
    }

    /**
     * 删除方向语音导航监听器
     *
     * @param listener TencentNaviDirectionListener
     */
    public boolean removeNaviDirectionListener(TencentNaviDirectionListener listener) {
        if (listener == null) {
            return false;
        }
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_REMOVE_NAVI_DIRECTION;
            msg.obj = listener;
            mHandler.sendMessage(msg);
        }
        return true;
    }

    /**
     * 添加原始方向导航监听
     */
    public boolean startOriginDirection(TencentDirectionListener listener) {
        // Registers the caller's own direction listener with the manager, unlike
        // startListenerDirection, which uses an internal provider.
        if (listener == null) {
            return false;
        }
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_START_ORIGIN_DIRECTION;
            msg.obj = listener;
            mHandler.sendMessage(msg);
        }
        return true;
    }

    /**
     * 删除原始方向导航监听
     */
    public boolean stopOriginDirection(TencentDirectionListener listener) {
        if (listener == null) {
            return false;
        }
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_STOP_ORIGIN_DIRECTION;
            msg.obj = listener;
            mHandler.sendMessage(msg);
        }
        return true;
    }

    /**
     * 删除位置监听
     *
     * @param listener TencentGeoLocationObserver
     */
    public boolean deleteLocationObserver(TencentGeoLocationObserver listener) {
        if (mGeoLocationObservable == null) {
            return false;
        }
        mGeoLocationObservable.deleteObserver(listener);
        return true;
    }

    /**
     * 删除权限监听
     *
     * @param listener TencentLocationPermissionObserver
     */
    public boolean deleteLocationPermissionObserver(TencentLocationPermissionObserver listener) {
        if (mPermissionObservable == null) {
            return false;
        }
        mPermissionObservable.deleteObserver(listener);
        return true;
    }

    /**
     * 停止常规定位
     */
    public void stopCommonLocation() {
        // Also clears the indoor flag without posting an indoor stop, so callers that want indoor
        // stopped explicitly must call stopIndoorLocation first, as destroyAdapter does.
        if (commonLocationIsRunning) {
            ModuleAsyncTaskImpl.getInstance(mContext).writeCoreLog(TAG, "stopCommonLocation");
            if (mHandler != null) {
                mHandler.sendEmptyMessage(MSG_STOP_LOCATION);
            }
            commonLocationIsRunning = false;
            indoorLocationIsRunning = false;
        }
    }

    /**
     * 销毁TencentLocationAdapter
     */
    public void destroyAdapter() {
        // Order matters. Observers are cleared first so that late callbacks publish to nobody.
        // Indoor stops before common, because stopCommonLocation clears the indoor flag. The
        // thread-destroy message is posted last so that the stop messages run before the looper
        // quits.
        ModuleAsyncTaskImpl.getInstance(mContext).writeCoreLog(TAG, "destroyAdapter");
        ModuleAsyncTaskImpl.getInstance(mContext).uploadCoreLog();
        if (mGeoLocationObservable != null) {
            mGeoLocationObservable.deleteObservers();
        }
        if (mPermissionObservable != null) {
            mPermissionObservable.deleteObservers();
        }
        if (mDirectionObservable != null) {
            mDirectionObservable.deleteObservers();
        }
        mGeoLocationObservable = null;
        mPermissionObservable = null;
        mDirectionObservable = null;
        stopIndoorLocation();
        stopCommonLocation();
        destroyLocationServiceThread();
        destroyThread(mDirectionThread);
        mDirectionThread = null;
        mDirectionHandler = null;
        // Uses the class monitor, the same one the synchronized static getInstance methods hold,
        // so a concurrent getInstance sees either the old instance or null.
        synchronized (TencentLocationAdapter.class) {
            sInstance = null;
        }
        commonLocation = null;
    }

    /**
     * 销毁Location线程
     */
    private void destroyLocationServiceThread() {
        // The thread is passed in the message and destroyed on itself. The fields are nulled at
        // once, so later public calls find no handler and post nothing.
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage(MSG_DESTROY_LOCATION_THREAD);
            msg.obj = mThread;
            mHandler.sendMessage(msg);
        }
        mHandler = null;
        mThread = null;
    }

    /**
     * 销毁Thread
     */
    private void destroyThread(HandlerThread thread) {
        // quitSafely needs API 18 (JELLY_BEAN_MR2), so plain quit, which drops pending messages,
        // is used on older devices. Failures are uploaded instead of thrown.
        if (thread != null) {
            try {
                //兼容18以下
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    thread.quitSafely();
                } else {
                    thread.quit();
                }
            } catch (Exception e) {
                ModuleAsyncTaskImpl.getInstance().selfCatchUpload(e, true, "CATCHCRASH");
            }
        }
    }

    /**
     * 停止室内定位
     */
    public void stopIndoorLocation() {
        if (indoorLocationIsRunning) {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(MSG_STOP_INDOOR_LOCATION);
            }
            indoorLocationIsRunning = false;
        }
    }

    /**
     * 停止方向传感器
     */
    public void stopListenerDirection() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(MSG_STOP_DIRECTION_PROVIDER);
        }
    }

    /**
     * 通过修改api将状态开放出去
     *
     * @param key   status数据key
     * @param value status数据
     */
    public void setStatusData(String key, String value) {
        // A null key or value is dropped silently, as is any call after destroyAdapter.
        if (key == null || value == null) {
            return;
        }
        if (mHandler != null) {
            Bundle bundle = new Bundle();
            bundle.putString("statusKey", key);
            bundle.putString("statusValue", value);
            Message msg = Message.obtain();
            msg.what = MSG_SET_STATUS_DATA;
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 获取最后一次地址位置
     *
     * @return TencentGeoLocation类实例
     */
    public TencentGeoLocation getLasTencentLocation() {
        // Null before the first fix and after destroyAdapter. It may come from the listener or
        // from setLocationSignal.
        return commonLocation;
    }

    /**
     * 获取地址匹配信息
     *
     * @return MatchLocation类实例
     */
    public MatchLocation getLastMatchLocation() {
        synchronized (sLock) {
            return TencentRouteMatcher.getInstance().getLastMatchLocation();
        }
    }

    /**
     * 微功耗模式
     *
     * @param isLowPower true:开启微功耗模式;false:关闭微功耗模式
     */
    @Deprecated
    public boolean setMicroFlowMode(boolean isLowPower){
        // Performs no work and always returns true.
        return true;
    }

    /**
     * true means no network use. The route matcher receives the negated flag at once, and the
     * manager receives arg1 through the handler. For example, setZeroNetwork(true) gives the
     * matcher false and posts arg1 0, which makes setIfNpdUseNetwork(false) run.
     */
    public void setZeroNetwork(boolean npdUseNetWork) {
        synchronized (sLock) {
            this.isZeroNetwork = npdUseNetWork;
            TencentRouteMatcher.getInstance().setIfNpdUseNetwork(!npdUseNetWork);
            if(mHandler != null) {
                Message msg  = Message.obtain();
                msg.what = MSG_LOCATIONMANAGER_USE_NET;
                if(isZeroNetwork) {
                    msg.arg1 = 0;
                } else {
                    msg.arg1 = 1;
                }
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * 微功耗模式
     *
     * @return true:开启微功耗模式;false:关闭微功耗模式
     */
    public boolean startLowPowerMode() {
        // Stops the direction provider, posts the low-power message, then lowers the Wi-Fi scan
        // interval directly. The result is the manager's return value, or false when the manager
        // is null or throws.
        synchronized (sLock) {
            if (mHandler != null) {
                stopListenerDirection();
                mHandler.sendEmptyMessage(MSG_START_LOW_POWER);
            }
            try {
                if (mLocationManager == null) {
                    return false;
                }
                return mLocationManager.lowerWifiScanInterval();
            } catch (Throwable e) {
                e.printStackTrace();
                ModuleAsyncTaskImpl.getInstance().selfCatchUpload(e, true, "CATCHCRASH");
            }
            return false;
        }
    }

    /**
     * A null number is still posted and reaches the manager unchanged.
     */
    public void setUserPhoneNumber(String phoneNum) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = MSG_SET_PHONE_NUM;
            msg.obj = phoneNum;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 取消低功耗模式
     *
     * @return true:微功耗模式关闭
     */
    public boolean removeLowPowerMode() {
        // Restarts direction updates with a newly created provider before restoring the Wi-Fi scan
        // interval. False is returned when the manager is null or throws.
        synchronized (sLock) {
            startListenerDirection();
            if (mHandler != null) {
                mHandler.sendEmptyMessage(MSG_STOP_LOW_POWER);
            }
            try {
                if (mLocationManager == null) {
                    return false;
                }
                return mLocationManager.recoverWifiScanInterval();
            } catch (Throwable e) {
                e.printStackTrace();
                ModuleAsyncTaskImpl.getInstance().selfCatchUpload(e, true, "CATCHCRASH");
            }
            return false;
        }
    }

    /**
     * 获取是否具有GPS硬件
     *
     * @return true有，false没有
     */
    public static boolean isGpsExist() {
        // Reads the static context, so it depends on init or getInstance having run.
        return TencentLocationUtils.isSupportGps(mContext);
    }

    /**
     * 非国测局地标准系转国测局加密标准
     *
     * @param input  wgs84 数据
     * @param output gcj02 数据
     * @return 转换是否成功
     */
    public static boolean wgs84ToGcj02(double[] input, double[] output) {
        synchronized (sLock) {
            // Both arrays must have exactly two elements; anything else returns false without
            // calling the converter. The result is written into output.
            if (input == null || output == null || input.length != 2 || output.length != 2) {
                return false;
            }
            try {
                return TencentExtraKeys.wgs84ToGcj02(input, output);
            } catch (Throwable e) {
                e.printStackTrace();
                ModuleAsyncTaskImpl.getInstance().selfCatchUpload(e, true, "CATCHCRASH");
                return false;
            }
        }
    }

    /**
     * 设置过滤Mock数据
     */
    public static void setMockGpsEnable(boolean isEnable) {
        synchronized (sLock) {
            // The flag is inverted. setMockGpsEnable(true) passes false, so mock fixes are not
            // filtered, and setMockGpsEnable(false) passes true, so they are filtered.
            boolean isEnableMock = isEnable ? false : true;
            try {
                // 等于true拦截，等于false不拦截
                TencentExtraKeys.enableMockLocationFilter(isEnableMock);
            } catch (Throwable e) {
                e.printStackTrace();
                ModuleAsyncTaskImpl.getInstance().selfCatchUpload(e, true, "CATCHCRASH");
            }
        }
    }

    /**
     * 申请高频可以回调地址信息监听
     *
     * @param mListener 注册HighFreqLocInfoListener接口
     * @param mLooper   定位转换的LBS地址信息回调解析look
     */
    public void addHighFreqLocInfoListener(HighFreqLocInfoListener mListener, Looper mLooper) {
        // A null looper falls back to the LocationService looper while that thread is alive.
        // Otherwise null is passed on to the matcher.
        if (mLooper == null) {
            if (mThread != null && mThread.isAlive()) {
                mLooper = mThread.getLooper();
            }
        }
        TencentRouteMatcher.getInstance().addHighFreqLocInfoListener(mListener, mLooper);
    }

    /**
     * 取消高频可以回调地址信息监听
     *
     * @param mListener 注册HighFreqLocInfoListener接口
     */
    public void removeHighFreqLocInfoListener(HighFreqLocInfoListener mListener) {
        TencentRouteMatcher.getInstance().removeHighFreqLocInfoListener(mListener);
    }

    /**
     * 添加地图匹配反馈信息监听器
     *
     * @param listener 注册MapMatchFeedbackObserver接口
     * @param looper   定位转换的LBS地址信息回调解析look
     */
    public void addMapMatchFeedbackObserver(MapMatchFeedbackObserver listener, Looper looper) {
        // Same looper fallback as addHighFreqLocInfoListener.
        if (looper == null) {
            if (mThread != null && mThread.isAlive()) {
                looper = mThread.getLooper();
            }
        }
        TencentRouteMatcher.getInstance().addMapMatchFeedbackObserver(listener, looper);
    }

    /**
     * 移除地图匹配反馈信息监听器
     *
     * @param listener 注册MapMatchFeedbackObserver接口
     */
    public void removeMapMatchFeedbackObserver(MapMatchFeedbackObserver listener) {
        TencentRouteMatcher.getInstance().removeMapMatchFeedbackObserver(listener);
    }

    /**
     * 设置QQ号码
     *
     * @param qqNum qq Num
     */
    public void setQqNum(String qqNum) {
        // Changes the shared request object. The value therefore travels with any later start, and
        // with the request already held by the manager if it keeps that same object.
        locationRequest.setQQ(qqNum);
    }

    /**
     * 初始化Route Match
     *
     * @param context     上下文
     * @param initAppInfo 地址匹配初始化参数
     * @return 初始化后Fusion信息
     */
    public TencentFusionLocHandler initRouteMatch(Context context, LocationConfig initAppInfo) throws
            IllegalArgumentException {
        synchronized (sLock) {
            // init returns a handle array whose first two elements form the returned handler. Log
            // settings from the last setDebuggable call are then replayed, because they may have
            // been set before the matcher was initialised.
            long mFusionLocHandl[] = TencentRouteMatcher.getInstance().init(context, initAppInfo);
            TencentRouteMatcher.getInstance().setDebuggable(mLogTrigger, mLogLevel);
            TencentRouteMatcher.getInstance().setLogSwitch(mLogTrigger, mLogLevel);
            isPosStoped = false;
            ModuleAsyncTaskImpl.getInstance(mContext).writeCoreLog(TAG, "initRouteMatch");
            return new TencentFusionLocHandler(mFusionLocHandl[0], mFusionLocHandl[1]);
        }
    }

    /**
     * 设置导航类型
     *
     * @param naviType 导航类型
     */
    public void setNaviType(int naviType) {
        synchronized (sLock) {
            TencentRouteMatcher.getInstance().setNaviType(naviType);
        }
    }

    /**
     * 设置路线规划的模式
     *
     * @param routeMode 路线规划的模式
     */
    public void setRouteMode(int routeMode) {
        synchronized (sLock) {
            TencentRouteMatcher.getInstance().setRouteMode(routeMode);
        }
    }

    /**
     * 设置定位组件日志开关与等级，请在初始化组件后调用
     *
     * @param mLogOnOff   日志开关
     * @param mLogRangLev 日志开放的范围
     * @param mLevel      日志等级
     * @param logDir      定位日志保存路径
     * @param callback    定位日志回调
     */
    public void setDebuggable(boolean mLogOnOff, int mLogRangLev, int mLevel, String logDir, LocationLogCallback
            callback) {
        // This native log option is set before the lock is taken and whatever the range, even for
        // the route-match-only range.
        LocSdkJni.setLocationOption("set_allow_log",
                String.valueOf(DoubleUtil.toInt(mLogOnOff)));
        synchronized (sLock) {
            // The range selects which components receive the settings: all, location only, or
            // route match only. Any unknown range is handled like LOG_RANG_ALL.
            switch (mLogRangLev) {
                case LOG_RANG_ALL:
                    TencentLocationManager.getInstance().setDebuggable(mLogOnOff, mLevel, logDir, callback);
                    TencentRouteMatcher.getInstance().setDebuggable(mLogOnOff, mLevel);
                    TencentRouteMatcher.getInstance().setLogSwitch(mLogOnOff, mLevel);
                    break;
                case LOG_RANG_LOCATION:
                    TencentLocationManager.getInstance().setDebuggable(mLogOnOff, mLevel, logDir, callback);
                    break;
                case LOG_RANG_ROUTE_MATCH:
                    TencentRouteMatcher.getInstance().setDebuggable(mLogOnOff, mLevel);
                    TencentRouteMatcher.getInstance().setLogSwitch(mLogOnOff, mLevel);
                    break;
                default:
                    // 其他范围按全部日志处理
                    TencentLocationManager.getInstance().setDebuggable(mLogOnOff, mLevel, logDir, callback);
                    TencentRouteMatcher.getInstance().setDebuggable(mLogOnOff, mLevel);
                    TencentRouteMatcher.getInstance().setLogSwitch(mLogOnOff, mLevel);
                    break;
            }
            // Stored whatever the range, so a later initRouteMatch applies them to the matcher
            // even when the range was location only.
            mLogTrigger = mLogOnOff;
            mLogLevel = mLevel;
        }
    }

    /**
     * 获得定位结果，包括卫星，homewifi，水平垂直因子等
     *
     * @param mListener 注册PosMatchResultListener接口
     * @param mLooper   定位转换的LBS地址信息回调解析look
     */
    public void addMatchResultListener(PosMatchResultListener mListener, Looper mLooper) {
        synchronized (sLock) {
            // With no looper given, the LocationService thread is created or started here when
            // needed, so callbacks always have a looper.
            if (mLooper == null) {
                if (mThread == null) {
                    mThread = new HandlerThread("LocationService");
                    mThread.start();
                } else if (!mThread.isAlive()) {
                    mThread.start();
                }
                mLooper = mThread.getLooper();
            }
            TencentRouteMatcher.getInstance().addMatchResultListener(mListener, mLooper);
            ModuleAsyncTaskImpl.getInstance(mContext).writeCoreLog(TAG, "addMatchResultListener");
            isPosStoped = false;
        }
    }

    /**
     * 移除定位结果后回调接口
     *
     * @param mListener 注册PosMatchResultListener接口
     */
    public void removeMatchResultListener(PosMatchResultListener mListener) {
        synchronized (sLock) {
            TencentRouteMatcher.getInstance().removeMatchResultListener(mListener);
            ModuleAsyncTaskImpl.getInstance(mContext)
                    .writeCoreLog(TAG, "removeMatchResultListener");
            isPosStoped = true;
        }
    }

    /**
     * 销毁Route Match使用的数据
     */
    public void destroyRouteMatch() {
        synchronized (sLock) {
            ModuleAsyncTaskImpl.getInstance(mContext).writeCoreLog(TAG, "destroyRouteMatch");
            ModuleAsyncTaskImpl.getInstance(mContext).uploadCoreLog();
            TencentRouteMatcher.getInstance().destroy();
            isPosStoped = true;
        }
    }

    /**
     * 注入定位信号
     *
     * @param mLbsSignal 定位信号
     */
    public void setLocationSignal(LocationSignal mLbsSignal) {
        // The injected signal also replaces commonLocation and reaches the route matcher. Unlike
        // listener fixes, it is not added to the cache queue.
        synchronized (sLock) {
            if (mLocationManager != null) {
                mLocationManager.setLocationSignal(mLbsSignal);
            }
            commonLocation = new TencentGeoLocation(mLbsSignal);
            TencentRouteMatcher.getInstance().setTencentGeoLocation(commonLocation);
        }
    }

    /**
     * 注入传感器信号
     *
     * @param mSensorSignal 传感器信号
     */
    public void setSensorSignal(SensorSignal mSensorSignal) {
        synchronized (sLock) {
            if (mLocationManager != null) {
                mLocationManager.setSensorSignal(mSensorSignal);
            }
        }
    }

    /**
     * 注入GSV信息
     *
     * @param mGsvSignal GSV信号
     */
    public void setGsvSignal(GsvSignal mGsvSignal) {
        synchronized (sLock) {
            if (mLocationManager != null) {
                mLocationManager.setGSVSignal(mGsvSignal);
            }
        }
    }

    /**
     * 注入Vision信息
     *
     * @param mVisionSignal Vision信号
     */
    public void setVisionSignal(VisionSignal mVisionSignal) {
        synchronized (sLock) {
            if (mLocationManager != null) {
                mLocationManager.setVisionSignal(mVisionSignal);
            }
        }
    }

    /**
     * 获取缓存信号
     *
     * @return 返回缓存队列的副本
     */
    @Deprecated
    public List<TencentGeoLocation> getCachedLocation() {
        // Snapshot of the queue in oldest-first order. Fixes added while the copy is being built
        // may or may not appear in it.
        List<TencentGeoLocation> list = new ArrayList<TencentGeoLocation>(mLinkedQueue);
        return list;
    }

    /**
     * 获取缓存信号,返回JceStruct位置信号流
     *
     * @return 返回JceStruct位置信号流
     */
    public String getCachedLocationStream() {
        // Returns "" before the manager has been initialised. The matcher's stream is preferred,
        // and the cached fixes are encoded only when the matcher returns null.
        synchronized (sLock) {
            if (!isLocManagerInit) {
                return "";
            }
            String s = TencentRouteMatcher.getInstance().getCachedLocationStream();
            if (s == null) {
                LocationBatch data = new LocationBatch();
                List<TencentGeoLocation> cachedPositions = getCachedLocation();
                ArrayList<LocationInfo> locationInfoList = new ArrayList<>();
                for (TencentGeoLocation location : cachedPositions) {
                    TencentLocation tencentLocation = location.getLocation();
                    LocationInfo info = new LocationInfo();
                    info.setDeltaAngle((int) tencentLocation.getDeltaAngle());
                    info.setDeltaSpeed((int) tencentLocation.getDeltaSpeed());
                    // Units are scaled to integers: accuracy times 1000 (5.2 becomes 5200), and
                    // time from milliseconds to seconds.
                    info.setGpsAcc((int) (tencentLocation.getAccuracy() * 1000.0f));
                    // A bearing or direction at or below 1e-6 is reported as -1, so exactly zero
                    // degrees cannot be told apart from missing.
                    info.setGpsDir((int) ((tencentLocation.getBearing() <= 1.0e-6) ? -1f : tencentLocation
                            .getBearing()));
                    info.setPhoneDir((int) ((tencentLocation.getDirection() <= 1.0e-6) ? -1f : tencentLocation
                            .getDirection()));
                    // A negative GPS quality is clamped to 0.
                    info.setGpsQuality(Math.max(tencentLocation.getGpsQuality(), 0));
                    info.setGpsTimestamp(tencentLocation.getTime() / 1000);
                    // Speed is converted from m/s to km/h and truncated, so 10 m/s becomes 36.
                    info.setGpsSpeed((int) (tencentLocation.getSpeed() * 3.6));
                    info.setTriggerBackFlag(tencentLocation.getInOutStatus());
                    // Coordinates become integers in millionths of a degree, truncated toward
                    // zero; 39.9087123 becomes 39908712.
                    info.setLat((int) (tencentLocation.getLatitude() * 1E6));
                    info.setLon((int) (tencentLocation.getLongitude() * 1E6));
                    int detectType;
                    // Without motion data, both the motion type and the confidence are 0.
                    // Confidence is the sub-confidence scaled by 100 and truncated.
                    if (tencentLocation.getMotion() == null) {
                        detectType = 0;
                    } else {
                        detectType = tencentLocation.getMotion().getSubType();
                    }
                    info.setMotion(detectType);
                    int motConf;
                    if (tencentLocation.getMotion() == null) {
                        motConf = 0;
                    } else {
                        motConf = (int) (tencentLocation.getMotion().getSubConfidence() * 100.0);
                    }
                    info.setMainConfidence(motConf);
                    // Two-step mapping: "network" becomes 10 and stays 10, "low_conf" becomes -1
                    // and then 0, and any unlisted provider becomes 0 and then 3.
                    info.setSrcType(mapSourceForRoute(transFusionProvider2Num(tencentLocation.getSourceProvider())));
                    // The indoor field is filled from the shared request's background-mode flag,
                    // not from the fix itself.
                    info.setIndoor(locationRequest.ismBackgroundMode() ? 1 : 0);
                    locationInfoList.add(info);
                }
                data.gps = locationInfoList;
                // The batch is written with the JCE output stream and then Base64-encoded with
                // DEFAULT flags, which insert line breaks into long output.
                JceOutputStream _os = new JceOutputStream();
                data.writeTo(_os);
                return Base64.encodeToString(_os.toByteArray(), Base64.DEFAULT);
            } else {
                return s;
            }
        }
    }

    /**
     * 转换provider信号
     * 10-基站(network)，11-基站DR(network_dr)，12-GPSDR(gps_dr)，-1-低精度点(low_conf)，其他-0
     *
     * @param locProvider 位置信号
     * @return 返回对应的provider
     */
    private int transFusionProvider2Num(String locProvider) {
        // Exact, case-sensitive string matches. A null or unknown provider keeps the default 0.
        int result = 0;

        if ("network".equals(locProvider)) {
            result = 10;
        } else if ("network_dr".equals(locProvider)) {
            result = 11;
        } else if ("gps_dr".equals(locProvider)) {
            result = 12;
        } else if ("low_conf".equals(locProvider)) {
            result = -1;
        }
        // 其他均设置为0
        return result;
    }
    /**
     * 获取NPD 的Handler(TencentRouteMatcher.getInstance()的npdhandler)
     *
     * @return 返回npdHandler
     */
    public long getNPDHandler() {
        // Read under sLock, so the value cannot change halfway through a concurrent initRouteMatch
        // or destroyRouteMatch.
        synchronized (sLock) {
            return TencentRouteMatcher.getInstance().getNPDHandler();
        }
    }
    /**
     * 将provider编号映射为路线匹配使用的信号源类型：-1映射为0，0映射为3，其余不变
     *
     * @param type provider编号
     * @return 返回对应的type
     */
    private int mapSourceForRoute(int type) {
        // Only the values -1 and 0 are remapped, to 0 and 3. The codes 10, 11 and 12 pass through
        // unchanged.
        if (type == -1) {
            return 0;
        } else if (type == 0) {
            return 3;
        }
        return type;
    }
}
