/*
 * Wraps the native route matcher RmJni, together with an NpdEngine, an HmmModuleManager, a
 * PosMatchNetImpl and a PosMatchResultImpl, behind the route-match bridge. The constructor creates
 * the Java helpers. init must then be called with a context and config: it fills in file paths and
 * device fields, starts the native side, starts the helpers and pushes four cloud-control
 * switches. Native configuration calls synchronize on the instance, while the three listener
 * registries each use their own small lock, so registering a listener never waits behind a native
 * call. destroy marks the helpers destroyed before tearing down native and helper state.
 */
package location.core;

import android.content.Context;
import android.os.Looper;

import com.tencent.map.fusionlocation.HighFreqLocInfoListener;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.bridge.IRouteMatch;
import com.tencent.map.geolocation.npd.NpdEngine;
import com.tencent.map.geolocation.routematch.HmmModuleManager;
import com.tencent.map.geolocation.routematch.api.MapMatchFeedbackObserver;
import com.tencent.map.geolocation.routematch.api.PosMatchResultListener;
import com.tencent.map.geolocation.routematch.bean.callback.MatchLocation;
import com.tencent.map.geolocation.routematch.bean.init.LocationConfig;
import com.tencent.map.geolocation.routematch.impl.PosMatchNetImpl;
import com.tencent.map.geolocation.routematch.impl.PosMatchResultImpl;
import com.tencent.map.geolocation.routematch.jni.RmJni;

public class RouteMatcherProxy implements IRouteMatch {

    private NpdEngine npdEngine;
    private HmmModuleManager hmmModuleManager;
    private PosMatchNetImpl posMatchNetImpl;
    /**
     * Attached to each result built by getLastMatchLocation.
     */
    private volatile TencentGeoLocation lastGeolocaiton;//只在setTencentGeoLocation()内修改
    /**
     * posMatchLock guards match-result listeners, highFreqLock guards high-frequency listeners,
     * and observeLock guards feedback observers; each lock covers only its own add/remove pair.
     */
    private final byte[] posMatchLock = new byte[1];
    private final byte[] highFreqLock = new byte[1];
    private final byte[] observeLock = new byte[1];
    private PosMatchResultImpl posMatchResultImpl;

    /**
     * posMatchResultImpl is created once here and kept across routeMatcherInit calls, which
     * recreate only the other three helpers.
     */
    public RouteMatcherProxy() {
        posMatchResultImpl = new PosMatchResultImpl();
        routeMatcherInit();
    }

    @Override
    public void routeMatcherInit() {
        npdEngine = new NpdEngine();
        hmmModuleManager = new HmmModuleManager();
        posMatchNetImpl = new PosMatchNetImpl();
    }

    /**
     * Only context is checked; config must also be non-null, because its resource config is read
     * and written throughout. The HMM and Yunxi paths are the "hmm" and "yunxi" entries under the
     * app's external files directory, and the HMM path is set before handleHmmModule receives the
     * config. Returns whatever RmJni.init returns.
     */
    @Override
    public synchronized long[] init(Context context, LocationConfig config) {
        if (context == null) {
            throw new IllegalArgumentException("context should not be null!");
        }

        AppContext.init(context);
        LocationLog.debug("TencentRouteMatcherProxy", "init()");
        config.getResConfig().setHmmModelPath(
                FileUtil.resolve(context.getApplicationContext().getExternalFilesDir(null), "hmm").getAbsolutePath());
        hmmModuleManager.handleHmmModule(context, config);
        // An IMEI or device-model value supplied by the caller is kept; AppInfo fills in each one
        // only when it is empty.
        if (config.getResConfig().getImei().isEmpty()) {
            config.getResConfig().setImei(AppInfo.getImei());
        }
        if (config.getResConfig().getDeviceModels().isEmpty()) {
            config.getResConfig().setDeviceModels(AppInfo.getDeviceModels());
        }
        config.getResConfig().setYunxiDbPath(
                FileUtil.resolve(context.getApplicationContext().getExternalFilesDir(null), "yunxi").getAbsolutePath());
        // Native init runs before the helpers start, and the cloud-control switches below reach
        // RmJni only after it is initialized.
        long[] ret = RmJni.init(config);
        npdEngine.init();
        // Resets the destroy flags that destroy sets to true.
        npdEngine.setNpdDestroy(false);
        posMatchNetImpl.init();
        posMatchNetImpl.setNpdDestroy(false);
        // Each switch is read from Config and pushed to the native side under the same key name.
        setCloudControlBoolValue("enable_yunxi", Config.getInstance().getBoolean("enable_yunxi"));
        setCloudControlBoolValue("enable_yxxjd", Config.getInstance().getBoolean("enable_yxxjd"));
        setCloudControlBoolValue("enable_spd_filter", Config.getInstance().getBoolean("enable_spd_filter"));
        setCloudControlBoolValue("enable_backflow_log", Config.getInstance().getBoolean("enable_backflow_log"));
        return ret;
    }

