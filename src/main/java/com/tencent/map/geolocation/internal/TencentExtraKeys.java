package com.tencent.map.geolocation.internal;

public class TencentExtraKeys {
}
