package com.symetor.hce.PBOCHCE.db;

import android.content.ContentValues;
import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import java.nio.charset.StandardCharsets;

/**
 * HCE数据库：卡片、HCE限次密钥、二维码/闪付密钥、网络密钥、交易验证记录
 */
public class JHDBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "jh_hce.db";
    /**
     * onUpgrade does nothing, so raising DB_VERSION needs migration code there, or existing
     * installs keep the old schema.
     */
    private static final int DB_VERSION = 1;

    /** 与发卡行TSM共享的报文3DES密钥和向量（占位值，非真实密钥） */
    private static final byte[] NETWORK_DES_KEY = "YOUR_HCE_3DES_KEY_24BYTE".getBytes(StandardCharsets.US_ASCII);
    /**
     * 3DES uses a 24-byte key and an 8-byte IV. Changing these affects only databases created
     * afterwards, since onCreate writes them once.
     */
    private static final byte[] NETWORK_DES_IV = "YOUR_IV_".getBytes(StandardCharsets.US_ASCII);

    public JHDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // One row per card number, enforced by the primary key on CARDNO_5A.
        db.execSQL("CREATE TABLE HCE_CARD (CARDNO_5A TEXT PRIMARY KEY, ISACTIVE TEXT, MACARDNO TEXT, CARDKIND TEXT,"
                + " EXPRDATE_5F24 TEXT, ATC_9F36 TEXT, AID_4F BLOB, CVM_8E BLOB, STATUS INTEGER DEFAULT 0, SEQ_COUNTER TEXT,"
                + " TRACK2_57 BLOB, PSN_5F34 BLOB, CTQ TEXT, ISSUER_APP_DATA_9F10 BLOB, ISSUER_COUNTRY_CODE_5F28 TEXT,"
                + " PDOL_9F38 BLOB, AIP_82 BLOB, APP_LABLE_50 BLOB, Card_Trans_Quali_9F6C BLOB, Card_Add_Process_9F68 BLOB,"
                + " APP_Currency_Code_9F51 BLOB, CardHolder_Name_5F20 BLOB, CardValidTime_5F25 TEXT, Card_ADA_9F52 TEXT,"
                + " Available_OffSpendingAmount_9F5D BLOB, FCI_BF0C BLOB, Product_Flag_9F63 BLOB, Acc_NickName TEXT,"
                + " Acc_Amount TEXT, ENGLISH_NAME TEXT, processId TEXT, UserP6Id TEXT, CVM_Limit_9F6B BLOB,"
                + " APPLY_CARD_TYPE TEXT, RECENT_TRADE_DATE TEXT, panInstCode TEXT, APP_Second_Code_9F51 BLOB)");
        db.execSQL("CREATE TABLE " + HCE_LUKModel.TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, HCE_CARD_NUM TEXT,"
                + " ATC TEXT, LUK BLOB, LUK_DISPERSION_PARAM TEXT, EX_DATE TEXT, Usage_Flag INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE QR_LIGHT_KEY (_id INTEGER PRIMARY KEY AUTOINCREMENT, CARD_NO TEXT, ATC TEXT, LUK_INDEX TEXT,"
                + " LUK BLOB, LUK_DISPERSION TEXT, EX_DATE TEXT, USAGE_COUNT INTEGER DEFAULT 0)");
        // The column names here must match the NetWorkModel constants used for the insert below.
        db.execSQL("CREATE TABLE " + NetWorkModel.TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, KEY_NAME TEXT,"
                + " NetWrokDESKEY BLOB, VECTOR BLOB)");
        db.execSQL("CREATE TABLE " + HCE_TRANS_VRIFY_LOGModel.TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " CARD_NO TEXT, ATC TEXT, CRYPTOGRAM TEXT, TERMINAL_DATA TEXT, TRADE_TIME INTEGER)");
        // Runs only when the database file is first created, so this is the only network key row.
        ContentValues key = new ContentValues();
        key.put(NetWorkModel.KEY_KEY_NAME, "3DES");
        key.put(NetWorkModel.KEY_NetWrokDESKEY, NETWORK_DES_KEY);
        key.put(NetWorkModel.KEY_VECTOR, NETWORK_DES_IV);
        db.insert(NetWorkModel.TABLE_NAME, null, key);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
