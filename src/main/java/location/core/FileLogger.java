/*
 * Writes tagged text lines to a timestamped log file on the task's handler thread, and gzips older
 * files in the same directory. start opens a RollingFileWriter, registers the instance for the
 * static log method, starts compression of earlier files on another thread and queues header
 * lines. write and postLine turn each call into a 1003 message, so all file access happens in
 * handleMessage on one thread. stop queues a last line and then a 1002 message that closes the
 * writer.
 */
package location.core;

import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.util.Date;

public class FileLogger extends BaseHandlerTask {

    private static volatile FileLogger instance = null;

    /**
     * Forwards only while a started instance is registered, so calls made before start or after
     * stop are dropped.
     */
    public static void log(String type, String log) {
        if (null != instance) {
            instance.write(type, log);
        }
    }

    private volatile RollingFileWriter fileWriter = null;

    @Override
    public int start(Looper looper) {
        instance = this;
        long now = System.currentTimeMillis();
        try {
            String parent;

            // Files go under <baseDir>/sensor_vdr/ when a base directory is set; otherwise they go
            // under the app's external files directory named sensor_vdr.
            if (!StringUtil.isEmpty(AppConfig2.config.getBaseDir())) {
                parent = AppConfig2.config.getBaseDir() + "/sensor_vdr/";
            } else {
                parent = AppContext.getContext().getExternalFilesDir("sensor_vdr").toString() + File.separator;
            }

            String mCode = AppInfo.getMac().replace(":", "").toLowerCase();
            // The name joins the start time, the model with underscores and spaces removed ("A_B
            // C" becomes "ABC") and the MAC with colons removed and lower-cased. compressOldLogs
            // uses this name to skip the current file.
            final String name = "sensor_vdr_"
                    + DateUtil.getFormat("yyyyMMdd_HHmmss").format(new Date(now)) + "_"
                    + AppInfo.getModel().replaceAll("[_ ]", "") + "_"
                    + mCode;
            fileWriter = new RollingFileWriter(new File(parent, name));
            fileWriter.open(true, 100 * 1024 * 1024, ".log", true, false);

            ThreadManager.execute("th_loc_task_t_consume", new Runnable() {
                @Override
                public void run() {
                    compressOldLogs(dirCopy, name);
                }

                String dirCopy = parent;
            });
        } catch (Throwable e) {
            // On failure the writer stays null, yet start still returns 0 and still queues
            // headers. writeLine then discards every line.
            fileWriter = null;
            if (LocationLog.isDebug()) {
                LocationLog.log("LoggerPro", "startup " + getName() + " error.", e);
            }
        }

        writeHeaders();
        return 0;
    }

    @Override
    public void stop() {
        // The shutdown line is queued before the 1002 close message, so the handler writes it
        // before it closes the file.
        write("LOG", "shutdown");
        sendMessage(1002, 0L);

        instance = null;
    }
    public void write(String type, String line) {
        if (null == getHandler()) return;
        postLine(type + "|" + line);
    }

    public void postLine(String line) {
        if (null == getHandler()) return;
        Message msg = getHandler().obtainMessage(1003);
        msg.obj = line;
        msg.sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1003:
                    String line = (String) msg.obj;
                    writeLine(line);
                    break;
                case 1002:
                    // Clearing fileWriter makes writeLine skip any 1003 message handled after the
                    // close.
                    if (null != fileWriter) {
                        fileWriter.close();
                        fileWriter = null;
                    }

                    HandlerUtil.quit(getHandler());
                    break;
            }
        } catch (Throwable e) {
            if (LocationLog.isDebug()) {
                LocationLog.log("LoggerPro", "handler message error." + msg.what, e);
            }
        }
    }

    private void writeHeaders() {
        {
            write("SYSTEM", AppInfo.getSystemInfo());
            write("LOG", "SET_S:{sensor type,time,mDoubleValues,mValues,NMEA}");
        }
    }

    /**
     * Reused for every line; only writeLine touches it, and writeLine runs only from
     * handleMessage.
     */
    StringBuilder lineBuilder = new StringBuilder();

    private void writeLine(String line) throws Exception {
        if (null != fileWriter && !StringUtil.isEmpty(line)) {
            lineBuilder.setLength(0);
            long now = System.currentTimeMillis();

            // Each record is "<yyyyMMdd_HHmmss>,<epoch millis>," followed by the posted text,
            // which is "TYPE|text" when it comes from write.
            lineBuilder.append(DateUtil.getFormat("yyyyMMdd_HHmmss").format(new Date(now))).append(',');
            lineBuilder.append(now).append(',');
            lineBuilder.append(line);

            // The isEmpty check keeps charAt off an empty string. A newline is added only when one
            // is missing, so NMEA text that already ends in a line break gets no second newline.
            if (line.charAt(line.length() - 1) != '\n') {
                lineBuilder.append('\n');
            }

            fileWriter.append(lineBuilder.toString());
        }
    }


    private void compressOldLogs(String parent, String currentName) {
        try {
            File pFile = new File(parent);
            File[] listFiles = pFile.listFiles();
            if (null == listFiles) return;
            for (int i = 0; i < listFiles.length; i++) {
                try {
                    File file = listFiles[i];
                    String name = file.getName();
                    if (LocationLog.isDebug()) {
                        LocationLog.log("LoggerPro", "zip traversing files:" + name + "," + "length=" + file.length());
                    }

                    // .gzip files under 5 KiB (5120 bytes) or over 100 MiB (104857600 bytes) are
                    // deleted. Every other file except the current one, with or without .log, is
                    // gzipped to its name with each ".log" removed plus ".gzip" ("x.log" becomes
                    // "x.gzip").
                    if (file.getName().contains(".gzip")) {
                        if (file.length() < 5 * 1024
                                || file.length() > 100 * 1024 * 1024) {
                            file.delete();
                        }
                    } else {
                        if (!name.equals(currentName) && !name.equals(currentName + ".log")) {
                            GzipUtil.compress(file, new File(parent, name.replaceAll("\\.log", "") + ".gzip"), true);
                        }
                    }
                } catch (Throwable e) {
                    if (LocationLog.isDebug()) {
                        LocationLog.log("LoggerPro", "compress file error.", e);
                    }
                }
            }
        } catch (Throwable e) {
            if (LocationLog.isDebug()) {
                LocationLog.log("LoggerPro", "zipFile error.", e);
            }
        }
    }

    @Override
    public String getName() {
        return "LoggerPro";
    }
}
