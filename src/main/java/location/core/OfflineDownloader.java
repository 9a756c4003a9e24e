/*
 * Posts an offline block request to a server on a background pool and reports the outcome through
 * a callback. downloadBlockData checks its inputs, creates a cached thread pool the first time,
 * and submits a DownloadTask. The task builds JSON from the cached coordinates, the current cell
 * and the known block ids, gzips and encodes it, and sends it. It then decrypts and decompresses
 * the reply. A status of 0 passes the whole reply JSON to onSuccess. Any other status, an empty
 * reply, or an IOException or JSONException goes to onFailure.
 */
package location.core;

import com.tencent.map.geolocation.offline.TxCacheLocationDao;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfflineDownloader {
    /**
     * Static and reassigned from ServerConfig just before each send, so a changed server address
     * applies to the next request.
     */
    private static String serverUrl = ServerConfig.serverUrl;
    private ExecutorService executor;
    private final RequestClient requestClient;

    public interface DownloadCallback {
        void onSuccess(String respJson);

        void onFailure(String message);
    }

    public OfflineDownloader() {
        // One client per downloader, built from the MD5 hash of the app key and the
        // set_enable_halley config flag.
        this.requestClient = new RequestClient(AppContext.get(), HashUtil.hash(AppInfo.getKey(), "MD5"), Config.getInstance().getBoolean("set_enable_halley"));
    }

    public void downloadBlockData(List<TxCacheLocationDao> list, List<String> blockIds, CellInfo cellInfo, DownloadCallback downloadCallback) {
        LocationLog.d("OfflineDownloadManager", "downLoadOfflineBlockData, cellInfo: " + cellInfo + ", allCachedLocationData: " + list + ", allBlockIds: " + blockIds);
        if (this.executor == null) {
            this.executor = Executors.newCachedThreadPool();
        }
        if (this.executor.isShutdown()) {
            LocationLog.d("OfflineDownloadManager", "thread pool is shutdown");
        } else if (cellInfo.isValid() && (!list.isEmpty() || !blockIds.isEmpty())) {
            // The callback is passed weakly, so the task does not keep it alive. The caller must
            // hold a strong reference until the reply arrives.
            this.executor.submit(new DownloadTask(list, blockIds, cellInfo, new WeakReference<>(downloadCallback), this.requestClient));
        } else {
            LocationLog.w("OfflineDownloadManager", "download ignore, cellInfo validate: " + cellInfo.isValid() + ", allCachedLocationData empty: " + list.isEmpty() + ", allBlockIds empty: " + blockIds.isEmpty());
        }
    }

    static class DownloadTask implements Runnable {
        private List<TxCacheLocationDao> cachedLocations;
        private List<String> blockIds;
        private CellInfo cellInfo;
        private WeakReference<DownloadCallback> callbackRef;
        private RequestClient requestClient;

        public DownloadTask(List<TxCacheLocationDao> cachedLocations, List<String> blockIds, CellInfo cellInfo, WeakReference<DownloadCallback> callbackRef, RequestClient requestClient) {
            this.cachedLocations = cachedLocations;
            this.blockIds = blockIds;
            this.cellInfo = cellInfo;
            this.callbackRef = callbackRef;
            this.requestClient = requestClient;
        }

        @Override
        public void run() {
            try {
                JSONObject request = new JSONObject();
                request.put("uid", PrefsUtil.getString("LocationSDK", "location_qimei_16", ""));
                JSONArray locations = new JSONArray();
                for (TxCacheLocationDao txCacheLocationDao : this.cachedLocations) {
                    JSONObject locationJson = new JSONObject();
                    // Each cached location is stored as a "lat,lng" string, so the first part is
                    // latitude and the second is longitude.
                    String[] split = txCacheLocationDao.getLocation().split(",");
                    locationJson.put("lat", Double.valueOf(split[0]));
                    locationJson.put("lng", Double.valueOf(split[1]));
                    locations.put(locationJson);
                }
                request.put("loc", locations);
                JSONObject cellJson = new JSONObject();
                cellJson.put("mcc", this.cellInfo.mcc);
                cellJson.put("mnc", this.cellInfo.mnc);
                cellJson.put("lac", this.cellInfo.lac);
                cellJson.put("cid", this.cellInfo.cid);
                request.put("cell", cellJson);
                JSONArray ids = new JSONArray();
                for (String blockId : this.blockIds) {
                    ids.put(blockId);
                }
                request.put("id", ids);
                LocationLog.d("OfflineDownloadManager", "offline req json: " + request);
                // The request goes UTF-8 bytes, then gzip, then the phone-state encoder. The reply
                // is undone in reverse order, decrypt then decompress, further down.
                byte[] compressed = GzipUtil.compress(request.toString().getBytes("UTF-8"));
                byte[] encoded = PhoneState.getInstance().getEncoder().encode(compressed);
                OfflineDownloader.serverUrl = ServerConfig.serverUrl;
                // The payload is read from the data_bytes entry of the send result. A null or
                // empty array counts as a failure.
                byte[] byteArray = this.requestClient.send(OfflineDownloader.serverUrl, encoded).getByteArray("data_bytes");
                if (byteArray == null || byteArray.length <= 0) {
                    handleFailure("response is null");
                    return;
                }
                byte[] decrypted = CipherUtil.decrypt(byteArray);
                byte[] decompressed = GzipUtil.decompress(decrypted);
                JSONObject response = new JSONObject(new String(decompressed));
                // A reply without a status field throws JSONException and ends up in onFailure
                // through the catch below.
                int status = response.getInt("status");
                if (status == 0) {
                    handleSuccess(response.toString());
                } else {
                    handleFailure("fail code: " + status);
                }
            } catch (IOException | JSONException e) {
                handleFailure(e.getMessage());
            }
        }

        /**
         * Runs on the pool thread, so onSuccess is called there and not on the caller's thread. A
         * callback that has been collected is logged and skipped.
         */
        private void handleSuccess(String respJson) {
            LocationLog.d("OfflineDownloadManager", "handleSuccess, respJson: " + respJson);
            WeakReference<DownloadCallback> weakReference = this.callbackRef;
            if (weakReference == null) {
                LocationLog.w("OfflineDownloadManager", "handleSuccess mDownLoadCallbackWeakReference is null");
                return;
            }
            DownloadCallback downloadCallback = weakReference.get();
            if (downloadCallback == null) {
                LocationLog.w("OfflineDownloadManager", "handleSuccess iDownLoadCallback is null");
            } else {
                downloadCallback.onSuccess(respJson);
            }
        }

        /**
         * Like handleSuccess, this runs on the pool thread and only logs if the callback has been
         * collected.
         */
        private void handleFailure(String message) {
            LocationLog.d("OfflineDownloadManager", "handleFail: " + message);
            WeakReference<DownloadCallback> weakReference = this.callbackRef;
            if (weakReference == null) {
                LocationLog.w("OfflineDownloadManager", "handleFail mDownLoadCallbackWeakReference is null");
                return;
            }
            DownloadCallback downloadCallback = weakReference.get();
            if (downloadCallback == null) {
                LocationLog.w("OfflineDownloadManager", "handleFail iDownLoadCallback is null");
            } else {
                downloadCallback.onFailure(message);
            }
        }
    }
}
