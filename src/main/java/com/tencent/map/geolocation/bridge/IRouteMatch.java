/*
 * Declares the route-matching engine contract that TencentRouteMatcher forwards every call to.
 * init builds the engine from a Context and LocationConfig and destroy tears it down. The rest set
 * modes, debug and cloud-control values, feed TencentGeoLocation fixes, and add or remove
 * high-frequency, match-result and feedback listeners; each add takes a Looper and each remove
 * takes the same listener object.
 */
package com.tencent.map.geolocation.bridge;

import android.content.Context;
import android.os.Looper;

import com.tencent.map.fusionlocation.HighFreqLocInfoListener;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.routematch.api.MapMatchFeedbackObserver;
import com.tencent.map.geolocation.routematch.api.PosMatchResultListener;
import com.tencent.map.geolocation.routematch.bean.callback.MatchLocation;
import com.tencent.map.geolocation.routematch.bean.init.LocationConfig;

public interface IRouteMatch {
    /**
     * The meaning of the returned long array is left to the implementation;
     * TencentRouteMatcher.init hands it straight back to its caller.
     */
    long[] init(Context context, LocationConfig locationConfig);

    void destroy();

    void updateAppStatus(int status);

    void routeMatcherInit();

    void setRouteMode(int mode);

    void setNaviType(int type);

    void setLogSwitch(boolean printDetail, int onlySuid);

    void setDebuggable(boolean irMatchDebug, int navigationDebug);

    void setIfNpdUseNetwork(boolean useHttpDownData);

    void addHighFreqLocInfoListener(HighFreqLocInfoListener highFreqLocInfoListener, Looper looper);

    void removeHighFreqLocInfoListener(HighFreqLocInfoListener highFreqLocInfoListener);

    void addMatchResultListener(PosMatchResultListener posMatchResultListener, Looper looper);

    void removeMatchResultListener(PosMatchResultListener posMatchResultListener);

    MatchLocation getLastMatchLocation();

    void addMapMatchFeedbackObserver(MapMatchFeedbackObserver mapMatchFeedbackObserver, Looper looper);

    void removeMapMatchFeedbackObserver(MapMatchFeedbackObserver mapMatchFeedbackObserver);

    void setTencentGeoLocation(TencentGeoLocation tencentGeoLocation);

    String getCachedLocationStream();

    String getVersion();

    void setCloudControlIntValue(String key, int value);

    void setCloudControlBoolValue(String key, boolean value);

    void setCloudControlStringValue(String key, String value);

    /**
     * Returns a long handle; TencentRouteMatcher.getNPDHandler reads it without taking any lock.
     */
    long getNPDHandler();
}
