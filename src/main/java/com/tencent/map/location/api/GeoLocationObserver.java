package com.tencent.map.location.api;

public interface GeoLocationObserver {
}
