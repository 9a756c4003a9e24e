package com.qualavel.loveyinchuan.utils;

import android.os.Build;

/**
 * 系统信息
 */
public class SystemUtil {

    /**
     * 手机厂商、型号和系统版本，如 "Xiaomi MI 8 Android 10"
     */
    public static String getPhoneInfo() {
        // Returns the same text as CommonUtils.getPlatformInfo.
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
