package com.tencent.map.location;

/**
 * Receives GPS signal state changes; the state values come from the caller.
 */
interface GpsStatusListener {
    /**
     * GPS的状态变化
     * 
     * @param state int GPS信号状态
     */
    public void onGpsStatusChanged(int state);
}
