/*
 * Runs a card-provisioning flow against a remote service as a chain of asynchronous requests. Each
 * reply comes back to one Handler, keyed by the code passed with the request.
 * getCreditSMSVerifyCode checks identity (1001) and then asks for an SMS code (1007).
 * applyCreditCard checks that code (1010), then chains application (1002), load (1003, which
 * decrypts and stores personalization data), key update (1006, which stores keys) and result
 * notice (1004, which finalizes and returns the card); applyCreditCardTrust enters the same chain
 * directly at application. Fields carry replies, dpan and processId between steps, while a
 * background task ticks a progress value that each step raises. After application, most failures
 * delete the locally stored records for the card's dpan.
 */
package com.symetor.hce.PBOCHCE.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.com.infosec.netsign.crypto.util.RadomNumber;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.bean.CommandResponse;
import com.symetor.hce.PBOCHCE.bean.HCE001;
import com.symetor.hce.PBOCHCE.bean.HCEKey;
import com.symetor.hce.PBOCHCE.bean.Response1001;
import com.symetor.hce.PBOCHCE.bean.Response1002;
import com.symetor.hce.PBOCHCE.bean.Response1003;
import com.symetor.hce.PBOCHCE.bean.Response1004;
import com.symetor.hce.PBOCHCE.bean.ShouldUpdateDapnBean;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.db.QR_LIGHTKeyModel;
import com.symetor.hce.PBOCHCE.trade.PBOCApp;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.PBOCHCE.util.Triple3DesUtils;
import com.symetor.hce.PBOCHCE.util.UpdateKeyHelper;
import com.symetor.hce.PBOCHCE.xml.TSMRequest;
import com.symetor.hce.PBOCHCE.xml.XmlProcessor;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 类  名：CreditModel.java <br>
 * 描  述：申请贷记卡业务<br>
 */
@SuppressLint("HandlerLeak")
public class CreditModel {

	/**
	 * Filled by the 1001 reply, or built with a default institution code in applyCreditCardTrust;
	 * its getPanInsCode is read by the 1010 and 1003 steps, so it must be set before them.
	 */
	private Response1001 response1001 = null;
	private Response1002 response1002 = null;
	private Response1003 response1003 = null;

	private Context context;
	private TSMRequest request;
	private XmlProcessor xmlProcessor;
	private Triple3DesUtils desUtil;
	private CallbackAggregation.SMSVerifyCallBack verifyCallBack;
	private CallbackAggregation.ApplyCardCallBack applyCardCallBack;

	/**
	 * Inputs kept between the SMS request and the apply call; verifyCredirData rewrites them in
	 * place.
	 */
	private String cardNo;
	private String verifyDate;
	private String CVV;
	private String phoneNo;
	private String applyCardType;

	/**
	 * Captured from the 1002 reply and reused by the load, key-update and result steps, and as the
	 * key for deleting card records on failure.
	 */
	private String dpan;
	private String processId;

	/**
	 * Shared between the Handler thread and the background progress loop, which keeps running only
	 * while updateState is true.
	 */
	private boolean updateState = false;
	private int updateStep;
	private int progress = 0;// 记录进度条当前值

	/**
	 * Progress floors set by updateDownloadProgress, and the ceilings the background loop climbs
	 * toward for each step.
	 */
	private static final int STEP_1_NUM = 10;
	private static final int STEP_2_NUM = 30;
	private static final int STEP_3_NUM = 60;
	private static final int STEP_4_NUM = 90;
	private static final int STEP_5_NUM = 99;
	private UpdateDownloadProgressAsnckTask mTask;
	/**
	 * Non-empty only after applyCreditCardTrust; showOrDismissDownloadDialog reads it to pick the
	 * starting step.
	 */
	private String trustCode;

