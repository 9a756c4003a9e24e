package location.core;

import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Writes event lines to a rolling file under the internal mllc_off directory. The sweep moves
 * finished files, encrypted, to an external directory, and today's files there are uploaded over
 * Wi-Fi.
 */
class MllcOffProcessor extends BaseHandlerTask {

    public static String uploadUrl = ServerConfig.uploadBaseUrl + "?gtr";

    /**
     * Each line carries only the time of day; the date is in the file name.
     */
    private SimpleDateFormat timeFormat = DateUtil.createFormat("HHmmss");;

    private RollingFileWriter logFile = null;

    private String currentFileName = "";
    private String baseDir = "";
    private String externalDir = "";

    @Override
    public String getTaskName() {
        return "MllcOffPro";
    }

    public void writeLog(String eventId, String text) {
        // Lines are dropped unless running. The file write happens on the handler thread through
        // 1003.
        if (isRunning()) {
            String log = timeFormat.format(new Date()) + ","
                    + eventId + "," + text;
            HandlerUtil.sendMessage(getHandler(), 1003,
                    0, 0, log);
        }
    }

    @Override
    public int onStart(Looper looper) {
        // A 1005 removes every pending 1005 before rescheduling itself. So the 5 s upload queued
        // by 1001 cancels this 10 s one, leaving one 5-minute cycle.
        sendDelayed(1001, 0L);
        sendDelayed(1005, 10 * 1000L);

        return 0;
    }

    @Override
    public void onStop() {
        sendDelayed(1002, 0L);
        sendDelayed(1005, 100L);
    }

    public void scheduleUpload() {
        // Repeated calls leave several pending 1005s, but the first to fire removes the rest.
        if (isRunning())
            sendDelayed(1005, 5 * 1000L);
    }

    @Override
    public void onHandleMessage(Message msg) throws Exception {
        switch (msg.what) {
            // open log file
            case 1001:
                openLogFile();
                sendDelayed(1004, 10 * 1000L);
                sendDelayed(1005, 5 * 1000L);
                break;
            // write log
            case 1003:
                if (logFile != null) {
                    // "$" starts each record. The header written in openLogFile has no "$".
                    logFile.write("$");
                    logFile.write((String)msg.obj);
                }
                break;
            // sweep files
            case 1004:
                // Removing pending copies before rescheduling keeps exactly one sweep queued,
                // every 6 minutes (360 000 ms).
                HandlerUtil.remove(getHandler(), 1004);
                sendDelayed(1004, 6 * 60 * 1000L);
                sweepFiles();
                break;
            // upload
            case 1005:
                HandlerUtil.remove(getHandler(), 1005);
                // Same single-schedule rule, every 5 minutes (300 000 ms).
                sendDelayed(1005, 5 * 60 * 1000L);
                uploadIfWifi();
                break;
            // close log file
            case 1002:
                closeLogFile();
                // closeLogFile nulls logFile, so this sweep passes an empty current name and also
                // moves the file just closed.
                sweepFiles();
                break;
            default:
                break;
        }
    }

    private void sweepFiles() {
        // The current file name is read here on the handler thread. The sweep itself runs on
        // "th_loc_task_t_consume".
        ThreadManager.execute("th_loc_task_t_consume", new FileSweepTask(baseDir,
                externalDir, logFile==null?"":logFile.getFile().getName()));
    }

    /**
     * Deletes stale files in both directories, then moves every other source file to the
     * destination encrypted, skipping the file still being written.
     */
    static class FileSweepTask implements Runnable {
        private String srcDir;
        private String dstDir;
        private String currentFileName;

        public FileSweepTask(String src, String dst, String exFileName) {
            srcDir = src;
            dstDir = dst;
            currentFileName = exFileName;
        }

        @Override
        public void run() {
            // Deleting first keeps stale source files from being copied. Every error is swallowed,
            // including a null listFiles() for a missing directory.
            try {
                deleteFile(srcDir);
                deleteFile(dstDir);
                moveFile();
            } catch (Throwable e) {
            }
        }

        private void moveFile() {
            File f = new File(srcDir);
            File[] files = f.listFiles();
            for (File file : files) {
                String name = file.getName();
                if (!StringUtil.isEmpty(currentFileName)
                        && name.equals(currentFileName))
                    continue;
                byte[] data = FileUtil2.readBytes(file);
                // The source is deleted before the copy is written. An empty encryption result
                // leaves no copy at all.
                FileUtil2.delete(file);
                data = CryptoUtil.encryptBytes(data, ErrorLogger.cipherKey);
                if (!StringUtil.isEmptyArray(data)) {
                    File dstF = new File(dstDir, name);
                    FileUtil2.write(dstF, data, false);
                }
            }
        }

