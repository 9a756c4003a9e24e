package com.tencent.map.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stores values in the private "navi_key_data" preferences file.
 */
public class NaviPrefs {

    // Uses apply() when the platform has it, else falls back to commit()
    private static class ApplyCompat {
        /**
         * Looked up once. Null means the platform has no apply, and every save uses commit.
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
                    method.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
            }
            // Reached both when apply is missing and when invoking it fails, so a save is still
            // attempted synchronously.
            editor.commit();
        }
    }

    /**
     * Types other than String, Integer, Boolean, Float and Long are saved as their toString text
     * and can be read back only with a String default. obj must not be null.
     */
    public static void putValue(Context context, String str, Object obj) {
        SharedPreferences.Editor editorEdit = context.getSharedPreferences("navi_key_data", 0).edit();
        if (obj instanceof String) {
            editorEdit.putString(str, (String) obj);
        } else if (obj instanceof Integer) {
            editorEdit.putInt(str, (Integer) obj);
        } else if (obj instanceof Boolean) {
            editorEdit.putBoolean(str, (Boolean) obj);
        } else if (obj instanceof Float) {
            editorEdit.putFloat(str, (Float) obj);
        } else if (obj instanceof Long) {
            editorEdit.putLong(str, (Long) obj);
        } else {
            editorEdit.putString(str, obj.toString());
        }
        ApplyCompat.applyOrCommit(editorEdit);
    }

    /**
     * The default's type picks the getter, so it must match the stored type, or SharedPreferences
     * throws ClassCastException. A null or unsupported default returns null without reading.
     */
    public static Object getValue(Context context, String str, Object defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("navi_key_data", 0);
        if (defaultValue instanceof String) {
            return sharedPreferences.getString(str, (String) defaultValue);
        }
        if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(str, (Integer) defaultValue);
        }
        if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(str, (Boolean) defaultValue);
        }
        if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(str, (Float) defaultValue);
        }
        if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(str, (Long) defaultValue);
        }
        return null;
    }
}
