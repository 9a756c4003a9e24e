package com.symetor.hce.PBOCHCE.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.bean.CommandResponse;
import com.symetor.hce.PBOCHCE.bean.HCE001;
import com.symetor.hce.PBOCHCE.bean.HCEKey;
import com.symetor.hce.PBOCHCE.bean.Response1001;
import com.symetor.hce.PBOCHCE.bean.Response1002;
import com.symetor.hce.PBOCHCE.bean.Response1003;
import com.symetor.hce.PBOCHCE.bean.Response1004;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.trade.PBOCApp;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.PBOCHCE.util.Triple3DesUtils;
import com.symetor.hce.PBOCHCE.util.UpdateKeyHelper;
import com.symetor.hce.PBOCHCE.xml.TSMRequest;
import com.symetor.hce.PBOCHCE.xml.XmlProcessor;

import java.util.List;

/**
 * 申请借记卡业务：身份验证、短信验证码、应用申请、加载应用（个人化数据入库）、更新密钥、结果通知
 */
@SuppressLint("HandlerLeak")
public class DebitModel {
    private static final String DEBIT_KIND = "01";

    private Context context;
    private TSMRequest request;
    private XmlProcessor xmlProcessor;
    private CallbackAggregation.SMSVerifyCallBack verifyCallBack;
    private CallbackAggregation.ApplyCardCallBack applyCardCallBack;

