/*
 * Bank card record passed between Android components as a Parcelable. writeToParcel, CREATOR and
 * the long constructor must list fields in one order, since the parcel carries values by position
 * only. getCardType derives the numeric cardType from a type string, and getCardTypeName turns
 * that number into a display name. iCardType is a separate field that neither method touches.
 */
package com.symetor.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 银行卡基本信息
 */
public class CardInfo implements Parcelable,Cloneable{

	/**
	 * These three codes match the literals used by getCardType and getCardTypeName.
	 */
	public static final int CREDIT = 0;// 贷记卡

	public static final int DEBINT = 1;// 借记卡

	public static final int ECASH = 6;// 电子现金

	public static final String KIND_SD = "kindSD";// 贴片
	
	public static final String KIND_HCE = "kindHCE";// 模拟卡
	
	public static final String KIND_WRIST_BANK = "kindWristBank";// 智能手环
	/**
	 * String fields start empty rather than null, but the long constructor and parcel reading can
	 * put null back.
	 */
	public String accNo = "";//卡号
	public String accSeqNo = "";//账号
	public String fivefive = "";//55域
	public String curFlag = "";//币种标志
	public String amount = "";//单位域
	public String contractNo = "";//合约编号
	public String personID = "";//身份证
	public int iCardType = 0;// 卡的类型：0 贷记卡， 1借记卡 6电子现金
	public String twotrack = "";
	public String cardvilddate = "";//卡片有效期
	public String SEID = "";//设备号
	public String APID = "";//软件号
	public String ewalletbalance = "";//电子余额
	public String primarybalance = "";//主账户余额
	public String storageMedium = "";//存储介质
	public String rechargeLimit = "";//充值上限
	public String cvn2 = "";//CVN2
	public String atr = "";//ATR信息
	public String branchId = "";//地区码
	public String twotwo = "";//有效期
	public String DF31 = "";//DF31信息
	public String type = "";//类型
	public String nickname = "";//卡别名
	// 0 贷记卡， 1借记卡 6电子现金
	public int cardType;



	/**
	 * 根据类型串设置银行卡类型
	 *
	 * @param strType
	 * @param cardInfo
	 */
	public static void getCardType(String strType,CardInfo cardInfo) {
		// Tests the substrings in order and stops at the first hit, so "X010101010102" gives 1. No
		// hit leaves cardType unchanged, and strType must not be null.
		if (strType.contains("010101")){
			cardInfo.cardType = 1;
		}else if (strType.contains("010102")){
			cardInfo.cardType = 0;
		}else if (strType.contains("010106")){
			cardInfo.cardType = 6;
		}
	}
	
	/**
	 * 获得SD卡类型Text
	 * 
	 * @return 卡的类型：0 贷记卡， 1借记卡 6电子现金
	 */
	public String getCardTypeName() {
		// Codes outside 0, 1 and 6 give an empty string. A new instance starts at 0, so it reads
		// as credit until cardType is set.
		switch (cardType) {
		case 0:
			return "贷记卡";
		case 1:
			return "借记卡";
		case 6:
			return "电子现金";
		default:
			return "";
		}
	}

	public CardInfo(){}

