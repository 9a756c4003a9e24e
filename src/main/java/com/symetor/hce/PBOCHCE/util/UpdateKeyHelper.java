/*
 * Builds a field-55 TLV hex string and card details for one card by acting as a terminal against
 * the local PBOCApp card logic. getUpdateKeyData first logs which card and key rows exist. If no
 * key row matches the card's current ATC, it searches nearby ATC values and moves the card's ATC
 * to the first match. It then sends a SELECT and a GPO built from the card's PDOL, stores tags
 * from the GPO reply in instance fields, and createTLVData joins those with fixed terminal values.
 * The tag fields are shared state, so field 55 only has card data after the GPO parsing, and the
 * static PBOCApp.tradeType is switched per card.
 */
package com.symetor.hce.PBOCHCE.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;

import com.symetor.hce.PBOCHCE.bean.HCE001;
import com.symetor.hce.PBOCHCE.bean.TLVObject;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.db.HCE_LUKModel;
import com.symetor.hce.PBOCHCE.db.JHDBManager;
import com.symetor.hce.PBOCHCE.trade.PBOCApp;

import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.bouncycastle.util.encoders.Base64;

@SuppressLint("DefaultLocale")
public class UpdateKeyHelper {
	/**
	 * Tags 82, 9F26, 9F10, 9F36, 5F34 and 57 are filled only from the GPO reply in
	 * getUpdateKeyData and stay null until then.
	 */
	private byte[] tag_82;
	private byte[] tag_9F26;
	private byte[] tag_9F10;
	private byte[] tag_9F36;
	private byte[] tag_9F37;
	private byte[] tag_9A;
	private byte[] tag_9F21;
	/**
	 * Terminal verification result, sent both in the PDOL data and in field 55; only the top bit
	 * of the first byte is set.
	 */
	private byte[] tag_95=new byte[]{(byte) 0b10000000,0,0,0,0};
	private byte[] tag_9C;
	private byte[] tag_9F02;
	private byte[] tag_9F03;
	private byte[] tag_9F1A;
	private byte[] tag_5F2A;
	private byte[] tag_9F33;
	private byte[] tag_9F27;
	private String tag_57;
	private byte[] tag_5F24;
	private byte[] tag_5F34;
	private byte[] tag_9F13;
	private byte[] tag_9F66;
	/**
	 * getUpdateKeyData reads this to pick the key kind: "1001" sets mIsTempLUK true, "1002" false,
	 * and any other value leaves mIsTempLUK unchanged.
	 */
	public String field55Type="1001";  //55TLV类型
	public boolean mIsTempLUK=true; // 是否拿临时LUK来签名

	/**
	 * Kept from the last getUpdateKeyData call and written into the result as the card number.
	 */
	private String dpan="";

	/**
	 * Sets the terminal values that stay fixed: transaction type 08, zero authorised and other
	 * amounts of six bytes each, and the two-byte country and currency codes; date, time and
	 * unpredictable number are set on each call instead.
	 */
	public UpdateKeyHelper() {
		tag_9C = new byte[] { 0x08 };
		tag_9F02 = new byte[6];
		tag_9F03 = new byte[6];
		tag_9F1A = new byte[] { 0x01, 0x56 };
		tag_5F2A = new byte[] { 0x01, 0x56 };// 需设置为实际的交易货币代码
		tag_9F33 = new byte[] { 0x20, (byte) 0xA1, 0x00 };// 需设置为实际的终端性能。
		tag_9F27 = new byte[] { (byte) 0b10000000 };
		tag_9F13 = new byte[] { 0x00, 0x44 };
		tag_9F66=new byte[] { 0x24, (byte) 0x80, 0x00, 0x00 };
		field55Type="1001";
		mIsTempLUK=true;
	}

