package com.tencent.map.fusionlocation;

public class LocationSignal {
}
