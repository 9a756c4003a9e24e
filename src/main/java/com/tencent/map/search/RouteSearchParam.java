package com.tencent.map.search;

public interface RouteSearchParam {
}
