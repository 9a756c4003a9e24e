/*
 * Decides whether a GPS point lies inside any latitude/longitude rectangle, drawn from per-city
 * lists of rectangles keyed by erid. isInViaductRegion first fires requestRegionData, an encrypted
 * asynchronous POST. When the server reports an update, that request replaces regions in memory
 * and on disk. Next the city's cache files are loaded if needed, and matchRegion runs over the
 * in-memory boxes. On disk, each city has a directory under cacheDir with one segs file per erid
 * plus a Key_ViaVer version file. cachedRegions is static, so every instance shares it and each
 * constructor empties it.
 */
package location.core;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * desc: 高架桥区域数据请求类
 */
public class ViaRegionJudge {

	/**
	 * 是否已经请求过
	 */
	private boolean requested = false;

	/**
	 * 高架区域缓存
	 */
	private static HashMap<String, ArrayList<GeoBox>> cachedRegions = new HashMap<String, ArrayList<GeoBox>>();

	/**
	 * 当前运行的erid
	 */
	private volatile String currentErid = "";

	private String cacheDir = "";

	/**
	 * 上一次请求的时间戳
	 */
	private long lastRequestTime = 0;

	/**
	 * 上一次成功请求的城市
	 */
	private volatile String requestedCity = "";

	/**
	 * 上一次读取本地缓存的城市
	 */
	private String loadedCity = "";

	public ViaRegionJudge(Context context) {
		try {
			File rootDirFile = context.getExternalFilesDir("data");
			// getExternalFilesDir returns null when external storage is unavailable, so the cache
			// then falls back to internal storage.
			if (rootDirFile != null) {
				cacheDir = rootDirFile.getAbsolutePath() + File.separator + "via";
			} else {
				cacheDir = context.getFilesDir().getAbsolutePath() + File.separator + "via";
			}
		} catch (Exception e) {
		}
		requested = false;
		cachedRegions.clear();
		currentErid = "";
		lastRequestTime = 0;
	}

	/**
	 * 判断当前是否在高架匹配范围内
	 *
	 * @param lat  当前gps纬度
	 * @param lng  当前gps经度
	 * @param erid 城市, 用于请求区域数据及读取本地缓存
	 */
	public boolean isInViaductRegion(double lat, double lng, String erid) {
		// The request is asynchronous and only started here, so early calls usually match against
		// the local cache. That cache is read while the map is empty or when the city changes. Any
		// exception gives false.
		try {
			// 获取远程高架区域信息
			requestRegionData(erid);
			// Loading adds to the map and keeps entries from earlier cities; it never removes any.
			if (cachedRegions.isEmpty() || !erid.equals(loadedCity)) {
				loadedCity = erid;
				LocationLog.debug("ViaRegionJudge", "parse data from local data");
				loadLocalCache(erid);
			}
			boolean isInAreaRegion = matchRegion(lat, lng);
			LocationLog.debug("ViaRegionJudge", "current " + lat + "," + lng + "is in viaduct regin:" + isInAreaRegion);
			return isInAreaRegion;
		} catch (Exception e) {
			LocationLog.log("ViaRegionJudge", "", e);
		}
		return false;
	}

	/**
	 * @return the currentErid
	 */
	public String getCurrentErid() {
		LocationLog.debug("ViaRegionJudge", "getCurrentErid is : " + currentErid);
		return currentErid;
	}

