package com.qualavel.loveyinchuan.api.entity;

/**
 * 导航终点（H5 goAMap 的参数）
 */
public class Location {
    /**
     * Coordinates are strings and need parsing before any numeric use.
     */
    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
