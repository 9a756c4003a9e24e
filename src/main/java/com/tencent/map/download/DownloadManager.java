/*
 * Downloads byte content for urls on one background thread and gives each result to every listener
 * waiting on that url. addListener starts the worker if needed and wakes it; the worker picks one
 * url from the listener map, fetches it, and dispatchResponse removes that url's entry and calls
 * each of its listeners once. queueLock guards the map, while waitLock serves only for waiting and
 * waking. cancel, stop and release end pending work by calling onCancel on every listener and
 * clearing the map.
 */
package com.tencent.map.download;

import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.net.NetRequestFactory;
import com.tencent.map.net.WrappingNetCallback;
import com.tencent.tencentmap.net.NetResponse;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class DownloadManager implements Runnable {

    private static DownloadManager instance = null;

    /**
     * Created lazily here; after release a later call builds a fresh manager.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public static void release() {
        if (instance != null) {
            instance.stop();
            instance = null;
        }
    }

    /**
     * Zero-length arrays used only as monitors.
     */
    private final byte[] queueLock = new byte[0];
    private final byte[] waitLock = new byte[0];
    /**
     * Set true by startThread and false by stopThread; run() checks it at the top of each loop, so
     * the worker ends after its current wait or download.
     */
    private boolean running;
    private Thread thread;
    // url : listener LinkedList
    private HashMap<String, LinkedList<DownloadListener>> listeners = new HashMap<>();

    private Runnable stopCallback;

    private DownloadManager() {
    }

    /**
     * A listener already registered for the url is ignored, so it is called once per fetch; a
     * different listener for the same url joins the pending entry and shares one download.
     */
    public void addListener(final String url, DownloadListener listener) {
        if (!running) {
            startThread();
        }
        synchronized (queueLock) {
            if (listeners.containsKey(url)) {
                LinkedList<DownloadListener> listenerList = listeners.get(url);
                if (listenerList.contains(listener)) {
                    return;
                }
                listenerList.add(listener);
            } else {
                LinkedList<DownloadListener> listenerList = new LinkedList<>();
                listenerList.add(listener);
                listeners.put(url, listenerList);
            }
        }
        // Wakes the worker if it is waiting for work. run() holds waitLock only while polling and
        // waiting, not while downloading.
        synchronized (waitLock) {
            waitLock.notifyAll();
        }
    }

    public void stop() {
        stopThread(null);
    }

    /**
     * cancel runs first, so pending listeners get onCancel and a download already in progress
     * finds no entry in dispatchResponse, dropping its result unless the url was registered again
     * meanwhile. The interrupt ends any wait in run().
     */
    public void stopThread(Runnable stopCallback) {
        this.cancel();
        this.stopCallback = stopCallback;
        this.running = false;
        if (this.thread != null) {
            this.thread.interrupt();
        }
    }

    public void cancel() {
        synchronized (queueLock) {
            for (Map.Entry<String, LinkedList<DownloadListener>> entry : listeners.entrySet()) {
                String url = entry.getKey();
                List<DownloadListener> listenerList = entry.getValue();
                for (DownloadListener listener : listenerList) {
                    if (listener != null) {
                        listener.onCancel(url);
                    }
                }
            }
            listeners.clear();
        }
    }

    /**
     * remove listener
     *
     * @param url      url to remove the listener from; null removes it from every url
     * @param listener
     */
    public void removeListener(String url, DownloadListener listener) {
        // Each removal calls onCancel with that entry's url, and a url left with no listeners is
        // dropped so the worker never fetches it.
        synchronized (queueLock) {
            if (listeners.containsKey(url)) {
                LinkedList<DownloadListener> listenerList = listeners.get(url);
                if (listenerList.contains(listener)) {
                    listener.onCancel(url);
                    listenerList.remove(listener);
                }
                if (listenerList.isEmpty()) {
                    listeners.remove(url);
                }
            }
            if (listener != null && url == null) {
                Iterator<Entry<String, LinkedList<DownloadListener>>> iterator = listeners.entrySet().iterator();
                while (iterator.hasNext()) {
                    Entry<String, LinkedList<DownloadListener>> entry = iterator.next();
                    String url1 = entry.getKey();
                    LinkedList<DownloadListener> listenerList = entry.getValue();
                    if (listenerList.contains(listener)) {
                        listener.onCancel(url1);
                        listenerList.remove(listener);
                    }
                    if (listenerList.isEmpty()) {
                        iterator.remove();
                    }

                }
            }
        }
    }

    private void startThread() {
        this.running = true;
        this.thread = new Thread(this);

        try {
            this.thread.start();
        } catch (IllegalThreadStateException e) {
            TLog.e("DownloadManager", 1, e);
        }
    }

    @Override
    public void run() {
        try {
            while (this.running) {
                String url;
                synchronized (this.waitLock) {
                    // The 100 ms wait gives a short pause before each poll; with an empty map the
                    // untimed wait blocks until addListener notifies or stopThread interrupts.
                    this.waitLock.wait(100L);
                    url = pollUrl();
                    if (url == null) {
                        this.waitLock.wait();
                        continue;
                    }
                }
                this.download(url);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

        if (this.stopCallback != null) {
            this.stopCallback.run();
        }

    }

    /**
     * Takes the first key in HashMap iteration order, not insertion order, or null when the map is
     * empty; the entry stays until dispatchResponse removes it.
     */
    private String pollUrl() {
        String url = null;
        synchronized (queueLock) {
            Iterator<Entry<String, LinkedList<DownloadListener>>> iterator = listeners.entrySet().iterator();
            if (iterator.hasNext()) {
                Entry<String, LinkedList<DownloadListener>> entry = iterator.next();
                url = entry.getKey();
            }
        }
        return url;
    }

    private void download(String url) {
        // One request with a timeout value of 3000, at most one retry, and a fixed user agent.
        int timeOut = 3000;
        NetResponse response = (NetResponse) NetRequestFactory.get(url, new WrappingNetCallback())
                .setUserAgent("Android_NaviSDK").setMaxRetry(1).setTimeout(timeOut).build().execute();
        dispatchResponse(url, response);
    }

    /**
     * No response or status 0 gives onError with 200, any other non-200 status gives onError with
     * that status, a body of at most 20 bytes gives onError with 404, and anything else gives
     * onSuccess; a 200 reply of 15 bytes reaches listeners as onError(url, 404). Callbacks run
     * while queueLock is held.
     */
    private void dispatchResponse(String url, NetResponse response) {
        synchronized (queueLock) {
            if (listeners.containsKey(url)) {
                // The entry is removed before dispatch, so each listener is called once. Listeners
                // added during the download get this result as well; one added from a callback
                // waits for a new fetch.
                List<DownloadListener> listenerList = listeners.remove(url);
                if (listenerList == null) {
                    return;
                }
                for (DownloadListener listener : listenerList) {
                    if (listener == null) {
                        continue;
                    }
                    if (response == null) {
                        TLog.e("DownloadManager", 1, "download net e!");
                        listener.onError(url, 200);
                        continue;
                    }

                    if (response.statusCode == 0) {
                        TLog.e("DownloadManager", 1, "download no net!");
                        listener.onError(url, 200);
                        continue;
                    }

                    if (response.statusCode != 200) {
                        listener.onError(url, response.statusCode);
                        continue;
                    }


                    // A null body with status 200 passes this check and is handed to onSuccess as
                    // null.
                    if (response.data != null && response.data.length <= 20) {
                        listener.onError(url, 404);
                        continue;
                    }

                    listener.onSuccess(url, response.data);
                }
            }
        }
    }
}
