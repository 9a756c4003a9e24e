/*
 * Turns LocState events into NavStateListener callbacks. start registers this object with
 * LocState, which then calls onEvent, and every decision reads LocState's static travelMode,
 * naviState, naviMode and routePoints. onRoute goes out at most once per trip: startSent is set
 * after the first route and is cleared only by a type-2 state event or by stop. Listeners sit in a
 * copy-on-write set, so duplicates are ignored and each callback loop runs over a snapshot.
 */
package location.core;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 导航状态监听器, 检测到状态后会回调接口,但保证一次行程只会回调一次route
 */
public class NavStateDispatcher implements LocState.Listener {

    private static final String logTag = "lj";

    private CopyOnWriteArraySet<NavStateListener> listeners =
            new CopyOnWriteArraySet<>();

    private boolean started = false;
    private boolean startSent = false;

    /**
     * Repeated start calls register only once. If LocState.addListener throws, started stays
     * false, so a later call retries.
     */
    public void start() {
        if (started) {
            return;
        }
        try {
            LocState.addListener(this);
            started = true;
        } catch (Throwable e) {
            LocationLog.info(logTag, "");
        }
    }

    /**
     * Stopping also drops every listener, so they must be added again after the next start.
     */
    public void stop() {
        if (!started) {
            return;
        }
        try {
            LocState.removeListener(this);
            listeners.clear();
            started = false;
            resetStartFlag();
        } catch (Throwable e) {
            LocationLog.info(logTag, "");
        }
    }

    private void resetStartFlag() {
        startSent = false;
    }

    public void addListener(NavStateListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * A null argument removes every listener.
     */
    public void removeListener(NavStateListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        } else {
            listeners.clear();
        }
    }

    @Override
    public void onEvent(int event, Object data) {
        // For event 1, data must be an Integer. Type 2 sends onStop and then re-arms the route
        // notice for the next trip. Type 3 makes sure onRoute has gone out before onStart.
        if (event == 1) {
            int type = (Integer) data;
            switch (type) {
                case 1:
                    tryNotifyStart();
                    break;
                case 2:
                    notifyNavStop();
                    resetStartFlag();
                    break;
                case 3:
                    tryNotifyStart();
                    notifyNavStart();
                    break;
                default:
                    break;
            }
        } else if (event == 3) {
            // The route check runs first, so a listener sees onRoute before its first onStatus of
            // the trip.
            tryNotifyStart();
            notifyStatus();
        }
    }

    private boolean tryNotifyStart() {
        // Returns true only on the call that actually sends the route.
        if (canStartNav() && !startSent) {
            notifyRoute();
            startSent = true;
            return true;
        }
        return false;
    }

    private boolean canStartNav() {
        return (LocState.travelMode == 3
                || LocState.travelMode == 2
                || LocState.travelMode == 4)
                && LocState.naviState == 1
                && LocState.routePoints != null;
    }

    private void notifyNavStart() {
        // Each listener gets its own shallow copy of the route list. An exception from one
        // listener is logged, and the remaining listeners are still called.
        for (NavStateListener listener : listeners) {
            try {
                listener.onStart(LocState.naviMode,
                        (ArrayList<GeoPoint2>) LocState.routePoints.clone());
            } catch (Throwable e) {
                LocationLog.log(logTag, "callback nav start err", e);
            }
        }
    }

    /** 通知停止 */
    private void notifyNavStop() {
        for (NavStateListener listener : listeners) {
            try {
                listener.onStop();
            } catch (Throwable e) {
                LocationLog.log(logTag, "callback nav stop err", e);
            }
        }
    }

    /** 通知当前路线, 每次行程只通知一次 */
    private void notifyRoute() {
        for (NavStateListener listener : listeners) {
            try {
                listener.onRoute(LocState.travelMode,
                        (ArrayList<GeoPoint2>) LocState.routePoints.clone());
            } catch (Throwable e) {
                LocationLog.log(logTag, "callback nav start err", e);
            }
        }
    }

    /** 通知导航状态 */
    private void notifyStatus() {
        for (NavStateListener listener : listeners) {
            try {
                listener.onStatus(LocState.travelMode);
            } catch (Throwable e) {
                LocationLog.log(logTag, "callback nav start err", e);
            }
        }
    }

    public interface NavStateListener {

        void onStop();

        void onStatus(int status);

        void onRoute(int carType, ArrayList<GeoPoint2> geoPoints);

        void onStart(int carType, ArrayList<GeoPoint2> geoPoints);
    }
}
