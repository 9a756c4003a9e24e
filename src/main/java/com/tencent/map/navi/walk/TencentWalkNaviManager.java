/*
 * Plans walking routes and runs walking navigation on top of the base navigation manager.
 * searchRoute stores the endpoints and starts a SearchTask on the shared navigation executor. That
 * task converts the result to NaviRoute objects, keeps them as naviRoutes and reports through
 * searchCallback to the caller's TencentRouteSearchCallback. startNavi or startSimulateNavi then
 * hands a route index to the base class, and the onNavigationStart override here creates the
 * green-travel engine that feeds road states and off-route events back. On an off-route event
 * while naviState is 1, a ReSearchTask requests a new route from the matched location, installs it
 * through changeRoute and notifies every walk listener; each task cancels its predecessor, so only
 * the newest of each kind delivers a result.
 */
package com.tencent.map.navi.walk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.engine.greentravel.api.GreenTravelEngineHolder;
import com.tencent.map.engine.miscellaneous.NaviRoadState;
import com.tencent.map.location.NavLocation;
import com.tencent.map.location.core.FusionGeoLocationAdapter;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.TencentNaviListener;
import com.tencent.map.navi.TencentNaviManager;
import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.TencentWalkNaviListener;
import com.tencent.map.navi.car.CarRouteSearchRequest;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.search.CarRouteSearchListener;
import com.tencent.map.search.RouteSearchInfo;
import com.tencent.map.search.car.RouteSearchResult;
import com.tencent.map.search.walk.WalkRouteSearcher;
import com.tencent.map.util.MapUtil;
import com.tencent.map.util.NaviThreadPool;
import com.tencent.map.util.NaviUtil;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

import java.util.ArrayList;

public class TencentWalkNaviManager extends TencentNaviManager {

    /**
     * Created once in the constructor and used from the worker threads of both task types.
     */
    private WalkRouteSearcher routeSearcher;
    /**
     * Latest initial search. Each searchRoute call cancels and replaces it, and it goes back to
     * null when it finishes or is cancelled.
     */
    private SearchTask searchTask;
    private ReSearchTask reSearchTask;
    /**
     * Built by recalculateRoute before the ReSearchTask starts, then read by that task on the
     * worker thread, so it has to be assigned before executeOnExecutor.
     */
    private RouteSearchInfo reSearchRequest;
    /**
     * Callback from the most recent searchRoute. It can be null, in which case search outcomes are
     * dropped.
     */
    private TencentRouteSearchCallback routeSearchCallback;
    /**
     * Endpoints read by SearchTask.doInBackground. A newer searchRoute overwrites them before it
     * cancels the older task.
     */
    private NaviPoi startPoint;
    private NaviPoi endPoint;

    /**
     * Adapts the searcher's listener shape to the caller's callback. The tasks in this class
     * always pass null as the request argument.
     */
    private CarRouteSearchListener searchCallback = new CarRouteSearchListener() {
        @Override
        public void onCarRouteResult(RouteSearchResult result, CarRouteSearchRequest request) {
            if (routeSearchCallback != null) {
                // This branch also receives a success code with zero usable routes, because
                // onSearchResult routes that case here. The caller can therefore get a failure
                // whose code is 0.
                routeSearchCallback.onRouteSearchFailure(result.errcode, result.errmsg);
            }
        }

        @Override
        public void onCarRouteDataResult(ArrayList<RouteData> RouteData, RouteSearchResult result, CarRouteSearchRequest request) {
            if (routeSearchCallback != null) {
                routeSearchCallback.onRouteSearchSuccess(RouteData);
            }
        }
    };

