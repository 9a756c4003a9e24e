package com.tencent.map.geolocation.databus.base;

public interface DataListener {
}
