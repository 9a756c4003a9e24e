package com.tencent.map.search;

import com.tencent.map.navi.data.RouteData;

import java.util.ArrayList;

/**
 * Callbacks for a route request, with sessionId identifying which request each result, progress
 * update or failure belongs to.
 */
public interface RouteSearchListener {
    /**
     * 状态变更回调
     *
     * @param state 状态
     */
    void onStateChanged(int state);

    /**
     * 请求结果回调
     *
     * @param sessionId  请求的会话id
     * @param routeDatas 路线数据
     * @param data       请求结果
     * @param length     请求结果的长度
     * @param resultType 请求结果类型
     */
    void onRouteData(int sessionId, ArrayList<RouteData> routeDatas, byte[] data, int length, int resultType);

    /**
     * 请求进度回调
     */
    void onProgress(int sessionId, int bytesWritten, String content, int contentLength, int speed);

    /**
     * 请求失败回调
     *
     * @param sessionId 请求的会话id
     * @param errorCode 错误码
     * @param errorMsg  错误描述
     */
    void onFailure(int sessionId, int errorCode, String errorMsg);
}
