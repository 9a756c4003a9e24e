/*
 * Runs a blocking walking-route search over the network and returns a RouteSearchResult in every
 * case. Both entry points build a WalkRouteRequest, store it in mLastRequest, post it through
 * postRequest, and hand the reply to toResult. toResult decodes the package and parses it via
 * parseRoutePackage and WalkRouteResultParser. Thrown network exceptions become results with code
 * 1001 or 1002, and decode or parse failures become 3001. mLastRequest must hold the request whose
 * reply is being parsed, because parseRoutePackage reads it from the field rather than receiving
 * it.
 */
package com.tencent.map.search.walk;

import android.content.Context;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.ama.protocol.routesearch.WalkRouteRsp;
import com.tencent.map.ama.protocol.sosomap.Package;
import com.tencent.map.navi.beacon.GeoPoint;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.support.logutil.TLog;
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
import com.tencent.map.net.NetRequestFactory;
import com.tencent.map.net.WrappingNetCallback;
import com.tencent.tencentmap.net.NetResponse;

import java.net.UnknownHostException;
import java.util.ArrayList;

public class WalkRouteSearcher extends BaseSearch {
    private JceRequestHelper mJceRequestManager;
    private WalkRouteRequest mLastRequest;

    public WalkRouteSearcher(Context context) {
        super(context);
        // One helper is shared by every request this searcher builds, via setJceRequestManager.
        this.mJceRequestManager = new JceRequestHelper(context.getApplicationContext());
    }

    public RouteSearchResult searchRoute(NaviPoi start, NaviPoi end, ArrayList<NaviPoi> waypoints,
            RouteSearchOptions options) {
        NetResponse response = null;
        // Stored before posting because parseRoutePackage later reads it to build the result's
        // POIs.
        this.mLastRequest = this.buildRequest(start, end, waypoints, options);
        long s = System.currentTimeMillis();
        try {
            response = this.postRequest(this.mLastRequest);
        } catch (Exception ex) {
            return this.errorResult(ex);
        }
        // A null response is not treated as an error here; it falls through to toResult, which
        // reports 3001.
        if ((response != null) && (response.exception != null)) {
            return this.errorResult(response.exception);
        }
        long e = System.currentTimeMillis();
        // Command 6 is the only value WalkRouteResultParser turns into a walk result.
        return this.toResult(response, 6);
    }

    public RouteSearchResult searchRouteByRequest(RouteSearchInfo info) {
        NaviPoi start = new NaviPoi(info.gpsLocation.getLatitude(), info.gpsLocation.getLongitude());
        // The destination is converted from E6 integers to degrees, e.g. 39916527 becomes
        // 39.916527, while the start is taken from the GPS location as it is.
        NaviPoi end = new NaviPoi(((double) info.poi.point.getLatitudeE6()) / 1000000.0, ((double) info.poi.point
                .getLongitudeE6()) / 1000000.0);
        NetResponse response = null;
        end.setPoiId(info.poi.uid);
        this.mLastRequest = this.buildRequestFromParams(start, end, null, info);
        long s = System.currentTimeMillis();
        try {
            response = this.postRequest(this.mLastRequest);
        } catch (Exception ex) {
            return this.errorResult(ex);
        }
        if ((response != null) && (response.exception != null)) {
            return this.errorResult(response.exception);
        }
        long e = System.currentTimeMillis();
        return this.toResult(response, 6);
    }

    private RouteSearchResult errorResult(Exception ex) {
        // UnknownHostException is logged only through its toString text; other exceptions are
        // passed to the log as the object itself.
        TLog.e("navisdk", 1, new Object[] { "doSearchRoute_walk_error: ", (ex instanceof UnknownHostException) ? ex.toString() : ex });
        RouteSearchResult result = new RouteSearchResult();
        // Every failure sets the shared SearchConfig.domain, not just a field of this result.
        SearchConfig.domain = "RouteSearchErrorDomainWalk";
        // Only NetUnavailableException maps to 1002; every other exception, including
        // UnknownHostException, maps to 1001.
        if (ex instanceof NetUnavailableException) {
            result.errcode = 1002;
            result.errmsg = "无网络";
        } else {
            result.errcode = 1001;
            result.errmsg = "网络错误";
        }

        return result;
    }

