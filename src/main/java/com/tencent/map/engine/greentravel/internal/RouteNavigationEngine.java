/*
 * Adapts walking and cycling guidance libraries to the app's GreenTravelApi. setEngineType loads
 * the native libraries and picks a backend, and startNavigation registers a callback with that
 * backend. setRoute, setMatchPoint and setMatchService are forwarded once a backend exists. Each
 * item of a segment update becomes a matched point and a road state. The matched point is built
 * from the library match result plus the last raw position from setMatchPoint. The road state is
 * built from the item's first event point and the stored route. setListener works before or after
 * startNavigation, because the callback reads guidanceListener as each event arrives.
 */
package com.tencent.map.engine.greentravel.internal;

import android.text.TextUtils;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.navigation.data.TtsPlayInfo;
import com.tencent.map.engine.greentravel.api.GreenTravelEngineHolder;
import com.tencent.map.engine.greentravel.api.GuidanceListener;
import com.tencent.map.engine.miscellaneous.NaviRoadState;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.navigation.guidance.data.GreenTravelEventPointItem;
import com.tencent.map.navigation.guidance.data.GreenTravelUpdateInfo;
import com.tencent.map.navigation.guidance.data.GreenTravelUpdateInfoItem;
import com.tencent.map.navigation.guidance.data.PlayTtsInfo;
import com.tencent.map.navigation.guidance.param.GreenTravelSetRouteParam;
import com.tencent.map.util.ZoomConfig;
import com.tencent.pangu.mapbase.GreenTravelRoutePlan;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.pangu.mapbase.common.MatchResult;
import com.tencent.pangu.mapbase.common.PosPoint;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class RouteNavigationEngine extends BaseEngine implements GreenTravelEngineHolder.TypedEngine {
    private GuidanceListener guidanceListener;
    /**
     * Set by setRoute and read by buildTurnInfo to estimate remaining time. It may be null.
     */
    private Route route;
    /**
     * Null until setEngineType receives a known type, and null again after release. While it is
     * null, the forwarding calls do nothing.
     */
    private EngineControl.Backend backend;
    // raw position of the most recent match point
    private PosPoint lastPosition;

    @Override
    public void setEngineType(int type) {
        // The libraries are loaded only when no backend exists, so a repeated setEngineType on a
        // live engine does not load them again.
        if (backend == null) {
            super.loadNativeLibraries();
        }

        // 1: walking, 2: bicycle (advanced), 3: bicycle
        switch (type) {
            // Any other type leaves backend unchanged. A first call with an unknown type therefore
            // keeps it null, and startNavigation later logs and returns.
            case 3:
                backend = new BicycleEngine(false);
                break;
            case 2:
                backend = new BicycleEngine(true);
                break;
            case 1:
                backend = new WalkEngine();
                break;
        }
    }

    @Override
    public void startNavigation() {
        // Must follow setEngineType with a known type, or the callback is never registered.
        if (this.backend == null) {
            TLog.e("[BEngine]", 1, "BEngine NotInit!");
            return;
        }
        backend.setListener(new EngineCallback() {
            @Override
            public boolean onTTSPlay(PlayTtsInfo result) {
                TtsPlayInfo info = new TtsPlayInfo();
                info.text = result == null ? "" : result.text;
                // With no listener set, prompts are answered true. A null prompt is passed on with
                // empty text.
                return guidanceListener == null || guidanceListener.shouldReflux(info);
            }

            @Override
            public void onOffCourse() {
                if (guidanceListener != null) {
                    guidanceListener.onOffRoute();
                }
            }

            @Override
            public void onArrivalDestination() {
                if (guidanceListener != null) {
                    guidanceListener.onArrivedDestination();
                }
            }

            @Override
            public void onSegmentUpdate(GreenTravelUpdateInfo result) {
                ArrayList<GreenTravelUpdateInfoItem> list;
                // Null results, null lists and empty lists are logged and dropped without calling
                // the listener.
                if (result == null || (list = result.guidanceInfo) == null || list.size() <= 0) {
                    TLog.e("[BEngine]", 1, "NoUpdate!");
                    return;
                }
                dispatchGuidance(list);
            }
        });
    }

    @Override
    public void setMatchService(long service) {
        if (this.backend != null) {
            backend.setMatchService(service);
        }
    }

    @Override
    public void setListener(GuidanceListener listener) {
        this.guidanceListener = listener;
    }

    @Override
    public void release() {
        if (backend != null) {
            backend.release();
        }
        // Cleared at once, even though the backend's own shutdown runs later on its thread. Later
        // forwarding calls then do nothing.
        backend = null;
    }

    @Override
    public void setRoute(Route naviRoutePlan, int naviState) {
        // The route is stored even when it has no raw data or there is no backend, so the
        // remaining-time estimate can still use it.
        this.route = naviRoutePlan;
        if (route != null && route.rawData != null) {
            if (this.backend != null) {
                // routeType is read from the backend's class, so the plan matches the backend
                // chosen by setEngineType.
                GreenTravelRoutePlan plan = GreenTravelRoutePlan.createWithWalkRouteRsp(route.rawData, true, routeType());
                GreenTravelSetRouteParam param = new GreenTravelSetRouteParam();
                // naviState is passed through unchanged. The route's distance and time seed the
                // remaining values before the first update arrives.
                param.routeForWhat = naviState;
                param.selectedRouteId = route.getRouteId();
                param.remainDistance = route.distance;
                param.remainTimeMinute = route.time;
                if (backend != null) {
                    backend.setRoute(plan, param);
                }
            }

        }
    }

    @Override
    public void setMatchPoint(MatchLocationInfo matchLocationInfo) {
        // matchLocationInfo must not be null. The raw position is kept so matchPosition can use it
        // as the location of later updates.
        lastPosition = matchLocationInfo.getOriginPos();
        if (this.backend != null) {
            backend.setMatchPoint(matchLocationInfo);
        }
    }

    private void dispatchGuidance(ArrayList<GreenTravelUpdateInfoItem> list) {
        for (GreenTravelUpdateInfoItem item : list) {
            MatchResult matchResult = item.matchResult;
            // Only the first event point of each item is used, both for its segment index and for
            // the road state, so each item needs at least one event point.
            int segment = item.eventPoints.get(0).segmentIndex;
            GreenTravelEventPointItem eventPoint2 = item.eventPoints.get(0);
            NavAttachedPoint attachedPoint = matchPosition(matchResult, segment, lastPosition);
            NaviRoadState naviRoadState = buildTurnInfo(eventPoint2, item.totalDistanceLeft, attachedPoint.velocity, route);
            if (this.guidanceListener != null) {
                // Both calls are made once per item, attached point first. A list of three items
                // gives three of each.
                this.guidanceListener.onAttachedPointReached(attachedPoint, null);
                this.guidanceListener.onNaviRoadState(naviRoadState);
            }
        }
    }

    /**
     * Builds the app's matched point, with location always taken from the last raw position (null
     * if there is none yet). When the matched index is -1 the match is invalid and attached falls
     * back to that raw location. Otherwise attached, road direction, point index and segment come
     * from the match. When the library gives no matched position, only location, attached and
     * isValidAttach are set.
     */
    private NavAttachedPoint matchPosition(MatchResult matchResult, int segmentID, PosPoint lastPos) {
        PosPoint matchPosInfo = matchResult.getMatchPos();

        NavAttachedPoint naviAttachedPoint = new NavAttachedPoint();
        naviAttachedPoint.isValidAttach = -1 != matchResult.getMatchedIndex();
        if (lastPos != null) {
            naviAttachedPoint.location = toLatLng(lastPos.getGeoCoordinate().getLat(), lastPos.getGeoCoordinate().getLng(), lastPos.getAlt());
        }

        if (!naviAttachedPoint.isValidAttach) {
            naviAttachedPoint.attached = naviAttachedPoint.location;
        }
        if (matchPosInfo == null) {
            return naviAttachedPoint;
        }
        naviAttachedPoint.altitude = matchPosInfo.getAlt();
        naviAttachedPoint.locationDirection = matchPosInfo.getCourse();
        naviAttachedPoint.accuarcy = matchPosInfo.getPosAcc();
        naviAttachedPoint.source = matchPosInfo.getSourceType();
        naviAttachedPoint.timeStamp = matchPosInfo.getTimestamp();
        // Dividing by 3.6 converts km/h to m/s: 18 becomes 5.
        naviAttachedPoint.velocity =  matchPosInfo.getSpeed() / 3.6f;
        // Source types 10 and 11 are reported as network, and every other value as gps.
        if (matchPosInfo.getSourceType() == 10 || matchPosInfo.getSourceType() == 11) {
            naviAttachedPoint.provider = "network";
        } else {
            naviAttachedPoint.provider = "gps";
        }
        if (naviAttachedPoint.isValidAttach) {
            // The attached point gets altitude 0, while location keeps the raw altitude.
            naviAttachedPoint.attached = toLatLng(matchPosInfo.getGeoCoordinate().getLat(),
                    matchPosInfo.getGeoCoordinate().getLng(), 0);
            naviAttachedPoint.roadDirection = matchPosInfo.getCourse();
            naviAttachedPoint.prePointIndex =matchResult.getMatchedIndex();
            naviAttachedPoint.segmentIndex = segmentID;
        }
        return naviAttachedPoint;
    }

    /**
     * If LatLng construction throws, the coordinates are logged and null is returned.
     */
    private LatLng toLatLng(double lat, double lng, double alt) {
        LatLng latLng = null;
        try {
            latLng = new LatLng(lat, lng, alt);
        } catch (Exception e) {
            TLog.e("[BEngine]", 1, lat + "," + lng + "," + alt);
        }
        return latLng;
    }

    private NaviRoadState buildTurnInfo(GreenTravelEventPointItem eventPoint, int distanceLeft, float speed, Route naviRoutePlan) {
        NaviRoadState turnInfo = new NaviRoadState();
        // Null or empty road names are replaced by a fixed placeholder name, so the road state
        // never carries an empty name.
        String nextRoadName = TextUtils.isEmpty(eventPoint.nextRoadName) ? "无名路" : eventPoint.nextRoadName;
        String roadName = TextUtils.isEmpty(eventPoint.roadName) ? "无名路" : eventPoint.roadName;
        // 1. name info
        turnInfo.setNextRoadName(nextRoadName);
        turnInfo.setCurrentRoadName(roadName);
        // 2. distance and direction
        turnInfo.setDistanceToNextRoad(eventPoint.distance);
        turnInfo.setLeftDistance(distanceLeft);
        turnInfo.setDirection(eventPoint.intersectionType);
        // 3. calculate left time
        if (naviRoutePlan != null && naviRoutePlan.distance != 0) {
            // Scales the route's total time by the share of distance left. For example, 500 left
            // on a 2000 route taking 20 gives 5, and any result below 1 becomes 1. The step is
            // skipped when there is no route or its distance is 0, which avoids dividing by zero.
            turnInfo.setLeftTime(Math.max(1, (distanceLeft * naviRoutePlan.time) / naviRoutePlan.distance));
        }
        // The speed from matchPosition is multiplied by the zoom scale factor and rounded.
        turnInfo.setCurrentSpeed(Math.round(speed * ZoomConfig.getScaleFactor()));
        return turnInfo;
    }

    // 2 for bicycle, 1 for walking
    private int routeType() {
        // Returns -1 and logs when the backend is of neither kind. setRoute calls this only after
        // checking that a backend exists.
        if (this.backend instanceof BicycleEngine) {
            return 2;
        } else if (this.backend instanceof WalkEngine) {
            return 1;
        }
        TLog.e("[BEngine]", 1, "RouteType: " + -1);
        return -1;
    }

    /**
     * Internal event contract that the forwarders of both backends call. startNavigation supplies
     * the only implementation.
     */
    interface EngineCallback {
        boolean onTTSPlay(PlayTtsInfo result);

        void onOffCourse();

        void onArrivalDestination();

        void onSegmentUpdate(GreenTravelUpdateInfo result);
    }
}
