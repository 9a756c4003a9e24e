/*
 * Plans car routes. Each search builds a CarRouteReqParam from the caller's points and options,
 * serializes it with a block of device and network fields, posts it, and decodes the reply into a
 * RouteSearchResult whose routes are tied back to the requested start, end and way points. Both
 * search methods follow the same order: serialize, send, check the HTTP reply, parse, then hand
 * the timings to RouteSearchResultBuilder; a failure at any step returns early with an error
 * result. The request in progress is kept in the routeRequest field, which each entry point
 * overwrites first. parseCachedRoute skips the network and parses bytes the caller already holds.
 */
package com.tencent.map.search.car;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RoutePassPlace;
import com.tencent.map.ama.util.DistanceFormatter;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.beacon.GeoPoint;
import com.tencent.map.navi.car.CarRouteSearchOptions;
import com.tencent.map.navi.car.TruckRouteSearchParams;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.TNKNaviToWayPointInfo;
import com.tencent.map.navi.search.bean.ReqExtraParam;
import com.tencent.map.navi.search.core.RouteSerializerApi;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.net.NetRequestFactory;
import com.tencent.map.net.WrappingNetCallback;
import com.tencent.map.search.BaseSearch;
import com.tencent.map.search.JceRequestHelper;
import com.tencent.map.search.RouteSearchOptions;
import com.tencent.map.search.RouteSearchParam;
import com.tencent.map.search.RouteSearchResultBuilder;
import com.tencent.map.util.MapUtil;
import com.tencent.map.util.NaviPrefs;
import com.tencent.map.util.NaviUtil;
import com.tencent.map.util.StringUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.net.NetResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * 驾车线路规划接口
 */
public class CarRouteSearcher extends BaseSearch {
    /**
     * Shared request helper, built once from the application context and set on every
     * CarRouteReqParam this class builds or receives.
     */
    private JceRequestHelper mJceRequestManager;
    /**
     * Copied onto the request only by searchCarRoute; searchRouteWithParam leaves the caller's own
     * setting as it is.
     */
    private boolean multiRoute = false;
    /**
     * Holds the most recent request; every public entry point replaces it first, so it reflects
     * only the last call.
     */
    private RouteSearchParam routeRequest;
    /**
     * Turns serialize, network and HTTP failures, and successful parses with their timings, into
     * RouteSearchResult values.
     */
    private RouteSearchResultBuilder searchHandler;

    /**
     * The application context is stored instead of the one passed in, so an activity passed here
     * is not held by this object.
     */
    public CarRouteSearcher(Context context) {
        super(context.getApplicationContext());
        this.mJceRequestManager = new JceRequestHelper(context.getApplicationContext());
        this.searchHandler = new RouteSearchResultBuilder();
    }

    public void setMultiRoute(boolean multiRoute) {
        this.multiRoute = multiRoute;
    }

    /**
     * Parses previously fetched response bytes as if they had just arrived, with no network call.
     * The points and options should match those of the search that produced the bytes, so that
     * from, to and way point data are filled in correctly. Null data yields error 200102 from
     * parseResponse.
     */
    public RouteSearchResult parseCachedRoute(byte[] data, NaviPoi fromPoi, NaviPoi toPoi, ArrayList<NaviPoi> wayPoints, RouteSearchOptions options) {
        this.routeRequest = buildRouteReqParam(fromPoi, toPoi, wayPoints, options);
        NetResponse httpResponse = new NetResponse();
        httpResponse.data = data;
        return parseResponse(httpResponse, 4, buildRouteReqParam(fromPoi, toPoi, wayPoints, options));
    }

