package com.tencent.map.navi.data;

import java.util.ArrayList;

/**
 * 算路结果：错误码与信息、算路类型、请求 id 与路线。
 */
public class CalcRouteResult {
    private int errorCode;
    private String errorMsg;
    private int calcRouteType;
    private String requestId;
    private String naviSessionV2;
    private boolean hitEndAdsorbExtStrategy;
    private boolean searchByRouteIDWorking;
    /**
     * routes is null until setRoutes is called.
     */
    private ArrayList<RouteData> routes;

    /**
     * errorCode defaults to 0 when never set.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setCalcRouteType(int calcRouteType) {
        this.calcRouteType = calcRouteType;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * naviSessionV2 and the two strategy flags are write-only in this class.
     */
    public void setNaviSessionV2(String naviSessionV2) {
        this.naviSessionV2 = naviSessionV2;
    }

    public void setHitEndAdsorbExtStrategy(boolean hitEndAdsorbExtStrategy) {
        this.hitEndAdsorbExtStrategy = hitEndAdsorbExtStrategy;
    }

    public void setSearchByRouteIDWorking(boolean searchByRouteIDWorking) {
        this.searchByRouteIDWorking = searchByRouteIDWorking;
    }

    /**
     * The same list is returned, not a copy, so changes by the caller alter this result.
     */
    public ArrayList<RouteData> getRoutes() {
        return routes;
    }

    public void setRoutes(ArrayList<RouteData> routes) {
        this.routes = routes;
    }
}