	/**
	 * 请求高架数据
	 *
	 * @param city
	 */
	public void requestRegionData(final String city) {
		// 如果发现请求过直接返回
		if (requested && city.equals(requestedCity)) {
			return;
		}

		// 在10s内避免重复请求
		if (System.currentTimeMillis() - lastRequestTime < 10000L) {
			return;
		}
		// The timestamp is set before posting, so a failed request also blocks requests for any
		// city for 10 s. requested changes only after a fully parsed response.
		lastRequestTime = System.currentTimeMillis();
		long cachedVer = readCachedVersion(city);
		// With no cached version the body is {"city":"abc","version":0} for city "abc".
		String jsonStr = "{\"city\":\"" + city + "\"," + "\"version\":" + cachedVer + "}";
		LocationLog.debug("ViaRegionJudge", "cachedVer:" + cachedVer + ",post:" + jsonStr);
		byte[] encryData = CipherUtil.encrypt(jsonStr.getBytes(), ViaductEvaluator.cipherKey, ViaductEvaluator.cipherIv);
		// 请求，获取返回的高架json数据
		HttpClient.post(ServerConfig.VIA_REGION_URL, encryData, new HttpClient.ResponseCallback() {
			@Override
			public void onSuccess(byte[] data) {
				try {
					byte[] decryData = CipherUtil.decrypt(data, ViaductEvaluator.cipherKey, ViaductEvaluator.cipherIv);
					String responseStr = new String(decryData);
					LocationLog.info("ViaRegionJudge", "response:" + responseStr);
					JSONObject rootJson = new JSONObject(responseStr);
					// These getters throw when a key is absent, so a response without "data" is
					// rejected even when update is false, and requested stays unset.
					boolean isNeedUpdate = rootJson.getBoolean("update");
					long ver = rootJson.getLong("version");
					JSONArray regionArray = rootJson.getJSONArray("data");
					if (isNeedUpdate) {
						LocationLog.info("ViaRegionJudge", "data is need update");
						// 先存储版本文件
						saveVersion(ver, city);
						// Each listed region replaces that erid's list in memory and its file on
						// disk. Regions the response omits keep their old data.
						for (int i = 0; i < regionArray.length(); i++) {
							JSONObject regionJson = regionArray.getJSONObject(i);

							long erid = regionJson.getLong("erid");
							String eridStr = erid + "";
							String segs = regionJson.getString("segs");

							parseRegions(erid + "", segs);

							// 写入缓存
							saveRegionFile(city, eridStr, segs);
						}
					}
					// Also set when update is false, so an up-to-date city is not requested again
					// until another city is requested.
					requestedCity = city;
					requested = true;
				} catch (Exception e) {
					LocationLog.log("ViaRegionJudge", "", e);
				}
			}

			@Override
			public void onFailure(String s) {
				// Failure only logs; the next call after the 10 s window retries.
				LocationLog.info("ViaRegionJudge", "response: null");
			}
		});

	}

	/**
	 * 加载本地缓存信息
	 */
	public void loadLocalCache(String cityCode) {
		try {
			File cacheDirFile = new File(cacheDir + File.separator + cityCode);
			LocationLog.debug("ViaRegionJudge", "viaCach Path:" + cacheDirFile.getAbsolutePath());
			if (cacheDirFile.exists() && cacheDirFile.isDirectory()) {
				File[] cacheFiles = cacheDirFile.listFiles();
				if (cacheFiles != null && cacheFiles.length > 0) {
					for (int i = 0; i < cacheFiles.length; i++) {
						File cacheFile = cacheFiles[i];
						LocationLog.debug("ViaRegionJudge", "viaCach file Path:" + cacheFile.getAbsolutePath());
						String fileName = cacheFile.getName();
						// The version file shares the directory and is skipped. Every other file
						// name is taken as an erid.
						if ("Key_ViaVer".equals(fileName)) {
							LocationLog.debug("ViaRegionJudge", "this file is viaVer, not via region data");
						} else {
							byte[] data = FileIO.readBytes(cacheFile.getAbsolutePath());
							parseRegions(fileName, new String(data));
						}
					}
				}
			}
		} catch (Exception e) {
			LocationLog.log("ViaRegionJudge", "", e);
		}
	}

	/**
	 * 解析区域数据
	 *
	 * @param erid
	 * @param segs
	 */
	public void parseRegions(String erid, String segs) {
		try {
			// Boxes are separated by "|", each as minLng,minLat,maxLng,maxLat.
			// "116.3,39.9,116.4,40.0" gives latitude 39.9–40.0 and longitude 116.3–116.4.
			String[] rectRegionArray = segs.split("\\|");
			ArrayList<GeoBox> boboxes = new ArrayList<GeoBox>();
			for (int p = 0; p < rectRegionArray.length; p++) {
				String rectRegionPieace = rectRegionArray[p];
				String[] pointsPair = rectRegionPieace.split(",");
				// Pieces with other than four fields are skipped. A number that fails to parse
				// aborts the whole string, and the erid keeps its previous list.
				if (pointsPair.length == 4) {
					double minLat = Double.parseDouble(pointsPair[1]);
					double minLng = Double.parseDouble(pointsPair[0]);
					double maxLat = Double.parseDouble(pointsPair[3]);
					double maxLng = Double.parseDouble(pointsPair[2]);
					GeoBox bobox = new GeoBox();
					bobox.minLat = minLat;
					bobox.minLng = minLng;
					bobox.maxLat = maxLat;
					bobox.maxLng = maxLng;
					boboxes.add(bobox);
				}
			}
			LocationLog.debug("ViaRegionJudge", erid + ",rectRegion num:" + boboxes.size());
			// Replaces any earlier list for this erid. Input with no valid piece stores an empty
			// list.
			cachedRegions.put(erid, boboxes);
		} catch (Exception e) {
			e.printStackTrace();
			LocationLog.log("ViaRegionJudge", "", e);
		}
	}

