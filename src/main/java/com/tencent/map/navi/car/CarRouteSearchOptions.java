/*
 * Collects the parameters of a car route search on top of RouteSearchOptions: avoidance flags,
 * scene, start road type, licence number, earlier GPS fixes, an attached point, truck parameters,
 * avoid areas, IDs, retry count and custom sort settings. Most setters return this, so an options
 * object can be chained from create(). setAngle, setRouteTraticeType and setPrice return void and
 * need separate statements. Sort type and prices are not stored here but forwarded to the
 * CarRouteCustomOptions created with the object and never reassigned, so getCustomRouteOption
 * reflects them. setAvoidAreaList checks its input and returns a status code instead of this.
 */
package com.tencent.map.navi.car;

import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.search.RouteSearchOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class CarRouteSearchOptions extends RouteSearchOptions {
    private boolean mAvoidTollEnabled;
    private boolean mAvoidHighwayEnabled;
    private boolean mAvoidCongestionEnabled;
    private boolean avoidCovidArea;
    /**
     * Passed through without a range check; default 0.
     */
    private int mNaviScene = 0;
    private int enlargedIntersectionVersion = 1;
    /**
     * Start road type hint; default 0, and startRoadType accepts only 0 to 7.
     */
    private int mSegmentHint = 0;
    /**
     * Empty rather than null by default, though licenseNumber stores whatever it is given, null
     * included.
     */
    private String mLicenseNumber = "";

    private List<GpsLocation> preLocations;
    private NavAttachedPoint attachedPoint;
    private boolean isGreenCar;
    /**
     * Created eagerly, so the sort and price delegators below never meet a null.
     */
    private CarRouteCustomOptions mCustomOption = new CarRouteCustomOptions();
    private int routeSearchRetryTimes;
    private TruckRouteSearchParams mTruckRouteSearchParams;
    private List<List<LatLng>> mAvoidAreaList;
    private String mUserID;
    private String initialRouteID;
    private String initialNaviSessionID;

    private boolean highway;
    private boolean shortTime;
    private boolean bigRoad;

    /**
     * 车子角度
     */
    private float mAngle;

    /**
     * Sets the avoidance and green-car flags to false explicitly; the other fields keep their
     * initial values, such as the empty licence number and the fresh custom options.
     */
    public static CarRouteSearchOptions create() {
        CarRouteSearchOptions options = new CarRouteSearchOptions();
        options.mAvoidTollEnabled = false; // 默认不避免高速费用
        options.mAvoidHighwayEnabled = false; // 默认不避开高速公路
        options.mAvoidCongestionEnabled = false; // 默认不避开拥堵路线
        options.isGreenCar = false;
        options.avoidCovidArea = false;
        return options;
    }

    /**
     * 避开收费路段
     *
     * @param enabled
     * @return
     */
    public CarRouteSearchOptions avoidToll(boolean enabled) {
        mAvoidTollEnabled = enabled;
        return this;
    }

    /**
     * 避开高速公路
     *
     * @param enabled
     * @return
     */
    public CarRouteSearchOptions avoidHighway(boolean enabled) {
        mAvoidHighwayEnabled = enabled;
        return this;
    }

    /**
     * 避开拥堵路线
     *
     * @param enabled
     * @return
     */

    public CarRouteSearchOptions avoidCongestion(boolean enabled) {
        mAvoidCongestionEnabled = enabled;
        return this;
    }

    /**
     * @param scene 导航场景
     * @return
     */
    public CarRouteSearchOptions naviScene(int scene) {
        mNaviScene = scene;
        return this;
    }

    public CarRouteSearchOptions startRoadType(int type) {
        // Out-of-range values are ignored silently; e.g. startRoadType(8) leaves the previous type
        // (0 by default) in place.
        if (type >= 0 && type <= 7) {
            mSegmentHint = type;
        }
        return this;
    }

    public CarRouteSearchOptions licenseNumber(String number) {
        mLicenseNumber = number;
        return this;
    }

    /**
     * The list is kept by reference, so later changes made through the caller's list are visible
     * here.
     */
    public CarRouteSearchOptions preLocations(List<GpsLocation> preLocations) {
        this.preLocations = preLocations;
        return this;
    }

    public CarRouteSearchOptions setAttachedPoint(NavAttachedPoint attachedPoint) {
        this.attachedPoint = attachedPoint;
        return this;
    }

    public CarRouteSearchOptions setUserID(String userID) {
        this.mUserID = userID;
        return this;
    }

    public NavAttachedPoint getAttachedPoint() {
        return attachedPoint;
    }

    public boolean isAvoidTollEnabled() {
        return mAvoidTollEnabled;
    }

    public boolean isAvoidHighwayEnabled() {
        return mAvoidHighwayEnabled;
    }

    public boolean isAvoidCongestionEnabled() {
        return mAvoidCongestionEnabled;
    }

    public int getNaviScene() {
        return mNaviScene;
    }

    public int getStartRoadType() {
        return mSegmentHint;
    }

    public String getLicenseNumber() {
        return mLicenseNumber;
    }

    public float getAngle() {
        return mAngle;
    }

    public void setAngle(float angle) {
        mAngle = angle;
    }

    public List<GpsLocation> getPreLocations() {
        return preLocations;
    }

    /**
     * 获取自定义排序值
     */
    public CarRouteCustomOptions getCustomRouteOption() {
        return mCustomOption;
    }

    /**
     * 设置路线排序方式
     *
     * @param sortType
     */
    public void setRouteTraticeType(int sortType) {
        // Delegates to the custom options; RouteSorter treats 0, 1 and 2 as congestion, distance
        // and cost ordering.
        mCustomOption.setSortOptionType(sortType);
    }

    /**
     * 获取当前路线的排序方式
     **/
    public int getRouteTraticeType() {
        return mCustomOption.getSortOptionType();
    }

    /**
     * 设置价格
     */
    public void setPrice(float priceOfKm, float priceOfMinute) {
        mCustomOption.setPrice(priceOfKm, priceOfMinute);
    }

    /**
     * 设置算路失败后的请求重试次数
     */
    public CarRouteSearchOptions setRouteSearchRetryTimes(int retryTimes) {
        // Stored as given, with no range check.
        this.routeSearchRetryTimes = retryTimes;
        return this;
    }

    public CarRouteSearchOptions truckRouteSearchParams(TruckRouteSearchParams params) {
        this.mTruckRouteSearchParams = params;
        return this;
    }

    public TruckRouteSearchParams getTruckRouteSearchParams() {
        return mTruckRouteSearchParams;
    }

    /**
     * Returns 0 when accepted, 1 for more than 32 areas, and 2 when any area has fewer than 3 or
     * more than 9 points; on 1 or 2 the previous list is kept. A null list is accepted and clears
     * the areas. Example: 33 areas return 1 before any point check, and 5 areas whose third has 10
     * points return 2.
     */
    public int setAvoidAreaList(List<List<LatLng>> areaList) {
        if (areaList != null) {
            if (areaList.size() > 32) {
                return 1;
            }

            // Areas are checked in order and the first bad one ends the call; a null inner list
            // throws NullPointerException on size().
            for (List<LatLng> latLngs : areaList) {
                if ((latLngs.size() > 9 || latLngs.size() < 3)) {
                    return 2;
                }
            }
        }
        // Reached only for a null list or one that passed every check.
        mAvoidAreaList = areaList;
        return 0;
    }

    public List<List<LatLng>> getAvoidAreaList() {
        return mAvoidAreaList;
    }

    /**
     * 获取算路失败后，请求重试剩余次数
     */
    public int getRouteSearchRetryTimes() {
        return routeSearchRetryTimes;
    }


    /**
     * 获取用户id
     * @return
     */
    public String getUserID() {
        return mUserID;
    }

    public String getInitialRouteID() {
        return initialRouteID;
    }

    public CarRouteSearchOptions setInitialRouteID(String initialRouteID) {
        this.initialRouteID = initialRouteID;
        return this;
    }

    public String getInitialNaviSessionID() {
        return initialNaviSessionID;
    }

    public CarRouteSearchOptions setInitialNaviSessionID(String initialNaviSessionID) {
        this.initialNaviSessionID = initialNaviSessionID;
        return this;
    }

    public boolean isHighway() {
        return highway;
    }

    public CarRouteSearchOptions setHighway(boolean highway) {
        this.highway = highway;
        return this;
    }

    public boolean isShortTime() {
        return shortTime;
    }

    public CarRouteSearchOptions setShortTime(boolean shortTime) {
        this.shortTime = shortTime;
        return this;
    }

    public boolean isBigRoad() {
        return bigRoad;
    }

    public CarRouteSearchOptions setBigRoad(boolean bigRoad) {
        this.bigRoad = bigRoad;
        return this;
    }

    public boolean isGreenCar() {
        return isGreenCar;
    }

    public CarRouteSearchOptions setIsGreenCar(boolean isGreenCar) {
        this.isGreenCar = isGreenCar;
        return this;
    }

    public boolean isAvoidCovidArea() {
        return avoidCovidArea;
    }

    public CarRouteSearchOptions setAvoidCovidArea(boolean avoidCovidArea) {
        this.avoidCovidArea = avoidCovidArea;
        return this;
    }
}
