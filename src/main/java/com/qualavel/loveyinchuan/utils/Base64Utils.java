package com.qualavel.loveyinchuan.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * NO_WRAP keeps the output on one line. Malformed input throws IllegalArgumentException from
 * android.util.Base64.
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) throws UnsupportedEncodingException {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
