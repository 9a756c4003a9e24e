/*
 * Copies a route's points, and each segment's point range with its road name, into two public
 * lists that callers read after collect. Each call clears both lists first. On rejected input (a
 * null route, fewer than two segments or no points), the lists stay empty and false is returned.
 * Null segments are skipped, so names can be shorter than the segment list.
 */
package com.tencent.map.navi.routing;

import com.tencent.map.lib.mapstructure.MapRouteSectionWithName;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteSegment;
import com.tencent.map.util.StringUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class RouteSectionCollector {

    public ArrayList<LatLng> points = new ArrayList<LatLng>();
    public ArrayList<MapRouteSectionWithName> names = new ArrayList<MapRouteSectionWithName>();

    public boolean collect(RouteData nRoute) {
        points.clear();
        names.clear();
        if (nRoute == null || nRoute.getSegments() == null || nRoute.getSegments().size() < 2 || nRoute.getRoutePoints() == null
            || nRoute.getRoutePoints().size() == 0) {
            return false;
        }

        points.addAll(nRoute.getRoutePoints());
        for (int i = 0; i < nRoute.getSegments().size(); i++) {
            RouteSegment segment = nRoute.getSegments().get(i);
            if (segment != null) {
                MapRouteSectionWithName section = new MapRouteSectionWithName();
                section.startNum = segment.getStartNum();
                section.endNum = segment.getEndNum();
                // A road name that StringUtils.isEmpty reports as empty is stored as the empty
                // string instead.
                if (!StringUtils.isEmpty(segment.roadName)) {
                    section.roadName = segment.roadName;
                } else {
                    section.roadName = "";
                }
                names.add(section);
            }
        }
        return true;
    }

}
