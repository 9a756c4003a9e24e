/*
 * Holds navigation attributes: junction codes, height and speed limits, lane and road attributes,
 * camera URLs and a list of timed traffic notices. The two lists start empty and ssType starts at
 * 0; every other field takes the language default.
 */
package com.tencent.map.ama.data.route.car;

import com.tencent.map.navi.beacon.GeoPoint;

import java.util.ArrayList;

public class NavInfo {
	/**
	 * Static nested class, so it can be created without a NavInfo instance.
	 */
	public static class TrafficInfo{
		public String beginTime;
		public String endTime;
		public String msg;
		public String name;
		public GeoPoint point;
	}
	public String tsection;
	public int intersection;
	public int limheight;
	public String accessoryInfo;
	public int limspeed;
	public int enterAction;
	public int actionLength;
	public int roadType;
	public int minlanes;
	public int maxlanes;
	public int roadWidth;
	public int formId;
	public int prevInterDist;
	public ArrayList<String> cameraUrls = new ArrayList<String>();
	public ArrayList<TrafficInfo> trafficInfos = new ArrayList<NavInfo.TrafficInfo>();
	public int ssType = 0;
}
