package location.core;

import android.util.Log;

/**
 * 定位模块的异常日志。
 */
public class ErrorLogger {
    public static void log(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
