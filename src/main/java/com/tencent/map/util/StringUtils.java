/*
 * Treats null, empty and whitespace-only strings alike as empty.
 */
package com.tencent.map.util;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
