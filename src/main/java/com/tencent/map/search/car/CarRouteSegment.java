/*
 * Describes one driving segment of a car route. It adds fee, key place, parking, guide board and
 * station data to RouteSegment, and it defines Chinese maneuver label constants. equals and
 * hashCode treat two segments as equal when their fee type, distance, start index and text fields
 * match and their key place and parking lists agree wherever both lists are present. setFeeType
 * keeps feeType and the readable feeInfo text in step.
 */
package com.tencent.map.search.car;

import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.ama.data.route.KeyPlace;
import com.tencent.map.ama.data.route.car.NavInfo;
import com.tencent.map.navi.data.RouteSegment;

import java.util.ArrayList;

public class CarRouteSegment extends RouteSegment {
    public static final String ACTION_BACK_LEFT = "向左后方行驶";
    public static final String ACTION_BACK_RIGHT = "向右后方行驶";
    public static final String ACTION_DRIVE_STRAIGHT = "直行";
    public static final String ACTION_END = "终点";
    public static final String ACTION_ENTER_MAIN_ROAD = "进入主路";
    public static final String ACTION_ENTER_ROUND = "进入环岛";
    public static final String ACTION_ENTER_SECONDARY_ROAD = "进入辅路";
    public static final String ACTION_EXIT_MAIN_ROAD = "出主路";
    public static final String ACTION_EXIT_ROUND = "出环岛";
    public static final String ACTION_FORWARD_LEFT = "向左前方行驶";
    public static final String ACTION_FORWARD_RIGHT = "向右前方行驶";
    public static final String ACTION_GALLERY = "地道";
    public static final String ACTION_NEAR_LEFT = "靠左";
    public static final String ACTION_NEAR_RIGHT = "靠右";
    public static final String ACTION_PASS = "途经点";
    public static final String ACTION_START = "起点";
    public static final String ACTION_TOLL = "收费站";
    public static final String ACTION_TUNNEL = "隧道";
    public static final String ACTION_TURN_BACK = "左转调头";
    public static final String ACTION_TURN_LEFT = "左转";
    public static final String ACTION_TURN_LEFTBACK = "左后转";
    public static final String ACTION_TURN_METALEFT = "偏左转";
    public static final String ACTION_TURN_METARIGHT = "偏右转";
    public static final String ACTION_TURN_RBACK = "右转调头";
    public static final String ACTION_TURN_RIGHT = "右转";
    public static final String ACTION_TURN_RIGHTBACK = "右后转";
    public static final String ACTION_YORK_LEFT = "进入左岔路";
    public static final String ACTION_YORK_MIDDLE = "进入中间岔路";
    public static final String ACTION_YORK_MOSTLEFT = "进入最左侧岔路";
    public static final String ACTION_YORK_MOSTRIGHT = "进入最右侧岔路";
    public static final String ACTION_YORK_RIGHT = "进入右岔路";
    public static final String ACTION_YORK_SECONDLEFT = "进入左侧第二岔路";
    public static final String ACTION_YORK_SECONDRIGHT = "进入右侧第二岔路";
    /**
     * Fee type codes. setFeeType maps 1 and 2 to a fee description and every other value,
     * including 0, to an empty string.
     */
    public static final int FEE_TYPE_ALL = 1;
    public static final int FEE_TYPE_FREE = 0;
    public static final int FEE_TYPE_PARTTIAL = 2;
    private static final int VERSION = 100;
    public String aliasName;
    /**
     * Starts as an empty string; equals and hashCode both call methods on this field.
     */
    public String accessorialInfo = "";
    public int buildingLength;
    public ArrayList<KeyPlace> parkings;
    public int voiceFlag;
    public ArrayList<KeyPlace> keyPlaces;
    public int feeType = 0;
    public String feeInfo = "";
    public boolean isV1 = false;
    public String entranceAction;
    public ArrayList<KeyPlace> guideBoards;
    private NavInfo mNavInfo;
    public ArrayList<Poi> serviceStation = new ArrayList<>();
    public ArrayList<Poi> gasStation = new ArrayList<>();

