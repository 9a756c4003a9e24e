/*
 * Stores bank card records in the SQLCipher-encrypted HCE_CARD table and exposes each row as a
 * MobileCard. parsePersonalDataToDB decodes a hex TLV personalisation blob into a card and stores
 * it. In the same step it stores a key row through HCE_LUKModel or QR_LIGHTKeyModel, chosen by the
 * apply type. Readers turn rows into objects with readHCECardFromCursor and then decode PDOL_9F38
 * with decodeOffPDOL_TTQ, which leaves its total in the static PDOL_length that the caller copies
 * right away. Writers go through getContentValuesByHCECardModel, which writes only fields that are
 * set. Each public method opens and closes its own DBOpenCloseHelper.
 */
package com.symetor.hce.PBOCHCE.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.bean.ShouldUpdateDapnBean;
import com.symetor.hce.PBOCHCE.bean.TLVObject;
import com.symetor.hce.PBOCHCE.db.JHDBManager.DBOpenCloseHelper;
import com.symetor.hce.PBOCHCE.manager.DeleteCardImpl;
import com.symetor.hce.PBOCHCE.manager.GetCardDetailImpl;
import com.symetor.hce.PBOCHCE.manager.GetTradeLogImpl;
import com.symetor.hce.PBOCHCE.util.DecodeTLVUtil;
import com.symetor.hce.PBOCHCE.util.HandleData;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.card.MobileCard;
import com.symetor.hce.card.MobileCardDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

/**
 * 应用卡片数据库操作类
 */
public class HCECardModel implements MobileCard {
	
	
	private static final long serialVersionUID = 5083584488418395890L;
	/**
	 * These three values are what APPLY_CARD_TYPE holds; queries and getApplyCardType compare
	 * against them to tell HCE cards from QR and LIGHT cards.
	 */
	public static final String APPLY_CARD_HCE = "HCE";
	public static final String APPLY_CARD_QR = "QR";
	public static final String APPLY_CARD_LIGHT ="LIGHT";
	
	/**
	 * 逻辑卡号
	 */
	public String CARDNO_5A;
	
	public String ISACTIVE;//是否默认使用卡片
	
	public String MACARDNO;//卡号
	public String CARDKIND;//卡类型 01 借记卡 02 贷记卡
	public String EXPRDATE_5F24;//卡有效期
	public String ATC_9F36;//ATC计数 4位
	public byte[] AID_4F;//AID
	public byte[] CVM_8E;//CVM列表
	/**
	 * -1 means "not set": getContentValuesByHCECardModel skips STATUS at -1, so a model built only
	 * for an update leaves the stored STATUS alone.
	 */
	public int STATUS = -1;//是否申请扫码支付
	public String SEQ_COUNTER;//UN计数器 4位
	public byte[] TRACK2_57;//第二磁道数据
	public byte[] PSN_5F34;//PAN序列号
	public String CTQ;//重试状态
	public byte[] ISSUER_APP_DATA_9F10;//发卡行应用数据
	public String ISSUER_COUNTRY_CODE_5F28;//发卡行国家代码
	public byte[] PDOL_9F38;//离线交易时数据存储列表
	public byte[] AIP_82;//应用交换文件
	public byte[] APP_LABLE_50;//应用标签
	public byte[] Card_Trans_Quali_9F6C;//卡交易性能
	public byte[] Card_Add_Process_9F68;//卡附加处理
	public byte[] APP_Currency_Code_9F51;//应用货币代码
	public byte[] CardHolder_Name_5F20;//持卡人姓名
	public String CardValidTime_5F25;//卡片生效期
	public String Card_ADA_9F52;//卡ADA列表
	public byte[] Available_OffSpendingAmount_9F5D;//可用脱机消费透支金额
	public byte[] FCI_BF0C;
	public byte[] Product_Flag_9F63;//卡产品标识号
	public String Acc_NickName;//账户昵称
	public String Acc_Amount;//账户金额
	public String ENGLISH_NAME;
	public String processId;//申请流水号
	public String APPLY_CARD_TYPE;//扫码支付种类 HCE,QR,LIGHT
	public String RECENT_TRADE_DATE;//最近一次交易的时间
	public String UserP6Id;//用户的p6ID
	public String panInstCode;//发卡机构代码
	/**
	 * Written to the APP_Second_Code_9F51 column; readHCECardFromCursor does not read it back, so
	 * it stays null on loaded cards.
	 */
	public byte[] DF71;//APP_Second_Code_9F51
	public byte[] m9F6B;//9F6B
	/**
	 * Shared by every call to decodeOffPDOL_TTQ, which overwrites it. Each reader copies it into
	 * PDOL_len straight after decoding one card, before the next card is decoded.
	 */
	private static int PDOL_length;
	/**
	 * Built from PDOL_9F38 each time a card is loaded and never stored in the table; keys are
	 * upper-cased tags, and PDOL_len holds the sum of their lengths.
	 */
	public Map<String,TLVObject> PDOL_MAP;
	public int PDOL_len;