    /**
     * Reroute results go to every registered TencentWalkNaviListener rather than to the search
     * callback. Other listener types in naviListeners are skipped.
     */
    private CarRouteSearchListener reSearchCallback = new CarRouteSearchListener() {
        @Override
        public void onCarRouteResult(RouteSearchResult result, CarRouteSearchRequest request) {
        }

        @Override
        public void onCarRouteDataResult(ArrayList<RouteData> RouteData, RouteSearchResult result, CarRouteSearchRequest request) {
            for (TencentNaviListener listener : naviListeners) {
                if (listener instanceof TencentWalkNaviListener) {
                    ((TencentWalkNaviListener) listener).onRecalculateRouteSuccess(RouteData);
                }
            }
        }
    };

    /**
     * Sets the base-class uploadMode and locationAdapter before any navigation starts, and binds
     * the searcher to the same context.
     */
    public TencentWalkNaviManager(Context context) {
        super(context);
        uploadMode = 2;
        this.routeSearcher = new WalkRouteSearcher(context);
        locationAdapter = FusionGeoLocationAdapter.getInstance(context);
    }

    /**
     * 请求路线规划
     *
     * @param from                起点
     * @param to                  终点
     * @param routeSearchCallback 路线规划回调
     */
    public void searchRoute(NaviPoi from, NaviPoi to, TencentRouteSearchCallback routeSearchCallback) throws Exception {
        // Without privacy consent the call returns silently: no callback fires and no exception is
        // thrown.
        if (!TencentNavi.getPrivacyAgreed()) {
            return;
        }
        if (from == null || to == null) {
            TLog.e("[navisdk_walk]", 1, "search_walk_route_from_to_error!");
            throw new NullPointerException("The start point and end point cannot be null !");
        }
        // The callback is stored before the key check so the authentication failure (code 2006)
        // can be reported through it.
        this.routeSearchCallback = routeSearchCallback;
        if (!NaviUtil.isKeyValid(mContext)) {
            TLog.e("[navisdk_walk]", 1, "isKeyValid is false");
            if (this.routeSearchCallback != null) {
                this.routeSearchCallback.onRouteSearchFailure(2006, "鉴权失败");
            }
            return;
        }
        // Endpoints are stored only after the key check passes, so a failed check leaves the
        // previous endpoints in place.
        startPoint = from;
        endPoint = to;
        TLog.d("[navisdk_walk]", 1, new StringBuffer()
                .append("searchRoute:")
                .append((from.getLatitude() + "," + from.getLongitude() + "," + from.getPoiId()) + ";")
                .append((to.getLatitude() + "," + to.getLongitude() + "," + to.getPoiId()) + ".")
                .toString());
        // Cancelling keeps the stale result from reaching the callback; cancel(true) also
        // interrupts its worker thread if it is running.
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        // When the cancelled task's onCancelled later runs, searchTask already points here, so its
        // identity check leaves this reference alone.
        searchTask = new SearchTask();
        searchTask.executeOnExecutor(NaviThreadPool.getExecutor());
    }

    /**
     * 开始真实导航
     *
     * @param routeIndex 选中路线序号
     */
    public void startNavi(int routeIndex) throws Exception {
        if (!TencentNavi.getPrivacyAgreed()) {
            return;
        }
        // Passes null for the first two arguments and 1 as the last. It differs from
        // startSimulateNavi only in the false simulation flag.
        super.startNavigation(null, null, routeIndex, false, 1);
    }

    /**
     * 停止导航
     */
    public void stopNavi() {
        stopNavigation();
    }

    /**
     * 开始模拟导航
     *
     * @param selectRoute 选中路线序号
     */
    public void startSimulateNavi(int selectRoute) throws Exception {
        if (!TencentNavi.getPrivacyAgreed()) {
            return;
        }
        super.startNavigation(null, null, selectRoute, true, 1);
    }

    /**
     * 停止模拟导航
     */
    public void stopSimulateNavi() {
        TLog.d("[navisdk_walk]", 1, "stop simulate navigation");
        // Same teardown as stopNavi; only the extra log line differs.
        stopNavigation();
    }

