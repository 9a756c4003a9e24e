/*
 * Stores and reads single values in the private navi_key_data shared preferences. The runtime
 * class of the value picks the typed editor method or getter. putValue writes through ApplyCompat,
 * which invokes apply reflectively when the Editor class has it and otherwise commits. getValue
 * picks the getter from the class of the default, so a key must be read with a default of the type
 * it was written as; SharedPreferences throws ClassCastException when the stored type differs.
 */
package com.tencent.map.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NaviPrefs {

    // Uses apply() when the platform has it, else falls back to commit()
    private static class ApplyCompat {
        /**
         * Looked up once, when ApplyCompat is first used; a null result sends every write through
         * commit.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                return null;
            }
        }

        public static void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                Method method = applyMethod;
                if (method != null) {
                    // apply writes to disk asynchronously; if the reflective call throws one of
                    // the caught exceptions, control falls through to commit.
                    method.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
            }
            // commit writes synchronously on the calling thread, and its boolean result is
            // ignored.
            editor.commit();
        }
    }

    /**
     * Types other than String, Integer, Boolean, Float and Long are saved as their toString text
     * and can be read back only with a String default. value must not be null.
     */
    public static void putValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("navi_key_data", Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        ApplyCompat.applyOrCommit(editor);
    }

    /**
     * A null default, or a default of any type other than the five listed, returns null without
     * reading the key.
     */
    public static Object getValue(Context context, String key, Object defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("navi_key_data", Context.MODE_PRIVATE);
        if (defaultValue instanceof String) {
            return sharedPreferences.getString(key, (String) defaultValue);
        }
        if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        }
        if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        }
        if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        }
        if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultValue);
        }
        return null;
    }
}