	/**
	 * 调用接口获取返回数据
	 * @param dpan
	 */
	public HCE001 getUpdateKeyData(String dpan, Context context) throws Exception {
		// The three leading try blocks only log and realign data; any exception in them is logged
		// and swallowed, so the SELECT/GPO part still runs, and everything after them throws on
		// failure.
		MyLog.i("----------getUpdateKeyData------------");
		MyLog.i("param tokenValue=" + dpan);

		try {
			HCECardModel hceCardModel = HCECardModel.getHCECardByCardNo(context, dpan);
			if(hceCardModel != null) {
				MyLog.i("updated hce card info:");
				MyLog.i("" + new String(Base64.encode(hceCardModel.toString().getBytes())));
			} else {
				MyLog.i("cannot find hce card data by dpan:" + dpan);
			}
		} catch (Exception e) {
			MyLog.i("exception:" + e.toString());
		}

		try {
			// Reads every HCE_LUK_LIST row for the card into one string just to tell whether any
			// exists.
			JHDBManager.DBOpenCloseHelper dbOpenCloseHelper = new JHDBManager.DBOpenCloseHelper();
			SQLiteDatabase db = dbOpenCloseHelper.openDB(context);
			Cursor cursor = null;
			try {
				cursor = db.rawQuery("select * from HCE_LUK_LIST where HCE_CARD_NUM=?", new String[] { String.valueOf(dpan) });
				StringBuilder sb = new StringBuilder();
				MyLog.i("updated hce card key info:");
				while (cursor.moveToNext()) {
					sb.append(HCE_LUKModel.readHCE_LUKModelFromCursor(cursor).toString());
					sb.append("\n---------\n");
				}
				String str_Keys = sb.toString();
				if (str_Keys != null && !"".equals(str_Keys)) {
					// 密钥数据不写入日志
					MyLog.i("hce key data found");
				} else {
					MyLog.i("cannot find hce key data by dpan:" + dpan);
				}
			} catch (Exception e) {
				MyLog.i("exception:" + e.toString());
			} finally {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
			dbOpenCloseHelper.closeDB();
		} catch (Exception e) {
			MyLog.i("exception:" + e.toString());
		}

		MyLog.i("----------getUpdateKeyData------------");

		// 当前ATC找不到LUK时，在相邻的ATC中查找，找到后把卡的ATC改为该值
		try {
			HCECardModel hceCardModel = HCECardModel.getHCECardByCardNo(context, dpan);
			if (hceCardModel != null) {
				MyLog.i("success get hce card,ATC=" + hceCardModel.ATC_9F36);
				HCE_LUKModel lukTarget = HCE_LUKModel.getLUKByCardNoAndATC(context, dpan, hceCardModel.ATC_9F36, true, "HCE");
				if (lukTarget == null) {
					MyLog.i("find luk by curr atc failed,try to find other luk data");
				} else {
					MyLog.i("find luk by curr atc success.");
				}
				if (lukTarget == null) {
					int increaseATC = 0;
					// The stored ATC is parsed as hex, and each candidate is formatted with
					// Integer.toHexString, which gives lowercase hex without leading zeros: a
					// stored "001A" becomes 26, and the first candidate is "1b".
					int atcForTest = Integer.parseInt(hceCardModel.ATC_9F36, 16);
					// Offsets +1 to +11 are tried first (increaseATC reaches 11 before the check
					// fails), so a higher match wins over a lower one.
					while (lukTarget == null && increaseATC <= 10) {
						increaseATC++;
						String newATC = Integer.toHexString(atcForTest + increaseATC);
						MyLog.i("try to find luk by atc(hex):" + newATC);
						lukTarget = HCE_LUKModel.getLUKByCardNoAndATC(context, dpan, newATC, true, "HCE");
						if (lukTarget != null) {
							MyLog.i("find luk data success,lukTarget.atc=" + lukTarget.ATC);
							break;
						}
					}
					int descreaseATC = 0;
					// Then offsets -1 to -11; from an ATC of 0, offset -1 formats as "ffffffff".
					while (lukTarget == null && descreaseATC >= -10) {
						descreaseATC--;
						String newATC = Integer.toHexString(atcForTest + descreaseATC);
						MyLog.i("try to find luk by atc(hex):" + newATC);
						lukTarget = HCE_LUKModel.getLUKByCardNoAndATC(context, dpan, newATC, true, "HCE");
						if (lukTarget != null) {
							MyLog.i("find luk data success,lukTarget.atc=" + lukTarget.ATC);
							break;
						}
					}

					// The card's ATC changes only when a neighbour matched; a match on the current
					// ATC leaves the card row untouched.
					if (lukTarget != null) {
						MyLog.i("try set card atc to " + lukTarget.ATC);
						MyLog.i("set card atc result:" + HCECardModel.updateATC(context, dpan, lukTarget.ATC));
					} else {
						MyLog.i("do not find luk anyway,ai.");
					}
				}
			} else {
				MyLog.i("cannot find hce card data by dpan:" + dpan);
			}
		} catch (Exception e) {
			MyLog.i("exception:" + e.toString());
		}

		this.dpan=dpan;
		// Fresh on each call: a 4-byte random unpredictable number and the clock's date and time,
		// which arrangeData puts into the PDOL data and arrangeData55 into field 55.
		tag_9F37=getRandom();
		tag_9A=new byte[3];
		tag_9F21=new byte[3];

		byte[] systemTime = getSystemTime();
		// getSystemTime yields yyyy MM dd HH mm ss as seven bytes, so bytes 1–3 give the two-digit
		// year, month and day for 9A, and bytes 4–6 give hour, minute and second for 9F21.
		System.arraycopy(systemTime, 1, tag_9A, 0, tag_9A.length);
		System.arraycopy(systemTime, 4, tag_9F21, 0, tag_9F21.length);
		PBOCApp client = new PBOCApp();

		// Any apply type other than QR or LIGHT, including null, runs as HCE.
		String applyType = HCECardModel.getApplyTypeByCardNo(context, dpan);
		if("HCE".equals(applyType)) {
			PBOCApp.tradeType = "HCE";
		} else if("QR".equals(applyType)) {
			PBOCApp.tradeType = "QR";
		} else if("LIGHT".equals(applyType)) {
			PBOCApp.tradeType = "LIGHT";
		} else {
			PBOCApp.tradeType = "HCE";
		}

		if ("1001".equals(field55Type)) {
			this.mIsTempLUK = true;
		} else if ("1002".equals(field55Type)) {
			this.mIsTempLUK = false;
		}

		byte[] response_93 = client.getAIDbyToken(dpan, mIsTempLUK, context);
		byte[] response_AID;
		// The reply from getAIDbyToken is used unchanged as the AID in the SELECT command;
		// anything shorter than five bytes is rejected.
		if (response_93 != null && response_93.length >= 5) {
			response_AID = response_93;
		} else {
			throw new Exception("当前获取的AID异常");
		}

		byte[] selectAID = arrangeAIDAPDU(response_AID);
		byte[] responseAID = client.processCommandApdu2(dpan, selectAID, mIsTempLUK, context);
		// The SELECT reply must carry a PDOL (9F38); its tag/length list decides what the GPO
		// command contains, and an absent or empty list aborts.
		TLVObject pdolTLV = DecodeTagUtil.getPdol_9F38(responseAID);
		byte[] pdol;
		if (pdolTLV.getTag().equalsIgnoreCase("9f38")) {
			pdol = pdolTLV.getData();
			List<TLVObject> tlvs = DecodeTLVUtil.decodeTLData(pdol);
			if (tlvs != null && tlvs.size() != 0) {
				byte[] gpoCommand = arrangeGPOAPDU(tlvs);
				MyLog.i("传送进来的GPO指令：" + HandleData.bytesToHexString1(gpoCommand));
				byte[] responseAPP = client.processCommandApdu2(dpan, gpoCommand, mIsTempLUK, context);
				MyLog.i("GPO指令的返回：" + HandleData.bytesToHexString1(responseAPP));
				// A reply of two bytes or fewer holds only a status word, so there is nothing to
				// parse.
				if (responseAPP.length <= 2) {
					throw new Exception("GPO指令执行错误");
				} else {
					// 在这里开始对响应的数据进行解析

					List<TLVObject> tlvs2 = DecodeTLVUtil.decodeTLVData(responseAPP);
					// The first decoded object is taken as the outer template and its contents are
					// decoded again. Tags not named in the switch are ignored, and a tag missing
					// from the reply keeps whatever value an earlier call on this instance left.
					List<TLVObject> tlvs3 = DecodeTLVUtil.decodeTLVData(tlvs2.get(0).getData());
					for (TLVObject tlvObject : tlvs3) {
						switch (tlvObject.getTag().toUpperCase()) {
						case "82":
							tag_82 = tlvObject.getData();
							break;
						case "9F26":
							tag_9F26 = tlvObject.getData();
							break;
						case "9F10":
							tag_9F10 = tlvObject.getData();
							break;
						case "9F36":
							tag_9F36 = tlvObject.getData();
							break;
						case "5F34":
							tag_5F34 = tlvObject.getData();
							break;
						case "57":
							tag_57 = HandleData.bytesToHexString1(tlvObject.getData());
							break;
						}
					}
				}
			} else {
				throw new Exception("解析出的PDOL的TagList为空或长度为0");
			}
		} else {
			throw new Exception("没有获取到PDOL(9f38)的数据");
		}

		// 现在开始构建待发送的TLV数据，用于55域，做返回数据传输
		String field55 = createTLVData();
		// The card sequence number comes from 5F34 and the counter from the static
		// PBOCApp.SEQ_COUNTER.
		HCE001 hce001 = new HCE001();
		hce001.setCardNO(this.dpan);
		hce001.setCardSN(HandleData.bytesToHexString1(tag_5F34));
		hce001.setField55(field55);
		hce001.setCccc(PBOCApp.SEQ_COUNTER);
		hce001.setTag57(tag_57);
		// Only this success path restores tradeType; when an exception is thrown above, the value
		// chosen from the apply type stays set.
		PBOCApp.tradeType = "HCE";
		return hce001;
	}

	/**
	 * Always four bytes, matching the length arrangeData requires for 9F37.
	 */
	private byte[] getRandom() {
		SecureRandom secureRandom = new SecureRandom();
		byte[] result = new byte[4];
		secureRandom.nextBytes(result);
		return result;// 4字节随机数
	}

	private byte[] getSystemTime() {
		String time = "";
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);// 年
		int month = cal.get(Calendar.MONTH);// 月
		int day = cal.get(Calendar.DATE);// 日
		int hour_day = cal.get(Calendar.HOUR_OF_DAY);// 小时
		int minute = cal.get(Calendar.MINUTE);// 分
		int second = cal.get(Calendar.SECOND);// 秒
		// Calendar.MONTH counts from 0, hence the +1; each part after the four-digit year is
		// padded to two digits, giving a 14-digit string.
		time = year + timeAppend(month + 1) + timeAppend(day) + timeAppend(hour_day) + timeAppend(minute) + timeAppend(second);
		return HandleData.HexString2Bytes(time);
	}

