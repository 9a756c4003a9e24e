/*
 * Parses a map-matching feedback message, given as raw JSON bytes, into this BaseBusData object.
 * The message holds a tick time, a road count, distances to the matched road's start and end, a
 * list of MapMatchFeedbackNode entries, three flags and a working status. build reads each field
 * by key. For every element of feedbackNodes it builds a node with two PosPoint values via
 * buildPosPonit, its road values, and an IndoorData with a ParkingSlope. Parsed values land in
 * this instance's fields for the getters; setters can overwrite any of them directly.
 */
package com.tencent.map.geolocation.routematch.bean.callback;

import android.util.Pair;

import location.core.LocationLog;

import com.tencent.map.geolocation.databus.base.BaseBusData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 路网反馈的信息
 */
public class MapMatchFeedbackInfo extends BaseBusData {

    /**
     * 时间戳
     */
    private long ticktime = 0L;

    /**
     * 反馈的道路数
     */
    private int roadCount = 0;

    /**
     * 到匹配道路起点的距离
     */
    private double toRoadStartDist = 0.0;

    /**
     * 到匹配道路终点的距离
     */
    private double toRoadEndDist = 0.0;

    /**
     * 路网反馈点的信息
     */
    private List<MapMatchFeedbackNode> feedbackNodes = new ArrayList<>();

    /**
     * 是否是平面图
     */
    private boolean onFlat = false;

    /**
     * 是否有地图数据
     */
    private boolean hasMapData = false;

    /**
     * Gps点是否在路网上
     */
    private boolean gpsOnRoad = false;

    /**
     * Working-status codes 0 to 5 for msWorkingStatus; build copies the int from JSON without
     * checking it against this range.
     */
    public static final int MSWORING_STATUS_IDLE = 0;
    public static final int MSWORING_STATUS_START = 1;
    public static final int MSWORING_STATUS_DOINT = 2;
    public static final int MSWORING_STATUS_KEEPJUMP = 3;
    public static final int MSWORING_STATUS_JUMP = 4;
    public static final int MSWORING_STATUS_END = 5;
    /**
     * 工作状态，取值见 MSWORING_STATUS_* 常量
     */
    private int msWorkingStatus = MSWORING_STATUS_IDLE;

    @Override
    public byte[] toByteArray() {
        return new byte[0];
    }

    /**
     * Fills this instance in place and returns it rather than a new object.
     */
    @Override
    public BaseBusData build(byte[] pRaw) {

        // Decodes with the platform default charset; the whole JSON text is then written to the
        // log.
        String jsonStr = new String(pRaw);
        LocationLog.log("BaseBusData", "json: " + jsonStr);

        try {
            JSONObject jbObject = new JSONObject(jsonStr);

            ticktime = jbObject.getLong("ticktime");
            // The road count comes from the count key and is stored as given; it is not compared
            // with the number of feedback nodes.
            roadCount = jbObject.getInt("count");

            toRoadStartDist = jbObject.getDouble("toRoadStartDist");
            toRoadEndDist = jbObject.getDouble("toRoadEndDist");

            // Nodes are appended to the existing list, which is not cleared first, so a second
            // build on the same instance keeps the nodes from the first.
            JSONArray jsonArray = jbObject.getJSONArray("feedbackNodes");
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element must be a JSON object; any other element type throws
                // ClassCastException, which the JSONException handler below does not catch.
                JSONObject node = (JSONObject) (jsonArray.get(i));
                MapMatchFeedbackNode feedbackNode = new MapMatchFeedbackNode();

                JSONObject matchPoint = node.getJSONObject("matchPoint");
                PosPoint matchPosPoint = new PosPoint();
                buildPosPonit(matchPosPoint, matchPoint);

                feedbackNode.setMatchPoint(matchPosPoint);

                JSONObject deltaPoint = node.getJSONObject("deltaPoint");
                PosPoint deltaPosPoint = new PosPoint();
                buildPosPonit(deltaPosPoint, deltaPoint);
                feedbackNode.setDeltaPoint(deltaPosPoint);

                // Azimuth and probability are read as doubles and narrowed to float.
                feedbackNode.setRoadAzi((float) node.getDouble("roadAzi"));
                feedbackNode.setProbability((float) node.getDouble("probability"));
                feedbackNode.setType(node.getInt("type"));
                feedbackNode.setRoadWidth(node.getInt("roadWidth"));

                JSONObject indoorJsonObject = node.getJSONObject("indoor");
                IndoorData indoorData = new IndoorData();
                indoorData.setInParking(indoorJsonObject.getBoolean("isInParking"));
                indoorData.setBuildingID(indoorJsonObject.getString("buildingID"));
                indoorData.setFloorName(indoorJsonObject.getString("floorName"));
                indoorData.setBuildingLinkType(indoorJsonObject.getInt("buildingLinkType"));
                indoorData.setParkingFloorIdx(indoorJsonObject.getInt("parkingFloorIdx"));

                // Every node must carry an indoor object with a nested parkingSlope object; a
                // missing key throws JSONException and stops parsing at this node.
                JSONObject indoorSlope = indoorJsonObject.getJSONObject("parkingSlope");

                ParkingSlope parkingSlope = new ParkingSlope();
                parkingSlope.setParkingSlopeFromFloor(indoorSlope.getInt("parkingSlopeFromFloor"));
                parkingSlope.setParkingSlopeToFloor(indoorSlope.getInt("parkingSlopeToFloor"));
                parkingSlope.setParkingSlopeType(indoorSlope.getInt("parkingSlopeType"));
                parkingSlope.setParkingSlopeLength((float) indoorSlope.getDouble("parkingSlopeLength"));
                parkingSlope.setParkingSlopeHeight((float) indoorSlope.getDouble("parkingSlopeHeight"));
                parkingSlope.setParkingSlopeAngle((float) indoorSlope.getDouble("parkingSlopeAngle"));
                indoorData.setParkingSlope(parkingSlope);
                feedbackNode.setIndoor(indoorData);

                // A node is added only after all its keys have parsed, so a node that fails midway
                // never enters the list.
                feedbackNodes.add(feedbackNode);
            }

            // These flags and the status are read after the loop, so a failure in any node leaves
            // them at their earlier values.
            onFlat = jbObject.getBoolean("onFlat");
            hasMapData = jbObject.getBoolean("hasMapData");
            gpsOnRoad = jbObject.getBoolean("gpsOnRoad");
            msWorkingStatus = jbObject.getInt("msWorkingStatus");

        } catch (JSONException e) {
            // On a JSONException the trace is printed and the method still returns this, keeping
            // whatever fields were set before the failure.
            e.printStackTrace();
        }