	/**
	 * Created with no Looper argument, so it binds to the thread that constructs CreditModel and
	 * handles replies there. Any exception escaping a case lands in the outer catch, which deletes
	 * stored records for the applied dpan and reports through applyCardCallBack.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
				// 网络响应失败
				case 1012:
					showOrDismissDownloadDialog(false);
					if (applyCardCallBack != null) {
						applyCardCallBack.onFailure(1002, "网络异常");
					} else {
						verifyCallBack.onFailure(1002, "网络异常");
					}
					break;
				// 验证身份信息返回
				case 1001:
					try {
						String sendSMSInfo = (String) msg.obj;
						MyLog.i("身份信息认证返回报文\n" + sendSMSInfo);
						response1001 = xmlProcessor.process1OO1(sendSMSInfo);
						// A status code of "0000" marks success in every reply handled here.
						if ("0000".equals(response1001.getStatusCode())) {
							String smsUpload = request.verifyDynamic(context, "", phoneNo);
							MyLog.i("请求验证码上送报文\n" + smsUpload);
							// Uses code 1007, so the SMS-request reply is handled by the next
							// case.
							request.doRequestCCB(context, "ICMP06", mHandler, smsUpload,
									1007);
						} else {
							verifyCallBack.onFailure(1001, response1001.getStatusInfo());
						}
					} catch (Exception e) {
						verifyCallBack.onFailure(1001, "获取验证码失败");
					}
					break;
				// 请求验证码
				case 1007:
					try {
						String verifyCode = (String) msg.obj;
						MyLog.i("请求验证码返回报文\n" + verifyCode);
						CommandResponse smsTrust = xmlProcessor.processCommandResponse(verifyCode);
						if ("0000".equals(smsTrust.getStatusCode())) {
							// The flow pauses here until the caller supplies the SMS code to
							// applyCreditCard.
							verifyCallBack.onSuccess();
						} else {
							verifyCallBack.onFailure(1001, smsTrust.getStatusInfo());
						}
					} catch (Exception e) {
						verifyCallBack.onFailure(1001, "获取验证码失败");
					}
					break;
				// 验证验证码返回
				case 1010:
					// Sets progress to 10 and moves the loop ceiling to 30.
					updateDownloadProgress(true, 1001);
					String smsDataInfo = (String) msg.obj;
					MyLog.i("验证验证码返回报文\n" + smsDataInfo);
					CommandResponse response1010 = xmlProcessor.processCommandResponse(smsDataInfo);
					if ("0000".equals(response1010.getStatusCode())) {
						// 调用应用申请
						smsDataInfo = request.appApply("1000-1000-1000-1000", response1001.getPanInsCode(), "", "00000000000000000000000000000000000000", "101", "", context);
						MyLog.i("应用申请上送报文\n" + smsDataInfo);
						// Code 1002 routes the application reply to the case below; the same code
						// is used by applyCreditCardTrust.
						request.doRequestCCB(context, "ICMP02", mHandler, smsDataInfo, 1002);
					} else {
						showOrDismissDownloadDialog(false);
						applyCardCallBack.onFailure(1002, response1010.getStatusInfo());
					}
					break;

				// 应用申请
				case 1002:
					updateDownloadProgress(true, 1002);
					String applyInfo = (String) msg.obj;
					MyLog.i("应用申请返回报文\n" + applyInfo);
					response1002 = xmlProcessor.process1OO2(applyInfo);
					if ("0000".equals(response1002.getStatusCode())) {
						// 调用加载应用
						applyInfo = request.appLoad(response1002.getDpan(), response1001.getPanInsCode(), response1002.getProcessId(),
								"00000000000000000000000000000000000000", 50, null, context);
						// Stored in fields as well as kept in response1002, because later cases
						// and the cleanup paths read them.
						dpan = response1002.getDpan();
						processId = response1002.getProcessId();
						MyLog.i("加载应用上送报文\n" + applyInfo);
						request.doRequestCCB(context, "ICMP03", mHandler, applyInfo, 1003);
					} else {
						showOrDismissDownloadDialog(false);
						applyCardCallBack.onFailure(1002, response1002.getStatusInfo());
					}
					break;

				// 加载应用
				case 1003:
					updateDownloadProgress(true, 1003);
					String appLoadInfo = (String) msg.obj;
					MyLog.i("加载应用返回报文\n" + appLoadInfo);
					response1003 = xmlProcessor.process1OO3(appLoadInfo);
					if ("0000".equals(response1003.getStatusCode())) {
						// A fresh util decrypts both payloads and is cleared straight after use.
						desUtil = new Triple3DesUtils();
						desUtil.init(context);
						String perInfo = desUtil.TripleDesDecrypt(response1003.getpCardInfo(), "UTF-8");
						String hebInitInfo = desUtil.TripleDesDecrypt(response1003.getHceKey(), "UTF-8");
						desUtil.clear();

						String cardPerInfo = handlePersonalData(perInfo);

						// Falls back to a default institution code when the identity reply carried
						// none.
						if (TextUtils.isEmpty(response1001.getPanInsCode())) {
							response1001.setPanInsCode("310210000");
						}
						boolean isSaved = PBOCApp.saveCardData(context, cardPerInfo, hebInitInfo, cardNo, "02", processId, applyCardType,
								response1001.getPanInsCode());
						RadomNumber.getRandom();
						RadomNumber.getRandom();
						if (!isSaved) {
							// Reaches the outer catch, which deletes the dpan's records and
							// reports this message.
							throw new Exception("保存个人化数据异常");
						}

						// HCE cards use the HCE001 key request; every other type uses the newer
						// request built from a ShouldUpdateDapnBean.
						if ("HCE".equals(applyCardType)) {
							HCE001 bean = new UpdateKeyHelper().getUpdateKeyData(dpan, context);
							String packData = bean.getField55();
							String checkdata = request.updateKey("HCE001", bean.getCardNO(), bean.getCardSN(), packData, bean.getCccc(),
									YunpayHBApp.mInstance.getDeviceTag());
							MyLog.i("更新密钥上送报文\n" + checkdata);
							request.doRequestCCB(context, mHandler, checkdata, 1006);
						} else {
							ShouldUpdateDapnBean shouldUpdateDapnBean = new ShouldUpdateDapnBean();
							if ("HCE".equals(applyCardType)) {
								// The dpan goes into the list for its card type; an unrecognized
								// type is added to the HCE list.
								shouldUpdateDapnBean.setHCEList(response1002.getDpan());
							} else if ("QR".equals(applyCardType)) {
								shouldUpdateDapnBean.setQRList(response1002.getDpan());
							} else if ("LIGHT".equals(applyCardType)) {
								shouldUpdateDapnBean.setLightList(response1002.getDpan());
							} else {
								shouldUpdateDapnBean.setHCEList(response1002.getDpan());//默认添加HCE的list
							}
							String checkdata = request.updateKeyNew(shouldUpdateDapnBean, context);
							MyLog.i("更新密钥上送报文\n" + checkdata);
							request.doRequestCCBNew(context, mHandler, checkdata, 1006);
						}

					} else {
						showOrDismissDownloadDialog(false);
						applyCardCallBack.onFailure(1002, response1003.getStatusInfo());
					}
					break;

				// 更新密钥
				case 1006:
					// Sets progress to 90; the loop then climbs toward 99.
					updateDownloadProgress(true, 1004);
					String pageInfo = (String) msg.obj;
					MyLog.i("更新密钥返回报文\n" + pageInfo);
					if ("HCE".equals(applyCardType)) {
						// A null or empty key list counts as failure: the card records are deleted
						// and onFailure is called.
						List<HCEKey> keys = xmlProcessor.processKeys(context, pageInfo, response1002.getDpan());
						if (keys != null && keys.size() > 0) {
							boolean keySaved = PBOCApp.saveUpdatedKey(context, keys, response1002.getDpan());
							MyLog.i("贷记-执行结果上送报文失败-密钥保存结果：" + keySaved);
							if (keySaved) {
								pageInfo = request.notifyResult("00", "A0000003330101010001080001000005", cardNo, dpan, processId, "3", "1", context);
								MyLog.i("执行结果上送报文\n" + pageInfo);
								request.doRequestCCB(context, "ICMP04", mHandler, pageInfo, 1004);
							} else {
								MyLog.i("贷记-执行结果上送报文失败-密钥保存失败");
								showOrDismissDownloadDialog(false);
								HCECardModel.deleteAllByCardNo(context, dpan);
								applyCardCallBack.onFailure(1002, "密钥保存数据库异常");
							}
						} else {
							MyLog.i("贷记-执行结果上送报文失败-报文解析错误");
							showOrDismissDownloadDialog(false);
							HCECardModel.deleteAllByCardNo(context, dpan);
							applyCardCallBack.onFailure(1002, "密钥保存数据库异常");
						}

					} else {
						//解析新的更新密钥报文
						ShouldUpdateDapnBean.CCBKeys keyData = xmlProcessor.processKeysNew(context, pageInfo);
						if (keyData != null) {
							boolean hce001Saved = true;
							boolean qrlightSaved = true;
							if(!keyData.isHasKey()) {
								//未返回密钥
								showOrDismissDownloadDialog(false);
								HCECardModel.deleteAllByCardNo(context, dpan);
								applyCardCallBack.onFailure(1002, "交易信息下载失败");
								// Leaves the switch case without sending the result notice.
								break;
							}else {
								//解析HCe密钥
								if(keyData.hceKeyList.size() > 0) {
									hce001Saved = PBOCApp.saveUpdatedKey(context, keyData.hceKeyList, response1002.getDpan());
								}
								//解析扫码行密钥
								if(keyData.qr_light_keys.size() > 0) {
									// Existing QR/light keys for each card number are deleted
									// before the insert, so a repeat replaces the keys instead of
									// duplicating them.
									for(QR_LIGHTKeyModel model : keyData.qr_light_keys) {
										QR_LIGHTKeyModel.deleteAllKeyByCardNo(context, model.CARD_NO);
									}
									qrlightSaved = QR_LIGHTKeyModel.insertKey(context, keyData.qr_light_keys);
								}
							}
							if (hce001Saved && qrlightSaved) {
								pageInfo = request.notifyResult("00", "A0000003330101010001080001000005", cardNo, dpan, processId, "3", "1", context);
								MyLog.i("执行结果上送报文\n" + pageInfo);
								request.doRequestCCB(context, "ICMP04", mHandler, pageInfo, 1004);
							} else {
								showOrDismissDownloadDialog(false);
								HCECardModel.deleteAllByCardNo(context, dpan);
								applyCardCallBack.onFailure(1002, "密钥保存数据库异常");
							}
						} else {
							showOrDismissDownloadDialog(false);
							HCECardModel.deleteAllByCardNo(context, dpan);
							applyCardCallBack.onFailure(1002, "解析更新密钥返回报文异常");
						}
					}
					break;

				// 执行结果
				case 1004:
					// Called first so the progress loop stops whatever the outcome.
					showOrDismissDownloadDialog(false);
					String endInfo = (String) msg.obj;
					MyLog.i("执行结果返回报文" + endInfo);
					try {
						Response1004 response1004 = xmlProcessor.process1OO4(endInfo);
						if ("0000".equals(response1004.getStatusCode())) {
							// 更新状态码
							if (HCECardModel.updateCTQ(context, dpan)) {
								HCECardModel cardModel = HCECardModel.getHCECardByCardNo(context, dpan);
								applyCardCallBack.onSuccess(cardModel);
							} else {
								showOrDismissDownloadDialog(false);
								HCECardModel.deleteAllByCardNo(context, dpan);
								applyCardCallBack.onFailure(1002, "申请新卡失败");
							}
						} else {
							showOrDismissDownloadDialog(false);
							applyCardCallBack.onFailure(1002, response1004.getStatusInfo());
						}
					} catch (Exception e) {
						// A parse failure here reports a network error but leaves the stored card
						// records in place.
						e.printStackTrace();
						if (applyCardCallBack != null) {
							applyCardCallBack.onFailure(1002, "网络异常");
						}
					}
					break;

				// 底层调用失败
				case TSMRequest.NETWORK_ERROR:
					showOrDismissDownloadDialog(false);
					// Deletion happens only if the application step already returned a dpan.
					if (response1002 != null)
						HCECardModel.deleteAllByCardNo(context, response1002.getDpan());
					if (applyCardCallBack != null) {
						applyCardCallBack.onFailure(1002, "网络异常，请稍后再试");
					} else {
						verifyCallBack.onFailure(1002, "网络异常，请稍后再试");
					}
					break;
				}
			} catch (Exception e) {
				showOrDismissDownloadDialog(false);
				if (response1002 != null)
					HCECardModel.deleteAllByCardNo(context, response1002.getDpan());
				applyCardCallBack.onFailure(1002, e.getMessage());
			}
		};
	};

	/**
	 * 函数名称：getCreditSMSVerifyCode() <br>
	 * 描  述： 请求验证码  *
	 */
	public void getCreditSMSVerifyCode(String cardNo, String verifyDate, String cvv, String phoneNo, String applyCardType,
			CallbackAggregation.SMSVerifyCallBack callback) {
		// Also creates the request, context and XML processor that applyCreditCard relies on, so
		// this must run first on the SMS path.
		this.cardNo = cardNo;
		this.verifyDate = verifyDate;
		this.CVV = cvv;
		this.phoneNo = phoneNo;
		this.applyCardType = applyCardType;
		this.verifyCallBack = callback;
		request = new TSMRequest();
		context = YunpayHBApp.mContext;
		xmlProcessor = new XmlProcessor();
		try {
			// 调用验证身份
			request.setCardType("2");
			request.setId_type("01");
			request.setId_no("110001999922220001");
			request.setfPan(cardNo);
			request.setPhoneNo(phoneNo);
			request.setCvv2(cvv);
			request.setValidDate(verifyDate);
			// For any other card type applyType is left unset.
			if ("HCE".equals(applyCardType)) {
				request.applyType = "101";
			} else if ("QR".equals(applyCardType)) {
				request.applyType = "102";
			} else if ("LIGHT".equals(applyCardType)) {
				request.applyType = "103";
			}
			String checkdata = request.verifyID(context);
			MyLog.i("验证身份信息上送报文\n" + checkdata);
			request.doRequestCCB(context, "ICMP01", mHandler, checkdata, 1001);
		} catch (Exception e) {
			showOrDismissDownloadDialog(false);
			verifyCallBack.onFailure(1001, e.getMessage());
		}
	}

