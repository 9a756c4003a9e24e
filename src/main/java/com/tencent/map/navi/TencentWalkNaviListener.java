package com.tencent.map.navi;

public interface TencentWalkNaviListener extends TencentNaviListener {
}
