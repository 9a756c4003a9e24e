/*
 * Stores and queries per-card keys in the HCE_LUK_LIST table of the shared encrypted database,
 * converting between HCEKey objects and row models whose LUK bytes are masked on write and
 * unmasked on read. Each database method takes the connection through a new DBOpenCloseHelper and
 * releases it before returning, so calls made while another helper is open reuse the same
 * connection. saveUpdateKey relies on this to run a delete and a batch insert inside one
 * transaction. When PBOCApp.tradeType is QR or LIGHT, the availability, lookup and mark-used calls
 * go to QR_LIGHTKeyModel instead of this table.
 */
package com.symetor.hce.PBOCHCE.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.symetor.hce.PBOCHCE.bean.HCEKey;
import com.symetor.hce.PBOCHCE.db.JHDBManager.DBOpenCloseHelper;
import com.symetor.hce.PBOCHCE.service.UpdateKeyService;
import com.symetor.hce.PBOCHCE.trade.PBOCApp;
import com.symetor.hce.PBOCHCE.util.HandleData;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.PBOCHCE.util.PreferenceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

import org.bouncycastle.util.encoders.Base64;

public class HCE_LUKModel {
	/** 主键 */
	public int _id;
	/** 卡片DPAN */
	public String HCE_CARD_NUM;
	/** 离线支付用卡片交易序列号 */
	public String ATC;
	/** 生成的LUK密钥 */
	public byte[] LUK;
	/** LUK分散因子 */
	public String LUK_DISPERSION_PARAM;
	/** 密钥的有效期，此处只显示到小时(yyMMddHH) */
	public String EX_DATE;

	public static final String TABLE_NAME = "HCE_LUK_LIST";

	public static final String KEY_ID = "_id";
	public static final String KEY_CARDNUM = "HCE_CARD_NUM";
	public static final String KEY_ATC = "ATC";
	public static final String KEY_LUK = "LUK";
	public static final String KEY_LUK_DISPERSION_PARAM = "LUK_DISPERSION_PARAM";
	public static final String KEY_EX_DATE = "EX_DATE";

	@Override
	public String toString() {
		// LUK is concatenated as an array reference, so the output shows the array's type and
		// identity hash rather than the key bytes.
		return "HCE_LUKModel [_id=" + _id + ", HCE_CARD_NUM=" + HCE_CARD_NUM + ", ATC=" + ATC + ", LUK=" + LUK
				+ ", LUK_DISPERSION_PARAM=" + LUK_DISPERSION_PARAM + ", EX_DATE=" + EX_DATE + "]";
	}

	/**
	 * 将HCEKey转换成HCE_LUKModel
	 *
	 * @param key
	 * @return
	 */
	public static final HCE_LUKModel HCEKey2HCE_LUKModel(HCEKey key) {
		HCE_LUKModel model = new HCE_LUKModel();
		// _id is never put into ContentValues, so the database assigns the row id on insert
		// whatever this field holds.
		model._id = 0;
		model.HCE_CARD_NUM = key.getCardNo();
		model.ATC = key.getAtc();
		// The key arrives as a hex string and is held here as raw bytes; masking happens only when
		// the model is written.
		model.LUK = HandleData.HexString2Bytes(key.getKey());
		// The generation time from HCEKey is what goes into the dispersion parameter column, and
		// HCE_LUKModel2HCEKey maps it back to the generation time.
		model.LUK_DISPERSION_PARAM = key.getGenTime();
		// The long expiry is stored as decimal text; the expiry checks below read this column as
		// yyMMddHH digits.
		model.EX_DATE = key.getExpireTime() + "";
		return model;
	}

