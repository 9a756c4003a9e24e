package com.nx.nxapp.libLogin.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A transparent status bar over the screen, with dark icons when asked (white pages).
 */
public class StatusBarUtil {
    public static void setImmersiveStatusBar(Activity activity, boolean darkIcons) {
        Window window = activity.getWindow();
        // A translucent status bar would keep its own tint over the colour set below, so that flag
        // is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Content is laid out under the status bar; pages must leave room for it at the top
        // themselves.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons) {
            // Dark icons need API 23 or later; older systems ignore this flag.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
