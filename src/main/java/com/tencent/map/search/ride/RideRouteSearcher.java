/*
 * Runs ride route searches: it builds a RideRouteRequest from points and options, posts its
 * serialized bytes, unpacks the reply package and hands the WalkRouteRsp to RideRouteParser.
 * Sending failures become 1001 or 1002 results. An empty, unparsable or unrecognized reply becomes
 * 4001. The last built request is kept in a field because parseRoute passes it to the parser,
 * which uses it when building the start and end Pois.
 */
package com.tencent.map.search.ride;

import android.content.Context;

import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.ama.protocol.routesearch.WalkRouteRsp;
import com.tencent.map.ama.protocol.sosomap.Package;
import com.tencent.map.navi.beacon.GeoPoint;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.ride.RideRouteSearchOptions;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.net.NetRequestFactory;
import com.tencent.map.net.WrappingNetCallback;
import com.tencent.map.search.BaseSearch;
import com.tencent.map.search.JceRequestHelper;
import com.tencent.map.search.RouteSearchInfo;
import com.tencent.map.search.RouteSearchOptions;
import com.tencent.map.search.RouteSearchParam;
import com.tencent.map.search.SearchConfig;
import com.tencent.map.search.car.RouteSearchResult;
import com.tencent.map.tools.net.exception.NetUnavailableException;
import com.tencent.map.util.MapUtil;
import com.tencent.map.util.NaviUtil;
import com.tencent.map.util.StringUtils;
import com.tencent.tencentmap.net.NetResponse;

import java.net.UnknownHostException;
import java.util.ArrayList;

/**
 * 电子车路线搜索
 *
 */
public class RideRouteSearcher extends BaseSearch {
    private RideRouteRequest request;
    /**
     * Built once from the application context and shared by every request this searcher creates
     * and by reply decoding.
     */
    private JceRequestHelper mJceRequestManager;

    public RideRouteSearcher(Context context) {
        super(context);
        mJceRequestManager = new JceRequestHelper(context.getApplicationContext());
    }

    /**
     * Any exception while serializing or sending is reported as a network error through rideError,
     * and so is a response that carries an exception.
     */
    public RouteSearchResult searchRide(NaviPoi from, NaviPoi to, ArrayList<NaviPoi> pois, RouteSearchOptions options) {
        request = buildRequest(from, to, pois, options);

        RouteSearchResult result = null;
        System.currentTimeMillis();
        NetResponse response = null;
        try {
            response = sendRequest(request);
        } catch (Exception e) {
            return rideError(e);
        }

        // A null response skips this check; parseRouteResult then reports it as invalid data
        // (4001).
        if (response != null && response.exception != null) {
            return rideError(response.exception);
        }

        System.currentTimeMillis();

        result = parseRouteResult(response, 6);
        return result;
    }

    public RouteSearchResult searchRideByRequest(RouteSearchInfo config) {
        // The end point is converted from E6 integers to degrees, so 39908722 becomes 39.908722.
        // The start comes straight from the GPS fix.
        NaviPoi stPoi = new NaviPoi(config.gpsLocation.getLatitude(), config.gpsLocation.getLongitude());
        NaviPoi edPOI = new NaviPoi(config.poi.point.getLatitudeE6() / 1E6, config.poi.point.getLongitudeE6() / 1E6);
        edPOI.setPoiId(config.poi.uid);

        request = buildRequestFrom(stPoi, edPOI, null, config);

        RouteSearchResult result = null;
        System.currentTimeMillis();
        NetResponse response = null;
        try {
            response = sendRequest(request);
        } catch (Exception e) {
            return rideError(e);
        }

        if (response != null && response.exception != null) {
            return rideError(response.exception);
        }

        System.currentTimeMillis();

        result = parseRouteResult(response, 6);
        return result;
    }

    private RouteSearchResult rideError(Exception e) {
        // An UnknownHostException is logged only as its text, and other exceptions are logged in
        // full. The static SearchConfig.domain is overwritten on every call.
        TLog.e("navisdk", 1, "doSearchRoute_ride_error: ", e instanceof UnknownHostException ? e.toString() : e);
        RouteSearchResult result = new RouteSearchResult();
        SearchConfig.domain = "RouteSearchErrorDomainRide";

        // Only NetUnavailableException yields 1002. Every other exception, including those raised
        // while serializing, yields 1001.
        if (e instanceof NetUnavailableException) {
            result.errcode = 1002;
            result.errmsg = "无网络";
        } else {
            result.errcode = 1001;
            result.errmsg = "网络错误";
        }
        return result;
    }