	@Override
	public String toString() {
		// Byte arrays print through Arrays.toString as signed decimal values, not hex; UserP6Id is
		// not included.
		return "HCECardModel [CARDNO_5A=" + CARDNO_5A + ", ISACTIVE="
				+ ISACTIVE + ", MACARDNO=" + MACARDNO + ", CARDKIND="
				+ CARDKIND + ", EXPRDATE_5F24=" + EXPRDATE_5F24
				+ ", ATC_9F36=" + ATC_9F36 + ", AID_4F="
				+ Arrays.toString(AID_4F) + ", CVM_8E="
				+ Arrays.toString(CVM_8E) + ", STATUS=" + STATUS
				+ ", SEQ_COUNTER=" + SEQ_COUNTER + ", TRACK2_57="
				+ Arrays.toString(TRACK2_57) + ", PSN_5F34="
				+ Arrays.toString(PSN_5F34) + ", CTQ=" + CTQ
				+ ", ISSUER_APP_DATA_9F10="
				+ Arrays.toString(ISSUER_APP_DATA_9F10)
				+ ", ISSUER_COUNTRY_CODE_5F28=" + ISSUER_COUNTRY_CODE_5F28
				+ ", PDOL_9F38=" + Arrays.toString(PDOL_9F38) + ", AIP_82="
				+ Arrays.toString(AIP_82) + ", APP_LABLE_50="
				+ Arrays.toString(APP_LABLE_50) + ", Card_Trans_Quali_9F6C="
				+ Arrays.toString(Card_Trans_Quali_9F6C)
				+ ", Card_Add_Process_9F68="
				+ Arrays.toString(Card_Add_Process_9F68)
				+ ", APP_Currency_Code_9F51="
				+ Arrays.toString(APP_Currency_Code_9F51)
				+ ", CardHolder_Name_5F20="
				+ Arrays.toString(CardHolder_Name_5F20)
				+ ", CardValidTime_5F25=" + CardValidTime_5F25
				+ ", Card_ADA_9F52=" + Card_ADA_9F52
				+ ", Available_OffSpendingAmount_9F5D="
				+ Arrays.toString(Available_OffSpendingAmount_9F5D) + ", FCI_BF0C=" + Arrays.toString(FCI_BF0C) 
				+ ", Product_Flag_9F63=" + Arrays.toString(Product_Flag_9F63)
				+ ", Acc_NickName=" + Acc_NickName + ", Acc_Amount="
				+ Acc_Amount + ", ENGLISH_NAME=" + ENGLISH_NAME
				+ ", processId=" + processId + ", APPLY_CARD_TYPE="
				+ APPLY_CARD_TYPE + ", RECENT_TRADE_DATE=" + RECENT_TRADE_DATE
				+ ", panInstCode=" + panInstCode + ", DF71=" + Arrays.toString(DF71) + ", m9F6B=" + Arrays.toString(m9F6B) 
				+ ", PDOL_MAP=" + PDOL_MAP + ", PDOL_len=" + PDOL_len +"]";
	}
	/**
	 * 从数据库的cursor中读取卡信息
	 * 
	 * @param cursor
	 * @return
	 */
	private static final HCECardModel readHCECardFromCursor(Cursor cursor) {
		
		// Reads columns by position, so indexes 0 to 35 must match the column order of HCE_CARD
		// because callers use select *; adding or reordering table columns shifts every field
		// after the change.
		HCECardModel sgtCard = new HCECardModel();
		sgtCard.CARDNO_5A = cursor.getString(0);
		sgtCard.ISACTIVE = cursor.getString(1);
		sgtCard.MACARDNO = cursor.getString(2);
		sgtCard.CARDKIND = cursor.getString(3);
		sgtCard.EXPRDATE_5F24 = cursor.getString(4);
		sgtCard.ATC_9F36 = cursor.getString(5);
		sgtCard.AID_4F = cursor.getBlob(6);
		sgtCard.CVM_8E = cursor.getBlob(7);
		sgtCard.STATUS = cursor.getInt(8);//是否申请扫码支付
		// Pads on the left and keeps the last four characters: a stored "7" becomes "00007" and
		// then "0007", and a longer "12345" keeps "2345".
		String seq = "0000" + cursor.getString(9);//左补0后取4位
		sgtCard.SEQ_COUNTER = seq.substring(seq.length() - 4);
		sgtCard.TRACK2_57 = cursor.getBlob(10);
		sgtCard.PSN_5F34 = cursor.getBlob(11);
		sgtCard.CTQ = cursor.getString(12);//是否需要联机
		sgtCard.ISSUER_APP_DATA_9F10 = cursor.getBlob(13);
		sgtCard.ISSUER_COUNTRY_CODE_5F28 = cursor.getString(14);
		sgtCard.PDOL_9F38 = cursor.getBlob(15);
		sgtCard.AIP_82 = cursor.getBlob(16);
		sgtCard.APP_LABLE_50 = cursor.getBlob(17);
		sgtCard.Card_Trans_Quali_9F6C = cursor.getBlob(18);
		sgtCard.Card_Add_Process_9F68 = cursor.getBlob(19);
		sgtCard.APP_Currency_Code_9F51 = cursor.getBlob(20);
		sgtCard.CardHolder_Name_5F20 = cursor.getBlob(21);
		sgtCard.CardValidTime_5F25 = cursor.getString(22);
		sgtCard.Card_ADA_9F52 = cursor.getString(23);
		sgtCard.Available_OffSpendingAmount_9F5D = cursor.getBlob(24);
		sgtCard.FCI_BF0C = cursor.getBlob(25);
		sgtCard.Product_Flag_9F63 = cursor.getBlob(26);
		sgtCard.Acc_NickName = cursor.getString(27);
		sgtCard.Acc_Amount = cursor.getString(28);
		sgtCard.ENGLISH_NAME = cursor.getString(29);
		sgtCard.processId = cursor.getString(30);
		sgtCard.UserP6Id = cursor.getString(31);
		sgtCard.m9F6B = cursor.getBlob(32);
		sgtCard.APPLY_CARD_TYPE = cursor.getString(33);
		sgtCard.RECENT_TRADE_DATE = cursor.getString(34);
		sgtCard.panInstCode = cursor.getString(35);
		return sgtCard;
	}
	
	/**
	 * 将卡信息对象转化为 ContentValue
	 * 
	 * @param card
	 * @return
	 */
	private static final ContentValues getContentValuesByHCECardModel(HCECardModel card) {
		// Only non-null fields, and STATUS when not -1, are put, so the same method serves full
		// inserts and partial updates; the 5 is just the initial map capacity.
		ContentValues values = new ContentValues(5);
		if(card.CARDNO_5A != null){
			values.put("CARDNO_5A", card.CARDNO_5A);
		}
		if(card.ISACTIVE != null){
			values.put("ISACTIVE", card.ISACTIVE);
		}
		if(card.MACARDNO != null){
			values.put("MACARDNO", card.MACARDNO);
		}
		if(card.CARDKIND != null){
			values.put("CARDKIND", card.CARDKIND);
		}
		if(card.EXPRDATE_5F24 != null){
			values.put("EXPRDATE_5F24", card.EXPRDATE_5F24);
		}
		if(card.ATC_9F36 != null){
			values.put("ATC_9F36", card.ATC_9F36);
		}
		if(card.AID_4F != null){
			values.put("AID_4F", card.AID_4F);
		}
		if(card.CVM_8E != null){
			values.put("CVM_8E", card.CVM_8E);
		}
		if(card.STATUS != -1){
			values.put("STATUS", card.STATUS);
		}
		if(card.SEQ_COUNTER != null){
			values.put("SEQ_COUNTER", card.SEQ_COUNTER);
		}
		if(card.TRACK2_57 != null){
			values.put("TRACK2_57", card.TRACK2_57);
		}
		if(card.PSN_5F34 != null){
			values.put("PSN_5F34", card.PSN_5F34);
		}
		if(card.CTQ != null){
			values.put("CTQ", card.CTQ);
		}
		if(card.ISSUER_APP_DATA_9F10 != null){
			values.put("ISSUER_APP_DATA_9F10", card.ISSUER_APP_DATA_9F10);
		}
		if(card.ISSUER_COUNTRY_CODE_5F28 != null){
			values.put("ISSUER_COUNTRY_CODE_5F28", card.ISSUER_COUNTRY_CODE_5F28);
		}
		if(card.PDOL_9F38 != null){
			values.put("PDOL_9F38", card.PDOL_9F38);
		}
		if(card.AIP_82 != null){
			values.put("AIP_82", card.AIP_82);
		}
		if(card.APP_LABLE_50 != null){
			values.put("APP_LABLE_50", card.APP_LABLE_50);
		}
		if(card.Card_Trans_Quali_9F6C != null){
			values.put("Card_Trans_Quali_9F6C", card.Card_Trans_Quali_9F6C);
		}
		if(card.Card_Add_Process_9F68 != null){
			values.put("Card_Add_Process_9F68", card.Card_Add_Process_9F68);
		}
		if(card.APP_Currency_Code_9F51 != null){
			values.put("APP_Currency_Code_9F51", card.APP_Currency_Code_9F51);
		}
		if(card.CardHolder_Name_5F20 != null){
			values.put("CardHolder_Name_5F20", card.CardHolder_Name_5F20);
		}
		if(card.CardValidTime_5F25 != null){
			values.put("CardValidTime_5F25", card.CardValidTime_5F25);
		}
		if(card.Card_ADA_9F52 != null){
			values.put("Card_ADA_9F52", card.Card_ADA_9F52);
		}
		if(card.Available_OffSpendingAmount_9F5D != null){
			values.put("Available_OffSpendingAmount_9F5D", card.Available_OffSpendingAmount_9F5D);
		}
		if(card.FCI_BF0C != null){
			values.put("FCI_BF0C", card.FCI_BF0C);
		}
		if(card.Product_Flag_9F63 != null){
			values.put("Product_Flag_9F63", card.Product_Flag_9F63);
		}
		if(card.Acc_NickName != null){
			values.put("Acc_NickName", card.Acc_NickName);
		}
		if(card.Acc_Amount != null){
			values.put("Acc_Amount", card.Acc_Amount);
		}
		if(card.ENGLISH_NAME != null){
			values.put("ENGLISH_NAME", card.ENGLISH_NAME);
		}
		if(card.processId != null){
			values.put("processId", card.processId);
		}
		// m9F6B goes to the CVM_Limit_9F6B column, and the field name differs from the column name
		// here, as it does for DF71 below.
		if(card.m9F6B != null){
			values.put("CVM_Limit_9F6B", card.m9F6B);
		}
		if(card.MACARDNO!=null){
			values.put("MACARDNO", card.MACARDNO);
		}
		if(card.DF71!=null){
			values.put("APP_Second_Code_9F51", card.DF71);
		}
		if(card.APPLY_CARD_TYPE!=null){
			values.put("APPLY_CARD_TYPE", card.APPLY_CARD_TYPE);
		}
		if(card.RECENT_TRADE_DATE!=null){
			values.put("RECENT_TRADE_DATE", card.RECENT_TRADE_DATE);
		}
		if(card.panInstCode!=null){
			values.put("panInstCode", card.panInstCode);
		}
		if(card.UserP6Id!=null){
			values.put("UserP6Id", card.UserP6Id);
		}
		return values;
	}
	
