/*
 * Replays a route as simulated GPS fixes on its own thread. setRoute flattens the route's points
 * into RoutePoint entries, marks each segment start and the final point as key points, and then
 * starts the thread. run asks pollWaypoint for the next Waypoint again and again. buildWaypoints
 * refills a buffer from the route points and inserts evenly spaced points along long legs, and
 * pollWaypoint drops unforced ones according to updateInterval and instantMode. Each chosen
 * waypoint becomes a NavLocation that is sent to the listener about once a second. The loop ends
 * when the buffer and route are used up or when release clears running.
 */
package com.tencent.map.location;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.navi.beacon.GeoPoint;
import com.tencent.map.navi.data.RouteSegment;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.util.GeoUtils;
import com.tencent.map.util.NumberUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class SimulateGpsProvider extends Thread implements NavLocationSource {

    protected NavLocationListener locationListener;
    protected GpsStatusListener gpsListener;
    /**
     * Speed reported for the first fix, before there is a previous fix to measure from; it is also
     * the basis of stepDistance.
     */
    private static int defaultSpeed = 15;
    /**
     * Multiplier on stepDistance that sets how close to the next key point a long straight stretch
     * must be before canStraightSkip forces its points again: 28 * 15 = 420 with the defaults.
     */
    private static int nearTurnFactor = 28;
    /**
     * Number of consecutive non-key waypoints after which canStraightSkip forces only the stretch
     * near the next key point.
     */
    private static int maxStraightCount = 35;

    /**
     * Spacing used to cut each leg into interpolated waypoints, in the distance units that
     * GeoUtils.distanceBetween returns; it is static, so a change affects every instance.
     */
    private static float stepDistance = defaultSpeed / 1.0F;

    private float currentSpeed = defaultSpeed;
    private Waypoint lastWaypoint;

    /**
     * With the value 1, the skippedCount < updateInterval - 1 test in pollWaypoint is never true,
     * so outside instant mode every waypoint is emitted.
     */
    private int updateInterval = 1;

    /**
     * Most recent emitted fix, returned by getLocation and used to measure the next fix's speed;
     * null until the first fix.
     */
    private NavLocation mLast;

    /**
     * Count of candidates taken from the buffer in the current pollWaypoint call, the returned one
     * included; reset at the start of each poll.
     */
    private int skippedCount;
    /**
     * Number of points extrapolated past the route's end in buildRoutePoints; zero adds none.
     */
    private int extraPointCount = 0;

    /**
     * Point queued for emission, carrying the heading of the leg it lies on; forceReport stops
     * pollWaypoint from dropping it.
     */
    private class Waypoint {

        /**
         * 位置
         */
        GeoPoint position;
        /**
         * 方位角
         */
        float heading;
        /**
         * 是否关键点
         */
        boolean isKeyPoint;

        /**
         * 强制上报
         */
        boolean forceReport;
    }

    /**
     * Buffer filled by buildWaypoints and drained from the front by pollWaypoint; after start only
     * the simulation thread touches it.
     */
    private ArrayList<Waypoint> waypoints = new ArrayList<>();
    /**
     * Volatile so that release from another thread stops the loop in run; run also clears it once
     * no waypoints remain.
     */
    private volatile boolean running = false;
    private boolean instantMode = false;

    /**
     * Static setting to apply before a route is built, since stepDistance is read while waypoints
     * are generated; it also restores the two tuning factors to their defaults.
     */
    public static void setDefaultSpeed(int speed) {
        defaultSpeed = speed;
        stepDistance = speed / 1.0F;
        nearTurnFactor = 28;
        maxStraightCount = 35;
    }

    @Override
    public void setLocationListener(NavLocationListener locationListener) {
        this.locationListener = locationListener;
    }

    @Override
    public void setGpsStatusListener(GpsStatusListener gpsStatusListener) {
        this.gpsListener = gpsStatusListener;
        // A newly set non-null listener is sent status 3 at once rather than waiting for a change.
        if (gpsStatusListener != null) {
            gpsStatusListener.onGpsStatusChanged(3);
        }
    }

    @Override
    public void onGpsStatusChanged(int status) {
        GpsStatusListener listener = this.gpsListener;
        if (listener != null) {
            listener.onGpsStatusChanged(status);
        }
    }

    @Override
    public void onLocationChanged(NavLocation location) {
    }

    @Override
    public NavLocation getLocation() {
        return mLast;
    }

    @Override
    public void release() {
        // Only clears the flag; the loop exits at its next check, after any sleep or pause in
        // progress.
        running = false;
    }

    /**
     * Flattened route built by buildRoutePoints; mIndex marks the next point that buildWaypoints
     * will expand, and it moves one past the end once the final point is emitted.
     */
    private ArrayList<RoutePoint> routePoints = new ArrayList<>();
    private int mIndex = 0;
    /**
     * Run of non-key waypoints since the last key point, read by canStraightSkip.
     */
    private int straightCount = 0;

    private class RoutePoint {

        LatLng point;
        boolean isKeyPoint;
        double u;
        double w;

        RoutePoint() {
        }

        /**
         * Equality and hashCode use point, u and w but not isKeyPoint, so two entries that differ
         * only in the key flag compare equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            RoutePoint that = (RoutePoint) o;

            if (Double.compare(that.u, u) != 0) {
                return false;
            }
            if (Double.compare(that.w, w) != 0) {
                return false;
            }
            return point != null ? point.equals(that.point) : that.point == null;

        }

        @Override
        public int hashCode() {
            int result;
            long temp;
            result = point != null ? point.hashCode() : 0;
            temp = Double.doubleToLongBits(u);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(w);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            return result;
        }
    }

    private boolean paused = false;

    @Override
    public void run() {
        while (running) {
            Waypoint waypoint = pollWaypoint();
            // Stops the loop once the buffer is drained and nothing was returned; the continue
            // below then re-checks running and exits.
            if (waypoints.isEmpty() && waypoint == null) {
                running = false;
            }
            if (waypoint == null || waypoint.position == null) {
                continue;
            }
            computeDelay(waypoint);
            NavLocation location = new NavLocation();
            location.setStatus(2);
            // Speed is the distance from the previous emitted fix to this one, which over the
            // one-second sleep is a per-second rate; the first fix falls back to currentSpeed.
            float speed = currentSpeed;
            if (mLast != null) {
                speed = GeoUtils.distanceMeters(new LatLng(mLast.getLatitude(), mLast.getLongitude()), new LatLng(waypoint.position.y, waypoint.position.x));
            }
            currentSpeed = speed;

            location.setSpeed(currentSpeed);
            location.setBearing(waypoint.heading);
            location.setDirection(waypoint.heading);
            // Coordinates are rounded to six decimal places; GeoPoint keeps longitude in x and
            // latitude in y.
            location.setLatitude(NumberUtil.roundDouble(waypoint.position.y, 6));
            location.setLongitude(NumberUtil.roundDouble(waypoint.position.x, 6));
            location.setTimestamp(System.currentTimeMillis());
            location.setAccuracy(5.0f);
            location.setGpsRssi(3);
            location.setProvider(NavLocation.GPS_PROVIDER);
            location.setFusionProvider(NavLocation.GPS_PROVIDER);
            location.setMockGps(2);
            mLast = location;
            NavLocationListener listener = locationListener;
            if (listener != null){
                listener.onLocationChanged(mLast);
            }
            // Fixed one-second pacing between fixes; an interrupt is logged and the interrupt flag
            // restored, and the loop goes on.
            try {
                sleep(1000L);
            } catch (InterruptedException e) {
                TLog.e("navisdk", 1, "loop", e);
                currentThread().interrupt();
            }

            // Blocks here, after emitting, while paused is set, until another thread calls notify
            // on this object.
            waitIfPaused();
        }
    }

    /**
     * Finds a pause length for a key waypoint from how far its heading turned since the previous
     * waypoint. Only a difference of at least 2 and under 10 degrees changes the 1000 ms default,
     * to difference * 500 ms, so 6 degrees gives 3000 ms. The difference is taken with % and then
     * abs, so headings 355 and 5 give 350 and keep the default. lastWaypoint is updated on every
     * call, key point or not.
     */
    private long computeDelay(Waypoint wp) {
        long delay = 1000L;
        if (wp.isKeyPoint && this.lastWaypoint != null && (!this.instantMode || this.skippedCount <= this.updateInterval * 2)) {
            float angleDiff = Math.abs((wp.heading - this.lastWaypoint.heading) % 360.0f);
            if (!(angleDiff >= 10.0f) && angleDiff >= 2.0f) {
                delay = (long) Math.max(angleDiff * 1000.0f / 2.0f, 1000L);
            }
        }
        this.lastWaypoint = wp;
        return delay;
    }

    /**
     * Expands route points from mIndex into waypoints until the buffer holds 20 or the route is
     * used up. The size check runs only before each leg, so one long leg can push the buffer past
     * 20. Each leg adds a waypoint at its start with the leg's bearing, then segmentCount - 1
     * evenly spaced interior points. For a 50-unit leg and a stepDistance of 15, segmentCount is
     * 3, and points are added at one third and two thirds.
     */
    private void buildWaypoints() {
        RoutePoint nextKeyPoint;
        float[] results = new float[2];
        int segmentCount = 0;
        float angle = 0.0f;
        while (true) {
            if (this.mIndex < (this.routePoints.size() - 1) && this.waypoints.size() < 20) {
                RoutePoint from = this.routePoints.get(this.mIndex);
                RoutePoint to = this.routePoints.get(this.mIndex + 1);
                // Duplicate consecutive points are skipped, but a key flag on the first is carried
                // to the second so the key point is kept.
                if (to.point.equals(from.point)) {
                    if (from.isKeyPoint && !to.isKeyPoint) {
                        to.isKeyPoint = true;
                    }
                    this.mIndex++;
                } else {
                    double lat = from.point.latitude;
                    double lon = from.point.longitude;
                    GeoUtils.distanceBetween(lat, lon, to.point.latitude, to.point.longitude, results);
                    float distance = results[0];
                    angle = results[1];
                    // Brings the bearing into 0 to 360 by adding whole turns, so -90 becomes 270.
                    while (angle < 0.0f) {
                        angle += 360.0f;
                    }
                    Waypoint wp = new Waypoint();
                    wp.position = new GeoPoint(lon, lat);
                    wp.heading = angle;
                    wp.forceReport = from.isKeyPoint;
                    wp.isKeyPoint = from.isKeyPoint;
                    this.waypoints.add(wp);
                    if (from.isKeyPoint) {
                        this.straightCount = 0;
                    } else {
                        this.straightCount++;
                    }
                    // Finds the first key point after the leg's start, which may be the leg's own
                    // end; null when none remains.
                    int nextIndex = this.mIndex;
                    while (true) {
                        nextIndex++;
                        if (nextIndex >= this.routePoints.size()) {
                            nextKeyPoint = null;
                            break;
                        }
                        nextKeyPoint = this.routePoints.get(nextIndex);
                        if (nextKeyPoint.isKeyPoint) {
                            break;
                        }
                    }

                    segmentCount = (int) (distance / stepDistance);
                    if (segmentCount > 0) {
                        double dx = (to.point.latitude - from.point.latitude) / segmentCount;
                        double dy = (to.point.longitude - from.point.longitude) / segmentCount;
                        for (int i = 0; i < segmentCount - 1; i++) {
                            GeoPoint p = new GeoPoint(from.point.longitude + ((i + 1) * dy), from.point.latitude + ((i + 1) * dx));
                            Waypoint waypoint = new Waypoint();
                            waypoint.position = p;
                            waypoint.heading = angle;
                            // An interior point is forced only when canStraightSkip allows it,
                            // which thins out long straight runs far from the next key point.
                            waypoint.forceReport = canStraightSkip(waypoint.position, nextKeyPoint);
                            waypoint.isKeyPoint = false;
                            this.straightCount++;
                            this.waypoints.add(waypoint);
                        }
                    }
                    this.mIndex++;
                }
            } else if (this.mIndex == this.routePoints.size() - 1) {
                RoutePoint last = this.routePoints.get(this.mIndex);
                Waypoint waypoint = new Waypoint();
                waypoint.position = new GeoPoint(last.point.longitude, last.point.latitude);
                waypoint.heading = angle;
                waypoint.forceReport = true;
                waypoint.isKeyPoint = true;
                this.waypoints.add(waypoint);
                this.mIndex++;
            } else {
                return;
            }
        }
    }

    /**
     * Returns the next waypoint to emit, or null if the buffer empties first. Candidates are
     * removed from the front. A forced one is always taken, and an unforced one is dropped in
     * instant mode or while fewer than updateInterval - 1 have been taken in this call. The buffer
     * is refilled before and after, so the emptiness check in run counts route points still to
     * expand.
     */
    private Waypoint pollWaypoint() {
        buildWaypoints();
        this.skippedCount = 0;
        Waypoint waypoint = null;
        while (this.waypoints.size() > 0 && waypoint == null) {
            Waypoint candidate = this.waypoints.remove(0);
            if (candidate != null) {
                if (!candidate.forceReport && (this.instantMode || this.skippedCount < this.updateInterval - 1)) {
                    waypoint = null;
                } else {
                    waypoint = candidate;
                }
                this.skippedCount++;
            }
        }
        buildWaypoints();
        return waypoint;
    }

    @Override
    public void setRoute(Route route) {
        // Ignores a new route while a simulation is running.
        if (this.running) {
            return;
        }
        buildRoutePoints(route);
        this.running = true;
        synchronized (this) {
            this.paused = false;
        }
        try {
            // A Thread can be started only once, so a second start throws
            // IllegalThreadStateException, which is only logged.
            start();
        } catch (IllegalThreadStateException e) {
            TLog.d("navisdk", 4, "NavSimulateGpsProvider_startProvider" + e.getLocalizedMessage());
        }
    }


    /**
     * Turns route points into RoutePoint entries and marks each segment's start index and the last
     * point as key points. A segment is skipped if it is null, or if its start does not come after
     * the previous accepted start or lies beyond the point list. With 10 points and segment starts
     * 0 and 4, points 0 and 4 become key, 1–3 and 5–8 plain, and 9 key. Nothing is added if either
     * list is empty.
     */
    private void buildRoutePoints(Route route) {
        if (this.running || route == null) {
            return;
        }
        ArrayList<RouteSegment> segments = route.segments;
        if (segments != null && segments.size() != 0) {
            ArrayList<LatLng> points = route.points;
            if (points != null && points.size() != 0) {
                int lastStartNum = 0;
                for (int i = 0; i < segments.size(); i++) {
                    RouteSegment segment = segments.get(i);
                    if (segment == null) {
                        continue;
                    } else {
                        int startNum = segment.getStartNum();
                        if (startNum >= lastStartNum && startNum < points.size() && lastStartNum <= startNum) {
                            for (int j = lastStartNum; j < startNum; j++) {
                                RoutePoint point = new RoutePoint();
                                point.point = points.get(j);
                                point.isKeyPoint = false;
                                this.routePoints.add(point);
                            }
                            RoutePoint keyPoint = new RoutePoint();
                            keyPoint.point = points.get(startNum);
                            keyPoint.isKeyPoint = true;
                            this.routePoints.add(keyPoint);
                            lastStartNum = startNum + 1;
                        }
                    }
                }
                // When the last segment starts at the final point, lastStartNum equals the size
                // and the tail is not added again.
                if (lastStartNum < points.size()) {
                    for (int k = lastStartNum; k < points.size() - 1; k++) {
                        RoutePoint point = new RoutePoint();
                        point.point = points.get(k);
                        point.isKeyPoint = false;
                        this.routePoints.add(point);
                    }
                    RoutePoint lastPoint = new RoutePoint();
                    lastPoint.point = points.get(points.size() - 1);
                    lastPoint.isKeyPoint = true;
                    this.routePoints.add(lastPoint);
                }
                // Extrapolates extraPointCount key points beyond the end by repeating the offset
                // of the last step, so step 2 lies twice that offset past the last point; routes
                // of two or fewer points get none.
                if (this.extraPointCount > 0 && route.points.size() > 2) {
                    LatLng last = route.points.get(route.points.size() - 1);
                    LatLng secondLast = route.points.get(route.points.size() - 2);
                    double spanLat = last.latitude - secondLast.latitude;
                    double spanLng = last.longitude - secondLast.longitude;
                    for (int step = 1; step <= this.extraPointCount; step++) {
                        RoutePoint ep = new RoutePoint();
                        ep.point = new LatLng(last.latitude + (spanLat * step), last.longitude + (spanLng * step));
                        ep.isKeyPoint = true;
                        this.routePoints.add(ep);
                    }
                }
            }
        }
    }

    /**
     * Waits on this object's monitor, the same lock setRoute holds to clear paused; paused is
     * checked only once, so a wakeup resumes emission without reading it again.
     */
    private void waitIfPaused() {
        synchronized (this) {
            if (this.paused) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    TLog.e("navisdk", 1, "checkToPauseThread", e);
                    currentThread().interrupt();
                }
            }
        }
    }

    /**
     * 直线上连续点过多时，仅在接近下一个关键点时上报
     */
    private boolean canStraightSkip(GeoPoint point, RoutePoint keyPoint) {
        // Returns true, which forces the point, while the straight run is at most
        // maxStraightCount. After that, only points within nearTurnFactor * stepDistance of a real
        // next key point are forced, which is 420 with the defaults.
        if (this.straightCount <= maxStraightCount) {
            return true;
        }
        float[] results = new float[3];
        if (keyPoint == null || !keyPoint.isKeyPoint) {
            return false;
        }
        GeoUtils.distanceBetween(keyPoint.point.latitude, keyPoint.point.longitude, point.y, point.x, results);
        if (results[0] <= ((nearTurnFactor) * stepDistance)) {
            return true;
        }
        return false;
    }
}