    /**
     * Precondition: fromPoi and toPoi are non-null, since buildRouteReqParam reads their ids and
     * names. Three clocks are kept: startTime for the whole call, requestStartTime for the network
     * round trip and parseStartTime for decoding. For example, a call started at 1000 ms whose
     * request runs from 1010 to 1410 and whose parse ends at 1450 reports a total of 450, a
     * request of 400 and a parse of 40.
     */
    public RouteSearchResult searchCarRoute(NaviPoi fromPoi, NaviPoi toPoi, ArrayList<NaviPoi> wayPoints, RouteSearchOptions options, int extraFlag, int extraType) {
        byte[] requestBytes;
        long startTime = System.currentTimeMillis();
        this.routeRequest = buildRouteReqParam(fromPoi, toPoi, wayPoints, options);
        // Plain RouteSearchOptions carry no scene, so 0 is used, matching the default in
        // buildRouteReqParam.
        int naviScene = options instanceof CarRouteSearchOptions ? ((CarRouteSearchOptions) options).getNaviScene() : 0;
        // buildRouteReqParam always returns a CarRouteReqParam, so these casts cannot fail.
        CarRouteReqParam carRouteReqParam = (CarRouteReqParam) this.routeRequest;
        carRouteReqParam.setMultiRoute(this.multiRoute);
        ReqExtraParam extraParam = buildExtraParam(((CarRouteReqParam) this.routeRequest).getUserID());
        CarRouteReqParam reqParam = (CarRouteReqParam) this.routeRequest;
        // Serialization happens inline. A non-null result from the builder means the bytes were
        // unusable, and the request is never sent. Reason 0 is passed because buildRouteReqParam
        // sets reason 0 unless an initial route id is given.
        RouteSearchResult serializeErrorResult = this.searchHandler.createSerializeErrorResult((requestBytes = new RouteSerializerApi().routeReqSerializer(reqParam, extraParam)), 0, naviScene, extraFlag, extraType);
        if (serializeErrorResult != null) {
            return normalizeErrorCode(serializeErrorResult);
        }
        long requestStartTime = System.currentTimeMillis();
        NetResponse response;
        try {
            // sendRequest throws on network failure after its own retries; the exception becomes a
            // net error result here instead of propagating.
            response = sendRequest(this.routeRequest, requestBytes);
        } catch (Exception e) {
            return normalizeErrorCode(this.searchHandler.createNetErrorResult(e, 0, naviScene, extraFlag, extraType));
        }
        long requestDuration = System.currentTimeMillis() - requestStartTime;
        // A non-null result here means the HTTP reply itself was unusable, so parsing is skipped.
        RouteSearchResult httpErrorResult = this.searchHandler.createHttpErrorResult(response, requestDuration, 0, naviScene, extraFlag, extraType);
        if (httpErrorResult != null) {
            return httpErrorResult;
        }
        long parseStartTime = System.currentTimeMillis();
        RouteSearchResult parsedResult = parseResponse(response, 4, (CarRouteReqParam) this.routeRequest);
        return normalizeErrorCode(this.searchHandler.handleSearchResult(parsedResult, System.currentTimeMillis() - startTime, System.currentTimeMillis() - parseStartTime, requestDuration, 0, naviScene, extraFlag, extraType));
    }

    /**
     * Sends a request the caller has already built and uses that request's own reason and scene
     * when reporting errors, instead of the fixed values searchCarRoute passes. The object passed
     * in is modified: the shared request helper is set on it.
     */
    public RouteSearchResult searchRouteWithParam(CarRouteReqParam carRouteReqParam, int extraFlag, int extraType) {
        this.routeRequest = carRouteReqParam;
        long startTime = System.currentTimeMillis();
        carRouteReqParam.setJceRequestManager(this.mJceRequestManager);
        int reason = carRouteReqParam.getReason();
        byte[] requestBytes = new RouteSerializerApi().routeReqSerializer(carRouteReqParam, buildExtraParam(carRouteReqParam.getUserID()));
        int naviScene = carRouteReqParam.getNaviScene();
        RouteSearchResult serializeErrorResult = this.searchHandler.createSerializeErrorResult(requestBytes, reason, naviScene, extraFlag, extraType);
        if (serializeErrorResult != null) {
            return normalizeErrorCode(serializeErrorResult);
        }
        long requestStartTime = System.currentTimeMillis();
        NetResponse response;
        try {
            response = sendRequest(carRouteReqParam, requestBytes);
        } catch (Exception e) {
            return normalizeErrorCode(this.searchHandler.createNetErrorResult(e, reason, naviScene, extraFlag, extraType));
        }
        long requestDuration = System.currentTimeMillis() - requestStartTime;
        RouteSearchResult httpErrorResult = this.searchHandler.createHttpErrorResult(response, requestDuration, reason, naviScene, extraFlag, extraType);
        if (httpErrorResult != null) {
            return httpErrorResult;
        }
        long parseStartTime = System.currentTimeMillis();
        carRouteReqParam.getWayPoints();
        // Way point data are matched back to the request's original way points. The caller's param
        // must carry them through setOriginalWayPoints for that step to run.
        RouteSearchResult parsedResult = parseResponse(response, 9, carRouteReqParam);
        return normalizeErrorCode(this.searchHandler.handleSearchResult(parsedResult, System.currentTimeMillis() - startTime, System.currentTimeMillis() - parseStartTime, requestDuration, reason, naviScene, extraFlag, extraType));
    }