	/**
	 * 函数名称：verifyCredirData() <br>
	 * 描  述： 校验数据  *
	 */
	public boolean verifyCredirData() throws Exception {
		// Needs the fields set by getCreditSMSVerifyCode or applyCreditCardTrust; a null field
		// throws NullPointerException here.
		cardNo = cardNo.replace(" ", "");
		verifyDate = verifyDate.replace(" ", "");
		CVV = CVV.replace(" ", "");
		phoneNo = phoneNo.replace(" ", "");
		if (TextUtils.isEmpty(cardNo)) {
			throw new Exception("请输入建行信用卡卡号");
		} else {
			// Length is checked after spaces are removed and must be 16 to 23 characters; digits
			// are not checked.
			if (cardNo.length() > 23 || cardNo.length() < 16) {
				throw new Exception("卡号格式不正确，请确认");
			}
		}
		if (TextUtils.isEmpty(verifyDate)) {
			throw new Exception("请输入卡片有效期（格式：MMYY）");
		} else {
			// Input must be MM/YY and is reordered: "07/25" splits into "07" and "25", and
			// verifyDate becomes "2507".
			if (!Pattern.matches("(0[1-9]|1[0-2])/\\d{2}", verifyDate)) {
				throw new Exception("有效年月格式错误，请确认");
			} else {
				String[] dates = verifyDate.split("/");
				verifyDate = dates[1] + dates[0];
			}
		}
		if (TextUtils.isEmpty(CVV)) {
			throw new Exception("请输入卡片背面签名栏末三位数字");
		}
		if (TextUtils.isEmpty(phoneNo)) {
			throw new Exception("请输入银行预留的手机号");
		} else {
			// Only the length is checked: exactly 11 characters.
			if (phoneNo.length() != 11) {
				throw new Exception("手机号格式不正确，请确认");
			}
		}
		return true;
	}

