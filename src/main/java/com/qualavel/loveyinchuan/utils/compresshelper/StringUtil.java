package com.qualavel.loveyinchuan.utils.compresshelper;

public class StringUtil {

    public static boolean isEmpty(String str) {
        // Whitespace-only strings count as empty.
        return str == null || str.trim().length() == 0;
    }

    static String nameWithoutSuffix(String name) {
        // dot > 0 keeps a leading-dot name whole; "a.b.jpg" gives "a.b". name must not be null.
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
