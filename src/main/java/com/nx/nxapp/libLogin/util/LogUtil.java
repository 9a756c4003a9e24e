package com.nx.nxapp.libLogin.util;

import android.util.Log;

/**
 * The login module's log.
 */
public class LogUtil {
    private static final String TAG = "libLogin";

    /**
     * String.valueOf turns a null message into the text "null", so the call still logs something.
     */
    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
