package com.symetor.hce.PBOCHCE.download;

import com.symetor.hce.CallbackAggregation;

/**
 *
 * @Overview: 卡申请接口实现类
 */
public class CardApplyImpl {
	
	/**
	 * Shared static state: each SMS request replaces the pending model, so only the most recent
	 * debit and credit flows can be completed, and concurrent applications overwrite each other.
	 */
	private static DebitModel debitModel;
	private static CreditModel creditModel;
	/**
	 * 申请借记卡准备
	 * @param cardNo	卡号
	 * @param cardIssuSerno 序列号
	 * @param idNo	身份证号
	 * @param callback 借记卡申请短信验证码回调
	 */
	public static final void getDebitSMSVerifyCode(String cardNo,String cardIssuSerno,String  idNo ,final CallbackAggregation.SMSVerifyCallBack callback){
		// A fresh model per SMS request discards any earlier pending debit application; the later
		// verify and apply calls act on this instance.
		debitModel = new DebitModel();
		debitModel.getDebitSMSVerifyCode(cardNo,cardIssuSerno,idNo,callback);
	}
	/**
	 * 申请借记卡准备
	 * @param smsCode 动态验证码
	 */
	public static final void getDebitVerifyCode(String smsCode){
		// No null check here, unlike applyDebitCard; calling this before getDebitSMSVerifyCode or
		// applyDebitCardTrust throws NullPointerException.
		debitModel.getDebitVerifyCode(smsCode);
	}
	/**
	 * 申请借记卡
	 * @param smsCode 动态验证码
	 * @param callback 借记卡申请结果回调
	 */
	public static final void applyDebitCard(String smsCode,final CallbackAggregation.ApplyCardCallBack callback){
		// Guards against applying before any debit flow has created the model; reports code 1
		// instead of throwing.
		if(debitModel == null){
			callback.onFailure(1,"调用applyDebitCard方法之前，应该首先调用getDebitSMSVerifyCode方法！");
			return ;
		}
		debitModel.applyDebitCard(smsCode,callback);
	}
	/**
	 * 信用卡申请短信获取
	 * @param cardNo		  卡号
	 * @param cardIssuSerno   序列号
	 * @param idNo			  证件号
	 * @param idType		  证件类型
	 * @param cardValidDate   有效期
	 * @param callback        信用卡申请结果回调
	 */
	public static final void getCreditSMSVerifyCode(String cardNo,String cardIssuSerno,String  idNo,String  idType ,String  cardValidDate,
			final CallbackAggregation.SMSVerifyCallBack callback){
		creditModel = new CreditModel();
		creditModel.getCreditSMSVerifyCode(cardNo,cardIssuSerno,idNo,idType,cardValidDate,callback);
	}
	/**
	 * 申请信用卡
	 * @param smsCode 动态验证码
	 * @param callback 信用卡申请结果回调
	 */
	public static final void applyCreditCard(String smsCode,final CallbackAggregation.ApplyCardCallBack callback){
		// Same guard for credit, but reports code 1002, so callers cannot rely on one error code
		// for this misuse.
		if(creditModel == null){
			callback.onFailure(1002,"调用applyCreditCard方法之前，应该首先调用getCreditSMSVerifyCode方法！");
			return ;
		}
		creditModel.applyCreditCard(smsCode,callback);
	}
	/**
	 * 申请借记卡[传统模式]
	 * @param cardNo 卡号
	 * @param cardIssuSerno 卡序列号
	 * @param idNo 证件号
	 * @param idType 证件类型
	 * @param cardValidDate 有效期
	 * @param callback  申请结果回调
	 */
	public static void applyDebitCardTrust(final String cardNo,final String cardIssuSerno,final String idNo,final String idType,
			final String cardValidDate,
			final CallbackAggregation.ApplyCardCallBack callback) {
		// Also replaces debitModel, so a later getDebitVerifyCode or applyDebitCard works on this
		// instance.
		debitModel = new DebitModel();
		debitModel.applyDebitCardTrust(cardNo,cardIssuSerno,idNo,idType,cardValidDate,callback);
		
	}
	/**
	 * 申请信用卡[传统模式]
	 * @param cardNo 卡号
	 * @param cardIssuSerno 卡序列号
	 * @param idNo 证件号
	 * @param idType 证件类型
	 * @param cardValidDate 有效期
	 * @param smsVerCode 短信验证码
	 * @param callback   申请结果回调 
	 */
	public static void applyCreditCardTrust(final String cardNo,final String cardIssuSerno,final String idNo,final String idType,
			final String cardValidDate,
			final String smsVerCode, final CallbackAggregation.ApplyCardCallBack callback) {
		// Replaces creditModel, abandoning any credit application started with
		// getCreditSMSVerifyCode.
		creditModel = new CreditModel();
		creditModel.applyCreditCardTrust(cardNo,cardIssuSerno,idNo,idType,cardValidDate,smsVerCode,callback);
	}
}
