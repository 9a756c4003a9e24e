/*
 * Keeps per-card limited-use keys in the sqlcipher table QR_LIGHT_KEY and turns them into 18-digit
 * payment codes, shown either as a QR bitmap or sent through the flashlight. insertKey stores the
 * keys with the LUK bytes masked. generateSerialNumber reads a card's row and hands its usage
 * count, key index, unmasked LUK and device tag to confusing_key_index, which builds the code.
 * After a code is shown or sent, the usage count is raised by one, and isShouldUpdateKey decides
 * whether new keys must be requested. Every database method opens and closes its own connection
 * through JHDBManager.DBOpenCloseHelper. Util keeps the latest lightPay call's callback, context
 * and card number in static fields that its listener and Handler read later.
 */
package com.symetor.hce.PBOCHCE.db;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.bean.ShouldUpdateDapnBean;
import com.symetor.hce.PBOCHCE.trade.KeyDispersion;
import com.symetor.hce.PBOCHCE.util.HandleData;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.impl.YunpayHBImpl;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.kcip.util.OnLightPayListener;
import com.kcip.util.Platform;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

/**
 * 表 "QR_LIGHT_KEY" 的数据模型，用于二维码/光支付串码的生成
 */

public class QR_LIGHTKeyModel {

    public long _id;// 密钥信息ID主键

    public String CARD_NO;

    public String ATC;

    /**
     * The value -1 means "not set", so getContentValuesByQR_LIGHTModel leaves the column out; both
     * insertKey overloads overwrite it with 0 before writing.
     */
    public int USAGE_COUNT = -1;// 使用次数,插入时设定为0

    public String LUK_INDEX;// 密钥索引

    /**
     * Held here unmasked; the stored column holds the XOR-masked form produced by
     * encodeDecodeLukString.
     */
    public byte[] LUK; // 子密钥

    public String LUK_DISPERSION;

    /**
     * Compared as a long against the current local hour formatted as yyMMddHH, so ordering works
     * only when both use that 8-digit layout.
     */
    public String EX_DATE;// 过期时间 yyMMddHH

    /**
     * Adds only the fields that are set (non-null strings and arrays, USAGE_COUNT other than -1),
     * so an update built from a partly filled model leaves the other columns alone; _id is never
     * written and is left to the database. LUK is masked before it is stored.
     */
    private static final ContentValues getContentValuesByQR_LIGHTModel(
            QR_LIGHTKeyModel model) {

        ContentValues values = new ContentValues(7);

        if (model.CARD_NO != null) {
            values.put("CARD_NO", model.CARD_NO);
        }
        if (model.ATC != null) {
            values.put("ATC", model.ATC);
        }
        if (model.LUK_INDEX != null) {
            values.put("LUK_INDEX", model.LUK_INDEX);
        }
        if (model.LUK != null) {
            values.put("LUK", encodeDecodeLukString(model.LUK));
        }
        if (model.LUK_DISPERSION != null) {
            values.put("LUK_DISPERSION", model.LUK_DISPERSION);
        }
        if (model.EX_DATE != null) {
            values.put("EX_DATE", model.EX_DATE);
        }
        if (model.USAGE_COUNT != -1) {
            values.put("USAGE_COUNT", model.USAGE_COUNT);
        }
        return values;
    }

    /**
     * @param cursor
     * @return
     *          [ _id  0
     *            CARD_NO 	1
     *            ATC	 2
     *            LUK_INDEX	 3
     *            LUK	 4
     *            LUK_DISPERSION 5
     *            EX_DATE		 6
     *            USAGE_COUNT	 7]
     */
    private static final QR_LIGHTKeyModel readQR_LIGHTModelFromCursor(Cursor cursor) {
        QR_LIGHTKeyModel model = new QR_LIGHTKeyModel();

        // Reads by column position, so this depends on the table's column order matching the
        // indexes listed above for "select *" queries.
        model._id = cursor.getLong(0);
        model.CARD_NO = cursor.getString(1);
        model.ATC = cursor.getString(2);
        model.LUK_INDEX = cursor.getString(3);
        // The same XOR used on write undoes the mask, giving back the raw LUK bytes; a NULL blob
        // stays null.
        model.LUK = encodeDecodeLukString(cursor.getBlob(4));
        model.LUK_DISPERSION = cursor.getString(5);
        model.EX_DATE = cursor.getString(6);
        model.USAGE_COUNT = cursor.getInt(7);

        return model;
    }