	/**
	  * 根据卡号获得应用卡信息
	  * 
	  * @param context
	  * @param cardNo
	  * @return
	  */
	 public static final HCECardModel getHCECardByCardNo(Context context, String cardNo) {
		 
	  HCECardModel mHCECardModel = null;
	  DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
	  SQLiteDatabase db = helper.openDB(context);
	  // CARDNO_5A is bound as a parameter. When several rows share a number, only the first one
	  // returned is used, and null comes back when none match.
	  Cursor cursor = db.rawQuery("select * from HCE_CARD where CARDNO_5A=?", new String[]{cardNo});
	  if (cursor.moveToNext()) {
		  mHCECardModel = readHCECardFromCursor(cursor);
		  // This decode must run before PDOL_len is read, because PDOL_len is copied from the
		  // static total that this call leaves behind.
		  mHCECardModel.PDOL_MAP=decodeOffPDOL_TTQ(mHCECardModel.PDOL_9F38);
		  mHCECardModel.PDOL_len=PDOL_length;
	  }
	  cursor.close();
	  helper.closeDB();
	  return mHCECardModel;
	 }
	 
	 /**
	  * 根据卡号优先匹配，若卡号为空，则随机取一张卡
	  * @param context
	  * @param cardNo
	  * @return
	  */
	 public static final HCECardModel getHCECardByCardNoOrDefault(Context context, String cardNo){
		 // A non-empty number goes straight to the exact lookup; only null or "" falls through to
		 // picking a card.
		 if(!TextUtils.isEmpty(cardNo)){
			 return getHCECardByCardNo(context, cardNo);
		 }
		 DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		 SQLiteDatabase db = helper.openDB(context);
		 // There is no WHERE or ORDER BY, so the card chosen is whichever row the database returns
		 // first, whatever its CTQ or type.
		 Cursor cursor = db.rawQuery("select CARDNO_5A from HCE_CARD", null);
		 if (cursor != null && cursor.moveToNext()) {
			 cardNo = cursor.getString(0);
		 }
		 cursor.close();
		 helper.closeDB();
		 // An empty table leaves cardNo empty, so the method returns null instead of doing a
		 // second lookup.
		 if(TextUtils.isEmpty(cardNo)){
			 MyLog.i("cardNo 为空， getHCECardByCardNoOrDefault");
			 return null;
		 }
		 return getHCECardByCardNo(context, cardNo);
	 }

	 public static Map<String,TLVObject> decodeOffPDOL_TTQ(byte[] Arry)
	    {
	    	// Errors from decoding are swallowed, so a null or malformed PDOL gives an empty map,
	    	// or a partly filled one, rather than an exception.
	    	Map<String,TLVObject> PDOL = new HashMap<String,TLVObject>();
			List<TLVObject> pdolObjectList = null;
	    	try {
	    	pdolObjectList=DecodeTLVUtil.decodeTLData(Arry);
	    	
	    	// Reset only once decoding succeeds, then summed over every entry. Entries with
	    	// lengths 4, 6 and 2 give 12. A repeated tag replaces its earlier map entry, but both
	    	// lengths are still counted.
	    	PDOL_length=0;
	    	for(int i = 0; i < pdolObjectList.size(); i ++)
			{
				TLVObject tlvObject = pdolObjectList.get(i);
				PDOL.put(tlvObject.getTag().toUpperCase(Locale.ENGLISH), pdolObjectList.get(i));
				PDOL_length+=tlvObject.getLength();
			}
	    	} catch (Exception e) {
		}
	    	return PDOL;
    	
    }
	 
	 /**
	 * 获取所有有效应用卡列表
	 * 
	 * @param context
	 * @return
	 */
	public static final List<HCECardModel> getAllCardList(Context context) {
		
		DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		List<HCECardModel> allCardArrayList = new ArrayList<HCECardModel>();
		// Only rows with CTQ=1 count as usable. parsePersonalDataToDB stores new cards with CTQ
		// "0", so a card appears here only after updateCTQ has run for it.
		Cursor cursor = db.rawQuery("select * from HCE_CARD where CTQ=1", null);
		HCECardModel sgtCard;
		while (cursor.moveToNext()) {
			sgtCard = readHCECardFromCursor(cursor);
			sgtCard.PDOL_MAP=decodeOffPDOL_TTQ(sgtCard.PDOL_9F38);
			sgtCard.PDOL_len=PDOL_length;

			allCardArrayList.add(sgtCard);
		}
		cursor.close();
		helper.closeDB();
		return allCardArrayList;
	}
	
	/**
	 * 获取当前成功签约用户的卡列表
	 * @param context
	 * @param p6Id
	 * @return
	 */
	public static final List<HCECardModel> getCurrentCardP6(Context context, String p6Id) {
		
		DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		List<HCECardModel> allCardArrayList = new ArrayList<HCECardModel>();
		// This is the same query as getAllCardList(Context, String): cards with CTQ=1 that belong
		// to the given user id.
		Cursor cursor = db.rawQuery("select * from HCE_CARD where CTQ=1 and UserP6Id = ?", new String[]{p6Id});
		HCECardModel sgtCard;
		while (cursor.moveToNext()) {
			sgtCard = readHCECardFromCursor(cursor);
			sgtCard.PDOL_MAP=decodeOffPDOL_TTQ(sgtCard.PDOL_9F38);
			sgtCard.PDOL_len=PDOL_length;
			allCardArrayList.add(sgtCard);
		}
		cursor.close();
		helper.closeDB();
		return allCardArrayList;
	}
	
