/*
 * Static helpers that build a RouteDiff from two RouteMetrics, give a diff a fallback position
 * from a route's clipped points, and compare two diffs by their labels, anchor or coordinates;
 * null inputs yield false or the diff back rather than an exception.
 */
package com.tencent.map.navi.overlay.followmarker.util;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.navi.overlay.followmarker.model.OverlapPoint;
import com.tencent.map.navi.overlay.followmarker.model.RouteDiff;
import com.tencent.map.navi.overlay.followmarker.model.RouteMetrics;

import java.util.LinkedList;

public class RouteDiffUtils {

    /**
     * Differences are r2 minus r1, so a positive value means r2 is slower, longer or has more;
     * e.g. r1.time 20 and r2.time 25 give timeDiff 5. If either input is null all differences stay
     * 0, and routeID and point are never set here.
     */
    public static RouteDiff computeDiff(RouteMetrics r1, RouteMetrics r2) {
        RouteDiff result = new RouteDiff();
        if (r1 != null && r2 != null) {
            result.timeDiff = r2.time - r1.time;
            result.distanceDiff = r2.distance - r1.distance;
            result.countDiff = r2.count - r1.count;
        }
        return result;
    }

    /**
     * Fills only a missing latlng, taking it from the first of route.noOverlapPoints; an existing
     * position or an empty list leaves the diff as it is, and the same object is returned.
     */
    public static RouteDiff fillLatLng(Route route, RouteDiff diff) {
        if (route == null || diff == null || diff.point == null || diff.point.latlng != null) {
            return diff;
        }
        LinkedList<OverlapPoint> points = route.noOverlapPoints;
        if (points == null || points.isEmpty()) {
            return diff;
        }
        diff.point.latlng = points.get(0).latlng;
        return diff;
    }

    /**
     * Compares the rendered text, so diffs with different raw numbers still match when they fall
     * into the same labels; e.g. timeDiff 0.5 and -0.8 both read as similar.
     */
    public static boolean isSameDescription(RouteDiff diff1, RouteDiff diff2) {
        if (diff1 == null || diff2 == null) {
            return false;
        }
        return diff1.describeTime().equals(diff2.describeTime())
                && diff1.describeDistance().equals(diff2.describeDistance())
                && diff1.describeCount().equals(diff2.describeCount());
    }

    public static boolean hasSameAnchor(RouteDiff diff1, RouteDiff diff2) {
        if (diff1 == null || diff2 == null || diff1.point == null || diff2.point == null) {
            return false;
        }
        return diff1.point.anchorFlags == diff2.point.anchorFlags;
    }

    public static boolean hasSameLatLng(RouteDiff diff1, RouteDiff diff2) {
        if (diff1 == null || diff2 == null || diff1.point == null || diff2.point == null) {
            return false;
        }
        // Both positions must be set, and latitude and longitude must match as exact doubles.
        return diff1.point.latlng != null
                && diff2.point.latlng != null
                && (diff1.point.latlng.latitude == diff2.point.latlng.latitude)
                && (diff1.point.latlng.longitude == diff2.point.latlng.longitude);
    }

}
