package com.tencent.map.geolocation.routematch.bean.callback;

public class ParkingSlope {
}
