/*
 * Runs the walking guidance library on its own handler thread. The constructor starts the thread
 * and posts creation of the library object. Every other call is posted to the same handler, so
 * calls run one at a time, in order, after creation. Events come back through WalkEventForwarder
 * to the engine callback. Release posts a task that drops the library object and stops the thread.
 * Once the handler is null, later calls are skipped.
 */
package com.tencent.map.engine.greentravel.internal;

import com.tencent.map.navigation.guidance.data.GreenTravelUpdateInfo;
import com.tencent.map.navigation.guidance.data.PlayTtsInfo;
import com.tencent.map.navigation.guidance.param.GreenTravelSetRouteParam;
import com.tencent.map.navigation.guidance.walk.WalkEventListener;
import com.tencent.map.navigation.guidance.walk.WalkNavigationApi;
import com.tencent.pangu.mapbase.GreenTravelRoutePlan;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

public class WalkEngine extends ThreadedEngineBase implements EngineControl.Backend {
    private WalkNavigationApi walkApi;

    public WalkEngine() {
        super();
        startHandler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The object is created on the handler thread, not the caller's, so the
                // constructor returns before it exists.
                walkApi = new WalkNavigationApi();
            }
        });
    }

    @Override
    public void release() {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    walkApi = null;
                    // stopHandler also removes tasks queued after this one, so nothing posted
                    // behind release reaches the library.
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
                    // Each call builds a new forwarder around the callback passed here.
                    walkApi.setListener(new WalkEventForwarder(callback));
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
                    walkApi.setMatchPoint(info);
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
                    walkApi.setMatchService(matchService);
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
                    walkApi.setRoute(plan, param);
                }
            });
        }
    }

    /**
     * Relays each walking library event unchanged to the engine callback and returns the
     * callback's answer for voice prompts.
     */
    static class WalkEventForwarder extends WalkEventListener {
        RouteNavigationEngine.EngineCallback listener;

        WalkEventForwarder(RouteNavigationEngine.EngineCallback callback) {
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
