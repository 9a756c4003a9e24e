package location.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.util.ArrayList;

/**
 * Gathers GPS status text and GNSS measurements on the "th_loc_extra" handler thread, encrypts
 * them and uploads them. Status text whose upload fails goes to gs*.sc files under g_l, which are
 * retried later.
 */
public class GpsStatusCollector {
    private Handler handler;
    private final EvaContext collectorContext;
    // 100k of buffered gnss data triggers trimming or upload
    private final int flushThreshold = 1024 * 100;
    /**
     * Daily GNSS upload cap of 1 048 576 bytes, checked in checkDailyQuota unless
     * CryptoUtil.noUploadLimit is set.
     */
    private final int dailyUploadLimit = 1024 * 1024 * 1;
    /**
     * Written by start()/stop() and read by the handler.
     */
    private volatile boolean running;
        private long lastWriteTime = 0;
    /**
     * Status lines pile up here until a 10010 flush. stop() reads it outside the handler thread;
     * StringBuffer methods are synchronized.
     */
    private StringBuffer buffer = new StringBuffer();
    private GpsStatusFileWriter fileWriter;
    private String filePath;
    private boolean uploadEnabled = true;

    public static String uploadUrl = ServerConfig.uploadBaseUrl + "?gi";

    /**
     * Encrypted GNSS chunks in arrival order. When the size limit applies, the oldest chunks are
     * dropped first.
     */
    private ArrayList<byte[]> gnssBuffer =  new ArrayList<byte[]>();

    // constructor
    public GpsStatusCollector(EvaContext context) {
        this.collectorContext = context;
        this.running = false;
        fileWriter = new GpsStatusFileWriter(context.androidContext);

        // If this throws, filePath stays null. The file scans in 10011/10015 then throw inside
        // their own try blocks.
        try {
            this.filePath = context.androidContext.getExternalFilesDir("data")
                    .getAbsolutePath() + "/g_l";
        } catch (Throwable exception) {
        }
        this.collectorContext.setGpsStatusCollector(this);
    }

    // ========= public methods =========//

