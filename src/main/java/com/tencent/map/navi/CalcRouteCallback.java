package com.tencent.map.navi;

public interface CalcRouteCallback {
}
