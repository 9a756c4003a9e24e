/*
 * Carries the outcome of a route search: the decoded routes and their session ids, request and
 * tracking data, and an error code with a message, which default to code 0 and an empty message.
 */
package com.tencent.map.search.car;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.navi.beacon.GeoPoint;
import com.tencent.map.navi.beacon.event.BeaconNavInfo;
import com.tencent.map.navi.car.CarRouteSearchRequest;
import com.tencent.map.search.BaseSearchResult;

import java.util.ArrayList;

public class RouteSearchResult extends BaseSearchResult {
    public static final int TYPE_BIKE_ROUTE = 5;
    public static final int TYPE_BUS_ROUTE = 1;
    public static final int TYPE_BUS_TO_WALK = 4;
    public static final int TYPE_CAR_ROUTE = 2;
    public static final int TYPE_CAR_TOO_CLOSE = 8;
    public static final int TYPE_CHOICES = 0;
    public static final int TYPE_NAV_BOUND = 7;
    public static final int TYPE_NAV_ROUTE = 6;
    public static final int TYPE_WALK_ROUTE = 3;
    public static final int TYPE_WALK_TOO_LONG = 5;
    public byte[] data;
    public int errorType;
    public int type;
    public boolean hasSubway;
    public int hitEndAdsorbExtStrategy;
    public int isSearchByRouteIDWorking;
    public BeaconNavInfo beaconBean;
    public int nativeHandle;
    public CarRouteSearchRequest originalRequest;
    public ArrayList<ArrayList<GeoPoint>> roadBounds;
    public ArrayList<Route> routes;
    public String trafficTimeStamp;
    public String navSessionId = "";
    /**
     * CarRouteSearcher.parseResponse overwrites this with the id from the request, while
     * navSessionId is copied onto every route.
     */
    public String naviSessionIdV2 = "";
    public String errmsg;
    public int errcode;

    public RouteSearchResult() {
        this.errmsg = "";
        this.errcode = 0;
    }

    /**
     * The message is stored as given, so unlike with the default constructor it may be null.
     */
    public RouteSearchResult(int errcode, String errmsg) {
        this.errcode = errcode;
        this.errmsg = errmsg;
    }
}
