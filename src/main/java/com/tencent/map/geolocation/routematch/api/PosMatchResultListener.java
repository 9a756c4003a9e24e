package com.tencent.map.geolocation.routematch.api;

public interface PosMatchResultListener {
}