    /**
     * Metadata sent alongside every route request. ts is in whole seconds, so 5123 ms becomes 5.
     */
    private ReqExtraParam buildExtraParam(String userId) {
        ReqExtraParam reqExtraParam = new ReqExtraParam();
        reqExtraParam.device_id = TencentNavi.getDeviceId(this.mContext);
        reqExtraParam.develop_key = NaviUtil.getApiKey(this.mContext);
        reqExtraParam.sdk_ver = "5.4.5.0";

        reqExtraParam.soft_ver = "5.4.5.0";
        reqExtraParam.machine_model = "";
        // No space is inserted, so release 13 gives "Android13".
        reqExtraParam.sys_ver = "Android" + Build.VERSION.RELEASE;
        reqExtraParam.networkType = getNetworkType();
        reqExtraParam.ts = System.currentTimeMillis() / 1000;
        reqExtraParam.user_id = userId;
        // Read from preferences under the key "UserId", with an empty string when nothing is
        // stored.
        reqExtraParam.develop_id = (String) NaviPrefs.getValue(this.mContext, "UserId", "");
        return reqExtraParam;
    }

    /**
     * Returns "wifi" for a Wi-Fi connection and otherwise the lower-cased extra info of the active
     * network. It returns an empty string when there is no active network, when there is no extra
     * info, or when any exception is thrown along the way.
     */
    public String getNetworkType() {
        String networkType = "";
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return "";
            }
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            }
            String extraInfo = activeNetworkInfo.getExtraInfo();
            if (StringUtils.isEmpty(extraInfo)) {
                return "";
            }
            networkType = extraInfo.toLowerCase();
        } catch (Exception e) {
        }
        return networkType;
    }

    /**
     * Folds three detailed codes into the single code 2001 with a generic invalid-data message;
     * 200102 is the code parseResponse sets for an empty response. Other codes pass through
     * unchanged, and a null result is returned as null.
     */
    private RouteSearchResult normalizeErrorCode(RouteSearchResult routeSearchResult) {
        if (routeSearchResult == null) {
            return routeSearchResult;
        }
        if (routeSearchResult.errcode == 200101 || routeSearchResult.errcode == 200102 || routeSearchResult.errcode == 200103) {
            routeSearchResult.errcode = 2001;
            routeSearchResult.errmsg = "返回数据无效";
        }
        return routeSearchResult;
    }

    /**
     * Converts the caller's points and options into a request. Precondition: fromPoi and toPoi are
     * non-null. Only CarRouteSearchOptions supply vehicle-specific settings; any other options
     * type gets the defaults in the else branch.
     */
    private CarRouteReqParam buildRouteReqParam(NaviPoi fromPoi, NaviPoi toPoi, ArrayList<NaviPoi> wayPoints, RouteSearchOptions options) {
        GeoPoint startPoint = MapUtil.toGeoPoint(fromPoi);
        GeoPoint endPoint = MapUtil.toGeoPoint(toPoi);
        Poi startPoi = new Poi();
        startPoi.point = startPoint;
        startPoi.uid = fromPoi.getPoiId();
        startPoi.name = fromPoi.getPoiName();
        startPoi.locationType = fromPoi.getSearchNaviPoiType();
        Poi endPoi = new Poi();
        endPoi.point = endPoint;
        endPoi.uid = toPoi.getPoiId();
        endPoi.name = toPoi.getPoiName();
        endPoi.locationType = toPoi.getSearchNaviPoiType();
        boolean isCarOptions = options instanceof CarRouteSearchOptions;
        boolean avoidHighwayEnabled;
        boolean avoidTollEnabled;
        boolean avoidCongestionEnabled;
        float angle;
        boolean bigRoad;
        int startRoadType;
        TruckRouteSearchParams truckRouteSearchParams;
        List<List<LatLng>> avoidAreaList;
        String licenseNumber;
        String initialNaviSessionID;
        boolean greenCar;
        int naviScene;
        List<GpsLocation> preLocations;
        NavAttachedPoint attachedPoint;
        boolean shortTime;
        boolean highway;
        boolean avoidCovidArea;
        String initialRouteID;
        if (isCarOptions) {
            CarRouteSearchOptions carRouteSearchOptions = (CarRouteSearchOptions) options;
            avoidHighwayEnabled = carRouteSearchOptions.isAvoidHighwayEnabled();
            avoidTollEnabled = carRouteSearchOptions.isAvoidTollEnabled();
            avoidCongestionEnabled = carRouteSearchOptions.isAvoidCongestionEnabled();
            highway = carRouteSearchOptions.isHighway();
            shortTime = carRouteSearchOptions.isShortTime();
            bigRoad = carRouteSearchOptions.isBigRoad();
            angle = carRouteSearchOptions.getAngle();
            preLocations = carRouteSearchOptions.getPreLocations();
            attachedPoint = carRouteSearchOptions.getAttachedPoint();
            startRoadType = carRouteSearchOptions.getStartRoadType();
            truckRouteSearchParams = carRouteSearchOptions.getTruckRouteSearchParams();
            avoidAreaList = carRouteSearchOptions.getAvoidAreaList();
            naviScene = carRouteSearchOptions.getNaviScene();
            licenseNumber = carRouteSearchOptions.getLicenseNumber();
            initialRouteID = carRouteSearchOptions.getInitialRouteID();
            initialNaviSessionID = carRouteSearchOptions.getInitialNaviSessionID();
            greenCar = carRouteSearchOptions.isGreenCar();
            avoidCovidArea = carRouteSearchOptions.isAvoidCovidArea();
        } else {
            licenseNumber = "";
            initialRouteID = "";
            initialNaviSessionID = "";
            shortTime = false;
            avoidHighwayEnabled = false;
            avoidTollEnabled = false;
            // Without car options, congestion avoidance is on and the highway and toll avoidance
            // flags are off.
            avoidCongestionEnabled = true;
            naviScene = 0;
            highway = false;
            avoidCovidArea = false;
            // A value of -1 is used as the default angle when no car options are given.
            angle = -1.0f;
            attachedPoint = null;
            preLocations = null;
            bigRoad = false;
            startRoadType = 0;
            truckRouteSearchParams = null;
            avoidAreaList = null;
            greenCar = false;
        }
        int size;
        ArrayList<CarRouteSearchWaypointsParam> waypointParams;
        // A null or empty way point list gives null, not an empty list. Null entries are dropped
        // here, so three way points with one null yield two parameters, while the full list, null
        // included, is kept through setOriginalWayPoints.
        if (wayPoints != null && (size = wayPoints.size()) > 0) {
            waypointParams = new ArrayList<CarRouteSearchWaypointsParam>();
            for (int index = 0; index < size; index++) {
                NaviPoi wayPoint = wayPoints.get(index);
                if (wayPoint != null) {
                    Poi wayPoi = new Poi();
                    wayPoi.point = MapUtil.toGeoPoint(wayPoint);
                    wayPoi.uid = wayPoint.getPoiId();
                    wayPoi.name = wayPoint.getPoiName();
                    wayPoi.locationType = wayPoint.getSearchNaviPoiType();
                    waypointParams.add(new CarRouteSearchWaypointsParam(wayPoi));
                }
            }
        } else {
            waypointParams = null;
        }

        String apiKey = NaviUtil.getApiKey(this.mContext);
        // The caller's original way point list is stored separately below so that parseResponse
        // can use it.
        CarRouteReqParam carRouteReqParam = new CarRouteReqParam(startPoi, endPoi, waypointParams, avoidHighwayEnabled, avoidTollEnabled, avoidCongestionEnabled, naviScene, apiKey, angle, 0, 0, attachedPoint, preLocations);
        carRouteReqParam.setHighway(highway);
        carRouteReqParam.setShortTime(shortTime);
        carRouteReqParam.setBigRoad(bigRoad);
        carRouteReqParam.setOriginalWayPoints(wayPoints);
        carRouteReqParam.setAvoidAreaList(avoidAreaList);
        carRouteReqParam.setStartRoadType(startRoadType);
        carRouteReqParam.setTruckRouteSearchParams(truckRouteSearchParams);
        carRouteReqParam.setReason(0);
        carRouteReqParam.setLicenseNumber(licenseNumber);
        carRouteReqParam.setGreenCar(greenCar);
        carRouteReqParam.setAvoidCovidArea(avoidCovidArea);
        carRouteReqParam.setInitalRouteID(initialRouteID);
        // The current route id starts equal to the initial one.
        carRouteReqParam.setCurrentRouteID(initialRouteID);
        carRouteReqParam.setNaviSessionID(initialNaviSessionID);
        // Built from the device id, an underscore and a random UUID with its four dashes removed,
        // which is 32 hex digits, so each request built here gets a fresh id.
        carRouteReqParam.setNaviSessionIdV2(TencentNavi.getDeviceId(this.mContext) + "_" + UUID.randomUUID().toString().replace("-", ""));
        // Any non-empty initial route id changes the reason from 0 to 10.
        if (!TextUtils.isEmpty(initialRouteID)) {
            carRouteReqParam.setReason(10);
        }
        if (isCarOptions) {
            carRouteReqParam.setUserID(((CarRouteSearchOptions) options).getUserID());
        }
        // searchRouteWithParam sets this again for requests built elsewhere.
        carRouteReqParam.setJceRequestManager(this.mJceRequestManager);
        return carRouteReqParam;
    }

    /**
     * Returns an empty NetResponse without sending anything when the param or its URL is missing.
     * Otherwise it posts the body with a fixed user agent, a retry limit of 2 and a timeout of
     * 8000, and returns the executed response. Exceptions from execution are thrown to the caller.
     */
    private NetResponse sendRequest(RouteSearchParam routeSearchParam, byte[] body) throws Exception {
        NetResponse httpResponse = new NetResponse();
        if (routeSearchParam == null) {
            return httpResponse;
        }
        String url = routeSearchParam.getUrl();
        if (StringUtils.isEmpty(url)) {
            return httpResponse;
        }
        return (NetResponse) NetRequestFactory.post(url, body, new WrappingNetCallback() {
            @Override
            public void onError(Exception exc) {
                // The override only delegates, so error handling is that of WrappingNetCallback.
                super.onError(exc);
            }
        }).setUserAgent("Android_NaviSDK").setMaxRetry(2).setTimeout(8000).build().execute();
    }

    /**
     * Decodes the reply and fills in fields the server does not return: on each route it sets the
     * request's from and to points, the session id and a formatted distance. A null response or
     * null data yields a new result with error 200102, and the failure is logged.
     */
    private RouteSearchResult parseResponse(NetResponse httpResponse, int i, CarRouteReqParam carRouteReqParam) {
        if (httpResponse != null) {
            byte[] responseData = httpResponse.data;
            if (responseData != null) {
                ArrayList<NaviPoi> originalWayPoints = carRouteReqParam.getOriginalWayPoints();
                RouteSearchResult result = new RouteSerializerApi().routeRspDeserializer(responseData);
                // A reply with no routes is still returned, with only naviSessionIdV2 set below.
                if (result.routes != null) {
                    Iterator<Route> it = result.routes.iterator();
                    while (it.hasNext()) {
                        Route route = it.next();
                        route.from = carRouteReqParam.getFrom();
                        route.to = carRouteReqParam.getTo();
                        route.navSessionId = result.navSessionId;
                        route.distanceInfo = DistanceFormatter.formatShortDistance(route.distance);
                        NaviUtil.setWayPointInfos(route, route.passes);
                        // Original way point data are copied only when the info list, the pass
                        // list and the caller's way points all have the same length, so positions
                        // line up one to one. For example, if a null way point was dropped when
                        // the request was built, the lengths differ and this step is skipped.
                        if (!(route.toWayPointInfos == null || originalWayPoints == null || route.passes == null || route.toWayPointInfos.size() != originalWayPoints.size() || route.passes.size() != originalWayPoints.size())) {
                            int index = 0;
                            for (TNKNaviToWayPointInfo wayPointInfo : route.toWayPointInfos) {
                                // A null original way point is skipped, but the index still
                                // advances so that later entries stay aligned.
                                if (!(originalWayPoints.get(index) == null || originalWayPoints.get(index) == null)) {
                                    NaviPoi naviPoi = originalWayPoints.get(index);
                                    wayPointInfo.setMid(naviPoi.getPoiId());
                                    wayPointInfo.setOriginalLat(naviPoi.getLatitude());
                                    wayPointInfo.setOriginalLng(naviPoi.getLongitude());
                                    RoutePassPlace routePassPlace = route.passes.get(index);
                                    if (routePassPlace != null) {
                                        routePassPlace.uid = naviPoi.getPoiId();
                                        // The server's pass point coordinates are replaced with
                                        // the caller's coordinates, and the same GeoPoint object
                                        // is kept.
                                        GeoPoint geoPoint = routePassPlace.originalPoint;
                                        if (geoPoint != null) {
                                            geoPoint.setLatitude(naviPoi.getLatitude());
                                            routePassPlace.originalPoint.setLongitude(naviPoi.getLongitude());
                                        }
                                    }
                                }
                                index++;
                            }
                        }
                    }
                }
                // Taken from the request instead of the reply, so the result carries the id set
                // when the request was built.
                result.naviSessionIdV2 = carRouteReqParam.getNaviSessionIdV2();
                return result;
            }
        }
        RouteSearchResult routeSearchResult = new RouteSearchResult();
        routeSearchResult.errcode = 200102;
        routeSearchResult.errmsg = "响应为空";
        TLog.e("[navisdk_search]", 1, "响应为空!");
        return routeSearchResult;
    }

    public void reset() {
    }
}
