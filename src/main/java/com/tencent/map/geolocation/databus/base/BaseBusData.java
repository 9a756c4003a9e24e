package com.tencent.map.geolocation.databus.base;

public class BaseBusData {
}
