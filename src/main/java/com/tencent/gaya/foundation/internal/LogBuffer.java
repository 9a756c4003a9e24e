/*
 * Keeps a bounded in-memory tail of formatted log lines. postLog stamps a message with the time
 * and level and posts it to a Handler on a background thread, which appends the line and drops the
 * oldest lines beyond maxLines. dump takes a newest-first snapshot under the same lock and hands
 * it to LogCompressor.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

final class LogBuffer {

    private final static SimpleDateFormat timeFormat =
            new SimpleDateFormat("MM-dd HH:mm:ss:SSS", Locale.CHINA);

    /**
     * This is static and is created by the first LogBuffer constructed, so postLog needs a
     * LogBuffer to exist first. Because LogHandler is an inner class, every posted line lands in
     * that first instance's lines.
     */
    private static Handler handler;

    private final LinkedList<String> lines = new LinkedList<>();
    private final Object lock = new Object();
    int maxLines = 3000; // 最多缓冲 3000 行。

    LogBuffer() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("open_c_log");
            thread.start();
            handler = new LogHandler(thread.getLooper());
        }
    }

    static void postLog(final String level, final String msg) {

        final String time;
        // SimpleDateFormat is not thread-safe, so formatting is serialized on the formatter
        // itself.
        synchronized (timeFormat) {
            time = timeFormat.format(new Date());
        }
        Message.obtain(handler, 0,
                String.format("[%s][%s]%s", time, level, msg)
        ).sendToTarget();
    }

    final byte[] dump() {

        final List<String> lines = new ArrayList<>();
        synchronized (lock) {
            // Walks from the tail so the copy is newest first, and the compressor's truncation
            // then drops the oldest lines.
            for (ListIterator<String> iterator
                 = this.lines.listIterator(this.lines.size()); iterator.hasPrevious(); ) {
                lines.add(iterator.previous());
            }
        }

        return LogCompressor.compressLogs(lines);
    }

    final class LogHandler extends Handler {

        LogHandler(Looper looper) {
            super(looper);
        }

        @Override public final void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String line = (String) msg.obj;
                    synchronized (lock) {
                        lines.offerLast(line);
                        // A lowered maxLines takes effect on the next append, which trims
                        // repeatedly until the size fits.
                        while (lines.size() > maxLines) {
                            lines.removeFirst();
                        }
                    }
                    break;
            }
        }
    }
}
