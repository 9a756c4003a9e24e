package com.tencent.map.search.car;

public class CarRouteSearchWaypointsParam {
}