	/**
	 * 根据用户P6Id获取当前签约的卡
	 * @param context
	 * @param p6id
	 * @return
	 */
	public static final List<HCECardModel> getAllCardList(Context context, String p6id) {
		
		DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		List<HCECardModel> allCardArrayList = new ArrayList<HCECardModel>();
		// Restricts the CTQ=1 list to one user id; getHCECardList(Context, String) builds on this
		// result.
		Cursor cursor = db.rawQuery("select * from HCE_CARD where CTQ=1 and UserP6Id = ?", new String[]{p6id});
		HCECardModel sgtCard;
		while (cursor.moveToNext()) {
			sgtCard = readHCECardFromCursor(cursor);
			sgtCard.PDOL_MAP=decodeOffPDOL_TTQ(sgtCard.PDOL_9F38);
			sgtCard.PDOL_len=PDOL_length;

			allCardArrayList.add(sgtCard);
		}
		cursor.close();
		helper.closeDB();
		return allCardArrayList;
	}
	
	/**
	 * 获取所有应用卡列表，去除二维码/轻量级二维码的卡
	 * @param context
	 */
	public static final List<HCECardModel> getHCECardList(Context context) {
		List<HCECardModel> allCardList;
		DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		// The outer helper stays open while the three nested queries run, and each of them opens
		// and closes its own helper inside it.
		helper.openDB(context);
		allCardList = getAllCardList(context);
		List<HCECardModel> qrCardList = getQRCardList(context);
		List<HCECardModel> lightCardList = getLightCardList(context);
		helper.closeDB();
		//如果扫码卡和闪付卡都没有
		if (lightCardList.size() == 0 && qrCardList.size() == 0){
			return allCardList;
		}
		// The list is pruned only when at least one QR or LIGHT card with CTQ=1 exists anywhere in
		// the table; otherwise it is returned unfiltered.
		int lastNum = 0;
		for(int i = lastNum; i < allCardList.size(); i ++){
			if(allCardList.get(i).APPLY_CARD_TYPE.equals(APPLY_CARD_QR) || allCardList.get(i).APPLY_CARD_TYPE.equals(APPLY_CARD_LIGHT)){
				allCardList.remove(i);
				// Stepping back after a removal keeps the next element from being skipped. With
				// [HCE, QR, QR, HCE], removing index 1 moves the second QR into index 1, and i--
				// lets it be checked again.
				i --;
			}
		}
		return allCardList;
	}
	public static final List<HCECardModel> getHCECardList(Context context,String p6id) {
		List<HCECardModel> allCardList;
		DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		helper.openDB(context);
		allCardList = getAllCardList(context,p6id);
		List<HCECardModel> qrCardList = getQRCardList(context);
		List<HCECardModel> lightCardList = getLightCardList(context);
		helper.closeDB();
		//如果扫码卡和闪付卡都没有
		if (lightCardList.size() == 0 && qrCardList.size() == 0){
			return allCardList;
		}
		int lastNum = 0;
		// Works the same way as the loop in getHCECardList(Context), applied to the cards of a
		// single user.
		for(int i = lastNum; i < allCardList.size(); i ++){
			if(allCardList.get(i).APPLY_CARD_TYPE.equals(APPLY_CARD_QR) || allCardList.get(i).APPLY_CARD_TYPE.equals(APPLY_CARD_LIGHT)){
				allCardList.remove(i);
				i --;
			}
		}
		return allCardList;
	}
	
	/**
	 * 获异常的应用卡列表
	 * 
	 * @param context
	 * @return
	 */
	public static final List<HCECardModel> getAbnormalHCECardList(Context context) {
		
		DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		List<HCECardModel> allCardArrayList = new ArrayList<HCECardModel>();
		HCECardModel sgtCard;
		// CTQ=0 is the state parsePersonalDataToDB writes, so newly stored cards are listed here
		// until updateCTQ sets CTQ to 1.
		Cursor cursor = db.rawQuery("select * from HCE_CARD where CTQ=0", null);
		while (cursor.moveToNext()) {
			sgtCard = readHCECardFromCursor(cursor);
			//获得DOL_TTQ的数据并存到Map中
			sgtCard.PDOL_MAP=decodeOffPDOL_TTQ(sgtCard.PDOL_9F38);
			sgtCard.PDOL_len=PDOL_length;

			allCardArrayList.add(sgtCard);
			
		}
		cursor.close();
		helper.closeDB();
		return allCardArrayList;
	}
	
	/**
	 * 获取二维码卡列表
	 * @param context
	 * @return
	 */
	public static final List<HCECardModel> getQRCardList(Context context) {
		return getCardListByType(context, APPLY_CARD_QR);
	}
	
	/**
	 * 获取轻量级二维码卡列表
	 * @param context
	 * @return
	 */
	public static final List<HCECardModel> getLightCardList(Context context) {
		return getCardListByType(context, APPLY_CARD_LIGHT);
	}
	
	/**
	 * 根据申请扫码支付卡的类型查找对应的列表
	 * @param context
	 * @param type
	 * @return
	 */
	private static final List<HCECardModel> getCardListByType(Context context, String type){
		DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		List<HCECardModel> QRCardArrayList = new ArrayList<HCECardModel>();
		HCECardModel sgtCard;
		// Cards must also have CTQ=1. The type is joined into the SQL text, so only the
		// APPLY_CARD_QR and APPLY_CARD_LIGHT constants are passed in.
		Cursor cursor = db.rawQuery("select * from HCE_CARD where CTQ=1 and APPLY_CARD_TYPE='" + type + "'", null);
			while (cursor.moveToNext()) {
				sgtCard = readHCECardFromCursor(cursor);
				sgtCard.PDOL_MAP=decodeOffPDOL_TTQ(sgtCard.PDOL_9F38);
				sgtCard.PDOL_len=PDOL_length;

				QRCardArrayList.add(sgtCard);
			}
		cursor.close();
		helper.closeDB();
		return QRCardArrayList;
	}
	/**
	 * 获取所有有效应用卡数量，包括二维码/轻量级二维码卡
	 * 
	 * @param context
	 * @return
	 */
	public static final int getAllCardCount(Context context) {
		
		DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		// Counts every CTQ=1 row, whatever its APPLY_CARD_TYPE.
		Cursor cursor = db.rawQuery("select count(*) from HCE_CARD where CTQ=1", null);
		int count;
		if (cursor.moveToNext()) {
			count = cursor.getInt(0);
		} else {
			count = 0;
		}
		cursor.close();
		helper.closeDB();
		return count;
	}
	
	/**
	 * 获取所有高安种类的应用卡数量(除二维码卡片之外的卡数量)
	 * @param context
	 * @return
	 */
	public static final int getHCECardCount(Context context) {
		DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		helper.openDB(context);
		// Both lists are also limited to CTQ=1, so the difference is the count of usable non-QR,
		// non-LIGHT cards: 5 usable cards with 1 QR and 1 LIGHT give 3.
		int qrcardCount = getLightCardList(context).size() + getQRCardList(context).size();
		int allCardCount  = getAllCardCount(context);
		int count = allCardCount - qrcardCount;
		helper.closeDB();
		return count;
	}
	
