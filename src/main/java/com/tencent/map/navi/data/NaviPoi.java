package com.tencent.map.navi.data;

/**
 * 导航起终点、途经点。
 */
public class NaviPoi {
    private double latitude;
    private double longitude;
    private String poiId;
    private String poiName;
    private String searchID;
    private int searchNaviPoiType;

    public NaviPoi() {
    }

    public NaviPoi(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public NaviPoi(double latitude, double longitude, String poiId) {
        this(latitude, longitude);
        this.poiId = poiId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getSearchID() {
        return searchID;
    }

    public int getSearchNaviPoiType() {
        return searchNaviPoiType;
    }
}
