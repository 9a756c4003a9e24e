/*
 * Pairs a remaining time with a remaining distance; both default to zero.
 */
package com.tencent.map.ama.data.route;

public class RoutePassTrafficItem {
    public int remainTime;
    public int remainDistance;

    public RoutePassTrafficItem() {
    }
}
