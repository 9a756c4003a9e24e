package com.tencent.map.util;

import android.content.Context;

public class ResourceUtils {
    /**
     * Global switch read by the night lookups. When it is false, they return the id unchanged.
     */
    public static boolean nightModeEnabled = false;

    private static int getColorIdByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }

    private static int getDrawableIdByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getNightColor(Context context, int resId) {
        if (context == null) {
            return resId;
        }
        if (!nightModeEnabled) {
            return resId;
        }
        // Looks up a color named like the given one plus "_night", e.g. "text_main" becomes
        // "text_main_night". A result of 0 means no such resource, so the original id is kept. resId
        // must be a valid resource id, or getResourceEntryName throws.
        int colorIdByName = getColorIdByName(context, context.getResources().getResourceEntryName(resId) + "_night");
        return colorIdByName == 0 ? resId : colorIdByName;
    }

    public static int getNightDrawable(Context context, int resId) {
        if (context == null) {
            return resId;
        }
        if (!nightModeEnabled) {
            return resId;
        }
        int drawableIdByName = getDrawableIdByName(context, context.getResources().getResourceEntryName(resId) + "_night");
        return drawableIdByName == 0 ? resId : drawableIdByName;
    }

    public static int getPressedDrawable(Context context, int resId) {
        if (context == null) {
            return resId;
        }
        // The pressed lookup ignores the night switch and then applies the night variant to the
        // pressed drawable, giving names like "btn_press_night". Without a pressed variant, the
        // original id is returned with no night mapping.
        int drawableIdByName = getDrawableIdByName(context, context.getResources().getResourceEntryName(resId) + "_press");
        return drawableIdByName == 0 ? resId : getNightDrawable(context, drawableIdByName);
    }
}
