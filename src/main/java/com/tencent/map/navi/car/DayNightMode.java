package com.tencent.map.navi.car;

public enum DayNightMode {
}
