/*
 * Builds a signed POST whose body is encrypted JSON. build adds the signing headers, then encrypts
 * the params map, or the content map when no params were set. The ciphertext is wrapped in a
 * one-entry map under the key params. Both encrypted maps go to PostStringRequest with the media
 * type; on a first build only the map for the chosen branch is filled, and the other stays null.
 */
package com.qualavel.loveyinchuan.api.builder;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.qualavel.loveyinchuan.api.request.PostStringRequest;
import com.qualavel.loveyinchuan.api.request.RequestCall;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.DesUtils;
import com.qualavel.loveyinchuan.utils.LogUtils;
import com.qualavel.loveyinchuan.utils.Md5Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private static final String PARAMS = "params";
    private Map<String, String> encryptParams;
    private Map<String, Object> encryptContent;
    /**
     * The wildcard value type accepts any map, such as Map<String,String> or Map<String,Object>.
     */
    private Map<String, ?> content;
    private MediaType mediaType;


    public PostStringBuilder content(Map<String, ?> content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {

        String time = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date());
        String nonce = UUID.randomUUID().toString();
        // The token is read once, so the token header and the sign input agree.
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
        try {
            //加密请求参数
            if (params == null) {
                // The content branch turns the whole map into one JSON string before encrypting
                // it; for example, {a=1} becomes {"a":1}.
                encryptContent = new HashMap<>();
                String encrypt = DesUtils.encrypt(JSON.toJSONString(content).getBytes());
                encryptContent.put(PARAMS, encrypt);
                LogUtils.i("HttpRequest", "requestParams=" + JSON.toJSONString(content));
            } else {
                // The params branch fills only encryptParams, so encryptContent keeps its earlier
                // value.
                encryptParams = new LinkedHashMap<String, String>();
                String encrypt = DesUtils.encrypt(JSON.toJSONString(params).getBytes());
                encryptParams.put(PARAMS, encrypt);
                LogUtils.i("HttpRequest", "requestParams=" + JSON.toJSONString(params));
            }
        } catch (Exception e) {
            // If encryption throws, the trace is printed and the request is still built with
            // whatever encrypted maps exist.
            e.printStackTrace();
        }

        return new PostStringRequest(url, tag, encryptParams, headers, encryptContent, mediaType, id).build();
    }
}
