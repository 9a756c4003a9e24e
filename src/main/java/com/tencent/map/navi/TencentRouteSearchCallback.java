package com.tencent.map.navi;

import com.tencent.map.navi.data.RouteData;

import java.util.ArrayList;

/**
 * 老版本算路回调，兼容地在 {@link CalcRouteCallback} 之后收到错误码与信息或路线列表。
 */
public interface TencentRouteSearchCallback extends CalcRouteCallback {
    /**
     * Old-style failure callback, carrying an error code and message.
     */
    void onRouteSearchFailure(int errorCode, String errorMessage);

    void onRouteSearchSuccess(ArrayList<RouteData> routes);
}
