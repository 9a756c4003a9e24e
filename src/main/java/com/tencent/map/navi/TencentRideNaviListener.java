package com.tencent.map.navi;

public interface TencentRideNaviListener extends TencentNaviListener {
}