	/**
	 * 将HCE_LUKModel转换成HCEKey
	 *
	 * @param model
	 * @return
	 */
	public static final HCEKey HCE_LUKModel2HCEKey(HCE_LUKModel model) {
		HCEKey key = new HCEKey();
		key.setCardNo(model.HCE_CARD_NUM);
		key.setAtc(model.ATC);
		key.setKey(HandleData.bytesToHexString1(model.LUK));
		key.setGenTime(model.LUK_DISPERSION_PARAM);
		// Long.parseLong throws NumberFormatException if EX_DATE is null or not a plain integer.
		key.setExpireTime(Long.parseLong(model.EX_DATE));
		return key;
	}

	/**
	 * 将模型转换成ContentValues，LUK密钥在写入前做编码处理
	 *
	 * @param model
	 * @return
	 */
	private static final ContentValues getContentValuesByHCE_LUKModel(HCE_LUKModel model) {
		// Null fields are left out rather than written as NULL, so on insert those columns take
		// their table defaults and on update they keep their current values.
		ContentValues values = new ContentValues();
		if (null != model.HCE_CARD_NUM)
			values.put(KEY_CARDNUM, model.HCE_CARD_NUM);
		if (null != model.ATC)
			values.put(KEY_ATC, model.ATC);

		// The stored blob is the masked form; readHCE_LUKModelFromCursor applies the same
		// transform to recover the key.
		if (null != model.LUK)
			values.put(KEY_LUK, encodeDecodeLukString(model.LUK));

		if (null != model.LUK_DISPERSION_PARAM)
			values.put(KEY_LUK_DISPERSION_PARAM, model.LUK_DISPERSION_PARAM);
		if (null != model.EX_DATE)
			values.put(KEY_EX_DATE, model.EX_DATE);
		return values;
	}

	/**
	 * 从游标读取模型，LUK密钥读取后做解码处理
	 *
	 * @param cursor
	 * @return
	 */
	public static final HCE_LUKModel readHCE_LUKModelFromCursor(Cursor cursor) {
		HCE_LUKModel model = new HCE_LUKModel();
		// Columns are read by position, so rows from select * must have _id, card number, ATC,
		// LUK, dispersion parameter and expiry as their first six columns, in that order.
		model._id = cursor.getInt(0);
		model.HCE_CARD_NUM = cursor.getString(1);
		model.ATC = cursor.getString(2);
		model.LUK = encodeDecodeLukString(cursor.getBlob(3));
		model.LUK_DISPERSION_PARAM = cursor.getString(4);
		model.EX_DATE = cursor.getString(5);
		return model;
	}

	// 每个字节与0x12异或，编码与解码为同一操作
	private static final byte[] encodeDecodeLukString(byte[] sourceBlobData) {
		if (sourceBlobData == null)
			return null;
		// A new array is built, so the input is left untouched; a null blob passes through as
		// null.
		byte[] bt = new byte[sourceBlobData.length];
		for (int i = 0; i < sourceBlobData.length; i++) {
			bt[i] = (byte) (sourceBlobData[i] ^ 0x12);
		}
		return bt;
	}

	/**
	 * 插入一个密钥对象
	 *
	 * @param context
	 * @param key
	 * @return
	 */
	public static final boolean insert(Context context, HCEKey key) {
		return insert(context, HCEKey2HCE_LUKModel(key));
	}

	/**
	 * 插入一条密钥
	 *
	 * @param context
	 * @param model
	 * @return
	 */
	public static final boolean insert(Context context, HCE_LUKModel model) {
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		ContentValues values = getContentValuesByHCE_LUKModel(model);
		// insert reports failure as -1 instead of throwing. KEY_ID as nullColumnHack still lets a
		// model with every field null produce a row.
		long result = db.insert(TABLE_NAME, KEY_ID, values);
		// Only the last open holder actually closes the shared connection.
		helper.closeDB();
		return result != -1;
	}