    /**  编码解码LUK（逐字节异或0x23），写入和读出数据库时都经过本方法转换
     */
    private static final byte[] encodeDecodeLukString(byte[] data) {

        byte[] result = null;

        if (data == null)
            return null;

        result = new byte[data.length];

        // XOR with a fixed byte is its own inverse, so one method both masks and unmasks: a byte b
        // becomes b^0x23, and (b^0x23)^0x23 is b again.
        for (int i = 0, len = data.length; i < len; i++)
            result[i] = (byte) (data[i] ^ 0x23);

        return result;
    }

    /**
     * Inserts the whole list in one transaction, so either every key is stored or none is; an
     * empty list commits nothing and returns true.
     */
    public static final boolean insertKey(Context context, List<QR_LIGHTKeyModel> keys) {

        JHDBManager.DBOpenCloseHelper dbHelper = new JHDBManager.DBOpenCloseHelper();
        SQLiteDatabase db = dbHelper.openDB(context);

        db.beginTransaction();// 开启事务
        boolean is_successful = false;
        try {
            for (QR_LIGHTKeyModel key : keys) {
                // Sets the count on the caller's own objects, not on copies.
                key.USAGE_COUNT = 0;// 使用次数初始化为0
                db.insertOrThrow("QR_LIGHT_KEY", "_id",
                        getContentValuesByQR_LIGHTModel(key));// 插入数据
            }
            // Without this mark, endTransaction in the finally block rolls back every insert made
            // in the loop.
            db.setTransactionSuccessful();// 设置允许本次事物成功
            is_successful = true;

        } catch (Exception e) {

            // insertOrThrow failing on any key lands here, and the rollback discards the keys
            // already inserted in this call.
            is_successful = false;
        } finally {
            db.endTransaction();// 结束事务
            dbHelper.closeDB();
        }
        return is_successful;
    }

    /**
     * Runs without a transaction; insert reports an error by returning -1 instead of throwing,
     * which is what the comparison below checks.
     */
    public static final boolean insertKey(Context context, QR_LIGHTKeyModel key) {
        JHDBManager.DBOpenCloseHelper dbHelper = new JHDBManager.DBOpenCloseHelper();
        SQLiteDatabase db = dbHelper.openDB(context);
        boolean is_successful = false;

        key.USAGE_COUNT = 0;// 使用次数初始化为0

        is_successful = (db.insert("QR_LIGHT_KEY", "_id",
                getContentValuesByQR_LIGHTModel(key)) != -1);

        dbHelper.closeDB();

        return is_successful;
    }

    /** 删除数据库中卡号对应的密钥信息
     *
     * @param context
     * @param cardNo 卡号
     * @return 是否删除成功
     */
    public static final boolean deleteAllKeyByCardNo(Context context,String cardNo) {

        JHDBManager.DBOpenCloseHelper dbHelper = new JHDBManager.DBOpenCloseHelper();
        SQLiteDatabase db = dbHelper.openDB(context);

        // String.valueOf turns a null cardNo into the text "null", which then matches only rows
        // whose CARD_NO is that literal text.
        int deleteRows = db.delete("QR_LIGHT_KEY", "CARD_NO=?", new String[]{String.valueOf(cardNo)});
        MyLog.i("QR_LIGHT_TRADE_KEY表删除了"+deleteRows+"条数据");

        dbHelper.closeDB();
        // Returns true when one or more rows were removed and false when none matched, so a card
        // with no keys also gives false.
        return deleteRows!=0?true:false;
    }

