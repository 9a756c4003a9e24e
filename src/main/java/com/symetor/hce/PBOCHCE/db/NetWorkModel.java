/*
 * Maps rows of the NetWork table, each a name with key bytes and a vector, to and from
 * NetWorkModel objects. The three getters each take the shared connection through
 * DBOpenCloseHelper and select rows whose KEY_NAME equals a fixed literal. Each returns the first
 * match read by readModelFromCursor, or null when none exists, and releases the connection before
 * returning.
 */
package com.symetor.hce.PBOCHCE.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.symetor.hce.PBOCHCE.db.JHDBManager.DBOpenCloseHelper;

import net.sqlcipher.database.SQLiteDatabase;

public class NetWorkModel {

	/** 主键 */
	public long _id;
	/** 密钥名称 */
	public String KEY_NAME;
	/** 密钥数据 */
	public byte[] NetWrokDESKEY;
	/** 向量 */
	public byte[] VECTOR;

	public static final String TABLE_NAME = "NetWork";
	public static final String KEY_ID = "_id";
	public static final String KEY_KEY_NAME = "KEY_NAME";
	public static final String KEY_NetWrokDESKEY = "NetWrokDESKEY";
	public static final String KEY_VECTOR = "VECTOR";

	public static final NetWorkModel readModelFromCursor(Cursor cursor) {
		NetWorkModel model = new NetWorkModel();
		int index = 0;
		// Columns are read by position, so select * must yield _id, KEY_NAME, NetWrokDESKEY and
		// VECTOR first, in that order.
		model._id = cursor.getLong(index++);
		model.KEY_NAME = cursor.getString(index++);
		model.NetWrokDESKEY = cursor.getBlob(index++);
		model.VECTOR = cursor.getBlob(index);
		return model;
	}

	public static final ContentValues getContentValuesFromModel(NetWorkModel model) {
		ContentValues values = new ContentValues(4);
		// An _id of 0 is left out so the database assigns one on insert; a nonzero id is written
		// explicitly.
		if (model._id != 0)
			values.put(KEY_ID, model._id);

		// Null fields are omitted, so an update keeps those columns unchanged.
		if (model.KEY_NAME != null)
			values.put(KEY_KEY_NAME, model.KEY_NAME);
		if (model.NetWrokDESKEY != null)
			values.put(KEY_NetWrokDESKEY, model.NetWrokDESKEY);
		if (model.VECTOR != null)
			values.put(KEY_VECTOR, model.VECTOR);

		return values;
	}

	public static final NetWorkModel getDesKey(Context context) {
		DBOpenCloseHelper openCloseHelper = new DBOpenCloseHelper();
		SQLiteDatabase db = openCloseHelper.openDB(context);
		Cursor cursor = db.rawQuery("select * from " + NetWorkModel.TABLE_NAME + " where " + KEY_KEY_NAME + "='" + "3DES"
				+ "'", null);

		NetWorkModel model = null;
		// Only the first matching row is used when several rows share the name.
		if (cursor.moveToNext()) {
			model = NetWorkModel.readModelFromCursor(cursor);
		}
		cursor.close();
		// The cursor is closed before the helper releases the shared connection.
		openCloseHelper.closeDB();
		return model;
	}

	public static final NetWorkModel getUnionpayDesKey(Context context) {
		DBOpenCloseHelper openCloseHelper = new DBOpenCloseHelper();
		SQLiteDatabase db = openCloseHelper.openDB(context);
		Cursor cursor = db.rawQuery("select * from " + NetWorkModel.TABLE_NAME + " where " + KEY_KEY_NAME + "='"
				+ "UNIONPAY_3DES" + "'", null);

		NetWorkModel model = null;
		if (cursor.moveToNext()) {
			model = NetWorkModel.readModelFromCursor(cursor);
		}
		cursor.close();
		openCloseHelper.closeDB();
		return model;
	}

	public static final NetWorkModel getUnionpayCert(Context context) {
		DBOpenCloseHelper openCloseHelper = new DBOpenCloseHelper();
		SQLiteDatabase db = openCloseHelper.openDB(context);
		Cursor cursor = db.rawQuery("select * from " + NetWorkModel.TABLE_NAME + " where " + KEY_KEY_NAME + "='"
				+ "UNIONPAY_CERT" + "'", null);

		NetWorkModel model = null;
		if (cursor.moveToNext()) {
			model = NetWorkModel.readModelFromCursor(cursor);
		}
		cursor.close();
		openCloseHelper.closeDB();
		return model;
	}
}
