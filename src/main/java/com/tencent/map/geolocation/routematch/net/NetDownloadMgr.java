/*
 * Runs route data downloads in the background and reports each outcome through a callback. A
 * lazily created singleton owns one HttpClient and a cached thread pool; downloadRouteData submits
 * a DownloadTask that posts the bytes and calls onSuccess or onFail on a pool thread. destroy
 * shuts the pool down and clears it, so the next download creates a fresh pool.
 */
package com.tencent.map.geolocation.routematch.net;

import location.core.AppContext;
import location.core.AppInfo;
import location.core.Config;
import location.core.DefaultHttpClient;
import location.core.HashUtil;
import location.core.HttpClient;
import location.core.LocationLog;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络下载管理类
 *
 */
public class NetDownloadMgr {

    /**
     * Created lazily in getInstance, which checks for null both before and inside the class lock.
     */
    private static NetDownloadMgr mInstance;

    private ExecutorService mDownloadExecutor;

    // 请求用HttpClient
    private final HttpClient mHttpClient = new DefaultHttpClient(
            AppContext.getContext(), HashUtil.get(AppInfo.getInfo(), "MD5"),
            Config.getInstance().getBoolean("set_enable_halley"));

    private static final String TAG = "NetDownloadMgr";

    private NetDownloadMgr() {

    }

    /**
     * 获取唯一实例
     */
    public static NetDownloadMgr getInstance() {
        if (mInstance == null) {
            synchronized (NetDownloadMgr.class) {
                if (mInstance == null) {
                    mInstance = new NetDownloadMgr();
                }
            }
        }
        return mInstance;
    }

    /**
     * 下载路线数据
     */
    public synchronized void downloadRouteData(String url, byte[] data,
            NetResultCallback<NetResponse> callback) {
        // The pool is built on first use and again after destroy, which sets this field to null.
        if (mDownloadExecutor == null) {
            mDownloadExecutor = Executors.newCachedThreadPool();
        }
        if (!mDownloadExecutor.isShutdown()) {
            mDownloadExecutor.submit(new DownloadTask(url,data,callback,mHttpClient));
        } else {
            LocationLog.debug(TAG, "thread pool is shutdown");
        }
    }

    /**
     * 主动释放线程池
     */
    public synchronized void destroy() {
        // shutdown lets tasks already submitted finish, so their callbacks can still fire after
        // destroy returns.
        if (mDownloadExecutor != null && !mDownloadExecutor.isShutdown()) {
            mDownloadExecutor.shutdown();
            mDownloadExecutor = null;
        }
    }

    static class DownloadTask implements Runnable {
        private byte[] param;
        private NetResultCallback<NetResponse> callback;
        private HttpClient httpClient;
        private String url;

        DownloadTask(String url, byte[] param, NetResultCallback<NetResponse> callback,
                HttpClient httpClient) {
            this.param = param;
            this.callback = callback;
            this.httpClient = httpClient;
            this.url = url;
        }

        @Override
        public void run() {
            try {
                // 请求网络
                byte[] result = httpClient.request(url, param).getByteArray("data_bytes");
                // A null or empty data_bytes array is reported as a failure, not as an empty
                // success.
                if (result != null && result.length > 0) {
                    NetResponse response = new NetResponse();
                    response.responseData = result;
                    callback.onSuccess(response);
                } else {
                    callback.onFail("response is null");
                }
            } catch (IOException e) {
                callback.onFail(e.getMessage());
            }
        }
    }
}
