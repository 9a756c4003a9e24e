package com.nx.nxapp.libLogin.util;

import android.content.Context;

/**
 * Screen metrics.
 */
public class DisplayUtil {
    /**
     * Width in raw pixels, not dp, read from the current display metrics on every call.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
