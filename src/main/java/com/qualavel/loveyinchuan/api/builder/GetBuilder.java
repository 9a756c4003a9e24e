/*
 * Builds a signed GET request. build first appends the plain params to the URL as query
 * parameters. It then adds headers for time, a random nonce, platform, device model, token and a
 * sign value derived from them. Finally it serialises params to JSON, encrypts that text and hands
 * it to GetRequest as a single map entry under the key params. The url, tag, params, headers and
 * id come from the OkHttpRequestBuilder base and must be set before build.
 */
package com.qualavel.loveyinchuan.api.builder;

import android.net.Uri;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.qualavel.loveyinchuan.api.request.GetRequest;
import com.qualavel.loveyinchuan.api.request.RequestCall;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.DesUtils;
import com.qualavel.loveyinchuan.utils.LogUtils;
import com.qualavel.loveyinchuan.utils.Md5Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> implements HasParamsable {

    /**
     * Single key under which the ciphertext is stored, whichever map is being encrypted.
     */
    private static final String PARAMS = "params";
    private Map<String, String> encryptParams;
    private Map<String, Object> encryptContent;
    private Map<String, Object> content;

    @Override
    public RequestCall build() {
        // Query parameters are added before signing, so the logged URL already includes them.
        if (params != null) {
            url = appendParams(url, params);
        }

        // Fourteen-digit timestamp from year down to second, in the device's default time zone;
        // the same value feeds both the time header and the sign input.
        String time = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date());
        String nonce = UUID.randomUUID().toString();
        String token = CommonUtils.getToken();
        addHeader("time", time);
        addHeader("nonce", nonce);
        addHeader("source", "android");
        addHeader("deviceinfo", Build.MODEL);
        addHeader("token", token);
        // The sign input is token, time and nonce concatenated in that order, so it matches the
        // three header values added just above.
        addHeader("sign", Md5Util.encrypt(token + time + nonce));

        String headerParams = JSON.toJSONString(headers);
        LogUtils.i("HttpRequest", "url=" + url + "                          params=" + headerParams);
        try {
            //加密请求参数
            if (params == null) {
                encryptContent = new HashMap<>();
                // The content branch serialises the whole content map to one JSON string before
                // encrypting it; getBytes uses the platform default charset, which is UTF-8 on
                // Android.
                String encrypt = DesUtils.encrypt(JSON.toJSONString(content).getBytes());
                encryptContent.put(PARAMS, encrypt);
                LogUtils.i("HttpRequest", "requestParams=" + JSON.toJSONString(content));
            } else {
                // This map holds exactly one entry: params mapped to the encrypted JSON of every
                // parameter.
                encryptParams = new LinkedHashMap<String, String>();
                String encrypt = DesUtils.encrypt(JSON.toJSONString(params).getBytes());
                encryptParams.put(PARAMS, encrypt);
                LogUtils.i("HttpRequest", "requestParams=" + JSON.toJSONString(params));
            }
        } catch (Exception e) {
            // Encryption failures are only printed, and the request is still built; the encrypted
            // map may then be empty or null, depending on where the failure happened.
            e.printStackTrace();
        }

        return new GetRequest(url, tag, encryptParams, headers, id).build();
    }


    /**
     * Returns url unchanged when url or params is null or params is empty. Otherwise each entry is
     * added as an encoded query parameter in map iteration order, so /list with {page=2} becomes
     * /list?page=2.
     */
    protected String appendParams(String url, Map<String, String> params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        Set<String> keys = params.keySet();
        Iterator<String> iterator = keys.iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            builder.appendQueryParameter(key, params.get(key));

        }
        return builder.build().toString();
    }
}
