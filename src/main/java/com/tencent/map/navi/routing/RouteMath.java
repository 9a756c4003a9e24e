/*
 * Distance and time helpers over a route polyline given as a list of points. Progress along the
 * route comes from a NavAttachedPoint: its prePointIndex is the vertex where summing starts and
 * its attached point is the matched position. distanceAlongRoute adds up edge lengths from that
 * position to a target vertex. distanceFromLocation adds a straight-line leg to the current
 * position. trafficTime shares out the time of each traffic item in proportion to length, and
 * toMinutesCeil rounds seconds up to whole minutes.
 */
package com.tencent.map.navi.routing;

import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.util.GeoUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/**
 * 与路线计算有关的数学函数
 */

public class RouteMath {

    /**
     * 计算当前位置到第index个路线点的距离
     */
    public static int distanceFromLocation(ArrayList<LatLng> points, NavAttachedPoint naviAttachedPoint, int index, LatLng currentPos) {
        if (points == null || points.isEmpty() || index >= points.size()) {
            return 0;
        }
        LatLng point = points.get(index);
        if (point == null || currentPos == null) {
            return 0;
        }
        // With no attached point, measuring starts from the first route point at index 0.
        if (null == naviAttachedPoint) {
            naviAttachedPoint = new NavAttachedPoint();
            naviAttachedPoint.prePointIndex = 0;
            naviAttachedPoint.attached = points.get(0);
            naviAttachedPoint.isValidAttach = true;
        }
        // Coordinates are compared exactly; when the current position is the target point itself,
        // only the along-route distance is returned.
        if (point.getLongitude() == currentPos.getLongitude() && point.getLatitude() == currentPos.getLatitude()) {
            return distanceAlongRoute(points, naviAttachedPoint, index);
        } else {
            // 吸附点已越过目标点时从吸附点起算，否则从目标点起算
            LatLng from;
            if (naviAttachedPoint.prePointIndex >= index) {
                from = naviAttachedPoint.attached;
            } else {
                from = point;
            }
            // When prePointIndex is at or past index, distanceAlongRoute returns 0, so the result
            // is just the straight-line distance from the attached point. The float sum is
            // truncated, so 123.9 m becomes 123.
            float distance = distanceAlongRoute(points, naviAttachedPoint, index) + GeoUtils.distanceMeters(from, currentPos);
            return (int) distance;
        }
    }

    /**
     * 剩余路程
     *
     * @param points
     * @param naviAttachedPoint
     * @param index
     * @return 剩余路程
     */
    public static int distanceAlongRoute(ArrayList<LatLng> points, NavAttachedPoint naviAttachedPoint, int index) {
        if (points == null || points.isEmpty()) {
            return 0;
        }
        if (null == naviAttachedPoint) {
            naviAttachedPoint = new NavAttachedPoint();
            naviAttachedPoint.prePointIndex = 0;
            naviAttachedPoint.attached = points.get(0);
            naviAttachedPoint.isValidAttach = true;
        }
        // A prePointIndex of -1 gives 0, as do a target at or behind it, an index outside the
        // list, and index 0; these checks keep preIndex + 1 within range below.
        int preIndex = naviAttachedPoint.prePointIndex;
        if (preIndex == -1) {
            return 0;
        }
        if (preIndex >= index) {
            return 0;
        }
        int size = points.size();
        if ((size <= preIndex) || (size <= index)) {
            return 0;
        }
        if (index == 0) {
            return 0;
        }
        LatLng last = null;
        double distance = 0;
        // A valid attach starts from the attached point, or from location if attached is null;
        // otherwise the walk starts at vertex preIndex, so the first edge counts in full.
        if (naviAttachedPoint.isValidAttach) {
            last = naviAttachedPoint.attached;
            if (last == null) {
                last = naviAttachedPoint.location;
            }
        } else {
            last = points.get(preIndex);
        }
        // For example, preIndex 2, index 5 and a valid attach give d(attached, p3) + d(p3, p4) +
        // d(p4, p5); an edge with a null end is skipped rather than failing.
        for (int i = preIndex; i < index; i++) {
            if (i == preIndex) {
                if (last == null || points.get(preIndex + 1) == null) {
                    continue;
                }
                distance += GeoUtils.distanceMeters(last, points.get(preIndex + 1));
            } else {
                if (points.get(i) == null || points.get(i + 1) == null) {
                    continue;
                }
                distance += GeoUtils.distanceMeters(points.get(i), points.get(i + 1));
            }
        }
        return (int) distance;
    }

