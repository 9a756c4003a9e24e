/*
 * Keeps a bounded cache of locations keyed by CacheKey, stored through CacheHelper, in a singleton
 * that also tracks the stored row ids in a queue. On construction it loads the existing ids and
 * deletes the leading entries beyond 500. Each save then enqueues the new id, and when the queue
 * is full the head id is polled and its row is deleted. Queries and saves are synchronized on the
 * single instance.
 */
package location.core;

import android.content.Context;

import com.tencent.map.geolocation.info.TxIdWrapper;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class LocationIdQueue {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile LocationIdQueue instance;
    private LinkedBlockingQueue<TxIdWrapper> idQueue;

    public static LocationIdQueue getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationIdQueue.class) {
                if (instance == null) {
                    instance = new LocationIdQueue(context);
                }
            }
        }
        return instance;
    }

    private LocationIdQueue(Context context) {
        // The database must be initialised before queryAll runs on the next lines.
        DbHelper.init(context);
        // The capacity matches the 500 limit in loadIdWrappers, so the trimmed list always fits in
        // the queue.
        this.idQueue = new LinkedBlockingQueue<>(500);
        loadIdWrappers(CacheHelper.queryAll(TxIdWrapper.class));
    }

    /** Keeps at most 500 cached entries, deleting the oldest ones beyond that. */
    private void loadIdWrappers(List<TxIdWrapper> list) {
        int size = list.size();
        if (size > 500) {
            Iterator<TxIdWrapper> it = list.iterator();
            while (it.hasNext() && size - 500 > 0) {
                TxIdWrapper next = it.next();
                list.remove(next);
                CacheHelper.deleteCacheData(next._id);
                size--;
                // A fresh iterator after each removal avoids a ConcurrentModificationException.
                // For example, 503 rows lose their first three before the rest are queued.
                it = list.iterator();
            }
        }
        this.idQueue.addAll(list);
    }

    public synchronized ExtendedLocation queryLocation(CacheKey cacheKey) {
        if (cacheKey == null) {
            return null;
        }
        return CacheHelper.getCacheLocation(cacheKey);
    }

    public synchronized boolean saveLocation(CacheKey cacheKey, ExtendedLocation extendedLocation) {
        int insertedId = CacheHelper.insertCacheData(cacheKey, extendedLocation);
        enqueueIdWrapper(new TxIdWrapper(insertedId));
        // Returns true unless CacheHelper reported -1 for the insert.
        return insertedId != -1;
    }

    /** When the queue is full, evicts the oldest entries from the queue and the cache. */
    private void enqueueIdWrapper(TxIdWrapper txIdWrapper) {
        boolean offer = this.idQueue.offer(txIdWrapper);
        while (!offer) {
            TxIdWrapper poll = this.idQueue.poll();
            if (poll != null) {
                CacheHelper.deleteCacheData(poll._id);
                offer = this.idQueue.offer(txIdWrapper);
            }
        }
    }
}
