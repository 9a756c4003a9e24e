package com.tencent.map.navi;

/**
 * 骑行导航监听：另收传感器方向。
 */
public interface TencentRideNaviListener extends TencentNaviListener {
    /**
     * The direction comes from the device sensor, separate from route matching.
     */
    void onDirectionUpdateBySensor(float direction);
}
