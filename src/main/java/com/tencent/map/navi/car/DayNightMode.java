package com.tencent.map.navi.car;

/**
 * 日夜间模式。
 */
public enum DayNightMode {
    /** 随日出日落自动切换 */
    AUTO_MODE,
    /**
     * Day and night modes stay fixed regardless of the time of day.
     */
    DAY_MODE,
    NIGHT_MODE
}
