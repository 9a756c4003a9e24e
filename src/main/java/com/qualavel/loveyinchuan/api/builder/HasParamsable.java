/*
 * Contract for builders that accept request parameters, either as a map or as single pairs.
 */
package com.qualavel.loveyinchuan.api.builder;

import java.util.Map;

public interface HasParamsable {
    OkHttpRequestBuilder params(Map<String, String> params);

    OkHttpRequestBuilder addParams(String key, String val);

}
