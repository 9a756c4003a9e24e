package com.qualavel.loveyinchuan.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 延时任务：到时在主线程回调
 */
public class RxTimerUtil {

    public interface IRxNext {
        void doNext(long number);
    }

    public static void timer(long milliseconds, IRxNext next) {
        // Always passes 0. No handle is returned, so the task can't be cancelled.
        new Handler(Looper.getMainLooper()).postDelayed(() -> next.doNext(0), milliseconds);
    }
}
