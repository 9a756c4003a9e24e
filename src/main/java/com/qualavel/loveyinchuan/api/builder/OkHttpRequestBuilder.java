package com.qualavel.loveyinchuan.api.builder;

import com.qualavel.loveyinchuan.api.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求构造基类：地址、请求头、参数，build() 由子类生成 RequestCall
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;
    protected int id;

    /**
     * The unchecked cast returns the subclass type, so chained calls keep subclass methods such as
     * addFile.
     */
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    /**
     * LinkedHashMap keeps headers in insertion order; a repeated key replaces the earlier value.
     */
    public T addHeader(String key, String val) {
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return (T) this;
    }

    /**
     * Keeps the caller's map itself, so later addParams calls write into that same map.
     */
    public T params(Map<String, String> params) {
        this.params = params;
        return (T) this;
    }

    public T addParams(String key, String val) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return (T) this;
    }

    public abstract RequestCall build();
}