    private Response1001 response1001;
    private Response1002 response1002;
    private String cardNo;
    private String dpan;
    private String processId;
    /** 已在TSM校验通过的短信验证码 */
    private String verifiedSmsCode;

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                String doc = (String) msg.obj;
                switch (msg.what) {
                    case 1001: // 身份验证
                        MyLog.i("借记卡身份信息认证返回报文\n" + doc);
                        response1001 = xmlProcessor.process1OO1(doc);
                        if ("0000".equals(response1001.getStatusCode())) {
                            request.doRequestCCB(context, "ICMP06", mHandler, request.verifyDynamic(context, cardNo, ""), 1007);
                        } else {
                            verifyCallBack.onFailure(1001, response1001.getStatusInfo());
                        }
                        break;
                    case 1007: // 请求验证码
                        CommandResponse sms = xmlProcessor.processCommandResponse(doc);
                        if ("0000".equals(sms.getStatusCode())) {
                            verifyCallBack.onSuccess();
                        } else {
                            verifyCallBack.onFailure(1001, sms.getStatusInfo());
                        }
                        break;
                    case 1008: // 仅校验验证码
                        CommandResponse check = xmlProcessor.processCommandResponse(doc);
                        MyLog.i("借记卡验证码校验结果 " + check.getStatusCode());
                        if (verifyCallBack == null) {
                            break; // 传统模式（applyDebitCardTrust）没有短信回调
                        }
                        if ("0000".equals(check.getStatusCode())) {
                            verifyCallBack.onSuccess();
                        } else {
                            verifyCallBack.onFailure(1001, check.getStatusInfo());
                        }
                        break;
                    case 1010: // 校验验证码后应用申请
                        CommandResponse verified = xmlProcessor.processCommandResponse(doc);
                        if ("0000".equals(verified.getStatusCode())) {
                            apply();
                        } else {
                            applyCardCallBack.onFailure(1, verified.getStatusInfo());
                        }
                        break;
                    case 1002: // 应用申请
                        response1002 = xmlProcessor.process1OO2(doc);
                        if ("0000".equals(response1002.getStatusCode())) {
                            dpan = response1002.getDpan();
                            processId = response1002.getProcessId();
                            applyCardCallBack.onProgress(30);
                            request.doRequestCCB(context, "ICMP03", mHandler, request.appLoad(dpan, panInsCode(), processId,
                                    "00000000000000000000000000000000000000", 50, null, context), 1003);
                        } else {
                            applyCardCallBack.onFailure(1, response1002.getStatusInfo());
                        }
                        break;
                    case 1003: // 加载应用
                        Response1003 response1003 = xmlProcessor.process1OO3(doc);
                        if (!"0000".equals(response1003.getStatusCode())) {
                            applyCardCallBack.onFailure(1, response1003.getStatusInfo());
                            break;
                        }
                        Triple3DesUtils des = new Triple3DesUtils();
                        des.init(context);
                        String perInfo = des.TripleDesDecrypt(response1003.getpCardInfo(), "UTF-8");
                        String hceInit = des.TripleDesDecrypt(response1003.getHceKey(), "UTF-8");
                        des.clear();
                        if (!PBOCApp.saveCardData(context, CardDataFormat.personalData(perInfo), hceInit, cardNo, DEBIT_KIND,
                                processId, HCECardModel.APPLY_CARD_HCE, panInsCode())) {
                            throw new Exception("保存个人化数据异常");
                        }
                        applyCardCallBack.onProgress(60);
                        HCE001 bean = new UpdateKeyHelper().getUpdateKeyData(dpan, context);
                        request.doRequestCCB(context, mHandler, request.updateKey("HCE001", bean.getCardNO(), bean.getCardSN(),
                                bean.getField55(), bean.getCccc(), YunpayHBApp.mInstance.getDeviceTag()), 1006);
                        break;
                    case 1006: // 更新密钥
                        List<HCEKey> keys = xmlProcessor.processKeys(context, doc, dpan);
                        if (keys != null && keys.size() > 0 && PBOCApp.saveUpdatedKey(context, keys, dpan)) {
                            applyCardCallBack.onProgress(90);
                            request.setCardType("1");
                            request.doRequestCCB(context, "ICMP04", mHandler, request.notifyResult("00",
                                    "A0000003330101010001080001000005", cardNo, dpan, processId, "3", "1", context), 1004);
                        } else {
                            HCECardModel.deleteAllByCardNo(context, dpan);
                            applyCardCallBack.onFailure(1, "密钥保存数据库异常");
                        }
                        break;
                    case 1004: // 执行结果
                        Response1004 response1004 = xmlProcessor.process1OO4(doc);
                        if ("0000".equals(response1004.getStatusCode()) && HCECardModel.updateCTQ(context, dpan)) {
                            applyCardCallBack.onProgress(100);
                            applyCardCallBack.onSuccess(HCECardModel.getHCECardByCardNo(context, dpan));
                        } else {
                            HCECardModel.deleteAllByCardNo(context, dpan);
                            applyCardCallBack.onFailure(1, "申请新卡失败");
                        }
                        break;
                    case TSMRequest.NETWORK_ERROR:
                        if (dpan != null) {
                            HCECardModel.deleteAllByCardNo(context, dpan);
                        }
                        if (applyCardCallBack != null) {
                            applyCardCallBack.onFailure(1, "网络异常，请稍后再试");
                        } else if (verifyCallBack != null) {
                            verifyCallBack.onFailure(1, "网络异常，请稍后再试");
                        }
                        break;
                }
            } catch (Exception e) {
                if (dpan != null) {
                    HCECardModel.deleteAllByCardNo(context, dpan);
                }
                if (applyCardCallBack != null) {
                    applyCardCallBack.onFailure(1, e.getMessage());
                } else if (verifyCallBack != null) {
                    verifyCallBack.onFailure(1001, e.getMessage());
                }
            }
        }
    };

    private void setUp(String cardNo, String idNo, String idType, String validDate) {
        this.cardNo = cardNo;
        context = YunpayHBApp.mContext;
        request = new TSMRequest();
        xmlProcessor = new XmlProcessor();
        request.setCardType("1");
        request.setId_type(TextUtils.isEmpty(idType) ? "01" : idType);
        request.setId_no(idNo);
        request.setfPan(cardNo);
        request.setValidDate(validDate);
        request.applyType = "101";
    }

    private String panInsCode() {
        return response1001 == null || TextUtils.isEmpty(response1001.getPanInsCode()) ? "310210000" : response1001.getPanInsCode();
    }

    private void apply() {
        applyCardCallBack.onProgress(10);
        request.doRequestCCB(context, "ICMP02", mHandler, request.appApply("1000-1000-1000-1000", panInsCode(), "",
                "00000000000000000000000000000000000000", "101", "", context), 1002);
    }

    /** 验证身份并请求短信验证码（发到卡片预留的手机号） */
    public void getDebitSMSVerifyCode(String cardNo, String cardIssuSerno, String idNo, CallbackAggregation.SMSVerifyCallBack callback) {
        this.verifyCallBack = callback;
        setUp(cardNo, idNo, "01", null);
        request.doRequestCCB(context, "ICMP01", mHandler, request.verifyID(context), 1001);
    }

    /** 只校验短信验证码 */
    public void getDebitVerifyCode(String smsCode) {
        verifiedSmsCode = smsCode;
        request.doRequestCCB(context, "ICMP07", mHandler, request.verifyInfo(context, "", smsCode), 1008);
    }

    /** 校验短信验证码后申请借记卡 */
    public void applyDebitCard(String smsCode, CallbackAggregation.ApplyCardCallBack callback) {
        this.applyCardCallBack = callback;
        request.doRequestCCB(context, "ICMP07", mHandler, request.verifyInfo(context, "", smsCode), 1010);
    }

    /** 传统模式：不经短信验证，直接申请 */
    public void applyDebitCardTrust(String cardNo, String cardIssuSerno, String idNo, String idType, String cardValidDate,
                                    CallbackAggregation.ApplyCardCallBack callback) {
        this.applyCardCallBack = callback;
        setUp(cardNo, idNo, idType, cardValidDate);
        apply();
    }
}
