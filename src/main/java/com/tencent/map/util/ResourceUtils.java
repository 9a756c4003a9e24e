package com.tencent.map.util;

import android.content.Context;

public class ResourceUtils {
    /**
     * Global switch read by the night lookups. When it is false, they return the id unchanged.
     */
    public static boolean nightModeEnabled = false;

    private static int getColorIdByName(Context context, String str) {
        return context.getResources().getIdentifier(str, "color", context.getPackageName());
    }

    private static int getDrawableIdByName(Context context, String str) {
        return context.getResources().getIdentifier(str, "drawable", context.getPackageName());
    }

    public static int getNightColor(Context context, int i) {
        if (context == null) {
            return i;
        }
        if (!nightModeEnabled) {
            return i;
        }
        // Looks up a color named like the given one plus "_night", e.g. "text_main" becomes
        // "text_main_night". A result of 0 means no such resource, so the original id is kept. i
        // must be a valid resource id, or getResourceEntryName throws.
        int colorIdByName = getColorIdByName(context, context.getResources().getResourceEntryName(i) + "_night");
        return colorIdByName == 0 ? i : colorIdByName;
    }

    public static int getNightDrawable(Context context, int i) {
        if (context == null) {
            return i;
        }
        if (!nightModeEnabled) {
            return i;
        }
        int drawableIdByName = getDrawableIdByName(context, context.getResources().getResourceEntryName(i) + "_night");
        return drawableIdByName == 0 ? i : drawableIdByName;
    }

    public static int getPressedDrawable(Context context, int i) {
        if (context == null) {
            return i;
        }
        // The pressed lookup ignores the night switch and then applies the night variant to the
        // pressed drawable, giving names like "btn_press_night". Without a pressed variant, the
        // original id is returned with no night mapping.
        int drawableIdByName = getDrawableIdByName(context, context.getResources().getResourceEntryName(i) + "_press");
        return drawableIdByName == 0 ? i : getNightDrawable(context, drawableIdByName);
    }
}
