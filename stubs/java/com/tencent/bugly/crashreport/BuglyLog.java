// Stand-in for the crash/beacon reporting SDK: does nothing (no reports leave the device).
package com.tencent.bugly.crashreport;

import android.util.Log;

/** Bugly's log goes with crash reports; here only to the device log. */
public final class BuglyLog {
    private BuglyLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