    /**
     * 使用次数++
     *
     * @return
     */
    public static final boolean setKeyUsageCountAddOne(Context context,
                                                       long id) {

        java.lang.String TABLE_NAME = "QR_LIGHT_KEY";
        boolean is_successful = false;
        JHDBManager.DBOpenCloseHelper dbHelper = new JHDBManager.DBOpenCloseHelper();
        SQLiteDatabase db = dbHelper.openDB(context);

        SQLiteStatement statement = null;

        try {
            // The id is a long concatenated into the SQL, so only the single row with that primary
            // key is touched.
            statement = db.compileStatement("update " + TABLE_NAME
                    + " set USAGE_COUNT=USAGE_COUNT+1" + " where _id=" + id);
            // executeUpdateDelete returns the number of changed rows, so 0 (no such id) gives
            // false.
            long result = statement.executeUpdateDelete();
            is_successful = (result != 0);

        } catch (Exception e) {
            is_successful = false;
        } finally {
            if (statement != null)
                try {
                    statement.close();
                } catch (Exception e) {
                    // A failing close also reports false, even when the update already took
                    // effect.
                    is_successful = false;
                }
        }
        dbHelper.closeDB();
        MyLog.i("db setKeyUsageCountAddOne result:"+is_successful);
        return is_successful;
    }

    /**
     * 使用次数++ ,根据CardNo进行区分
     *
     * @return
     */
    public static final boolean setKeyUsageCountAddOne(Context context,
                                                       String cardNo) {
        java.lang.String TABLE_NAME = "QR_LIGHT_KEY";
        boolean is_successful = false;
        JHDBManager.DBOpenCloseHelper dbHelper = new JHDBManager.DBOpenCloseHelper();
        SQLiteDatabase db = dbHelper.openDB(context);

        SQLiteStatement statement = null;

        try {
            // Raises the count on every row of the card, not only the row generateSerialNumber
            // read.
            statement = db.compileStatement("update " + TABLE_NAME
                    + " set USAGE_COUNT=USAGE_COUNT+1" + " where CARD_NO=?");
            statement.bindString(1, String.valueOf(cardNo));
            long result = statement.executeUpdateDelete();
            is_successful = (result != 0);

        } catch (Exception e) {
            is_successful = false;
        } finally {
            if (statement != null)
                try {
                    statement.close();
                } catch (Exception e) {
                    is_successful = false;
                }
        }
        dbHelper.closeDB();
        MyLog.i("db setKeyUsageCountAddOne result:"+is_successful);
        return is_successful;
    }

    /** 是否有可用的密钥，包含使用次数和过期时间
     *
     * @param context
     * @param cardNo 卡号
     * @return
     */
    public static final boolean isHasAvilibleLuk(Context context, String cardNo) {

        JHDBManager.DBOpenCloseHelper dbHelper = new JHDBManager.DBOpenCloseHelper();
        SQLiteDatabase db = dbHelper.openDB(context);
        // Formats the current local time to the hour as yyMMddHH, then parses it to a long so it
        // can be compared with EX_DATE numerically.
        String current_HISTORYCODE = new SimpleDateFormat("yyMMddHH",
                Locale.getDefault()).format(new Date());// 当前时间,精确到小时
        java.lang.String TABLE_NAME = "QR_LIGHT_KEY";
        long current_HISTORYCODE_long = 0L;

        long key_HISTORYCODE_long = 0L;

        current_HISTORYCODE_long = Long.parseLong(current_HISTORYCODE);

        Cursor cursor = db.rawQuery("select "+"EX_DATE,USAGE_COUNT"+" from " + TABLE_NAME
                + " where CARD_NO=?", new String[]{String.valueOf(cardNo)});

        int usetimes;
        boolean hasKeyOutOfRange = false;//默认是不可用的

        // Only the first row returned for the card is checked; any other rows for the same card
        // are ignored.
        if (cursor.moveToNext()) {
            String data = cursor.getString(0);
            try {
                key_HISTORYCODE_long = Long.parseLong(data);
            } catch (Exception e) {
                // A missing or unparseable EX_DATE becomes 0, which is below any current hour, so
                // the key counts as expired.
                key_HISTORYCODE_long = 0L;
            }
            usetimes = cursor.getInt(1);

            // Usable only when the current hour is not past EX_DATE and fewer than 20 codes have
            // been made: a key expiring in the current hour with count 19 passes, while count 20
            // fails.
            if (current_HISTORYCODE_long <= key_HISTORYCODE_long && usetimes < 20) {
                hasKeyOutOfRange = true;
            }

            MyLog.i(cardNo+"--密钥已经使用的次数为："+usetimes);

        } else {  //如果找不到对应的密钥
            hasKeyOutOfRange = false;
            MyLog.i("hasKeyOutOfRange--ERROR! 没有dpan对应的密钥!");
        }

        dbHelper.closeDB();
        return hasKeyOutOfRange;
    }

