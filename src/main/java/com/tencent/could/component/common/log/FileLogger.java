/*
 * Accepts log calls on any thread, drops them when logging is off or the level is below the
 * configured minimum, and fills a pooled LogMessage with the time, tag, text, a "pid-threadId"
 * string and the package name. It then posts that message as a what=1 Message to a
 * LogWriteHandler, which does all file writing on its own HandlerThread. The constructor records
 * the process id and package name and keeps only a weak reference to the Context. It then starts
 * that thread and submits one LogCleaner run to the shared ReportExecutor, if that executor has
 * not been shut down.
 */
package com.tencent.could.component.common.log;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import com.tencent.could.component.common.utils.ReportExecutor;

import java.lang.ref.WeakReference;

/**
 * 本类负责日志写入的具体API调用
 */
public class FileLogger {

    public LogConfig config;
    public LogWriteHandler handler;
    public HandlerThread thread;

    public int pid;
    public String packageName;
    /**
     * Weakly held so the logger does not keep the Context alive; LogCleaner checks this reference
     * before it cleans anything.
     */
    public WeakReference<Context> contextRef;

    /**
     * 构造方法
     *
     * @param context SDK Context
     * @param config  日志参数
     */
    public FileLogger(Context context, LogConfig config) {
        this.config = config;
        pid = Process.myPid();
        packageName = context.getPackageName();
        contextRef = new WeakReference<>(context);
        // init has to come after config is assigned, because both the handler and the cleaner read
        // it.
        init(context);
    }

    /**
     * 初始化方法
     * 开启线程用于日志写入
     * 开启任务用于清理日志
     */
    public void init(Context context) {
        thread = new HandlerThread("FileLogThread");
        thread.start();
        // Binding the handler to the new thread's looper makes handleMessage, and so every file
        // write, run one at a time on that single thread.
        handler = new LogWriteHandler(thread.getLooper(), config, context);
        // clean old logfiles asynchronously
        {
            LogCleaner cleaner = new LogCleaner(this, config.logDir);
            ReportExecutor reporter = ReportExecutor.Holder.INSTANCE;
            // Cleanup is skipped, not submitted, when the executor is shut down, since a shut-down
            // executor would reject the task.
            if (!reporter.executor.isShutdown()) {
                reporter.executor.execute(cleaner);
            }
        }
    }

    public void log(int level, String tag, String message) {
        if (!config.enabled) {  //log关闭
            return;
        }
        // Levels follow android.util.Log order, from VERBOSE 2 to ASSERT 7; with minLevel DEBUG
        // (3), a VERBOSE (2) call returns here.
        if (level < config.minLevel) { //日志等级过低，发过来的等级超过当前log的等级
            return;
        }
        // write to logcat
        if (config.logcatEnabled) {
            switch (level) {
                case Log.ASSERT:
                    Log.wtf(tag, message);
                    break;
            }
        }
        // write to file
        // from a reusable pool
        LogMessagePool pool = LogMessagePool.Holder.INSTANCE;
        LogMessage msg;
        // Caller threads acquire from the pool while the writer thread releases into it, so both
        // sides lock on the pool class.
        synchronized (LogMessagePool.class) {
            msg = pool.messages.acquire();
        }
        // An empty pool gives null, so a fresh message is allocated; either way the writer thread
        // later returns it to the pool.
        if (msg == null) {
            msg = new LogMessage(level, tag, message);
        } else {
            msg.timestamp = System.currentTimeMillis();
            msg.level = level;
            msg.tag = tag;
            msg.message = message;
        }
        long threadId = Thread.currentThread().getId();
        // For example, pid 1234 logging from thread 56 gives "1234-56".
        msg.processThread = pid + "-" + threadId;
        msg.packageName = packageName;
        if (handler != null) {
            Message obtain = handler.obtainMessage();
            // LogWriteHandler ignores any Message whose what is not 1.
            obtain.what = 1;
            obtain.obj = msg;
            handler.sendMessage(obtain);
        }
    }
}
