/*
 * Settles label collisions on screen for a list of diffs. Each label occupies a rectangle beside
 * its screen point, and the anchor bits 4, 8, 2 and 1, checked in that priority order, decide
 * which side it sits on. filterOverlaps compares diffs pairwise and drops the top-priority bit
 * from a label whose rectangle holds the other point. resolveAnchor then collapses each point's
 * bits to one anchor, preferring the bits that fit the quadrant of the point's bearing plus the
 * heading. Points are changed in place and also returned in the result list.
 */
package com.tencent.map.navi.overlay.followmarker.util;

import android.graphics.Point;
import android.graphics.Rect;

import com.tencent.map.navi.overlay.followmarker.model.OverlapPoint;
import com.tencent.map.navi.overlay.followmarker.model.RouteDiff;

import java.util.ArrayList;

public class OverlapFilter {

    public static ArrayList<RouteDiff> filterOverlaps(ArrayList<RouteDiff> data, float headingAngle) {
        // A null list gives null; null entries and entries without a point are left out of the
        // result.
        if (data == null) {
            return null;
        }
        ArrayList<RouteDiff> result = new ArrayList<>();
        RouteDiff preDiff = null;
        for (RouteDiff cur : data) {
            if (cur == null || cur.point == null) {
                continue;
            }
            // isCoveredBy(a, b) is true when a's point lies inside b's label rectangle, so here
            // the current label gives up its top-priority anchor.
            if (isCoveredBy(preDiff, cur)) {
                cur.point.anchorFlags = stripAnchorFlag(cur.point.anchorFlags);
            } else if (isCoveredBy(cur, preDiff)) {
                preDiff.point.anchorFlags = stripAnchorFlag(preDiff.point.anchorFlags);
            }
            // Runs after stripping, so flags such as 12 reduced to 8 resolve to 8 rather than 4.
            cur.point.anchorFlags = resolveAnchor(cur.point, headingAngle);
            result.add(cur);
            // cur.point is non-null here, so preDiff becomes the first valid diff and then stays
            // fixed; every later diff is compared only with that first one.
            preDiff = cur.point == null ? null : (preDiff == null ? cur : preDiff);
        }
        return result;
    }

    public static int resolveAnchor(OverlapPoint point, double headingAngle) {
        int anchor = point.anchorFlags;
        int anchor1 = point.anchorFlags;
        // Example: angle 30 and heading 100 give 130, which is more than 10 from every axis and
        // lies between 90 and 180, so the mask 0x05 keeps bits 4 and 1.
        double cAngle = (point.angle + headingAngle) % 360;
        // 角度接近坐标轴时保留原锚点
        if (!(cAngle > 350) && !(cAngle < 10) && !(Math.abs(cAngle - 90) < 10) && !(Math.abs(cAngle - 180) < 10) && !(Math.abs(cAngle - 270) < 10)) {
            // Below 90 or from 180 up to 270 keeps bits 8 and 2; the other quadrants keep bits 4
            // and 1.
            if (cAngle < 90 || !(cAngle < 180) && cAngle < 270) {
                anchor1 = (anchor & 0x0A);
            } else {
                anchor1 = (anchor & 0x05);
            }
        }
        // If the quadrant mask clears every bit, the unmasked flags are used instead; e.g. flags 4
        // with mask 0x0A gives 0, so 4 stays.
        anchor = anchor1 == 0 ? anchor : anchor1;
        // Collapses to a single bit by priority 4, 8, 2, 1, and defaults to 4 when no bit is set.
        if ((anchor & 4) > 0) {
            return 4;
        } else if ((anchor & 8) > 0) {
            return 8;
        } else if ((anchor & 2) > 0) {
            return 2;
        } else if ((anchor & 1) > 0) {
            return 1;
        }
        return 4;
    }


    private static boolean isCoveredBy(RouteDiff diff1, RouteDiff diff2) {
        if (diff1 == null || diff2 == null) {
            return false;
        }
        OverlapPoint origin = diff1.point; // 目标点
        Rect rect = buildAnchorRect(diff2.point);
        if (rect != null) {
            return containsAnchor(rect, origin);
        }
        return false;
    }

    private static boolean containsAnchor(Rect rect, OverlapPoint point) {
        return point.screenPoint != null && containsPoint(rect, point.screenPoint.x, point.screenPoint.y);
    }

    private static boolean containsPoint(Rect rect, int x, int y) {
        // Rect.contains excludes the right and bottom edges, so a point on those edges, or any
        // point with a zero-width label, does not count as covered.
        return rect != null && rect.contains(x, y);
    }

    /**
     * Builds the label rectangle in screen pixels from the highest-priority bit: 4 puts it
     * above-right of the point, 8 below-right, 2 below-left and 1 above-left, since screen y grows
     * downward. The result is null without a position, without a two-element size, or without any
     * of these bits.
     */
    private static Rect buildAnchorRect(OverlapPoint point) {
        Rect rect = null;
        int left, top, right, bottom;
        Point position = point.screenPoint;
        int[] size = point.size;
        if (position != null && size != null && 2 == size.length) {
            int width = size[0];
            int height = size[1];
            int anchors = point.anchorFlags;
            if ((anchors & 4) > 0) {
                left = position.x;
                top = position.y - height;
                right = position.x + width;
                bottom = position.y;
                rect = new Rect(left, top, right, bottom);
            } else if ((anchors & 8) > 0) {
                left = position.x;
                top = position.y;
                right = position.x + width;
                bottom = position.y + height;
                rect = new Rect(left, top, right, bottom);
            } else if ((anchors & 2) > 0) {
                left = position.x - width;
                top = position.y;
                right = position.x;
                bottom = position.y + height;
                rect = new Rect(left, top, right, bottom);
            } else if ((anchors & 1) > 0) {
                left = position.x - width;
                top = position.y - height;
                right = position.x;
                bottom = position.y;
                rect = new Rect(left, top, right, bottom);
            }
        }
        return rect;
    }

    /**
     * Clears only the highest-priority set bit, so 12 becomes 8; a lone bit or 0 comes back
     * unchanged, so a label never loses its last anchor.
     */
    public static int stripAnchorFlag(int anchors) {
        int newAnchor = anchors;
        if ((anchors & 4) > 0) {
            newAnchor &= ~4;
        } else if ((anchors & 8) > 0) {
            newAnchor &= ~8;
        } else if ((anchors & 2) > 0) {
            newAnchor &= ~2;
        } else if ((anchors & 1) > 0) {
            newAnchor &= ~1;
        }
        return newAnchor == 0 ? anchors : newAnchor;
    }

}
