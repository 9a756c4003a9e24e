package com.tencent.map.geolocation.routematch.net;

public interface NetResultCallback {
}
