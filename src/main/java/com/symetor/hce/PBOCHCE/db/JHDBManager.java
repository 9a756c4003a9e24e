/*
 * Holds one process-wide SQLCipher connection, opened with a password derived from the device id
 * cached in preferences. DBOpenCloseHelper.openDB opens it on first use and raises a shared holder
 * count under a lock. Its closeDB lowers the count and closes the connection only at 0, so nested
 * callers share one db object. The static closeDB closes the connection at once without consulting
 * that count.
 */
package com.symetor.hce.PBOCHCE.db;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.symetor.hce.PBOCHCE.util.HandleData;
import com.symetor.hce.PBOCHCE.util.PreferenceUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import net.sqlcipher.database.SQLiteDatabase;

public class JHDBManager {
	public static final String deviceIdKey = "DEVICEID";
	private static final Object obj = new Object();
	private static JHDBManager mInstance = null;
	private static SQLiteDatabase db;
	private Context mContext;
	private JHDBHelper jhdbHelper;

	private JHDBManager(Context context) {
		// The SQLCipher native libraries must be loaded before the helper can open an encrypted
		// database.
		SQLiteDatabase.loadLibs(context, context.getFilesDir());
		mContext = context.getApplicationContext();
		jhdbHelper = new JHDBHelper(mContext);
	}

	public static SQLiteDatabase openDB(Context context) {
		if (mInstance == null) {
			mInstance = new JHDBManager(context);
		}

		// A failure to open the database is passed on to the caller instead of being retried.
		while (db == null) {
			// The loop body runs at most once, since it either sets db or throws.
			try {
				db = mInstance.jhdbHelper.getWritableDatabase(getKey(mInstance.mContext));
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		}
		return db;
	}

	public static void closeDB() {
		if (db != null && db.isOpen()) {
			db.close();
			db = null;
		}
	}

	private static String getKey(Context context) {
		String key = PreferenceUtils.getPrefString(context, deviceIdKey, "");
		if (TextUtils.isEmpty(key)) {
			// 设备号左补0后取末15位
			String acid = "000000000000000" + ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			// Device id "12345" is prefixed with 15 zeros and the last 15 characters
			// "000000000012345" are kept; a longer id keeps only its final 15.
			if(acid.length()>15){
				acid = acid.substring(acid.length()-15);
			}
			key = acid.toUpperCase();
			// Cached so every later open derives the same password.
			PreferenceUtils.setPrefString(context, deviceIdKey, key);
		}

		try {
			// The password is the hex MD5 of that string; if MD5 is unavailable, the hex of the
			// raw bytes is used instead.
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(key.getBytes());
			return HandleData.bytesToHexString1(md.digest());
		} catch (NoSuchAlgorithmException e) {
		}
		return HandleData.bytesToHexString1(key.getBytes());
	}

	/**
	 * 线程安全的管理数据库打开/关闭
	 *
	 */
	public static class DBOpenCloseHelper {
		private static int dbHolderCount = 0;

		public SQLiteDatabase openDB(Context context) {
			synchronized (obj) {
				if (db == null)
					JHDBManager.openDB(context);
				dbHolderCount++;
				return db;
			}
		}

		public void closeDB() {
			synchronized (obj) {
				dbHolderCount--;
				// Extra closeDB calls are clamped at 0 so the count cannot go negative and break
				// later open/close pairing.
				if (dbHolderCount < 0) {
					dbHolderCount = 0;
				}
				if (dbHolderCount == 0 && db != null) {
					try {
						db.close();
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						// db is cleared even if close throws, so the next openDB reopens the
						// connection.
						db = null;
					}
				}
			}
		}

	}

}