	/**
	 * 函数名称：applyCreditCard() <br>
	 * 描  述：申请贷记卡*
	 */
	public void applyCreditCard(String smsVerifyCode, CallbackAggregation.ApplyCardCallBack callback) {
		this.applyCardCallBack = callback;
		// Resets progress so the bar restarts from zero for each attempt.
		progress = 0;
		showOrDismissDownloadDialog(true);
		// Overrides the step chosen by showOrDismissDownloadDialog. With step 1010 the loop counts
		// to 11, and the 1010 reply then sets it to 10.
		updateDownloadProgress(true, 1010);
		String checkdata = request.verifyInfo(context, phoneNo, smsVerifyCode);
		MyLog.i("验证验证码上送报文\n" + checkdata);
		request.doRequestCCB(context, "ICMP07", mHandler, checkdata, 1010);
	}

	/**
	 * 函数名称：showOrDismissDownloadDialog() <br>
	 * 描  述： 显示loading  *
	 */
	private void showOrDismissDownloadDialog(boolean action) {
		// True replaces any running task with a new one; false stops the loop by clearing
		// updateState and resets step and progress.
		if (action) {
			if (mTask != null) {
				// The loop catches InterruptedException and carries on, so it actually ends only
				// when updateState becomes false.
				mTask.cancel(true);
				mTask = null;
			}
			mTask = new UpdateDownloadProgressAsnckTask();
			updateState = true;
			if (TextUtils.isEmpty(trustCode)) {
				updateStep = 1010;
			} else {
				updateStep = 1001;
			}
			mTask.execute();
		} else {
			if (mTask != null) {
				mTask.cancel(true);
				mTask = null;
			}
			updateState = false;
			updateStep = 0;
			progress = 0;
		}

	}

