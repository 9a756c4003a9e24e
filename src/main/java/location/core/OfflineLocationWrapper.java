/*
 * Singleton front end that runs writes on a dedicated HandlerThread and runs reads directly on the
 * caller's thread. initComponents must be called first: its message creates LocationIdQueue and
 * OfflineLocationManager on the worker thread. Until that message runs, the query methods return
 * null and downloadOfflineData does nothing. Saves and reported fixes are posted to the worker,
 * while queries rely on each cache's own synchronized methods. The download callback turns the
 * server's blocks into block-info and block-id rows and stores them through the manager.
 */
package location.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.offline.TxBlockIDDao;
import com.tencent.map.geolocation.offline.TxBlockInfoDao;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfflineLocationWrapper {
    private static OfflineLocationWrapper instance;
    private static String logTag = "TxOfflineLocationWrapper";
    /**
     * Held strongly because OfflineDownloader keeps the callback only through a WeakReference.
     * Without this field it could be collected before the reply arrives. Each download replaces
     * it.
     */
    private OfflineDownloader.DownloadCallback callback;
    private Context context;
    private LocationIdQueue locationQueue;
    private OfflineLocationManager offlineManager;
    private HandlerThread workerThread;
    private WorkerHandler handler;

    /**
     * Pairs a key and its location so both fit in one Message.obj.
     */
    class LocationEntry {
        public CacheKey request;
        public ExtendedLocation location;

        public LocationEntry(CacheKey cacheKey, ExtendedLocation extendedLocation) {
            this.request = cacheKey;
            this.location = extendedLocation;
        }
    }

    private OfflineLocationWrapper(Context context) {
        this.context = context;
        this.workerThread = new HandlerThread("locoffline");
        this.workerThread.start();
        Looper looper = this.workerThread.getLooper();
        this.handler = new WorkerHandler(looper);
    }

    public static synchronized OfflineLocationWrapper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the long-lived singleton does not hold on to a
            // shorter-lived context.
            instance = new OfflineLocationWrapper(context.getApplicationContext());
        }
        return instance;
    }

    public void initComponents() {
        // Message codes 1001, 1002 and 1003 map to the three branches of processMessage.
        HandlerUtil.send(this.handler, 1001, 0, 0, null);
    }

    public void saveLocation(CacheKey cacheKey, ExtendedLocation extendedLocation) {
        HandlerUtil.send(this.handler, 1002, 0, 0, new LocationEntry(cacheKey, extendedLocation));
    }

    public ExtendedLocation queryLocation(CacheKey cacheKey) {
        // Copied once because the field is assigned on the worker thread.
        LocationIdQueue locationIdQueue = this.locationQueue;
        if (locationIdQueue != null) {
            return locationIdQueue.queryLocation(cacheKey);
        }
        return null;
    }

    public ExtendedLocation queryCellLocation(CellInfo cellInfo) {
        OfflineLocationManager offlineLocationManager = this.offlineManager;
        if (offlineLocationManager != null) {
            return offlineLocationManager.requestLocation(cellInfo);
        }
        return null;
    }

    public void reportLocation(TencentLocation tencentLocation) {
        HandlerUtil.send(this.handler, 1003, 0, 0, tencentLocation);
    }

    public void downloadOfflineData(PhoneState phoneState) {
        if (this.offlineManager != null) {
            // onSuccess and onFailure run on the downloader's pool thread, not on the worker
            // thread.
            this.callback = new OfflineDownloader.DownloadCallback() {
                @Override
                public void onSuccess(String respJson) {
                    try {
                        LocationLog.i(OfflineLocationWrapper.logTag, "downLoadOfflineData onSuccess respJson: " + respJson);
                        JSONObject response = new JSONObject(respJson);
                        if (response.getInt("status") == 0) {
                            // A reply without an mnc field throws JSONException here, so the whole
                            // reply is dropped.
                            response.getInt("mnc");
                            JSONArray blocks = response.getJSONArray("data");
                            // An empty data array only logs that local data is current, and
                            // nothing is stored.
                            if (blocks.length() > 0) {
                                List<TxBlockInfoDao> blockInfos = new ArrayList<>();
                                List<TxBlockIDDao> blockIds = new ArrayList<>();
                                for (int i = 0; i < blocks.length(); i++) {
                                    JSONObject block = blocks.getJSONObject(i);
                                    String blockId = block.getString("id");
                                    JSONArray cells = block.getJSONArray("cells");
                                    for (int j = 0; j < cells.length(); j++) {
                                        JSONObject cell = cells.getJSONObject(j);
                                        // The cid string is stored as the cellKey that
                                        // queryLocationByCellKey matches.
                                        String cellKey = cell.getString("cid");
                                        double latitude = cell.getDouble("lat");
                                        double longitude = cell.getDouble("lng");
                                        float accuracy = (float) cell.getDouble("acc");
                                        long currentTimeMillis = System.currentTimeMillis();
                                        TxBlockInfoDao txBlockInfoDao = new TxBlockInfoDao();
                                        txBlockInfoDao.setBlockId(blockId);
                                        txBlockInfoDao.setCellKey(cellKey);
                                        txBlockInfoDao.setFreshTime(currentTimeMillis);
                                        // Stored in the "lat,lng,accuracy" form that parseLocation
                                        // reads back.
                                        txBlockInfoDao.setLocation(latitude + "," + longitude + "," + accuracy);
                                        blockInfos.add(txBlockInfoDao);
                                        TxBlockIDDao txBlockIDDao = new TxBlockIDDao();
                                        txBlockIDDao.setBlockId(blockId);
                                        txBlockIDDao.setFreshTime(currentTimeMillis);
                                        // Each cell adds its own block-id row, so a block with n
                                        // cells yields n rows with the same id.
                                        blockIds.add(txBlockIDDao);
                                    }
                                }
                                OfflineLocationWrapper.this.offlineManager.cacheBlockData(blockInfos, blockIds);
                                return;
                            }
                            LocationLog.d(OfflineLocationWrapper.logTag, "local OfflineData is latest!");
                        }
                    } catch (JSONException e) {
                        LocationLog.e("OFLN", "[fail]downLoadOfflineData ex:" + e.getMessage());
                    }
                }

                @Override
                public void onFailure(String message) {
                    LocationLog.e("OFLN", "[fail]downLoadOfflineData:" + message);
                }
            };
            this.offlineManager.downloadOfflineData(CellInfo.from(phoneState), this.callback);
        }
    }

    class WorkerHandler extends Handler {
        public WorkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            // Every Throwable is swallowed. For example, a save handled before the 1001 message
            // has set locationQueue fails silently.
            super.handleMessage(message);
            try {
                processMessage(message);
            } catch (Throwable ignored) {
            }
        }

        private void processMessage(Message message) {
            int what = message.what;
            if (what == 1001) {
                OfflineLocationWrapper offlineLocationWrapper = OfflineLocationWrapper.this;
                // Both getInstance calls return the existing singletons, so a second 1001 message
                // creates nothing new.
                offlineLocationWrapper.locationQueue = LocationIdQueue.getInstance(offlineLocationWrapper.context);
                OfflineLocationWrapper offlineLocationWrapper2 = OfflineLocationWrapper.this;
                offlineLocationWrapper2.offlineManager = OfflineLocationManager.getInstance(offlineLocationWrapper2.context);
            } else if (what == 1002) {
                LocationEntry locationEntry = (LocationEntry) message.obj;
                OfflineLocationWrapper.this.locationQueue.saveLocation(locationEntry.request, locationEntry.location);
            } else if (what == 1003) {
                TencentLocation tencentLocation = (TencentLocation) message.obj;
                OfflineLocationWrapper.this.offlineManager.cacheLocation(tencentLocation);
            }
        }
    }
}
