package com.qualavel.loveyinchuan.api.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求日志：记录地址、方法，showResponse 为 true 时记录返回数据
 */
public class LoggerInterceptor implements Interceptor {
    private final String tag;
    private final boolean showResponse;

    public LoggerInterceptor(String tag, boolean showResponse) {
        this.tag = tag;
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.i(tag, request.method() + " " + request.url());
        // The request is logged before it is sent, so it appears in the log even if the call
        // fails.
        Response response = chain.proceed(request);
        if (showResponse) {
            // peekBody copies at most 1024 * 1024 = 1048576 bytes without consuming the body, so
            // the caller still reads the whole body. Longer bodies are cut short in the log.
            Log.i(tag, response.code() + " " + response.peekBody(1024 * 1024).string());
        }
        return response;
    }
}
