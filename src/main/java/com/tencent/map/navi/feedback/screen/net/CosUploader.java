/*
 * Uploads one file under a key with the given headers through CosNetTools.doPut on an AsyncTask
 * background thread, then reports to the listener from onPostExecute on the main thread. upload
 * stores the file, key and headers in fields that the task reads only when it runs, so a second
 * upload call before an earlier task starts replaces what that task sends. Only the result string
 * "200" counts as success; any other value, including null, is reported as failure.
 */
package com.tencent.map.navi.feedback.screen.net;

import android.os.AsyncTask;
import android.util.Log;

import com.tencent.map.navi.support.net.CosNetTools;

import java.io.File;
import java.util.TreeMap;

public class CosUploader {
    private File file = null;
    private String key = "";
    private TreeMap<String, String> headers = null;
    private UploadListener listener;

    public interface UploadListener {
        void onUploadSuccess();
        void onUploadFailure();
    }

    public CosUploader(UploadListener listener) {

        this.listener = listener;
    }

    /**
     * 上传文件
     *
     * @param file 文件
     * @param key  云端uri
     */
    public void upload(File file, String key, TreeMap<String, String> headers) {
        this.file = file;
        this.key = key;
        this.headers = headers;
        // AsyncTask requires execute to be called from the main thread.
        new UploadTask().execute();
    }

    public class UploadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            return doUpload(strings);
        }

        @Override
        protected void onPostExecute(String result) {
            onUploadResult(result);
        }

        protected String doUpload(String[] params) {
            // A null file or key skips the request and returns null, which onUploadResult reports
            // as failure.
            if (file != null && key != null)
                return CosNetTools.doPut(file, key, headers);

            return null;
        }

        protected void onUploadResult(String result) {
            // Writing "200".equals(result) keeps a null result from throwing.
            if ("200".equals(result)) {  // success
                if (listener != null) {
                    listener.onUploadSuccess();
                }

            } else if (!"200".equals(result)) { // fail
                if (listener != null) {
                    listener.onUploadFailure();
                }
            }
            Log.d("SignHepler", "CosUploadTask : " + result);
        }
    }


}
