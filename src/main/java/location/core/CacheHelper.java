/*
 * Stores network fixes in the "tencent_location_cache" table, keyed by the serving cell, and later
 * turns a new scan back into a location without asking a server. insertCacheData writes one row
 * per fix: the cell key, the cell id, the scan's Wi-Fi list as JSON, a "lat,lon" string, the
 * accuracy and the current time as freshTime. getCacheLocation reads every row with the same cell
 * key and id. When several rows match, pickBestCache chooses one by Wi-Fi overlap or by accuracy,
 * and breaks ties on freshTime. All public methods are static synchronized on the class, so
 * inserts, lookups and deletes on the table never interleave.
 */
package location.core;

import android.location.Location;
import android.net.wifi.ScanResult;
import android.text.TextUtils;

import com.tencent.map.geolocation.info.TxCacheData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CacheHelper {

    private static final String TAG = "CacheHelper";

    /**
     * Selects only the _id column with no where clause, ordered oldest freshTime first, and DbUtil
     * maps the rows into clazz.
     */
    public static synchronized <T> List<T> queryAll(Class<T> clazz) {
        String[] columns = new String[]{"_id"};
        String orderBy = "freshTime ASC";
        return DbUtil.query("tencent_location_cache",
                columns, clazz, null, null, null, null, orderBy);
    }

    /**
     * Returns -1 when either argument is null or when building or inserting the row throws;
     * otherwise returns whatever DbUtil.insert returns. A null cell info is still stored, with key
     * "" and id 0.
     */
    public static synchronized int insertCacheData(ScanSnapshot snapshot, ExtendedLocation location) {
        LocationLog.debug(TAG, "insertCacheData");
        int row = -1;
        if (snapshot != null && location != null) {
            try {
                boolean nativeSort = Config.getInstance().getBoolean("enable_wifi_native_sort");
                CellInfo cellInfo = snapshot.getCellInfo();
                // The position is kept as "lat,lon" in Java's default double formatting, so 39.9
                // and 116.3 become "39.9,116.3"; toLocation splits exactly this format back on the
                // comma.
                String loc = location.getLatitude() + "," + location.getLongitude();
                TxCacheData data = new TxCacheData(
                        buildCellKey(cellInfo),
                        cellInfo == null ? 0L : cellInfo.cellId,
                        snapshot.getWifiJson(nativeSort),
                        loc,
                        location.getAccuracy(),
                        System.currentTimeMillis());
                row = DbUtil.insert("tencent_location_cache", TxCacheData.class, data);
            } catch (Exception e) {
                LocationLog.error(TAG, "", e);
            }
        }

        return row;
    }

    /**
     * A null snapshot throws inside the try and, like any other failure here, ends in a null
     * result.
     */
    public static synchronized ExtendedLocation getCacheLocation(ScanSnapshot scanSnapshot) {
        ExtendedLocation location = null;
        try {
            CellInfo cellInfo = scanSnapshot.getCellInfo();
            if (cellInfo == null) {
                LocationLog.info("OFL", "getCacheLocation -> cellInfo is null -> fail");
                return null;
            }
            long cellId = cellInfo.cellId;
            String cellKey = buildCellKey(cellInfo);
            // The lookup fails only when both parts are unusable. An empty key with a positive id,
            // or a key with id 0, still reaches the query, and the query requires both columns to
            // match exactly.
            if (TextUtils.isEmpty(cellKey) && cellId <= 0) {
                LocationLog.info("OFL", "getCacheLocation -> key is empty & id <= 0 -> fail");
                return null;
            }

            if (LocationLog.isDebug()) {
                LocationLog.debug(TAG, "getCacheLocation: cellid = " + cellId + "; cellKey = " + cellKey);
            }
            logWifiList(scanSnapshot);
            List<TxCacheData> cacheDatas = DbUtil.query("tencent_location_cache",
                    null, TxCacheData.class, "cellid = ? and cellkey = ?",
                    new String[]{String.valueOf(cellId), cellKey},
                    null, null, null);

            // No rows leaves location null, one row is used directly, and two or more go through
            // pickBestCache.
            if (cacheDatas != null && cacheDatas.size() > 0) {
                if (cacheDatas.size() == 1) {
                    location = toLocation(cacheDatas.get(0));
                    LocationLog.info("OFL", "getCacheLocation -> key&id single -> success");
                } else {
                    location = pickBestCache(scanSnapshot, cacheDatas);
                    LocationLog.info("OFL", "getCacheLocation -> key&id multi -> success");
                }
            }
        } catch (Exception e) {
            LocationLog.error(TAG, "", e);
        }

        if (LocationLog.isDebug()) {
            if (location != null) {
                LocationLog.debug(TAG, "getCacheLocation: res -> lat: "
                        + location.getLatitude() + "; lon: "
                        + location.getLongitude() + "; acc: "
                        + location.getAccuracy());
            } else {
                LocationLog.debug(TAG, "getCacheLocation: res -> null");
            }
        }
        if (location == null) {
            LocationLog.info("OFL", "getCacheLocation -> no data -> fail");
        }
        return location;
    }

    /**
     * Debug-only dump of the current scan as "[{mac:...,level:...},...]", with a trailing comma
     * after the last entry; nothing is built when debug logging is off.
     */
    private static void logWifiList(ScanSnapshot scanSnapshot) {
        if(scanSnapshot != null) {
            WifiInfo wifiInfo = scanSnapshot.getWifiInfo();
            if(wifiInfo != null) {
                if (LocationLog.isDebug()) {
                    StringBuilder builder = new StringBuilder();
                    List<ScanResult> scanResults = wifiInfo.getScanResults();
                    builder.append("[");
                    for (ScanResult res : scanResults) {
                        builder.append("{");
                        builder.append("mac:").append(res.BSSID).append(",");
                        builder.append("level:").append(res.level);
                        builder.append("},");
                    }
                    builder.append("]");
                    LocationLog.debug("CacheHelper", builder.toString());
                }
            }
        }
    }

    /**
     * Concatenates mcc, mnc and lac with no separator, so 460, 0 and 1234 give "46001234". Null
     * cell info gives "", which is the same key insertCacheData stores in that case.
     */
    private static String buildCellKey(CellInfo cellInfo) {
        return cellInfo != null ? "" + cellInfo.mcc + cellInfo.mnc + cellInfo.lac : "";
    }

    /**
     * Builds a network-sourced ExtendedLocation with source type 0 and no base, then attaches an
     * android Location with provider "network". The stored string must have the "lat,lon" shape
     * written by insertCacheData; any other shape throws, and getCacheLocation's catch turns that
     * into null.
     */
    private static ExtendedLocation toLocation(TxCacheData cacheData) {
        ExtendedLocation extendedLocation = new ExtendedLocation.NetworkLocationBuilder()
                .setBase((ExtendedLocation) null).setSourceType(0)
                .build();
        Location location = new Location("network");
        String loc = cacheData.getLocation();
        String[] parts = loc.split(",");
        location.setLatitude(Double.valueOf(parts[0]));
        location.setLongitude(Double.valueOf(parts[1]));
        location.setAccuracy(cacheData.getAccuracy());
        extendedLocation.setLocation(location);
        return extendedLocation;
    }

    /**
     * Called only with two or more rows. With Wi-Fi info, each row is scored by how many of its
     * stored access points appear in the current scan. Scores [2, 4, 4] give a maximum of 4, which
     * is at least 3, so the fresher of rows 1 and 2 wins. Scores [1, 2, 0] fall back to the lowest
     * accuracy value, taking the freshest row among ties.
     */
    private static ExtendedLocation pickBestCache(ScanSnapshot scanSnapshot, List<TxCacheData> cacheDatas) {
        ExtendedLocation location;
        WifiInfo wifiInfo = scanSnapshot.getWifiInfo();
        if (wifiInfo != null) {
            List<ScanResult> scanResults = wifiInfo.getScanResults();
            List<String> scanReslutList = new ArrayList<>();
            List<Integer> matchNumList = new ArrayList<>();
            List<Float> acuuiracyList = new ArrayList<>();
            for (ScanResult scanResult : scanResults) {
                // "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff", which is then compared by string
                // equality with the entries from transWifiList.
                String scanResultStr = scanResult.BSSID.replace(":", "");
                scanReslutList.add(scanResultStr);
            }

            for (TxCacheData data : cacheDatas) {
                String wifiListForMatchJson = data.getWifiListJson();
                Float accuracy = data.getAccuracy();
                List<String> wifiListStr = data.transWifiList(wifiListForMatchJson);
                acuuiracyList.add(accuracy);

                int commonWifiCount = countCommonWifi(scanReslutList, wifiListStr);
                matchNumList.add(commonWifiCount);
            }

            // matchNumList holds one entry per row and there are at least two rows, so it is never
            // empty and Collections.max cannot throw.
            int maxWifiNum = Collections.max(matchNumList);
            //有3个mac相同并且在所有结果中最多的情况下，丢弃精度标记。直接按照wifi结果来排序
            if (maxWifiNum >= 3) {
                int maxMatchNumFreshIndex = freshestIndexByMatch(matchNumList, maxWifiNum, cacheDatas);
                location = toLocation(cacheDatas.get(maxMatchNumFreshIndex));
            } else {
                int maxAccFreshIndex = freshestIndexByAccuracy(acuuiracyList,
                        Collections.min(acuuiracyList), cacheDatas);
                location = toLocation(cacheDatas.get(maxAccFreshIndex));
            }

        } else {
            //不支持wifi取最小精度
            List<Float> acuuiracyList = new ArrayList<>();
            for (TxCacheData data : cacheDatas) {
                Float accuracy = data.getAccuracy();
                acuuiracyList.add(accuracy);
            }
            int maxAccFreshIndex = freshestIndexByAccuracy(acuuiracyList,
                    Collections.min(acuuiracyList), cacheDatas);
            location = toLocation(cacheDatas.get(maxAccFreshIndex));
        }
        return location;
    }

    /**
     * Returns the index of the row whose accuracy equals min and whose freshTime is largest. min
     * comes from the same list, so at least one index matches and Collections.max always has
     * input. Accuracies [30, 20, 20] with freshTimes [5, 7, 9] leave candidates 1 and 2, and index
     * 2 is returned. Equal freshTimes resolve to the first such index.
     */
    private static int freshestIndexByAccuracy(List<Float> allData,
            float min, List<TxCacheData> allCache) {
        List<Long> dataList = new ArrayList<>();
        List<Integer> geoList = new ArrayList<>();
        for (int i = 0; i < allData.size(); i++) {
            if (allData.get(i) == min) {
                dataList.add(allCache.get(i).getFreshTime());
                geoList.add(i);
            }
        }

        int index = dataList.indexOf(Collections.max(dataList));
        return geoList.get(index);
    }

    /**
     * Same selection as freshestIndexByAccuracy, applied to match counts equal to max.
     */
    private static int freshestIndexByMatch(List<Integer> allData,
            int max, List<TxCacheData> allCache) {
        List<Long> dataList = new ArrayList<>();
        List<Integer> geoList = new ArrayList<>();
        for (int i = 0; i < allData.size(); i++) {
            if (allData.get(i) == max) {
                dataList.add(allCache.get(i).getFreshTime());
                geoList.add(i);
            }
        }
        int index = dataList.indexOf(Collections.max(dataList));
        return geoList.get(index);
    }

    /**
     * Counts the entries of listB that occur in listA; an entry repeated in listB is counted each
     * time it appears.
     */
    private static int countCommonWifi(List<String> listA, List<String> listB) {
        int count = 0;

        for (String str : listB) {
            if (listA.contains(str)) {
                count++;
            }
        }

        return count;
    }

    /**
     * Deletes the row with the given _id and returns DbUtil.delete's result.
     */
    public static synchronized boolean deleteCacheData(int id) {
        String whereClause = "_id=?";
        String[] whereArgs = {String.valueOf(id)};
        return DbUtil.delete("tencent_location_cache", whereClause, whereArgs);
    }

}
