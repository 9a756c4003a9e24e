/*
 * Builds, from a route, a copy of its drawing points and a list of named sections that each cover
 * a range of point indices. startMerge fills the two public lists in place and returns whether the
 * route was usable; the Route overload wraps it in a NaviRoute first. Each segment yields either
 * one section spanning the whole segment, or one section per usable road-name entry inside it,
 * with the entries' start indices cutting the segment into consecutive pieces.
 */
package com.tencent.map.ui;

import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.lib.mapstructure.MapRouteSectionWithName;
import com.tencent.map.navi.data.RoadName;
import com.tencent.map.search.car.CarRouteSegment;
import com.tencent.map.util.StringUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class RouteRoadNamePointsMerger {

    private static final String TAG = "navisdk";

    public ArrayList<LatLng> points = new ArrayList<LatLng>();
    public ArrayList<MapRouteSectionWithName> names = new ArrayList<MapRouteSectionWithName>();

    /**
     * 开始路名对绘制点索引进行归并
     *
     * @param route
     */
    public boolean startMerge(Route route) {
        NaviRoute naviRoute = new NaviRoute(route);

        return startMerge(naviRoute);
    }

    /**
     * 开始路名对绘制点索引进行归并
     *
     * @param route
     */
    public boolean startMerge(NaviRoute route) {
        // Both lists are cleared first, so any false return leaves them empty rather than still
        // holding the previous route's data.
        points.clear();
        names.clear();
        if (route == null) {
            return false;
        }
        Route systemRoute = route.route;
        // Routes with fewer than two segments are rejected, as are routes without points below.
        if (systemRoute == null || systemRoute.segments == null || systemRoute.segments.size() < 2) {
            return false;
        }

        if (systemRoute.points == null || systemRoute.points.size() == 0) {
            return false;
        }

        // copy the route's points.
        points.addAll(systemRoute.points);

        CarRouteSegment segment = null;
        RoadName roadName = null;
        MapRouteSectionWithName mapRouteNames = null;
        for (int i = 0; i < systemRoute.segments.size(); i++) {
            segment = (CarRouteSegment) systemRoute.segments.get(i);
            if (segment == null) {
                continue;
            }
            // With no road-name entries, the whole segment becomes one section named by the
            // segment's own road name, or the empty string.
            if (segment.segRoadNames == null || segment.segRoadNames.size() == 0) {
                mapRouteNames = new MapRouteSectionWithName();
                mapRouteNames.startNum = segment.getStartNum();
                mapRouteNames.endNum = segment.getEndNum();
                if (!StringUtils.isEmpty(segment.roadName)) {
                    mapRouteNames.roadName = segment.roadName;
                } else {
                    mapRouteNames.roadName = "";
                }
                names.add(mapRouteNames);

            } else {

                mapRouteNames = null;
                for (int j = 0; j < segment.segRoadNames.size(); j++) {
                    roadName = segment.segRoadNames.get(j);
                    if (roadName == null || roadName.getPoint() == null) {
                        continue;
                    }
                    if (StringUtils.isEmpty(roadName.getRoadName())) {
                        continue;
                    }
                    if (roadName.getStartNum() < segment.getStartNum() || roadName.getStartNum() > segment.getEndNum()) {
                        continue;
                    }
                    // Each usable entry closes the previous section at its own start index, so
                    // sections in a segment share boundary indices. Example: a segment 0–10 with
                    // entries A at 0, B at 4 and one at 12 gives A 0–4 and B 4–10, because the
                    // entry at 12 lies outside the segment.
                    if (mapRouteNames != null) {
                        mapRouteNames.endNum = roadName.getStartNum();
                    }
                    mapRouteNames = new MapRouteSectionWithName();
                    mapRouteNames.startNum = roadName.getStartNum();
                    if (!StringUtils.isEmpty(roadName.getRoadName())) {
                        mapRouteNames.roadName = roadName.getRoadName();
                    } else {
                        mapRouteNames.roadName = "";
                    }
                    names.add(mapRouteNames);
                }
                // The last section reaches the segment's end; if every entry was skipped, the
                // segment adds no section.
                if (mapRouteNames != null) {
                    mapRouteNames.endNum = segment.getEndNum();
                }

            }
        }
        return true;
    }

}