    /**
     * 剩余交通时间
     *
     * @param items
     * @param points
     * @param fromIndex
     * @param from
     * @param toIndex
     * @return double
     */
    public static double trafficTime(ArrayList<TrafficItem> items, ArrayList<LatLng> points,
            int fromIndex, LatLng from, int toIndex) {
        // Items are scanned in list order, and the scan stops at the first item that starts at or
        // after toIndex, so it relies on items being in route order.
        if (fromIndex >= toIndex) {
            return 0;
        }
        double time = 0;
        if (items == null || items.size() <= 0 || points == null || points.size() <= 0 || (fromIndex + 1) >= points.size()) {
            return time;
        }
        int count = items.size();
        for (int i = 0; i < count; i++) {
            TrafficItem item = items.get(i);
            // Items with zero distance are skipped, which avoids dividing by zero in the time
            // ratios below.
            if (item == null || item.getDistance() == 0) {
                continue;
            }
            // When both ends lie in one item, the remaining length is scaled by that item's
            // time-to-distance ratio. For example, 200 m left in an item of 600 m and 60 gives 20.
            if (fromIndex >= item.getFromIndex() && fromIndex < item.getToIndex() && toIndex < item.getToIndex()) {
                double length = GeoUtils.distanceMeters(from, points.get(fromIndex + 1)) + routeLength(points, fromIndex + 1, toIndex);
                time = length * item.getTime() / item.getDistance();
                break;
            }
            // When only the start lies in this item, the time up to the item's end is prorated.
            // Setting fromIndex to -1 then marks the start item as used, so later items go to the
            // branch below.
            if (fromIndex >= item.getFromIndex() && fromIndex < item.getToIndex()) {
                double length = GeoUtils.distanceMeters(from, points.get(fromIndex + 1))
                        + routeLength(points, fromIndex + 1, item.getToIndex());
                time = length * item.getTime() / item.getDistance();
                fromIndex = -1;
                continue;
            }
            // The item holding toIndex adds a prorated share measured from its own start, and
            // items wholly before toIndex add their full time.
            if (fromIndex == -1) {
                if (toIndex >= item.getFromIndex() && toIndex < item.getToIndex()) {
                    time += routeLength(points, item.getFromIndex(), toIndex) * item.getTime() / item.getDistance();
                    break;
                } else if (toIndex <= item.getFromIndex()) {
                    break;
                } else {
                    time += item.getTime();
                }
            }
        }
        return time;
    }

    /**
     * 剩余路程
     *
     * @param points
     * @param fromIndex
     * @param toIndex
     * @return
     */
    private static double routeLength(ArrayList<LatLng> points, int fromIndex, int toIndex) {
        double length = 0;
        // An out-of-range toIndex gives 0; when fromIndex is not below toIndex the loop does not
        // run and 0 is returned.
        if (points == null || toIndex >= points.size()) {
            return length;
        }
        for (int i = fromIndex; i < toIndex; i++) {
            length += GeoUtils.distanceMeters(points.get(i), points.get(i + 1));
        }
        return length;
    }

    /**
     * 取最小的包容的整数分钟
     * @param second eg. 123 sec
     * @return eg. 3 min
     */
    public static int toMinutesCeil(int second) {
        // For example, 123 s gives 2 with remainder 3, so 3 minutes, and 120 s gives 2 minutes;
        // zero or negative input gives the minimum of 1.
        int minute = second / 60;
        if (second % 60 > 0) ++minute;
        return minute <= 0 ? 1 : minute;
    }
}