	/**
	 * 插入密钥对象列表
	 *
	 * @param context
	 * @param keys
	 * @return
	 */
	public static final boolean insert2(Context context, List<HCEKey> keys) {
		// All keys are converted before any database access; the batch then commits all rows or
		// none.
		List<HCE_LUKModel> list = new ArrayList<HCE_LUKModel>(keys.size());
		for (HCEKey k : keys) {
			list.add(HCEKey2HCE_LUKModel(k));
		}
		return insert(context, list);
	}

	/**
	 * 插入密钥信息列表
	 *
	 * @param context
	 * @param list
	 * @return
	 */
	public static final boolean insert(Context context, List<HCE_LUKModel> list) {
		boolean flag = false;
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		db.beginTransaction();
		try {
			for (HCE_LUKModel model : list) {
				ContentValues values = getContentValuesByHCE_LUKModel(model);
				// insertOrThrow makes any failed row leave the loop, skipping
				// setTransactionSuccessful, so endTransaction rolls back every row already
				// inserted in this batch.
				db.insertOrThrow(TABLE_NAME, KEY_ID, values);
			}
			db.setTransactionSuccessful();
			MyLog.i("[insert(Context,List)] insert key list success!");
			// The update service is started while the transaction is still open and only on
			// success; an empty list inserts nothing but still reaches this line and returns true.
			UpdateKeyService.init(context);
			flag = true;
		} catch (Exception e) {
			// 插入失败时返回false
		} finally {
			db.endTransaction();
			helper.closeDB();
		}
		return flag;
	}

	/**
	 * 保存更新的密钥信息
	 *
	 * @param context
	 * @param dpan
	 * @param list
	 * @return
	 */
	public static final boolean saveUpdateKey(Context context, String dpan, List<HCEKey> list) {
		boolean flag = false;
		DBOpenCloseHelper openCloseHelper = new DBOpenCloseHelper();
		SQLiteDatabase db = openCloseHelper.openDB(context);
		db.beginTransaction();
		try {
			// The delete and insert2 each open their own helper, but this helper already holds the
			// shared connection, so they get the same db object and their closeDB calls only lower
			// the holder count. Both therefore run inside this outer transaction. The delete
			// result is only logged, so a card with no stored keys still proceeds.
			boolean result = deleteLUKsByCardNo(context, dpan);
			MyLog.i("[saveUpdateKey] delete result=" + result);
			result = insert2(context, list);
			MyLog.i("[saveUpdateKey] insert2 result=" + result);
			// Only a successful batch insert commits; otherwise endTransaction also rolls back the
			// delete, leaving the card's previous keys in place.
			if (result) {
				db.setTransactionSuccessful();
				MyLog.i("[saveUpdateKey] 保存数据成功");
				flag = true;
			}
		} catch (Exception e) {
		} finally {
			db.endTransaction();
		}

		MyLog.i("[saveUpdateKey] check key state:");

		Cursor cursor = null;
		// The connection is still held by this helper, so the rows now stored for the card can be
		// read back and logged, whether or not the save succeeded.
		try {
			cursor = db.rawQuery("select * from " + HCE_LUKModel.TABLE_NAME + " where " + HCE_LUKModel.KEY_CARDNUM + "=?",
					new String[] { String.valueOf(dpan) });
			StringBuilder sb = new StringBuilder();
			MyLog.i("updated hce card key info:");
			while (cursor.moveToNext()) {
				HCE_LUKModel model = HCE_LUKModel.readHCE_LUKModelFromCursor(cursor);
				sb.append(model.toString()).append("\n---------\n");
			}
			String s = sb.toString();
			if (s == null || "".equals(s))
				MyLog.i("cannot find hce key data by dpan:" + dpan);
			else
				MyLog.i("" + new String(Base64.encode(s.getBytes())));
		} catch (Exception e) {
			MyLog.i("exception:" + e.toString());
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}

		MyLog.i("[saveUpdateKey] check key state end.");
		// Released only here, so the connection stays open through both the save and the check.
		openCloseHelper.closeDB();
		return flag;
	}

