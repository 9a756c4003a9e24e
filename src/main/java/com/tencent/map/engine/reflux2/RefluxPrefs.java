/*
 * Stores one JSON string in private shared preferences, using the same name for the preferences
 * file and the key.
 */
package com.tencent.map.engine.reflux2;

import android.content.Context;
import android.content.SharedPreferences;

public class RefluxPrefs {
    private static String refluxKey = "reflux_json";

    public static void saveJson(Context context, String json) {
        SharedPreferences sd = context.getSharedPreferences(refluxKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sd.edit();
        editor.putString(refluxKey, json);
        // commit writes synchronously, so the value is stored before saveJson returns.
        editor.commit();
    }

    public static String loadJson(Context context) {
        // Returns an empty string when nothing has been saved.
        return context.getSharedPreferences(refluxKey, Context.MODE_PRIVATE).getString(refluxKey, "");
    }
}
