/*
 * Reads and removes string values in private SharedPreferences files named by the caller.
 */
package com.tencent.map.navi.feedback.screen.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    public static String get(Context context, String prefsName, String key) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // A missing key reads as an empty string, never null.
        return preferences.getString(key, "");
    }

    public static void removeValue(Context context, String prefsName, String key) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        // commit writes synchronously before returning, unlike apply.
        editor.commit();
    }
}