	/**
	 * Left-pads values below 10 with one zero; the callers pass month, day, hour, minute and
	 * second, so the result is always two digits.
	 */
	private static String timeAppend(int data) {
		String time = "";
		if (data >= 10) {
			time = String.valueOf(data);
		} else {
			time = "0" + String.valueOf(data);
		}
		return time;
	}

	private byte[] arrangeAIDAPDU(byte[] data) {
		byte[] head = { 0x00, (byte) 0xA4, 0x04, 0x00 };// 固定部分
		// Builds SELECT by name from 00 A4 04 00, one length byte and the AID, with no trailing Le
		// byte; a 7-byte AID gives a 12-byte command.
		byte[] command = new byte[head.length + data.length + 1];
		System.arraycopy(head, 0, command, 0, head.length);// 固定部分
		command[4] = (byte) data.length;// AID/ADF Name的长度L
		System.arraycopy(data, 0, command, 5, data.length);
		return command;
	}

	/**
	 * 组织GPO指令
	 * 
	 * @param pdolTagValue
	 * @return
	 * @throws Exception
	 */
	private byte[] arrangeGPOAPDU(List<TLVObject> pdolTagValue) throws Exception {
		byte[] pdolData = arrangeData(pdolTagValue);// 整个PDOL的值
		// Lc counts the 83 tag and its length byte plus the data: for a PDOL asking 9F66(4),
		// 9F02(6) and 9F37(4), the data is 14 bytes and the header is 80 A8 00 00 10 83 0E.
		byte[] GPO_HEAD = { (byte) 0x80, (byte) 0xA8, 0x00, 0x00, (byte) (pdolData.length + 0x02), (byte) 0x83, (byte) pdolData.length };
		byte[] dataSend = new byte[GPO_HEAD.length + pdolData.length];
		System.arraycopy(GPO_HEAD, 0, dataSend, 0, GPO_HEAD.length);
		System.arraycopy(pdolData, 0, dataSend, GPO_HEAD.length, pdolData.length);
		return dataSend;
	}