        private void deleteFile(String dir) {
            if (StringUtil.isEmpty(dir))
                return;

            // File names hold a yyyyMMdd day after "mllcoff_", so this keeps files dated today or
            // the day before 24 h ago.
            long ts = System.currentTimeMillis();
            String pretts = "mllcoff_"
                    + DateUtil.format("yyyyMMdd", ts);
            String yesterdayts = "mllcoff_"
                    + DateUtil.format("yyyyMMdd",
                    ts - 24 * 3600 * 1000);

            File f = new File(dir);
            File[] files = f.listFiles();
            for (File file : files) {
                String name = file.getName();
                if (!StringUtil.isEmpty(currentFileName)
                        && name.equals(currentFileName))
                    continue;
                // Any name containing neither day is deleted, including names without the mllcoff_
                // prefix.
                if (!name.contains(pretts)
                        && !name.contains(yesterdayts))
                    file.delete();
            }
        }
    }

    private void uploadIfWifi() {
        // When not on Wi-Fi, nothing is sent until the next 1005.
        if (NetInfo.getNetworkType() != NetInfo.NetType.NETWORK_WIFI)
            return;

        ThreadManager.execute("th_loc_tmp", new MllcUploadTask(externalDir));
    }

    static class MllcUploadTask implements Runnable {
        private String dirPath;

        public MllcUploadTask(String dirPath) {
            this.dirPath = dirPath;
        }

        @Override
        public void run() {
            try {
                uploadFiles();
            } catch (Throwable e) {
            }
        }

        /**
         * Only files dated today are uploaded. A file dated yesterday is never sent and goes in a
         * later sweep.
         */
        private void uploadFiles() {
            String pre = "mllcoff_" + DateUtil.formatNow("yyyyMMdd");
            File f = new File(dirPath);
            File[] files = f.listFiles();
            final AtomicBoolean ret = new AtomicBoolean(true);
            final long[] dataSize = new long[]{0L};
            for (final File file : files) {
                String name = file.getName();
                // today's files only, stop after a failed upload
                if (name.contains(pre)) {
                    // ret only turns false in onFailure, so this stop applies only to failures
                    // reported before the next matching file is reached.
                    if (!ret.get())
                        break;
                    final byte[] bytes = FileUtil2.readBytes(file);
                    uploadUrl = ServerConfig.uploadBaseUrl + "?gtr";
                    HttpClient.upload(uploadUrl, bytes,
                            new HttpClient.TextResponseCallback() {
                                @Override
                                public void onSuccess(String result) {
                                    // The total logged below counts only successes reported by the
                                    // time it runs.
                                    dataSize[0] += bytes.length;
                                    file.delete();
                                    if (LocationLog.isEnabled())
                                        LocationLog.info("MllcOffPro", "upload suc,"
                                                + result + "," + bytes.length);
                                }

                                @Override
                                public void onFailure(String exception) {
                                    ret.set(false);
                                    if (LocationLog.isEnabled())
                                        LocationLog.info("MllcOffPro", "upload fail,"
                                                + exception + "," + file.getName()
                                                + "," + bytes.length);
                                }
                            });
                }
            }

            LocationLog.print("NET", "upload mllcoff, " + dataSize[0]);
        }
    }

    /**
     * The name has second resolution, mllcoff_ plus yyyyMMddHHmmss, so two opens in the same
     * second use the same name.
     */
    private void openLogFile() {
        currentFileName = "mllcoff_"
                + DateUtil.format("yyyyMMddHHmmss", System.currentTimeMillis());
        prepareDirs();

        try {
            logFile = new RollingFileWriter(new File(baseDir, currentFileName));
            logFile.openWithFlags(true, 500 * 1024L, "", true, false);
            logFile.write("LOC_CORE,");
            logFile.write(ErrorLogger.getInfo());
        } catch (Throwable e) {
            // With no file, 1003 writes are skipped and the sweep treats no file as current.
            logFile = null;
        }
    }

    private void closeLogFile() {
        try {
            // A null logFile throws on this write; the catch absorbs it and the field is still
            // nulled.
            logFile.write("$" + timeFormat.format(new Date())
                    + "," + "LOC" + "," + "shutdown");
            if (logFile != null)
                logFile.close();
        } catch (Throwable e) {
        }
        logFile = null;
    }

    /**
     * Each path is set once. externalDir falls back to baseDir when external storage gives no
     * path.
     */
    private void prepareDirs() {
        if (StringUtil.isEmpty(baseDir)) {
            baseDir = AppContext.get().getFilesDir().getAbsolutePath() + "/data/mllc_off/";
        }
        if (!StringUtil.isEmpty(baseDir)) {
            ensureDir(baseDir);
        }

        if (StringUtil.isEmpty(externalDir)) {
            try {
                externalDir = AppContext.get().getExternalFilesDir("data").getAbsolutePath() + "/mllc_off/";
            } catch (Throwable e) {
            } finally {
                if (StringUtil.isEmpty(externalDir)) {
                    externalDir = baseDir;
                }
            }
        }
        if (!StringUtil.isEmpty(externalDir)) {
            if (LocationLog.isEnabled())
                LocationLog.info("MllcOffPro", "path dir:" + externalDir);
            ensureDir(externalDir);
        }
    }

    private void ensureDir(String dir) {
        File f = new File(dir);
        if (!f.exists())
            f.mkdirs();
    }
}
