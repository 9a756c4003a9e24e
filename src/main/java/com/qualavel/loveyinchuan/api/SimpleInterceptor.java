/*
 * Logs each HTTP exchange going through OkHttp without altering it. The request proceeds first,
 * the response text is read through the inherited getResponseData, and then the URL and header
 * names are logged. For 200 or 202 with a non-empty body, POST parameters are gathered and the
 * body is logged; 401 and 403 get fixed messages, and other codes log nothing more.
 */
package com.qualavel.loveyinchuan.api;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class SimpleInterceptor extends BaseInterceptor {

    public static final String TAG = "Int";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Proceeding before logging means the URL and headers are logged after the response
        // arrives.
        Response response = chain.proceed(request);
        String responseStr = getResponseData(response);
        Log.i("iyc",String.format("请求接口地址:  %s ", request.url()));
        // 只记录请求头名称，不输出令牌等取值
        Log.i("iyc",String.format("请求头Header:  %s ", request.headers().names()));


        // Form fields go in by encoded name, so a repeated name keeps only its last value.
        Map<String, String> params = new HashMap<>();
        switch (response.code()) {
            case 200:
            case 202:
                if (!TextUtils.isEmpty(responseStr)) {

                    if (request.method().equalsIgnoreCase("post")) {
                        //请求参数
                        if (request.body() instanceof FormBody) {
                            FormBody requestBody = (FormBody) request.body();
                            if (requestBody.size() > 0) {
                                for (int i = 0; i < requestBody.size(); i++) {
                                    params.put(requestBody.encodedName(i), requestBody.encodedValue(i));
                                }
                            }
                        } else {
                            // A non-form body is copied into an Okio buffer and decoded as UTF-8.
                            RequestBody requestBody = request.body();
                            Buffer buffer = new Buffer();
                            requestBody.writeTo(buffer);
                            String logReq = buffer.readUtf8();
                        }
                    }
                    Log.i("iyc",String.format("返回数据: %s", responseStr));
                }
                break;
            case 401:
                Log.i("iyc","认证失败");
                break;
            case 403:
                Log.e("iyc",  "请求超时 403");
                break;
        }
        // The same response object is returned for every status code.
        return response;
    }

}
