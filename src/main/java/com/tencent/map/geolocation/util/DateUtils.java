package com.tencent.map.geolocation.util;

public class DateUtils {
}
