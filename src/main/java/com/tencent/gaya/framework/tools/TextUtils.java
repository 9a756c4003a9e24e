package com.tencent.gaya.framework.tools;

/**
 * 字符串判空。
 */
public final class TextUtils {
    public static boolean isEmpty(CharSequence text) {
        // Text made only of spaces is not empty; only null and length 0 count.
        return text == null || text.length() == 0;
    }
}