    private WalkRouteRequest buildRequest(NaviPoi start, NaviPoi end, ArrayList<NaviPoi> waypoints,
            RouteSearchOptions option) {
        GeoPoint s = MapUtil.toGeoPoint(start);
        GeoPoint e = MapUtil.toGeoPoint(end);
        Poi startPoi = new Poi();
        startPoi.point = s;
        startPoi.uid = start.getPoiId();
        Poi endPoi = new Poi();
        endPoi.point = e;
        endPoi.uid = end.getPoiId();
        String key = NaviUtil.getApiKey(this.mContext);
        // Fixed defaults: adsorb length 40, empty route ids so the reason is empty, accuracy 10
        // and speed 0, giving a status of "10$$<network>$$0.0".
        WalkRouteRequest result = new WalkRouteRequest(startPoi, endPoi, 0, 40, "", 0.0F, "", "", 0, false, 10, 0, key);

        result.setJceRequestManager(this.mJceRequestManager);

        return result;
    }

    private WalkRouteRequest buildRequestFromParams(NaviPoi start, NaviPoi end, ArrayList<NaviPoi> waypoints,
            RouteSearchInfo info) {
        GeoPoint s = MapUtil.toGeoPoint(start);
        GeoPoint e = MapUtil.toGeoPoint(end);
        Poi startPoi = new Poi();
        startPoi.point = s;
        startPoi.uid = start.getPoiId();
        Poi endPoi = new Poi();
        endPoi.point = e;
        endPoi.uid = end.getPoiId();
        String key = NaviUtil.getApiKey(this.mContext);
        // Here startName and endName fill the route id slots and searchType fills direction.
        // Accuracy and velocity are truncated to int, e.g. 4.7 becomes 4.
        WalkRouteRequest result = new WalkRouteRequest(startPoi, endPoi, 0, 40, "", 0.0F, info.startName, info.endName,
                info.searchType, false, (int) info.gpsLocation.getAccuracy(), (int) info.gpsLocation.getVelocity(), key);

        result.setJceRequestManager(this.mJceRequestManager);

        return result;
    }

    private NetResponse postRequest(RouteSearchParam request) throws Exception {
        String url;

        NetResponse response = new NetResponse();
        // With no request or no URL, an empty NetResponse is returned and nothing is sent.
        if (request == null) { return response; }

        url = request.getUrl();
        if (StringUtils.isEmpty(url)) { return response; }

        // The call blocks in execute until the reply or the 8000 ms timeout.
        return (NetResponse) NetRequestFactory.post(url, request.toByteArray(this.mContext),
                new WrappingNetCallback() {
                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                    }
                }).setUserAgent("Android_NaviSDK").setPriority(2).setTimeout(8000).build().execute();
    }

    private Package decodePackage(NetResponse response) {
        Package pkg = null;

        try {
            // Decode failures are logged and yield a null package, which is still passed on to
            // parseRoutePackage.
            pkg = this.mJceRequestManager.parsePackage(response.data, "UTF-8");
        } catch (Exception e) {
            TLog.e("navisdk", 4, "parse response", e);
        }

        return pkg;
    }

    private RouteSearchResult toResult(NetResponse response, int cmd) {
        RouteSearchResult routeSearchResult = null;
        if ((response == null) || (response.data == null)) {
            routeSearchResult = new RouteSearchResult();
            routeSearchResult.errcode = 3001;
            routeSearchResult.errmsg = "返回数据无效（或空）";
        } else {
            Package pkg = this.decodePackage(response);
            routeSearchResult = this.parseRoutePackage(pkg, cmd);
            // The response is encoded again from the parsed rsp, replacing the data the parser
            // already set.
            if (routeSearchResult != null && routeSearchResult.rsp != null) {
                routeSearchResult.data = routeSearchResult.rsp.toByteArray("UTF-8");
            }
        }

        return routeSearchResult;
    }

    private RouteSearchResult parseRoutePackage(Package pkg, int cmd) {
        RouteSearchResult result = null;
        JceStruct rsp = null;
        // Starting at 1 means an exception from parseResponse counts as failure.
        int rspCode = 1;

        rsp = new WalkRouteRsp();
        try {
            rspCode = this.mJceRequestManager.parseResponse(pkg, rsp, "UTF-8");
        } catch (Exception e) {
            TLog.e("navisdk", 4, "parse package", e);
        }
        if (rspCode == 0) {
            try {
                // The parser's result is returned as is, even when it is null.
                return WalkRouteResultParser.parseResponse(cmd, this.mLastRequest, rsp);
            } catch (Exception e) {
                TLog.e("navisdk", 4, "parse package", e);
            }
        }

        // Every failed decode or parse ends here with 3001.
        result = new RouteSearchResult();
        result.errcode = 3001;
        result.errmsg = "返回数据无效（或空）";

        return result;
    }
}
