package com.qualavel.loveyinchuan.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 拦截器基类：读取返回数据而不消耗响应体
 */
public abstract class BaseInterceptor implements Interceptor {

    protected String getResponseData(Response response) throws IOException {
        // peekBody with Long.MAX_VALUE copies the whole body into memory. The original body stays
        // unread for whoever reads the response next.
        return response.body() == null ? null : response.peekBody(Long.MAX_VALUE).string();
    }
}