	/**
	 * 匹配区域
	 *
	 * @param lat
	 * @param lng
	 */
	public boolean matchRegion(double lat, double lng) {
		// 先匹配当前区域
		try {
			// The last matched erid is tried first, so a run of points along one stretch keeps
			// matching it without a full scan.
			if (containsPoint(cachedRegions.get(currentErid), lat, lng)) {
				LocationLog.debug("ViaRegionJudge", "current points in candidate region, candidateid:" + currentErid);
				return true;
			}
			// HashMap order is unspecified, so when boxes of two erids overlap, either may become
			// current.
			for (Map.Entry<String, ArrayList<GeoBox>> entry : cachedRegions.entrySet()) {
				String curTeribleId = entry.getKey();
				if (currentErid.equals(curTeribleId)) {
					continue;
				}
				ArrayList<GeoBox> regions = entry.getValue();
				if (containsPoint(regions, lat, lng)) {
					// 找到相关区域
					currentErid = curTeribleId;
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 判断点是否在任一区域内
	 *
	 * @param boboxes
	 * @param lat
	 * @param lng
	 */
	public boolean containsPoint(ArrayList<GeoBox> boboxes, double lat, double lng) {
		if (boboxes == null) {
			return false;
		}
		for (int i = 0; i < boboxes.size(); i++) {
			GeoBox bobox = boboxes.get(i);
			double y1 = bobox.minLat;
			double x1 = bobox.minLng;
			double y2 = bobox.maxLat;
			double x2 = bobox.maxLng;
			// Bounds are inclusive: with the box above, (40.0, 116.4) matches while (40.01, 116.4)
			// does not. A box whose min exceeds its max matches nothing.
			if (lat >= y1 && lat <= y2 && lng >= x1 && lng <= x2) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 保存版本到文件
	 *
	 * @param ver
	 */
	public void saveVersion(long ver, String cithCode) {
		try {
			File cachFile = new File(cacheDir, cithCode + File.separator + "Key_ViaVer");
			FileIO writer = new FileIO(cachFile.getAbsolutePath());
			String verStr = ver + "";
			LocationLog.info("ViaRegionJudge", "cach this version:" + verStr);
			writer.write(verStr.getBytes(), false);
		} catch (Exception e) {
			LocationLog.log("ViaRegionJudge", "", e);
		}
	}

	/**
	 * 保存数据
	 *
	 * @param cityCode
	 * @param eridStr
	 * @param segs
	 */
	public void saveRegionFile(String cityCode, String eridStr, String segs) {
		try {
			// 直接保存，会覆盖之前同名文件
			File cachFile = new File(cacheDir + File.separator + cityCode, eridStr);
			// The old file is deleted first so the new segs fully replace it.
			if (cachFile.exists() && cachFile.isFile()) {
				cachFile.delete();
			}
			LocationLog.debug("ViaRegionJudge", "cach file path:" + cachFile.getAbsolutePath());
			FileIO writer = new FileIO(cachFile.getAbsolutePath());
			writer.write(segs.getBytes(), false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读取版本缓存
	 *
	 * @param city
	 */
	public long readCachedVersion(String city) {
		try {
			File cachFile = new File(cacheDir, city + File.separator + "Key_ViaVer");
			// A missing, empty or non-numeric version file yields 0, which requestRegionData then
			// sends as the cached version.
			if (!cachFile.exists()) {
				return 0L;
			}
			byte[] verData = FileIO.readBytes(cachFile.getAbsolutePath());
			if (verData == null) {
				return 0L;
			}
			String verStr = new String(verData);
			return Long.parseLong(verStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0L;
	}
}
