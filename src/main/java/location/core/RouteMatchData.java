/*
 * Decodes a route-matching result from bus JSON (type code 7) into holder objects that are read
 * through the MatchLocation getters: the raw position, the road match, one MatchResult per route,
 * an overall status, extra info and lane matching. build reads every key with the strict getX
 * methods, so a missing or mistyped key throws JSONException. That exception is logged and stops
 * parsing at that point: fields written before it keep their new values, and the rest keep their
 * old ones. routeResult is appended to and never cleared, so a second build on the same instance
 * adds to the earlier entries. The last geo location is set only through its setter, never by
 * build.
 */
package location.core;

import android.graphics.Point;
import android.util.Pair;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.databus.base.BaseBusData;
import com.tencent.map.geolocation.routematch.bean.callback.ExtraInfo;
import com.tencent.map.geolocation.routematch.bean.callback.LaneMatchResult;
import com.tencent.map.geolocation.routematch.bean.callback.LocLane;
import com.tencent.map.geolocation.routematch.bean.callback.MatchLocation;
import com.tencent.map.geolocation.routematch.bean.callback.MatchResult;
import com.tencent.map.geolocation.routematch.bean.callback.PosPoint;
import com.tencent.map.geolocation.routematch.bean.callback.RoadMatchResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteMatchData extends BaseBusData implements MatchLocation {
    private String mainRouteId;
    private int posType;
    private int posSubType;

    /**
     * The holder objects are created with the instance and filled in place, so their getters
     * return non-null objects even before any build. mainRouteId and the last geo location are the
     * exceptions.
     */
    private RoadMatchResult roadMatchResult = new RoadMatchResult();

    private List<MatchResult> routeResult = new ArrayList<>();
    private PosPoint originPos = new PosPoint();
    private TencentGeoLocation lastTencentGeoLocation;
    /**
     * Stays -1 until build reaches the matchStatus key.
     */
    private int matchStatus = -1;
    private ExtraInfo extraInfo = new ExtraInfo();
    private LaneMatchResult laneMatchResult = new LaneMatchResult();
    public String getMainRouteId() {
        return mainRouteId;
    }

    public int getPosType() {
        return posType;
    }

    public int getPosSubType() {
        return posSubType;
    }

    public PosPoint getOriginPos() {
        return originPos;
    }

    public RoadMatchResult getRoadMatchResult() {
        return roadMatchResult;
    }

    public List<MatchResult> getRouteResult() {
        return routeResult;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public LaneMatchResult getLaneMatchResult() {
        return laneMatchResult;
    }

    public TencentGeoLocation getLastTencentGeoLocation() {
        return lastTencentGeoLocation;
    }

    public void setLastTencentGeoLocation(TencentGeoLocation lastTencentGeoLocation) {
        this.lastTencentGeoLocation = lastTencentGeoLocation;
    }

    @Override
    public BaseBusData build(byte[] data) {
        // The whole payload is logged at info level before parsing, so it appears even when
        // parsing then fails.
        String json = new String(data);
        LocationLog.info("BaseBusData", "json: " + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            mainRouteId = jsonObject.getString("mainRouteId");
            posType = jsonObject.getInt("posType");
            posSubType = jsonObject.getInt("posSubType");
            JSONObject originPos = jsonObject.getJSONObject("originPos");
            // Fills the existing originPos in place instead of replacing it.
            parsePosPoint(this.originPos, originPos);
            JSONObject rmResult = jsonObject.getJSONObject("rmResult");
            JSONObject matchPos = rmResult.getJSONObject("matchPos");
            PosPoint posPoint = new PosPoint();
            // The new point is attached before it is parsed, so a failure inside parsePosPoint
            // leaves the road result with a partly filled point.
            roadMatchResult.setMatchPos(posPoint);
            parsePosPoint(posPoint, matchPos);
            // The JSON key names differ from the setters they feed: offlineRoadlevel goes to
            // setFuncClass and offlineRoadProperty goes to setRoadKind.
            int offlineRoadlevel = rmResult.getInt("offlineRoadlevel");
            roadMatchResult.setFuncClass(offlineRoadlevel);
            int offlineRoadProperty = rmResult.getInt("offlineRoadProperty");
            roadMatchResult.setRoadKind(offlineRoadProperty);
            int roadKindConf = rmResult.getInt("roadKindConf");
            roadMatchResult.setRoadKindConf(roadKindConf);
            float roadDir = (float) rmResult.getDouble("roadDir");
            roadMatchResult.setRoadDir(roadDir);
            long linkId = rmResult.getLong("linkId");
            roadMatchResult.setLinkId(linkId);
            int matchIndex = rmResult.getInt("matchIndex");
            roadMatchResult.setMatchedIndex(matchIndex);
            boolean isUsedMatchedHead = rmResult.getBoolean("isUsedMatchedHead");
            roadMatchResult.setIsUsedMatchedHead(isUsedMatchedHead);
            JSONArray routeResults = jsonObject.getJSONArray("routeResults");
            for (int i=0; i<routeResults.length(); i++) {
                MatchResult matchResult = new MatchResult();
                // The cast assumes each element is an object; any other element throws
                // ClassCastException, which the JSONException handler does not catch, so it leaves
                // build.
                JSONObject routeResult = (JSONObject) routeResults.get(i);
                int routeMatchIndex = routeResult.getInt("matchIndex");
                matchResult.setMatchIndex(routeMatchIndex);
                String matchRouteId = routeResult.getString("routeId");
                matchResult.setRouteId(matchRouteId);
                String busSubUid = routeResult.getString("busSubUid");
                matchResult.setBusSubUid(busSubUid);
                int subType = routeResult.getInt("subType");
                matchResult.setSubType(subType);
                JSONObject match = routeResult.getJSONObject("matchPos");
                PosPoint match_posPoint = new PosPoint();
                parsePosPoint(match_posPoint, match);
                matchResult.setMatchPos(match_posPoint);
                int sceneStatus = routeResult.getInt("sceneStatus");
                matchResult.setSceneStatus(sceneStatus);
                int smartType = routeResult.getInt("smartType");
                matchResult.setSmartType(smartType);
                int smartStatus = routeResult.getInt("smartStatus");
                matchResult.setSmartStatus(smartStatus);
                int destinationSubtype = routeResult.getInt("destinationSubtype");
                matchResult.setDestinationSubtype(destinationSubtype);
                String yawInfo = routeResult.getString("yawInfo");
                matchResult.setYawInfo(yawInfo);
                int yawType = routeResult.getInt("yawType");
                matchResult.setYawType(yawType);
                // yawTime is stored through setOutwayDuringTime.
                int yawTime = routeResult.getInt("yawTime");
                matchResult.setOutwayDuringTime(yawTime);
                // A route entry is added only after all of its keys have parsed, so an element
                // that fails is dropped while the entries before it stay.
                this.routeResult.add(matchResult);
            }
            this.matchStatus = jsonObject.getInt("matchStatus");
            JSONObject extraInfo = jsonObject.getJSONObject("extraInfo");
            int gpsStatus = extraInfo.getInt("gpsStatus");
            this.extraInfo.setGpsStatus(gpsStatus);
            long gpsWeakLastTime = extraInfo.getLong("gpsWeakLastTime");
            this.extraInfo.setGpsWeakLastTime(gpsWeakLastTime);
            int locationAvailable = extraInfo.getInt("locationAvailable");
            this.extraInfo.setLocationAvailable(locationAvailable);
            int motion = extraInfo.getInt("motion");
            this.extraInfo.setMotion(motion);
            double motionConfidence = extraInfo.getDouble("motionConfidence");
            this.extraInfo.setMotionConfidence(motionConfidence);
            String buildingId = extraInfo.getString("buildingId");
            this.extraInfo.setBuildingId(buildingId);
            String floorName = extraInfo.getString("floorName");
            this.extraInfo.setFloorName(floorName);
            // Fills the existing laneMatchResult in place, like originPos.
            JSONObject laneMatchResult = jsonObject.getJSONObject("laneMatchResult");
            this.laneMatchResult.setTimestamp(laneMatchResult.getLong("timestamp"));
            this.laneMatchResult.setWorkMode(laneMatchResult.getInt("workMode"));
            this.laneMatchResult.setCurLaneNum(laneMatchResult.getInt("curLaneNum"));
            this.laneMatchResult.setCurLaneNumConf((float)laneMatchResult.getDouble("curLaneNumConf"));
            this.laneMatchResult.setTotalLaneCnt(laneMatchResult.getInt("totalLaneCnt"));
            this.laneMatchResult.setTotalLaneCntConf((float)laneMatchResult.getDouble("totalLaneCntConf"));
            List<LocLane> locLanes = new ArrayList<>();
            // Read from the top-level object, not from inside laneMatchResult.
            JSONArray locLaneResult = jsonObject.getJSONArray("locLaneResult");
            for (int j=0; j<locLaneResult.length();j++) {
                JSONObject locLane = (JSONObject) locLaneResult.get(j);
                LocLane lane = new LocLane();
                lane.setCurLaneMatchConf((float)locLane.getDouble("curLaneMatchConf"));
                lane.setLaneType(locLane.getInt("laneType"));
                locLanes.add(lane);
            }
            // Each successful build installs a fresh lane list. If parsing fails earlier, the lane
            // result keeps its previous list.
            this.laneMatchResult.setLocLane(locLanes);
        } catch (JSONException e) {
            LocationLog.error("BaseBusData", "build() error."+json, e);
        }
        return this;
    }

    /**
     * Every key is required, and the first missing one throws JSONException to build. Fields set
     * before that point stay set on posPoint.
     */
    private void parsePosPoint(PosPoint posPoint, JSONObject jsonObject) throws JSONException {
        int sourceTpe = jsonObject.getInt("sourceType");
        posPoint.setSourceType(sourceTpe);
        // Doubles are narrowed to float for alt, course, accuracy and speed.
        float alt = (float)jsonObject.getDouble("alt");
        posPoint.setAlt(alt);
        long timestamp = jsonObject.getLong("timestamp");
        posPoint.setTimestamp(timestamp);
        float course = (float)jsonObject.getDouble("course");
        posPoint.setCourse(course);
        float posAcc = (float) jsonObject.getDouble("accuracy");
        posPoint.setPosAcc(posAcc);
        float speed = (float) jsonObject.getDouble("speed");
        posPoint.setSpeed(speed);
        int speedAvailable = jsonObject.getInt("speedAvailable");
        posPoint.setSpeedAvailable(speedAvailable);
        JSONObject gcjPos = jsonObject.getJSONObject("gcjPos");
        double lat = gcjPos.getDouble("lat");
        double lng = gcjPos.getDouble("lng");
        // The pair holds latitude first and longitude second.
        Pair<Double, Double> latLng = new Pair<>(lat, lng);
        posPoint.setGcj02Pos(latLng);
        JSONObject centMeterPos = jsonObject.getJSONObject("centMeterPos");
        // getInt truncates a fractional number, so 12.7 becomes 12.
        int x = centMeterPos.getInt("x");
        int y = centMeterPos.getInt("y");
        Point point = new Point(x, y);
        posPoint.setCentMeterPos(point);
    }

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public byte[] toByteArray() {
        // Returns a new empty array; this type is only decoded.
        return new byte[0];
    }

    @Override
    public String toString() {
        // The text starts with MatchLocationInfo rather than the class name, and it includes the
        // last geo location.
        return "MatchLocationInfo{" +
                "mMainRouteId='" + mainRouteId + '\'' +
                " mPosType=" + posType +
                " mPosSubType=" + posSubType +
                ", mOriginPos=" + originPos +
                ", mRoadMatchResult=" + roadMatchResult +
                ", mRouteResult=" + routeResult +
                ", mLastTencentGeoLocation=" + lastTencentGeoLocation +
                ", mMatchStatus=" + matchStatus +
                ", mExtraInfo=" + extraInfo +
                ", mLaneMatchResult=" + laneMatchResult +
                '}';
    }
}
