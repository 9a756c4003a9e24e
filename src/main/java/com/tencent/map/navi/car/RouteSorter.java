/*
 * Reorders candidate routes in place by the sort type in CarRouteCustomOptions: 0 by congestion, 1
 * by distance, 2 by estimated cost. A route counts as congested when
 * RenderSegmentUtil.hasSpecialSegment is true for its render segments. This matters only when
 * congestionAvoidMode is non-zero, where congestion moves a route back or adds a fixed penalty.
 * The input list itself is sorted and returned, so holders of that list see the new order; null
 * means no sort was done.
 */
package com.tencent.map.navi.car;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.navi.routing.RenderSegmentUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class RouteSorter {

    private CarRouteCustomOptions customOptions;
    private int congestionAvoidMode;

    public RouteSorter(CarRouteCustomOptions customOptions, int congestionAvoidMode) {
        this.customOptions = customOptions;
        this.congestionAvoidMode = congestionAvoidMode;
    }

    public ArrayList<Route> sortRoutes(ArrayList<Route> routes) {
        // A null customOptions, a null or empty list, or an unknown sort type each give null
        // rather than the original list, so callers must handle null.
        if (customOptions == null || routes == null || routes.size() == 0) {
            return null;
        }

        int sortMode = customOptions.getSortOptionType();

        switch (sortMode) {
            case 0:
                return sortByCongestion(routes);
            case 1:
                return sortByDistancePenalty(routes);
            case 2:
                return sortByCost(routes);
            default:
                break;
        }
        return null;
    }

    private ArrayList<Route> sortByCongestion(ArrayList<Route> routes) {
        // With congestion avoidance off, the list comes back in its original order.
        if (congestionAvoidMode == 0) {
            return routes;
        }
        // Collections.sort is stable, so routes with the same status keep their relative order;
        // e.g. [A congested, B clear, C clear] becomes [B, C, A].
        Collections.sort(routes, new Comparator() {
            @Override
            public int compare(Object one, Object two) {
                return compareByCongestion((Route) one, (Route) two);
            }

            public int compareByCongestion(Route obj, Route other) {
                boolean congestionObj = RenderSegmentUtil.hasSpecialSegment(obj.mRenderSegments);
                boolean congestionOther = RenderSegmentUtil.hasSpecialSegment(other.mRenderSegments);
                // Two congested routes, or two clear ones, compare equal; only a mismatch moves a
                // route.
                if (congestionObj && congestionOther) {
                    return 0;
                }
                if (congestionObj) {
                    return 1;
                }
                if (congestionOther) {
                    return -1;
                }
                return 0;
            }
        });
        return routes;
    }

    private ArrayList<Route> sortByDistancePenalty(ArrayList<Route> routes) {
        Collections.sort(routes, new Comparator() {
            @Override
            public int compare(Object one, Object two) {
                return compareByDistancePenalty((Route) one, (Route) two);
            }

            // 距离优先
            public int compareByDistancePenalty(Route obj, Route other) {
                // With avoidance on, a congested route gets 100000 added to its distance; e.g. a
                // congested 8000 scores 108000 and ranks after a clear 20000.
                double objPenalty = 0, otherPenalty = 0;
                if (RenderSegmentUtil.hasSpecialSegment(obj.mRenderSegments) && congestionAvoidMode != 0) {
                    objPenalty = 100000;
                }
                if (RenderSegmentUtil.hasSpecialSegment(other.mRenderSegments) && congestionAvoidMode != 0) {
                    otherPenalty = 100000;
                }

                double objValue = obj.distance + objPenalty;
                double otherValue = other.distance + otherPenalty;

                if (objValue < otherValue) {
                    return -1;
                }

                if (objValue > otherValue) {
                    return 1;
                }
                return 0;
            }
        });
        return routes;
    }

    private ArrayList<Route> sortByCost(ArrayList<Route> routes) {
        Collections.sort(routes, new Comparator() {
            @Override
            public int compare(Object one, Object two) {
                return compareByCost((Route) one, (Route) two);
            }

            // 成本优先
            public int compareByCost(Route obj, Route other) {
                // A null route or null options compare equal, leaving that pair's order as given.
                if (obj == null || other == null || customOptions == null) return 0;
                double objPenalty = 0, otherPenalty = 0;
                if (RenderSegmentUtil.hasSpecialSegment(obj.mRenderSegments) && congestionAvoidMode != 0) {
                    // The cost penalty is 10000, so a congested route still ranks first if its
                    // cost is lower by more than that.
                    objPenalty = 10000;
                }
                if (RenderSegmentUtil.hasSpecialSegment(other.mRenderSegments) && congestionAvoidMode != 0) {
                    otherPenalty = 10000;
                }

                // Distance is scaled by 0.001 before the per-km price, and time is multiplied by
                // the per-minute price; then fee and penalty are added. E.g. distance 12000, time
                // 20, priceOfKm 2, priceOfMinute 0.5 and fee 5 give 24 + 10 + 5 = 39.
                double objValue = obj.distance * 0.001 * customOptions.getPriceOfKm()
                        + obj.time * customOptions.getPriceOfMinute() + obj.fee + objPenalty;
                double otherValue = other.distance * 0.001 * customOptions.getPriceOfKm()
                        + other.time * customOptions.getPriceOfMinute() + other.fee + otherPenalty;

                if (objValue < otherValue) {
                    return -1;
                }

                if (objValue > otherValue) {
                    return 1;
                }
                return 0;
            }
        });
        return routes;
    }
}
