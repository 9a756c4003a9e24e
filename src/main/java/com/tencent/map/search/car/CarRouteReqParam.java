/*
 * Collects the inputs of a car or truck route request and turns them into a serialized request
 * package. The full constructor stores endpoints, waypoints, avoid flags and location state,
 * keeping at most the 50 newest GPS fixes, while setters fill the rerouting and session fields
 * afterwards. packageRequest copies this state into a CarRouteReq, picking the reason string from
 * mReason and overriding the scene when truck parameters are present. toByteArray wraps that
 * request with the JceRequestHelper, which must be set first, and attaches the key as an apikey
 * tag.
 */
package com.tencent.map.search.car;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.ama.protocol.common.Gps;
import com.tencent.map.ama.protocol.common.Point;
import com.tencent.map.ama.protocol.routesearch.CarRouteReq;
import com.tencent.map.ama.protocol.routesearch.LimitArea;
import com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo;
import com.tencent.map.ama.protocol.routesearch.TruckParamsReq;
import com.tencent.map.ama.protocol.sosomap.Tag;
import com.tencent.map.util.DeviceInfo;
import com.tencent.map.util.MapUtil;
import com.tencent.map.util.GeoUtils;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.car.TruckRouteSearchParams;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.search.RouteSearchDataException;
import com.tencent.map.search.JceRequestHelper;
import com.tencent.map.search.RouteSearchParam;
import com.tencent.map.search.NavUrls;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class CarRouteReqParam implements RouteSearchParam {

    // 路线偏好
    private boolean shortTime, bigRoad;

    /**
     * Handed to the JceRequestHelper in toByteArray just before the package is built.
     */
    private String userID;
    // 车牌
    private String mLicenseNumber;
    /**
     * Sent as nav_scene, but replaced by 301 whenever truck parameters are set.
     */
    private int mNaviScene;  //导航场景
    /**
     * Start and destination; each is sent only when its point is non-null, otherwise the request
     * carries an empty SimplePOIRequestInfo for it.
     */
    private Poi mFrom, mTo;
    // 经过点
    private List<CarRouteSearchWaypointsParam> mWayPoints = new ArrayList<>();

    //避让
    private boolean mAvoidToll;
    /**
     * Set only by the full constructor; each true flag becomes a value of 1 in the matching
     * request field (nohighway, notoll, traffic).
     */
    private boolean mAvoidHighway;
    private boolean mAvoidCongestion;
    //高速
    private boolean highway;
    // apikey
    private String mKey;
    /**
     * Sent as the request angle, or moved to spec_angle when a hint request uses road type 5.
     */
    private float mAngle;
    private float mPhoneDir;
    /**
     * Supplies usr_pos only when isValidAttach is true and its location is non-null.
     */
    private NavAttachedPoint mAttachedPoint;
    /**
     * Built from the last kept GPS fix in the constructor.
     */
    private NavAttachedPoint mOriginLocation;
    /**
     * First field of the status string; the full constructor turns an input of 0 into 10.
     */
    private int mLocationAccuracy;
    /**
     * Last field of the status string, formatted with one decimal place.
     */
    private float mGpsSpeed;
    // 最近的定位点，按时间排序，最多50个
    private List<GpsLocation> mPreLocations = null;

    //新的引擎会话标记v2
    private String naviSessionIdV2 = "";
    //引擎会话标记
    private String mNaviSessionID = "";
    //初始路线id
    private String mInitalRouteID = "";
    //当前路线id
    private String mCurrentRouteID = "";
    //路线index
    private int mPointIndex;
    private String mPreRequestArgs;
    //过滤路线id
    private ArrayList<String> trafficRouteIDs;
    // 请求原因
    private int mReason;
    //剩余时间
    private int mRemainingTime;
    //剩余距离
    private int mRemainingDistance;
    //最后的路况时间
    private int mLastTrafficTime;
    //特殊角度
    private float mSpecAngle;
    //起始道路类型
    private int mStartRoadType;
    //吸附角度
    private float mAdjAngle;
    //是否请求多条路线
    private boolean mMultiRoute = true;
    //卡车路线搜索参数
    private TruckRouteSearchParams mTruckRouteSearchParams;

    //禁行区域
    private List<List<LatLng>> mAvoidAreaList;
    // 是否为绿色车牌
    private boolean isGreenCar = false;

    // “避开疫情管控道路”偏好，未参与请求
    private boolean avoidCovidArea = false;

    /**
     * Stored and returned as given; packageRequest reads waypoints from mWayPoints instead.
     */
    private ArrayList<NaviPoi> originalWayPoints;
    public ArrayList<NaviPoi> getOriginalWayPoints() {
        return originalWayPoints;
    }
    public void setOriginalWayPoints(ArrayList<NaviPoi> originalWayPoints) {
        this.originalWayPoints = originalWayPoints;
    }
    public void setUserID(String userID) {
        this.userID = userID;
    }
    public String getUserID() {
        return userID;
    }
    public void setLicenseNumber(String number) {
        this.mLicenseNumber = number;
    }
    public void setPhoneDir(float phoneDir) {
        this.mPhoneDir = phoneDir;
    }
    public void setNaviSessionID(String sessionID) {
        this.mNaviSessionID = sessionID;
    }
    public void setInitalRouteID(String initalRouteID) {
        this.mInitalRouteID = initalRouteID;
    }
    public void setCurrentRouteID(String currentRouteID) {
        this.mCurrentRouteID = currentRouteID;
    }
    public void setPointIndex(int pointIndex) {
        this.mPointIndex = pointIndex;
    }
    public void setPreRequestArgs(String preRequestArgs) {
        this.mPreRequestArgs = preRequestArgs;
    }
    public void setAdjAngle(float adjAngle) {
        this.mAdjAngle = adjAngle;
    }
    public void setTrafficRouteIDs(ArrayList<String> trafficRouteIDs) {
        this.trafficRouteIDs = trafficRouteIDs;
    }
    public void setReason(int reason) {
        this.mReason = reason;
    }
    public void setRemainingTime(int remainingTime) {
        this.mRemainingTime = remainingTime;
    }
    public void setRemainingDistance(int remainingDistance) {
        this.mRemainingDistance = remainingDistance;
    }
    public void setLastTrafficTime(int lastTrafficTime) {
        this.mLastTrafficTime = lastTrafficTime;
    }
    public void setSpecAngle(float specAngle) {
        this.mSpecAngle = specAngle;
    }
    public void setStartRoadType(int startRoadType) {
        this.mStartRoadType = startRoadType;
    }
    public void setTruckRouteSearchParams(TruckRouteSearchParams truckRouteSearchParams) {
        this.mTruckRouteSearchParams = truckRouteSearchParams;
    }
    public void setAvoidAreaList(List<List<LatLng>> avoidAreaList) {
        this.mAvoidAreaList = avoidAreaList;
    }
    public List<CarRouteSearchWaypointsParam> getWayPoints() {
        return mWayPoints;
    }
    public List<List<LatLng>> getAvoidAreaList() {
        return mAvoidAreaList;
    }
    public int getReason() {
        return mReason;
    }

    public boolean isAvoidToll() {
        return mAvoidToll;
    }

    public boolean isAvoidHighway() {
        return mAvoidHighway;
    }

    public boolean isAvoidCongestion() {
        return mAvoidCongestion;
    }

    public boolean isHighway() {
        return highway;
    }

    public void setHighway(boolean highway) {
        this.highway = highway;
    }

    public boolean isShortTime() {
        return shortTime;
    }

    public void setShortTime(boolean st) {
        this.shortTime = st;
    }

    public boolean isBigRoad() {
        return bigRoad;
    }

    public void setBigRoad(boolean bigRoad) {
        this.bigRoad = bigRoad;
    }

    public String getLicenseNumber() {
        return mLicenseNumber;
    }

    public int getNaviScene() {
        return mNaviScene;
    }
    public void setNaviScene(int naviScene) {
        this.mNaviScene = naviScene;
    }

    public NavAttachedPoint getAttachedPoint() {
        return mAttachedPoint;
    }

    public float getPhoneDir() {
        return mPhoneDir;
    }

    public int getLocationAccuracy() {
        return mLocationAccuracy;
    }

    public float getGpsSpeed() {
        return mGpsSpeed;
    }

    public float getAngle() {
        return mAngle;
    }

    public List<GpsLocation> getPreLocations() {
        return mPreLocations;
    }

    @Override
    public String getUrl() {
        return NavUrls.routeUrl;
    }

    /**
     * Unlike the full constructor, this leaves endpoints, key and location state unset and
     * mLocationAccuracy at 0 rather than 10.
     */
    public CarRouteReqParam() {
    }

    public String getNaviSessionIdV2() {
        return naviSessionIdV2;
    }

    /**
     * Returns this so the call can be chained.
     */
    public CarRouteReqParam setNaviSessionIdV2(String naviSessionIdV2) {
        this.naviSessionIdV2 = naviSessionIdV2;
        return this;
    }

    public String getNaviSessionID() {
        return mNaviSessionID;
    }

    public String getInitalRouteID() {
        return mInitalRouteID;
    }

    public String getCurrentRouteID() {
        return mCurrentRouteID;
    }

    public int getPointIndex() {
        return mPointIndex;
    }

    public String getPreRequestArgs() {
        return mPreRequestArgs;
    }

    public float getAdjAngle() {
        return mAdjAngle;
    }

    public ArrayList<String> getTrafficRouteIDs() {
        return trafficRouteIDs;
    }

    public int getRemainingTime() {
        return mRemainingTime;
    }

    public int getRemainingDistance() {
        return mRemainingDistance;
    }

    public int getLastTrafficTime() {
        return mLastTrafficTime;
    }

    public float getSpecAngle() {
        return mSpecAngle;
    }

    public int getStartRoadType() {
        return mStartRoadType;
    }

    public String getKey() {
        return mKey;
    }

    public boolean isMultiRoute() {
        return mMultiRoute;
    }

    public void setMultiRoute(boolean multiRoute) {
        this.mMultiRoute = multiRoute;
    }

    public TruckRouteSearchParams getTruckRouteSearchParams() {
        return mTruckRouteSearchParams;
    }

    /**
     * gpsSpeed arrives as an int and is stored widened to float. Waypoints are copied into the
     * field's own list only when the argument is non-empty, so later changes to the caller's list
     * do not affect this object.
     */
    public CarRouteReqParam(Poi from, Poi to, List<CarRouteSearchWaypointsParam> waypointsParamList, boolean avoidHighway, boolean avoidToll, boolean avoidCongestion, int naviScene, String key, float angle,
                            int locationAccuracy, int gpsSpeed, NavAttachedPoint attachedPoint, List<GpsLocation> gpsLocations) {
        this.mFrom = from;
        this.mTo = to;
        if (waypointsParamList != null && waypointsParamList.size() > 0) {
            mWayPoints.clear();
            mWayPoints.addAll(waypointsParamList);
        }
        this.mAvoidHighway = avoidHighway;
        this.mAvoidToll = avoidToll;
        this.mAvoidCongestion = avoidCongestion;
        this.mKey = key;
        this.mAngle = angle;
        this.mNaviScene = naviScene;
        // 0 is treated as "no accuracy"; for example 0 becomes 10 while 25 stays 25.
        mLocationAccuracy = locationAccuracy != 0 ? locationAccuracy : 10;
        this.mGpsSpeed = gpsSpeed;
        this.mAttachedPoint = attachedPoint;

        List<GpsLocation> tempArray = null;
        if (gpsLocations != null && gpsLocations.size() != 0) {
            try {
                // Sorting works on this copy, so the caller's list keeps its order.
                tempArray = new ArrayList<>(gpsLocations);
            } catch (ArrayIndexOutOfBoundsException e) {
                // 复制失败时不使用历史定位点
            }
        }

        if (tempArray != null && tempArray.size() > 0) {
            // Below API N the list keeps the caller's order, so "newest" further down means last
            // in that order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tempArray.sort(new Comparator<GpsLocation>() {
                    @Override
                    public int compare(GpsLocation o1, GpsLocation o2) {
                        // Orders fixes by ascending time, so the newest ends up at the end and
                        // survives the 50-point cut.
                        return (int)(o1.getTime() - o2.getTime());
                    }
                });
            }

            // 取 最大50个点
            mPreLocations = tempArray.subList(Math.max(0, tempArray.size() - 50), tempArray.size());
        }

        if (mPreLocations != null && mPreLocations.size() > 0) {
            // After the sort this is the newest fix, used to build mOriginLocation.
            GpsLocation lastLocation = mPreLocations.get(mPreLocations.size() - 1);

            mOriginLocation = new NavAttachedPoint();
            mOriginLocation.velocity = lastLocation.getVelocity();
            mOriginLocation.accuarcy = lastLocation.getAccuracy();
            mOriginLocation.locationDirection = lastLocation.getDirection();
            mOriginLocation.roadDirection = lastLocation.getPhoneDirection();
            // The provider name is stored in lower case.
            mOriginLocation.provider = lastLocation.getProvider().toLowerCase();
            mOriginLocation.attached = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            mOriginLocation.timeStamp = lastLocation.getTime();
        }
    }

    @Override
    public Poi getFrom() {
        return mFrom;
    }

    @Override
    public Poi getTo() {
        return mTo;
    }

    public void setGreenCar(boolean isGreenCar) {
        this.isGreenCar = isGreenCar;
    }

    public void setAvoidCovidArea(boolean avoidCovidArea) {
        this.avoidCovidArea = avoidCovidArea;
    }

    /**
     * Always 0 for this request type.
     */
    public int getProtocolType() {
        return 0;
    }

    /**
     * Must be set through setJceRequestManager before toByteArray, which otherwise returns null.
     */
    private JceRequestHelper mJceRequestManager = null;

    public void setJceRequestManager(JceRequestHelper mgr) {
        mJceRequestManager = mgr;
    }

    @Override
    public byte[] toByteArray(Context context) throws RouteSearchDataException {
        if (mJceRequestManager == null) {
            return null;
        }
        // packageRequest always builds a CarRouteReq, so this cast holds.
        CarRouteReq req = (CarRouteReq) packageRequest(context);
        mJceRequestManager.setUserID(userID);
        // The command id and name are fixed for car route requests.
        com.tencent.map.ama.protocol.sosomap.Package pkg = mJceRequestManager.buildPackage(10101, "CMD_ROUTE_CAR_SNS",
                req);
        Tag tag = new Tag();
        tag.setKey("apikey");
        tag.setValue(mKey.getBytes());
        // Replaces any tag list the helper created with a list holding only the apikey tag.
        pkg.vTag = new ArrayList<>();
        pkg.vTag.add(tag);
        // The package is serialized with the UTF-8 charset.
        return pkg.toByteArray("UTF-8");
    }

    public JceStruct packageRequest(Context context) throws RouteSearchDataException {
        CarRouteReq req = new CarRouteReq();
        req.start = new SimplePOIRequestInfo();
        LatLng startLatLng = null;
        // startLatLng stays null when there is no start point, and the distance check further down
        // receives that null.
        if (mFrom != null && mFrom.point != null) {
            startLatLng = MapUtil.toLatLng(mFrom.point);
            // Point takes longitude first, then latitude, both in E6 units; the same order is used
            // for destination, waypoints, bounds and avoid areas.
            req.start.point = new Point(mFrom.point.getLongitudeE6(), mFrom.point.getLatitudeE6());
            req.start.uid = mFrom.uid;
            req.start.name = mFrom.name;
            req.start.locationType = mFrom.locationType;
        }
        req.dest = new SimplePOIRequestInfo();
        LatLng destLatLng = null;
        if (mTo != null && mTo.point != null) {
            destLatLng = MapUtil.toLatLng(mTo.point);
            req.dest.point = new Point(mTo.point.getLongitudeE6(), mTo.point.getLatitudeE6());
            req.dest.uid = mTo.uid;
            req.dest.name = mTo.name;
            req.dest.locationType = mTo.locationType;
        }
        // Each preference flag below is set to 1 only when true and otherwise keeps the struct's
        // default.
        req.cond = 0;

        if (mAvoidToll){
            req.notoll = 1;
        }

        if (mAvoidHighway) {
            req.nohighway = 1;
        }

        if (mAvoidCongestion) {
            req.traffic = 1;
        }

        if (highway){
            req.highway = 1;
        }

        if(shortTime){
            req.prefer_shorttime = 1;
        }
        if(bigRoad){
            req.prefer_bigroad = 1;
        }

        // usr_pos
        Point pointJce = null;
        if (mAttachedPoint != null && mAttachedPoint.isValidAttach && mAttachedPoint.location != null) {
            pointJce = new Point();
            // Degrees are scaled to E6 and truncated by the int cast; for example latitude 39.9087
            // becomes 39908700.
            pointJce.latitude = (int) (mAttachedPoint.location.latitude * Math.pow(10, 6));
            pointJce.longitude = (int) (mAttachedPoint.location.longitude * Math.pow(10, 6));
        }
        req.usr_pos = pointJce;

        // Defaults for a plain request; the reason branch below may overwrite reason, usr_hint,
        // angle and spec_angle.
        req.reason = "";
        req.usr_hint = 0;
        req.angle = String.valueOf(mAngle);
        req.camera_ver = 1;

        // Maps mReason to the server's reason string: 1 ph, 2 hint, 3 fork, 4 routerefresh, 5 up,
        // 6 and 8 changedest, 7 removeviapoint, 9 prefchange; any other code keeps the empty
        // reason.
        if (mReason == 1) {
            req.reason = "ph";
        } else if (mReason == 2) {
            req.reason = "hint";
            req.usr_hint = mStartRoadType;
            // Road type 5 clears angle and sends the same mAngle as spec_angle; mSpecAngle is not
            // used here.
            if (req.usr_hint == 5) {
                req.angle = "";
                req.spec_angle = String.valueOf(mAngle);
            }
        } else if (mReason == 5) {
            req.reason = "up";
        } else if (mReason == 3) {
            req.reason = "fork";
            // A fork request reports remaining distance and time and the yaw point index, names
            // the current route twice, and reuses usr_pos as adj_start, which is null without a
            // valid attached point.
            req.sel_remain_dist = mRemainingDistance;
            req.sel_remain_time = mRemainingTime;
            req.sel_coor_start = mPointIndex;
            req.sel_routeid = mCurrentRouteID;
            req.ref_sel_routeid = mCurrentRouteID;
            req.adj_start = pointJce;
        } else if (mReason == 4) { // 刷新路线
            req.reason = "routerefresh";
        } else if (mReason == 6 || mReason == 8) { // 改变终点
            req.reason = "changedest";
        } else if (mReason == 7) { // 移除途经点
            req.reason = "removeviapoint";
        } else if (mReason == 9) { // 偏好变化
            req.reason = "prefchange";
        } else if (mReason == 0 && !TextUtils.isEmpty(mInitalRouteID)) {
            req.reason = "chengkexuanlu";
            mCurrentRouteID = mInitalRouteID;
        }

        if (mWayPoints.size() > 0) {
            req.pass = new ArrayList<SimplePOIRequestInfo>();
            // One tag slot is reserved per waypoint entry, indexed by the waypoint's position in
            // mWayPoints.
            req.passtag = new byte[mWayPoints.size()];

            for (int i = 0; i < mWayPoints.size(); i++) {
                CarRouteSearchWaypointsParam waypointsParam = mWayPoints.get(i);
                // Entries with no pass POI add nothing to req.pass.
                if (waypointsParam == null || waypointsParam.pass == null) {
                    continue;
                }
                SimplePOIRequestInfo requestInfo = new SimplePOIRequestInfo();
                requestInfo.point = new Point((waypointsParam.pass.point.getLongitudeE6()),
                        (waypointsParam.pass.point.getLatitudeE6()));
                if (waypointsParam.pass.uid != null) {
                    requestInfo.uid = waypointsParam.pass.uid;
                }
                req.pass.add(requestInfo);

                req.passtag[i] = waypointsParam.passTag;
                // A tag of 1 sends that waypoint's bound corners and scale; if several waypoints
                // have tag 1, the last one's bound and scale are what get sent.
                if (waypointsParam.passTag == 1) {
                    if (waypointsParam.tl != null && waypointsParam.br != null) {
                        req.bound = new ArrayList<Point>();
                        req.bound.add(new Point(waypointsParam.tl.getLongitudeE6(), waypointsParam.tl.getLatitudeE6()));
                        req.bound.add(new Point(waypointsParam.br.getLongitudeE6(), waypointsParam.br.getLatitudeE6()));
                    }
                    req.scale = waypointsParam.scaleLevel;
                }
            }
        }

        double distance = GeoUtils.distanceMeters(startLatLng, destLatLng);
        // Alternatives are requested only when mMultiRoute is on and start and destination are at
        // most 1000 * 1000 meters (1000 km) apart; otherwise mt is 0.
        req.mt = (mMultiRoute && distance <= 1000 * 1000) ? 2 : 0;
        req.args = "&" + DeviceInfo.buildNaviTag();
        String netTypeName = DeviceInfo.getNetworkType(context);
        // Pattern "0.0" keeps exactly one decimal place, so speed 8 prints as 8.0 and 12.34 as
        // 12.3.
        DecimalFormat df = new DecimalFormat("0.0");

        // 定位精度$$网络类型$$速度
        req.status = mLocationAccuracy + "$$" + netTypeName + "$$"
                + String.valueOf(df.format(mGpsSpeed));

        req.bNeedUrl = true; // 是否需要返回导航Url
        req.jam = 1; // 是否需要路况信息
        req.lane = 3; // 车道信息
        req.br_ver = 6; // 版本号
        req.https = 1; //1：https
        // May be overridden to 301 further down when truck parameters are set.
        req.nav_scene = mNaviScene; // 导航场景
        req.nav_mode = "nav";  // 区分导航和预览
        req.car_number = mLicenseNumber;
        req.imei = TencentNavi.getDeviceId(context); // 设备的标识符
        req.avoid_limit = true; // 限行
        // routeid carries the initial route and now_routeid the current one, possibly just
        // replaced by the reason-0 branch above.
        req.routeid = mInitalRouteID;
        req.now_routeid = mCurrentRouteID;
        req.yawp = mPointIndex;
        req.adsorb_len = 40;
        // Current time in whole seconds.
        req.ts = System.currentTimeMillis()/1000;
        req.cloud_ver = 3;
        req.nav_session_id = mNaviSessionID;

        // Sent as set through setTrafficRouteIDs, null if never set.
        req.ref_routeids = trafficRouteIDs;

        // 添加轨迹采样点
        if (mPreLocations != null && mPreLocations.size() > 0) {
            req.gps = new ArrayList<Gps>();
            // Null fixes are skipped. Coordinates are scaled to E6, velocity is multiplied by 3.6
            // (10 becomes 36) and time is divided by 1000; the trailing fields are sent as 0.
            for (int i = 0; i < mPreLocations.size(); i++) {
                GpsLocation loc = mPreLocations.get(i);
                if (loc != null) {
                    req.gps.add(new Gps((int) (loc.getLongitude() * 1e6), (int) (loc.getLatitude() * 1e6),
                            (int) loc.getPhoneDirection(), (int) loc.getDirection(),
                            (int) loc.getAccuracy() * 1000, (int) (loc.getVelocity() * 3.6),
                            (long) (loc.getTime() / 1000), 0,0,0,0,0,0,0));
                }
            }
        }

        // 卡车类型填充
        if(null != mTruckRouteSearchParams){
            //卡车专用路线
            TruckParamsReq truckParamsReq = new TruckParamsReq();
            // Truck dimensions, weight and axle values are copied unchanged from
            // TruckRouteSearchParams.
            truckParamsReq.truck_type = mTruckRouteSearchParams.getTruckType();
            truckParamsReq.length = mTruckRouteSearchParams.getLength();
            truckParamsReq.width = mTruckRouteSearchParams.getWidth();
            truckParamsReq.high = mTruckRouteSearchParams.getHigh();
            truckParamsReq.weight = mTruckRouteSearchParams.getWeight();
            truckParamsReq.axcnt = mTruckRouteSearchParams.getAxcnt();
            truckParamsReq.axload = mTruckRouteSearchParams.getAxload();
            req.truck_params = truckParamsReq;
            // This comes after the general nav_scene assignment on purpose, so the truck scene
            // wins over mNaviScene.
            req.nav_scene = 301; //卡车导航场景:301
        }

        if(null != mAvoidAreaList){
            //禁行区域
            ArrayList<LimitArea> limitAreaList = new ArrayList<>();
            // Each polygon becomes one LimitArea whose vertices keep the input order; an empty
            // inner list yields an area with no vertices.
            for (List<LatLng> latLngList:mAvoidAreaList) {
                LimitArea limitArea = new LimitArea();
                ArrayList<Point> limitVertices = new ArrayList<>();
                for (LatLng latLng:latLngList) {
                    Point latLngJce = new Point((int)(latLng.getLongitude() * Math.pow(10, 6)),
                            (int)(latLng.getLatitude() * Math.pow(10, 6)));
                    limitVertices.add(latLngJce);
                }
                limitArea.vertices =  limitVertices;
                limitAreaList.add(limitArea);
            }
            req.limit_area_list = limitAreaList;
        }


        return req;
    }
}
