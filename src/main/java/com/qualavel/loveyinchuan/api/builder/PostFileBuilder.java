/*
 * Builds a signed upload request for a single file. Callers set the file and media type through
 * the setters, then build adds the time, nonce, source, device model, token and sign headers. The
 * URL, params, headers, file and media type go to PostFileRequest without any encryption.
 */
package com.qualavel.loveyinchuan.api.builder;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.qualavel.loveyinchuan.api.request.PostFileRequest;
import com.qualavel.loveyinchuan.api.request.RequestCall;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.LogUtils;
import com.qualavel.loveyinchuan.utils.Md5Util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import okhttp3.MediaType;

public class PostFileBuilder extends OkHttpRequestBuilder<PostFileBuilder> {
    private File file;
    private MediaType mediaType;


    /**
     * Returns the base type, so after this call the chain only sees base-class methods; set both
     * file and mediaType before chaining further, or cast.
     */
    public OkHttpRequestBuilder file(File file) {
        this.file = file;
        return this;
    }

    public OkHttpRequestBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        String time = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date());
        // A new UUID per build gives each request a distinct nonce, even within the same second.
        String nonce = UUID.randomUUID().toString();
        addHeader("time", time);
        addHeader("nonce", nonce);
        addHeader("source", "android");
        addHeader("deviceinfo", Build.MODEL);
        addHeader("token", CommonUtils.getToken());
        addHeader("sign", Md5Util.encrypt(CommonUtils.getToken() + time + nonce));

        String headerParams = JSON.toJSONString(headers);
        LogUtils.i("HttpRequest", "url=" + url + "                          params=" + headerParams);
        // file and mediaType are passed on unchecked, so either can be null if its setter was
        // skipped.
        return new PostFileRequest(url, tag, params, headers, file, mediaType, id).build();
    }
}
