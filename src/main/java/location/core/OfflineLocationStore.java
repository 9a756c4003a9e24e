/*
 * Runs DbHelper queries on three tables: cached fixes, block rows keyed by cell, and block ids
 * with fresh times. Fixes are stored as "lat,lng" strings with the fix's time. Block rows hold
 * "lat,lng,accuracy" strings. A lookup by cell key turns the first matching block row into a
 * low-confidence network location. Expiry compares stored times with the current time minus a
 * period given by the caller. Deleting an expired block id also deletes that block's rows.
 * DbHelper.init runs in the constructor before any query.
 */
package location.core;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Pair;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.info.TxIdWrapper;
import com.tencent.map.geolocation.offline.TxBlockIDDao;
import com.tencent.map.geolocation.offline.TxBlockInfoDao;
import com.tencent.map.geolocation.offline.TxCacheLocationDao;

import java.util.ArrayList;
import java.util.List;

public class OfflineLocationStore {
    public OfflineLocationStore(Context context) {
        DbHelper.init(context);
    }

    public Pair<Double, Double> getLastLocation() {
        // Rows are sorted newest first, so only the latest fix's coordinates are returned. Null is
        // returned when the table is empty.
        List rows = DbHelper.query("tencent_location_cache_new", null, TxCacheLocationDao.class, null, null, null, null, "createTime DESC");
        if (rows.size() > 0) {
            String[] split = ((TxCacheLocationDao) rows.get(0)).getLocation().split(",");
            return new Pair<>(Double.valueOf(split[0]), Double.valueOf(split[1]));
        }
        return null;
    }

    public List<TxCacheLocationDao> getCacheLocationsSince(long currentTimeMillis) {
        // only locations cached within the last day
        return DbHelper.query("tencent_location_cache_new", null, TxCacheLocationDao.class, "createTime > ?", new String[]{String.valueOf(currentTimeMillis - 86400000L)}, null, null, "createTime DESC");
    }

    public int insertCacheLocation(TencentLocation tencentLocation) {
        if (tencentLocation != null) {
            // The coordinates are joined with a comma from their default double text, the same
            // format getLastLocation and the downloader split.
            return DbHelper.insert("tencent_location_cache_new", TxCacheLocationDao.class, new TxCacheLocationDao(tencentLocation.getLatitude() + "," + tencentLocation.getLongitude(), tencentLocation.getTime()));
        }
        // -1 is the same "not inserted" value that callers check.
        return -1;
    }

    public ExtendedLocation queryLocationByCellKey(String cellKey) {
        LocationLog.d("OfflineController", "getCacheLocation cellKey: " + cellKey);
        if (TextUtils.isEmpty(cellKey)) {
            LocationLog.e("OFLN", "no cellKey -> fail");
            return null;
        }
        // If several rows share a cell key, only the first one returned is used.
        List rows = DbHelper.query("tencent_location_block_info", null, TxBlockInfoDao.class, "cellKey = ?", new String[]{cellKey}, null, null, null);
        if (rows.size() > 0) {
            return parseLocation(((TxBlockInfoDao) rows.get(0)).getLocation());
        }
        LocationLog.e("OFLN", "no block -> fail");
        return null;
    }

    /** Builds a low-confidence network location from a "lat,lng,accuracy" string. */
    private static ExtendedLocation parseLocation(String locationStr) {
        LocationLog.d("OfflineController", "buildTxLocation locationStr: " + locationStr);
        if (TextUtils.isEmpty(locationStr)) {
            LocationLog.e("OFLN", "loc str emp -> fail");
            return null;
        }
        // The result is built before parsing and is discarded whenever parsing fails below.
        ExtendedLocation result = new ExtendedLocation.NetworkLocationBuilder().setBaseLocation(null).setErrorCode(0).setProvider("network").setConfidence("low_conf").build();
        Location location = new Location("network");
        String[] split = locationStr.split(",");
        // At least three parts are needed, so "1.0,2.0" fails. Out-of-range values fail too:
        // "95,10,30" has latitude 95, above 90, and returns null.
        if (split.length > 2) {
            double latitude = Double.parseDouble(split[0]);
            double longitude = Double.parseDouble(split[1]);
            float accuracy = Float.parseFloat(split[2]);
            if (latitude > 90.0d || latitude < -90.0d || longitude > 180.0d || longitude < -180.0d) {
                LocationLog.e("OFLN", "loc str detail illegal -> fail");
                return null;
            }
            CryptoUtil.encode(location, new double[]{latitude, longitude});
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setAccuracy(accuracy);
            result.setLocation(location);
            return result;
        }
        LocationLog.e("OFLN", "loc str illegal -> fail");
        return null;
    }

