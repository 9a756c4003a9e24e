package com.qualavel.loveyinchuan.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * 屏幕与字体缩放：应用内字体不随系统字体大小变化
 */
public class DisplayUtil {

    public static Resources getResources(Context context, Resources resources, float fontScale) {
        // The Configuration is copied so the shared one isn't changed. A new Resources is built
        // only when the scale differs.
        Configuration config = new Configuration(resources.getConfiguration());
        if (config.fontScale != fontScale) {
            config.fontScale = fontScale;
            return context.createConfigurationContext(config).getResources();
        }
        return resources;
    }

    public static Context attachBaseContext(Context context, float fontScale) {
        // Always builds a new context. For example, fontScale 1.0f keeps text size fixed whatever
        // the system setting.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.fontScale = fontScale;
        return context.createConfigurationContext(config);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
