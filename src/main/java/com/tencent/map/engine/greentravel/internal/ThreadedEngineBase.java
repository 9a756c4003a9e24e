/*
 * Gives a backend its own HandlerThread with a Handler on it. startHandler and stopHandler create
 * and tear these down under a lock, and subclasses treat a null handler as stopped.
 */
package com.tencent.map.engine.greentravel.internal;

import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.map.navi.support.logutil.TLog;

abstract class ThreadedEngineBase {
    private final byte[] mLock = new byte[0];
    Handler handler;

    void startHandler() {
        synchronized (mLock) {
            // Makes startHandler idempotent, so a second call keeps the existing thread.
            if (handler == null) {
                HandlerThread handlerThread = new HandlerThread("GreenTravelEngine");
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());
            }
        }
    }

    void stopHandler() {
        synchronized (mLock) {
            if (handler != null) {
                try {
                    handler.removeCallbacksAndMessages(null);
                    handler.getLooper().quit();
                } catch (Exception e) {
                    TLog.e("[EngineWrapper]", 1, "[handler quit]" + e.getMessage());
                } finally {
                    // Cleared in finally, so the engine counts as stopped even if quitting throws.
                    handler = null;
                }
            }
        }
    }
}
