package com.qualavel.loveyinchuan.utils;

/**
 * Callbacks from the JavaScript bridge to the hosting page. They may be invoked off the main
 * thread.
 */
public interface IycWebExchangeListener {
    /**
     * webView 的 js回调函数
     * @param callBackName js的回调函数
     * @param param
     * @param data
     */
    void jsCallFace(String callBackName, String param,String data);

    /**
     * 返回回调结果
     * @param callBackName
     * @param data
     */
    void getResult(String callBackName, String data);

}
