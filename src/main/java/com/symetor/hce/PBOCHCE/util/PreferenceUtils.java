package com.symetor.hce.PBOCHCE.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * HCE模块的偏好设置（默认支付卡、设备号等）
 */
public class PreferenceUtils {
    private static final String NAME = "hce_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getPrefString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
