/*
 * Holds one road-matching result for a location fix and fills it from a JSON byte payload. build
 * decodes the bytes, copies the top-level scalars, then fills the origin point, the road-match
 * result, one MatchResult per routeResults entry, the extra GPS and motion info, and the lane
 * result. buildPosPonit fills every nested position object. The constructor creates the nested
 * holders up front, so most getters return non-null objects before build runs. The getters hand
 * out the live field objects themselves. Parsing runs key by key and every key is required, so the
 * first missing or mistyped key stops it and leaves earlier fields set.
 */
package com.tencent.map.geolocation.routematch.bean.callback;

import android.graphics.Point;
import android.util.Pair;

import location.core.LocationLog;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.databus.base.BaseBusData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * build and setLastTencentGeoLocation are the only writers of its fields. build writes into this
 * same instance rather than creating a new one.
 */
public class MatchLocationInfo extends BaseBusData implements MatchLocation {

    //主路id
    private String mMainRouteId;
    //定位类型
    private int mPosType;
    //定位子类型
    private int mPosSubType;
    //原始定位点
    private PosPoint mOriginPos;
    //RoadMatch结果
    private RoadMatchResult mRoadMatchResult;
    //线路结果
    private List<MatchResult> mRouteResult;
    //上个点 地理坐标系， 原始数据透传
    private TencentGeoLocation mLastTencentGeoLocation;
    //匹配结果状态
    private int mMatchStatus = -1;
    //补充结果信息
    private ExtraInfo mExtraInfo;
    //车道匹配结果
    private LaneMatchResult mLaneMatchResult;

    /**
     * Creates the holders that build later fills in place, so getRouteResult starts as an empty
     * list. mMatchStatus stays -1 and mMainRouteId stays null until build reads them.
     */
    public MatchLocationInfo() {
        mOriginPos = new PosPoint();
        mRoadMatchResult = new RoadMatchResult();
        mExtraInfo = new ExtraInfo();
        mRouteResult = new ArrayList<>();
        mLaneMatchResult = new LaneMatchResult();
    }

    /**
     * The accessors below return the stored references themselves, so changes a caller makes to a
     * returned object or list show up in this instance.
     */
    @Override
    public String getMainRouteId() {
        return mMainRouteId;
    }

    @Override
    public int getPosType() {
        return mPosType;
    }

    @Override
    public int getPosSubType() {
        return mPosSubType;
    }

    @Override
    public PosPoint getOriginPos() {
        return mOriginPos;
    }

    @Override
    public RoadMatchResult getRoadMatchResult() {
        return mRoadMatchResult;
    }

    @Override
    public List<MatchResult> getRouteResult() {
        return mRouteResult;
    }

    @Override
    public int getMatchStatus() {
        return mMatchStatus;
    }

    @Override
    public ExtraInfo getExtraInfo() {
        return mExtraInfo;
    }

    @Override
    public LaneMatchResult getLaneMatchResult() {
        return mLaneMatchResult;
    }

    /**
     * build never touches this value. It holds only what setLastTencentGeoLocation stored, and is
     * null until that is called.
     */
    @Override
    public TencentGeoLocation getLastTencentGeoLocation() {
        return mLastTencentGeoLocation;
    }

    public void setLastTencentGeoLocation(TencentGeoLocation geoLocation) {
        this.mLastTencentGeoLocation = geoLocation;
    }

    @Override
    public byte[] toByteArray() {
        return new byte[0];
    }

