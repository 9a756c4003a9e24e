package com.tencent.map.fusionlocation.observer;

public interface TencentLocationPermissionObserver {
}
