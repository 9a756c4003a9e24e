/*
 * Builds a signed request for whatever HTTP method is named at construction. build adds the same
 * time, nonce, source, device model, token and sign headers as the other builders, then logs the
 * URL and headers. It passes the method, the params unencrypted, and either a prepared RequestBody
 * or a raw string body to OtherRequest.
 */
package com.qualavel.loveyinchuan.api.builder;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.qualavel.loveyinchuan.api.request.OtherRequest;
import com.qualavel.loveyinchuan.api.request.RequestCall;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.LogUtils;
import com.qualavel.loveyinchuan.utils.Md5Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import okhttp3.RequestBody;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private RequestBody requestBody;
    private String content;
    private String method;


    /**
     * The method string is passed through as given, for example PUT or DELETE.
     */
    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    @Override
    public RequestCall build() {
        String time = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date());
        String nonce = UUID.randomUUID().toString();
        // time and nonce are generated once, then shared between their own headers and the sign
        // input.
        addHeader("time", time);
        addHeader("nonce", nonce);
        addHeader("source", "android");
        addHeader("deviceinfo", Build.MODEL);
        addHeader("token", CommonUtils.getToken());
        addHeader("sign", Md5Util.encrypt(CommonUtils.getToken() + time + nonce));

        String headerParams = JSON.toJSONString(headers);
        LogUtils.i("HttpRequest", "url=" + url + "                          params=" + headerParams);
        // Both body fields are forwarded; either one is null if its setter was never called.
        return new OtherRequest(requestBody, content, method, url, tag, params, headers, id).build();
    }


    public OtherRequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    /**
     * This overload sets a different field from the RequestBody version, so calling both leaves
     * both bodies set.
     */
    public OtherRequestBuilder requestBody(String content) {
        this.content = content;
        return this;
    }


}
