/*
 * Keeps one process-wide adapter that shares a single fusion location controller among many
 * observers and fans its callbacks out to them. Observers are added and removed under a private
 * lock. Location starts when the first observer that is not a route-match observer with matching
 * disabled arrives. Common location stops when no such observer remains. Navigation start and stop
 * switch position matching on and off and push status strings to the controller. Each callback
 * copies the observer list under the lock, delivers outside it, and picks the route-match or plain
 * callback for each observer.
 */
package com.tencent.map.location.core;

import android.app.PendingIntent;
import android.content.Context;

import com.tencent.map.fusionlocation.LocationSignal;
import com.tencent.map.fusionlocation.TencentLocationAdapter;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.fusionlocation.model.TencentGnssInfo;
import com.tencent.map.fusionlocation.observer.TencentGeoLocationObserver;
import com.tencent.map.geolocation.TencentGeofence;
import com.tencent.map.location.api.GeoLocationObserver;
import com.tencent.map.navi.TencentNaviManager;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public class FusionGeoLocationAdapter extends BaseAdapterProtocol {
    private static final String TAG = "FusionGeoAdapter";
    private static volatile FusionGeoLocationAdapter instance;

    /**
     * Holds observers registered with route mode 1000 directly and PeriodicLocationObserver
     * wrappers for every other mode; add, remove and the dispatch copies touch it under mLock.
     */
    private final List<Observer> observers = new ArrayList<>();

    /**
     * Handle returned by the most recent startPosMatch call; it stays -1 until navigation first
     * starts.
     */
    private long geoLocationHandle = -1;

    //线程锁
    private final byte[] mLock = new byte[0];

    private FusionGeoLocationAdapter(Context context) {
        super(context);
    }

    /**
     * Double-checked locking on the volatile field creates the instance once, so only the Context
     * of the creating call reaches the controller and later contexts are ignored.
     */
    public static FusionGeoLocationAdapter getInstance(Context context) {
        TLog.i(TAG, 1, "getInstance");
        if (instance == null) {
            synchronized (FusionGeoLocationAdapter.class) {
                if (instance == null) {
                    instance = new FusionGeoLocationAdapter(context);
                }
            }
        }
        return instance;
    }

    /**
     * The scene argument is ignored, so every scene shares the same instance.
     */
    public static FusionGeoLocationAdapter getInstance(Context context, int scene) {
        return getInstance(context);
    }

    /**
     * Only drops the static reference, so the next getInstance call builds a fresh adapter with
     * its own controller.
     */
    public static void destroyAdapter() {
        TLog.i(TAG, 1, "destroyAdapter");
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * Applies the same flag to both the location adapter and the navigation manager.
     */
    public static void setMockGpsEnable(Boolean enable) {
        TLog.i(TAG, 1, "setMockGps:" + enable);
        TencentLocationAdapter.setMockGpsEnable(enable);
        TencentNaviManager.setMockGpsEnable(enable);
    }


    @Override
    public synchronized boolean isGeoLocationWorking() {
        // True when at least one observer is not a route-match observer with matching disabled;
        // e.g. two observers, one of them a disabled route matcher, gives 2 != 1, so true.
        return !observers.isEmpty() && observers.size() != countActiveObservers();
    }

    @Override
    public long getGeoLocationHandler() {
        return geoLocationHandle;
    }

    @Override
    public void addLocationObserver(GeoLocationObserver observer, @RouteMode int routeMode) {
        synchronized (mLock) {
            if (observer == null) {
                return;
            }
            // A duplicate is ignored whether it was registered directly or is the target of a
            // periodic wrapper.
            for (Observer observer1 : observers) {
                if (observer1.equals(observer)) {
                    return;
                } else if (observer1 instanceof PeriodicLocationObserver) {
                    if (observer.equals(((PeriodicLocationObserver) observer1).getTarget())) {
                        return;
                    }
                }
            }

            // Mode 1000 stores the observer as is; any other mode wraps it in a
            // PeriodicLocationObserver carrying that mode.
            if (1000 != routeMode) {
                observers.add(new PeriodicLocationObserver(observer, routeMode));
            } else {
                observers.add(observer);
            }

            // Starts location only when the count of observers other than disabled route matchers
            // becomes exactly one. E.g. one disabled route matcher plus a newly added plain
            // observer gives 2 - 1 = 1, so location starts. A third observer gives 3 - 1 = 2 and
            // starts nothing.
            if (1 == observers.size() - countActiveObservers() && adapter != null) {
                adapter.startLocation();
            }
        }
    }

    @Override
    public void removeLocationObserver(GeoLocationObserver observer) {
        synchronized (mLock) {
            if (observer == null) {
                return;
            }
            // Breaking right after the removal keeps the for-each loop from stepping its iterator
            // over a changed list.
            for (Observer observer1 : observers) {
                // A wrapper whose target matches is deactivated before it leaves the list.
                if (observer1 instanceof PeriodicLocationObserver
                        && observer.equals(((PeriodicLocationObserver) observer1).getTarget())) {
                    ((PeriodicLocationObserver) observer1).deactivate();
                    observers.remove(observer1);
                    break;
                }
                if (observer.equals(observer1)) {
                    observers.remove(observer1);
                    break;
                }
            }

            // Stops common location once only disabled route matchers remain. An empty list gives
            // 0 == 0 and also stops it, even when nothing was removed.
            if (observers.size() == countActiveObservers() && adapter != null) {
                adapter.stopCommonLocation();
            }
        }
    }

    @Override
    public void addFence(TencentGeofence fence, PendingIntent pendingIntent) {
        if (adapter != null) {
            adapter.addFence(fence, pendingIntent);
        }
    }


    @Override
    public void removeFence(TencentGeofence fence) {
        if (adapter != null) {
            adapter.removeFence(fence);
        }
    }


    @Override
    public void removeFence(String fenceId) {
        if (adapter != null) {
            adapter.removeFence(fenceId);
        }
    }

    /**
     * Forwards a raw status key and value to the controller, the same channel onStartNav and
     * onStropNav use.
     */
    public void setStatus(String status,String value){
        if(adapter!=null){
            adapter.setStatusData(status,value);
        }
    }

    /**
     * Counts route-match observers whose matching is disabled; add and remove leave these out when
     * deciding whether to start or stop location.
     */
    private int countActiveObservers() {
        int count = 0;
        for (Observer observer1 : observers) {
            if (observer1 instanceof RouteMatchObserver
                    && !((RouteMatchObserver) observer1).isRouteMatchEnabled()) {
                ++count;
            }
        }
        return count;
    }

    public void pauseAllLocation() {
        if (adapter != null) {
            adapter.pauseAllLocation();
        }
    }

    public void resumeAllLocation() {
        if (adapter != null) {
            adapter.resumeAllLocation();
        }

    }

    /**
     * Starts position matching and keeps its handle. It then maps route_mode 0, 1, 2 and 3 to
     * NavStateType 1, 2, 3 and 4, and any other mode to 0. E.g. route_mode 2 sends NavState start
     * and NavStateType 3.
     */
    @Override
    public void onStartNav(int route_mode) {
        if (adapter != null) {
            int navStateType = 0;
            geoLocationHandle = adapter.startPosMatch(route_mode);
            if (route_mode == 0) {
                navStateType = 1;
            } else if (route_mode == 1) {
                navStateType = 2;
            } else if (route_mode == 2) {
                navStateType = 3;
            } else if (route_mode == 3) {
                navStateType = 4;
            }
            adapter.setStatusData("NavState", "start");
            adapter.setStatusData("NavStateType", String.valueOf(navStateType));
        }
    }

    /**
     * Stops position matching and reports NavState stopforce; geoLocationHandle keeps its last
     * value.
     */
    @Override
    public void onStropNav() {
        if (adapter != null) {
            adapter.stopPosMatch();
            adapter.setStatusData("NavState", "stopforce");
        }

    }

    /**
     * Signals are forwarded only while at least one observer is registered.
     */
    @Override
    public void updateMatchLocation(LocationSignal locationSignal) {
        if (adapter != null && !observers.isEmpty()) {
            adapter.setLocationSignal(locationSignal);
        }
    }


    @Override
    void onGeoLocationChanged(TencentGeoLocation tencentGeoLocation) {
        // The copy taken under mLock lets a callback add or remove observers without blocking on
        // the lock or disturbing this loop.
        List<Observer> obs;
        synchronized (mLock) {
            obs = new ArrayList<>(observers);
        }
        // A route matcher with matching enabled gets the route-match callback. Otherwise any
        // TencentGeoLocationObserver, including a disabled route matcher that also implements it,
        // gets the plain callback. Other observers get nothing.
        for (Observer observer : obs) {
            if (observer instanceof RouteMatchObserver
                    && ((RouteMatchObserver) observer).isRouteMatchEnabled()) {
                ((RouteMatchObserver) observer).onGeoLocationChanged(tencentGeoLocation);
            } else if (observer instanceof TencentGeoLocationObserver) {
                ((TencentGeoLocationObserver) observer).onGeoLocationChanged(tencentGeoLocation);
            }
        }
    }

    @Override
    void onNmeaMsgChanged(String nmeaMsg) {
        // Uses the same snapshot and per-observer routing as onGeoLocationChanged, for NMEA
        // sentences.
        List<Observer> obs;
        synchronized (mLock) {
            obs = new ArrayList<>(observers);
        }
        for (Observer observer : obs) {
            if (observer instanceof RouteMatchObserver
                    && ((RouteMatchObserver) observer).isRouteMatchEnabled()) {
                ((RouteMatchObserver) observer).onNmeaMsgChanged(nmeaMsg);
            } else if (observer instanceof TencentGeoLocationObserver) {
                ((TencentGeoLocationObserver) observer).onNmeaMsgChanged(nmeaMsg);
            }
        }
    }

    @Override
    void onGNSSInfoChanged(TencentGnssInfo tencentGnssInfo) {
        // Uses the same snapshot and per-observer routing as onGeoLocationChanged, for GNSS
        // status.
        List<Observer> obs;
        synchronized (mLock) {
            obs = new ArrayList<>(observers);
        }
        for (Observer observer : obs) {
            if (observer instanceof RouteMatchObserver
                    && ((RouteMatchObserver) observer).isRouteMatchEnabled()) {
                ((RouteMatchObserver) observer).onGNSSInfoChanged(tencentGnssInfo);
            } else if (observer instanceof TencentGeoLocationObserver) {
                ((TencentGeoLocationObserver) observer).onGNSSInfoChanged(tencentGnssInfo);
            }
        }
    }

    @Override
    void onMatchLocationInfoChanged(MatchLocationInfo fusionLocInfo) {
        // Snapshot taken under mLock as in the other callbacks, so delivery runs without holding
        // the lock.
        List<Observer> obs;
        synchronized (mLock) {
            obs = new ArrayList<>(observers);
        }
        for (Observer observer : obs) {
            // Every RouteMatchObserver receives match results, whether or not route matching is
            // enabled.
            if (observer instanceof RouteMatchObserver) {
                ((RouteMatchObserver) observer).onRouteMatchResult(fusionLocInfo);
            }
        }
    }
}