    /**
     * 坐标更新
     */
    @Override
    public void updateLocation(GpsLocation gpsLocation, int provider, String gpsStatus) {
        super.updateLocation(gpsLocation, provider, gpsStatus);
    }

    @Override
    public void setMatchLocation(MatchLocationInfo matchLocationInfo) {
        // The base class gets the match first, then the green-travel engine. That engine exists
        // only after onNavigationStart has run.
        super.setMatchLocation(matchLocationInfo);
        if (greenTravelEngine != null) {
            greenTravelEngine.getEngine().updateMatchLocation(matchLocationInfo);
        }
    }

    @Override
    public void onLocationUpdate(NavLocation location) {
        // greenTravelEngine is null until navigation starts, so earlier locations are dropped here
        // and never reach the base class.
        if (location == null || greenTravelEngine == null) {
            return;
        }
        super.onLocationUpdate(location);
    }

    /**
     * GPS更新
     *
     * @param provider 定位设备
     * @param status   GPS状态
     * @param extra    备注
     */
    public void updateGpsStatus(String provider, int status, String extra) {
        super.updateLocationStatus(provider, status, extra);
    }

    /**
     * 添加导航监听
     */
    public void addTencentNaviListener(TencentWalkNaviListener list) {
        // Accepts only walk listeners, which matches the type that reSearchCallback filters for
        // when it announces reroutes.
        super.addNaviListener(list);
    }

    /**
     * 移除导航监听
     */
    public void removeTencentNaviListener(TencentWalkNaviListener list) {
        super.removeNaviListener(list);
    }

    @Override
    protected void onNavigationStart() {
        // Creates a new engine holder on every navigation start, replacing any previous one. The
        // engine is initialised, then given this manager as its callback.
        greenTravelEngine = new GreenTravelEngineHolder(1);
        greenTravelEngine.getEngine().init();
        greenTravelEngine.getEngine().setCallback(this);
    }

    @Override
    public void onNaviRoadState(NaviRoadState roadState) {
        // The base class sees every road state, even when naviState is 3; only the NavigationData
        // dispatch below is skipped then.
        super.onNaviRoadState(roadState);
        if (naviState == 3) {
            return;
        }
        NavigationData naviData = new NavigationData();
        naviData.setCurrentRoadName(roadState.getCurrentRoadName());
        naviData.setNextRoadName(roadState.getNextRoadName());
        naviData.setDistanceToNextRoad(roadState.getDistanceToNextRoad());
        naviData.setLeftDistance(roadState.getLeftDistance());
        naviData.setLeftTime(roadState.getLeftTime());
        naviData.setCurrentSpeed(roadState.getCurrentSpeed());
        // The direction code is mapped to an asset icon name. If loading throws or returns null,
        // the data is still dispatched without a turn icon.
        int direction = roadState.getDirection();
        String iconName = NaviUtil.getNaviIconName(direction);
        Bitmap bitmap = null;
        try {
            bitmap = MapUtil.loadAssetBitmap(mContext, iconName, isDefaultRes);
        } catch (Exception e) {
            TLog.e("[navisdk_walk]", 1, "manager onUpdateNavData turn bitmap:" + e.getMessage());
        }
        if (bitmap != null) {
            naviData.setTurnIcon(bitmap);
        }

        // Dispatch is keyed by the current route's id. With no dispatcher or no current route, the
        // built data is discarded.
        if (naviCallbackDispatcher != null && currentRoute != null) {
            naviCallbackDispatcher.updateNavigationData(currentRoute.getRouteId(), naviData);
        }
    }

    @Override
    public void onOffRoute() {
        TLog.d("[navisdk_walk]", 1, "onOffRoute");
        // Off-route events outside naviState 1 are ignored entirely, including the base-class
        // handling.
        if (naviState != 1) {
            return;
        }
        super.onOffRoute();
        // Passes the base-class fields initialRoute and currentRoute, which the method's
        // parameters then shadow.
        recalculateRoute(initialRoute, currentRoute);
    }