	/**
	 * 根据卡号查找类型
	 * @param context
	 * @param cardNo
	 * @return
	 */
	public static final String getApplyTypeByCardNo(Context context, String cardNo){
		String cardType = null;
		DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		// String.valueOf turns a null card number into the text "null"; a missing row gives null.
		Cursor cursor = db.rawQuery("select APPLY_CARD_TYPE from HCE_CARD where CARDNO_5A=?",
				new String[]{String.valueOf(cardNo)});
		if(cursor.moveToNext()){
			cardType = cursor.getString(0);
		}else{
			cardType = null;
		}
		cursor.close();
		helper.closeDB();
		
		return cardType;
	}
	
	/**
	 * 查询卡信息是否存在
	 * 
	 * @return
	 */
	public static final boolean isHCE_CARDExist(Context context, String CARDNO_5A) {
		boolean isExist = true;
		DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		Cursor cursor = db.rawQuery("select CARDNO_5A from HCE_CARD where CARDNO_5A=?",
				new String[]{String.valueOf(CARDNO_5A)});
		if (!cursor.moveToNext()) {
			isExist = false;
		}
		cursor.close();
		helper.closeDB();
		return isExist;
	}

	/**
	 * 增加一条记录
	 * 
	 * @return
	 */
	public static final boolean insert(Context context, HCECardModel card) {
		DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		// SQLiteDatabase.insert returns -1 when the row could not be inserted, which becomes false
		// here.
		long result = db.insert("HCE_CARD", null, getContentValuesByHCECardModel(card));
		helper.closeDB();
		return result != -1;
	}

	/**
	 * 删除卡片及其密钥和交易验证记录
	 * 
	 * @return
	 */
	public static final boolean deleteAllByCardNo(Context context, String CARDNO_5A) {
		String cardTyPe = getApplyTypeByCardNo(context, CARDNO_5A);
		// QR and LIGHT cards keep their keys in QR_LIGHTKeyModel. Any other type, including null
		// when no row exists, goes to the HCE_LUKModel branch.
		if(APPLY_CARD_QR.equals(cardTyPe) || APPLY_CARD_LIGHT.equals(cardTyPe)){//二维码以及轻量级二维码的处理
			DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
			SQLiteDatabase db = helper.openDB(context);
			db.beginTransaction();
			try{
				// The card row and its related rows are removed inside one transaction on this
				// connection; the method returns true whichever branch runs.
				db.delete("HCE_CARD", "CARDNO_5A=?", new String[]{String.valueOf(CARDNO_5A)});
				QR_LIGHTKeyModel.deleteAllKeyByCardNo(context, CARDNO_5A);
				HCE_TRANS_VRIFY_LOGModel.deleteByCardNo(context, CARDNO_5A);
				db.setTransactionSuccessful();
			}finally{
				db.endTransaction();
			}
			helper.closeDB();
		}else{//高安卡的处理
			DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
			SQLiteDatabase db = helper.openDB(context);
			db.beginTransaction();
			try{
				db.delete("HCE_CARD", "CARDNO_5A=?", new String[]{String.valueOf(CARDNO_5A)});
				HCE_LUKModel.deleteLUKsByCardNo(context, CARDNO_5A);
				HCE_TRANS_VRIFY_LOGModel.deleteByCardNo(context, CARDNO_5A);
				db.setTransactionSuccessful();
			}finally{
				db.endTransaction();
			}
			helper.closeDB();
		}
	
		return true;
	}

	/**
	 * 解绑删除所有卡片数据
	 * @return
	 */
	public static final boolean deleteAllCard(Context context) {
		DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		db.beginTransaction();
		try{
			// Clears HCE_CARD, HCE_LUK_LIST and HCE_TRANS_VRIFY_LOG inside one transaction, so
			// either all three deletes commit or none do.
			db.delete("HCE_CARD", null, null);
			db.delete("HCE_LUK_LIST", null, null);
			db.delete("HCE_TRANS_VRIFY_LOG", null, null);
			db.setTransactionSuccessful();
		}finally{
			db.endTransaction();
		}
		helper.closeDB();
		return true;
	}
	
