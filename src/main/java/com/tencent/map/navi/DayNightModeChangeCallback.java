package com.tencent.map.navi;

/**
 * 日夜间模式变化回调。
 */
public interface DayNightModeChangeCallback {
    /**
     * isNight is true when the night style is in effect.
     */
    void onDayNightModeChanged(boolean isNight);
}
