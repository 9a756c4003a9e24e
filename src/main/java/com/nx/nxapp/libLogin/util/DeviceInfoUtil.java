package com.nx.nxapp.libLogin.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes: the status bar's height, and setting a view's size.
 */
public class DeviceInfoUtil {

    public static void setViewLayoutParams(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet laid out may have no LayoutParams. width and height take MATCH_PARENT and
        // WRAP_CONTENT as well as pixels.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the system defines no such dimen.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
