package location.core;

import android.util.Log;

/**
 * 定位模块的异常日志。
 */
public class ErrorLogger {
    /**
     * Always logs at error level and includes the stack trace of tr.
     */
    public static void a(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
