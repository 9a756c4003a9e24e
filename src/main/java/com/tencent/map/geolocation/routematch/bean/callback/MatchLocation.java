package com.tencent.map.geolocation.routematch.bean.callback;

public interface MatchLocation {
}
