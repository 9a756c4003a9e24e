package com.tencent.map.location.api;

import com.tencent.map.fusionlocation.observer.TencentGeoLocationObserver;

/**
 * 接入方注册到融合定位适配器的定位观察者。
 */
public abstract class GeoLocationObserver extends TencentGeoLocationObserver {
}
