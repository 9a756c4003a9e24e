// Stand-in for the Tencent car guidance engine (native in the original): computes guidance from the
// routes it is given and each matched position: remaining distance and time, the next turn and road.
package com.tencent.map.navigation.guidance.car;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.geolocation.routematch.jni.RmJni;
import com.tencent.map.navi.data.RouteSegment;
import com.tencent.map.navi.search.core.NavicoreLib;
import com.tencent.map.navigation.guidance.data.GuidanceUpdateInfo;
import com.tencent.map.navigation.guidance.data.OffCourseInfo;
import com.tencent.map.navigation.guidance.data.PlayTtsInfo;
import com.tencent.map.navigation.guidance.data.RouteGuidanceUpdateInfo;
import com.tencent.map.navigation.guidance.data.ViaArrivalInfo;
import com.tencent.map.navigation.guidance.param.SetRouteParam;
import com.tencent.pangu.mapbase.RoutePlanVisitor;
import com.tencent.pangu.mapbase.RouteUpdateVisitor;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.pangu.mapbase.common.MatchResult;
import com.tencent.pangu.mapbase.common.RoutePos;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes come from the navicore library by id (the selected one of setRoute and the ones a matched
 * position names). Intersection types: 1 straight on, 2 left, 3 right, 4 U-turn, 60 destination.
 * The destination counts as reached within 20 m, and the car as off course when the matcher reports
 * a yaw on the main route.
 */
public class CarNavigationApi {
    private static final int ARRIVE_METRES = 20;
    private GuidanceEventListener listener;
    private GuidanceStatisticsListener statistics;
    private GuidanceBehaviorEventListener behavior;
    private String mainRouteId;
    private Route mainRoute;
    private long matchService;
    private boolean arrived, offCourse;
    private int passedVias, announcedSegment = -1, naviMode, ttsMode;
    private String roadName;

    public void setListener(GuidanceEventListener listener) {
        this.listener = swap(this.listener, listener);
    }

    public void setStatistics(GuidanceStatisticsListener statistics) {
        if (this.statistics != null) {
            this.statistics.nativeDelete();
        }
        this.statistics = statistics;
        if (statistics != null) {
            statistics.nativeNew();
        }
    }

    public void setBehaviorListener(GuidanceBehaviorEventListener behavior) {
        if (this.behavior != null) {
            this.behavior.nativeDelete();
        }
        this.behavior = behavior;
        if (behavior != null) {
            behavior.nativeNew();
        }
    }

    private GuidanceEventListener swap(GuidanceEventListener old, GuidanceEventListener now) {
        if (old != null) {
            old.nativeDelete();
        }
        if (now != null) {
            now.nativeNew();
        }
        return now;
    }

    /** The route matcher whose results come in through setMatchPoint; it matches to the main route. */
    public void setMatchService(long handle) {
        matchService = handle;
        tellMatcher();
    }

    private void tellMatcher() {
        if (mainRoute != null) {
            double[] latLngs = new double[mainRoute.points.size() * 2];
            for (int i = 0; i < mainRoute.points.size(); i++) {
                latLngs[2 * i] = mainRoute.points.get(i).latitude;
                latLngs[2 * i + 1] = mainRoute.points.get(i).longitude;
            }
            RmJni.setRoute(mainRouteId, latLngs);
        }
    }

    public boolean setRoute(RoutePlanVisitor visitor, SetRouteParam param) {
        Route route = param == null ? null : NavicoreLib.route(param.selectedRouteId);
        if (route == null) {
            return false;
        }
        mainRouteId = param.selectedRouteId;
        mainRoute = route;
        arrived = false;
        offCourse = false;
        passedVias = 0;
        announcedSegment = -1;
        roadName = null;
        tellMatcher();
        return true;
    }

    public void setMainRoute(String routeId, boolean frontNearRail) {
        Route route = NavicoreLib.route(routeId);
        if (route != null) {
            mainRouteId = routeId;
            mainRoute = route;
            tellMatcher();
        }
    }