    private void recalculateRoute(final Route initialRoute, final Route currentRoute) {
        TLog.d("[navisdk_walk]", 1, "recalculate route");
        // Refreshes matchedLocation from the tracker when one exists. Without a tracker, the last
        // stored matchedLocation is used as the start.
        if (locationTracker != null) {
            matchedLocation = locationTracker.getLatestLocation();
            if (matchedLocation == null) {
                TLog.e("[navisdk_walk]", 1, "recalculate route|can not get latest location!!!");
                return;
            }
        }

        if (currentRoute == null) {
            TLog.e("[navisdk_walk]", 1, "recalculate route|can not get current route!!!");
            return;
        }

        if (initialRoute == null) {
            TLog.e("[navisdk_walk]", 1, "recalculate route|can not get original route!!!");
            return;
        }

        // The reroute keeps the current route's destination and starts from the matched location
        // converted to a GpsLocation.
        Poi to = currentRoute.to;
        GpsLocation location = toGpsLocation(matchedLocation);

        // A null destination aborts silently, while a destination without coordinates is logged
        // before aborting.
        if (to == null) {
            return;
        } else if (to.point == null || to.point.toLatLng() == null) {
            TLog.e("[navisdk_walk]", 1, "currentRoute to nul!");
            return;
        }

        TLog.e("[navisdk_walk]", 1, "终点：" + to.point.toLatLng().getLatitude() + "," + to.point.toLatLng().getLongitude() + "," + to.uid + ",起点：" + location.getLatitude() + "," + location.getLongitude());

        // The request uses generic fields as follows: the initial and current route ids go in
        // startName and endName, and the attached point index goes in searchType.
        reSearchRequest = new RouteSearchInfo();
        reSearchRequest.startName = initialRoute.getRouteId();
        reSearchRequest.endName = currentRoute.getRouteId();
        reSearchRequest.searchType = getAttachedPointIndex();
        reSearchRequest.poi = to;
        reSearchRequest.gpsLocation = location;

        // Uses the same cancel-then-replace pattern as searchRoute, so only the newest reroute
        // installs routes.
        if (reSearchTask != null) {
            reSearchTask.cancel(true);
        }
        reSearchTask = new ReSearchTask();
        reSearchTask.executeOnExecutor(NaviThreadPool.getExecutor());
    }

    /**
     * Returns null for a missing result or a non-zero errcode, an empty list when type is 7, and
     * otherwise one NaviRoute per non-null route. For example, routes [A, null, B] give two
     * NaviRoutes. Both callers treat null and empty alike as failure.
     */
    private ArrayList<NaviRoute> convertRoutes(RouteSearchResult result) {
        if (result == null || result.errcode != 0) {
            return null;
        }

        ArrayList<NaviRoute> naviRoutes = new ArrayList<NaviRoute>();

        if (result.type == 7) {
            return naviRoutes;
        }

        final int count = result.routes.size();
        for (int i = 0; i < count; i++) {
            Route route = result.routes.get(i);
            if (route != null) {
                naviRoutes.add(new NaviRoute(route));
            }
        }

        return naviRoutes;
    }

    /**
     * All callbacks below run on the main thread. Results clear searchTask; cancellations clear it
     * only while it still holds this task.
     */
    class SearchTask extends AsyncTask<Void, Void, RouteSearchResult> {

        @Override
        protected RouteSearchResult doInBackground(Void... arg0) {
            // Reads startPoint and endPoint on the worker thread and passes the two null arguments
            // straight to the searcher.
            return routeSearcher.searchRoute(startPoint, endPoint, null, null);
        }

        @Override
        protected void onPostExecute(RouteSearchResult result) {
            onSearchResult(result);
        }

        @Override
        protected void onCancelled(RouteSearchResult result) {
            onSearchCancelled(result);
        }