    public boolean deleteCacheLocation(int id) {
        return DbHelper.delete("tencent_location_cache_new", "_id=?", new String[]{String.valueOf(id)});
    }

    public List<String> getAllBlockIds() {
        List<String> blockIds = new ArrayList<>();
        // No order is requested and no ids are merged. An id stored in several rows appears once
        // per row.
        List<TxBlockIDDao> blockIdDaos = DbHelper.query("tencent_location_block_id", null, TxBlockIDDao.class, null, null, null, null, null);
        for (TxBlockIDDao txBlockIDDao : blockIdDaos) {
            blockIds.add(txBlockIDDao.getBlockId());
        }
        return blockIds;
    }

    public int insertBlockInfos(List<TxBlockInfoDao> list) {
        if (list == null || list.isEmpty()) {
            return -1;
        }
        LocationLog.d("OfflineController", "insertBlockInfoData start");
        int result = DbHelper.insertAll("tencent_location_block_info", TxBlockInfoDao.class, list);
        LocationLog.d("OfflineController", "insertBlockInfoData end");
        return result;
    }

    public boolean deleteExpiredBlockIds(long currentTimeMillis, long expiredTime) {
        Class<TxBlockIDDao> cls = TxBlockIDDao.class;
        boolean allDeleted = true;
        // Rows whose freshTime is before now minus expiredTime are expired. With a 30-day period,
        // a row refreshed 31 days ago is removed.
        List<TxBlockIDDao> expiredDaos = DbHelper.query("tencent_location_block_id", null, cls, "freshTime < ?", new String[]{String.valueOf(currentTimeMillis - expiredTime)}, null, null, null);
        for (TxBlockIDDao txBlockIDDao : expiredDaos) {
            // The result is true only if every block-row delete reports true. Block-id deletes do
            // not affect it.
            allDeleted &= deleteBlockInfo(txBlockIDDao.getBlockId());
            deleteBlockId(txBlockIDDao.getBlockId());
        }
        return allDeleted;
    }

    public boolean deleteExpiredCacheLocations(long currentTimeMillis, long expiredTime) {
        // Removes fixes whose createTime falls before now minus the expiry period.
        return DbHelper.delete("tencent_location_cache_new", "createTime < ?", new String[]{String.valueOf(currentTimeMillis - expiredTime)});
    }

    private boolean deleteBlockInfo(String blockId) {
        return DbHelper.delete("tencent_location_block_info", "blockId = ?", new String[]{blockId});
    }

    public int insertBlockIds(List<TxBlockIDDao> list) {
        if (list == null || list.isEmpty()) {
            return -1;
        }
        LocationLog.d("OfflineController", "insertBlockIdData start");
        int result = DbHelper.insertAll("tencent_location_block_id", TxBlockIDDao.class, list);
        LocationLog.d("OfflineController", "insertBlockIdData end");
        return result;
    }

    private boolean deleteBlockId(String blockId) {
        // String.valueOf turns a null id into the text "null".
        return DbHelper.delete("tencent_location_block_id", "blockId = ?", new String[]{String.valueOf(blockId)});
    }

    public List<TxIdWrapper> getAllIdWrappers(Class<TxIdWrapper> cls) {
        // Only _id is read, oldest first. OfflineLocationManager relies on this order to trim the
        // oldest ids.
        return DbHelper.query("tencent_location_cache_new", new String[]{"_id"}, cls, null, null, null, null, "createTime ASC");
    }

    public boolean removeCacheLocation(int id) {
        return DbHelper.delete("tencent_location_cache_new", "_id = ?", new String[]{String.valueOf(id)});
    }
}
