/*
 * Builds an HTTP POST whose body is a JSON string. The constructor serializes contentMap with
 * fastjson, or params when contentMap is null, and then buildRequestBody wraps that text in the
 * chosen media type so buildRequest can post it.
 */
package com.qualavel.loveyinchuan.api.request;

import com.alibaba.fastjson.JSON;
import com.qualavel.loveyinchuan.api.utils.Exceptions;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringRequest extends OkHttpRequest
{
    /**
     * Default media type, applied when the constructor receives null; its value is JSON with
     * UTF-8.
     */
    private static MediaType MEDIA_TYPE_PLAIN = MediaType.parse("application/json; charset=utf-8");

    private MediaType mediaType;
    private String content;

    public PostStringRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, Map<String, Object> contentMap, MediaType mediaType, int id)
    {
        super(url, tag, params, headers, id);
        this.mediaType = mediaType;
        // Rejects the case where both maps are null; illegalArgument always throws, so a
        // constructed instance never has null content.
        if (contentMap == null && params == null)
        {
            Exceptions.illegalArgument("the content can not be null !");
        }else {
            // contentMap takes priority over params; for example, when both are given, only
            // contentMap becomes the body.
            content = mapToJson(contentMap != null ? contentMap : params);
        }
        if (this.mediaType == null)
        {
            this.mediaType = MEDIA_TYPE_PLAIN;
        }
    }

    private static String mapToJson(Map<String, ? extends Object> map){
        return JSON.toJSONString(map);
    }

    @Override
    protected RequestBody buildRequestBody()
    {
        return RequestBody.create(mediaType, content);
    }

    @Override
    protected Request buildRequest(RequestBody requestBody)
    {
        return builder.post(requestBody).build();
    }
}
