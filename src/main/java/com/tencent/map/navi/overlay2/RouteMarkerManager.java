/*
 * Places comparison bubbles for the alternative routes that are not selected on a navigation map,
 * keeping them on screen and apart from each other. Callers first give the route list and selected
 * ID through setRoutes or chooseRoute, then feed attached points. Each attached point rebuilds a
 * map of live remaining time, distance and light counts keyed by route ID. On each refresh every
 * other route gets a RouteDiff against the selected route, an anchor point chosen by
 * screen-position and overlap-distance scores, and a bubble size; overlapping bubbles are then
 * filtered out before the rest are shown. Attached-point refreshes and camera moves share one
 * timestamp, so bubbles are rebuilt at most about once per second.
 */
package com.tencent.map.navi.overlay2;

import android.content.Context;
import android.graphics.Point;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.map.ama.data.route.AttachedPoint;
import com.tencent.map.ama.data.route.BackupRoutePoint;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.navi.car.BackupRouteBubbleConfig;
import com.tencent.map.navi.overlay.followmarker.model.OverlapPoint;
import com.tencent.map.navi.overlay.followmarker.model.RouteDiff;
import com.tencent.map.navi.overlay.followmarker.model.RouteMetrics;
import com.tencent.map.navi.overlay.followmarker.model.OverlapSegment;
import com.tencent.map.navi.overlay.followmarker.util.OverlapFilter;
import com.tencent.map.navi.overlay.followmarker.util.RouteDiffUtils;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.util.NaviUtil;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.Projection;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 管理多条备选路线的气泡渲染
 */
public class RouteMarkerManager implements RouteController {
    /**
     * Tag prefixed to the error logs written by this class.
     */
    private static final String PROCESS_TAG = "[FMarkerProxy]";

    /**
     * Does the actual marker drawing; the bubble setters below forward to it unchanged.
     */
    private FollowMarkerManager markerProxy;
    /**
     * Reserved screen margins in pixels, zero or more after setVisibleRegionMargin; they narrow
     * the inner band used when scoring anchor positions.
     */
    private int marginTop;
    private int marginLeft;
    private int marginBottom;
    private int marginRight;

    /**
     * Copy of the last list from setRoutes; clearRoutes empties it.
     */
    private List<Route> routes = new ArrayList<>(5);
    /**
     * Latest metrics keyed by route ID, replaced as a whole by onAttachedPoint and consulted
     * before the figures stored on a Route.
     */
    private HashMap<String, RouteMetrics> routeInfoMap = new HashMap<>(5);
    private LatLng latLng = new LatLng();
    /**
     * Selected route, or null before setRoutes finds a match or after clearRoutes; while null, no
     * bubbles are refreshed.
     */
    private Route currentRoute;

    private MapView mapView;
    /**
     * Time in milliseconds of the last refresh or camera stop; both refresh paths skip work within
     * 1000 ms of it.
     */
    private long lastCameraTime;
    /**
     * Distances from the screen edges, in pixels, within which a point counts as near that edge.
     */
    private int horizontalPadding;
    private int verticalPadding;

    /**
     * Registers the camera listener on the map so camera moves can reposition bubbles, and
     * converts the 150 dp and 60 dp edge paddings to pixels for this screen.
     */
    RouteMarkerManager(MapView mapView, Context mContext) {
        this.markerProxy = new FollowMarkerManager(mapView.getMap());
        this.markerProxy.mContext = mContext;
        this.mapView = mapView;
        mapView.getMap().setOnCameraChangeListener(new CameraListener());
        horizontalPadding = (int) NaviUtil.dp2px(mContext, 150.0F);
        verticalPadding = (int) NaviUtil.dp2px(mContext, 60.0F);

    }

    @Override
    public void setVisibleRegionMargin(int top, int left, int bottom, int right) {
        // Negative values are clamped, so a margin of -20 is stored as 0.
        marginTop = top < 0 ? 0 : top;
        marginLeft = left < 0 ? 0 : left;
        marginBottom = bottom < 0 ? 0 : bottom;
        marginRight = right < 0 ? 0 : right;
    }

