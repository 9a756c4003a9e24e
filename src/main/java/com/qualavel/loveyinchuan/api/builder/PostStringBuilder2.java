/*
 * Builds a signed POST that sends params and content as given, with no encryption. build adds the
 * same time, nonce, source, device model, token and sign headers, logs the URL and headers, and
 * passes params, content and media type straight to PostStringRequest.
 */
package com.qualavel.loveyinchuan.api.builder;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.qualavel.loveyinchuan.api.request.PostStringRequest;
import com.qualavel.loveyinchuan.api.request.RequestCall;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.LogUtils;
import com.qualavel.loveyinchuan.utils.Md5Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;

public class PostStringBuilder2 extends OkHttpRequestBuilder<PostStringBuilder2> {
    private static final String PARAMS = "params";
    private Map<String, String> encryptParams;
    private Map<String, Object> encryptContent;
    private Map<String, Object> content;
    private MediaType mediaType;


    /**
     * The value type is fixed to Object, so a Map<String,String> must be copied or cast before it
     * is passed.
     */
    public PostStringBuilder2 content(Map<String, Object> content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder2 mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {

        String time = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date());
        String nonce = UUID.randomUUID().toString();
        String token = CommonUtils.getToken();
        addHeader("time", time);
        addHeader("nonce", nonce);
        addHeader("source", "android");
        addHeader("deviceinfo", Build.MODEL);
        addHeader("token", token);
        addHeader("sign", Md5Util.encrypt(token + time + nonce));

        String headerParams = JSON.toJSONString(headers);
        LogUtils.i("HttpRequest", "url=" + url);
        LogUtils.i("HttpRequest", "headerParams=" + headerParams);
        // If either params or content is set, both are forwarded as they are, and one of them may
        // be null.
        if (params != null || content != null) {
            return new PostStringRequest(url, tag, params, headers, content, mediaType, id).build();
        } else {
            // With neither set, an empty content map is stored in the field, so the request still
            // gets a body map and any later build takes the first branch.
            content = new HashMap<>();
            return new PostStringRequest(url, tag, params, headers, content, mediaType, id).build();

        }


    }
}