    /**
     * Objects of any other type, and null, go to the superclass comparison. The other segment's
     * string fields must be non-null here, since equals is called on them.
     */
    public boolean equals(Object o) {
        if (o == null || !(o instanceof CarRouteSegment)) {
            return super.equals(o);
        }
        CarRouteSegment carRouteSegment = (CarRouteSegment) o;

        if (carRouteSegment.feeType != this.feeType) {
            return false;
        }
        if (carRouteSegment.distance != this.distance) {
            return false;
        }
        if (carRouteSegment.startNum != this.startNum) {
            return false;
        }
        if (!carRouteSegment.accessorialInfo.equals(this.accessorialInfo)) {
            return false;
        }
        if (!carRouteSegment.exitAction.equals(this.exitAction)) {
            return false;
        }
        if (!carRouteSegment.direction.equals(this.direction)) {
            return false;
        }
        if (!carRouteSegment.roadName.equals(this.roadName)) {
            return false;
        }
        if (!carRouteSegment.info.equals(this.info)) {
            return false;
        }
        // Key places are compared only when both lists exist. If either list is null the lists are
        // ignored, so a segment with key places can equal one without.
        if (carRouteSegment.keyPlaces != null && this.keyPlaces != null) {
            if (carRouteSegment.keyPlaces.size() != this.keyPlaces.size()) {
                return false;
            }
            for (int i = 0; i < carRouteSegment.keyPlaces.size(); i++) {
                KeyPlace otherPlace = carRouteSegment.keyPlaces.get(i);
                KeyPlace place = this.keyPlaces.get(i);
                // Two null entries at the same index count as equal, and exactly one null makes
                // the segments differ. Non-null places must have non-null names and must match
                // both by name and by KeyPlace.equals.
                if (otherPlace != null || place != null) {
                    if (otherPlace == null || place == null) {
                        return false;
                    }
                    if (!otherPlace.name.equals(place.name) || !otherPlace.equals(place)) {
                        return false;
                    }
                }
            }
        }
        // Parkings follow the same rules as key places, and they are also ignored when either list
        // is null.
        if (carRouteSegment.parkings != null && this.parkings != null) {
            if (carRouteSegment.parkings.size() != this.parkings.size()) {
                return false;
            }

            for (int i = 0; i < carRouteSegment.parkings.size(); i++) {
                KeyPlace otherParking = carRouteSegment.parkings.get(i);
                KeyPlace parking = this.parkings.get(i);
                if (otherParking != null || parking != null) {
                    if (otherParking == null || parking == null) {
                        return false;
                    }
                    if (!otherParking.name.equals(parking.name) || !otherParking.equals(parking)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * The field hashes are summed, so term order does not matter and overflow simply wraps. Only the
     * fields equals always compares are read, so equal segments hash alike; the key place and
     * parking lists are left out because equals skips them when either side is null.
     */
    public int hashCode() {
        return Integer.valueOf(this.distance).hashCode() + Integer.valueOf(this.feeType).hashCode() + Integer.valueOf(this.startNum).hashCode()
                + this.exitAction.hashCode() + this.roadName.hashCode() + this.direction.hashCode() + this.accessorialInfo.hashCode()
                + this.info.hashCode();
    }

    /**
     * Keeps feeInfo consistent with feeType. For example, setFeeType(2) stores 2 with the
     * partial-toll text, while setFeeType(5) stores 5 with an empty description. Assigning feeType
     * directly leaves feeInfo unchanged.
     */
    public void setFeeType(int i) {
        this.feeType = i;
        if (i == 1) {
            this.feeInfo = "全路段收费";
        } else if (i == 2) {
            this.feeInfo = "部分路段收费";
        } else {
            this.feeInfo = "";
        }
    }

    public void setNavInfo(NavInfo navInfo) {
        this.mNavInfo = navInfo;
    }

    public NavInfo getNavInfo() {
        return this.mNavInfo;
    }
}
