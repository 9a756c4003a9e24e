// Stand-in for the Tencent location SDK (a device): delivers fixes from a track the caller or a test sets.
package com.tencent.map.geolocation;

import android.os.Bundle;

import java.util.List;

public interface TencentLocation {
    double getLatitude();

    double getLongitude();

    double getAltitude();

    Bundle getExtra();

    float getAccuracy();

    float getBearing();

    String getProvider();

    String getFusionProvider();

    String getSourceProvider();

    float getSpeed();

    long getTime();

    TencentMotion getMotion();

    String getName();

    Integer getAreaStat();

    float getFakeProbability();

    int getFakeReason();

    String getAddress();

    String getProvince();

    String getCity();

    String getCityCode();

    String getCityPhoneCode();

    String getDistrict();

    String getStreet();

    String getStreetNo();

    String getNation();

    String getTown();

    String getVillage();

    int getIndoorLocationType();

    String getIndoorBuildingId();

    String getIndoorBuildingFloor();

    int getCoordinateType();

    List<TencentPoi> getPoiList();

    long getElapsedRealtime();

    int getGpsQuality();

    int isMockGps();

    int getGPSRssi();

    double getDirection();

    float getDeltaAngle();

    float getDeltaSpeed();

    int getInOutStatus();
}
