package com.tencent.map.location.core;

public interface INavFusionGeoLocProtocol {
}
