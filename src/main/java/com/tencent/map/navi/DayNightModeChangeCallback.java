package com.tencent.map.navi;

public interface DayNightModeChangeCallback {
}