	/**
	 * 按解析出来的TagList依次填入对应标签的数据，其他标签用0填充
	 * 
	 * @param pdolTagValue
	 * @return
	 * @throws Exception
	 */
	private byte[] arrangeData(List<TLVObject> pdolTagValue) throws Exception {
		// Values are written in PDOL order into a 256-byte buffer, which is then trimmed to the
		// bytes used; if the requested lengths total over 256, arraycopy throws. Each known tag
		// must be requested with exactly the length of its stored value, or an exception names the
		// mismatched item.
		byte[] tempData = new byte[256];
		int index = 0;
		for (int i = 0; i < pdolTagValue.size(); i++) {
			TLVObject tlvObject = pdolTagValue.get(i);
			String tag = tlvObject.getTag();
			int length = tlvObject.getLength();
			byte[] tagHex = HandleData.HexString2Bytes(tag);
			short tag_ = HandleData.byteToShort(tagHex);
			// 单字节标签按有符号字节取值
			switch (tag_) {
			// 9F33 has no case here, so a PDOL asking for it gets zeros while field 55 still
			// carries tag_9F33.
			case (short) 0x9F66:
				if (tag_9F66.length != length) {
					throw new Exception("终端性能数据长度不符合规范");
				}
				System.arraycopy(tag_9F66, 0, tempData, index, length);
				index += length;
				break;
			case (short) 0x9F1A:
				if (tag_9F1A.length != length) {
					throw new Exception("终端国家代码数据长度不符合规范");
				}
				System.arraycopy(tag_9F1A, 0, tempData, index, length);
				index += length;
				break;
			
			case (short) 0x9F21:
				if (tag_9F21.length != length) {
					throw new Exception("交易时间数据长度不符合规范");
				}
				System.arraycopy(tag_9F21, 0, tempData, index, length);
				index += length;
				break;
			case (byte) 0x9A:
				if (tag_9A.length != length) {
					throw new Exception("交易日期数据长度不符合规范");
				}
				System.arraycopy(tag_9A, 0, tempData, index, length);
				index += length;
				break;
			case (byte) 0x9C:
				if (tag_9C.length != length) {
					throw new Exception("交易类型数据长度不符合规范");
				}
				System.arraycopy(tag_9C, 0, tempData, index, length);
				index += length;
				break;
			case (short) 0x9F02:
				if (tag_9F02.length != length) {
					throw new Exception("授权金额数据长度不符合规范");
				}
				System.arraycopy(tag_9F02, 0, tempData, index, length);
				index += length;
				break;
			case (short) 0x9F03:
				if (tag_9F03.length != length) {
					throw new Exception("其他金额数据长度不符合规范");
				}
				System.arraycopy(tag_9F03, 0, tempData, index, length);
				index += length;
				break;
			case (short) 0x5F2A:
				if (tag_5F2A.length != length) {
					throw new Exception("交易货币代码数据长度不符合规范");
				}
				System.arraycopy(tag_5F2A, 0, tempData, index, length);
				index += length;
				break;
			case (short) 0x9F37:
				if (tag_9F37.length != length) {
					throw new Exception("不可预知数数据长度不符合规范");
				}
				System.arraycopy(tag_9F37, 0, tempData, index, length);
				index += length;
				break;
			case (byte) 0x95:
				if (tag_95.length != length) {
					throw new Exception("终端验证结果数据长度不符合规范");
				}
				System.arraycopy(tag_95, 0, tempData, index, length);
				index += length;
				break;
			default: // 默认用全0填充
				byte[] len = new byte[length];
				System.arraycopy(len, 0, tempData, index, length);
				index += length;
				break;

			}
		}
		byte[] resultBytes = new byte[index];
		System.arraycopy(tempData, 0, resultBytes, 0, index);
		return resultBytes;
	}