    @Override
    public synchronized void setNaviType(int naviType) {
        LocationLog.debug("TencentRouteMatcherProxy", "setNaviType(), " + naviType);
        RmJni.setNaviType(naviType);
    }

    @Override
    public synchronized void setRouteMode(int routeMode) {
        LocationLog.debug("TencentRouteMatcherProxy", "setRouteMode(), " + routeMode);
        RmJni.setRouteMode(routeMode);
    }

    @Override
    public synchronized void updateAppStatus(int status) {
        LocationLog.debug("TencentRouteMatcherProxy", "updateAppStatus(), " + status);
        RmJni.updateAppStatus(status);
    }

    @Override
    public synchronized void setDebuggable(boolean isDebug, int logLevel) {
        LocationLog.debug("TencentRouteMatcherProxy", "setDebuggable(), " + isDebug + "," + logLevel);
        RmJni.setDebuggable(isDebug, logLevel);
    }

    @Override
    public String getVersion() {
        LocationLog.debug("TencentRouteMatcherProxy", "getVersion()");
        return RmJni.getVersion();
    }

    @Override
    public synchronized void setLogSwitch(boolean isOpen, int logLevel) {
        LocationLog.debug("TencentRouteMatcherProxy", "setLogSwitch(), " + isOpen + "," + logLevel);
        RmJni.setLogSwitch(isOpen, logLevel);
    }

    /**
     * Uses posMatchLock rather than the instance monitor, so adding or removing a listener does
     * not wait on synchronized native calls such as init or destroy.
     */
    @Override
    public void addMatchResultListener(PosMatchResultListener posMatchResultListener, Looper looper) {
        LocationLog.debug("TencentRouteMatcherProxy", "addMatchResultListener()");
        synchronized (posMatchLock) {
            posMatchResultImpl.addMatchResultListener(posMatchResultListener, looper);
        }
    }

    @Override
    public void removeMatchResultListener(PosMatchResultListener posMatchResultListener) {
        LocationLog.debug("TencentRouteMatcherProxy", "removeMatchResultListener()");
        synchronized (posMatchLock) {
            posMatchResultImpl.removeMatchResultListener(posMatchResultListener);
        }
    }

    /**
     * Null is ignored and the previous value kept. Otherwise the location is remembered here for
     * getLastMatchLocation and also passed to posMatchResultImpl.
     */
    @Override
    public synchronized void setTencentGeoLocation(TencentGeoLocation tencentGeoLocation) {
        if (tencentGeoLocation == null) {
            return;
        }
        if (LocationLog.isDebug()) {
            LocationLog.debug("TencentRouteMatcherProxy", "setTencentGeoLocation(): " + tencentGeoLocation.toString());
        }

        lastGeolocaiton = tencentGeoLocation;
        posMatchResultImpl.setLastTencentGeoLocation(tencentGeoLocation);
    }

    @Override
    public synchronized String getCachedLocationStream() {
        if (LocationLog.isDebug()) {
            LocationLog.debug("TencentRouteMatcherProxy", "getCachedLocationStream()");
        }
        return posMatchResultImpl.getCachedLocationStream();
    }

    /**
     * A null listener is ignored, and the looper is passed through as given.
     */
    @Override
    public void addHighFreqLocInfoListener(final HighFreqLocInfoListener highFreqLocInfoListener,
            Looper looper) {
        if (highFreqLocInfoListener == null) {
            return;
        }

        if (LocationLog.isDebug()) {
            LocationLog.debug("TencentRouteMatcherProxy", "addHighFreqLocInfoListener()");
        }
        synchronized (highFreqLock) {
            posMatchResultImpl.addHighFreqLocInfoListener(highFreqLocInfoListener, looper);
        }
    }

