package com.qualavel.loveyinchuan.api.builder;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.qualavel.loveyinchuan.api.request.OtherRequest;
import com.qualavel.loveyinchuan.api.request.RequestCall;
import com.qualavel.loveyinchuan.utils.CommonUtils;
import com.qualavel.loveyinchuan.utils.LogUtils;
import com.qualavel.loveyinchuan.utils.Md5Util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 表单上传：参数和文件以 multipart/form-data 提交
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> implements HasParamsable {
    private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);

    public PostFormBuilder addFile(String name, String filename, File file) {
        body.addFormDataPart(name, filename, RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return this;
    }

    @Override
    public RequestCall build() {
        // Uses the device's default time zone and gives 14 digits, matching the yyyyMMddHHmmss
        // pattern.
        String time = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date());
        String nonce = UUID.randomUUID().toString();
        addHeader("time", time);
        addHeader("nonce", nonce);
        addHeader("source", "android");
        addHeader("deviceinfo", Build.MODEL);
        addHeader("token", CommonUtils.getToken());
        // The sign uses the same time and nonce sent in the headers, so both come from the locals
        // above. These headers replace any same-named headers the caller added.
        addHeader("sign", Md5Util.encrypt(CommonUtils.getToken() + time + nonce));

        LogUtils.i("HttpRequest", "url=" + url + "                          params=" + JSON.toJSONString(headers));
        // Form fields are appended after any addFile parts, so files come first in the body.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        // Content is null, so the multipart body is the request body.
        return new OtherRequest(body.build(), null, "POST", url, tag, params, headers, id).build();
    }
}
