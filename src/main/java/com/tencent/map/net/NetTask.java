/*
 * Runs one HTTP request through NetManager, repeating it up to maxRetry + 1 times, and hands the
 * response to a NetCallback. Worker.call holds the attempt loop. execute runs it on the caller's
 * thread, and executeAsync submits it to the shared NaviThreadPool executor; the started flag lets
 * only the first of these calls, across both methods, run it. parse runs on whichever thread runs
 * the worker, while onSuccess, onError and onCancel are posted to the main looper through one
 * static Handler. Loading the class also registers a table of URL fragments and flow tags with
 * NetManager.
 */
package com.tencent.map.net;

import android.os.Handler;
import android.os.Looper;

import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.tools.net.NetManager;
import com.tencent.map.tools.net.NetRequest;
import com.tencent.map.tools.net.NetResponse;
import com.tencent.map.util.NaviThreadPool;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 带重试机制的网络请求
 */
public class NetTask<T> {

    private final String url;
    private final NetCallback<T> callback;
    private final String userAgent;
    private final int maxRetry;
    private final int timeout;
    private final HashMap<String, String> headers;

    private Future<T> future;
    private boolean cancelled = false;
    /**
     * Index of the current attempt, starting at 0; it is not reset, and the started flag keeps the
     * worker from running twice.
     */
    private int retryTime = 0;


    private final Worker worker;
    /**
     * Set by the first execute or executeAsync call; every later call on either method does
     * nothing and reports failure.
     */
    private final AtomicBoolean started= new AtomicBoolean(false);


    public NetTask(String method, String url, byte[] data, NetCallback<T> callback,
            String userAgent, int maxRetry, int timeout, HashMap<String, String> headers) {
        this.url = url;
        this.callback = callback;
        this.userAgent = userAgent;
        this.maxRetry = maxRetry;
        this.timeout = timeout;
        this.headers = headers;
        // Only the exact string "POST" selects a POST; any other method string, lowercase "post"
        // included, is sent as GET.
        this.worker = new Worker("POST".equals(method), data);
    }

    class Worker implements Callable<T> {
        private final boolean isPost;
        private final byte[] data;

        public Worker(boolean isPost, byte[] data) {
            this.isPost = isPost;
            this.data = data;
        }

        @Override
        public T call() {
            if(cancelled) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCancel();
                    }
                });
                return null;
            }
            // Runs while retryTime <= maxRetry, so maxRetry 2 gives attempts 0, 1 and 2, three
            // tries at most; a negative maxRetry skips straight to the limit error.
            while(retryTime <= maxRetry) {
                try {
                    // The library builder is given zero retries here; only retryTime counts
                    // attempts in this method.
                    NetRequest.NetRequestBuilder builder = NetManager.getInstance()
                            .builder()
                            .url(url)
                            .userAgent(userAgent)
                            .timeOut(timeout)
                            .retryNum(0)
                            .header(headers);
                    NetResponse response;
                    if(isPost) {
                        response = builder.postData(data)
                                .doPost();
                    } else {
                        response = builder.doGet();
                    }
                    response.available();
                    // parse runs on this worker thread; a null result is not an error, so it skips
                    // onSuccess and falls through to the next attempt without calling onError.
                    final T result = callback.parse(response);

                    TLog.i("NaviNet", 1, (isPost ? "POST" : "GET") + " " + url + " "
                            + retryTime + " " + (data == null ? 0 : data.length) + " " + response.contentLength);
                    if(null != result) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(result);
                            }
                        });
                        // Returned as well as posted, so execute callers get the value directly.
                        return result;
                    }
                } catch (final Exception e) {
                    // Any exception in building, sending or parsing is logged with a length of 0
                    // and reported through onError, but the loop keeps going, so a failing request
                    // can call onError once per attempt and then once more with the limit error.
                    TLog.i("NaviNet", 1, (isPost ? "POST" : "GET") + " " + url + " "
                            + retryTime + " " + (data == null ? 0 : data.length) + " " + 0);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
                retryTime++;
            }

            // Reached only when no attempt produced a non-null result.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(new TryTimesLimitExceedException("NaviNetwork exceed try times"));
                }
            });
            return null;
        }
    }

    /**
     * 同步执行
     */
    public T execute() {
        // Runs the worker on the calling thread and blocks until it ends; callbacks still arrive
        // later on the main thread. Returns null if the task had already started or every attempt
        // failed.
        if(started.compareAndSet(false, true)) {
            return worker.call();
        }
        return null;
    }

    /**
     * 异步执行
     * @return 返回true提交到线程池执行, false 提交失败(该任务已经提交)
     */
    public boolean executeAsync() {
        if(!started.compareAndSet(false, true)) {
            return false;
        }
        // Work happens on the NaviThreadPool executor; results reach the caller only through the
        // callback.
        future = NaviThreadPool.getExecutor().submit(worker);
        return true;
    }

    /**
     * Bound to the main looper, so every posted callback runs on the UI thread.
     */
    private final static Handler mainHandler = new Handler(Looper.getMainLooper());
    static {
        // Built once when the class loads: each entry pairs a URL fragment with a tag, and the
        // whole table is passed to NetManager.appendNetFlowRules.
        HashMap<String, String> netFlowMapRules = new HashMap<String, String>();
        netFlowMapRules.put("sdkgw.map.qq.com/nav/route", "nav_nf_route");
        netFlowMapRules.put("sdkgw.map.qq.com/nav/walk", "nav_nf_walk");
        netFlowMapRules.put("sdkgw.map.qq.com/nav/traffic", "nav_nf_trfc");
        netFlowMapRules.put("sdkgw.map.qq.com/nav/trackupload", "nav_nf_track");
        netFlowMapRules.put("mvectors.map.qq.com/mdat", "nav_nf_enlarge");
        netFlowMapRules.put("apikey.map.qq.com/mkey/index.php/mkey/check", "map_nf_auth");
        netFlowMapRules.put("newsso.map.qq.com", "nav_nf_ref_p");
        netFlowMapRules.put("guideupload.map.qq.com/mapfilesrv/fileup", "nav_nf_ref_d");
        NetManager.getInstance().appendNetFlowRules(netFlowMapRules);
    }
}
