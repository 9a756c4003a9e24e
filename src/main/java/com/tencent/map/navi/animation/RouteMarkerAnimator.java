/*
 * Moves a map marker along a polyline of LatLng points in a fixed total time, and can also turn it
 * to face each new segment. The constructor measures every segment, then chains one movement
 * animator per segment. Each segment's share of the total time equals its share of the route
 * length. Movement is interpolated in Mercator pixel space and converted back to LatLng for the
 * marker. When rotation is on, a second, separate set of rotation animators is timed from the same
 * segment lengths so each turn is centred on its corner. startAnimation runs both sets.
 */
package com.tencent.map.navi.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.tencent.map.navi.animation.geometry.PixelPoint;
import com.tencent.map.navi.projection.MercatorProjection;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class RouteMarkerAnimator extends BaseMarkerAnimator {

    public interface PositionListener {
        void onPositionChanged(LatLng latLng);
    }

    private boolean rotateEnabled;

    /**
     * Route vertices; segmentLengths[i] is the great-circle length from points[i] to points[i +
     * 1], so it has one entry fewer.
     */
    private LatLng[] points;
    private double[] segmentLengths;

    private double totalLength;
    private MercatorProjection projection;
    private PositionListener listener;

    private AnimatorSet rotationAnimatorSet;
    /**
     * Written by the rotation set's end and cancel callbacks and read in startAnimation, hence
     * volatile.
     */
    private volatile boolean animating = false;

    public RouteMarkerAnimator(Marker marker, long duration, LatLng[] points, boolean rotateEnabled) {
        super(marker, duration);
        // With null points nothing is built: the movement set stays empty and no rotation set
        // exists.
        if (points == null) return;
        this.points = points;
        this.segmentLengths = new double[points.length - 1];
        this.projection = new MercatorProjection();
        for (int i = 0; i < points.length - 1; i++) {
            segmentLengths[i] = projection.distanceBetween(points[i], points[i + 1]);
            totalLength += segmentLengths[i];
        }
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < points.length - 1; i++) {
            animators.add(createSegmentAnimator(i));
        }
        getAnimatorSet().playSequentially(animators);
        this.rotateEnabled = rotateEnabled;
        if (rotateEnabled) {
            setupRotations();
        }
    }

    /**
     * Builds the animator for one segment. Its duration is that segment's share of the total, e.g.
     * segments of 300 and 700 with a 10000 ms total give 3000 and 7000 ms.
     */
    public ValueAnimator createSegmentAnimator(final int segmentIndex) {
        final PixelPoint from = projection.toPixelPoint(points[segmentIndex]);
        final PixelPoint to = projection.toPixelPoint(points[segmentIndex + 1]);
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration((long) (getDuration() * segmentLengths[segmentIndex] / totalLength));
        animator.setInterpolator(new LinearInterpolator());
        // With a single value the animator runs from 0 to the segment length, so delta / length
        // below is the fraction of the segment covered.
        animator.setFloatValues((float) segmentLengths[segmentIndex]);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // A zero-length segment has equal end points; skipping it also avoids dividing by
                // a zero length.
                if (from.equals(to)) return;
                double delta = Double.parseDouble(String.valueOf(animation.getAnimatedValue()));
                double x = from.x + (to.x - from.x) * delta / segmentLengths[segmentIndex];
                double y = from.y + (to.y - from.y) * delta / segmentLengths[segmentIndex];
                if (getObject() == null) return;
                ((Marker) getObject()).setPosition(projection.toLatLng(new PixelPoint(x, y)));
                if (listener != null) {
                    listener.onPositionChanged(projection.toLatLng(new PixelPoint(x, y)));
                }
            }
        });
        return animator;
    }

    /**
     * Builds one rotation animator per distinct vertex after the first, all played one after
     * another. Consecutive equal points are skipped, so pre, current and i always name separate
     * positions.
     */
    private void setupRotations() {
        rotationAnimatorSet = new AnimatorSet();
        rotationAnimatorSet.addListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
            }
        });
        int pre = 0;
        int current = 0;
        float startRotate = 0;
        long startDelay = 0;
        long previousDuration = 0L;
        List<Animator> list = new ArrayList<>();
        for (int i = 1; i < points.length; i++) {
            if (points[current].equals(points[i])) {
                continue;
            }
            PixelPoint p1 = projection.toPixelPoint(points[pre]);
            PixelPoint p2 = projection.toPixelPoint(points[current]);
            PixelPoint p3 = projection.toPixelPoint(points[i]);
            // Y differences are negated to turn screen-down pixel y into y-up before measuring the
            // signed turn from the incoming to the outgoing direction.
            float degree = (float) angleBetween(p2.x - p1.x, p1.y - p2.y, p3.x - p2.x, p2.y - p3.y);
            long animatorDuration = 0L;
            // On the first pass pre equals current, so there is no incoming direction. The heading
            // is measured from north (0, 1) and the marker's current rotation is subtracted.
            // Duration and delay stay 0, so the marker snaps to face the first segment.
            if (list.size() == 0) {
                // With no marker the loop stops here and the rotation set is left with no
                // children.
                if (getObject() == null) return;
                startRotate = ((Marker) getObject()).getRotation();
                degree = (float) angleBetween(0, 1, p3.x - p2.x, p2.y - p3.y) - startRotate;
            } else {
                // The turn is given a length of six times its angle in radians, in the same units
                // as totalLength. For example, a 90° turn counts as about 9.42; with a length of
                // 1000 and 10000 ms, it lasts about 94 ms.
                double degreeLen = Math.abs(degree) * Math.PI * 6 / 180;
                animatorDuration = (long) (getDuration() * degreeLen / totalLength);
                // Centres the turn on the corner: the route time from pre to current, minus half
                // the turn and minus half the previous turn, which ran on past its own corner.
                startDelay = durationBetween(pre, current) - animatorDuration / 2 - previousDuration / 2;
            }
            // Rotations accumulate from the previous end angle instead of resetting, so the marker
            // never jumps between turns.
            float endRotation = startRotate + degree;
            list.add(createRotationAnimator(startRotate, endRotation, animatorDuration, startDelay));
            startRotate = endRotation;
            previousDuration = animatorDuration;
            pre = current;
            current = i;
        }
        rotationAnimatorSet.playSequentially(list);
    }


    /**
     * Signed angle in degrees between two vectors, from the dot product. A zero-length vector
     * yields NaN, which returns 0. Rounding can push the cosine past ±1, so it is clamped. A
     * positive cross product, a counter-clockwise turn in y-up terms, returns a negative angle.
     * For example, (0, 1) to (1, 0) gives +90.
     */
    private double angleBetween(double x1, double y1, double x2, double y2) {
        double cos = (x1 * x2 + y1 * y2) / (Math.sqrt(x1 * x1 + y1 * y1) * Math.sqrt(x2 * x2 + y2 * y2));
        if (Double.isNaN(cos)) return 0;
        if (cos < -1) cos = -1;
        if (cos > 1) cos = 1;
        double angle = Math.acos(cos) * 180 / Math.PI;
        return (float) (x1 * y2 - y1 * x2 > 0 ? -angle : angle);
    }

    /**
     * Time the movement takes from vertex from to vertex to, e.g. segments 300 and 700 with 10000
     * ms give durationBetween(0, 2) = 10000.
     */
    private long durationBetween(int from, int to) {
        double length = 0;
        for (int i = from; i < to; i++) {
            length = length + segmentLengths[i];
        }
        return (long) (getDuration() * length / totalLength);
    }

    private ValueAnimator createRotationAnimator(float from, float to, long duration, long startDelay) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                double delta = Double.parseDouble(String.valueOf(animation.getAnimatedValue()));
                if (getObject() == null) return;
                ((Marker) getObject()).setRotation((float) delta);
            }
        });
        return animator;
    }

    @Override
    public void startAnimation() {
        super.startAnimation();
        synchronized (this) {
            if (rotateEnabled && rotationAnimatorSet != null && !animating) {
                animating = true;
                rotationAnimatorSet.start();
            }
        }
    }
}
