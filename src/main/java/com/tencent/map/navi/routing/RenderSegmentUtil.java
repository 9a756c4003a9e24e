/*
 * Scans a route's render segments and uses those of type 30 or 20 to refine a coloring split of
 * the route's points. splitRouteSegments takes parallel lists of split positions and color types
 * and appends the last point index as a closing boundary. It then inserts each qualifying
 * segment's start and end as boundaries and marks the intervals they cover with type 3. The
 * caller's lists are changed in place and returned together in an Object array. hasSpecialSegment
 * checks only for type 30.
 */
package com.tencent.map.navi.routing;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.car.RenderSegment;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class RenderSegmentUtil {
    public static boolean hasSpecialSegment(ArrayList<RenderSegment> renderSegments) {
        // A null or empty list gives false without iterating.
        if (renderSegments == null || renderSegments.size() == 0) return false;
        for (RenderSegment seg : renderSegments) {
            if (seg.getType() == 30) {
                return true;
            }
        }
        return false;
    }

    /**
     * 按照route的上色类型原始数据切分路段
     *
     * @param types     原始个切分点上色类型
     * @param positions 原始切分点
     * @return Object[0]切分结果位置 Object[1]切分结果上色类型
     */
    public static Object[] splitRouteSegments(Route route, ArrayList<LatLng> points,
                                                ArrayList<Integer> types, ArrayList<Integer> positions) {
        // The closing boundary gets type 0 so that every point index falls between two positions;
        // the interval searches below rely on positions ascending and on types running in parallel
        // with positions.
        positions.add(points.size() - 1);
        types.add(0);

        int type = 0;
        int coorStart = 0;
        int coorEnd = 0;
        int lastmindex = 0;

        int ruSegLen = route.mRenderSegments.size();
        StringBuilder positionsString = new StringBuilder();
        for (int j = 0; j < positions.size(); j++) {
            positionsString.append(positions.get(j)).append(", ");
        }
        for (int i = 0; i < ruSegLen; i++) {
            RenderSegment seg = route.mRenderSegments.get(i);
            if (!isSplitSegment(seg)) {
                continue;
            }

            coorStart = seg.getCoorStart();
            coorEnd = seg.getCoorEnd();
            // A zero-length segment adds no boundary and is skipped.
            if (seg.getCoorStart() == seg.getCoorEnd()) {
                continue;
            }

            // These are reset for each segment; if no interval holds coorStart, the end search
            // starts from index 0.
            type = 0;
            lastmindex = 0;

            //找到对应起点的索引
            for (int j = 0; j < positions.size() - 1; j++) {
                // Finds the half-open interval holding the segment start, and type saves that
                // interval's original color for the piece after the end. For example, with
                // positions [0,10,20] and types [A,B,0], a start of 4 gives positions [0,4,10,20],
                // types [A,3,B,0] and lastmindex 1.
                if (coorStart >= positions.get(j) && coorStart < positions.get(j + 1)) {
                    type = types.get(j);
                    // 加了起ruSegment起始点后会与前一个RouteSegment终点重复
                    if (coorStart == positions.get(j)) {
                        // A start that falls on an existing boundary adds no point; that interval
                        // is only retyped to 3.
                        positions.set(j, coorStart);
                        types.set(j, 3);
                        lastmindex = j;
                    } else {
                        positions.add(j + 1, coorStart);
                        types.add(j + 1, 3);
                        lastmindex = j + 1;
                    }
                    break;
                }
            }

            //找到对应终点的索引
            for (int j = lastmindex; j < positions.size() - 1; j++) {
                if (coorEnd >= positions.get(j) && coorEnd <= positions.get(j + 1)) {
                    //匹配到RouteSegment的终点之后做标记就好，不再多加点
                    if (coorEnd == positions.get(j + 1)) {
                        // An end that falls on the next boundary adds no point; only the interval
                        // is marked.
                        types.set(j, 3);
                        lastmindex = j;
                    } else {
                        // Otherwise coorEnd becomes a new boundary, and the piece after it takes
                        // back the original color. Continuing the example, an end of 7 matches at
                        // j=1, which equals lastmindex, so 7 is inserted with type A and types[1]
                        // stays 3. That gives positions [0,4,7,10,20] and types [A,3,A,B,0].
                        positions.add(j + 1, coorEnd);
                        if (j + 1 != lastmindex + 1) {
                            types.add(j + 1, types.get(j));
                        } else {
                            types.add(j + 1, type);
                        }
                        lastmindex = j + 1;
                        types.set(j, 3);
                    }
                    break;
                }
                // Each interval passed over before the end is found, and starting at or before
                // coorEnd, is marked 3, so the whole covered span gets the special color.
                if (coorEnd >= positions.get(j)) {
                    types.set(j, 3);
                }
            }
        }

        positionsString = new StringBuilder();
        for (int j = 0; j < positions.size(); j++) {
            positionsString.append(positions.get(j)).append(", ");
        }
        // The returned lists are the same instances the caller passed in.
        return new Object[]{positions, types};
    }

    /**
     * Both 30 and 20 trigger splitting here, while hasSpecialSegment looks only for 30.
     */
    private static boolean isSplitSegment(RenderSegment renderSegment) {
        return renderSegment.getType() == 30 || renderSegment.getType() == 20;
    }
}
