/*
 * Static entry points for card lists, counts, default pay cards and HCE setup, each working on the
 * application context YunpayHBApp.mContext. The list methods read card records through
 * HCECardModel and return them typed as MobileCard. Default cards are read from preferences under
 * "default_paynum", or under a per-account key, and are set through YunpayHBApp.mInstance.
 * setDefaultHCEAPP asks the user to make PBOCService the default payment service when it is not
 * already the default.
 */
package com.symetor.hce.PBOCHCE.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.os.Build;

import com.symetor.hce.PBOCHCE.PBOCService;
import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.util.HCETools;
import com.symetor.hce.PBOCHCE.util.PreferenceUtils;
import com.symetor.hce.card.MobileCard;

import java.util.ArrayList;
import java.util.List;

/**
 *@Title CardManagerImpl.java
 *@Description 卡片管理接口类
 */
public class CardManagerImpl {
	
	/**
	 * 获取全部卡片列表
	 * @return  全部卡片列表
	 */
	public static final List<MobileCard> getMobileCardList() {
		
		List<HCECardModel> hceCards = HCECardModel.getAllCardList(YunpayHBApp.mContext);
		List<MobileCard> findCards = new ArrayList<MobileCard>();
		// A List<HCECardModel> cannot be assigned to List<MobileCard>, so the elements are copied
		// one by one into a new list; each assignment compiles because HCECardModel is a
		// MobileCard.
		for(HCECardModel mc : hceCards) {
			MobileCard mo = mc; 
			findCards.add(mo);
		}
		return findCards;
	}
	
	/**
	 * 获取HCE卡片列表
	 * @return HCE卡片列表
	 */
	public static final List<MobileCard> getHCECardList() {
		
		List<HCECardModel> hceCards = HCECardModel.getHCECardList(YunpayHBApp.mContext);
		List<MobileCard> findCards = new ArrayList<MobileCard>();
		// Same widening copy as getMobileCardList, here over the HCE card subset.
		for(HCECardModel mc : hceCards) {
			MobileCard mo = mc; 
			findCards.add(mo);
		}
		return findCards;
	}
	
	/**
	 * 获取推送全码卡片列表
	 * @return 推送全码卡片列表
	 */
	public static final List<MobileCard> getQRCardList() {
		
		List<HCECardModel> hceCards = HCECardModel.getQRCardList(YunpayHBApp.mContext);
		List<MobileCard> findCards = new ArrayList<MobileCard>();
		// Same widening copy, here over the cards from getQRCardList.
		for(HCECardModel mc : hceCards) {
			MobileCard mo = mc; 
			findCards.add(mo);
		}
		return findCards;
	}
	
	/**
	 * 获取轻钱包卡片列表
	 * @return 轻钱包卡列表
	 */
	public static final List<MobileCard> getLightCardList() {
		
		List<HCECardModel> hceCards = HCECardModel.getLightCardList(YunpayHBApp.mContext);
		List<MobileCard> findCards = new ArrayList<MobileCard>();
		// Same widening copy, here over the light wallet cards.
		for(HCECardModel mc : hceCards) {
			MobileCard mo = mc; 
			findCards.add(mo);
		}
		return findCards;
	}
	
	/** 获取默认支付卡 */
	public static final MobileCard getDefaultPayCard() {
		
		// When no default has been saved, the lookup gets an empty string, and
		// getHCECardByCardNoOrDefault decides which card is returned.
		String index = PreferenceUtils.getPrefString(YunpayHBApp.mContext, "default_paynum", "");
		return HCECardModel.getHCECardByCardNoOrDefault(YunpayHBApp.mContext, index);
	}
		
	/** 设置默认支付卡 */
	public static final boolean setDefaultPayCard(String panIndex) {
		
		YunpayHBApp.mInstance.setDefaultPayNum(panIndex);
		// Always returns true; the outcome of setDefaultPayNum is not checked.
		return true;
	}
	
	/** 获取账户的默认支付卡 */
	public static final MobileCard getDefaultPayCard(String punno ){
		
		// The key holds the account id, so for punno "u1" the key is "default_paynum|u1" and each
		// account keeps its own default.
		String index = PreferenceUtils.getPrefString(YunpayHBApp.mContext, "default_paynum|" + punno, "");
		return HCECardModel.getHCECardByCardNoOrDefault(YunpayHBApp.mContext, index);
	}
	
	/** 设置账户的默认支付卡 */
	public static final boolean setDefaultPayCard(String punno ,String pan){
		
		YunpayHBApp.mInstance.setDefaultPayNum(punno , pan);
		return true;
	}
	
	/**
	 * 设置p6用户登录后默认支付卡
	 * @param punno
	 * @param panIndex
	 */
	public static final boolean setDefaultPayCardP6(String punno , String panIndex) {
		
		// This passes panIndex to the one-argument overload, so the global default is set to the
		// card index as well.
		setDefaultPayCard(panIndex);
		// The account-specific default is then set to the same card index.
		setDefaultPayCard(punno, panIndex);
		return true;
	}

	/** 
	 * 获取卡片数量
	 * @return 卡片总数
	 */
	public static final int getMobileCardCount(){
		
		return HCECardModel.getAllCardCount(YunpayHBApp.mContext);
	}
	
	/**
	 * 获取HCE卡片数
	 * @return HCE卡片数
	 */
	public static final int getHCECardCount(){
		
		return HCECardModel.getHCECardCount(YunpayHBApp.mContext);
	}


	/**
	 * 判断手机系统是否支持HCE
	 * @return true 支持 ，false 不支持
	 */
	public static final boolean isDeviceSupportHCE() {
		
		return HCETools.checkSystemSupportHce(YunpayHBApp.mContext);
	}
	
	/**
	 * 设置手机默认HCE应用
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static final void setDefaultHCEAPP(Activity activity) {
		try {
			// Devices with no NFC adapter return here without a prompt and without any error.
			if(NfcAdapter.getDefaultAdapter(activity)==null){
				return;
			}
			// CardEmulation exists only from API level 19, which is why the method carries the
			// KITKAT target.
			CardEmulation mCardEmulation = CardEmulation.getInstance(NfcAdapter.getDefaultAdapter(activity));
			// The component must name the service class so that the system can match it against
			// the registered payment service.
			ComponentName mComponent = new ComponentName(activity, PBOCService.class.getCanonicalName());
			boolean isDefault = mCardEmulation.isDefaultServiceForCategory(mComponent, CardEmulation.CATEGORY_PAYMENT);

			// The system dialog is shown only when this service is not already the default, so
			// repeated calls do not prompt again.
			if (!isDefault) {
				Intent intent2 = new Intent(CardEmulation.ACTION_CHANGE_DEFAULT);
		        intent2.putExtra(CardEmulation.EXTRA_CATEGORY, CardEmulation.CATEGORY_PAYMENT);
		        intent2.putExtra(CardEmulation.EXTRA_SERVICE_COMPONENT, mComponent);
		        // Request code 0 is used; the user's choice comes back to the activity's
		        // onActivityResult.
		        activity.startActivityForResult(intent2,0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
