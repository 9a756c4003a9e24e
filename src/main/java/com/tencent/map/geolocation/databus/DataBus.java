package com.tencent.map.geolocation.databus;

public class DataBus {
}