    /**
     * Parses the whole payload into this instance and returns this, on both success and failure.
     * JSONObject getters throw JSONException on a missing key or a wrong type. When that happens
     * the catch below ends parsing there: fields read earlier keep their new values and later ones
     * keep whatever they held before.
     */
    @Override
    public BaseBusData build(byte[] bytes) {
        // Decoded with the platform default charset. The bytes must hold a single JSON object.
        String data = new String(bytes);

        try {
            JSONObject object = new JSONObject(data);
            String mainRouteId = object.getString("mainRouteId");
            mMainRouteId = mainRouteId;

            int posType = object.getInt("posType");
            mPosType = posType;

            int posSubType = object.getInt("posSubType");
            mPosSubType = posSubType;

            // Filled in place into the PosPoint the constructor created, so a reference from an
            // earlier getOriginPos call sees the new values.
            JSONObject originPos = object.getJSONObject("originPos");
            buildPosPonit(mOriginPos, originPos);

            JSONObject rmResult = object.getJSONObject("rmResult");

            JSONObject matchPos = rmResult.getJSONObject("matchPos");
            // The new point is attached before it is filled, so if buildPosPonit throws part-way,
            // the road result already holds a partly filled point.
            PosPoint mathc = new PosPoint();
            mRoadMatchResult.setMatchPos(mathc);
            buildPosPonit(mathc, matchPos);

            // JSON keys and setter names differ here: offlineRoadlevel goes to funcClass and
            // offlineRoadProperty goes to roadKind.
            int roadLevel = rmResult.getInt("offlineRoadlevel");
            mRoadMatchResult.setFuncClass(roadLevel);

            int offlineRoadProperty = rmResult.getInt("offlineRoadProperty");
            mRoadMatchResult.setRoadKind(offlineRoadProperty);

            int roadKindConf = rmResult.getInt("roadKindConf");
            mRoadMatchResult.setRoadKindConf(roadKindConf);

            // The cast narrows the JSON double to float, so roadDir keeps only float precision.
            float roadDir = (float) rmResult.getDouble("roadDir");
            mRoadMatchResult.setRoadDir(roadDir);

            long linkId = rmResult.getLong("linkId");
            mRoadMatchResult.setLinkId(linkId);

            // Stored as matchedIndex in RoadMatchResult. A key with the same name inside each
            // routeResults entry feeds MatchResult.matchIndex instead.
            int matchIndex = rmResult.getInt("matchIndex");
            mRoadMatchResult.setMatchedIndex(matchIndex);

            boolean isUsedMatchedHead = rmResult.getBoolean("isUsedMatchedHead");
            mRoadMatchResult.setIsUsedMatchedHead(isUsedMatchedHead);

            // Each entry becomes a new MatchResult appended to mRouteResult, which is not cleared
            // first, so a second build on the same instance keeps the earlier routes too. An empty
            // array adds nothing.
            JSONArray routeResults = object.getJSONArray("routeResults");
            for (int i = 0; i < routeResults.length(); i++) {
                MatchResult result = new MatchResult();
                JSONObject item = (JSONObject) routeResults.get(i);

                int matchIndex2 = item.getInt("matchIndex");
                result.setMatchIndex(matchIndex2);

                String routeId = item.getString("routeId");
                result.setRouteId(routeId);

                String busSubUid = item.getString("busSubUid");
                result.setBusSubUid(busSubUid);

                int subType = item.getInt("subType");
                result.setSubType(subType);

                // Every route gets its own freshly created point, filled before it is attached,
                // unlike the road-match point above.
                JSONObject matchPos2 = item.getJSONObject("matchPos");
                PosPoint posPoint = new PosPoint();
                buildPosPonit(posPoint, matchPos2);
                result.setMatchPos(posPoint);

                int sceneStatus = item.getInt("sceneStatus");
                result.setSceneStatus(sceneStatus);

                int smartType = item.getInt("smartType");
                result.setSmartType(smartType);

                int smartStatus = item.getInt("smartStatus");
                result.setSmartStatus(smartStatus);

                int destinationSubtype = item.getInt("destinationSubtype");
                result.setDestinationSubtype(destinationSubtype);

                String yawInfo = item.getString("yawInfo");
                result.setYawInfo(yawInfo);

                int yawType = item.getInt("yawType");
                result.setYawType(yawType);

                // The JSON key yawTime is stored as the result's outway duration.
                int yawTime = item.getInt("yawTime");
                result.setOutwayDuringTime(yawTime);

                mRouteResult.add(result);
            }

            int matchStatus = object.getInt("matchStatus");
            mMatchStatus = matchStatus;

            // Copied into the ExtraInfo created by the constructor. motionConfidence keeps double
            // precision, while the lane confidences below are narrowed to float.
            JSONObject extraInfo = object.getJSONObject("extraInfo");
            int gpsStatus = extraInfo.getInt("gpsStatus");
            mExtraInfo.setGpsStatus(gpsStatus);

            long gpsWeakLastTime = extraInfo.getLong("gpsWeakLastTime");
            mExtraInfo.setGpsWeakLastTime(gpsWeakLastTime);

            int locationAvailable = extraInfo.getInt("locationAvailable");
            mExtraInfo.setLocationAvailable(locationAvailable);

            int motion = extraInfo.getInt("motion");
            mExtraInfo.setMotion(motion);

            double motionConfidence = extraInfo.getDouble("motionConfidence");
            mExtraInfo.setMotionConfidence(motionConfidence);

            JSONObject laneMatchResult = object.getJSONObject("laneMatchResult");

            long timestamp = laneMatchResult.getLong("timestamp");
            mLaneMatchResult.setTimestamp(timestamp);

            int workMode = laneMatchResult.getInt("workMode");
            mLaneMatchResult.setWorkMode(workMode);

            int curLaneNum = laneMatchResult.getInt("curLaneNum");
            mLaneMatchResult.setCurLaneNum(curLaneNum);

            float curLaneNumConf = (float) laneMatchResult.getDouble("curLaneNumConf");
            mLaneMatchResult.setCurLaneNumConf(curLaneNumConf);

            int totalLaneCnt = laneMatchResult.getInt("totalLaneCnt");
            mLaneMatchResult.setTotalLaneCnt(totalLaneCnt);

            float totalLaneCntConf = (float) laneMatchResult.getDouble("totalLaneCntConf");
            mLaneMatchResult.setTotalLaneCntConf(totalLaneCntConf);

            // A fresh list replaces any previous lane list, unlike mRouteResult, which is appended
            // to.
            List<LocLane> laneList = new ArrayList<>();

            // locLaneResult is read from the top-level object, not from inside laneMatchResult. An
            // empty array sets an empty lane list.
            JSONArray locLaneResult = object.getJSONArray("locLaneResult");
            for (int i = 0; i < locLaneResult.length(); i++) {
                JSONObject item = (JSONObject) locLaneResult.get(i);
                LocLane locLane = new LocLane();
                float curLaneMatchConf = (float) item.getDouble("curLaneMatchConf");
                locLane.setCurLaneMatchConf(curLaneMatchConf);

                int laneType = item.getInt("laneType");
                locLane.setLaneType(laneType);

                laneList.add(locLane);
            }
            mLaneMatchResult.setLocLane(laneList);
        } catch (JSONException e) {
            LocationLog.e("BaseBusData", "build() error." + data, e);
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Copies one position object into pos, with every key required. A JSONException propagates to
     * build's catch, and fields set before the throw stay written. Example: gcjPos
     * {"lat":39.9,"lng":116.4} becomes Pair(39.9, 116.4) with latitude first, and centMeterPos
     * {"x":120,"y":-45} becomes Point(120, -45).
     */
    private void buildPosPonit(PosPoint pos, JSONObject jsonObject) throws JSONException {

        int sourceType = jsonObject.getInt("sourceType");
        pos.setSourceType(sourceType);

        float alt = (float) jsonObject.getDouble("alt");
        pos.setAlt(alt);

        long timestamp = jsonObject.getLong("timestamp");
        pos.setTimestamp(timestamp);

        float course = (float) jsonObject.getDouble("course");
        pos.setCourse(course);

        // The JSON key accuracy maps to posAcc.
        float accuracy = (float) jsonObject.getDouble("accuracy");
        pos.setPosAcc(accuracy);

        float speed = (float) jsonObject.getDouble("speed");
        pos.setSpeed(speed);

        int speedAvailable = jsonObject.getInt("speedAvailable");
        pos.setSpeedAvailable(speedAvailable);

        JSONObject gcjPos = jsonObject.getJSONObject("gcjPos");
        double lat = gcjPos.getDouble("lat");
        double lng = gcjPos.getDouble("lng");
        Pair<Double, Double> gcjLatLng = new Pair<>(lat, lng);
        pos.setGcj02Pos(gcjLatLng);

        JSONObject centMeterPos = jsonObject.getJSONObject("centMeterPos");
        // Centimetre coordinates are read as ints and held in an android.graphics.Point.
        int x = centMeterPos.getInt("x");
        int y = centMeterPos.getInt("y");
        Point point = new Point(x, y);
        pos.setCentMeterPos(point);
    }

    /**
     * Returns the fixed code 7 for every instance, regardless of what build parsed.
     */
    @Override
    public int getType() {
        return 7;
    }

    /**
     * Nested objects print through their own toString, and the route list prints each MatchResult
     * in order.
     */
    @Override
    public String toString() {
        return "MatchLocationInfo{" +
                "mMainRouteId='" + mMainRouteId + '\'' +
                " mPosType=" + mPosType +
                " mPosSubType=" + mPosSubType +
                ", mOriginPos=" + mOriginPos +
                ", mRoadMatchResult=" + mRoadMatchResult +
                ", mRouteResult=" + mRouteResult +
                ", mLastTencentGeoLocation=" + mLastTencentGeoLocation +
                ", mMatchStatus=" + mMatchStatus +
                ", mExtraInfo=" + mExtraInfo +
                ", mLaneMatchResult=" + mLaneMatchResult +
                '}';
    }
}
