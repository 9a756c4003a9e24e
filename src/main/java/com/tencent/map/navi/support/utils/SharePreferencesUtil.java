/*
 * Thin wrappers read and write single string values in app-private SharedPreferences files, with
 * the file name and key given on every call. A null Context turns a read into an empty string and
 * a write into a no-op, so callers treat empty as absent.
 */
package com.tencent.map.navi.support.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferencesUtil {
    public static String get(Context context, String sharePerferencesName,
                             String key) {
        if (context == null) {
            return "";
        }
        SharedPreferences shared = context.getSharedPreferences(
                sharePerferencesName, Context.MODE_PRIVATE);
        // Missing keys give an empty string rather than null, because empty is the default passed
        // here.
        return shared.getString(key, "");
    }


    public static void save(Context context, String sharePerferencesName,
                            String key, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences shared = context.getSharedPreferences(
                sharePerferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = shared.edit();
        edit.putString(key, value);
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a get that follows sees the new value.
        edit.apply();
    }
}
