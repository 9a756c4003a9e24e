/*
 * Serves a coarse location for a cell from locally stored block rows, and records recent fixes to
 * send with offline data downloads. Construction opens the store, deletes cached fixes and block
 * ids older than a per-device expiry, and loads the stored fix ids, oldest first, into a queue
 * capped at 15 so only the newest 15 fixes remain. cacheLocation stores a fix only when no fix is
 * stored yet or the new one is more than 4000 away from the newest stored one. downloadOfflineData
 * passes the last day's fixes and all block ids to OfflineDownloader. Public methods catch every
 * Throwable and return null or false.
 */
package location.core;

import android.content.Context;
import android.util.Pair;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.map.geolocation.info.TxIdWrapper;
import com.tencent.map.geolocation.offline.TxBlockIDDao;
import com.tencent.map.geolocation.offline.TxBlockInfoDao;
import com.tencent.map.geolocation.offline.TxCacheLocationDao;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class OfflineLocationManager {
    private static volatile OfflineLocationManager instance;
    private OfflineLocationStore locationStore;
    private OfflineDownloader downloader;
    private LinkedBlockingQueue<TxIdWrapper> idQueue;

    public static OfflineLocationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (OfflineLocationManager.class) {
                if (instance == null) {
                    instance = new OfflineLocationManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Failures here are only logged. Any fields not yet set stay null, and later calls then fail
     * inside their own catch blocks.
     */
    private OfflineLocationManager(Context context) {
        LocationLog.d("TxOfflineLocationNewImpl", "init");
        try {
            this.locationStore = new OfflineLocationStore(context);
            this.downloader = new OfflineDownloader();
            long randomExpiredTime = getRandomExpiredTime();
            // The same expiry period is used for both the cached fixes and the block ids.
            deleteExpiredCache(randomExpiredTime);
            deleteExpiredBlocks(randomExpiredTime);
            // The capacity matches the limit of 15 in loadIdWrappers.
            this.idQueue = new LinkedBlockingQueue<>(15);
            loadIdWrappers(this.locationStore.getAllIdWrappers(TxIdWrapper.class));
        } catch (Throwable e) {
            LocationLog.e("TxOfflineLocationNewImpl", "TxOfflineLocationNewImpl init: ", e);
        }
    }

    /** Derives an expiry period in days from the device id so that devices do not expire together. */
    private long getRandomExpiredTime() {
        // Each character adds its offset from 'A', and Java's % keeps the sign. For example, "AB"
        // gives 0+1=1 and so 31 days. An id of digits makes the sum negative: "0" gives -17,
        // -17%10=-7, so 23 days. An empty id gives 30 days.
        char[] charArray = PrefsUtil.getString("LocationSDK", "location_qimei_16", "").toCharArray();
        int sum = 0;
        for (char c : charArray) {
            sum += c - 'A';
        }
        int days = (sum % 10) + 30;
        LocationLog.d("TxOfflineLocationNewImpl", "getRandomExpiredTime i: " + days);
        // The long literal makes the product long. In int arithmetic, 30 days of milliseconds,
        // 2,592,000,000, would overflow.
        return days * 86400000L;
    }

    private void deleteExpiredCache(long expiredTime) {
        this.locationStore.deleteExpiredCacheLocations(System.currentTimeMillis(), expiredTime);
    }

    private void deleteExpiredBlocks(long expiredTime) {
        this.locationStore.deleteExpiredBlockIds(System.currentTimeMillis(), expiredTime);
    }

    private void loadIdWrappers(List<TxIdWrapper> list) {
        int size = list.size();
        if (size > 15) {
            // The ids come oldest first (createTime ASC), so removing from the front drops the
            // oldest rows. Rebuilding the iterator after each removal avoids a
            // ConcurrentModificationException.
            Iterator<TxIdWrapper> it = list.iterator();
            while (it.hasNext() && size - 15 > 0) {
                TxIdWrapper next = it.next();
                list.remove(next);
                this.locationStore.removeCacheLocation(next._id);
                size--;
                it = list.iterator();
            }
        }
        this.idQueue.addAll(list);
    }

    public synchronized ExtendedLocation requestLocation(CellInfo cellInfo) {
        try {
            String cellKey = getCellKey(cellInfo);
            // Returns null when no block row has this key.
            return this.locationStore.queryLocationByCellKey(cellKey);
        } catch (Throwable e) {
            LocationLog.e("TxOfflineLocationNewImpl", "requestLocation", e);
            LocationLog.e("OFLN", "RQ ex -> fail");
            return null;
        }
    }

    private String getCellKey(CellInfo cellInfo) {
        LocationLog.d("TxOfflineLocationNewImpl", "getCellKey cellInfo: " + cellInfo);
        String key = "";
        if (cellInfo != null) {
            // The key joins mcc and mnc, then lac and cid, as decimal text. For example, mcc 1,
            // mnc 2, lac 34, cid 56 gives "12" and "3456". A null cell yields "", which
            // queryLocationByCellKey rejects.
            key = "" + cellInfo.mcc + cellInfo.mnc;
            return xorToKey(CodecUtil.toBytes(key), CodecUtil.toBytes("" + cellInfo.lac + cellInfo.cid));
        }
        return key;
    }

    /** XORs the shorter array with the leading bytes of the longer one and returns it as lowercase hex. */
    private String xorToKey(byte[] bytes, byte[] otherBytes) {
        // On equal lengths the second array is taken as the shorter one. Either way, the key is as
        // many bytes long as the shorter input.
        byte[] longer = bytes.length >= otherBytes.length ? bytes : otherBytes;
        if (bytes.length >= otherBytes.length) {
            bytes = otherBytes;
        }
        byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = (byte) (bytes[i] ^ longer[i]);
        }
        return CodecUtil.toHex(result, "").toLowerCase();
    }

    public synchronized boolean cacheLocation(TencentLocation tencentLocation) {
        boolean cached;
        cached = false;
        if (tencentLocation != null) {
            try {
                // A fix is skipped only when both latitude and longitude are zero or below. One
                // positive coordinate is enough to go on.
                if ((tencentLocation.getLatitude() - Double.MIN_VALUE <= 0.0d && tencentLocation.getLongitude() - Double.MIN_VALUE <= 0.0d) ? false : true) {
                    Pair<Double, Double> lastLocation = this.locationStore.getLastLocation();
                    if (lastLocation != null) {
                        double distanceBetween = TencentLocationUtils.distanceBetween(tencentLocation.getLatitude(), tencentLocation.getLongitude(), ((Double) lastLocation.first).doubleValue(), ((Double) lastLocation.second).doubleValue());
                        LocationLog.d("TxOfflineLocationNewImpl", "cacheLocation, lastLocation: " + lastLocation + ", distanceBetween: " + distanceBetween);
                        // The distance is measured from the newest stored fix, returned by
                        // getLastLocation.
                        if (distanceBetween > 4000.0d) {
                            LocationLog.d("TxOfflineLocationNewImpl", "cacheLocation, location: " + tencentLocation.toString());
                            cached = storeLocation(tencentLocation);
                        }
                    } else {
                        cached = storeLocation(tencentLocation);
                    }
                }
            } catch (Throwable e) {
                LocationLog.e("TxOfflineLocationNewImpl", "cacheLocation", e);
            }
        }
        return cached;
    }

    private boolean storeLocation(TencentLocation tencentLocation) {
        int insertCacheLocation = this.locationStore.insertCacheLocation(tencentLocation);
        enqueueIdWrapper(new TxIdWrapper(insertCacheLocation));
        // The new id is queued first, which may evict an older fix. The result is true unless the
        // insert returned -1.
        return insertCacheLocation != -1;
    }

    public synchronized void downloadOfflineData(CellInfo cellInfo, OfflineDownloader.DownloadCallback downloadCallback) {
        try {
            LocationLog.d("TxOfflineLocationNewImpl", "downLoadOfflineData, cellInfo: " + cellInfo.toString());
            // Despite the method name, this fetches the fixes created in the 24 hours before now.
            List<TxCacheLocationDao> cacheLocationsSince = this.locationStore.getCacheLocationsSince(System.currentTimeMillis());
            List<String> allBlockIds = this.locationStore.getAllBlockIds();
            this.downloader.downloadBlockData(cacheLocationsSince, allBlockIds, cellInfo, downloadCallback);
        } catch (Throwable e) {
            LocationLog.e("TxOfflineLocationNewImpl", "downLoadOfflineData", e);
        }
    }

    public boolean cacheBlockData(List<TxBlockInfoDao> list, List<TxBlockIDDao> blockIdList) {
        boolean cached = false;
        try {
            LocationLog.d("TxOfflineLocationNewImpl", "cacheBlockInfo, blockDaos size: " + list.size() + "blockIDDaos size: " + blockIdList.size());
            // Success depends only on the block-info insert. The result of insertBlockIds is not
            // checked.
            int insertBlockInfos = this.locationStore.insertBlockInfos(list);
            this.locationStore.insertBlockIds(blockIdList);
            if (insertBlockInfos != -1) {
                cached = true;
            }
        } catch (Throwable e) {
            LocationLog.e("TxOfflineLocationNewImpl", "cacheBlockInfo", e);
        }
        return cached;
    }

    private void enqueueIdWrapper(TxIdWrapper txIdWrapper) {
        // While the queue holds fewer than 15 ids the first offer succeeds and the loop is
        // skipped.
        boolean offer = this.idQueue.offer(txIdWrapper);
        while (!offer) {
            TxIdWrapper poll = this.idQueue.poll();
            // A polled id is dropped from the queue even if its delete fails. The loop keeps
            // polling until a delete succeeds or the queue is empty, and then offers.
            if (poll == null || this.locationStore.deleteCacheLocation(poll._id)) {
                offer = this.idQueue.offer(txIdWrapper);
            }
        }
    }
}