	/**
	 * Parameter order mirrors the parcel layout, not the field declarations: cardType comes after
	 * twotwo and type comes last. createFromParcel relies on that order.
	 */
	public CardInfo(String accNo, String accSeqNo, String fivefive, String curFlag, String amount, String contractNo, String personID, int iCardType, String twotrack, String cardvilddate, String SEID, String APID, String ewalletbalance, String primarybalance, String storageMedium, String rechargeLimit, String cvn2, String atr, String branchId, String twotwo, int cardType, String DF31, String nickname, String type) {
		this.accNo = accNo;
		this.accSeqNo = accSeqNo;
		this.fivefive = fivefive;
		this.curFlag = curFlag;
		this.amount = amount;
		this.contractNo = contractNo;
		this.personID = personID;
		this.iCardType = iCardType;
		this.twotrack = twotrack;
		this.cardvilddate = cardvilddate;
		this.SEID = SEID;
		this.APID = APID;
		this.ewalletbalance = ewalletbalance;
		this.primarybalance = primarybalance;
		this.storageMedium = storageMedium;
		this.rechargeLimit = rechargeLimit;
		this.cvn2 = cvn2;
		this.atr = atr;
		this.branchId = branchId;
		this.twotwo = twotwo;
		this.cardType = cardType;
		this.DF31 = DF31;
		this.nickname = nickname;
		this.type = type;
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("SDCardInfo:");
		b.append("accNo="+accNo+",");
		b.append("accSeqNo="+accSeqNo+",");
		b.append("fivefive="+fivefive+",");
		b.append("curFlag="+curFlag+",");
		b.append("amount="+amount+",");
		b.append("contractNo="+contractNo+",");
		b.append("personID="+personID+",");
		b.append("iCardType="+iCardType+",");
		b.append("twotrack="+twotrack+",");
		b.append("cardvilddate="+cardvilddate+",");
		b.append("SEID="+SEID+",");
		b.append("APID="+APID+",");
		b.append("ewalletbalance="+ewalletbalance+",");
		b.append("primarybalance="+primarybalance+",");
		b.append("rechargeLimit="+rechargeLimit+",");
		b.append("cvn2="+cvn2+",");
		b.append("atr="+atr);
		b.append("branchiId="+branchId);
		b.append("cardType="+cardType);
		b.append("DF31="+DF31);
		b.append("nickname="+nickname);
		b.append("type="+type);
		return b.toString();
	}

	/**
	 * Arguments are evaluated left to right, so the reads below consume the parcel in
	 * writeToParcel's order. The two readInt calls sit where iCardType and cardType were written.
	 */
	public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
		@Override
		public CardInfo createFromParcel(Parcel source) {
			CardInfo cardInfo = new CardInfo(
					source.readString(),
					source.readString(),
					source.readString(),
					source.readString(),
					source.readString(),
					source.readString(),
					source.readString(),
					source.readInt(),
					source.readString(),
					source.readString(),
					source.readString(),
					source.readString(),
					source.readString(),
					source.readString(),
					source.readString(),
					source.readString(),
					source.readString(),
					source.readString(),
					source.readString(),
					source.readString(),
					source.readInt(),
					source.readString(),
					source.readString(),
					source.readString()
			);
			return cardInfo;
		}

		@Override
		public CardInfo[] newArray(int size) {
			return new CardInfo[size];
		}
	};

	/**
	 * No file descriptors are written, so no content flags are reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes all 24 instance fields. Adding a field means adding a write here, a read at the same
	 * position in CREATOR and a constructor parameter in the same place.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(accNo);
		dest.writeString(accSeqNo);
		dest.writeString(fivefive);
		dest.writeString(curFlag);
		dest.writeString(amount);
		dest.writeString(contractNo);
		dest.writeString(personID);
		dest.writeInt(iCardType);
		dest.writeString(twotrack);
		dest.writeString(cardvilddate);
		dest.writeString(SEID);
		dest.writeString(APID);
		dest.writeString(ewalletbalance);
		dest.writeString(primarybalance);
		dest.writeString(storageMedium);
		dest.writeString(rechargeLimit);
		dest.writeString(cvn2);
		dest.writeString(atr);
		dest.writeString(branchId);
		dest.writeString(twotwo);
		dest.writeInt(cardType);
		dest.writeString(DF31);
		dest.writeString(nickname);
		dest.writeString(type);
	}

	/**
	 * Shallow copy whose String fields are shared, which is enough since strings cannot change.
	 * Null is returned only if the catch runs.
	 */
	@Override
	public CardInfo clone() {
		CardInfo o = null;
		try {
			o = (CardInfo) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return o;
	}
}
