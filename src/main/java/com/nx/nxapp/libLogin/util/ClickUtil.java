package com.nx.nxapp.libLogin.util;

import android.os.SystemClock;

/**
 * Ignores a second click within half a second of the last one.
 */
public class ClickUtil {
    private static final long MIN_INTERVAL_MS = 500;
    /**
     * One timestamp for the whole process: a click on one button makes a click on another within
     * 500 ms count as fast.
     */
    private static long lastClickTime = 0L;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        // Every call moves lastClickTime, fast or not. With clicks 400 ms apart, every click after
        // the first is fast.
        boolean fast = lastClickTime != 0L && now >= lastClickTime && now - lastClickTime < MIN_INTERVAL_MS;
        lastClickTime = now;
        return fast;
    }
}
