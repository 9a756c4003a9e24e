package com.tencent.map.navi.beacon;

public class BeaconHelper {
}
