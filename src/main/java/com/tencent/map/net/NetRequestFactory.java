/*
 * Static entry points that start a NetTaskBuilder: post carries the given body bytes, while get
 * passes no body.
 */
package com.tencent.map.net;

/**
 * Http 请求生成工厂
 */
public class NetRequestFactory {

    public static <T> NetTaskBuilder<T> post(String url, byte[] data, NetCallback<T> callback) {
        return new NetTaskBuilder<T>("POST", url, data, callback);
    }

    public static <T> NetTaskBuilder<T> get(String url, NetCallback<T> callback) {
        return new NetTaskBuilder<T>("GET", url, null, callback);
    }

}
