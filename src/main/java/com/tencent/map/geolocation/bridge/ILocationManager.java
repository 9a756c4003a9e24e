/*
 * Declares the operations a location manager implementation exposes. These cover one-time setup
 * from an Android Context and a pair of strings, and registering and removing location, direction
 * and navigation-direction listeners. They also push external inputs (location, sensor, vision,
 * GSV, audio, status and mock data) into the engine, switch indoor location and the Wi-Fi scan
 * interval, and read the version, build, coordinate type and last known location. Register and
 * remove methods come in pairs that take the same listener object, and start/stop and
 * lower/recover are matching pairs that each return a boolean.
 */
package com.tencent.map.geolocation.bridge;

import android.content.Context;
import android.os.Looper;
import android.util.Pair;

import com.tencent.map.fusionlocation.GsvSignal;
import com.tencent.map.fusionlocation.LocationLogCallback;
import com.tencent.map.fusionlocation.LocationSignal;
import com.tencent.map.fusionlocation.SensorSignal;
import com.tencent.map.fusionlocation.VisionSignal;
import com.tencent.map.geolocation.TencentDirectionListener;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentNaviDirectionListener;

public interface ILocationManager {
    void locationManagerInit(Context context, Pair<String, String> pair);
    /**
     * Takes a Looper alongside the listener and returns an int result; removeUpdates takes the
     * same listener to undo the registration.
     */
    int requestLocationUpdates(TencentLocationRequest tencentLocationRequest, TencentLocationListener tencentLocationListener, Looper looper, int mode);
    void setIfNpdUseNetwork(boolean useNetwork);
    void configDomainFromFilePath(String filePath);
    int requestSingleLocationFresh(TencentLocationListener tencentLocationListener, Looper looper);
    void setStatusData(String key, String value);
    void setLocationSignal(LocationSignal locationSignal);
    void setAudioData(byte[] data, long time);
    void setMockData(String mockData);
    void setVisionSignal(VisionSignal visionSignal);
    void setSensorSignal(SensorSignal sensorSignal);
    void setUserPhoneNumber(String phoneNumber);
    void setGSVSignal(GsvSignal gsvSignal);
    boolean startIndoorLocation();
    boolean stopIndoorLocation();
    boolean reStartGpsLocationManager(String reason);
    String getVersion();
    void requestDirectionUpdate(TencentDirectionListener tencentDirectionListener);
    void removeDirectionUpdate(TencentDirectionListener tencentDirectionListener);
    void setCoordinateType(int coordinateType);
    int getCoordinateType();
    void requestNaviDirectionUpdate(TencentNaviDirectionListener tencentNaviDirectionListener);
    void removeNaviDirectionUpdate(TencentNaviDirectionListener tencentNaviDirectionListener);
    void setDebuggable(boolean debuggable, int level, String logDir, LocationLogCallback locationLogCallback);
    boolean lowerWifiScanInterval();
    boolean recoverWifiScanInterval();
    void removeUpdates(TencentLocationListener tencentLocationListener);
    String getBuild();
    TencentLocation getLastKnownLocation();
}