    private RideRouteRequest buildRequest(NaviPoi from, NaviPoi to, ArrayList<NaviPoi> pois, RouteSearchOptions options) {
        GeoPoint fromGeoPoint = MapUtil.toGeoPoint(from);
        GeoPoint toGeoPoint = MapUtil.toGeoPoint(to);

        Poi mFrom = new Poi();
        mFrom.point = fromGeoPoint;
        mFrom.uid = from.getPoiId();

        Poi mTo = new Poi();
        mTo.point = toGeoPoint;
        mTo.uid = to.getPoiId();
        int type = 0;
        // Only RideRouteSearchOptions can change the type. Null or other options keep 0, which
        // later selects the plain cycle command.
        if (options != null && options instanceof RideRouteSearchOptions) {
            RideRouteSearchOptions rideoptions = (RideRouteSearchOptions) options;
            type = rideoptions.getType();
        }

        String apikey = NaviUtil.getApiKey(mContext);
        // Fixed defaults: adsorb length 40, accuracy 10, speed 0 and empty route ids. So the
        // request reason is empty and the multi-route flag is 0.
        RideRouteRequest request = new RideRouteRequest(mFrom, mTo, 0, 40, "", 0, "", "",
                0, false, 10, 0, apikey, type);
        request.setJceRequestManager(mJceRequestManager);

        return request;
    }

    private RideRouteRequest buildRequestFrom(NaviPoi from, NaviPoi to, ArrayList<NaviPoi> pois, RouteSearchInfo config) {
        GeoPoint fromGeoPoint = MapUtil.toGeoPoint(from);
        GeoPoint toGeoPoint = MapUtil.toGeoPoint(to);

        Poi mFrom = new Poi();
        mFrom.point = fromGeoPoint;
        mFrom.uid = from.getPoiId();

        Poi mTo = new Poi();
        mTo.point = toGeoPoint;
        mTo.uid = to.getPoiId();

        String apikey = NaviUtil.getApiKey(mContext);

        // startName and endName fill the routeId and currentRouteId slots, and searchType fills
        // yawAngle, so a non-empty startName makes the request carry reason "ph". Accuracy and
        // velocity are truncated toward zero, so 7.8 becomes 7. Type 0 always selects the plain
        // cycle command.
        RideRouteRequest request = new RideRouteRequest(
                mFrom, mTo, 0, 40, "", 0, config.startName,
                config.endName, config.searchType, false,
                (int) config.gpsLocation.getAccuracy(),
                (int) config.gpsLocation.getVelocity(),
                apikey, 0);
        request.setJceRequestManager(mJceRequestManager);

        return request;
    }

    private NetResponse sendRequest(RouteSearchParam request) throws Exception {
        NetResponse netResponse = new NetResponse();
        // A null request or an empty URL returns a fresh NetResponse without sending anything.
        if (request == null) {
            return netResponse;
        }
        String urlStr = request.getUrl();
        if (StringUtils.isEmpty(urlStr)) {
            return netResponse;
        }

        // Posts the bytes with the "Android_NaviSDK" tag, two retries and an 8000 ms timeout. The
        // overridden onError only defers to WrappingNetCallback.
        netResponse = (NetResponse) NetRequestFactory.post(urlStr, request.toByteArray(mContext),
                new WrappingNetCallback() {

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                    }
                }).setTag("Android_NaviSDK").setRetryTimes(2)
                .setTimeout(8000).build().execute();

        return netResponse;
    }

    private RouteSearchResult parseRouteResult(NetResponse response, int type) {
        RouteSearchResult result = null;
        if (response != null && response.data != null) {
            Package pack = parsePackage(response);
            result = parseRoute(pack, type);
            // On success, result.data is replaced by a fresh serialization of rsp. Error results
            // from checkError never set rsp, so they skip this step.
            if (result != null && result.rsp != null) {
                result.data = result.rsp.toByteArray("UTF-8");
            }
        } else {
            result = new RouteSearchResult();
            result.errcode = 4001;
            result.errmsg = "返回数据无效（或空）";
        }
        // Covers a missing or unparsable package, a decode error, an unknown request type and a
        // parser exception, since each of these returns null above.
        if (result == null) {
            result = new RouteSearchResult();
            result.errcode = 4001;
            result.errmsg = "返回数据无效（或空）";
        }
        return result;
    }

    private Package parsePackage(NetResponse response) {
        Package pack = null;
        if (response != null && response.data != null) {
            try {
                pack = mJceRequestManager.parsePackage(response.data, "UTF-8");
            } catch (Exception e) {
                TLog.e("navisdk", 4, "parse response", e);
            }
        }
        return pack;
    }

    private RouteSearchResult parseRoute(Package pack, int type) {
        if (pack == null) {
            return null;
        }
        WalkRouteRsp rsp = new WalkRouteRsp();
        // Starts non-zero so that a thrown decode exception counts as a failure.
        int error = 1;
        try {
            error = mJceRequestManager.parseResponse(pack, rsp, "UTF-8");
        } catch (Exception e) {
            TLog.e("navisdk", 4, "parse package", e);
        }
        if (error != 0) {
            return null;
        }
        RouteSearchResult result = null;
        try {
            // Passes the request field set by the latest search call; the parser casts it to
            // RideRouteRequest.
            result = RideRouteParser.parseResponse(type, request, rsp);
        } catch (Exception e) {
            TLog.e("navisdk", 4, "parse package", e);
        }
        return result;
    }

}