    private boolean isHandlerReady() {
        return handler != null;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * A second call while running does nothing. If the handler thread cannot be set up, handler is
     * null and running stays false.
     */
    public void start() {
        if (running)
            return;

        LocationLog.debug("GpsStatusColl", "gps status coll start up");

        reset();
        try {
            HandlerThread t = ThreadManager.getHandlerThread("th_loc_extra");
            handler = new MsgHandler(t.getLooper());
            running = true;
            uploadEnabled = true;

            // periodic check of cached files
            HandlerUtil.sendDelayed(handler, 10011, 20000L);

            LocationLog.debug("GpsStatusColl", "gs_c startup");

        } catch (Throwable e) {
            handler = null;
        }
    }

    /**
     * Queue order matters. The rename (10014) and the flush (10010) are queued before 10012, whose
     * reset() clears the buffer. handler is nulled right after queuing, so later public calls
     * cannot queue more work.
     */
    public void stop() {
        if (!running)
            return;

        running = false;
        uploadEnabled = false;
        if (isHandlerReady()) {
            if(buffer.length() > 0) {
                HandlerUtil.send(handler, 10014);
                HandlerUtil.send(handler, 10010);
            }else{
                fileWriter.close();
                LocationLog.debug("GpsStatusColl", "no data to flush,file gps status shutdown");
            }
            HandlerUtil.send(handler, 10012);

            LocationLog.debug("GpsStatusColl", "shutdown");
            handler = null;
            ThreadManager.quitHandlerThread( "th_loc_extra",200L);
        }
    }

    /**
     * Only type 1 (connected) is handled. A null type throws when unboxed for the comparison.
     */
    public void onNetworkEvent(Integer type) {

        String netinfo = NetworkUtil.getNetworkInfo(collectorContext.androidContext);
        if(type == 1) {
            LocationLog.debug("GpsStatusColl", "onNetworkEvent: " + netinfo
                    +" connected."+uploadEnabled);

            // uploadEnabled stays true from start() until the first file scan runs. Until then the
            // connect-triggered scan waits 10 s; after that it runs at once.
            if (uploadEnabled) {
                HandlerUtil.sendDelayed(handler,
                        10015, 10000L);
            }
            else {
                HandlerUtil.send(handler, 10015);
            }
        }
    }

    // ========= internal function implementation =========//

    private void reset() {
        buffer.setLength(0);
        lastWriteTime = 0;

        LocationLog.debug("GpsStatusColl", "gsCollectReset");
    }

    /**
     * Null and empty entries count as 0. For example, chunks of 40 000 and 70 000 bytes give 110
     * 000, which is over flushThreshold (102 400).
     */
    private int sumBytes( ArrayList<byte[]> gnssBytes){
        int allSize = 0;
        for(int i=0; i<gnssBytes.size(); i++){
            byte[] t = gnssBytes.get(i);
            if(t==null || t.length<=0){
                continue;
            }
            allSize = allSize + t.length ;
        }
        return allSize;
    }

    /**
     * Called after every 10017 attempt, whether the upload was started or cancelled.
     */
    public void clearGnssBuffer(){
        ArrayList<byte[]> gnssBuffer = this.gnssBuffer;
        if (gnssBuffer == null) {
            return;
        }
        gnssBuffer.clear();
        LocationLog.debug("gnssMeasure","gnss buffer is clear");
    }

    // ========= internal class implementation =========//

    class MsgHandler extends Handler {

        public MsgHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

            try {
                dispatch(msg);
            } catch (Throwable e) {
                LocationLog.error("GpsStatusColl",
                        "handle msg:" + msg.what + " error.", e);
            }
        }

        public void dispatch(Message msg)
        {
            switch (msg.what) {
                // gps status update
                case 10013:
                {
                    String logText = (String) msg.obj;
                    // Lines that arrive after stop(), or while no handler exists, are dropped.
                    if (isHandlerReady() && running) {
                        LocationLog.debug("GpsStatusColl", logText);

                        // elapsed is taken before lastWriteTime is first set, so the first line
                        // only starts the clock. For example, lines at 0 s, 30 s and 61 s: the 61
                        // s line queues a flush and restarts the clock.
                        long elapsed = System.currentTimeMillis() - lastWriteTime;
                        buffer.append(logText).append("\n");
                        if (lastWriteTime == 0) {
                            lastWriteTime = System.currentTimeMillis();
                        } else if ( elapsed > ( 60 * 1000 )) {
                            lastWriteTime = System.currentTimeMillis();
                            LocationLog.debug("GpsStatusColl", "start to write gs to file,gsbuffer size = " + buffer.length());
                            HandlerUtil.send(handler, 10010);
                        }
                    }
                }
                break;

                // flush buffer
                case 10010:
                {
                    byte[] allBytes = null;
                    try {
                        // The whole buffer is encrypted as one unit. If encryption or the start of
                        // the upload throws, the plain text goes to the cache file instead, and
                        // the file is closed when already stopped. The buffer is cleared on both
                        // paths.
                        allBytes= CryptoUtil.encryptText(buffer.toString(), "GPS_STATUS_CIPHER_KEY");
                        if (LocationLog.isEnabled())
                            LocationLog.debug("GpsStatusColl", "gs buf size:" + buffer.length() + ",enc size:" + allBytes.length);

                        if(allBytes !=null && allBytes.length != 0)
                        {
                            uploadBytes(allBytes);
                        }
                        buffer.setLength(0);

                    } catch (Throwable localThrowable) {
                        LocationLog.error("GpsStatusColl", "upload gpsStatus failed. start to write file.", localThrowable);

                        fileWriter.write(buffer.toString());
                        if (!running) {
                            fileWriter.close();
                            LocationLog.debug("GpsStatusColl", "file gps status shutdown");
                        }

                        buffer.setLength(0);
                    }
                }
                break;

                // periodic check of cached files
                case 10011:
                {

                    try {
                        LocationLog.debug("GpsStatusColl",
                                "check and upload gs files");

                        // Marks that a scan has run, so onNetworkEvent no longer delays its scan.
                        uploadEnabled=false;

                        File file = new File(filePath);
                        if (file.exists() && file.isDirectory()) {
                            File[] files = file.listFiles();
                            if ((files != null) && (files.length > 0)) {
                                for (int i = 0; i < files.length; i++) {
                                    File f = files[i];
                                    // Files older than 24 h (86 400 000 ms) by modification time
                                    // are deleted without upload. Newer ones go to uploadFile.
                                    if (System.currentTimeMillis() - f.lastModified() > 24 * 3600 * 1000)
                                        f.delete();
                                    else
                                        uploadFile(f);
                                }
                            }
                        }
                    } catch (Throwable localThrowable) {
                        LocationLog.error("GpsStatusColl",
                                "updload file", localThrowable);
                    }

                    // Reschedules every 20 minutes (1 200 000 ms), including after an exception.
                    HandlerUtil.sendDelayed(handler,
                            10011, 20 * 60 * 1000L);
                }
                break;

                // network connected
                case 10015:
                {
                    // Same scan as 10011, but one-shot, with no reschedule.
                    try {
                        LocationLog.debug("GpsStatusColl",
                                "check and upload gs files");

                        uploadEnabled=false;

                        File file = new File(filePath);
                        if (file.exists() && file.isDirectory()) {
                            File[] files = file.listFiles();
                            if ((files != null) && (files.length > 0)) {
                                for (int i = 0; i < files.length; i++) {
                                    File f = files[i];
                                    if (System.currentTimeMillis() - f.lastModified() > 24 * 3600 * 1000)
                                        f.delete();
                                    else
                                        uploadFile(f);
                                }
                            }
                        }
                    } catch (Throwable localThrowable) {
                        LocationLog.error("GpsStatusColl",
                                "updload file", localThrowable);
                    }
                }
                break;

                // rename the gs file on shutdown
                case 10014:
                {
                    try {
                        LocationLog.debug("GpsStatusColl",
                                "shut down gs file rename");

                        // Renaming gs to gst.sc makes the current file match the gs*.sc pattern
                        // that uploadFile accepts.
                        File file = new File(filePath, "gs");
                        if (file.exists()) {
                            File rfile = new File(filePath, "gst.sc");
                            file.renameTo(rfile);
                            LocationLog.debug("GpsStatusColl", "file rename :"+file.getAbsolutePath());
                        }
                    } catch (Throwable localThrowable2) {
                        LocationLog.error("GpsStatusColl", "MSG_SHUTDOWN_RENAME", localThrowable2);
                    }
                }
                break;

                // shutdown
                case 10012:
                {
                    LocationLog.debug("GpsStatusColl", "msg shutdown");
                    // Runs after the flush that stop() queued ahead of it, then clears the buffer
                    // and the flush clock.
                    reset();
                }
                break;

                // cache gnss measurement
                case 10016:{
                    String logText = (String) msg.obj;
                    if(logText == null){
                        // return here leaves dispatch, the same as break.
                        return;
                    }
                    ArrayList<byte[]> gnssBuffer = GpsStatusCollector.this.gnssBuffer;
                    if (gnssBuffer == null) {
                        return;
                    }

                    // Each measurement is encrypted separately, so an upload is a concatenation of
                    // separately encrypted chunks.
                    byte[] enBytes = CryptoUtil.encryptText(logText, "GPS_STATUS_CIPHER_KEY");
                    if(enBytes !=null && enBytes.length != 0)
                    {
                        gnssBuffer.add(enBytes);
                    }

                    long allSize = sumBytes(gnssBuffer);

                    // With the limit active, the buffer is a sliding window: the oldest chunks are
                    // dropped until the total is at most 102 400 bytes. A single chunk bigger than
                    // that empties the buffer. With noUploadLimit set, nothing is dropped, and
                    // going over the threshold queues an immediate upload.
                    while (!CryptoUtil.noUploadLimit && allSize > flushThreshold && gnssBuffer.size() >0) {
                        gnssBuffer.remove(0);
                        allSize = sumBytes(gnssBuffer);
                    }

                    if(CryptoUtil.noUploadLimit){
                        if(allSize > flushThreshold){
                            HandlerUtil.sendDelayed(handler, 10017, 0L);
                        }
                    }
                }
                break;

                // upload gnss measurement
                case 10017:{

                    ArrayList<byte[]> gnssBuffer = GpsStatusCollector.this.gnssBuffer;
                    if (gnssBuffer == null) {

                        ErrorLogger.log("gu", "gsBuf,null");
                        return;
                    }


                    byte[] allBytes = combineBytes(gnssBuffer);

                    if (allBytes != null && allBytes.length != 0 ){
                        // The quota is checked only when limits apply. The buffer is cleared
                        // whether the upload started or was cancelled, so cancelled chunks are
                        // discarded.
                        if(!CryptoUtil.noUploadLimit && !checkDailyQuota(allBytes.length)){
                            ErrorLogger.log("gu", "upload cancel");
                        }else{
                            ErrorLogger.log("gu", "start upload");
                            uploadBytes(allBytes);
                        }
                        clearGnssBuffer();
                    }else{
                        ErrorLogger.log("gu", "gsBuf,0");
                    }
                }
                break;
            }
        }

        /**
         * A 24-hour window, persisted in "gnss_prefs", starting at the first upload after the
         * previous window ran out. On a new window the counter is set to 0 and the upload is
         * allowed.
         */
        private boolean checkDailyQuota(int thisUploadBytes) {
            long lastUploadTime = PrefsUtil.getLong("gnss_prefs", "gnss_last_t", 0L);
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastUploadTime > 24 * 3600 * 1000L) {
                PrefsUtil.putLong("gnss_prefs", "gnss_last_t", currentTimeMillis);
                PrefsUtil.putInt("gnss_prefs", "gnss_all_data_l", 0);
                return true;
            }

            int hasAlreadyUploadSize = PrefsUtil.getInt("gnss_prefs", "gnss_all_data_l", 0);
            int sizeInOneDay = hasAlreadyUploadSize;
            // The total is stored before the comparison. For example, 1 000 000 plus 60 000 gives
            // 1 060 000, which is at least 1 048 576: refused, and 1 060 000 stays stored.
            hasAlreadyUploadSize += thisUploadBytes;
            PrefsUtil.putInt("gnss_prefs", "gnss_all_data_l", hasAlreadyUploadSize);

            if (LocationLog.isEnabled())
                LocationLog.debug("gnssMeasure", "sizeInOneDay="+sizeInOneDay+",hasAlreadyUploadSize="+hasAlreadyUploadSize);

            if (hasAlreadyUploadSize < dailyUploadLimit) {
                return true;
            }
            ErrorLogger.log("gu", "logOverSize,"+sizeInOneDay+","+hasAlreadyUploadSize);
            return false;
        }

