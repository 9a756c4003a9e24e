package com.tencent.map.search;

import android.content.Context;

import com.tencent.map.ama.data.poi.Poi;

/**
 * 算路请求参数：起终点、发送到的地址与请求体。
 */
public interface RouteSearchParam {
    Poi getFrom();

    Poi getTo();

    String getUrl();

    byte[] toByteArray(Context context) throws RouteSearchDataException;
}