    @Override
    public void setMarkerClickListener(RouteMarkerManager.MarkerClickListener listener) {
        markerProxy.setMarkerClickListener(listener);
    }

    @Override
    public void setBackupRouteBubbleConfig(BackupRouteBubbleConfig backupRouteBubbleConfig) {
        markerProxy.setBackupRouteBubbleConfig(backupRouteBubbleConfig);
    }

    @Override
    public void setBubbleVisible(boolean visible) {
        markerProxy.setBubbleVisible(visible);
    }

    @Override
    public void setBubbleSelected(boolean selected, String routeId) {
        markerProxy.setBubbleSelected(selected, routeId);
    }

    @Override
    public void setBubbleHighlight(boolean highlight) {
        // The highlight flag is passed on as the proxy's night-mode switch.
        markerProxy.setNightMode(highlight);
    }

    @Override
    public void setRoutes(List<Route> routes, String selectedId) {
        // Either argument being null ignores the whole call, leaving list and selection as they
        // were.
        if (routes == null || selectedId == null) {
            return;
        }
        this.routes.clear();
        // The list itself is copied, so later additions or removals in the caller's list do not
        // reach this one.
        this.routes.addAll(routes);
        markerProxy.hideFollowMarkers();
        // If no route carries selectedId, currentRoute keeps its previous value.
        for (Route route : this.routes) {
            if (route != null && selectedId.equals(route.getRouteId())) {
                currentRoute = route;
                break;
            }
        }
    }

    @Override
    public void chooseRoute(String selectedId) {
        // Unknown or null IDs are logged and leave the selection and bubbles unchanged.
        if (isRouteMissing(this.routes, selectedId)) {
            TLog.e(PROCESS_TAG, 1, "路线ID不匹配!choose:" + selectedId);
            return;
        }
        // There is no break, so with duplicate IDs the last matching route becomes current.
        for (Route route : routes) {
            if (selectedId.equals(route.getRouteId())) {
                currentRoute = route;
            }
        }
        // Bubbles are hidden rather than rebuilt; they reappear on the next throttled refresh.
        markerProxy.hideFollowMarkers();
    }

    @Override
    public void onAttachedPoint(AttachedPoint attachedPoint) {
        // 没有备选路线时直接返回
        if (!hasBackupRoutes(attachedPoint)) {
            return;
        }
        // Metrics are stored even when no route is selected, so a later selection can use them;
        // without backup points the old map stays in place.
        this.routeInfoMap = buildRouteInfoMap(attachedPoint);
        if (currentRoute == null) {
            return;
        }
        refreshNonSelectedMarkers();
    }

    @Override
    public void clearRoutes() {
        markerProxy.hideFollowMarkers();
        if (routes != null) {
            routes.clear();
        }
        currentRoute = null;
    }

    /**
     * Builds diffs only for routes that have live metrics in routeInfoMap, then sizes, filters and
     * shows them. It shares lastCameraTime with the camera listener: a call 800 ms after the last
     * refresh or camera stop returns without drawing.
     */
    private void refreshNonSelectedMarkers() {
        if (currentRoute == null) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastCameraTime < 1000) {
            return;
        }
        lastCameraTime = System.currentTimeMillis();

        ArrayList<RouteDiff> markerInfos = new ArrayList<>(4);
        for (Route route : routes) {
            // 过滤掉选择的路线
            if (currentRoute.getRouteId().equals(route.getRouteId())) {
                continue;
            }

            if (!routeInfoMap.containsKey(route.getRouteId())) {
                continue;
            }
            RouteDiff info = buildMarkerInfo(route.getRouteId());
            markerInfos.add(info);
        }

