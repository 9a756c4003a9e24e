/*
 * Posts encoded route-data requests to the NPD server URL on a background thread pool and reports
 * each result to a callback supplied by the caller. One shared instance owns an HTTP client and a
 * lazily created cached thread pool. downloadRouteData submits a DownloadTask, and destroy shuts
 * the pool down so that the next download starts a fresh one.
 */
package com.tencent.map.geolocation.npd;

import android.os.Bundle;

import location.core.AppContext;
import location.core.AppInfo;
import location.core.Config;
import location.core.HashUtil;
import location.core.HttpClient;
import location.core.HttpClientImpl;
import location.core.LocationLog;
import location.core.ServerConfig;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class NpdDownloadMgr {
    /**
     * Built once per instance from the app context, an MD5 hash of the app signature and the
     * set_enable_halley config flag; every task shares it.
     */
    private final HttpClient mHttpClient = new HttpClientImpl(AppContext.getContext(), HashUtil.hash(AppInfo.getSignature(), "MD5"), Config.getInstance().getBool("set_enable_halley"));
    private ExecutorService mDownloadExecutor;
    private static NpdDownloadMgr mInstance;
    private static String URL;
    private static final String TAG = "NpdDownloadMgr";

    static {
        URL = ServerConfig.NPD_URL;
    }

    private NpdDownloadMgr() {
    }

    public static NpdDownloadMgr getInstance() {
        if (mInstance == null) {
            synchronized (NpdDownloadMgr.class) {
                if (mInstance == null) {
                    mInstance = new NpdDownloadMgr();
                }
            }
        }
        return mInstance;
    }

    /**
     * Synchronized with destroy, so the pool is never swapped out while a task is being submitted.
     */
    public synchronized void downloadRouteData(byte[] param, NpdResultCallback<NpdResponse> callback) {
        if (null == mDownloadExecutor) {
            mDownloadExecutor = Executors.newCachedThreadPool();
        }
        if (mDownloadExecutor.isShutdown()) {
            LocationLog.d(TAG, "thread pool is shutdown");
            return;
        }
        mDownloadExecutor.submit(new DownloadTask(param, callback, mHttpClient));
    }

    /**
     * shutdown lets already submitted tasks finish, so their callbacks can still fire after
     * destroy returns; clearing the field makes the next download create a new pool.
     */
    public synchronized void destroy() {
        if (null != mDownloadExecutor && !mDownloadExecutor.isShutdown()) {
            mDownloadExecutor.shutdown();
            mDownloadExecutor = null;
        }
    }

    static class DownloadTask implements Runnable {

        private byte[] param;
        private NpdResultCallback<NpdResponse> callback;
        private HttpClient httpClient;

        DownloadTask(byte[] param, NpdResultCallback<NpdResponse> callback, HttpClient httpClient) {
            this.param = param;
            this.callback = callback;
            this.httpClient = httpClient;
        }

        @Override
        public void run() {
            try {
                // Re-read on every request, so a changed ServerConfig.NPD_URL takes effect without
                // recreating the manager.
                URL = ServerConfig.NPD_URL;
                Bundle rsp = httpClient.post(URL, param);
                byte[] rspBytes = rsp.getByteArray("data_bytes");
                // A missing or zero-length data_bytes entry is reported as a failure rather than
                // as a success with empty data.
                if (null != rspBytes && rspBytes.length > 0) {
                    NpdResponse response = new NpdResponse();
                    response.responseData = rspBytes;
                    this.callback.onSuccess(response);
                } else {
                    this.callback.onFail("response is null");
                }
            } catch (IOException e) {
                this.callback.onFail(e.getMessage());
            }
        }
    }
}
