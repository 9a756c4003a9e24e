/*
 * Plans cycling routes between two points and runs navigation along them. A search runs off the
 * main thread and reports back through TencentRouteSearchCallback, and its routes are kept in
 * naviRoutes. startNavi or startSimulateNavi then hands a route index to the base navigation
 * manager. While navigating, each road-state update becomes a NavigationData with a turn icon.
 * Leaving the route starts a background reroute that replaces the routes and notifies ride
 * listeners. searchOptions is shared by the search, the engine type chosen at start and the
 * reroute request.
 */
package com.tencent.map.navi.ride;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.engine.greentravel.api.GreenTravelEngineHolder;
import com.tencent.map.engine.miscellaneous.NaviRoadState;
import com.tencent.map.location.NaviLocation;
import com.tencent.map.location.core.FusionGeoLocationAdapter;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.TencentNaviListener;
import com.tencent.map.navi.TencentNaviManager;
import com.tencent.map.navi.TencentRideNaviListener;
import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.car.CarRouteSearchRequest;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.search.RouteSearchListener;
import com.tencent.map.search.car.RouteSearchResult;
import com.tencent.map.search.ride.RideRouteConfig;
import com.tencent.map.search.ride.RideRouteSearcher;
import com.tencent.map.util.MapUtil;
import com.tencent.map.util.NaviThreadPool;
import com.tencent.map.util.NaviUtil;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class TencentRideNaviManager extends TencentNaviManager {
    /**
     * The reroute now running, if any. Starting a new reroute cancels the old one, and a finished
     * or cancelled task clears this field only if it is still the current task.
     */
    private RerouteTask rerouteTask;
    /**
     * Built by recalculateRoute and read by RerouteTask on the executor thread, so it must be
     * assigned before the task is executed.
     */
    private RideRouteConfig recalcRequest;
    /**
     * Replaced on every searchRoute call, even when the key check then fails. It later sets the
     * engine type and the reroute's ride type.
     */
    private RideRouteSearchOptions searchOptions;


    /**
     * The one search now running, if any; it follows the same cancel-and-clear rule as
     * rerouteTask.
     */
    private RouteSearchTask routeSearchTask;
    /**
     * startPoi and endPoi are read by RouteSearchTask in the background and are only set once the
     * key check passes.
     */
    private NaviPoi startPoi;
    private NaviPoi endPoi;
    private TencentRouteSearchCallback searchCallback;
    private RideRouteSearcher routeSearcher;

    public TencentRideNaviManager(Context context) {
        super(context);
        naviType = 3;
        routeSearcher = new RideRouteSearcher(context);
        locationAdapter = FusionGeoLocationAdapter.getInstance(context);
    }

    /**
     * Returns without calling the callback when privacy has not been agreed, and throws on a null
     * start or end point. An invalid key is reported to the callback as error 2006, authentication
     * failure. Otherwise the search runs on the navigation thread pool.
     */
    public void searchRoute(final NaviPoi startPoi, final NaviPoi endPoi, final RideRouteSearchOptions options, TencentRouteSearchCallback callback) throws Exception {
        if (!TencentNavi.getPrivacyAgreed()) {
            return;
        }
        if (startPoi == null || endPoi == null) {
            TLog.e("[navisdk_ride]", 1, "search_ride_route_from_to_error!");
            throw new NullPointerException("The start point and end point cannot be null !");
        }

        // The options and callback are stored before the key check so that a key failure can still
        // reach this callback.
        this.searchOptions = options;
        this.searchCallback = callback;

        if (!NaviUtil.isKeyValid(mContext)) {
            if (searchCallback != null) {
                TLog.e("[navisdk_ride]", 1, "isKeyValid is false");
                searchCallback.onRouteSearchFailure(2006, "鉴权失败");
            }
            return;
        }

        this.startPoi = startPoi;
        this.endPoi = endPoi;

        StringBuffer buffer = new StringBuffer("search_ride_route:");
        buffer.append(startPoi.getLatitude()).append(",").append(startPoi.getLongitude()).append(",").append(startPoi.getPoiId()).append(";");
        buffer.append(endPoi.getLatitude()).append(",").append(endPoi.getLongitude()).append(",").append(endPoi.getPoiId()).append(".");
        TLog.i("[navisdk_ride]", 1, buffer.toString());

        // Cancelling with interrupt keeps the earlier task's onPostExecute from running, so only
        // the newest search reaches the callback.
        if (routeSearchTask != null) {
            routeSearchTask.cancel(true);
        }
        routeSearchTask = new RouteSearchTask();
        routeSearchTask.executeOnExecutor(NaviThreadPool.getExecutor());
    }

    public void startNavi(int index) throws Exception {
        if (!TencentNavi.getPrivacyAgreed()) {
            return;
        }
        // The chosen route index goes to the base class with simulation off. startNavi and
        // startSimulateNavi differ only in that boolean.
        super.startNavigation(null, null, index, false, 2);
    }

    public void stopNavi() {
        super.stopNavigation();
    }

    public void startSimulateNavi(int index) throws Exception {
        if (!TencentNavi.getPrivacyAgreed()) {
            return;
        }
        super.startNavigation(null, null, index, true, 2);
    }

    public void stopSimulateNavi() {
        TLog.d("[navisdk_ride]", 1, "stop simulate navigation");
        super.stopNavigation();
    }

    @Override
    public void updateLocation(GpsLocation location, int result, String message) {
        super.updateLocation(location, result, message);
    }

    public void updateGpsStatus(String provider, int status, String data) {
        super.updateLocationStatus(provider, status, data);
    }

    public void addTencentNaviListener(TencentRideNaviListener naviListener) {
        super.addTencentNaviListener2(naviListener);
    }

    public void removeTencentNaviListener(TencentRideNaviListener naviListener) {
        super.removeTencentNaviListener2(naviListener);
    }

    @Override
    protected boolean isLocationTrackingEnabled() {
        return true;
    }

    @Override
    protected int getLocationMode() {
        return 2;
    }

    @Override
    protected void onNavigationStart() {
        // A new engine is made on each start, typed from the current searchOptions. Setting the
        // listener to this manager lets the engine report back here.
        greenTravelEngine = new GreenTravelEngineHolder(getRouteSearchType());
        greenTravelEngine.getEngine().init();

        greenTravelEngine.getEngine().setListener(this);
    }

    // Option type 1 maps to engine type 3, everything else to 2
    private int getRouteSearchType() {
        RideRouteSearchOptions options = searchOptions;
        // With no options the type counts as 0, so the engine type is 2.
        return (options != null ? options.getType() : 0) != 1 ? 2 : 3;
    }

    @Override
    public void onUpdateNavData(NaviRoadState roadState) {
        // The base class handles the update first. No data is built when naviState is 3 or no
        // route is active.
        super.onUpdateNavData(roadState);
        if (naviState == 3) {
            return;
        }

        if (null == currentRoute) {
            return;
        }

        NavigationData data = new NavigationData();
        data.setCurrentRoadName(roadState.getCurrentRoadName());
        data.setNextRoadName(roadState.getNextRoadName());
        data.setDistanceToNextRoad(roadState.getDistanceToNextRoad());
        data.setLeftDistance(roadState.getLeftDistance());
        data.setLeftTime(roadState.getLeftTime());
        data.setCurrentSpeed(roadState.getCurrentSpeed());
        Bitmap bitmap = null;
        int turnType = roadState.getDirection();
        // The icon asset is chosen from the road state's direction. If loading fails, the error is
        // only logged and the data is still sent, just without a turn icon.
        String bitmapName = NaviUtil.getNaviIconName(turnType);
        try {
            bitmap = MapUtil.loadAssetBitmap(mContext, bitmapName, isDefaultRes);
        } catch (Exception e) {
            TLog.e("[navisdk_ride]", 1, "manager onUpdateNavData turn bitmap:" + e.getMessage());
        }
        if (bitmap != null) {
            data.setTurnIcon(bitmap);
        }
        if (naviCallbackDispatcher != null) {
            if (null != currentRoute) {
                // Navigation data is sent keyed by the active route's id.
                naviCallbackDispatcher.dispatchNavigationData(currentRoute.getRouteId(), data);
            }
        }
    }

    @Override
    public void setMatchLocation(MatchLocationInfo matchLocationInfo) {
        super.setMatchLocation(matchLocationInfo);
        // The engine has to exist already, which depends on onNavigationStart having run.
        greenTravelEngine.getEngine().updateMatchLocation(matchLocationInfo);
    }

    @Override
    public void onLocationUpdate(NaviLocation location) {
        // Null locations are dropped, and so are locations that arrive before onNavigationStart
        // has made the engine.
        if (null != location && null != greenTravelEngine) {
            super.onLocationUpdate(location);
        }
    }

    /**
     * 处理偏航重算
     */
    @Override
    public void onOffRoute() {
        TLog.d("[navisdk_ride]", 1, "onOffRoute");
        // Rerouting happens only in naviState 1. The base class reacts first, then a new route is
        // requested from the initial and current routes.
        if (naviState != 1) {
            return;
        }
        super.onOffRoute();
        recalculateRoute(initialRoute, currentRoute);
    }

    /**
     * 偏航重算
     */
    private void recalculateRoute(Route initialRoute, Route currentRoute) {
        TLog.d("[navisdk_ride]", 1, "recalculate route");
        // When a tracker is present, its latest location replaces matchedLocation, and a missing
        // one stops the reroute. With no tracker, the matchedLocation already held is used.
        if (null != locationTracker) {
            matchedLocation = locationTracker.getLatestLocation();
            if (null == matchedLocation) {
                TLog.e("[navisdk_ride]", 1, "recalculate route|can not get latest location!!!");
                return;
            }
        }

        if (null == currentRoute) {
            TLog.e("[navisdk_ride]", 1, "recalculate route|can not get current route!!!");
            return;
        }

        if (null == initialRoute) {
            TLog.e("[navisdk_ride]", 1, "recalculate route|can not get original route!!!");
            return;
        }
        // The reroute keeps the current route's destination and starts from the matched location.
        Poi poi = currentRoute.to;
        GpsLocation startGps = toGpsLocation(matchedLocation);
        if (poi == null) {
            return;
        }
        LatLng endLatLng = poi.point.toLatLng();
        TLog.i("[navisdk_ride]", 1, "终点：" + "(" + poi.uid + "," + endLatLng.latitude + "," + endLatLng.longitude + ")," + "," +
                "起点：" + startGps.getLatitude() + "," + startGps.getLongitude());

        // startName and endName carry the ids of the initial and current routes rather than place
        // names. searchType carries the attached point index.
        recalcRequest = new RideRouteConfig();
        recalcRequest.startName = initialRoute.getRouteId();
        recalcRequest.endName = currentRoute.getRouteId();

        recalcRequest.searchType = getAttachedPointIndex();
        // 赋值终点简单信息
        recalcRequest.poi = poi;
        recalcRequest.gpsLocation = startGps;
        // 请求骑行类型
        if (null != searchOptions) {
            // The ride type is copied only when search options were ever set; otherwise the config
            // default stays.
            recalcRequest.setType(searchOptions.getType());
        }

        // A new off-route event supersedes any reroute still in flight.
        if (rerouteTask != null) {
            rerouteTask.cancel(true);
        }
        rerouteTask = new RerouteTask();
        rerouteTask.executeOnExecutor(NaviThreadPool.getExecutor());
    }

    private ArrayList<NaviRoute> toNaviRoutes(RouteSearchResult result) {
        // Returns null for a missing result or a nonzero errcode, and an empty list for result
        // type 7. Both callers treat null and empty alike as failure. Otherwise each non-null
        // Route is wrapped, so three routes with one null give two NaviRoutes.
        if (result == null || result.errcode != 0) {
            return null;
        }

        ArrayList<NaviRoute> routes = new ArrayList<NaviRoute>();
        if (result.type == 7) {
            return routes;
        }
        Route r;
        int size = result.routes.size();
        for (int i = 0; i < size; ++i) {
            r = result.routes.get(i);
            if (r != null) {
                routes.add(new NaviRoute(r));
            }
        }
        return routes;
    }

    class RerouteTask extends AsyncTask<Void, Void, RouteSearchResult> {

        @Override
        protected RouteSearchResult doInBackground(Void... params) {
            // Runs on an executor thread and reads whatever recalcRequest holds when it starts.
            return routeSearcher.request(recalcRequest);
        }

        @Override
        protected void onPostExecute(RouteSearchResult result) {
            super.onPostExecute(result);
            rerouteTask = null;

            // A result that arrives after navigation stopped is thrown away.
            if (!isNavigating()) {
                TLog.e("[navisdk_ride]", 1, "no navigation state!!!");
                return;
            }
            ArrayList<NaviRoute> routes = toNaviRoutes(result);
            if (routes != null && routes.size() != 0) {
                // The new routes replace the old ones, the first is selected, and the engine
                // switches to it via changeRoute before listeners hear of it.
                naviRoutes = routes;
                selectedRouteIndex = 0;
                ArrayList<RouteData> routeDataList = NaviUtil.toRouteDataList(routes);
                changeRoute(null, null, getRouteList(), 0, false);
                TLog.i("[navisdk_ride]", 1, "onSearchSuccess");
                if (null != recalcListener) {
                    recalcListener.onSearchSuccess(routeDataList, result, null);
                }
            } else {
                // The log guards against a null result, which toNaviRoutes also turns into
                // failure.
                TLog.e("[navisdk_ride]", 1, "onSearchFailure：" + (result != null ? result.errcode + "," + result.errmsg : "null"));
                if (null != recalcListener) {
                    recalcListener.onSearchFailure(result, null);
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // The check keeps a newer task that has already replaced this one from being dropped
            // from the field.
            if (rerouteTask == this) {
                rerouteTask = null;
            }
        }

        @Override
        protected void onCancelled(RouteSearchResult result) {
            super.onCancelled(result);
            if (rerouteTask == this) {
                rerouteTask = null;
            }

        }
    }

    /**
     * A successful reroute is forwarded only to listeners that are TencentRideNaviListener
     * instances; a failed reroute is not reported to anyone.
     */
    private RouteSearchListener recalcListener = new RouteSearchListener() {
        @Override
        public void onSearchSuccess(ArrayList<RouteData> routes, RouteSearchResult result, CarRouteSearchRequest request) {
            for (TencentNaviListener naviListener : naviListeners) {
                if (naviListener instanceof TencentRideNaviListener) {
                    ((TencentRideNaviListener) naviListener).onRecalculateRouteSuccess(routes);
                }
            }
        }

        @Override
        public void onSearchFailure(RouteSearchResult errorResult, CarRouteSearchRequest request) {
        }
    };

    class RouteSearchTask extends AsyncTask<Void, Integer, RouteSearchResult> {

        @Override
        protected RouteSearchResult doInBackground(Void... params) {

            // Reads the start, end and options fields set by searchRoute; nothing is passed for
            // the third argument.
            return routeSearcher.searchRide(startPoi, endPoi, null, searchOptions);
        }

        @Override
        protected void onPostExecute(RouteSearchResult result) {
            super.onPostExecute(result);
            routeSearchTask = null;

            ArrayList<NaviRoute> routes = toNaviRoutes(result);
            if (routes == null || routes.size() == 0) {
                // A null result, a nonzero errcode, type 7 or no usable routes all end here as a
                // failure.
                TLog.e("[navisdk_ride]", 1, "onSearchFailure：" + result.errcode + "," + result.errmsg);

                if (null != routeSearchListener) {
                    routeSearchListener.onSearchFailure(result, null);
                }
                return;
            }

            // The routes are stored before the callback, so the caller can start navigation from
            // inside onRouteSearchSuccess.
            naviRoutes = routes;
            ArrayList<RouteData> routeDataList = NaviUtil.toRouteDataList(routes);
            if (null != routeSearchListener) {
                TLog.i("[navisdk_ride]", 1, "onSearchSuccess");
                routeSearchListener.onSearchSuccess(routeDataList, result, null);
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (routeSearchTask == this) {
                routeSearchTask = null;
            }
        }

        @Override
        protected void onCancelled(RouteSearchResult result) {
            super.onCancelled(result);
            if (routeSearchTask == this) {
                routeSearchTask = null;
            }
        }
    }

    /**
     * 路线数据返回之后的处理
     */
    private RouteSearchListener routeSearchListener = new RouteSearchListener() {
        // Passes the result's errcode and errmsg straight to the caller's callback, if one was
        // given.
        @Override
        public void onSearchFailure(RouteSearchResult errorResult, CarRouteSearchRequest request) {
            if (null != searchCallback) {
                int errorCode = errorResult.errcode;
                String errorMessage = errorResult.errmsg;
                searchCallback.onRouteSearchFailure(errorCode, errorMessage);
            }
        }

        // The caller receives the RouteData list built from the same routes now held in
        // naviRoutes.
        @Override
        public void onSearchSuccess(ArrayList<RouteData> routes, RouteSearchResult result, CarRouteSearchRequest request) {
            if (null != searchCallback) {
                searchCallback.onRouteSearchSuccess(routes);
            }
        }
    };
}
