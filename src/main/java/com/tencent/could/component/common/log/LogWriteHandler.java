/*
 * Runs on the FileLogger's HandlerThread and turns each what=1 Message that carries a LogMessage
 * into one line, "time pid-tid/package LEVEL/tag: message". It appends that line to a file named
 * prefix-yyyy-MM-dd.ailog in the configured directory. The file and its BufferedWriter live in a
 * LogFileWriter created on first use, and they are reopened whenever no writer is open or the file
 * no longer exists. After each message, written or not, its fields are cleared and it is released
 * back to the LogMessagePool that FileLogger acquires from.
 */
package com.tencent.could.component.common.log;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.tencent.could.component.common.utils.NetworkUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * write to file with Handler
 */
public class LogWriteHandler extends Handler {

    public LogConfig config;
    /**
     * Created once and reused; SimpleDateFormat is not thread-safe, but this handler only ever
     * runs on its single looper thread.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Reused for every line by resetting its time, so no new Date is allocated per message.
     */
    public Date date;
    public LogFileWriter writer;

    public WeakReference<Context> contextRef;

    public LogWriteHandler(Looper looper, LogConfig config, Context context) {
        super(looper);
        this.config = config;
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }
        // Only code 1, the code FileLogger.log sends, is handled.
        if (msg.what != 1) {
            return;
        }
        if (!(msg.obj instanceof LogMessage)) {
            return;
        }

        LogMessage logMessage = (LogMessage) msg.obj;
        long timestamp = logMessage.timestamp;
        String message = logMessage.message;
        int level = logMessage.level;
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        }

        if (date == null) {
            date = new Date();
        }
        date.setTime(timestamp);
        String time = dateFormat.format(date);

        StringBuilder builder = new StringBuilder();

        String levelName;
        // Maps android.util.Log constants to names; any other level value prints as "null".
        switch (level) {
            case Log.VERBOSE:
                levelName = "VERBOSE";
                break;
            case Log.DEBUG:
                levelName = "DEBUG";
                break;
            case Log.INFO:
                levelName = "INFO";
                break;
            case Log.WARN:
                levelName = "WARN";
                break;
            case Log.ERROR:
                levelName = "ERROR";
                break;
            case Log.ASSERT:
                levelName = "ASSERT";
                break;
            default:
                levelName = "null";
                break;
        }
        // For example, pid 1234, thread 56, package "pkg", level INFO and tag "aiLog" produce
        // "<time> 1234-56/pkg INFO/aiLog: <message>".
        builder.append(time)
                .append(" ")
                .append(logMessage.processThread)
                .append("/")
                .append(logMessage.packageName)
                .append(" ").append(levelName)
                .append("/")
                .append(logMessage.tag)
                .append(": ").append(message);

        String logContent = builder.toString();

        //write file
        Context context = null;
        // Once the weakly held context has been collected, nothing is written, but the message is
        // still returned to the pool below.
        if (contextRef != null) {
            context = contextRef.get();
        }
        if (context != null) {
            if (writer == null) {
                writer = new LogFileWriter(context);
            }
            boolean ready = true;
            // The file is reopened when no writer has been opened yet, after a reset, or when the
            // current file has been removed from disk, for example by LogCleaner.
            if (writer != null && (writer.writer == null || !writer.file.exists())) {
                // open (or create) today's log file
                ready = false;
                WeakReference<Context> writerContext = writer.contextRef;
                // If wifiOnly is set and Wi-Fi is off, ready stays false and this message is
                // skipped without opening a file.
                if (writerContext != null
                        && (!config.wifiOnly || NetworkUtils.isWifiConnected(writerContext.get()))) {
                    long now = System.currentTimeMillis();
                    // For example, prefix "aiLog" gives "aiLog-<yyyy-MM-dd>.ailog", dated from the
                    // moment the file is opened.
                    String fileName = config.filePrefix + "-"
                            + new SimpleDateFormat("yyyy-MM-dd").format(new Date(now)) + ".ailog";
                    writer.file = new File(config.logDir, fileName);
                    boolean fileReady = true;
                    if (!writer.file.exists()) {
                        try {
                            File dir = new File(config.logDir);
                            if (!dir.exists()) {
                                // Missing parent directories are created first, because
                                // createNewFile fails when the directory is absent.
                                dir.mkdirs();
                            }
                            writer.file.createNewFile();
                        } catch (IOException e) {
                            e.getMessage();
                            // Resetting the writer lets the next message try to open the file
                            // again.
                            writer.reset();
                            fileReady = false;
                        }
                    }
                    if (fileReady) {
                        try {
                            // Append mode keeps the lines already in that day's file.
                            writer.writer = new BufferedWriter(new FileWriter(writer.file, true));
                            ready = true;
                        } catch (IOException e) {
                            e.getMessage();
                            writer.reset();
                        }
                    }
                }
            }
            if (ready && writer != null && writer.writer != null && writer.file.exists()) {
                try {
                    writer.writer.write(logContent);
                    writer.writer.newLine();
                    // Flushing after each line puts every entry on disk straight away, at the cost
                    // of one write per message.
                    writer.writer.flush();
                } catch (IOException e) {
                    e.getMessage();
                }
            }
        }
        // reset and return the message to the pool
        LogMessagePool pool = LogMessagePool.Holder.INSTANCE;
        // Fields are blanked before release so a pooled message holds no old text; FileLogger
        // overwrites all of them when it reuses the message.
        logMessage.level = Log.VERBOSE;
        logMessage.timestamp = 0L;
        logMessage.tag = "";
        logMessage.message = "";
        logMessage.processThread = "";
        logMessage.packageName = "";
        // Uses the same lock that FileLogger.log uses when it acquires.
        synchronized (LogMessagePool.class) {
            pool.messages.release(logMessage);
        }
    }
}
