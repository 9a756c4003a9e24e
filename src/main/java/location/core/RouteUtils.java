package location.core;

import java.util.ArrayList;

public class RouteUtils {

    /**
     * One segment per route point: the start point's Z holds the length to the next point, and
     * dense points are spaced evenly from the start toward that next point.
     */
    public static class RouteSegment2 {
        // record start point of Segment
        private GeoPoint2 startPoint;
        // record heading of Segment
        private double heading;
        // record distance of dense points of Segment
        private double spacing;
        // record vertical distance of dense points of Segment  projected to Y
        private double stepY;
        // record horizontal distance of dense points of Segment projected to X
        private double stepX;
        // record count of dense points of Segment
        private int pointCount;

        public RouteSegment2(GeoPoint2 geoPoint) {
            startPoint = geoPoint;
            heading = 0;
            spacing = 0;
            stepX = 0;
            stepY = 0;
            pointCount = 0;
        }

        public GeoPoint2 getStartPoint() {
            return startPoint;
        }

        // calculate heading and dense points of Segment
        public void computeSegment(double x, double y, double interval) {
            double radian;
            double dx = x - startPoint.getX();
            double dy = y - startPoint.getY();
            // Heading runs from the X axis toward Y and stays in [0, 360) degrees; a near-zero dy
            // snaps it to exactly 0 or 180.
            if (DoubleUtil.isEqual(dy, 0.0, 1e-10)) {
                if (dx < 0) {
                    radian = Math.PI;
                } else {
                    radian = 0;
                }
            } else {
                radian = Math.atan2(dy, dx);
                if (radian < 0) {
                    radian = Math.PI * 2 + radian;
                }
            }
            heading = Math.toDegrees(radian);
            // 1.calculate dense points number
            double length = startPoint.getZ();
            // Zero-length segments get no dense points. So does the last segment of a route, which
            // is never computed.
            if (length < 1e-10) {
                pointCount = 0;
                spacing = startPoint.getZ();
                return;
            }
            // For example, length 10 and interval 3 give 10 / 3 = 3.33, rounded to 3 points spaced
            // 3.33 apart; the end point is excluded, as it is index 0 of the next segment.
            int count = Math.round((float) (length / interval));
            if (count == 0) { // only when interval is more than twice the length
                // A single dense point at the start; stepX and stepY are not needed for index 0.
                pointCount = 1;
                spacing = startPoint.getZ();
            } else {
                // 2.calculate step in horizontal and vertical direction
                double vertical = x - startPoint.getX();
                double horizontal = y - startPoint.getY();
                stepX = vertical / count;
                stepY = horizontal / count;
                // 3.calculate world spacing of dense points
                spacing = length / count;
                pointCount = count;
            }
        }

        public double getHeading() {
            return heading;
        }

        public int getDensePointsSize2() {
            return pointCount;
        }

        // returns a shared instance that is overwritten by the next call
        public GeoPoint2 getDensePoint(int idx) {
            if (idx >= getDensePointsSize2() || idx < 0)
                throw new ArrayIndexOutOfBoundsException("idx must be in [0,getDensePointsSize())," + "current is " + idx + ".");

            // Z of the returned point carries the spacing; tmpPoint is static, so one instance
            // serves every segment.
            tmpPoint.set(startPoint.getX() + idx * stepX, startPoint.getY() + idx * stepY, spacing);
            return tmpPoint;
        }

        public double getSpacing() {
            return spacing;
        }
    }

    public static class DistanceInfo {
        public DistanceInfo(int i, int j, double d) {
            set(i, j, d);
        }

        public void set(int index1, int index2, double distance) {
            this.index1 = index1;
            this.index2 = index2;
            this.distance = distance;
        }

        public int index1, index2;
        public double distance;

        @Override
        public String toString() {
            return "DistanceInfo{" +
                    "index1=" + index1 +
                    ", index2=" + index2 +
                    ", distance=" + distance +
                    '}';
        }
    }