	/**
	 * 根据卡面号更新密钥
	 *
	 * @param context
	 * @param model
	 * @param cardNo
	 * @return
	 */
	public static final boolean updateByCardNo(Context context, HCE_LUKModel model, String cardNo) {
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		// The caller's model is changed: clearing the card number keeps it out of ContentValues,
		// while every other non-null field overwrites all rows that have that card number.
		model.HCE_CARD_NUM = null;
		int result = db.update(TABLE_NAME, getContentValuesByHCE_LUKModel(model), KEY_CARDNUM + "=?",
				new String[] { String.valueOf(cardNo) });
		helper.closeDB();
		return result != 0;
	}

	/**
	 * 根据卡片号DPAN删除数据
	 *
	 * @param context
	 * @param cardNo
	 * @return
	 */
	public static final boolean deleteLUKsByCardNo(Context context, String cardNo) {
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		// Returns false when no row matched, which saveUpdateKey only logs.
		int result = db.delete(TABLE_NAME, KEY_CARDNUM + "=?", new String[] { String.valueOf(cardNo) });
		MyLog.i("[deleteLUKsByCardNo] 删除" + result + "条luk数据");
		helper.closeDB();
		return result != 0;
	}

	/**
	 * 查询某卡当前ATC能否交易
	 *
	 * @param context
	 * @param cardNo
	 * @param ATC
	 * @return
	 */
	public static final boolean isHasAvilibleLuk(Context context, String cardNo, int ATC) {
		if ("QR".equals(PBOCApp.tradeType) || "LIGHT".equals(PBOCApp.tradeType)) {
			// QR and LIGHT trades check QR_LIGHTKeyModel, and the ATC argument is not passed on.
			return QR_LIGHTKeyModel.isHasAvilibleLuk(context, cardNo);
		}

		boolean flag = false;
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		// Only rows with Usage_Flag 0 count as available.
		Cursor cursor = db.rawQuery("select " + KEY_ATC + "," + KEY_LUK_DISPERSION_PARAM + "," + KEY_EX_DATE + " from "
				+ TABLE_NAME + " where " + KEY_CARDNUM + "=? and Usage_Flag=0", new String[] { String.valueOf(cardNo) });
		SimpleDateFormat fmt = new SimpleDateFormat("yyMMddHH", Locale.getDefault());
		String s = fmt.format(new Date());
		// The current hour is rendered as yyMMddHH and read as a number to compare with the stored
		// expiry digits; with fixed-width fields, numeric order follows time order.
		long currentTime = Long.parseLong(s);
		while (cursor.moveToNext()) {
			s = cursor.getString(0);
			int data = 0;
			try {
				// ATC is stored as hex text, so "000A" parses to 10 and matches an ATC argument of
				// 10; rows that fail to parse are skipped.
				data = Integer.parseInt(s, 16);
			} catch (Exception e) {
				continue;
			}
			if (data != ATC)
				continue;
			s = cursor.getString(2);

			long expTime = 0;
			try {
				// An expiry that fails to parse leaves expTime at 0, which is below the current
				// time, so that row does not count.
				expTime = Long.parseLong(s);
			} catch (Exception e) {
			}
			// Equal hours pass, so a key stays usable through the whole hour named by its expiry.
			if (currentTime <= expTime)
				flag = true;
		}
		cursor.close();
		helper.closeDB();
		return flag;
	}

