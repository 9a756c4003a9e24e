/*
 * Builds a bodiless HTTP GET request from the builder inherited from OkHttpRequest.
 */
package com.qualavel.loveyinchuan.api.request;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetRequest extends OkHttpRequest
{
    public GetRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id)
    {
        super(url, tag, params, headers, id);
    }

    @Override
    protected Request buildRequest(RequestBody requestBody)
    {
        return builder.get().build();
    }

    @Override
    protected RequestBody buildRequestBody()
    {
        // A GET carries no body, so null is returned here, and buildRequest does not use its
        // argument.
        return null;
    }
}
