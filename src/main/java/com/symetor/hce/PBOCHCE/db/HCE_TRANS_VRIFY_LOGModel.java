package com.symetor.hce.PBOCHCE.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.symetor.hce.PBOCHCE.db.JHDBManager.DBOpenCloseHelper;

import net.sqlcipher.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易验证记录：卡片每产生一次应用密文记一条（卡号、ATC、密文、终端数据、时间）
 */
public class HCE_TRANS_VRIFY_LOGModel {
    public static final String TABLE_NAME = "HCE_TRANS_VRIFY_LOG";

    public long _id;
    public String CARD_NO;
    public String ATC;
    public String CRYPTOGRAM;
    public String TERMINAL_DATA;
    public long TRADE_TIME;

    /**
     * Each call opens and closes its own database handle. Returns false when SQLite reports row id
     * -1.
     */
    public static final boolean insert(Context context, String cardNo, String atc, String cryptogram, String terminalData) {
        DBOpenCloseHelper helper = new DBOpenCloseHelper();
        SQLiteDatabase db = helper.openDB(context);
        ContentValues values = new ContentValues();
        values.put("CARD_NO", cardNo);
        values.put("ATC", atc);
        values.put("CRYPTOGRAM", cryptogram);
        values.put("TERMINAL_DATA", terminalData);
        // Stored as epoch milliseconds.
        values.put("TRADE_TIME", System.currentTimeMillis());
        long id = db.insert(TABLE_NAME, null, values);
        helper.closeDB();
        return id != -1;
    }

    /**
     * Newest first, by insertion order. Returns an empty list when the card has no records.
     */
    public static final List<HCE_TRANS_VRIFY_LOGModel> getByCardNo(Context context, String cardNo) {
        DBOpenCloseHelper helper = new DBOpenCloseHelper();
        SQLiteDatabase db = helper.openDB(context);
        List<HCE_TRANS_VRIFY_LOGModel> list = new ArrayList<>();
        // String.valueOf binds a null card number as the text null instead of failing the bind.
        Cursor cursor = db.rawQuery("select _id, CARD_NO, ATC, CRYPTOGRAM, TERMINAL_DATA, TRADE_TIME from " + TABLE_NAME
                + " where CARD_NO=? order by _id desc", new String[]{String.valueOf(cardNo)});
        while (cursor.moveToNext()) {
            HCE_TRANS_VRIFY_LOGModel m = new HCE_TRANS_VRIFY_LOGModel();
            m._id = cursor.getLong(0);
            m.CARD_NO = cursor.getString(1);
            m.ATC = cursor.getString(2);
            m.CRYPTOGRAM = cursor.getString(3);
            m.TERMINAL_DATA = cursor.getString(4);
            m.TRADE_TIME = cursor.getLong(5);
            list.add(m);
        }
        // The cursor is closed before the database it reads from.
        cursor.close();
        helper.closeDB();
        return list;
    }

    /**
     * Returns false when no row matched, which is not an error.
     */
    public static final boolean deleteByCardNo(Context context, String cardNo) {
        DBOpenCloseHelper helper = new DBOpenCloseHelper();
        SQLiteDatabase db = helper.openDB(context);
        int rows = db.delete(TABLE_NAME, "CARD_NO=?", new String[]{String.valueOf(cardNo)});
        helper.closeDB();
        return rows > 0;
    }
}
