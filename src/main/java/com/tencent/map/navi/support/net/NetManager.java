/*
 * Runs GET and POST requests from a shared singleton on a background pool and delivers each result
 * on the main thread to a callback registered under an integer id. get and post first replace any
 * callback under that id, then queue a NetTask whose constructor snapshots the callback registered
 * at that moment. A task retries while its builder has retries left, then posts delivery to
 * mainHandler, where takeCallback removes the registration only if it is still the same instance.
 * cancle and cancleAll drop registrations, so later deliveries are skipped while the requests
 * still run.
 */
package com.tencent.map.navi.support.net;

import android.os.Handler;
import android.os.Looper;

import com.tencent.map.navi.support.logutil.TLog;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class NetManager {
    private static NetManager instance;
    private INet net;
    private static final String NET_POST = "POST";
    private static final String NET_GET = "GET";
    /**
     * Built at class load on the main looper, so every callback runs on the main thread whichever
     * thread called get or post.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Each task keeps the callback registered when it started and delivers only while that
     * callback is still registered under its id. Accessed under its own lock.
     */
    private HashMap<Integer, OnNetCallback> callbackHashMap = new HashMap<>();

    /**
     * Names worker threads with an increasing counter.
     */
    private final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTask #" + mCount.getAndIncrement());
        }
    };

    private ThreadPoolExecutor threadPoolExecutor = null;

    private NetManager(INet net) {
        this.net = net;
        // The queue is unbounded, so once five threads are busy, new tasks wait in the queue
        // rather than starting more threads; idle threads, core ones included, exit after 30
        // seconds.
        threadPoolExecutor = new ThreadPoolExecutor(5, 10,
                30L, TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(),
                sThreadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);

        threadPoolExecutor.setRejectedExecutionHandler(new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                // A rejected task runs on a fresh single-thread executor instead of being dropped.
                Executors.newSingleThreadExecutor().execute(r);
            }
        });

    }

    public static synchronized NetManager getInstance() {
        if (instance == null) {
            instance = new NetManager(new HttpConnectionPoxy());
        }
        return instance;
    }

    public void post(int id, NetBuilder builder, OnNetCallback callback) {
        if (builder == null) {
            return;
        }
        TLog.d("NetManager",4,"NetManager post" );
        synchronized (callbackHashMap) {
            // cancle takes the same lock again, which Java monitors allow; the removal and the put
            // happen as one step, so no task can see the map between them.
            cancle(id);
            callbackHashMap.put(id, callback);
        }
        // The task is built after the put, so its constructor captures this callback; a null
        // callback is stored too, and its task delivers nothing.
        threadPoolExecutor.execute(new NetTask(id, builder, NET_POST));
    }

    public void get(int id, NetBuilder builder, OnNetCallback callback) {
        if (builder == null) {
            return;
        }
        synchronized (callbackHashMap) {
            cancle(id);
            callbackHashMap.put(id, callback);
        }
        threadPoolExecutor.execute(new NetTask(id, builder, NET_GET));
    }

    public void cancle(int id) {
        synchronized (callbackHashMap) {
            callbackHashMap.remove(id);
        }
    }

    public void cancleAll() {
        synchronized (callbackHashMap) {
            callbackHashMap.clear();
        }
    }

    /**
     * Matches by identity. After post(7, b, A) and then post(7, b2, B), the first task holds A,
     * finds B registered, and returns false, so only B is notified.
     */
    private boolean takeCallback(int id, OnNetCallback callback) {
        synchronized (callbackHashMap) {
            if (callback == null || callbackHashMap.get(id) != callback) {
                return false;
            }
            callbackHashMap.remove(id);
            return true;
        }
    }

    class NetTask implements Runnable {
        private int requestId;
        private NetBuilder netBuilder;
        private NetResult netResult;
        private String method;
        private OnNetCallback callback;

        public NetTask(int requestId, NetBuilder netBuilder, String method) {
            this.requestId = requestId;
            this.netBuilder = netBuilder;
            this.method = method;
            synchronized (callbackHashMap) {
                this.callback = callbackHashMap.get(requestId);
            }
        }

        @Override
        public void run() {
            // These are two independent checks; a method other than GET or POST does nothing.
            if (method.equals(NET_GET)) {
                get();
            }
            if(method.equals(NET_POST)){
                post();
            }
        }

        private void get() {

            if (netBuilder == null) {
                return;
            }
            netResult = net.get(netBuilder.url, netBuilder.header, netBuilder.timeout, netBuilder.contentType);
            //重试
            if(!netResult.success()){
                int retryTime = netBuilder.getRetryTime();
                if(retryTime > 0){
                    netBuilder.setRetryTime(--retryTime);
                    get();
                    return;
                }
            }
            OnNetCallback onNetCallback = callback;
            // No callback was registered when this task started.
            if (onNetCallback == null) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Removed before delivery, so each registration is notified at most once.
                    if (!takeCallback(requestId, onNetCallback)) {
                        return;
                    }
                    onNetCallback.onNetResult(requestId, netResult);
                }
            });
        }

        private void post() {
            if (netBuilder == null) {
                return;
            }
            // This is a local here, so the delivery Runnable below captures this invocation's
            // result; after retries, only the innermost call reaches delivery.
            NetResult netResult = net.post(netBuilder.url, netBuilder.bytes, netBuilder.header, netBuilder.timeout,netBuilder.contentType);
            if(!netResult.success()){
                TLog.e("NetManager",1,"NetManager post err" );
                //重试
                int retryTime = netBuilder.getRetryTime();
                if(retryTime > 0){
                    netBuilder.setRetryTime(retryTime -1);
                    post();
                    // Logged after the retry chain has already finished and posted its delivery.
                    TLog.e("NetManager",1,"NetManager post retry" );
                    return;
                }

            }

            OnNetCallback onNetCallback = callback;
            if (onNetCallback == null) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!takeCallback(requestId, onNetCallback)) {
                        return;
                    }
                    if (!netResult.success()) {
                        TLog.d("NetManager",1,"NetManager code : " + netResult.getCode() + ",msg : " + netResult.getErrMessage());
                    }else {
                        TLog.d("NetManager",1,"NetManager suc");
                    }
                    onNetCallback.onNetResult(requestId, netResult);
                }
            });
        }

    }

    public interface OnNetCallback {
        void onNetResult(int id, NetResult result);
    }
}