	/**
	 * 函数名称：updateDownloadProgress() <br>
	 * 描  述：更新进度条  *
	 */
	private void updateDownloadProgress(boolean isUpdate, int updateStep) {
		updateState = isUpdate;
		this.updateStep = updateStep;
		// Steps 1010 and 2002 reach the default case, which changes only the step and leaves
		// progress as it is.
		switch (updateStep) {
		case 1001:
			progress = STEP_1_NUM;
			break;
		case 1002:
			progress = STEP_2_NUM;
			break;
		case 1003:
			progress = STEP_3_NUM;
			break;
		case 1004:
			progress = STEP_4_NUM;
			break;
		default:
			break;
		}
	}

	/**
	 * 函数名称：handlePersonalData() <br>
	 * 描  述：整理个人化数据*
	 */
	private String handlePersonalData(String pcardInfo) {

		// Input lines are separated by CRLF. Lines containing "[1]", "[2]" or "[3]" are skipped;
		// every other line must have a numeric second field, or an exception propagates to the
		// Handler.
		if (TextUtils.isEmpty(pcardInfo))
			return null;
		StringBuffer dataBuffer = new StringBuffer();

		String[] datas = pcardInfo.split("\r\n");

		if (datas != null && datas.length > 0) {
			for (String data : datas) {
				if (data.contains("[1]") || data.contains("[2]") || data.contains("[3]")) {
					continue;
				} else {
					String[] items = data.split("\\|");
					// Converts the decimal length to hex, padded to an even width. "X|10|Y" gives
					// "a", then "0a", and the line becomes "X0aY" because fields are joined with
					// no separator.
					items[1] = Integer.toHexString(Integer.parseInt(items[1]));
					if (items[1].length() % 2 != 0) {
						items[1] = "0" + items[1];
						items[1].toUpperCase();
					}
					for (String item : items) {
						dataBuffer.append(item);
					}
				}
			}
		}

		return dataBuffer.toString();
	}