    /**
     * building segment and dense points for route's points.
     *
     * @param segments      - result of segment building
     * @param points        - route's points
     * @param xDensePoint   - x parameter passed to the projection
     * @param yDensePoint   - y parameter passed to the projection
     * @param pointInterval - distance between dense points
     */
    public static void buildSegments(ArrayList<RouteSegment2> segments, ArrayList<GeoPoint2> points, double xDensePoint, double yDensePoint, double pointInterval) {
        if (StringUtil.isAnyNull(segments, points)) {
            throw new IllegalArgumentException("all params cannot be null.");
        }
        // The output has one segment per input point, and an empty list gives no segments.
        segments.clear();
        RouteSegment2 lastSegment = null;

        for (int i = 0; i < points.size(); i++) {
            GeoPoint2 cur = points.get(i);
            // The point is projected against (xDensePoint, yDensePoint) into the shared buffer,
            // which is read back at once.
            KalmanHelper.project(
                    RouteUtils.scratchCoords,
                    cur.getX(), cur.getY(),
                    xDensePoint, yDensePoint, 0);
            double x = RouteUtils.scratchCoords[0];
            double y = RouteUtils.scratchCoords[1];

            if (null != lastSegment) {
                GeoPoint2 lastGeo = lastSegment.getStartPoint();
                // The length must be stored in Z before computeSegment, which reads it from there.
                lastGeo.setZ(GaussUtil.distance(x, y, lastGeo.getX(), lastGeo.getY()));
                lastSegment.computeSegment(x, y, pointInterval);
            }
            GeoPoint2 segmentStart = new GeoPoint2(x, y, 0);
            lastSegment = new RouteSegment2(segmentStart);
            segments.add(lastSegment);
        }
    }

    /**
     * @param segments -  route's segment,must be built by buildSegments
     * @param x        - x of the base point
     * @param y        - y of the base point
     * @param ptIndex  - the nearest segment index of base point, computed when negative
     * @param backward - range of distance in which should find key point from segmentIndex to start of segments.
     * @param forward  - range of distance in which should find key point from segmentIndex to end of segments.
     * @return points index in segment include nearest distance
     */
    public static DistanceInfo findNearestPoint(ArrayList<RouteSegment2> segments, double x, double y, int ptIndex, double backward, double forward) {
        if (ptIndex < 0) {
            ptIndex = findNearestSegmentIndex(segments, x, y);
        }
        // The window starts one segment on each side of ptIndex and grows while the summed segment
        // lengths stay below backward or forward.
        int lowIndex = Math.max(ptIndex - 1, 0);
        int highIndex = Math.min(ptIndex + 1, segments.size() - 1);
        double lengthSum = 0;
        while (lowIndex > 0) {
            lengthSum += segments.get(lowIndex).getStartPoint().getZ();
            if (lengthSum >= backward) {
                break;
            }
            lowIndex--;
        }
        lengthSum = 0;
        while (highIndex < segments.size() - 1) {
            lengthSum += segments.get(highIndex).getStartPoint().getZ();
            if (lengthSum >= forward) {
                break;
            }
            highIndex++;
        }
        highIndex = Math.min(highIndex, segments.size() - 1);

        // If no segment in the window has dense points, the result is (lowIndex, 0,
        // Double.MAX_VALUE); ties keep the earliest point.
        double dis = Double.MAX_VALUE;
        int pos = 0;
        int segmentIndex = lowIndex;
        for (int i = lowIndex; i <= highIndex; i++) {
            RouteSegment2 segment = segments.get(i);
            for (int j = 0; j < segment.getDensePointsSize2(); j++) {
                GeoPoint2 densePt = segment.getDensePoint(j);
                double d = GaussUtil.distance(x, y, densePt.getX(), densePt.getY());
                if (d < dis) {
                    dis = d;
                    pos = j;
                    segmentIndex = i;
                }
            }
        }
        DistanceInfo distanceInfo = new DistanceInfo(segmentIndex, pos, dis);
        return distanceInfo;
    }

