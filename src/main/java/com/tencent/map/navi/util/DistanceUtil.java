package com.tencent.map.navi.util;

public class DistanceUtil {
}
