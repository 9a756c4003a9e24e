package com.tencent.map.geolocation.routematch.net;

public class NetResponse {
}