    /**根据卡号获取密钥
     * @param context
     * @param cardNo  卡号
     * @return  密钥的model或者null
     */
    public static final QR_LIGHTKeyModel getLukByCardNo(Context context,
                                                        String cardNo,//dpan
                                                        String DEVICE_INFO) {
        JHDBManager.DBOpenCloseHelper dbHelper = new JHDBManager.DBOpenCloseHelper();
        SQLiteDatabase db = dbHelper.openDB(context);

        QR_LIGHTKeyModel qr_lightKey = null;

        Cursor cursor = db.rawQuery(
                "select * from QR_LIGHT_KEY where " +
                        "CARD_NO=?",
                new String[]{String.valueOf(cardNo)});

        // Takes the first matching row; the DEVICE_INFO argument plays no part in the lookup.
        if (cursor.moveToNext()) {
            qr_lightKey = readQR_LIGHTModelFromCursor(cursor);
        }else{  //如果找不到对应的密钥
            MyLog.i("getKeyByCardNo--ERROR! 没有dpan对应的密钥!");
        }

        dbHelper.closeDB();

        return qr_lightKey;
    }

    /** 判断是否需要更新密钥<br/>
     *   使用次数超过15或已过期时需要更新<br/>
     * @param context
     * @param cardNo 卡号
     * @return 是否需要更新密钥
     */
    public static final boolean isShouldUpdateKey(Context context, String cardNo) {

        JHDBManager.DBOpenCloseHelper dbHelper = new JHDBManager.DBOpenCloseHelper();
        SQLiteDatabase db = dbHelper.openDB(context);

        String current_HISTORYCODE;
        current_HISTORYCODE = new SimpleDateFormat("yyMMddHH",
                Locale.getDefault()).format(new Date());// 当前时间,精确到小时
        java.lang.String TABLE_NAME = "QR_LIGHT_KEY";
        long current_HISTORYCODE_long = 0L;

        long key_HISTORYCODE_long = 0L;

        current_HISTORYCODE_long = Long.parseLong(current_HISTORYCODE);

        Cursor cursor = db.rawQuery("select "+"EX_DATE,USAGE_COUNT"+" from " + TABLE_NAME
                + " where CARD_NO=?", new String[]{String.valueOf(cardNo)});

        int usetimes;
        boolean hasKeyOutOfRange = false;//默认不需要更新

        if (cursor.moveToNext()) {
            String data = cursor.getString(0);
            try {
                key_HISTORYCODE_long = Long.parseLong(data);
            } catch (Exception e) {
                key_HISTORYCODE_long = 0L;
            }
            usetimes = cursor.getInt(1);
            MyLog.i(cardNo+"--密钥已经使用的次数为："+usetimes);

            // Renewal is due from count 16 on, while isHasAvilibleLuk still accepts counts up to
            // 19, so counts 16 to 19 are both usable and due for renewal; an unparseable EX_DATE
            // reads as 0 and always asks for renewal.
            if (usetimes > 15 || current_HISTORYCODE_long > key_HISTORYCODE_long) {
                hasKeyOutOfRange = true;
            }

        } else {  //如果找不到对应的密钥
            hasKeyOutOfRange = false;
            MyLog.i("hasKeyOutOfRange--ERROR! 没有dpan对应的密钥!");
        }

        dbHelper.closeDB();
        return hasKeyOutOfRange;
    }



