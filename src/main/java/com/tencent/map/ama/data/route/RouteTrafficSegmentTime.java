package com.tencent.map.ama.data.route;

/**
 * 分段的路况通行时间。
 */
public class RouteTrafficSegmentTime {
    /**
     * The only field; it is 0 until set.
     */
    public int segmentIndex;
}
