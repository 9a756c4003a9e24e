package com.tencent.map.navi;

public interface TencentRouteSearchCallback extends CalcRouteCallback {
}
