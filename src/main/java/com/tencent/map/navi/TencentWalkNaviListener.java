package com.tencent.map.navi;

/**
 * 步行导航监听：另收传感器方向。
 */
public interface TencentWalkNaviListener extends TencentNaviListener {
    /**
     * The direction comes from the device sensor, separate from route matching.
     */
    void onDirectionUpdateBySensor(float direction);
}
