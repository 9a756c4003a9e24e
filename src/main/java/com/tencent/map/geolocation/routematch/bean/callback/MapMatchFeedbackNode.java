/*
 * Stores one feedback node of a map-match result: the matched point and a delta point, the road's
 * azimuth, a match probability, an int type, road width and indoor data.
 * MapMatchFeedbackInfo.build fills each field from one element of its feedbackNodes JSON array.
 * The class itself only holds and prints values.
 */
package com.tencent.map.geolocation.routematch.bean.callback;

public class MapMatchFeedbackNode {

       /**
        * 匹配点
        */
       private PosPoint matchPoint;

       /**
        * 匹配差值
        */
       private PosPoint deltaPoint;

       /**
        * 匹配道路方位角
        */
       private float roadAzi;
       /**
        * 匹配概率
        */
       private float probability;
       /**
        * 匹配类型
        */
       private int type;

       /**
        * roadWidth 匹配道路的宽度
        */
       private int roadWidth;

       /**
        * 室内数据
        */
       private IndoorData indoor;

       /**
        * MATCH through PARKING are the powers of two from 1 to 64, so each sets a different single
        * bit, and INVALID is 0 with no bit set. build stores the type int from JSON without
        * checking it against these.
        */
       public static final int MAP_MATCH_FEEDBACK_TYPE_INVALID = 0;
       public static final int MAP_MATCH_FEEDBACK_TYPE_MATCH = 1;
       public static final int MAP_MATCH_FEEDBACK_TYPE_TUNNEL = 2;
       public static final int MAP_MATCH_FEEDBACK_TYPE_ROUNDABOUT = 4;
       public static final int MAP_MATCH_FEEDBACK_TYPE_ELEVATED = 8;
       public static final int MAP_MATCH_FEEDBACK_TYPE_BRIDGE = 16;
       public static final int MAP_MATCH_FEEDBACK_TYPE_CROSSLINK = 32;
       public static final int MAP_MATCH_FEEDBACK_TYPE_PARKING = 64;

    /**
     * Points and indoor data print through their own toString, or as null if unset.
     */
    @Override
    public String toString() {
        return "MapMatchFeedbackNode{" +
                "matchPoint=" + matchPoint +
                ", deltaPoint=" + deltaPoint +
                ", roadAzi=" + roadAzi +
                ", probability=" + probability +
                ", type=" + type +
                ", roadWidth=" + roadWidth +
                ", indoor=" + indoor +
                '}';
    }

    public PosPoint getMatchPoint() {
        return matchPoint;
    }

    public void setMatchPoint(PosPoint matchPoint) {
        this.matchPoint = matchPoint;
    }

    public PosPoint getDeltaPoint() {
        return deltaPoint;
    }

    public void setDeltaPoint(PosPoint deltaPoint) {
        this.deltaPoint = deltaPoint;
    }

    public float getRoadAzi() {
        return roadAzi;
    }

    public void setRoadAzi(float roadAzi) {
        this.roadAzi = roadAzi;
    }

    public float getProbability() {
        return probability;
    }

    public void setProbability(float probability) {
        this.probability = probability;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRoadWidth() {
        return roadWidth;
    }

    public void setRoadWidth(int roadWidth) {
        this.roadWidth = roadWidth;
    }

    public IndoorData getIndoor() {
        return indoor;
    }

    /**
     * Stores the reference as given; each node built by MapMatchFeedbackInfo gets its own new
     * IndoorData.
     */
    public void setIndoor(IndoorData indoor) {
        this.indoor = indoor;
    }
}
