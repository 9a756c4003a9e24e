/*
 * Acts as a thread's uncaught-exception handler. When a throwable arrives and the weakly held
 * context is still alive, it gathers the app version and Build fields into deviceInfo and renders
 * the stack trace. Unless the keyword filter rejects the trace, it passes the trace to the
 * registered callbacks, queues an error report and may write a log file. It then hands the
 * throwable to the previously installed handler if that handler is still reachable, and otherwise
 * ends the process. deviceInfo is an instance map that keeps its entries and is added to on every
 * call.
 */
package com.tencent.could.component.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;

import com.tencent.could.component.common.callback.CrashCallback;
import com.tencent.could.component.common.eventreport.utils.ErrorReportTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CloudCrashHandler implements Thread.UncaughtExceptionHandler {

    public static CloudCrashHandler instance;
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Held weakly, so once the context is collected a crash skips all reporting and goes straight
     * to the delegation step at the end.
     */
    public WeakReference<Context> contextRef;
    public Map<String, String> deviceInfo = new HashMap<>();
    public WeakReference<Thread.UncaughtExceptionHandler> defaultHandlerRef;
    /**
     * Name of the subdirectory under the external cache directory where the crash-*.log files go.
     */
    public String crashDirName = "crash";
    public boolean filterEnabled = false;
    public String filterKeyword = "";
    public boolean skipLogFile = false;
    /**
     * Each callback receives only the rendered trace, without the device-info lines, and a null
     * list means there are no callbacks.
     */
    public List<CrashCallback> callbacks;
    public static Date startDate = new Date(System.currentTimeMillis());
    /**
     * Computed once, when the class is initialized, from startDate, so every log file this process
     * writes shares the same yyyyMMddHHmmss segment.
     */
    public static String startTime = dateFormat.format(startDate);
    public static String tag = "CloudCrashHandler";

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Thread.UncaughtExceptionHandler defaultHandler = null;
        if (throwable != null) {
            WeakReference<Context> contextReference = this.contextRef;
            Context context = contextReference == null ? null : contextReference.get();
            if (context != null) {
                // Started before any report data is gathered, and given this handler and the live
                // context.
                new CrashLogWriter(this, context).start();
                try {
                    // Only the version fields are read.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                    if (packageInfo != null) {
                        String versionName = packageInfo.versionName == null ? "null" : packageInfo.versionName;
                        String versionCode = packageInfo.versionCode + "";
                        this.deviceInfo.put("versionName", versionName);
                        this.deviceInfo.put("versionCode", versionCode);
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                // Copies each declared Build field by reflection under its field name. A field
                // whose value is null or cannot be read throws inside get or toString, and the
                // catch skips it, so that field is simply absent from the map.
                for (Field field : Build.class.getDeclaredFields()) {
                    try {
                        field.setAccessible(true);
                        this.deviceInfo.put(field.getName(), field.get(null).toString());
                        field.getName();
                        Objects.toString(field.get(null));
                    } catch (Exception ignored) {
                    }
                }
                // Each entry becomes one key=value line, and HashMap gives no fixed order. For
                // example, with versionCode 12 and versionName 1.0 the prefix holds the lines
                // versionCode=12 and versionName=1.0 in either order.
                StringBuffer stringBuffer = new StringBuffer();
                for (Map.Entry<String, String> entry : this.deviceInfo.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    stringBuffer.append(key + "=" + value + "\n");
                }
                try {
                    StringWriter stringWriter = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(stringWriter);
                    throwable.printStackTrace(printWriter);
                    // The top-level trace is printed first, then each cause in the chain is
                    // printed in turn as a full trace of its own.
                    for (Throwable cause = throwable.getCause(); cause != null; cause = cause.getCause()) {
                        cause.printStackTrace(printWriter);
                    }
                    printWriter.close();
                    String trace = stringWriter.toString();
                    stringWriter.close();
                    // With the filter on, only traces containing the keyword are handled.
                    if (!TextUtils.isEmpty(trace) && (!this.filterEnabled || trace.contains(this.filterKeyword))) {
                        List<CrashCallback> list = this.callbacks;
                        if (list != null) {
                            for (CrashCallback callback : list) {
                                callback.onCrash(trace);
                            }
                        }
                        // The report is the device-info lines followed directly by the trace, and
                        // this same string is both queued for upload and written to the file.
                        String report = stringBuffer.append(trace).toString();
                        ReportExecutor reportExecutor = ReportExecutor.Holder.INSTANCE;
                        ErrorReportTask reportTask = new ErrorReportTask("Crash", report, "");
                        // If the executor has been shut down, the report is dropped rather than
                        // submitted.
                        if (!reportExecutor.executor.isShutdown()) {
                            reportExecutor.executor.execute(reportTask);
                        }
                        if (!this.skipLogFile) {
                            WeakReference<Context> logContextReference = this.contextRef;
                            Context logContext = logContextReference == null ? null : logContextReference.get();
                            // A file is written only when the network is reported available or
                            // external storage is mounted. Any exception while building the path
                            // or writing is swallowed by the outer catch, so delegation still
                            // happens.
                            if (NetworkUtils.isNetworkAvailable(logContext) || Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                long currentTimeMillis = System.currentTimeMillis();
                                // Example: a crash at millis 1700000000123 gives
                                // crash-<startTime>-1700000000123.log inside the crash directory.
                                String fileName = "crash-" + startTime + "-" + currentTimeMillis + ".log";
                                StringBuilder sb = new StringBuilder();
                                sb.append(context.getExternalCacheDir().getAbsolutePath());
                                sb.append(File.separator);
                                sb.append(this.crashDirName);
                                sb.append(File.separator);
                                String dirPath = sb.toString();
                                File file = new File(dirPath);
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                FileOutputStream fileOutputStream = new FileOutputStream(dirPath + fileName);
                                fileOutputStream.write(report.getBytes());
                                fileOutputStream.close();
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // The previous handler is also held weakly, so if it has been collected it counts as
        // absent and the sleep-and-kill path runs.
        WeakReference<Thread.UncaughtExceptionHandler> defaultHandlerReference = this.defaultHandlerRef;
        if (defaultHandlerReference != null) {
            defaultHandler = defaultHandlerReference.get();
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
            return;
        }
        // No previous handler: wait briefly, then end the process.
        try {
            Thread.sleep(2000L);
        } catch (InterruptedException ignored) {
        }
        Process.killProcess(Process.myPid());
        System.exit(1);
    }
}
