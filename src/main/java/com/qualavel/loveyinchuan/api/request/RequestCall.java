package com.qualavel.loveyinchuan.api.request;

import com.qualavel.loveyinchuan.api.OkHttpUtils;
import com.qualavel.loveyinchuan.api.callback.CommonResponseCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 发出请求：onBefore 在调用线程，onResponse/onError 及其后的 onAfter 在主线程
 */
public class RequestCall {
    private final OkHttpRequest okHttpRequest;

    public RequestCall(OkHttpRequest okHttpRequest) {
        this.okHttpRequest = okHttpRequest;
    }

    public <T> void execute(CommonResponseCallback<T> callback) {
        final int id = okHttpRequest.getId();
        // Built on the calling thread, so onBefore sees the exact request that is sent.
        Request request = okHttpRequest.generateRequest();
        callback.onBefore(request, id);
        OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // onAfter always follows onError or onResponse, both on the main thread.
                utils.post(() -> {
                    callback.onError(call, e, id);
                    callback.onAfter(id);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Non-2xx statuses become an IOException so they reach onError the same way as
                    // network failures.
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response's code is : " + response.code());
                    }
                    // Parsing runs here on the OkHttp thread before the response is closed; only
                    // the result is handed to the main thread.
                    T result = callback.parseNetworkResponse(response, id);
                    utils.post(() -> {
                        callback.onResponse(result, id);
                        callback.onAfter(id);
                    });
                } catch (Exception e) {
                    utils.post(() -> {
                        callback.onError(call, e, id);
                        callback.onAfter(id);
                    });
                } finally {
                    // Closed on every path, including parse failure, so the body must be read
                    // before this point.
                    response.close();
                }
            }
        });
    }
}
