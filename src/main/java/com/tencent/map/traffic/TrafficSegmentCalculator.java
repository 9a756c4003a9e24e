/*
 * Converts per-route traffic data into parallel lists holding a traffic level and the starting
 * coordinate index of each non-empty segment. Two collectors read segments either from a flat
 * triple list or from TrafficItem objects. buildTrafficItems turns server RouteTrafficEvent
 * records into TrafficItems, measures each event along the coordinates and returns the total.
 * Every method appends to caller-owned output lists without clearing them and reports bad
 * arguments through its return value.
 */
package com.tencent.map.traffic;

import com.tencent.map.ama.data.route.RouteTrafficEvent;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.util.MapUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class TrafficSegmentCalculator {

    /**
     * intervals is a flat list of (level, start, end) triples, and each triple with start != end
     * appends level to types and start to intervalSet. For [2,0,5, 1,5,5, 3,5,9] the result is
     * types [2,3] and intervalSet [0,5]; leftover elements past a multiple of three are ignored.
     * Returns -1 on invalid arguments, otherwise 0.
     */
    public static int collectTrafficSegments(ArrayList<LatLng> routeCoors,
                                             ArrayList<Integer> intervals, ArrayList<Integer> types, ArrayList<Integer> intervalSet) {
        if (!checkSegmentArgs(routeCoors, intervals, types, intervalSet)) {
            return -1;
        }
        int count = intervals.size() / 3;
        for (int i = 0; i < count; i++) {
            int index = 3 * i;
            int level = intervals.get(index);
            int start = intervals.get(index + 1);
            int end = intervals.get(index + 2);
            // Reads routeCoors up to index end, so end must be below routeCoors.size() or get()
            // throws.
            for (int j = start; j < end; j++) {
                LatLng point0 = routeCoors.get(j);
                LatLng point1 = routeCoors.get(j + 1);
            }
            if (start != end) {
                types.add(level);
                intervalSet.add(start);
            }
        }
        if (types == null || intervalSet == null) {
            return -1;
        }
        return 0;
    }

    /**
     * Produces the same output as collectTrafficSegments but reads TrafficItems; items with a
     * negative from or to index are skipped, and an empty item list or fewer than two coordinates
     * returns -1.
     */
    public static int collectTrafficSegmentsByItems(
            ArrayList<LatLng> routeCoors, ArrayList<TrafficItem> trafficItems,
            ArrayList<Integer> types, ArrayList<Integer> indexChunk) {
        TLog.e("calculateRoute2", 1, "calculateRoute2");
        if (routeCoors == null || routeCoors.size() < 2
                || trafficItems == null || trafficItems.size() == 0
                || types == null || indexChunk == null) {
            return -1;
        }
        int length = trafficItems.size();
        for (int i = 0; i < length; i++) {
            TrafficItem item = trafficItems.get(i);
            int trafficType = item.getTraffic();
            int startPoint = item.getFromIndex();
            int endPoint = item.getToIndex();
            if (startPoint < 0 || endPoint < 0) {
                continue;
            }
            // toIndex must stay below routeCoors.size() for the reads here.
            for (int j = startPoint; j < endPoint; j++) {
                LatLng from = routeCoors.get(j);
                LatLng to = routeCoors.get(j + 1);
            }
            if (startPoint != endPoint) {
                types.add(trafficType);
                indexChunk.add(startPoint);
            }
        }
        return 0;
    }

    /**
     * Returns the summed length of all events, or 0 when the arguments fail the check. faceLift
     * receives a full copy of routeCoors, and each event adds one TrafficItem, its mapped type in
     * intervals and its start index in intervalSet, in event order.
     */
    public static int buildTrafficItems(ArrayList<LatLng> routeCoors,
                                        List<RouteTrafficEvent> events, ArrayList<TrafficItem> trafficItems,
                                        ArrayList<LatLng> faceLift, ArrayList<Integer> intervals,
                                        ArrayList<Integer> intervalSet) {
        if (!checkEventArgs(routeCoors, events, trafficItems, faceLift,
                intervals, intervalSet)) {
            return 0;
        }
        faceLift.addAll(routeCoors);
        int distance = 0;
        for (int i = 0; i < events.size(); i++) {
            RouteTrafficEvent event = events.get(i);
            int startPoint = event.coorStart;
            int endPoint = event.coorEnd;
            // 计算总长度
            int lineDistance = 0;
            // Pairs reaching past the last coordinate are skipped, so an event running off the
            // route is measured only up to the final point; each step truncates to int, and
            // coorEnd <= coorStart measures 0.
            for (int j = startPoint; j < endPoint; j++) {
                if (routeCoors.size() > j + 1) {
                    LatLng from = routeCoors.get(j);
                    LatLng to = routeCoors.get(j + 1);
                    lineDistance = (int) (lineDistance + MapUtil.distanceBetween(
                            from.latitude, from.longitude, to.latitude,
                            to.longitude));
                }
            }
            int length = (int) Math.floor(event.length / 100d);
            distance += lineDistance;

            TrafficItem item = new TrafficItem();
            item.setTraffic(toTrafficType(event.eventType));
            item.setDistance(lineDistance);
            item.setFromIndex(startPoint);
            item.setToIndex(endPoint);
            // A passTime of 0 or below becomes 1.
            item.setTime(Math.max(1, event.passTime));
            trafficItems.add(item);
            // Stores the mapped type, not the raw eventType.
            intervals.add(item.getTraffic());
            intervalSet.add(startPoint);
        }
        if (faceLift == null || faceLift.size() == 0 || intervals == null
                || intervals.size() == 0 || intervalSet == null
                || intervalSet.size() == 0) {
            return 0;
        }
        return distance;
    }

    private static boolean checkEventArgs(ArrayList<LatLng> routeCoors,
                                          List<RouteTrafficEvent> events, ArrayList<TrafficItem> trafficItems,
                                          ArrayList<LatLng> faceLift, ArrayList<Integer> intervals,
                                          ArrayList<Integer> intervalSet) {
        // All six checks must hold: an empty events list is rejected, while empty output lists are
        // accepted.
        return routeCoors != null && routeCoors.size() >= 2
                && events != null && events.size() != 0
                && trafficItems != null && faceLift != null
                && intervals != null && intervalSet != null;
    }

    private static boolean checkSegmentArgs(ArrayList<LatLng> routeCoors,
                                            ArrayList<Integer> intervals, ArrayList<Integer> types,
                                            ArrayList<Integer> intervalSet) {
        // intervals must be non-empty; the output lists only need to be non-null.
        return routeCoors != null && routeCoors.size() >= 2
                && intervals != null && intervals.size() != 0
                && types != null && intervalSet != null;
    }

    // server eventType to navi event type conversion
    private static int toTrafficType(final int eventType) {
        // Any eventType not listed maps to 3; for example 0 becomes 1, 12 becomes 0 and 201
        // becomes 4.
        int trafficType = 3;
        switch (eventType) {
            case 0:
                trafficType = 1;
                break;
            case 1:
                trafficType = 2;
                break;
            case 12:
                trafficType = 0;
                break;
            case 201:
                trafficType = 4;
                break;
        }
        return trafficType;
    }

}