    /** 生成交易串码
     *
     * @param context
     * @param CardNo 卡号
     * @return 串码，没有对应密钥时为null
     */
    public static final String generateSerialNumber(Context context, String CardNo) {
        JHDBManager.DBOpenCloseHelper dbHelper = new JHDBManager.DBOpenCloseHelper();
        SQLiteDatabase db = dbHelper.openDB(context);

        QR_LIGHTKeyModel qr_keyModel = null;

        String serialNumber = null;

        String key_sql = "select * from QR_LIGHT_KEY where "+
                "CARD_NO=?";

        Cursor cursor = db.rawQuery(key_sql, new String[]{String.valueOf(CardNo)});
        // Only the first row for the card is used, matching the row read by the other lookups.
        if (cursor.moveToNext()) {
            qr_keyModel = QR_LIGHTKeyModel.readQR_LIGHTModelFromCursor(cursor);
        }
        cursor.close();
        if (qr_keyModel != null) {

            // Uses the count before any increment; callers raise the count only after the code has
            // been shown or sent, so the first code of a fresh key uses count 0.
            serialNumber = confusing_key_index(qr_keyModel.USAGE_COUNT,
                    qr_keyModel.LUK_INDEX,
                    qr_keyModel.LUK,
                    YunpayHBApp.mInstance.getDeviceTag()
            );
        }

        dbHelper.closeDB();
        return serialNumber;
    }

