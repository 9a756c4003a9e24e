/*
 * Builds text keys that describe navigation inputs and results: point lists, route id lists,
 * avoidance options and a located position. Each method returns a fresh StringBuilder, so callers
 * can append more parts or compare the finished strings. Most null inputs become fixed markers
 * such as nul; or null! instead of being dereferenced.
 */
package com.tencent.map.util;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.navi.car.CarRouteSearchOptions;
import com.tencent.map.navi.data.NaviPoi;

import java.util.ArrayList;
import java.util.List;

public class RouteKeyBuilder {

    /**
     * Start and end always give two entries, while null midpoints are dropped. For example, start
     * 39.9/116.4 with id p1, a null end and no midpoints gives 39.9,116.4,p1;nul;.
     */
    public static StringBuilder buildPoiPairKey(NaviPoi start, NaviPoi end, ArrayList<NaviPoi> midPois) {
        return buildPoiArrayKey(start, end).append(buildPoiListKey(midPois).toString());
    }

    /**
     * Unlike buildPoiArrayKey, a null list and null entries add nothing, so a null list and an
     * empty list give the same empty key.
     */
    public static StringBuilder buildPoiListKey(List<NaviPoi> pois) {
        StringBuilder builder = new StringBuilder();
        if (pois != null) {
            for (NaviPoi poi : pois) {
                if (poi == null) {
                    continue;
                }
                builder.append(poi.getLatitude()).append(",").append(poi.getLongitude()).append(",").append(poi.getPoiId()).append(";");
            }
        }
        return builder;
    }

    public static StringBuilder buildPoiArrayKey(NaviPoi... pois) {
        StringBuilder builder = new StringBuilder();
        // A null array gives a single nul; entry, the same text as an array holding one null
        // point.
        if (pois == null) {
            builder.append("nul;");
            return builder;
        }
        for (NaviPoi poi : pois) {
            if (poi == null) {
                builder.append("nul;");
                continue;
            }
            builder.append(poi.getLatitude()).append(",").append(poi.getLongitude()).append(",").append(poi.getPoiId()).append(";");
        }
        return builder;
    }

    /**
     * Null routes are skipped. Routes with ids 7 and 9 give routesIDs:id-7;id-9;, and an empty
     * list gives just routesIDs:.
     */
    public static StringBuilder buildRouteIdsKey(ArrayList<Route> routes) {
        StringBuilder builder = new StringBuilder();
        builder.append("routesIDs:");
        if (routes == null) {
            builder.append("null");
            return builder;
        }
        for (Route route : routes) {
            if (route == null) {
                continue;
            }
            builder.append("id-").append(route.getRouteId()).append(";");
        }
        return builder;
    }

    public static StringBuilder buildRouteOptionsKey(CarRouteSearchOptions options) {
        if (options == null) {
            return new StringBuilder().append("null!");
        }
        // Flags come in the order congestion, highway, toll, as 1 or 0. For example, only toll
        // avoidance gives 0,0,1.
        return new StringBuilder().append(boolToInt(options.isAvoidCongestionEnabled())).append(",").append(boolToInt(options.isAvoidHighwayEnabled())).append(",").append(boolToInt(options.isAvoidTollEnabled())).append(".");
    }

    public static StringBuilder buildLocationKey(TencentGeoLocation location) {
        StringBuilder builder = new StringBuilder();
        builder.append("geo:");
        if (location == null) {
            builder.append("nul!");
            return builder;
        }
        TencentLocation loc = location.getLocation();
        if (loc == null) {
            // Without a position, only the status and reason are kept, followed by the Loc nul!
            // marker.
            builder.append(location.getStatus()).append(",").append(location.getReason()).append(",").append("Loc nul!");
            return builder;
        }
        // Fields are comma-separated and end with a semicolon. A missing motion contributes 0.0
        // and 0, so the field count stays the same.
        builder.append(loc.getTime()).append(",").append(loc.getLatitude()).append(",").append(loc.getLongitude()).append(",").append(loc.getAccuracy()).append(",").append(loc.getSpeed()).append(",").append(loc.getBearing()).append(",").append(loc.getProvider()).append(",").append(loc.getFusionProvider()).append(",").append(loc.getGPSRssi()).append(",").append(loc.getDirection()).append(",").append(loc.getMotion() != null ? loc.getMotion().getSubConfidence() : 0.0).append(",").append(loc.getMotion() != null ? loc.getMotion().getSubType() : 0).append(";");
        return builder;
    }

    private static int boolToInt(boolean value) {
        return value ? 1 : 0;
    }
}
