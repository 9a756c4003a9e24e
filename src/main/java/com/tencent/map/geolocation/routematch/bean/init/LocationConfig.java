/*
 * Groups one ResourceConfig and one LocationPreference into a single configuration object; both
 * references start null and change only through the setters, with no defaults or checks.
 */
package com.tencent.map.geolocation.routematch.bean.init;

/**
 * 定位配置
 */
public class LocationConfig {
    /**
     * 资源配置
     */
    private ResourceConfig resConfig;
    /**
     * 定位偏好
     */
    private LocationPreference locationPreference;

    public ResourceConfig getResConfig() {
        return resConfig;
    }

    public void setResConfig(ResourceConfig resConfig) {
        this.resConfig = resConfig;
    }

    public LocationPreference getLocationPreference() {
        return locationPreference;
    }

    public void setLocationPreference(LocationPreference locationPreference) {
        this.locationPreference = locationPreference;
    }
}
