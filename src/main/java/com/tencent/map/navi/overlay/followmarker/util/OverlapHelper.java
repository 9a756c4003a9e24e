/*
 * Finds, on a background thread, the parts of each route that stay away from every other route.
 * analyzeAsync starts a worker that runs analyze. For each route, analyze turns its vertices into
 * OverlapPoints and removes those within 40 of any other route's polyline using clipNearbyPoints,
 * which also records the distance and bearing of the survivors. buildSegments then groups
 * consecutive survivors into OverlapSegments. Both results reach the listener, keyed by route ID,
 * on the worker thread.
 */
package com.tencent.map.navi.overlay.followmarker.util;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.navi.overlay.followmarker.model.OverlapPoint;
import com.tencent.map.navi.overlay.followmarker.model.OverlapSegment;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.util.GeoUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class OverlapHelper {

    /**
     * The most recently started worker, replaced on each analyzeAsync call under the instance
     * lock.
     */
    private Thread analysisThread;

    /**
     * Skips null threads and threads whose interrupt flag is already set.
     */
    private static void interruptThread(Thread thread) {
        if (thread == null || thread.isInterrupted()) {
            return;
        }
        thread.interrupt();
    }

    public synchronized void analyzeAsync(final ArrayList<Route> routes,
            final String currentRouteId,
            final OverlapListener listener) {
        // interrupt() only sets the flag and analyze never checks it, so an earlier worker still
        // runs to the end and calls its own listener.
        if (analysisThread != null) {
            interruptThread(analysisThread);
        }
        analysisThread = new Thread() {
            @Override
            public void run() {
                try {
                    analyze(routes, currentRouteId, listener);
                } catch (Exception e) {
                    // On an exception the listener is not called; only the message is logged.
                    TLog.e("OverlapHelper", 1, e.getMessage());
                } finally {
                    interruptThread(analysisThread);
                }
            }
        };
        analysisThread.start();
    }

    private void analyze(final ArrayList<Route> routes,
            final String currentRouteId,
            final OverlapListener listener) {
        if (routes == null) {
            return;
        }
        int size = routes.size();
        // With fewer than two routes the listener is never called.
        if (size <= 1) {
            return;
        }
        Map<String, LinkedList<OverlapPoint>> clipPoints = new HashMap<>();
        Map<String, ArrayList<OverlapSegment>> segments = new HashMap<>();
        for (Route route : routes) {
            List<LatLng> latLngList = route.points;
            LinkedList<OverlapPoint> curPoints = new LinkedList<>();
            int startIndex = 0;
            if (currentRouteId != null && currentRouteId.equals(route.getRouteId())) {
                // pointIndex keeps the original vertex index, so for the current route the part
                // before route.pointIndex is excluded while segment indices still refer to the
                // full polyline.
                startIndex = route.pointIndex; // 从当前路点开始剪裁自身
            }
            for (int i = startIndex; i < latLngList.size(); i++) {
                OverlapPoint point = new OverlapPoint();
                point.latlng = latLngList.get(i);
                point.pointIndex = i;
                curPoints.add(point);
            }
            // 清除与其它路线的重叠点
            for (Route otherRoute : routes) {
                if (route.getRouteId().equals(otherRoute.getRouteId())) {
                    continue;
                }
                ArrayList<LatLng> to = otherRoute.points;
                if (to == null) {
                    continue;
                }
                // Each pass removes more points from the same list, and distance keeps the minimum
                // over all other routes.
                curPoints = clipNearbyPoints(curPoints, to, 40);
            }
            clipPoints.put(route.getRouteId(), curPoints);

            // 生成路段数据
            ArrayList<OverlapSegment> segs = buildSegments(curPoints);
            segments.put(route.getRouteId(), segs);
        }
        if (listener != null) {
            listener.onOverlapResult(clipPoints, segments);
        }
    }

    // 剪切与目标路线重叠的点
    // 同时更新保留点到目标路线的距离和与相邻点的角度
    private LinkedList<OverlapPoint> clipNearbyPoints(LinkedList<OverlapPoint> from,
            List<LatLng> to,
            double thresholdMeter) {
        // Walks backward so that removing the current point does not shift the indices still to be
        // visited.
        int size = from.size();
        if (from.isEmpty()) {
            return new LinkedList<>();
        }
        LatLng preP = null;
        for (int i = size - 1; i >= 0; i--) {
            OverlapPoint fromPoint = from.get(i);
            LatLng fromLatlng = fromPoint.latlng;
            int toSize = to.size();
            double minDist = -1;
            for (int j = 0; j < toSize - 1; j++) {
                double dist = GeoUtils.distanceToSegment(fromLatlng, to.get(j), to.get(j + 1));
                if (minDist == -1 || dist < minDist) {
                    minDist = dist;
                }
            }
            // If the other route has fewer than two vertices, no segment is measured, minDist
            // stays -1, and the point is removed.
            if (minDist == -1 || minDist < thresholdMeter) {
                from.remove(fromPoint);
            } else {
                if (fromPoint.distance == -1) {
                    fromPoint.distance = minDist;
                } else {
                    fromPoint.distance = Math.min(fromPoint.distance, minDist);
                }
                if (fromPoint.angle == -1 && preP != null) { // 点与相邻点的角度只需要算一次
                    // Bearing from this point toward the next vertex in list order; adding 360
                    // before the modulo maps e.g. -30 to 330, and the last vertex keeps -1 because
                    // nothing follows it.
                    fromPoint.angle = (GeoUtils.initialBearing(fromLatlng, preP) + 360) % 360;
                }
            }
            // Set even for removed points, so the bearing can aim at a vertex that was just
            // clipped.
            preP = fromPoint.latlng;
        }
        return from;
    }

    // 根据点生成路线与原线第几个点和最小外接矩形的对应关系
    private ArrayList<OverlapSegment> buildSegments(LinkedList<OverlapPoint> points) {
        ArrayList<OverlapSegment> segments = new ArrayList<>();
        if (points == null || points.size() == 0) {
            return segments;
        }
        OverlapSegment segment = null;
        LatLngBounds.Builder boundBuilder = new LatLngBounds.Builder();
        for (OverlapPoint p : points) {
            if (segment == null) {
                segment = new OverlapSegment();
            }
            if (segment.from == -1) {
                segment.from = p.pointIndex;
                segment.to = p.pointIndex;
                boundBuilder.include(p.latlng);
                continue;
            }
            if (segment.to == p.pointIndex - 1) {
                segment.to = p.pointIndex;
                boundBuilder.include(p.latlng);
                continue;
            }
            int diff = segment.to - segment.from;
            if (diff >= 4) {
                segment.latLngBounds = boundBuilder.build();
                segments.add(segment);
            }
            // segment 分段 开始
            segment = new OverlapSegment();
            segment.from = p.pointIndex;
            segment.to = p.pointIndex;
            boundBuilder = new LatLngBounds.Builder();
            boundBuilder.include(p.latlng);
        }
        // Flushes the last run, which the loop never closes.
        if (segment != null) {
            int diff = segment.to - segment.from;
            if (diff >= 4) {
                segment.latLngBounds = boundBuilder.build();
                segments.add(segment);
            }
        }
        return segments;
    }

    /**
     * Receives both maps keyed by route ID, on the worker thread, with each clipPoints list in
     * original vertex order.
     */
    public interface OverlapListener {
        void onOverlapResult(Map<String, LinkedList<OverlapPoint>> clipPoints,
                Map<String, ArrayList<OverlapSegment>> segments);
    }
}
