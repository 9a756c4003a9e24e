package com.tencent.map.navi;

import com.tencent.map.navi.car.NaviMode;

/**
 * 导航视角模式变化回调。
 */
public interface NaviModeChangeCallback {
    /**
     * Gives the newly active navigation view mode.
     */
    void onNaviModeChanged(NaviMode naviMode);
}
