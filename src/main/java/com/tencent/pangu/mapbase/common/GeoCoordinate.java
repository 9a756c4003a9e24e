package com.tencent.pangu.mapbase.common;

public class GeoCoordinate {
}