	public static final HCE_LUKModel getLUKByCardNoAndATC(Context context, String cardNo, String ATC,
														  boolean isNewVersion, String tradetype) {

		MyLog.i("tradeType = " + PBOCApp.tradeType);
		if ("QR".equals(PBOCApp.tradeType) || "LIGHT".equals(PBOCApp.tradeType)) {
			// The QR or LIGHT key's fields are copied into this model, with _id cast to int, so
			// callers get the same type; null is returned when no key is found.
			QR_LIGHTKeyModel key = QR_LIGHTKeyModel.getLukByCardNo(context, cardNo, ATC);
			if (key != null) {
				HCE_LUKModel model = new HCE_LUKModel();
				model._id = (int) key._id;
				model.HCE_CARD_NUM = key.CARD_NO;
				model.ATC = key.ATC;
				model.LUK = key.LUK;
				model.LUK_DISPERSION_PARAM = key.LUK_DISPERSION;
				model.EX_DATE = key.EX_DATE;

				return model;
			}

			return null;
		}

		HCE_LUKModel result = null;
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		// Unlike isHasAvilibleLuk, this query does not filter on Usage_Flag.
		Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where " + KEY_CARDNUM + "=?",
				new String[] { String.valueOf(cardNo) });
		while (cursor.moveToNext()) {
			String s = cursor.getString(cursor.getColumnIndex(KEY_ATC));
			try {
				// Both ATCs are compared as hex numbers, so "0A" and "000A" match; a bad value on
				// either side skips the row.
				if (Integer.parseInt(s, 16) != Integer.parseInt(ATC, 16))
					continue;
			} catch (Exception e) {
				continue;
			}

			cursor.getInt(6);

			// The loop does not stop at a match, so when several rows share the ATC the last one
			// in cursor order is returned.
			result = readHCE_LUKModelFromCursor(cursor);
		}
		cursor.close();
		helper.closeDB();
		return result;
	}

	/**
	 * 将LUK的使用标记设置为"使用过"
	 *
	 * @param context
	 * @param id
	 * @return
	 */
	public static final boolean setLukUsedByLUK(Context context, int id) {
		if ("QR".equals(PBOCApp.tradeType) || "LIGHT".equals(PBOCApp.tradeType)) {
			return QR_LIGHTKeyModel.setKeyUsageCountAddOne(context, id);
		}

		boolean result = false;
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		ContentValues values = new ContentValues();
		// Setting Usage_Flag to 1 takes the row out of the Usage_Flag=0 queries in
		// isHasAvilibleLuk and isShouldUpdateKey.
		values.put("Usage_Flag", 1);
		int cur = db.update(TABLE_NAME, values, KEY_ID + "='" + id + "'", null);
		helper.closeDB();

		result = cur != 0;
		return result;
	}

	/**
	 * 根据卡面号查询是否需要更新密钥
	 *
	 * @param context
	 * @param dpan
	 * @return true表示需要更新，false表示不需更新
	 */
	public static final boolean isShouldUpdateKey(Context context, String dpan) {
		boolean flag = false;
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		SimpleDateFormat fmt = new SimpleDateFormat("yyMMddHH", Locale.getDefault());
		long currentTime = System.currentTimeMillis();
		String[] args = new String[] { String.valueOf(dpan) };
		String querySql = "select EX_DATE from " + TABLE_NAME + " where " + KEY_CARDNUM + "=?";
		Cursor cursor = db.rawQuery(querySql, args);
		// A card with no stored rows at all is reported as not needing an update.
		if (!cursor.moveToNext()) {
			cursor.close();
			helper.closeDB();
			return flag;
		}
		cursor.close();

		long timeDeff = 0;
		int id = 0;
		querySql = "select EX_DATE from " + TABLE_NAME + " where " + KEY_CARDNUM + "=? and Usage_Flag=0";
		cursor = db.rawQuery(querySql, args);
		while (cursor.moveToNext()) {
			String expDate = cursor.getString(0);
			long l = 0L;
			try {
				// The expiry is parsed in the default time zone as the start of its hour; a parse
				// failure leaves 0, which is treated as expired.
				l = fmt.parse(expDate).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (currentTime >= l)
				continue;
			id++;
			// timeDeff keeps the remaining time of the last valid row in cursor order, not the
			// longest or shortest.
			timeDeff = l - currentTime;
		}
		cursor.close();
		helper.closeDB();
		// Integer division truncates: 1h59m left is 7,140,000 ms, then 7140 s, giving hour 1,
		// which is under 2.
		long hour = (timeDeff / 1000) / 3600;
		// An update is needed with fewer than 3 valid keys or under two whole hours left; with no
		// valid key both hold, since id and timeDeff stay 0.
		flag = id < 3 || hour < 2;

		return flag;
	}

	/**
	 * 根据设置页面的卡片数量限制和密钥剩余时间限制 查询是否需要更新密钥
	 *
	 * @param context
	 * @param dpan
	 * @param cardCount 卡片个数限制，即保留的最少的可用密钥数量
	 * @return true表示密钥不足，false表示密钥暂时不需更新
	 */
	public static final boolean isShouldUpdateKey(Context context, String dpan, int cardCount) {
		boolean flag = false;
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		SimpleDateFormat fmt = new SimpleDateFormat("yyMMddHH", Locale.getDefault());
		long currentTime = System.currentTimeMillis();
		String[] args = new String[] { String.valueOf(dpan) };
		String querySql = "select EX_DATE from " + TABLE_NAME + " where " + KEY_CARDNUM + "=?";
		Cursor cursor = db.rawQuery(querySql, args);
		if (!cursor.moveToNext()) {
			cursor.close();
			helper.closeDB();
			return flag;
		}
		cursor.close();

		long timeDeff = 0;
		int id = 0;// 可用密钥数量
		querySql = "select EX_DATE from " + TABLE_NAME + " where " + KEY_CARDNUM + "=? and Usage_Flag=0";
		cursor = db.rawQuery(querySql, args);
		while (cursor.moveToNext()) {
			String expDate = cursor.getString(0);
			long l = 0L;// 密钥有效期
			try {
				l = fmt.parse(expDate).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// 密钥有效则进行下一步，无效则抛弃
			if (currentTime >= l)
				continue;

			id++;
			timeDeff = l - currentTime;
		}
		cursor.close();
		helper.closeDB();
		long hour = (timeDeff / 1000) / 3600;
		// Same rule as the two-argument overload, with cardCount in place of 3; with no valid key
		// hour is 0, so the result is true even when cardCount is 0.
		flag = id < cardCount || hour < 2;

		return flag;
	}

	/**
	 * 查询默认卡的密钥有效期减一小时后的毫秒数
	 *
	 * @param context
	 * @return
	 */
	public static final long getLukOneHourTimeoutMillis(Context context) {
		// Only the card stored under default_paynum is checked.
		String defaultCard = PreferenceUtils.getPrefString(context, "default_paynum", "");
		if (TextUtils.isEmpty(defaultCard)) {
			MyLog.i("defaultCard = null , 没有开启密钥更新");
			return 0L;
		}
		DBOpenCloseHelper helper = new DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		// limit 1 without order by takes whichever of the card's rows SQLite returns first; the
		// expiries of the other rows are not consulted.
		String querySql = "select EX_DATE from " + TABLE_NAME + " where " + KEY_CARDNUM + "=? limit 1 offset 0";
		Cursor cursor = db.rawQuery(querySql, new String[] { defaultCard });
		long timeout = 0;
		if (cursor.moveToNext()) {
			String expDate = cursor.getString(0);
			SimpleDateFormat fmt = new SimpleDateFormat("yyMMddHH", Locale.getDefault());
			Calendar cal = Calendar.getInstance();
			try {
				// If parsing fails the calendar keeps the current time, so the result becomes now
				// minus one hour.
				cal.setTime(fmt.parse(expDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// An expiry of hour H yields the millisecond time of H:00 minus one hour, the start of
			// the preceding hour.
			cal.add(Calendar.HOUR_OF_DAY, -1);
			timeout = cal.getTimeInMillis();
		}
		cursor.close();
		helper.closeDB();

		// 0 is returned both when no default card is set and when that card has no stored keys.
		return timeout;
	}
}
