package com.nx.nxapp.libLogin.net;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request parameters as a JSON body.
 */
public class RequestBodyUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody creat(Map<String, String> params) {
        // Gson leaves out entries whose value is null, and a null map becomes the body "null".
        return RequestBody.create(new Gson().toJson(params), JSON);
    }
}