        /**
         * Copies the chunks in order and skips null or empty ones. Returns null when the total is
         * 0, which the caller logs as "gsBuf,0".
         */
        private byte[] combineBytes(ArrayList<byte[]> gnssBuffer) {
            byte[] allBytes;

            int allSize = sumBytes(gnssBuffer);
            LocationLog.debug("gnssMeasure", "combineBytes access all bytes size : " + allSize);

            if (allSize ==0) {
                allBytes = null;

            } else {
                allBytes = new byte[allSize];
                int incPos = 0;
                for (int i = 0; i < gnssBuffer.size(); i++) {
                    byte[] t = gnssBuffer.get(i);

                    if(t==null || t.length<=0){
                        continue;
                    }

                    System.arraycopy(t, 0, allBytes, incPos, t.length);
                    incPos = incPos + t.length ;
                    if(LocationLog.isEnabled())
                        LocationLog.debug("gnssMeasure", "combineBytes + " + i);
                }

                if(LocationLog.isEnabled())
                    LocationLog.debug("gnssMeasure", "combineBytes desPos = " +incPos + ",all size="+allSize);
            }
            return allBytes;
        }

        /**
         * On failure, the bytes are decoded as UTF-8 and written to the gs cache file, which is
         * closed if the collector has stopped.
         */
        private void uploadBytes(byte[] paramArrayOfByte) {

            Config.getInstance().setProtocol("https");
            // Rebuilt on every call, so a changed uploadBaseUrl applies to the next upload.
            uploadUrl = ServerConfig.uploadBaseUrl + "?gi";

            String url = uploadUrl;
            if (LocationLog.isEnabled())
                LocationLog.debug("urltag", "URL_STR_UPLOAD_GS" + url + ",size=" + paramArrayOfByte.length);

            HttpClient.upload(url, paramArrayOfByte,
                    new HttpClient.TextResponseCallback() {
                        @Override
                        public void onSuccess(String s) {
                            ErrorLogger.log("gu", "upOK");
                            LocationLog.debug("GpsStatusColl",
                                    "upload gpsStatus succeed.");
                        }

                        @Override
                        public void onFailure(String s) {
                            LocationLog.debug("GpsStatusColl",
                                    "upload gpsStatus failed. start to write file");
                            try {
                                String logText = new String(paramArrayOfByte, "UTF-8");
                                fileWriter.write(logText);

                                if (!running) {
                                    fileWriter.close();
                                    LocationLog.debug("GpsStatusColl", "file gps status shutdown");
                                }
                                ErrorLogger.log("gu", "uperror,write f,"+paramArrayOfByte.length);

                            } catch (Exception localException) {
                                LocationLog.error("GpsStatusColl", "",
                                        localException);
                            }
                        }
                    });
        }

        /**
         * Only files named gs*.sc are taken. A matching file is deleted right after the upload is
         * handed to HttpClient, whatever the result, and also when it read as empty.
         */
        private void uploadFile(File file) {

            if (file.exists()
                    && file.getName().startsWith("gs")
                    && file.getName().endsWith(".sc")) {

                byte[] bytes = FileUtil2.readBytes(file);

                if ((bytes != null) && (bytes.length > 0)) {

                    Config.getInstance().setProtocol("https");
                    uploadUrl = ServerConfig.uploadBaseUrl + "?gi";

                    String url = uploadUrl;
                    LocationLog.debug("urltag", "URL_STR_UPLOAD_GS file" + url);

                    HttpClient.upload(url, bytes,
                            new HttpClient.TextResponseCallback() {
                                @Override
                                public void onSuccess(String s) {
                                    LocationLog.debug("GpsStatusColl",
                                            "upload gpsStatus file succeed." +
                                                    "to delete file," + file.getName()+",desc=" + s);

                                }

                                @Override
                                public void onFailure(String s) {
                                    LocationLog.debug("GpsStatusColl",
                                            "upload gpsStatus file failed,desc=" + s);
                                }
                            });
                }
                file.delete();
            }
        }
    }
}
