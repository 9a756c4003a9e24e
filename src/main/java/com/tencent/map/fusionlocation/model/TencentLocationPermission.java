package com.tencent.map.fusionlocation.model;

public class TencentLocationPermission {
}
