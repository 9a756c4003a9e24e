package com.tencent.map.geolocation.routematch.bean.init;

public class LocMountAngle {
}
