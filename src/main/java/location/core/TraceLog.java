package location.core;

import android.util.Log;

/**
 * 调用轨迹日志，enabled 时写到 logcat。
 */
public class TraceLog {
    /**
     * Volatile, so switching it on from any thread takes effect for all callers.
     */
    public static volatile boolean enabled = false;

    public static void log(String tag, String msg) {
        if (enabled) {
            // The tag gets a "TraceLog_" prefix. For example, tag "net" is logged as
            // "TraceLog_net".
            Log.d("TraceLog_" + tag, msg);
        }
    }
}