    /**
     * Compares the Z component filled by pointToSegment for each pair of consecutive start points;
     * returns 0 for fewer than two segments, and ties keep the earliest.
     */
    public static int findNearestSegmentIndex(ArrayList<RouteSegment2> segments, double x, double y) {
        Vector3 vec3 = new Vector3(0, 0, 0);
        double dis = Double.MAX_VALUE;
        int pos = 0;
        for (int i = 0; i < segments.size() - 1; i++) {
            GeoPoint2 start = segments.get(i).getStartPoint();
            GeoPoint2 end = segments.get(i + 1).getStartPoint();
            GaussUtil.pointToSegment(vec3, x, y, start.getX(), start.getY(), end.getX(), end.getY());
            double d = vec3.getZ();
            if (dis > d) {
                dis = d;
                pos = i;
            }
        }
        return pos;
    }

    /**
     * @param segments -  route's segment,must be built by buildSegments
     * @param base     - segment index and dense point index to start from
     * @param offset   - expect offset
     * @return segment index, dense point index and the offset actually reached
     */
    public static IndexRange locateForward(ArrayList<RouteSegment2> segments, PointIndex base, int offset) {
        // Moves toward the route start; forwardLeft rises from -offset and, once non-negative, is
        // the point index. Example, four points per segment, base (3, 2), offset 5: -5 + 2 = -3, +
        // 4 = 1, giving (2, 1, 5).
        int forwardLeft = -offset;
        int segmentIndex = base.getSegmentIndex();
        while (segmentIndex > 0) {
            forwardLeft += segmentIndex == base.getSegmentIndex() ? base.getPointIndex() : segments.get(segmentIndex).getDensePointsSize2();
            if (forwardLeft >= 0) {
                break;
            }
            segmentIndex--;
        }
        // Segment 0 is never counted in the loop. If the sum stays negative, the point clamps to 0
        // and the offset shrinks by the shortfall: base (0, 2), offset 5 gives (0, 0, 2).
        if (segmentIndex == 0 && forwardLeft <= 0) {
            forwardLeft += segmentIndex == base.getSegmentIndex() ? base.getPointIndex() : segments.get(segmentIndex).getDensePointsSize2();
        }
        return new IndexRange(segmentIndex, forwardLeft < 0 ? 0 : forwardLeft,
                forwardLeft < 0 ? (offset + forwardLeft) : offset);
    }

    /**
     * @param segments -  route's segment,must be built by buildSegments
     * @param base     - segment index and dense point index to start from
     * @param offset   - expect offset
     * @return segment index, dense point index and the offset actually reached
     */
    public static IndexRange locateBackward(ArrayList<RouteSegment2> segments, PointIndex base, int offset) {
        // Moves toward the route end; the base segment gives only the points after the base point.
        // Example, four points per segment, base (1, 1), offset 5: 5 - 2 = 3, - 4 = -1, so the
        // index is 4 - 1 - 1 = 2 in segment 2.
        int backwardLeft = offset;
        int segmentIndex = base.getSegmentIndex();
        int pointCount = 0;
        while (segmentIndex < segments.size() - 1) {
            pointCount = segments.get(segmentIndex).getDensePointsSize2();
            backwardLeft -= segmentIndex == base.getSegmentIndex() ? pointCount - base.getPointIndex() - 1 : pointCount;
            if (backwardLeft <= 0) {
                break;
            }
            segmentIndex++;
        }
        // The last segment is never counted in the loop, so it is subtracted here.
        if (segmentIndex == segments.size() - 1) {
            pointCount = segments.get(segmentIndex).getDensePointsSize2();
            backwardLeft -= segmentIndex == base.getSegmentIndex() ? pointCount - base.getPointIndex() - 1 : pointCount;
            while (pointCount == 0 && segmentIndex > 0) {
                pointCount = segments.get(--segmentIndex).getDensePointsSize2();
            }
        }
        // A non-positive remainder places the target inside this segment; a positive one is a
        // shortfall taken off the reported offset.
        if (backwardLeft <= 0) {
            pointCount += backwardLeft;
        }
        return new IndexRange(segmentIndex, pointCount - 1,
                backwardLeft >= 0 ? offset - backwardLeft : offset);
    }