	/**
	 * 解析卡信息插库
	 * @return
	 */
	public static final boolean parsePersonalDataToDB(Context context,String cardTLVData,
			String pbocData,String certData,String applyCARDKIND, String processId, String applyCard, String panInstCode) {
		try {
			// cardTLVData is a hex string; it is turned into bytes and split into TLV objects
			// keyed by tag, and if a tag repeats, the later object replaces the earlier one.
			List<TLVObject> objList = DecodeTLVUtil.decodeTLVData(HandleData.HexString2Bytes(cardTLVData));
			Map<String , TLVObject> tlvMap = new HashMap<>(objList.size());
			for(TLVObject obj: objList)
				tlvMap.put(obj.getTag(),obj);
			
			// verifyAndGetTLVDataFromMap throws when a tag is missing or has no data. The outer
			// catch turns that into false, so every tag read below must be present, DFCC included.
			String TRACK2_57 = verifyAndGetTLVDataFromMap(tlvMap, "57");
			String CardHolder_Name_5F20 = verifyAndGetTLVDataFromMap(tlvMap, "5F20");
			String EXPRDATE_5F24 = verifyAndGetTLVDataFromMap(tlvMap, "5F24");
			String CardValidTime_5F25 = verifyAndGetTLVDataFromMap(tlvMap, "5F24");
			// Every 'F' is removed from the card number, so a value ending in F padding is stored
			// without it; this cleaned number is the key used for lookups, key rows and deletes.
			String CARDNO_5A = verifyAndGetTLVDataFromMap(tlvMap, "5A").replace("F", "");
			// The card number is joined to pbocData with '#' so that splitting keyData later
			// yields the card number as element 0, followed by the fields of pbocData.
			String keyData = CARDNO_5A+"#"+pbocData;
			String CVM_8E = verifyAndGetTLVDataFromMap(tlvMap, "8E");
			String PSN_5F34 = verifyAndGetTLVDataFromMap(tlvMap, "5F34");
			String ISSUER_COUNTRY_CODE_5F28 = verifyAndGetTLVDataFromMap(tlvMap, "5F28");
			String APP_Currency_Code_9F51 = verifyAndGetTLVDataFromMap(tlvMap, "9F51");
			String Card_ADA_9F52 = verifyAndGetTLVDataFromMap(tlvMap, "9F52");
			String Card_Trans_Quali_9F6C = verifyAndGetTLVDataFromMap(tlvMap, "9F6C");
			String Card_Add_Process_9F68 = verifyAndGetTLVDataFromMap(tlvMap, "9F68");
			String Available_OffSpendingAmount_9F5D = verifyAndGetTLVDataFromMap(tlvMap, "9F5D");
			String AID_4F = verifyAndGetTLVDataFromMap(tlvMap, "4F");
			String AIP_82 = verifyAndGetTLVDataFromMap(tlvMap, "82");
			String APP_LABLE_50 = verifyAndGetTLVDataFromMap(tlvMap, "50");
			String ISSUER_APP_DATA_9F10 = verifyAndGetTLVDataFromMap(tlvMap, "9F10");
			String PDOL_9F38 = verifyAndGetTLVDataFromMap(tlvMap, "9F38");
			String m9F6B = verifyAndGetTLVDataFromMap(tlvMap, "9F6B");
			MyLog.i("9F6B tag Value is "+m9F6B);
			// DFCC supplies MACARDNO, and the nickname below is built from its last four
			// characters.
			String m9F6C = verifyAndGetTLVDataFromMap(tlvMap, "DFCC");
			MyLog.i("DFCC tag value is "+m9F6C);
			String MACARDNO = m9F6C;
			// New cards start with fixed values: STATUS 0, sequence counter "0", CTQ "0" (so they
			// show in getAbnormalHCECardList) and ATC "0000".
			String ISACTIVE = "1";
			String CARDKIND = applyCARDKIND;
			int STATUS = 0;
			String SEQ_COUNTER ="0";
			String CTQ = "0";
			String ATC_9F36 = "0000";
			String  Acc_Amount = "5000";
			HCECardModel card = new HCECardModel();
			card.TRACK2_57 = HandleData.HexString2Bytes(TRACK2_57);
			card.CardHolder_Name_5F20 = HandleData.HexString2Bytes(CardHolder_Name_5F20);
			card.EXPRDATE_5F24 = EXPRDATE_5F24;
			card.CardValidTime_5F25 = CardValidTime_5F25;
			card.CARDNO_5A = CARDNO_5A;
			card.CVM_8E = HandleData.HexString2Bytes(CVM_8E);
			card.PSN_5F34 = HandleData.HexString2Bytes(PSN_5F34);
			card.ISSUER_COUNTRY_CODE_5F28 = ISSUER_COUNTRY_CODE_5F28;
			card.APP_Currency_Code_9F51 = HandleData.HexString2Bytes(APP_Currency_Code_9F51);
			card.Card_ADA_9F52 = Card_ADA_9F52;
			card.Card_Trans_Quali_9F6C = HandleData.HexString2Bytes(Card_Trans_Quali_9F6C);
			card.Card_Add_Process_9F68 = HandleData.HexString2Bytes(Card_Add_Process_9F68);
			card.Available_OffSpendingAmount_9F5D = HandleData.HexString2Bytes(Available_OffSpendingAmount_9F5D);
			card.AID_4F = HandleData.HexString2Bytes(AID_4F);
			card.AIP_82 = HandleData.HexString2Bytes(AIP_82);
			card.APP_LABLE_50 = HandleData.HexString2Bytes(APP_LABLE_50);
			card.ISSUER_APP_DATA_9F10 = HandleData.HexString2Bytes(ISSUER_APP_DATA_9F10);
			card.PDOL_9F38 = HandleData.HexString2Bytes(PDOL_9F38);
			card.m9F6B = HandleData.HexString2Bytes(m9F6B);
			card.MACARDNO = MACARDNO;
			card.ISACTIVE = ISACTIVE;
			card.CARDKIND = CARDKIND;
			card.STATUS = STATUS;
			card.SEQ_COUNTER = SEQ_COUNTER;
			card.CTQ = CTQ;
			card.ATC_9F36 = ATC_9F36;
			card.Acc_Amount = Acc_Amount;
			card.processId = processId;
			card.APPLY_CARD_TYPE = applyCard;
			card.panInstCode = panInstCode;
			// The user id comes from the shared UserP6IdHelper. When it is empty the method
			// returns false before any table is touched.
			if(TextUtils.isEmpty(UserP6IdHelper.getInstance().getUserP6Id())){
				return false;
			}
			card.UserP6Id = UserP6IdHelper.getInstance().getUserP6Id();
			// The id is cleared as soon as it is read, so the next parse fails unless a new id is
			// set first, even if this parse fails later.
			UserP6IdHelper.getInstance().setUserP6Id("");
			// MACARDNO must have at least four characters: "1234567890" gives the nickname
			// "主卡尾号7890", while a shorter value throws, and the exception turns into false.
			card.Acc_NickName = "主卡尾号"+MACARDNO.substring(MACARDNO.length()-4, MACARDNO.length());
			// HCE needs at least five fields: card number, ATC, LUK hex, dispersion parameter and
			// expiry. QR and LIGHT need six, with a LUK index before the LUK. Fewer fields throw
			// ArrayIndexOutOfBoundsException, which ends as false.
			String[] keyDatas = keyData.split("#");
			//创建Key的对象，根据申请种类的不同，插入表中
			HCE_LUKModel lukModel = new HCE_LUKModel();
			QR_LIGHTKeyModel keyModel = new QR_LIGHTKeyModel();
			if(APPLY_CARD_HCE.equals(applyCard)){
				lukModel.HCE_CARD_NUM = keyDatas[0];
				lukModel.ATC = keyDatas[1];
				lukModel.LUK = HandleData.HexString2Bytes(keyDatas[2]);
				lukModel.LUK_DISPERSION_PARAM = keyDatas[3];
				lukModel.EX_DATE = keyDatas[4];
			}else if(APPLY_CARD_LIGHT.equals(applyCard) || APPLY_CARD_QR.equals(applyCard)){
				keyModel.CARD_NO = keyDatas[0];
				keyModel.ATC = keyDatas[1];
				keyModel.LUK_INDEX = keyDatas[2];
				keyModel.LUK = HandleData.HexString2Bytes(keyDatas[3]);
				keyModel.LUK_DISPERSION = keyDatas[4];
				keyModel.EX_DATE = keyDatas[5];
			}
			// An existing card with the same number is removed first, together with its keys and
			// verify log, in its own transactions, before the new rows go in.
			if(isHCE_CARDExist(context,CARDNO_5A)){//如果已经存在该卡
				deleteAllByCardNo(context, CARDNO_5A);
			}
			DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
			SQLiteDatabase db = helper.openDB(context);
			db.beginTransaction();
			try{
				// The card row and the key row are written while this transaction is open. Any
				// other applyCard value leaves keyResult false, so the card row is rolled back.
				long result = db.insert("HCE_CARD", null, getContentValuesByHCECardModel(card));
				boolean keyResult = false;
				if(APPLY_CARD_HCE.equals(applyCard)){
					keyResult = HCE_LUKModel.insert(context, lukModel);
				}else if(APPLY_CARD_LIGHT.equals(applyCard) || APPLY_CARD_QR.equals(applyCard)){
					keyResult = QR_LIGHTKeyModel.insertKey(context, keyModel);
				}
				
				// Returning here skips setTransactionSuccessful, so endTransaction in finally
				// rolls the insert back and the helper is still closed.
				if (result == -1 || !keyResult) {
					return false;
				}
				db.setTransactionSuccessful();
			}finally{
				db.endTransaction();
				helper.closeDB();
			}
		} catch (Exception e) {
			// Every failure above, from hex decoding to a missing tag or a bad split, ends here as
			// false; no exception reaches the caller.
			return false;
		}
		return true;
	}
	 /**
	  * 交易记账计数器加1
	  * @param context
	  * @param CARDNO_5A
	  * @return
	  */
	 public static final boolean updateSEQ_COUNTERAddOne(Context context, String CARDNO_5A) {
		 DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		 SQLiteDatabase db = helper.openDB(context);
		 boolean result = false;
		 String SEQ_COUNTER = null;
		 Cursor cursor = null;
		 try {
		  cursor = db.rawQuery("select SEQ_COUNTER from HCE_CARD where CARDNO_5A=?",
		    new String[]{String.valueOf(CARDNO_5A)});
		  if (cursor.moveToNext()) {
		   // The counter is read as hexadecimal and written back as four hex digits. "00FF"
		   // becomes 256 and then "0100", and "FFFF" wraps to "0000" because only the last four
		   // characters of "10000" are kept.
		   int SEQ_COUNTER_Num = Integer.parseInt(cursor.getString(0), 16);
		   SEQ_COUNTER_Num = SEQ_COUNTER_Num + 1;
		   String SEQ_COUNTER_temp = "0000" + Integer.toHexString(SEQ_COUNTER_Num);
		   SEQ_COUNTER = SEQ_COUNTER_temp.substring(SEQ_COUNTER_temp.length() - 4);
		  }
		 } catch (Exception e) {
		  // 查询或解析失败时不更新，返回false
		 } finally {
		  try {
		   if (cursor != null) {
			cursor.close();
		   }
		  } catch (Exception e) {
		   helper.closeDB();
		   return result;
		  }
		 }
		 // A missing row or a value that fails to parse leaves SEQ_COUNTER null, so nothing is
		 // written and false is returned.
		 if (SEQ_COUNTER != null) {
		  SQLiteStatement updateStatement = null;
		  try {
		   updateStatement = db.compileStatement("update HCE_CARD set SEQ_COUNTER=? where CARDNO_5A=?");
		   updateStatement.bindString(1, SEQ_COUNTER);
		   updateStatement.bindString(2, String.valueOf(CARDNO_5A));
		   // Returns true only when at least one row was changed.
		   result = 0 != updateStatement.executeUpdateDelete();
		  } catch (Exception e) {
		  } finally {
		   if (updateStatement != null) {
		    updateStatement.close();
		   }
		  }
		 }
		 helper.closeDB();
		 return result;
	 }
	/**
	 * 更新卡信息的应用交易计数器 ATC
	 * 
	 * @param ATC_9F36
	 * @return
	 */
	public static final boolean updateATC(Context context, String CARDNO_5A,
			String ATC_9F36) {
		DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		boolean result = true;
		try {
			// The result only reflects whether execSQL threw, so an unknown card number still
			// returns true.
			db.execSQL("update HCE_CARD set ATC_9F36=? where CARDNO_5A=?",
					new Object[]{String.valueOf(ATC_9F36), String.valueOf(CARDNO_5A)});
		} catch (Exception e) {
			result = false;
		}
		helper.closeDB();
		return result;
	}

