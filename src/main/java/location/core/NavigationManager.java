/*
 * Single entry point that feeds GPS fixes and navigation state into a direction provider and two
 * dead-reckoning engines. start launches the provider and the dispatcher and subscribes callback;
 * the dispatcher then drives it. onRoute starts navigation and the engines, onStop stops them, and
 * onStart and onStatus refresh walkDr. onGpsLocation filters fixes and passes accepted ones to the
 * provider and to whichever engines the config flags enable. The flags are read on every call, not
 * cached.
 */
package location.core;

import android.content.Context;
import android.location.Location;
import android.os.Handler;

import com.tencent.map.geolocation.TencentNaviDirectionListener;

import java.util.ArrayList;

/**
 * 导航模块管理入口
 */
public class NavigationManager {

    private static final String logTag = "lm";

    private NavDirection locationProvider;
    private NavStateDispatcher stateDispatcher;
    private DrNavigator walkDr;

    private static volatile NavigationManager instance;

    private DrManager wbDr;

    /**
     * Dispatcher callbacks. Each engine reacts only while its config flag is on.
     */
    private NavStateDispatcher.NavStateListener callback =
            new NavStateDispatcher.NavStateListener() {
                @Override
                public void onRoute(int carType, ArrayList<GeoPoint2> geoPoints) {
                    locationProvider.startNavi();
                    if (Config.getInstance().getBoolean("enable_walk_cycle_simple_dr")) {
                        walkDr.start();
                        walkDr.setRoute(geoPoints, carType);
                    }
                    if (Config.getInstance().getBoolean("enable_wb_navi_dr")) {
                        // The start code is only logged; setRoute runs whatever it is.
                        int code = wbDr.start();
                        wbDr.setRoute(carType, geoPoints);
                        LocationLog.log(logTag, "start dr code = " + code);
                    }
                }

                @Override
                public void onStart(int carType, ArrayList<GeoPoint2> geoPoints) {
                    if (Config.getInstance().getBoolean("enable_walk_cycle_simple_dr")) {
                        // Uses LocState.travelMode rather than the carType argument, which the
                        // dispatcher fills from naviMode.
                        walkDr.setRoute(geoPoints, LocState.travelMode);
                    }
                }

                @Override
                public void onStop() {
                    locationProvider.stopNavi();
                    if (Config.getInstance().getBoolean("enable_walk_cycle_simple_dr")) {
                        walkDr.stop();
                    }
                    if (Config.getInstance().getBoolean("enable_wb_navi_dr")) {
                        wbDr.stop();
                    }
                }

                @Override
                public void onStatus(int status) {
                    if (Config.getInstance().getBoolean("enable_walk_cycle_simple_dr")) {
                        walkDr.updateMode(status);
                    }
                }
            };

    private NavigationManager(Context context) {
        locationProvider = NavDirection.getInstance(context);
        walkDr = new DrNavigator(context);
        stateDispatcher = new NavStateDispatcher();
        wbDr = DrManager.getInstance(context);
    }

    /**
     * Double-checked locking on the volatile field builds a single instance. Only the first call's
     * context is used, although null is rejected on every call.
     */
    public static NavigationManager getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        if (instance == null) {
            synchronized (NavigationManager.class) {
                if (instance == null) {
                    instance = new NavigationManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * The dispatcher's start registers with LocState only once, so repeated start calls do not
     * double its events.
     */
    public void start(Handler target) {
        locationProvider.start(target);
        stateDispatcher.start();
        stateDispatcher.addListener(callback);
    }

    public void stop() {
        locationProvider.stop();
        // walkDr is stopped whatever its flag says. The dispatcher's stop also clears every
        // listener, and the next start adds callback again.
        walkDr.stop();
        stateDispatcher.removeListener(callback);
        stateDispatcher.stop();
    }

    public void addDirectionListener(TencentNaviDirectionListener listener) {
        locationProvider.addListener(listener);
    }

    public void removeDirectionListener(TencentNaviDirectionListener listener) {
        locationProvider.removeListener(listener);
    }

    public void addLocationListener(NavLocationListener listener) {
        walkDr.addListener(listener);
    }

    public void removeLocationListener(NavLocationListener listener) {
        walkDr.removeListener(listener);
    }

    public void addResultListener(NavResultListener listener) {
        wbDr.setListener(listener);
    }

    public void resetWbDr() {
        wbDr.clearListener();
    }

    public void onGpsLocation(Location location) {
        if (location == null) {
            return;
        }
        // Drops fixes where three or more of accuracy, altitude, bearing and speed are zero,
        // before any consumer sees them.
        if (!LocationUtils.isGoodFix(location)) {
            LocationLog.debug(logTag, "invalid gps, reject");
            return;
        }
        locationProvider.updateLocation(location);
        if (Config.getInstance().getBoolean("enable_walk_cycle_simple_dr")) {
            // walkDr receives a GpsInfo wrapper, while wbDr gets the raw Location.
            walkDr.onGpsUpdate(new GpsInfo(location));
        }
        if (Config.getInstance().getBoolean("enable_wb_navi_dr")) {
            wbDr.feedLocation(location);
        }
    }

    public boolean isWalkDrActive() {
        return walkDr.isDrActive();
    }

    public boolean isWbDrActive() {
        return wbDr.isRunning();
    }

    public interface NavResultListener {
        void onResult(DrPoint lastPoint);
    }

    public interface NavLocationListener {
        void onLocation(Location location);
    }
}