        protected void onSearchResult(RouteSearchResult result) {
            // This calls AsyncTask's own onPostExecute, not this class's override, so there is no
            // recursion.
            super.onPostExecute(result);
            // Cleared before the callbacks run, so a searchRoute issued from inside a callback
            // starts fresh without cancelling anything.
            searchTask = null;
            ArrayList<NaviRoute> naviRoutes = convertRoutes(result);
            // The errcode test repeats the one in convertRoutes. An empty list, as for type 7, is
            // also reported as a failure.
            if (naviRoutes == null || naviRoutes.size() == 0 || result.errcode != 0) {
                if (searchCallback != null) {
                    TLog.e("Tag", 1, "onSearchFailure：" + result.errcode + "," + result.errmsg);
                    searchCallback.onCarRouteResult(result, null);
                }
            } else {
                // Successful routes replace the base-class naviRoutes list before the caller is
                // told of them.
                TencentWalkNaviManager.this.naviRoutes = naviRoutes;
                ArrayList<RouteData> RouteDatas = NaviUtil.toRouteDataList(naviRoutes);
                TLog.i("[navisdk_walk]", 1, "onSearchSuccess");
                if (searchCallback != null) {
                    searchCallback.onCarRouteDataResult(RouteDatas, result, null);
                }
            }
        }

        protected void onSearchCancelled(RouteSearchResult result) {
            super.onCancelled(result);
            if (searchTask == this) {
                searchTask = null;
            }
        }

        /**
         * This overload is also cleared because AsyncTask's onCancelled(Result) calls it. The
         * field ends up null whichever overload runs, unless a newer task has replaced it.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (searchTask == this) {
                searchTask = null;
            }
        }
    }

    /**
     * Mirrors SearchTask for rerouting. It reads reSearchRequest instead of the endpoints, and on
     * success installs the new routes before notifying listeners.
     */
    class ReSearchTask extends AsyncTask<Void, Void, RouteSearchResult> {

        @Override
        protected RouteSearchResult doInBackground(Void... arg0) {
            return routeSearcher.searchRouteByRequest(reSearchRequest);
        }

        @Override
        protected void onPostExecute(RouteSearchResult result) {
            onReSearchResult(result);
        }

        @Override
        protected void onCancelled(RouteSearchResult result) {
            onReSearchCancelled(result);
        }

        protected void onReSearchResult(RouteSearchResult result) {
            super.onPostExecute(result);
            reSearchTask = null;
            ArrayList<NaviRoute> naviRoutes = convertRoutes(result);
            // Unlike the first search, there is no separate errcode test here. convertRoutes
            // already yields null for a non-zero code, so any non-empty list counts as success.
            if (naviRoutes == null || naviRoutes.size() == 0) {
                TLog.e("[navisdk_walk]", 1, "onSearchFailure：" + result.errcode + "," + result.errmsg);
                if (reSearchCallback != null) {
                    reSearchCallback.onCarRouteResult(result, null);
                }
            } else {
                TencentWalkNaviManager.this.naviRoutes = naviRoutes;
                // The first returned route becomes selected, and changeRoute runs with index 0
                // before any listener is notified.
                selectedRouteIndex = 0;
                ArrayList<RouteData> RouteDatas = NaviUtil.toRouteDataList(naviRoutes);
                changeRoute(null, null, getRouteList(), 0, false);
                TLog.i("[navisdk_walk]", 1, "onReSearchSuccess");
                if (reSearchCallback != null) {
                    reSearchCallback.onCarRouteDataResult(RouteDatas, result, null);
                }
            }
        }

        protected void onReSearchCancelled(RouteSearchResult result) {
            super.onCancelled(result);
            if (reSearchTask == this) {
                reSearchTask = null;
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (reSearchTask == this) {
                reSearchTask = null;
            }
        }
    }

    @Override
    protected boolean isLocationTrackingEnabled() {
        return true;
    }

    @Override
    protected int getLocationMode() {
        return 1;
    }

}