	public static final boolean updateByCardNo(Context context, String CARDNO_5A, HCECardModel t) {
		DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		// Clearing the key on the passed model keeps the CARDNO_5A column from being rewritten;
		// the caller's object is changed too, and only its non-null fields are saved.
		t.CARDNO_5A = null;
		int rows = db.update("HCE_CARD",
				getContentValuesByHCECardModel(t), "CARDNO_5A=?", new String[]{String.valueOf(CARDNO_5A)});
		helper.closeDB();
		return rows != 0;
	}

	/**
	 * 更新卡信息的状态STATUS 0 未申请扫码支付 1 已申请扫码正常状态
	 * 
	 * @param STATUS
	 * @return
	 */
	public static final boolean updateSTATUS(Context context, String CARDNO_5A, int STATUS) {
		DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		try {
			// STATUS is an int placed in the SQL as a quoted literal, and true means only that no
			// exception was thrown.
			db.execSQL("update HCE_CARD set STATUS='" + STATUS + "' where CARDNO_5A=?",
					new Object[]{String.valueOf(CARDNO_5A)});
			helper.closeDB();
			return true;
		} catch (Exception e) {
			return false;
		}

	}
	
	/**
	 * 更新交易需要联机
	 * 
	 * @param CARDNO_5A
	 * @return
	 */
	public static final boolean updateCTQ(Context context, String CARDNO_5A) {
		DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		try {
			// Setting CTQ to '1' moves the card from getAbnormalHCECardList into the CTQ=1 lists
			// and counts.
			db.execSQL("update HCE_CARD set CTQ='1' where CARDNO_5A=?",
					new Object[]{String.valueOf(CARDNO_5A)});
			helper.closeDB();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * 更新发卡行应用数据9F10的第二个字节
	 * 
	 * @param CARDNO_5A
	 * @param newByte 两位十六进制字符串
	 * @return
	 */
	public static final boolean update9F10SecondByte(Context context, String CARDNO_5A, String newByte) {
		
		DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		SQLiteDatabase db = helper.openDB(context);
		// newByte must be exactly two characters, one byte in hex; anything else returns false
		// before a query runs.
		if (null == newByte || newByte.length() != 2){
			return false;
		}
			
		String sql = "select ISSUER_APP_DATA_9F10 from HCE_CARD where CARDNO_5A=?";
		
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(CARDNO_5A)});
		byte[] app9f10 = null;
		if (cursor.moveToNext()) {
			app9f10 = cursor.getBlob(0);
		} else {
			app9f10 = null;
		}
		cursor.close();
		// The stored blob needs at least two bytes, because only index 1 is replaced and the rest
		// is written back unchanged.
		if (null == app9f10 || app9f10.length < 2){
			return false;
		}
		// parseInt with radix 16 turns "A5" into 165, and the byte cast keeps its low 8 bits,
		// stored as 0xA5.
		app9f10[1] = (byte) Integer.parseInt(newByte, 16);
		
		SQLiteStatement UpdateStatement = null;
		boolean result = false;
		try {
			UpdateStatement = db
					.compileStatement("update HCE_CARD set ISSUER_APP_DATA_9F10=? where CARDNO_5A=?");
			UpdateStatement.bindBlob(1, app9f10);
			UpdateStatement.bindString(2, String.valueOf(CARDNO_5A));
			result = 0 != UpdateStatement.executeUpdateDelete();
		} catch (Exception e) {

		} finally {
			UpdateStatement.close();
		}
		helper.closeDB();
		return result;
	}
	/**
	 * 更新最近的一次交易时间
	 * @param context
	 * @param CARDNO_5A
	 * @return
	 */
	 public static final boolean updateRecentTradeDate(Context context, String CARDNO_5A) {
		 DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		 SQLiteDatabase db = helper.openDB(context);
		 boolean result = false;
		  SQLiteStatement updateStatement = null;
		  try {
		   updateStatement = db.compileStatement("update HCE_CARD set RECENT_TRADE_DATE=? where CARDNO_5A=?");
		   // Stores epoch milliseconds as a number, which getShouldUpdateDpanBean sorts in
		   // descending order to put the most recently used cards first.
		   updateStatement.bindLong(1, System.currentTimeMillis());
		   updateStatement.bindString(2, String.valueOf(CARDNO_5A));
		   result = 0 != updateStatement.executeUpdateDelete();
		  } catch (Exception e) {
		  } finally {
		   updateStatement.close();
		  }
		 helper.closeDB();
		 return result;
	 }
	 
