package com.tencent.map.search;

/**
 * 算路请求参数：发送到的地址。
 */
public interface RouteSearchParam {
    String getUrl();
}
