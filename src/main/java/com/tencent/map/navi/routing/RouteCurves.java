/*
 * Detects curves along a route polyline from bearing changes between consecutive point triples and
 * stores the ones that qualify on each Route. findCurveSegments walks the points once and opens a
 * curve at the first turn of 5 degrees or more. It then adds up absolute turn angle and length,
 * and closes the curve when a straight run passes 50 m or the turn direction flips. A closed curve
 * is kept only if it spans more than 8 point indexes. filterCurves then keeps curves with at least
 * 60 degrees, at least 50 m and a radius of at most 200 m, and attachCurveSegments stores the
 * result on the route.
 */
package com.tencent.map.navi.routing;

import com.tencent.map.ama.data.route.CurveSegment;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.util.GeoUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class RouteCurves {
    private static final double MIN_CHANGE_ANGLE = 60;
    private static final double MIN_CURVE_LENGTH = 50;
    private static final double MAX_CURVE_RADIUS = 200;

    /** 在route直接写入计算出的弯道信息（可能 null） */
    public static void attachCurveSegments(ArrayList<Route> routes) {
        if (null == routes) return;
        for (Route route : routes) {
            // Each route's curveSegments is replaced by a new list computed from its points.
            route.curveSegments = filterCurves(route.points);
        }
    }

    /** 保留角度不小于60°、长度不小于50米且半径不大于200米的弯道 */
    private static ArrayList<CurveSegment> filterCurves(ArrayList<LatLng> points) {
        ArrayList<CurveSegment> rawCurves = findCurveSegments(points);
        ArrayList<CurveSegment> selected = new ArrayList<CurveSegment>();
        for (CurveSegment segment : rawCurves) {
            if (segment.getCurveChangeAngle() >= MIN_CHANGE_ANGLE
                && segment.getCurveLength() >= MIN_CURVE_LENGTH
                && segment.getCurveRadius() <= MAX_CURVE_RADIUS) {
                selected.add(segment);
            }
        }
        return selected;
    }

    /**
     * 算法的入口函数
     *
     * @return 输出结果
     */
    public static ArrayList<CurveSegment> findCurveSegments(ArrayList<LatLng> points) {
        ArrayList<CurveSegment> curveSegments = new ArrayList<CurveSegment>();

        int total = points.size();

        boolean isCurve = false; // 标志是否为弯道
        CurveSegment curve = new CurveSegment();

        // 极窄弯道前后转弯方向改变检测
        double dirChange = 0;

        // 弯道中允许最大50米的直段
        final double MAX_LONG_SEG_LENGTH = 50;
        double longSegLength = 0;
        int longSegNodeNum = 0;

        // Because the loop bound is total - 3, the last point never takes part in any triple, and
        // fewer than four points give an empty list.
        for (int i = 0; i < total - 3; ++i) {
            LatLng point1 = points.get(i);
            LatLng point2 = points.get(i + 1);
            LatLng point3 = points.get(i + 2);
            double angle = turnAngle(point1, point2, point3);

            double dist12 = GeoUtils.distanceMeters(points.get(i), points.get(i + 1)); // 1还没来得及用

            // A near-straight step is ignored outside a curve; inside a curve, its length counts
            // toward the straight run the curve may contain.
            if (Math.abs(angle) < 5) {
                if (!isCurve) {
                    continue;
                }

                // 判断中间穿插直段是否允许
                double dist23 = GeoUtils.distanceMeters(points.get(i + 1), points.get(i + 2));
                longSegLength += dist23;
                ++longSegNodeNum;

                // Once the straight run inside a curve passes 50 m, the curve ends at the last
                // bending vertex, which is i + 1 minus the straight steps counted. For example, i
                // = 20 with 3 straight steps ends the curve at index 18.
                if (longSegLength > MAX_LONG_SEG_LENGTH) {
                    // 直段超过最大长度，弯道结束
                    int segmentNumber = i + 1 - longSegNodeNum;
                    curve.setTo(segmentNumber);

                    // curve.getTo()有有可能是segmentNumber，而不是i+1
                    if (curve.getTo() - curve.getFrom() > 8) {
                        // 去掉approx弯道尾部直行线段
                        for (int j = i + 1; j > segmentNumber; --j) {
                            // Subtracts the lengths of the edges between the end index and i + 1
                            // from the curve length.
                            double dist = GeoUtils.distanceMeters(points.get(j), points.get(j - 1));
                            curve.setCurveLength(curve.getCurveLength() - dist);
                        }

                        // 计算弯道半径
                        if (curve.getCurveChangeAngle() > 0.00001f) {
                            // Treats the curve as a circular arc, so the radius is the length
                            // divided by the angle in radians. For example, 90 degrees over 157 m
                            // gives about 100 m; near-zero angles skip this to avoid dividing by
                            // zero.
                            curve.setCurveRadius(180 * curve.getCurveLength() / Math.PI
                                / curve.getCurveChangeAngle());
                        }

                        curveSegments.add(curve);
                    }

                    // Curves of 8 or fewer indexes are discarded, but the state is reset either
                    // way.
                    curve = new CurveSegment();
                    isCurve = false;

                    longSegNodeNum = 0;
                    longSegLength = 0;
                } else {
                    curve.setCurveChangeAngle(curve.getCurveChangeAngle() + angle);
                    curve.setCurveLength(curve.getCurveLength() + dist23);
                }
            } else {
                if (isCurve) {
                    longSegLength = 0;
                    longSegNodeNum = 0;

                    // The sign tells the turn direction, and dirChange holds the sign of the
                    // previous bending step, so opposite signs mean the road switched direction.
                    double change = signedTurnAngle(point1, point2, point3);

                    // 转弯方向发生改变
                    if ((change < 0 && dirChange > 0) || (change > 0 && dirChange < 0)) {
                        // A direction flip ends the curve at i + 1 with no tail trimming. The
                        // flipping triple does not open a new curve; the next bending step does.
                        if (i + 1 - curve.getFrom() > 8) {
                            curve.setTo(i + 1);

                            if (curve.getCurveChangeAngle() > 0.00001f) {
                                curve.setCurveRadius(180 * curve.getCurveLength() / Math.PI
                                    / curve.getCurveChangeAngle());
                            }

                            curveSegments.add(curve);
                        }

                        curve = new CurveSegment();
                        isCurve = false;
                    } else {
                        curve.setCurveChangeAngle(curve.getCurveChangeAngle() + angle);
                        // This edge is added to the curve and also seeds the straight-run total,
                        // so it counts toward the 50 m allowance if straight steps follow.
                        dist12 = GeoUtils.distanceMeters(points.get(i + 1), points.get(i + 2));
                        curve.setCurveLength(curve.getCurveLength() + dist12);
                        // 该段长度计入之后直段的累计长度
                        longSegLength = dist12;
                        dirChange = change;
                    }
                } else {
                    // A new curve starts at vertex i, with this turn's angle and with both edges
                    // of the triple as its length.
                    isCurve = true;
                    curve = new CurveSegment();

                    // 弯道起点
                    curve.setFrom(i);
                    curve.setCurveChangeAngle(angle);

                    // 极窄弯道前后转弯方向改变检测
                    dirChange = signedTurnAngle(point1, point2, point3);

                    dist12 = GeoUtils.distanceMeters(points.get(i), points.get(i + 1));
                    double dist23 = GeoUtils.distanceMeters(points.get(i + 1), points.get(i + 2));
                    curve.setCurveLength(dist12 + dist23);
                }
            }
        }
        // A curve still open when the points run out is not added.
        return curveSegments;
    }

    /**
     * 计算弯道角度的方法
     *
     * @param former 弯道起点
     * @param current 当前线段起点
     * @param next 当前线段终点
     * @return double类型的数据，表示变化角度
     */
    private static double turnAngle(LatLng former, LatLng current, LatLng next) {
        // 由两点之间的经纬度获得方位角
        double lastBearing = GeoUtils.initialBearing(former, current);
        double bearing = GeoUtils.initialBearing(current, next);

        // The difference is wrapped into the range -180 to 180. For example, bearings 350 then 10
        // give -340, which becomes 20.
        double diff = bearing - lastBearing;

        // 结果映射回到[-180, 180]
        if (diff > 180) {
            diff = diff - 360;
        } else if (diff < -180) {
            diff = bearing + 360 - lastBearing;
        }
        return Math.abs(diff);
    }

    /**
     * Uses the same wrapping as turnAngle but keeps the sign, so turns in opposite directions give
     * opposite signs.
     */
    private static double signedTurnAngle(LatLng former, LatLng current, LatLng next) {
        // 由两点之间的经纬度获得方位角
        double lastBearing = GeoUtils.initialBearing(former, current);
        double bearing = GeoUtils.initialBearing(current, next);

        double diff = bearing - lastBearing;

        // 结果映射回到[-180, 180]
        if (diff > 180) {
            diff = diff - 360;
        } else if (diff < -180) {
            diff = bearing + 360 - lastBearing;
        }
        return diff;
    }
}
