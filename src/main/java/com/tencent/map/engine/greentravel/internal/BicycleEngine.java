/*
 * Runs a bicycle guidance library on its own handler thread. The constructor starts the thread and
 * posts creation of the library object. Every later call is posted to the same handler, so calls
 * run one at a time, in the order they were made, and after creation. Library events come back
 * through BicycleEventForwarder to the engine callback. Release posts a task that drops the
 * library object and stops the thread. After that the handler is null, so later calls are skipped.
 */
package com.tencent.map.engine.greentravel.internal;

import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.navigation.guidance.bicycle.BicycleEventListener;
import com.tencent.map.navigation.guidance.bicycle.BicycleNavigationApi;
import com.tencent.map.navigation.guidance.data.GreenTravelUpdateInfo;
import com.tencent.map.navigation.guidance.data.PlayTtsInfo;
import com.tencent.map.navigation.guidance.param.GreenTravelSetRouteParam;
import com.tencent.pangu.mapbase.GreenTravelRoutePlan;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

public class BicycleEngine extends ThreadedEngineBase implements EngineControl.Backend {
    private BicycleNavigationApi bicycleApi;

    public BicycleEngine(final boolean advanced) {
        super();
        startHandler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The advanced flag goes straight to the library constructor.
                // RouteNavigationEngine passes true for type 2 and false for type 3.
                bicycleApi = new BicycleNavigationApi(advanced);
            }
        });
    }

    @Override
    public void release() {
        // The handler is null once stopHandler has run, so a second release is ignored.
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    bicycleApi = null;
                    // stopHandler discards any tasks still queued behind this one, so calls posted
                    // after release never reach the library.
                    stopHandler();
                }
            });
        }
    }

    @Override
    public void setListener(final RouteNavigationEngine.EngineCallback callback) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Each call builds a new forwarder around the callback given here.
                    bicycleApi.setListener(new BicycleEventForwarder(callback));
                }
            });
        }
    }

    @Override
    public void setMatchPoint(final MatchLocationInfo info) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    bicycleApi.setMatchPoint(info);
                }
            });

        }
    }

    @Override
    public void setMatchService(final long matchService) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    bicycleApi.setMatchService(matchService);
                }
            });
        }
    }

    @Override
    public void setRoute(final GreenTravelRoutePlan plan, final GreenTravelSetRouteParam param) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A false result from the library is only logged, and the caller is not told.
                    if (!bicycleApi.setRoute(plan, param)) {
                        TLog.e("[BicycleWrapper]", 1, "[setRoute fail!]");
                    }
                }
            });
        }
    }

    /**
     * Passes each library event unchanged to the engine callback and returns the callback's answer
     * for voice prompts.
     */
    static  class BicycleEventForwarder extends BicycleEventListener {

        RouteNavigationEngine.EngineCallback listener;

        BicycleEventForwarder(RouteNavigationEngine.EngineCallback callback) {
            listener = callback;
        }

        @Override
        public boolean onTTSPlay(PlayTtsInfo info) {
            return listener.onTTSPlay(info);
        }

        @Override
        public void onOffCourse() {
            listener.onOffCourse();
        }

        @Override
        public void onArrivalDestination() {
            listener.onArrivalDestination();
        }

        @Override
        public void onSegmentUpdate(GreenTravelUpdateInfo result) {
            listener.onSegmentUpdate(result);
        }
    }
}