	 /**
	  * 更新发卡机构
	  * @param context
	  * @param CARDNO_5A
	  * @return
	  */
	 public static final boolean updatePanInstCode(Context context, String CARDNO_5A,String panInstCode) {
		 DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		 SQLiteDatabase db = helper.openDB(context);
		 boolean result = false;
		  SQLiteStatement updateStatement = null;
		  try {
		   updateStatement = db.compileStatement("update HCE_CARD set panInstCode=? where CARDNO_5A=?");
		   updateStatement.bindString(1, panInstCode);
		   updateStatement.bindString(2, String.valueOf(CARDNO_5A));
		   // Returns true only when a row with that card number was updated.
		   result = 0 != updateStatement.executeUpdateDelete();
		  } catch (Exception e) {
		  } finally {
		   updateStatement.close();
		  }
		 helper.closeDB();
		 return result;
	 }
	 
	 
	 /**
	  * 获取扫码支付需要更新DPAN的卡
	  * @param context
	  * @return
	  */
	 public static final ShouldUpdateDapnBean getShouldUpdateDpanBean(Context context){
		 DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
		 SQLiteDatabase db = helper.openDB(context);
		 ShouldUpdateDapnBean dpanBean = new ShouldUpdateDapnBean();
		 //查询所有QR卡种需要更新DPAN卡
		 Cursor cursor = db.rawQuery("select CARDNO_5A from HCE_CARD where APPLY_CARD_TYPE='" + APPLY_CARD_QR + "'" + " order by RECENT_TRADE_DATE desc", null);
		 int i = 0;
		 // The counter rises only when a card is added, so up to three QR cards are collected (i =
		 // 0, 1, 2 pass and 3 stops).
		 while(cursor.moveToNext() && i <= 2){
			 String cardNo = cursor.getString(0);
			 if(QR_LIGHTKeyModel.isShouldUpdateKey(context,cardNo)){
				 dpanBean.setQRList(cardNo);
				 i ++;
			 }
		 }
		 cursor.close();

		 // The same walk is repeated for LIGHT cards, with its own limit of three.
		 cursor = db.rawQuery("select CARDNO_5A from HCE_CARD where APPLY_CARD_TYPE='" + APPLY_CARD_LIGHT + "'" + " order by RECENT_TRADE_DATE desc", null);
		 int k = 0;
		 while(cursor.moveToNext() && k <= 2){
			 String cardNo = cursor.getString(0);
			 if(QR_LIGHTKeyModel.isShouldUpdateKey(context, cardNo)){
				 dpanBean.setLightList(cardNo);
				 k ++;
			 }
		 }
		 cursor.close();
		 helper.closeDB();
		 return dpanBean;
	 }
	 
	
	 private static final String verifyAndGetTLVDataFromMap(Map<String, TLVObject> tlvMap, String tag) throws Exception {
			// Returns the data of the tag as upper-case hex; for example bytes {0x01, 0xAB} give
			// "01AB".
			TLVObject tlvObject = tlvMap.get(tag);
			if (tlvObject != null) {
				byte[] tagData = tlvObject.getData();
				if (tagData != null) {
					return byteArray2HexString(tagData);
				}
			}
			// A missing tag and a tag with null data both throw, so parsePersonalDataToDB treats
			// each of them as a failed parse.
			throw new Exception("tag" + tag + "为空");
		}
	 private static final String byteArray2HexString(byte[] data) {
	    	if(data == null){
	    		return null;
	    	}
	        StringBuilder sb = new StringBuilder();
	        for (byte b : data){
	        	// Formatter treats a negative Byte as unsigned, so -85 prints as "AB" instead of a
	        	// sign-extended value.
	        	sb.append(String.format("%02X", b));
	        }
	        return sb.toString();
	    }

	@Override
	public void getCardDetail(CallbackAggregation.CardDetailCallback callback, String bankRealName) {
		// Each call creates a new GetCardDetailImpl and hands it this card; deleteCard below works
		// the same way.
		new GetCardDetailImpl().getCardDetail(this, callback, bankRealName);
	}

	@Override
	public void deleteCard(MobileCardDetail mobileCardDetail,
			CallbackAggregation.DeleteCardCallback callback) {
		new DeleteCardImpl().deleteCard(this, mobileCardDetail, callback);
	}

	@Override
	public String getNickName() {
		// Null and "" both become "", so callers never receive null.
		if(TextUtils.isEmpty(Acc_NickName)){
			return "";
		}else{
			return Acc_NickName;
		}
	}

	@Override
	public String getDpan() {
		return CARDNO_5A;
	}

	@Override
	public CardKind getCardKind() {
		// Maps "01" to Debit, "02" to Credit and "08" to VISA; null or any other code falls back
		// to Debit.
		if("01".equals(CARDKIND)){
			return CardKind.Debit;
		}else if("02".equals(CARDKIND)){
			return CardKind.Credit;
		}else if("08".equals(CARDKIND)){
			return CardKind.VISA;
		}
		return CardKind.Debit;
	}
	
	public static String getCardType(String result){
		if(result == null){
			return "";
		}
		// Checks the substrings in this order, so a string containing both "010101" and "010102"
		// gives "01"; null or no match gives "".
		if(result.contains("010101")){
			return "01";
		}else if(result.contains("010102")){
			return "02";
		}else if(result.contains("010106")){
			return "03";
		}else{
			return "";
		}
	}

	@Override
	public String getValidTime() {
		return EXPRDATE_5F24;
	}

	@Override
	public String getCardHolderName() {
		// The stored 5F20 bytes are passed unchanged to HandleData.bytesToHexString1 for
		// conversion.
		return HandleData.bytesToHexString1(CardHolder_Name_5F20);
	}

	@Override
	public boolean setNickName(String nickName) {
		// A fresh model has STATUS -1 and every other field null, so updateByCardNo writes only
		// Acc_NickName; the Acc_NickName field of this object keeps its old value.
		HCECardModel info = new HCECardModel();
		info.Acc_NickName = nickName;
		return updateByCardNo(YunpayHBApp.getContext(), CARDNO_5A, info);
	}

	@Override
	public String getCardCTQ() {
		return CTQ;
	}

	@Override
	public int getCardSTATUS() {
		return STATUS;
	}

	@Override
	public String getCardMACARDNO() {
		return MACARDNO;
	}

	@Override
	public String getCardAcc_Amount() {
		return Acc_Amount;
	}

	@Override
	public String getCardprocessId() {
		return processId;
	}

	@Override
	public ApplyCardType getApplyCardType() {
		// A null or unknown stored type falls back to HCE, which matches the non-QR, non-LIGHT
		// branch of deleteAllByCardNo.
		if(APPLY_CARD_HCE.equals(APPLY_CARD_TYPE)){
			return ApplyCardType.HCE;			
		}else if(APPLY_CARD_QR.equals(APPLY_CARD_TYPE)){
			return ApplyCardType.QR;  			
		}else if(APPLY_CARD_LIGHT.equals(APPLY_CARD_TYPE)){
			return ApplyCardType.LIGHT;  			
		}
		return ApplyCardType.HCE;
	}

	@Override
	public void getTradeLog(MobileCardDetail mobileCardDetail,
			CallbackAggregation.TradeLogCallBack callBack) {
		// Only the detail and the callback are passed on; this card object itself is not used.
		new GetTradeLogImpl().getTradeLog(mobileCardDetail, callBack);
	}

	@Override
	public String getCardPanInstCode() {
		return panInstCode;
	}
	
}