    @Override
    public void removeHighFreqLocInfoListener(final HighFreqLocInfoListener highFreqLocInfoListener) {
        if (highFreqLocInfoListener == null) {
            return;
        }
        if (LocationLog.isDebug()) {
            LocationLog.debug("TencentRouteMatcherProxy", "removeHighFreqLocInfoListener()");
        }
        synchronized (highFreqLock) {
            posMatchResultImpl.removeHighFreqLocInfoListener(highFreqLocInfoListener);
        }
    }

    /**
     * Same pattern as the high-frequency listeners, under observeLock.
     */
    @Override
    public void addMapMatchFeedbackObserver(final MapMatchFeedbackObserver mapMatchFeedbackObserver, Looper looper) {
        if (mapMatchFeedbackObserver == null) {
            return;
        }
        if (LocationLog.isDebug()) {
            LocationLog.debug("TencentRouteMatcherProxy", "addMapMatchFeedbackObserver()");
        }
        synchronized (observeLock) {
            posMatchResultImpl.addMapMatchFeedbackObserver(mapMatchFeedbackObserver, looper);
        }
    }

    @Override
    public void removeMapMatchFeedbackObserver(final MapMatchFeedbackObserver mapMatchFeedbackObserver) {
        if (mapMatchFeedbackObserver == null) {
            return;
        }
        if (LocationLog.isDebug()) {
            LocationLog.debug("TencentRouteMatcherProxy", "removeMapMatchFeedbackObserver()");
        }
        synchronized (observeLock) {
            posMatchResultImpl.removeMapMatchFeedbackObserver(mapMatchFeedbackObserver);
        }
    }

    @Override
    public synchronized long getNPDHandler() {
        if (LocationLog.isDebug()) {
            LocationLog.debug("TencentRouteMatcherProxy", "getNPDHandler()");
        }
        return RmJni.getNPDHandler();
    }

    /**
     * Returns null when the native side gives null or an empty array. Otherwise a new
     * RouteMatchData is filled from the bytes and given the latest location from
     * setTencentGeoLocation, which is null if none has been set yet.
     */
    @Override
    public synchronized MatchLocation getLastMatchLocation() {
        if (LocationLog.isDebug()) {
            LocationLog.debug("TencentRouteMatcherProxy", "getLastMatchLocation()");
        }
        RouteMatchData routeMatchData = new RouteMatchData();
        byte[] bytes = RmJni.getLastMatchLocation();
        if (bytes != null && bytes.length > 0) {
            ((RouteMatchData) routeMatchData.build(bytes)).setLastTencentGeoLocation(lastGeolocaiton);
            return routeMatchData;
        }
        return null;
    }

    /**
     * The helpers are flagged destroyed first, then native state is released, then the helpers are
     * torn down; init clears the flags again.
     */
    @Override
    public synchronized void destroy() {
        LocationLog.debug("TencentRouteMatcherProxy", "destroy()");
        npdEngine.setNpdDestroy(true);
        posMatchNetImpl.setNpdDestroy(true);
        RmJni.destroy();
        npdEngine.destroy();
        posMatchNetImpl.destroy();
    }

    /**
     * Keys, and in setCloudControlStringValue the value too, are sent as bytes in the platform
     * default charset, which is UTF-8 on Android; these three setters do not synchronize on the
     * instance.
     */
    @Override
    public void setCloudControlIntValue(String key, int value) {
        LocationLog.debug("TencentRouteMatcherProxy", "setCloudControlIntValue()");
        RmJni.setCloudControlIntValue(key.getBytes(), value);
    }

    @Override
    public void setCloudControlBoolValue(String key, boolean value) {
        LocationLog.debug("TencentRouteMatcherProxy", "setCloudControlBoolValue()");
        RmJni.setCloudControlBoolValue(key.getBytes(), value);
    }

    @Override
    public void setCloudControlStringValue(String key, String value) {
        LocationLog.debug("TencentRouteMatcherProxy", "setCloudControlStringValue()");
        RmJni.setCloudControlStringValue(key.getBytes(), value.getBytes());
    }

    /**
     * Applies only to posMatchNetImpl.
     */
    @Override
    public void setIfNpdUseNetwork(boolean use) {
        posMatchNetImpl.setUseNetwork(use);
    }
}