    /**
     *
     * @param usage_count 密钥已使用次数
     * @param ori_key 密钥索引(10位数字)
     * @param lLuk 子密钥(16字节)
     * @param device_info 设备标识(32位)
     * @return 串码，参数不符合要求时为null
     */
    public static String confusing_key_index(int usage_count, String ori_key, byte[] lLuk,
                                             String device_info) {

        String usageCount_string = "";
        String store_data = "";
        String serialNumber = "";
        byte[] ori_key_index_byte;
        byte[] store_data_result_vi_byte;
        byte[] result_key_dispersion;
        byte[] key_dispersion_str;

        usageCount_string = Integer.toString(usage_count);
        // Pads a one-digit count to two digits, so 7 becomes "07"; counts of 100 or more give
        // three characters and fail the length check below.
        if (Integer.toString(usage_count).length() == 1) {

            usageCount_string = "0" + Integer.toString(usage_count);

        }

        // For "07" the ones digit is "7" and the tens digit is "0".
        String change_hex_char = usageCount_string.substring(1, 2);//使用次数的个位
        String change_hex_char_plus = usageCount_string.substring(0, 1);//使用次数的十位
        // 30 hex characters plus the 2-digit count make 32 hex characters, that is 16 bytes. This
        // substring runs before the length check, so a device_info shorter than 30 characters
        // throws instead of returning null.
        String dispersion_factor = device_info.substring(0, 30) + usageCount_string;//device_info前30位+使用次数，作为分散因子

        int change_hex_int = Integer.parseInt(change_hex_char);//使用次数的个位
        Integer.parseInt(change_hex_char_plus);// 十位必须是数字，否则抛出异常

        // Any other shape returns null, which callers treat as "code generation failed".
        if (usageCount_string.length() == 2 && ori_key.length() == 10 &&
                lLuk.length == 16 && device_info.length() == 32) {  //使用次数2位  密钥索引10位  子密钥16字节  设备标识32位

            // Each digit is shifted modulo 10 by the ones digit of the count: odd positions add
            // it, even positions subtract it. For count "07" and index "1234567890", the result is
            // "4961830527" (1-7+10=4, 2+7=9, 3-7+10=6, and so on).
            for (int i = 0; i < ori_key.length(); i++) {  //密钥索引逐位处理
                int tmp_char = Integer.parseInt(ori_key.substring(i, i + 1));//切割索引 并转换为int
                if (i % 2 == 1) {  //奇数位加个位
                    int s = tmp_char + change_hex_int;
                    if (s >= 10) {
                        tmp_char = tmp_char + change_hex_int - 10;
                    } else
                        tmp_char = tmp_char + change_hex_int;
                } else {         //偶数位减个位
                    int s = tmp_char - change_hex_int;
                    if (s < 0) {
                        tmp_char = tmp_char - change_hex_int + 10;
                    } else
                        tmp_char = tmp_char - change_hex_int;
                }
                store_data = store_data + String.valueOf(tmp_char);  //密钥索引处理后的十位
            }
            MyLog.i(usageCount_string + ": index： " + store_data);

            // The last transformed digit (7 in the example) decides where the count is spliced in.
            int change_location = Integer.parseInt(
                    store_data.substring(store_data.length() - 1, store_data.length())
            );    //密钥索引的第10位 0-9
            MyLog.i("change_location " + change_location);

            if (change_location < 8) {

                // With "4961830527" and position 7 this gives "33" + "52" + "4961830" + "07" + "7"
                // = "33524961830077". For any position 0 to 7 the lengths are 2+2+p+2+(8-p),
                // always 14 digits.
                store_data = "33" + store_data.substring(change_location, change_location + 2)
                        + store_data.substring(0, change_location)
                        + usageCount_string
                        + store_data.substring(change_location + 2);

            } else {
                // Positions 8 and 9 leave no two-digit slice to move, so the count goes in front
                // instead; this is again 14 digits.
                store_data = "33" + usageCount_string + store_data;
            }

            try {
                // Converts the 32-hex-character factor to 16 bytes, then passes it to
                // TripleDESEncrypt together with the LUK to get the derived key used in the next
                // step.
                ori_key_index_byte = HandleData.HexString2Bytes(dispersion_factor);//分散因子的byte
                result_key_dispersion = KeyDispersion.TripleDESEncrypt(ori_key_index_byte, lLuk);//分散后的密钥

                // "00" plus the 14 digits gives 16 hex characters, that is one 8-byte block. All
                // characters are decimal digits, so they are valid hex.
                key_dispersion_str = HandleData.HexString2Bytes("00" + store_data.substring(0, 14));

                store_data_result_vi_byte = KeyDispersion.TripleDESEncrypt(key_dispersion_str,
                        result_key_dispersion);//用分散后的密钥加密
                MyLog.i("分散因子:" + dispersion_factor);

                // 取加密结果的第13-16个十六进制字符，转换成4位数字
                for (int i = 0; i < 4; i++) {
                    // Converts the cipher block to hex and takes the four characters at hex
                    // offsets 12 to 15, turning each one into a decimal digit.
                    String temp_serial_number = HandleData.bytesToHexString1
                            (store_data_result_vi_byte);
                    int k = Integer.parseInt(temp_serial_number.substring(12 + i, 12 + i + 1),
                            16);

                    // Hex values 10 to 15 (a to f) become 4 to 9, so each character gives exactly
                    // one decimal digit; for example "c" (12) becomes 6.
                    if (k >= 10) {
                        k = k - 6;
                    }
                    serialNumber = serialNumber + k;
                }

                // The 14 digits plus 4 check digits make an 18-digit code.
                store_data = store_data + serialNumber;

            } catch (Exception e) {
                // If hex conversion or encryption throws, the 14 digits are returned without the 4
                // check digits.
                e.printStackTrace();
            }
        } else {
            store_data = null;
        }
        return store_data;// 返回串码
    }

