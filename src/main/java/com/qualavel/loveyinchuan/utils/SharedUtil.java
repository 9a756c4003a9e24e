package com.qualavel.loveyinchuan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualavel.loveyinchuan.base.MyApplication;

/**
 * 应用设置（灰度模式、已读协议、登录刷新标记等）
 */
public class SharedUtil {
    private static final String NAME = "share_data";

    // FaceUtils.checkAuth 在新建的实例上调用，context 为空：用应用的全局实例
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        Context app = context != null ? context.getApplicationContext() : MyApplication.globalApplication;
        return app.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
