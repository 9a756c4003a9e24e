/*
 * Bundles a traffic refresh result for one route id: traffic time, pass items, two event lists,
 * segment times and a success flag. It declares no defaults, so the lists start null and
 * trafficSuccess starts false.
 */
package com.tencent.map.ama.data.route;

import java.util.ArrayList;

public class TrafficRefreshItem {
    public String routeID;
    public int trafficTime;
    public ArrayList<RoutePassTrafficItem> routePassTrafficItems;
    public ArrayList<RouteTrafficEvent> trafficEvents;
    public ArrayList<RouteTrafficEvent> trafficPointEvents;
    public ArrayList<RouteTrafficSegmentTime> trafficSegmentTimes;
	public boolean trafficSuccess;
}
