/*
 * Shared base listener for navigation state: going off route, arrival, and reaching an attached
 * point.
 */
package com.tencent.map.engine;

import com.tencent.map.ama.navigation.data.TtsPlayInfo;
import com.tencent.map.engine.miscellaneous.NavEventPoint;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;

/**
 * 声明导航中部分状态及事件通用监听器接口
 * 
 */
public interface NavStateListener {

    void onOffRoute();

    void onArrivedDestination();

    void onAttachedPointReached(NavAttachedPoint attachedPoint, NavEventPoint eventPoint);

    /**
     * The only method here that returns a result: a boolean answer for a TtsPlayInfo.
     */
    boolean shouldReflux(TtsPlayInfo ttsPlayInfo);
}