        return this;
    }

    @Override
    public String toString() {
        return "MapMatchFeedbackInfo{" +
                "ticktime=" + ticktime +
                ", roadCount=" + roadCount +
                ", toRoadStartDist=" + toRoadStartDist +
                ", toRoadEndDist=" + toRoadEndDist +
                ", feedbackNodes=" + feedbackNodes +
                ", onFlat=" + onFlat +
                ", hasMapData=" + hasMapData +
                ", gpsOnRoad=" + gpsOnRoad +
                ", msWorkingStatus=" + msWorkingStatus +
                '}';
    }

    /**
     * Returns the fixed code 15 for every instance.
     */
    @Override
    public int getType() {
        return 15;
    }

    public long getTicktime() {
        return ticktime;
    }

    public void setTicktime(long ticktime) {
        this.ticktime = ticktime;
    }

    public int getRoadCount() {
        return roadCount;
    }

    public void setRoadCount(int roadCount) {
        this.roadCount = roadCount;
    }

    public double getToRoadStartDist() {
        return toRoadStartDist;
    }

    public void setToRoadStartDist(double toRoadStartDist) {
        this.toRoadStartDist = toRoadStartDist;
    }

    public double getToRoadEndDist() {
        return toRoadEndDist;
    }

    public void setToRoadEndDist(double toRoadEndDist) {
        this.toRoadEndDist = toRoadEndDist;
    }

    /**
     * Returns the live list, not a copy; build appends to this same list.
     */
    public List<MapMatchFeedbackNode> getFeedbackNodes() {
        return feedbackNodes;
    }

    public void setFeedbackNodes(List<MapMatchFeedbackNode> feedbackNodes) {
        this.feedbackNodes = feedbackNodes;
    }

    public boolean isOnFlat() {
        return onFlat;
    }

    public void setOnFlat(boolean onFlat) {
        this.onFlat = onFlat;
    }

    public boolean isHasMapData() {
        return hasMapData;
    }

    public void setHasMapData(boolean hasMapData) {
        this.hasMapData = hasMapData;
    }

    public boolean isGpsOnRoad() {
        return gpsOnRoad;
    }

    public void setGpsOnRoad(boolean gpsOnRoad) {
        this.gpsOnRoad = gpsOnRoad;
    }

    public int getMsWorkingStatus() {
        return msWorkingStatus;
    }

    public void setMsWorkingStatus(int msWorkingStatus) {
        this.msWorkingStatus = msWorkingStatus;
    }

    /**
     * Reads lat and lon from the given object and stores them as a Pair with latitude first; a
     * missing key throws JSONException up to build's handler.
     */
    private void buildPosPonit(PosPoint posPoint, JSONObject jsonObject) throws JSONException {

        double lat = jsonObject.getDouble("lat");
        double lon = jsonObject.getDouble("lon");

        posPoint.setGcj02Pos(new Pair<Double, Double>(lat, lon));

    }
}
