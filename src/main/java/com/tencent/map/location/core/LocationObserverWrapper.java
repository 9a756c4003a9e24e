package com.tencent.map.location.core;

public class LocationObserverWrapper {
}
