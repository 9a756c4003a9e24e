/*
 * Records navigation reflux data into a per-session file and later passes that file, or a leftover
 * one, to RefluxManager for upload. The constructor names the head after the current time and
 * caches it, and saveHead and saveData forward to the manager. A private HandlerThread handles two
 * messages: what 0 pre-uploads the current head and then stops the thread, and what 1 pre-uploads
 * an older cached record found by ScanTask. The manager's upload callbacks use LOCK, paused and
 * refluxName to block overlapping uploads, to retry, and to delete uploaded files.
 */
package com.tencent.map.engine.reflux;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.util.NaviFileUtils;
import com.tencent.map.util.NaviPaths;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class RefluxRecorder implements RefluxControl, RefluxManager.RefluxListener{
    private Context context;
    private RefluxHead head;
    private RefluxHeadCache store;
    private RefluxManager recorder;
    private CacheHandler cacheHandler;
    private HandlerThread handlerThread;

    /**
     * Static, so every RefluxRecorder instance shares this monitor; it guards scanTask and the
     * state the upload callbacks change.
     */
    private static final byte[] LOCK = new byte[0];

    private AsyncTask<Void,Void,Void> scanTask;

    private int retryCount = 0;

    /**
     * Name of the record passed to the manager for upload; onUploadDone and onUploadError delete
     * the reflux file and the cached head of this name.
     */
    private String refluxName;

    /**
     * True from onPreUploadStart until the upload ends, so finishCacheUpdate and loadCachedRecord
     * post no second pre-upload in the meantime.
     */
    private boolean paused = false;

    private RefluxRecorder() {
    }

    public RefluxRecorder(Context context, RefluxHead head) {
        this.context = context.getApplicationContext();
        // With a null head only an error is logged, so recorder, store and cacheHandler stay null,
        // saveHead and saveData only log, and scans find nothing.
        if(head != null) {
            if(handlerThread == null) {
                startHandlerThread();
            }
            recorder = new RefluxManager(context, this);
            long time = System.currentTimeMillis();
            // Example: a head created at 1000 ms gets the file name "reflux1000", and the same
            // time is kept as fileCreateTime.
            head.headFileName = "reflux" + time + "";
            head.fileCreateTime = time;
            this.head = head;

            store = new RefluxHeadCache(context);
            store.saveHead(head);
        } else {
            TLog.e("navi",1,"engine record reflux: no head of reflux");
        }
    }

    @Override
    public void saveHead() {
        if(recorder != null && head != null)
            recorder.postHead(head);
        else
            TLog.e("navi",1,"engine record reflux: no head info of reflux");
    }

    @Override
    public void saveData(byte[] data) {
        if(recorder != null && head != null)
            recorder.postRecord(data,head);
        else
            TLog.e("navi",1,"engine record reflux: no head file of reflux");

    }

    @Override
    public void scheduleCacheUpdate() {
        // finishCacheUpdate and onUploadDone quit the thread and null the handler, so a new thread
        // is started here when needed.
        if(cacheHandler == null) {
            startHandlerThread();
        }
        // Dropping any pending what 0 first merges repeated calls into one immediate
        // finishCacheUpdate on the handler thread.
        cacheHandler.removeMessages(0);
        cacheHandler.sendEmptyMessageDelayed(0,0);
    }

    @Override
    public void scanCache() {
        synchronized (LOCK) {
            // Only one scan runs at a time; onPostExecute clears scanTask on the main thread so
            // that the next call can start another.
            if (scanTask == null) {
                scanTask = new ScanTask();
                ((ScanTask)scanTask).setContext(context);
                scanTask.execute();
            }
        }
    }

    class ScanTask extends AsyncTask<Void,Void,Void> {
        Context context;

        public void setContext(Context context) {
            this.context = context;
        }

        @Override
        protected Void doInBackground(Void... params) {
            String refluxName = findExpiredRecord(context);
            if(refluxName != null && !refluxName.isEmpty()) {
                try {
                    // The what 1 message is posted after 1500 ms, and it is skipped when the
                    // handler thread has been stopped, so the found record waits for a later scan.
                    if(cacheHandler != null) {
                        Message msg = Message.obtain();
                        msg.obj = refluxName;
                        msg.what = 1;
                        cacheHandler.sendMessageDelayed(msg, 1500l);
                    }
                } catch(Exception e) {
                    scanTask = null;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            synchronized (LOCK) {
                scanTask = null;
            }
        }
    }

    @Override
    public void onPreUploadStart() {
        synchronized (LOCK) {
            paused = true;
        }
    }

    @Override
    public void onUploadDone() {
        synchronized (LOCK) {
            // Deletes the uploaded file and its cached head, then stops the handler thread; a
            // later scheduleCacheUpdate starts a new one.
            NaviFileUtils.deleteFile(NaviFileUtils.getNaviFilePath(context,"reflux" + File.separator + refluxName));
            if(store != null)
                store.removeHead(refluxName);
            paused = false;
            refluxName = "";
            if (cacheHandler != null) {
                cacheHandler.removeCallbacksAndMessages(null);
                cacheHandler.getLooper().quit();
                cacheHandler = null;
            }
        }
    }

    @Override
    public void onUploadError() {
        synchronized (LOCK) {
            paused = false;
            // Trace: retryCount goes from 0 to 1, 2 and 3 on the first three errors, and each
            // re-posts what 0 after 3 s if the handler still runs. The fourth error takes the else
            // branch, resets the count, and drops the record's file and cached head.
            if (retryCount < 3) {
                retryCount++;
                if (cacheHandler != null) {
                    cacheHandler.removeMessages(0);
                    cacheHandler.sendEmptyMessageDelayed(0, 3000l);
                }
            } else {
                retryCount = 0;
                NaviFileUtils.deleteFile(NaviFileUtils.getNaviFilePath(context, "reflux" + File.separator + refluxName));
                if(store != null)
                    store.removeHead(refluxName);
                refluxName = "";
            }
        }
    }

    private void startHandlerThread() {
        handlerThread = new HandlerThread("update_cache_of_reflux_list");
        handlerThread.start();
        cacheHandler = new CacheHandler(handlerThread.getLooper());
    }

    /**
     * Returns the first file in the reflux directory, other than this session's own file, that
     * still has a cached head, and deletes files without one along the way. It returns null if
     * there is no directory, listing fails, nothing is found, or head is null.
     */
    private String findExpiredRecord(Context context) {
        File dir = new File(NaviPaths.getRefluxDir(context));
        if (dir.isDirectory()) {
            Collection<File> files = Collections
                    .emptyList();
            try {
                files = com.tencent.map.fileutils.FileUtils.listFiles(dir,
                        com.tencent.map.fileutils.FileUtils.nameFilter(""),
                        null);
            } catch (Exception e) {
                TLog.e("navi", 1, "checkReflux" + e.getMessage());
            }
            if (files.size() == 0)
                return null;
            Iterator<File> it = files.iterator();
            while (it.hasNext()) {
                File file = it.next();
                // The null check on head also keeps store non-null, since the constructor sets
                // both together.
                if (head != null && !file.getName().equals(head.headFileName)) {
                    if(store.getHead(file.getName()) == null) {
                        NaviFileUtils.deleteFile(NaviFileUtils.getNaviFilePath(context,"reflux" + File.separator + file.getName()));
                    } else {
                        return file.getName();
                    }
                }
            }

        }
        return null;
    }

    private void finishCacheUpdate() {
        if(!paused) {
            if (recorder != null && head != null) {
                refluxName = head.headFileName;
                recorder.postPreUpload(head);
            }
        }
        if(cacheHandler != null) {
            cacheHandler.removeMessages(0);
            cacheHandler.removeCallbacksAndMessages(null);
            cacheHandler.getLooper().quit();
            cacheHandler = null;
        }
    }

    private void loadCachedRecord(String target) {
        if(!paused) {
            if (recorder != null) {
                refluxName = target;
                RefluxHead head = store.getHead(target);
                recorder.postPreUpload(head);
            }
        }
        if(cacheHandler != null) {
            // Removes any other queued what 1 message so that repeated scans do not queue a second
            // load; unlike finishCacheUpdate, this keeps the thread running.
            cacheHandler.removeMessages(1);
        }
    }

    private class CacheHandler extends Handler {
        public CacheHandler(Looper loop){
            super(loop);
        }
        @Override
        public void handleMessage(Message msg) {
            // Exceptions from either step are caught and only logged.
            try {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        finishCacheUpdate();
                        break;
                    case 1:
                        String name = (String)msg.obj;
                        loadCachedRecord(name);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                TLog.e("navi", 1, "engine record reflux: update cache of reflux list" + e.getMessage());
            }
        }
    }
}