    /** 光支付/二维码支付工具类 */
    public static final class Util{

        /**
         * Message 0 checks whether the current light-pay card needs new keys and, if so, schedules
         * message 1; message 1 fetches the cards that need updating and starts the key update.
         * Both read the static mContext and lightDpan.
         */
        private static Handler mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        MyLog.i("触发了密钥更新操作，更新dpan是\n"+lightDpan);
                        if (QR_LIGHTKeyModel.isShouldUpdateKey(mContext, lightDpan)) {
                            // Waits 40*1000 ms, that is 40 seconds, before starting the update.
                            mHandler.sendEmptyMessageDelayed(1, 40*1000);
                        }
                        break;
                    case 1:
                        // 更新密钥
                        ShouldUpdateDapnBean bean = HCECardModel.getShouldUpdateDpanBean(mContext);
                        // Starts the update only when the bean reports that it has cards to
                        // update.
                        if(bean.isHaveContent()){
                            YunpayHBImpl.mInstance.updateKeyNew(bean, null);
                        }
                        break;
                }
            }
        };

        /**
         * The next three fields are overwritten by every lightPay call, so a result arriving after
         * a newer call is reported to the newer callback, card and context.
         */
        private static CallbackAggregation.LightPayUICallBack payCallBack;
        private static Context mContext;
        private static String lightDpan;
        private static OnLightPayListener lightPayListener = new OnLightPayListener() {

            @Override
            public void Lightpay(int result) {
                // Result 0 means the code was sent: report success, raise that card's usage count,
                // then post message 0 to check for renewal. Result 1 reports failure; any other
                // value is ignored.
                if (result == 0) {
                    if (payCallBack != null) {
                        payCallBack.onSuccess("光子支付，发送串码成功");
                    }

                    QR_LIGHTKeyModel.setKeyUsageCountAddOne(mContext,lightDpan);
                    //更新密钥
                    mHandler.sendEmptyMessage(0);

                } else if (result == 1) {

                    if (payCallBack != null) {
                        payCallBack.onFailure("光子支付，发送串码失败");
                    }
                }
            }
        };

        /** 生成二维码的位图
         *
         * @param context Context
         * @param CardNo 卡号
         * @param QR_WIDTH 二维码宽度
         * @param callBack 回调
         */
        public static final void generateQRBitmap(final Context context,
                                                  final String CardNo, final int QR_WIDTH,
                                                  final CallbackAggregation.generateQRBitmapCallBack callBack ) {

            // A null result (no key for the card, or a badly shaped key) or an empty result stops
            // here with a failure callback, and the usage count stays unchanged.
            String text = generateSerialNumber(context, CardNo);//生成序列号
            if (TextUtils.isEmpty(text)) {
                if (callBack != null) {
                    callBack.onFailure("串码生成失败");
                }
                return;
            }

            MyLog.i("二维码支付串码\n" + text);

            // 需要引入core包
            QRCodeWriter writer = new QRCodeWriter();

            // 把输入的文本转为二维码
            BitMatrix martix = null;

            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            // Error correction level H is requested, and the character set is given as UTF-8,
            // though the code holds only digits.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");

            // H代表容错率最高
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            // encode is asked for a QR_WIDTH by QR_WIDTH matrix, and the pixel loop below reads it
            // at exactly that size.
            try {

                // QR_WIDTH 二维码的宽高
                martix = writer.encode(text, BarcodeFormat.QR_CODE, QR_WIDTH,
                        QR_WIDTH, hst);

            } catch (WriterException e) {
                if (callBack != null) {
                    callBack.onFailure("二维码转换失败");
                }
                return;
            }

            int width = QR_WIDTH;
            int height = QR_WIDTH;

            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (martix.get(x, y)) {
                        // Set modules become opaque black (ARGB 0xff000000), and all other pixels
                        // become fully transparent (ARGB 0), so the background comes from whatever
                        // view draws the bitmap.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            if (callBack != null) {
                callBack.onSuccess(bitmap);
            }

            //生成二维码的串码后使用次数加一
            setKeyUsageCountAddOne(context,CardNo);

            // Unlike the light-pay path, the renewal check runs right away with no delay, and the
            // bean is passed on without checking isHaveContent.
            if (QR_LIGHTKeyModel.isShouldUpdateKey(context, CardNo)) {
                ShouldUpdateDapnBean bean = HCECardModel.getShouldUpdateDpanBean(context);
                YunpayHBImpl.mInstance.updateKeyNew(bean, null);
            }

        }

        /**
         * @param context Context
         * @param CardNo 卡号
         * @param lightpayCallBack 回调
         */
        public static final void lightPay(Context context, String CardNo,
                                          CallbackAggregation.LightPayUICallBack lightpayCallBack) {

            try {
                // These are stored before the code is generated, so the listener and Handler can
                // find them when the flashlight result arrives.
                payCallBack = lightpayCallBack;
                mContext = context;
                lightDpan = CardNo;
                String  text = generateSerialNumber(context, CardNo);
                if (TextUtils.isEmpty(text)) {
                    if (payCallBack != null) {
                        payCallBack.onFailure("串码生成失败");
                    }
                    return;
                }

                MyLog.i("光支付串码\n" + text);


                // 18 digits fit in a long, whose maximum has 19 digits, and the leading "33" means
                // no leading zero is lost.
                Long time = Long.parseLong(text);

                Platform paltForm = new Platform(context);

                // The usage count is not raised here; lightPayListener raises it only after a
                // result of 0.
                if (paltForm.kc_isHaveFlashlight()) {
                    paltForm.kc_photonPayment(time, lightPayListener);
                } else {
                    if (payCallBack != null) {
                        payCallBack.onFailure("改设备不支持闪光灯");
                    }
                }
            } catch (Exception e) {

                // Catches failures from parsing the code and from Platform, reporting them as one
                // general failure.
                if (payCallBack != null) {
                    payCallBack.onFailure("闪光支付失败！");
                }
            }
        }



        /*当前时间：日、时、分各两位，如 261037*/
        private static final String getCutTime() {

            // Builds a DDHHmm string from local time, padding each part to two digits: the 5th day
            // at 09:03 gives "050903".
            Calendar calendar = Calendar.getInstance();
            int cut_time_01 = calendar.get(Calendar.DAY_OF_MONTH);
            int cut_time_01_01 = calendar.get(Calendar.HOUR_OF_DAY);
            int cut_time_01_01_02 = calendar.get(Calendar.MINUTE);

            int cut_time_02 = cut_time_01;
            String cut_time = "";

            if (String.valueOf(cut_time_02).length() < 2) {

                cut_time_02 = 0;
                cut_time = cut_time + String.valueOf(cut_time_02) + String.valueOf(cut_time_01);
            } else {
                cut_time = cut_time + String.valueOf(cut_time_01);
            }

            int cut_time_03 = cut_time_01_01;
            if (String.valueOf(cut_time_03).length() < 2) {

                cut_time_03 = 0;
                cut_time = cut_time + String.valueOf(cut_time_03) + String.valueOf(cut_time_01_01);
            } else {
                cut_time = cut_time + String.valueOf(cut_time_01_01);
            }

            int cut_time_04 = cut_time_01_01_02;
            if (String.valueOf(cut_time_04).length() < 2) {

                cut_time_04 = 0;
                cut_time = cut_time + String.valueOf(cut_time_04) + String.valueOf
                        (cut_time_01_01_02);
            } else {

                cut_time = cut_time + String.valueOf(cut_time_01_01_02);
            }

            return cut_time;
        }

    }

}
