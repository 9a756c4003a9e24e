/*
 * Signs request parameters by joining them in sorted key order with a fixed key and hashing the
 * result.
 */
package com.tencent.map.navi.feedback.screen.util;

import com.tencent.map.navi.support.utils.SignUtils;

import java.util.TreeMap;

public class RequestSigner {

    private static String signKey = "YOUR_SIGN_KEY";

    public static String signParams(TreeMap<String, String> params) {
        StringBuilder kvSb = new StringBuilder();
        // TreeMap iterates keys in sorted order, so {b=2, a=1} becomes "a=1&b=2&" whatever the
        // insertion order.
        for (String key : params.keySet()) {
            kvSb.append(key).append("=").append(params.get(key)).append("&");
        }
        String tmp = kvSb.toString();
        // Drops the trailing ampersand; an empty map leaves nothing to strip, so only the key is
        // hashed.
        if (tmp.endsWith("&")) {
            int start = kvSb.length() - 1;
            int end = kvSb.length();
            kvSb.replace(start, end, "");
        }
        kvSb.append(signKey);
        String signKvString = kvSb.toString();
        return SignUtils.hamcsha1(signKvString.getBytes(), signKey.getBytes()).toUpperCase();
    }
}
