package com.tencent.map.geolocation.npd;

public class NpdResponse {
}