	/**
	 * 构建待发送的TLV数据，用于55域
	 * 
	 * @return
	 */
	private String createTLVData() {
		LinkedHashMap<String, String> map55 = arrangeData55();
		// Output is tag, then length, then value, all hex, in the insertion order of
		// arrangeData55.
		Iterator it = map55.keySet().iterator();
		StringBuffer sb = new StringBuffer();
		while (it.hasNext()) {
			String key = (String) it.next();
			String value = map55.get(key);
			String len = calcLength(value);
			sb.append(key);
			sb.append(len);
			sb.append(value);
		}
		return sb.toString();
	}

	/**
	 * 返回的都译为16进制数据，所以拼串
	 * 
	 * @return
	 */
	private LinkedHashMap<String, String> arrangeData55() {
		// Fixed field-55 order: the first four values come from the GPO reply and the rest from
		// this helper's terminal values, so 9F37 matches the number sent in the GPO command.
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("82", HandleData.bytesToHexString1(tag_82));
		map.put("9F26", HandleData.bytesToHexString1(tag_9F26));
		map.put("9F10", HandleData.bytesToHexString1(tag_9F10));
		map.put("9F36", HandleData.bytesToHexString1(tag_9F36));
		map.put("9A", HandleData.bytesToHexString1(tag_9A));
		map.put("95", HandleData.bytesToHexString1(tag_95));
		map.put("9C", HandleData.bytesToHexString1(tag_9C));
		map.put("9F02", HandleData.bytesToHexString1(tag_9F02));
		map.put("9F03", HandleData.bytesToHexString1(tag_9F03));
		map.put("9F1A", HandleData.bytesToHexString1(tag_9F1A));
		map.put("5F2A", HandleData.bytesToHexString1(tag_5F2A));
		map.put("9F33", HandleData.bytesToHexString1(tag_9F33));
		map.put("9F27", HandleData.bytesToHexString1(tag_9F27));
		map.put("9F13", HandleData.bytesToHexString1(tag_9F13));
		map.put("9F37", HandleData.bytesToHexString1(tag_9F37));
		return map;
	}

	private String calcLength(String value) {
		// The length is the value's byte count in hex, padded to two digits: 64 hex characters
		// give 32 bytes and "20". Counts of 128 or more still get this single length byte, and
		// counts of 256 or more give three hex digits.
		String s = Integer.toHexString(value.length() / 2);
		return (s.length() < 2 ? "0" + s : s);
	}

}
