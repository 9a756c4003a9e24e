/*
 * Declares callbacks with no default bodies, so an implementor must supply every one, covering
 * record files, timestamps and recording state, reflux record heads and saves, matched locations,
 * routes and traffic, release and TTS requests.
 */
package com.tencent.map.engine;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.TrafficBatchRsp;
import com.tencent.map.navi.car.CarRouteHolder;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

import java.util.ArrayList;

public interface EngineCallback {

    void onSetCacheFlag(String fileName, boolean exists);

    void onSetTimestamp(long timestamp);

    void onWriteData(byte[] bytes);

    void onSetFileName(String fileName);

    void onSetRecording(boolean flag);

    void onSetPaused(boolean isPaused);

    void onRecordPrepared();

    void onSetStatus(int status);

    /**
     * onRecordHead and onSaveRecord take a NavStateListener, so either navigation listener type
     * can be passed.
     */
    void onRecordHead(NavStateListener listener);

    void onSaveRecord(String route, NavStateListener listener);

    void onMatchLocation(MatchLocationInfo matchLocationInfo);

    void onRoutesReceived(ArrayList<Route> routeList);

    void onCarRouteUpdate(CarRouteHolder carRouteHolder, int type);

    void onTrafficBatchReceived(TrafficBatchRsp result, int light);

    void forceReflux();

    void release();

    void requestTts();
}