        ArrayList<RouteDiff> visibleDiffs = prepareMarkers(markerInfos);
        for (RouteDiff diff : visibleDiffs) {
            if (currentRoute != null && !currentRoute.getRouteId().equals(diff.routeID)) {
                markerProxy.showFollowMarker(diff, diff.routeID);
            }
        }
    }

    /**
     * Unlike refreshNonSelectedMarkers, this path does not require live metrics, so routes missing
     * from routeInfoMap use the figures stored on the Route; the throttle is applied by the
     * caller. Any exception while building diffs is logged and aborts the refresh.
     */
    private void refreshMarkersOnCameraChange() {
        if (currentRoute == null) {
            return;
        }
        ArrayList<RouteDiff> markerInfos = new ArrayList<>(4);
        try {
            for (Route route : routes) {
                if (route.getRouteId().equals(currentRoute.getRouteId())) {
                    continue;
                }
                RouteDiff info = buildMarkerInfo(route.getRouteId());
                markerInfos.add(info);
            }

        } catch (Exception e) {
            TLog.e(PROCESS_TAG, 1, "changeOnCameraChange" + e.getMessage());
            return;
        }
        ArrayList<RouteDiff> visibleDiffs = prepareMarkers(markerInfos);
        for (RouteDiff diff : visibleDiffs) {
            markerProxy.showFollowMarker(diff, diff.routeID);
        }
    }

    /**
     * Stores the rendered bubble size on each anchor point so the overlap filter can compare real
     * extents; entries without a point get no size. The filter also receives the camera bearing.
     */
    private ArrayList<RouteDiff> prepareMarkers(ArrayList<RouteDiff> markerInfos) {
        int[] size;
        for (RouteDiff diff : markerInfos) {
            if (diff == null || diff.point == null) {
                continue;
            }
            size = markerProxy.getBubbleSize(diff);
            diff.point.size = size;
        }
        return OverlapFilter.filterOverlaps(markerInfos, currentBearing());
    }

    /**
     * Compares the route's metrics with the selected route's, picks an anchor on the route and
     * lets RouteDiffUtils add the coordinates; returns null when no route is selected.
     */
    private RouteDiff buildMarkerInfo(String routeID) {
        if (currentRoute == null) {
            return null;
        }
        RouteMetrics current = currentRouteInfo();
        RouteMetrics metrics = routeInfoOf(routeID);
        RouteDiff diff = RouteDiffUtils.computeDiff(current, metrics);
        Route route = findRouteById(routeID);
        diff.point = findAnchorPoint(route, 40);
        diff.routeID = routeID;
        return RouteDiffUtils.fillLatLng(route, diff);
    }

    /**
     * Prefers the live metrics from the last attached point; otherwise builds metrics from the
     * remaining values stored on the selected route.
     */
    private @Nullable
    RouteMetrics currentRouteInfo() {
        if (currentRoute == null) {
            return null;
        }
        String routeId = currentRoute.getRouteId();
        return routeInfoMap.containsKey(routeId)
                ? routeInfoMap.get(routeId)
                : new RouteMetrics(currentRoute.remainingTime,
                currentRoute.remainingDistance,
                currentRoute.remainTrafficLight,
                currentRoute.getRouteId());
    }

    /**
     * Same fallback for any route ID; returns null when the ID is in neither the map nor the list.
     */
    private @Nullable
    RouteMetrics routeInfoOf(@NonNull String routeId) {
        if (this.routeInfoMap.containsKey(routeId)) {
            return this.routeInfoMap.get(routeId);
        }
        for (Route route : routes) {
            if (routeId.equals(route.getRouteId())) {
                return new RouteMetrics(route.remainingTime,
                        route.remainingDistance,
                        route.remainTrafficLight,
                        route.getRouteId());
            }
        }
        return null;
    }

    /**
     * Walks the route's non-overlapping points and keeps the best-scoring one that lies past the
     * route's current point index and not before the first overlap segment visible on screen.
     * Returns null when there is no projection or the route lacks its point or segment lists.
     */
    @Nullable
    private OverlapPoint findAnchorPoint(Route route, double distance) {
        Projection projection = mapView.getMap().getProjection();
        if (projection == null) {
            return null;
        }
        // Stays 0 when no overlap segment touches the visible region, so no point is excluded by
        // segment.
        int segIndex = 0;
        if (route == null || route.noOverlapPoints == null || route.onOverlapSegments == null) {
            return null;
        }

        // Takes the start index of the first segment whose bounds intersect or lie inside the
        // visible region.
        for (OverlapSegment segment : route.onOverlapSegments) {
            if (projection.getVisibleRegion().latLngBounds.intersect(segment.latLngBounds) != null
                    || projection.getVisibleRegion().latLngBounds.contains(segment.latLngBounds)) {
                segIndex = segment.from;
                break;
            }
        }
        OverlapPoint best = null;
        OverlapPoint lastPoint = null;
        double bestScore = -1.0;
        double interpolateP;
        for (OverlapPoint point : route.noOverlapPoints) {
            // Recorded before the filters, so the fallback below is the last point in the list
            // even if it was skipped.
            lastPoint = point;
            if (point.pointIndex <= route.pointIndex) {
                continue;
            }
            if (point.pointIndex < segIndex) {
                continue;
            }
            interpolateP = calcOverlapScore(point).first;
            if (interpolateP > bestScore) {
                bestScore = interpolateP;
                best = point;
                // Only a point near an edge inside the margin band (3.0) whose overlap distance
                // exceeds the zoom threshold can pass 3.5, e.g. 3.0 plus 0.75 for distance 200 at
                // zoom 16.
                if (bestScore > 3.5D) {
                    break;
                }
            }
        }

        OverlapPoint anchor = best;

        // 没有找到合适的点时，退回到最后遍历到的点
        if (anchor == null) {
            // Called for its side effects, setting the fallback point's screen point and
            // anchorFlags; the score is discarded, and an empty list still yields null.
            calcOverlapScore(lastPoint);
            anchor = lastPoint;
        }
        return anchor;
    }

    /**
     * 计算标注点的分数：屏幕位置分数加上重叠距离分数，同时设置点的屏幕坐标和anchorFlags字段
     */
    private Pair<Double, Integer> calcOverlapScore(OverlapPoint point) {
        // Returns score 0 and flags 0, leaving the point untouched, when the point, its
        // coordinates or the projection are missing.
        double bestScore = 0;
        int oldFlags = 0;

        if (point == null || point.latlng == null) {
            return new Pair<>(bestScore, oldFlags);
        }

        LatLng latLng = point.latlng;
        Projection projection = mapView.getMap().getProjection();
        if (projection == null) {
            return new Pair<>(bestScore, oldFlags);
        }
        point.anchorFlags = 15;
        Point screenPoint = projection.toScreenLocation(latLng);
        point.screenPoint = screenPoint;
        float zoom = currentZoom();
        Pair<Double, Integer> positionScore = computeLabelPlacement(screenPoint,
                mapView.getMap().getMapHeight(),
                mapView.getMap().getMapWidth());
        point.anchorFlags = positionScore.second;
        // Total score is placement plus overlap ratio, e.g. 1.5 near an edge of the outer band
        // plus 0.25 for distance 50 at zoom 16 gives 1.75.
        double interpolateP = calcOverlapRatio(point.distance, zoom);
        double score = interpolateP + positionScore.first;
        return new Pair<>(score, positionScore.second);
    }

    /**
     * 计算地图点位置的气泡排布分数，这个函数只做宏观的区域判定，通过对地图分区，计算点的所在区域和其在区域内的位置，得出anchorFlags标志位
     * 屏幕外的点分数为-3.0
     */
    private Pair<Double, Integer> computeLabelPlacement(Point screenPoint, int height, int width) {
        // Returns 3.0 for a point near an edge inside the margin band, 1.5 near an edge elsewhere
        // on screen, 0 away from all edges and -3.0 off screen.
        double score;
        int paddingHorizontal = horizontalPadding;
        int paddingVertical = verticalPadding;

        // Four flag bits (1, 2, 4, 8) start set; a vertical edge replaces them with 6 or 9 and a
        // horizontal edge then clears two bits. Near bottom and right, 6 with 4 and 8 cleared
        // leaves 2; near top and left, 9 with 1 and 2 cleared leaves 8.
        int anchorFlags = 15;
        // 屏幕内, 且位于上下边距之间
        if (screenPoint.x > 0 && screenPoint.x < width
                && screenPoint.y > marginTop
                && screenPoint.y < height - marginTop - marginBottom) {

            // 判断方向
            double anchorScore = 0;
            if (screenPoint.y + paddingVertical >= height - marginBottom) {
                // 靠近底部
                anchorScore = 2.5D;
                anchorFlags = 6;
            } else if (screenPoint.y < marginTop + paddingVertical) {
                // 靠近顶部
                anchorScore = 2.5D;
                anchorFlags = 9;
            }

            if (screenPoint.x + paddingHorizontal >= width) {
                // 靠近右侧
                anchorScore = 2.5D;
                anchorFlags &= ~4 & ~8;
            } else if (screenPoint.x < paddingHorizontal) {
                // 靠近左侧
                anchorScore = 2.5D;
                anchorFlags &= ~2 & ~1;
            }
            // Any edge hit yields anchorScore plus 0.5; a point clear of all edges scores 0 and
            // keeps flags 15.
            score = anchorScore != 0 ? anchorScore + 0.5 : 0;

        } else if (screenPoint.x > 0 && screenPoint.x < width
                && screenPoint.y > 0
                && screenPoint.y < height) {

            // Same edge tests against the full screen instead of the margins, with a lower score.
            double anchorScore = 0D;
            if (screenPoint.y + paddingVertical >= height) {
                // 靠近底部
                anchorScore = 1.0D;
                anchorFlags = 6;
            } else if (screenPoint.y < paddingVertical) {
                // 靠近顶部
                anchorScore = 1.0D;
                anchorFlags = 9;
            }

            if (screenPoint.x + paddingHorizontal >= width) {
                // 靠近右侧
                anchorScore = 1.0D;
                anchorFlags &= ~4 & ~8;
            } else if (screenPoint.x < paddingHorizontal) {
                // 靠近左侧
                anchorScore = 1.0D;
                anchorFlags &= ~2 & ~1;
            }
            score = anchorScore != 0 ? anchorScore + 0.5 : 0;
        } else {
            // Off-screen points keep flags 15.
            return new Pair<>(-3D, anchorFlags);
        }
        return new Pair<>(score, anchorFlags);
    }

    /**
     * 根据缩放级别对应的距离阈值计算距离分数：
     * 小于阈值:0-0.5分
     * 不小于阈值:不小于0.5分
     */
    private double calcOverlapRatio(double overlapDistance, double zoom) {
        // The threshold falls from 1000 below zoom 14 to 40 at zoom 17 and above. Below it the
        // score rises linearly from 0 to 0.5; above it, 0.5 plus half the share of the distance
        // beyond the threshold, approaching 1. At zoom 16 (threshold 100), 50 gives 0.25 and 200
        // gives 0.5 + 100/2/200 = 0.75.
        double distanceThreshold;

        if (zoom >= 17) {
            distanceThreshold = 40;
        } else if (zoom >= 16) {
            distanceThreshold = 100;
        } else if (zoom >= 15) {
            distanceThreshold = 300;
        } else if (zoom >= 14) {
            distanceThreshold = 500;
        } else {
            distanceThreshold = 1000;
        }
        if (overlapDistance < distanceThreshold) {
            // 最大0.5,最小0
            return (overlapDistance / 2) / distanceThreshold;
        } else {
            // 最小值0.5
            return 0.5D + (overlapDistance - distanceThreshold) / 2D / overlapDistance;
        }
    }

    private float currentZoom() {
        // Falls back to zoom 17 when the view, map or camera position is missing.
        float zoom = 17F;
        if (mapView != null) {
            TencentMap map = mapView.getMap();
            if (map != null) {
                CameraPosition cameraPosition = map.getCameraPosition();
                if (cameraPosition != null) {
                    zoom = cameraPosition.zoom;
                }
            }
        }
        return zoom;
    }

    private float currentBearing() {
        // Returns the camera bearing, or 0 when the view, map or camera position is missing.
        float zoom = 0;
        if (mapView != null) {
            TencentMap map = mapView.getMap();
            if (map != null) {
                CameraPosition cameraPosition = map.getCameraPosition();
                if (cameraPosition != null) {
                    zoom = cameraPosition.bearing;
                }
            }
        }
        return zoom;
    }

    /**
     * Refreshes bubbles during camera moves at most once per 1000 ms, and only while a non-empty
     * route list and a selected route with an ID exist.
     */
    class CameraListener implements TencentMap.OnCameraChangeListener {

        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            long now = System.currentTimeMillis();
            if (now - lastCameraTime > 1000) {
                lastCameraTime = System.currentTimeMillis();
                if (isRouteValid(routes, currentRoute)) {
                    refreshMarkersOnCameraChange();
                }

            }
        }

        @Override
        public void onCameraChangeFinished(CameraPosition cameraPosition) {
            // Resetting the timestamp when the camera stops defers the next attached-point refresh
            // by up to a second.
            lastCameraTime = System.currentTimeMillis();
        }
    }

    /**
     * Callback handed to the marker proxy for bubble taps.
     */
    public interface MarkerClickListener {
        void onMarkerClick(Marker marker);
    }

    @Nullable
    private Route findRouteById(String routeId) {
        if (routeId == null) {
            return null;
        }
        for (Route route : routes) {
            if (routeId.equals(route.getRouteId())) {
                return route;
            }
        }
        return null;
    }

    /**
     * True when the ID or list is null or no non-null route in the list has that ID.
     */
    private boolean isRouteMissing(List<Route> others, String id) {
        if (id == null || others == null) {
            return true;
        }
        for (Route route : others) {
            if (route != null && id.equals(route.getRouteId())) {
                return false;
            }
        }
        return true;
    }

    private boolean isRouteValid(List<Route> others, Route route) {
        // Only checks that the list is non-empty and the route has an ID, not that the route is in
        // the list.
        if (others == null || route == null || route.getRouteId() == null || others.isEmpty()) {
            return false;
        }
        return true;
    }

    private boolean hasBackupRoutes(AttachedPoint point) {
        if (point == null) {
            return false;
        }
        ArrayList<BackupRoutePoint> backupRoutePoints = point.getBackupRoutePoints();
        return backupRoutePoints != null
                && !backupRoutePoints.isEmpty();
    }

    /**
     * Builds a fresh map with the attached route's live metrics plus one entry per backup point; a
     * repeated route ID keeps the last entry, and a null point yields an empty map.
     */
    private HashMap<String, RouteMetrics> buildRouteInfoMap(AttachedPoint attachedPoint) {
        HashMap<String, RouteMetrics> routeInfoMap = new HashMap<>(5);
        if (attachedPoint == null) {
            return routeInfoMap;
        }

        RouteMetrics primary = new RouteMetrics(attachedPoint.getRemainTime(),
                attachedPoint.getRemainDistance(),
                attachedPoint.getRemainTrafficLightCount(),
                attachedPoint.getRouteID());
        routeInfoMap.put(attachedPoint.getRouteID(), primary);

        ArrayList<BackupRoutePoint> backupRoutePointList = attachedPoint.getBackupRoutePoints();
        if (backupRoutePointList != null) {
            for (BackupRoutePoint point : backupRoutePointList) {
                RouteMetrics metric = new RouteMetrics(point.getRemaingTime(),
                        point.getRemaingDistance(),
                        point.getRemainTrafficLightCount(),
                        point.getRouteID());
                routeInfoMap.put(point.getRouteID(), metric);
            }
        }
        return routeInfoMap;
    }

}