    /**
     * @param segments -  route's segment,must be built by buildSegments
     * @return count of dense points between the two positions
     */
    public static int distanceBetween(ArrayList<RouteSegment2> segments, int segmentFirst, int offsetFirst, int segmentLast, int offsetLast) {
        // The order of the two positions does not matter; the lower segment goes first.
        if (segmentFirst > segmentLast)
            return sumIndexDistance(segments, segmentLast, offsetLast, segmentFirst, offsetFirst);
        return sumIndexDistance(segments, segmentFirst, offsetFirst, segmentLast, offsetLast);
    }

    private static int sumIndexDistance(ArrayList<RouteSegment2> segments, int segmentIndex1, int pt1, int segmentIndex2, int pt2) {
        // Negative indices are clamped to 0.
        int segmentFirst = Math.max(segmentIndex1, 0);
        int offsetFirst = Math.max(pt1, 0);
        int segmentLast = Math.max(segmentIndex2, 0);
        int offsetLast = Math.max(pt2, 0);

        int dis = 0;
        if (segmentFirst == segmentLast) {
            dis = Math.abs(offsetLast - offsetFirst);
        } else {
            // Example, four points per segment, (1, 1) to (3, 2): 3 + 4 + 2 = 9.
            dis += segments.get(segmentFirst).getDensePointsSize2() - offsetFirst;
            for (int i = segmentFirst + 1; i < segmentLast; i++) {
                dis += segments.get(i).getDensePointsSize2();
            }
            dis += offsetLast;
        }
        return dis;
    }

    /**
     * @param segments -  route's segment,must be built by buildSegments
     * @return length between the two positions
     */
    public static double lengthBetween(ArrayList<RouteSegment2> segments, int segmentFirst, int pt1, int segmentSecond, int pt2) {
        if (segmentFirst > segmentSecond)
            return sumLength(segments, segmentSecond, pt2, segmentFirst, pt1);

        return sumLength(segments, segmentFirst, pt1, segmentSecond, pt2);
    }

    private static double sumLength(ArrayList<RouteSegment2> segments, int segmentIndex1, int pt1, int segmentIndex2, int pt2) {
        int segmentFirst = Math.max(segmentIndex1, 0);
        int offsetFirst = Math.max(pt1, 0);
        int segmentLast = Math.max(segmentIndex2, 0);
        int offsetLast = Math.max(pt2, 0);
        double sum = 0;
        if (segmentFirst == segmentLast) {
            // A segment with at most one dense point adds nothing within itself.
            if (segments.get(segmentFirst).getDensePointsSize2() > 1)
                sum = Math.abs(offsetLast - offsetFirst) * segments.get(segmentFirst).getSpacing();
        } else {
            sum += (segments.get(segmentFirst).getDensePointsSize2() - offsetFirst) * segments.get(segmentFirst).getSpacing();
            for (int i = segmentFirst + 1; i < segmentLast; i++) {
                // Whole segments in between use their stored length, which equals count times
                // spacing whenever they have dense points.
                sum += segments.get(i).startPoint.getZ();
            }
            sum += offsetLast * segments.get(segmentLast).getSpacing();
        }
        return sum;
    }

    /**
     * Static buffers shared by every call: read scratchCoords right after project, and copy a
     * dense point before the next getDensePoint.
     */
    private static double[] scratchCoords = new double[2];
    private static GeoPoint2 tmpPoint = new GeoPoint2();

}
