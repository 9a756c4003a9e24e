package com.tencent.map.fusionlocation;

/**
 * 送入融合定位与路线匹配的一个定位信号。
 */
public interface LocationSignal {
    double getLatitude();

    double getLongitude();

    double getAltitude();

    float getBearing();

    float getDirection();

    float getSpeed();

    float getAccuracy();

    long getTickTime();

    long getTimestamp();

    /**
     * These date fields are given apart from getTimestamp. DateUtils can derive them from
     * milliseconds, with the month starting at 1.
     */
    int getYear();

    int getMonth();

    int getDay();

    int getHour();

    int getMinute();

    int getSecond();

    int getType();

    float getDeltaAngle();

    float getDeltaSpeed();

    int getMotion();

    int getIsEncrypted();

    int getInOut();

    int getSatelliteNum();

    int getGpsAvailable();

    float getHdop();

    float getVdop();

    float getPdop();

    double getMainConfidence();

    double getQuality();

    int getSourceForRoute();
}
