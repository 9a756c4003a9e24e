/*
 * Holds the method, URL, body and callback given by NetRequestFactory, lets callers override user
 * agent, retry count, timeout and headers through chained setters, and build copies the current
 * values into a new NetTask.
 */
package com.tencent.map.net;

import java.util.HashMap;

public class NetTaskBuilder<T> {

    private final String method;
    private final String url;
    private final byte[] data;
    private final NetCallback<T> callback;

    NetTaskBuilder(String method, String url, byte[] data, NetCallback<T> callback) {
        this.method = method;
        this.url = url;
        this.data = data;
        this.callback = callback;
    }

    private String userAgent = "Android_NaviSDK";
    /**
     * A value of 2 means up to three attempts in NetTask.
     */
    private int maxRetry =2;
    private int timeout = 8000;
    /**
     * Null unless setHeaders is called; passed on as is.
     */
    private HashMap<String, String> headers;

    public NetTaskBuilder<T> setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }
    public NetTaskBuilder<T> setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
        return this;
    }
    public NetTaskBuilder<T> setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public NetTaskBuilder<T> setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
        return this;
    }

    /**
     * Each call makes a fresh task, sharing the same callback and the same body array.
     */
    public NetTask<T> build() {
        return new NetTask<>(method, url, data, callback, userAgent, maxRetry, timeout, headers);
    }
}