    public void setMatchPoint(MatchLocationInfo info, int ttsRequestMode) {
        if (info == null || mainRoute == null || listener == null || arrived) {
            return;
        }
        GuidanceUpdateInfo update = new GuidanceUpdateInfo();
        update.originPos = info.getOriginPos();
        RouteGuidanceUpdateInfo main = null;
        MatchResult mainMatch = null;
        for (MatchResult match : info.getRouteResult()) {
            Route route = NavicoreLib.route(match.getRouteId());
            if (route == null || route.points.size() < 2 || match.getMatchPos() == null) {
                continue;
            }
            RouteGuidanceUpdateInfo g = guidance(route, match);
            update.guidanceInfo.add(g);
            if (route == mainRoute) {
                main = g;
                mainMatch = match;
            }
        }
        if (main == null) {
            return;
        }
        if (mainMatch.getYawType() != 0) {
            if (!offCourse) {
                offCourse = true;
                listener.onOffCourse(new OffCourseInfo());
            }
            return;
        }
        offCourse = false;
        listener.onSegmentUpdate(update);
        if (!main.roadName.equals(roadName)) {
            roadName = main.roadName;
            listener.onCurrentRoadNameUpdate(roadName);
        }
        int index = mainMatch.getMatchedIndex();
        while (passedVias < mainRoute.passes.size() && mainRoute.passes.get(passedVias).pointIndex <= index) {
            ViaArrivalInfo via = new ViaArrivalInfo();
            via.routePos = pos(mainRoute, mainRoute.passes.get(passedVias++).pointIndex);
            listener.onArrivalVia(via);
        }
        if (main.segmentIndex != announcedSegment && ttsMode >= 0) {
            announcedSegment = main.segmentIndex;
            PlayTtsInfo tts = new PlayTtsInfo();
            tts.text = main.nextIntersectionType == 60 ? "前方" + main.nextIntersectionRemainDistance + "米到达目的地"
                    : "前方" + main.nextIntersectionRemainDistance + "米" + direction(main.nextIntersectionType)
                    + "进入" + main.nextIntersectionRoadName;
            listener.onTTSPlay(tts);
        }
        if (main.totalRemainDistance <= ARRIVE_METRES) {
            arrived = true;
            listener.onArrivalDestination();
        }
    }

    private RouteGuidanceUpdateInfo guidance(Route route, MatchResult match) {
        List<LatLng> pts = route.points;
        int index = Math.max(0, Math.min(match.getMatchedIndex(), pts.size() - 2));
        LatLng at = new LatLng(match.getMatchPos().getGeoCoordinate().getLat(), match.getMatchPos().getGeoCoordinate().getLng());
        double toNextPoint = metres(at, pts.get(index + 1));
        int segment = 0;
        while (segment < route.segments.size() - 1 && route.segments.get(segment).endNum <= index) {
            segment++;
        }
        RouteSegment current = route.segments.isEmpty() ? null : route.segments.get(segment);
        boolean last = current == null || segment == route.segments.size() - 1;
        int turnAt = current == null ? pts.size() - 1 : current.endNum;
        RouteGuidanceUpdateInfo g = new RouteGuidanceUpdateInfo();
        g.routeId = route.getRouteId();
        g.matchResult = match;
        g.segmentIndex = segment;
        g.roadName = current == null ? "" : current.roadName;
        g.nextIntersectionType = last ? 60 : type(route.segments.get(segment + 1).direction);
        g.nextIntersectionRoadName = last ? "终点" : route.segments.get(segment + 1).roadName;
        g.intersectionPos = pos(route, turnAt);
        g.nextIntersectionRemainDistance = (int) Math.round(toNextPoint + length(pts, index + 1, turnAt));
        g.totalRemainDistance = (int) Math.round(toNextPoint + length(pts, index + 1, pts.size() - 1));
        double metresPerSecond = route.time > 0 ? route.distance / (route.time * 60.0) : 8.3;
        g.remainSeconds = (int) Math.round(g.totalRemainDistance / metresPerSecond);
        g.actionLength = Math.min(50, g.nextIntersectionRemainDistance);
        g.showHintType = new int[0];
        return g;
    }

    private static RoutePos pos(Route route, int index) {
        LatLng p = route.points.get(Math.min(index, route.points.size() - 1));
        return new RoutePos(index, p.latitude, p.longitude);
    }

    private static int type(String direction) {
        if (direction == null) {
            return 1;
        }
        return direction.contains("调头") ? 4 : direction.contains("左") ? 2 : direction.contains("右") ? 3 : 1;
    }

    private static String direction(int type) {
        return type == 2 ? "左转" : type == 3 ? "右转" : type == 4 ? "调头" : "直行";
    }

    private static double length(List<LatLng> pts, int from, int to) {
        double sum = 0;
        for (int i = from; i < to && i + 1 < pts.size(); i++) {
            sum += metres(pts.get(i), pts.get(i + 1));
        }
        return sum;
    }

    static double metres(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6378137 * Math.asin(Math.sqrt(h));
    }

    // Settings the stand-in keeps or has no use for (no companion routes, traffic or trip record).
    public void setNaviMode(int mode) {
        naviMode = mode;
    }

    public boolean setTTSMode(int mode) {
        ttsMode = mode;
        return true;
    }

    public void setMode(Boolean tunnelMode, Boolean mode) {
    }

    public void setEstrella(int estrellaId) {
    }

    public void clearCompanionRoutes() {
    }

    public void updateGuidance(RouteUpdateVisitor visitor) {
    }

    public void forceReflux() {
    }
}