	@SuppressLint("NewApi")
	private class UpdateDownloadProgressAsnckTask extends AsyncTask<Void, Integer, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			while (updateState) {
				int num = 1;
				switch (updateStep) {
				// Falls through into the 1010 branch. From 0, each pass adds 2 until progress
				// passes 10, then 1 until it reaches 31.
				case 2002:
					if (progress <= STEP_2_NUM) {
						progress += num;
						publishProgress(progress);
						try {
							Thread.sleep(800);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					// 继续执行下一分支
				case 1010:
					if (progress <= STEP_1_NUM) {
						progress += num;
						publishProgress(progress);
						try {
							Thread.sleep(800);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					break;
				case 1001:
					if (progress <= STEP_2_NUM) {
						progress += num;
						publishProgress(progress);
						try {
							Thread.sleep(800);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					break;
				case 1002:
					if (progress <= STEP_3_NUM) {
						progress += num;
						publishProgress(progress);
						try {
							Thread.sleep(800);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					break;
				case 1003:
					if (progress <= STEP_4_NUM) {
						progress += num;
						publishProgress(progress);
						try {
							Thread.sleep(800);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					break;
				case 1004:
					// Uses a strict comparison, so progress stops at 99 and never reaches 100
					// here.
					if (progress < STEP_5_NUM) {
						progress += num;
						publishProgress(progress);
						try {
							Thread.sleep(800);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					break;
				default:
					break;
				}
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			// Runs on the UI thread and needs applyCardCallBack, which every path that starts this
			// task sets first.
			applyCardCallBack.onProgress(values[0]);
		}
	}

	/**
	 * Skips identity and SMS checks by sending the trust code, and starts at the application
	 * request with a default institution code. The 1002 reply then follows the same chain as
	 * applyCreditCard.
	 */
	public void applyCreditCardTrust(String cardNo, String phoneNo, String cvv, String verifyDate, String applyCardType, String trustCode, CallbackAggregation.ApplyCardCallBack callback) {
		this.cardNo = cardNo;
		this.verifyDate = verifyDate;
		CVV = cvv;
		this.phoneNo = phoneNo;
		this.applyCardType = applyCardType;
		request = new TSMRequest();
		context = YunpayHBApp.mContext;
		xmlProcessor = new XmlProcessor();
		this.applyCardCallBack = callback;
		desUtil = new Triple3DesUtils();
		
		response1001 = new Response1001();
		response1001.setPanInsCode("310210000");
		
		request.setTrustCode(trustCode);
		this.trustCode = trustCode;

		showOrDismissDownloadDialog(true);
		// Step 2002 makes the loop climb to 31 before the application reply resets progress to 30.
		updateDownloadProgress(true, 2002);
		// 调用验证身份
		request.setCardType("2");
		request.setId_type("01");
		request.setId_no("110001999922220001");
		request.setfPan(cardNo);
		request.setPhoneNo(phoneNo);
		request.setCvv2(CVV);
		request.setValidDate(verifyDate);
		if ("HCE".equals(applyCardType)) {
			request.applyType = "101";
		} else if ("QR".equals(applyCardType)) {
			request.applyType = "102";
		} else if ("LIGHT".equals(applyCardType)) {
			request.applyType = "103";
		}

		String checkdata = null;
		checkdata = request.appApply("1000-1000-1000-1000", "310210000", "", "00000000000000000000000000000000000000", "101", "", context);
		MyLog.i("应用申请上送报文\n" + checkdata);
		request.doRequestCCB(context, "ICMP02", mHandler, checkdata, 1002);
	}
}
