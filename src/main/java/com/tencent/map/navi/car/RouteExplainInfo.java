/*
 * Turns one route explanation into display data: its title, text, points and show flag, plus two
 * drawable ids chosen from the explanation type, with -1 when the type has no drawable. An anchor
 * point is then picked from the points, preferring the end when a big icon exists. isValid and
 * isDisplayable let callers skip entries with missing text, no points or the show flag off.
 */
package com.tencent.map.navi.car;

import com.tencent.map.ama.data.route.car.ExtendRouteExplain;
import com.tencent.map.navi.data.RouteExplain;
import com.tencent.map.util.NaviUtil;
import com.tencent.map.util.StringUtils;
import com.tencent.map.navisdk.R;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class RouteExplainInfo {

	private int iconResId;

	private int bigIconResId;

	private LatLng anchor;

	private String title;

	private String content;

	private ArrayList<LatLng> points;

	private boolean showIcon;

	/**
	 * A null argument leaves every field at its default, so both icon ids are 0 rather than -1 and
	 * the anchor is null.
	 */
	public RouteExplainInfo(ExtendRouteExplain ee) {
		if (ee != null) {
			points = ee.getPoints();
			content = ee.getContent();
			title = ee.getTitle();
			int etype = ee.getExplainType();

			this.iconResId = getIconResource(etype) ;

			this.bigIconResId = getBigIconResource(etype) ;

			showIcon = ee.isShowIcon();
			// Only the four turning and straight-ahead bans have big icons, so those anchor at the
			// last point. Any other type with a small icon anchors at the first point, and a type
			// with neither leaves the anchor null. Example: AVOID_JAM_TYPE has only a small icon,
			// so it anchors at the first point.
			if(-1 != this.bigIconResId){
				this.anchor = NaviUtil.getLastPoint(points);
			}else if(-1 != this.iconResId){
				this.anchor = NaviUtil.getFirstPoint(points);
			}

		}
	}

	public boolean isShowIcon() {
		return showIcon;
	}

	public boolean isValid() {
		return !StringUtils.isEmpty(content) && !StringUtils.isEmpty(title);
	}

	public ArrayList<LatLng> getPoints() {
		return points;
	}

	public LatLng getAnchor() {
		return anchor;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public int getIconResId() {
		return iconResId;
	}

	public int getBigIconResId() {
		return bigIconResId;
	}

	/**
	 * Requires the show flag, at least one point, and a non-empty title and content.
	 */
	public boolean isDisplayable() {
		return showIcon && points != null && !points.isEmpty() && isValid();
	}

	/**
	 * Returns -1 for types not listed; the two closing-road types share one drawable.
	 */
	private int getIconResource(int etype) {

		int icon = -1 ;

		switch (etype){
			case RouteExplain.AVOID_JAM_TYPE:
				icon = R.drawable.car_avoid_jam_type;
				break;
			case RouteExplain.AVOID_CLOSING_ROAD_TYPE:
			case RouteExplain.AVOID_NEW_CLOSING_ROAD:
				icon = R.drawable.car_avoid_new_closing_road;
				break;
			case RouteExplain.AVOID_NARROW_ROAD_TYPE:
				icon = R.drawable.car_avoid_narrow_road_type;
				break;
			case RouteExplain.AVOID_MOUNTAIN_ROAD_TYPE:
				icon = R.drawable.car_avoid_mountain_road;
				break;
			case RouteExplain.AVOID_LIMIT_ROAD:
				icon = R.drawable.car_avoid_limit_road;
				break;
			case RouteExplain.AVOID_PROHIBITED_ENTER:
				icon = R.drawable.car_avoid_prohibited_enter;
				break;
			case RouteExplain.AVOID_NO_TURNING:
				icon = R.drawable.car_avoid_no_turning;
				break;
			case RouteExplain.AVOID_NO_RIGHT_TURNING:
				icon = R.drawable.car_avoid_no_right_turning;
				break;
			case RouteExplain.AVOID_NO_LEFT_TURNING:
				icon = R.drawable.car_avoid_no_left_turning;
				break;
			case RouteExplain.AVOID_NO_STRAIGHT_AHEAD:
				icon = R.drawable.car_avoid_no_straight_ahead;
				break;
			default:
				break;

		}

		return icon;
	}

	/**
	 * Only the four turning and straight-ahead bans have a big drawable; every other type gives
	 * -1.
	 */
	private int getBigIconResource(int etype) {

		int icon = -1 ;

		switch (etype){
			case RouteExplain.AVOID_NO_TURNING:
				icon = R.drawable.car_avoid_no_turning_bigger;
				break;
			case RouteExplain.AVOID_NO_RIGHT_TURNING:
				icon = R.drawable.car_avoid_no_right_turning_bigger;
				break;
			case RouteExplain.AVOID_NO_LEFT_TURNING:
				icon = R.drawable.car_avoid_no_left_turning_bigger;
				break;
			case RouteExplain.AVOID_NO_STRAIGHT_AHEAD:
				icon = R.drawable.car_avoid_no_straight_ahead_bigger;
				break;
			default:
				break;
		}

		return icon;
	}

}
