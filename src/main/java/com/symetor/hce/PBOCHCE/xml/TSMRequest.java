package com.symetor.hce.PBOCHCE.xml;

import android.content.Context;
import android.os.Handler;

import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.bean.MineCard;
import com.symetor.hce.PBOCHCE.bean.ShouldUpdateDapnBean;
import com.symetor.hce.PBOCHCE.util.MyLog;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 与发卡行TSM的报文：组织XML请求（报文头为交易码与设备标识，报文体为各字段），POST到TSM，
 * 应答的XML以请求时给的 what 送回调用者的 Handler；网络失败时送 1005。
 */
public class TSMRequest {
    /** 发卡行TSM服务地址 */
    public static final String TSM_URL = "http://hce.ccb.com/CCBHCE/TSM";
    /** 网络失败的消息号 */
    public static final int NETWORK_ERROR = 1005;

    /** 申请类型：101 HCE、102 二维码、103 闪付 */
    public String applyType = "101";

    private String cardType;
    private String cvv2;
    private String id_no;
    private String id_type;
    private String phoneNo;
    private String trustCode;
    private String validDate;
    private String fPan;

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setTrustCode(String trustCode) {
        this.trustCode = trustCode;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public void setfPan(String fPan) {
        this.fPan = fPan;
    }

    /** ICMP01 身份验证：卡号、证件、手机号、有效期、CVV2 */
    public String verifyID(Context context) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("CardType", cardType);
        body.put("IdType", id_type);
        body.put("IdNo", id_no);
        body.put("FPan", fPan);
        body.put("PhoneNo", phoneNo);
        body.put("Cvv2", cvv2);
        body.put("ValidDate", validDate);
        body.put("ApplyType", applyType);
        return xml("ICMP01", body);
    }

    /** ICMP06 请求发送短信验证码 */
    public String verifyDynamic(Context context, String fPan, String phoneNo) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("FPan", fPan == null || fPan.isEmpty() ? this.fPan : fPan);
        body.put("PhoneNo", phoneNo);
        return xml("ICMP06", body);
    }

    /** ICMP07 校验短信验证码 */
    public String verifyInfo(Context context, String phoneNo, String smsCode) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("FPan", fPan);
        body.put("PhoneNo", phoneNo);
        body.put("SmsCode", smsCode);
        return xml("ICMP07", body);
    }

    /** ICMP02 应用申请 */
    public String appApply(String seId, String panInsCode, String mobileNo, String cplc, String applyType, String reserve,
                           Context context) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("SeId", seId);
        body.put("PanInsCode", panInsCode);
        body.put("FPan", fPan);
        body.put("CardType", cardType);
        body.put("Cplc", cplc);
        body.put("ApplyType", this.applyType != null ? this.applyType : applyType);
        body.put("TrustCode", trustCode);
        body.put("ValidDate", validDate);
        body.put("UserP6Id", com.symetor.hce.PBOCHCE.db.UserP6IdHelper.getInstance().getUserP6Id());
        return xml("ICMP02", body);
    }

    /** ICMP03 加载应用（下载个人化数据） */
    public String appLoad(String dpan, String panInsCode, String processId, String cplc, int percent, String reserve,
                          Context context) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("DPan", dpan);
        body.put("PanInsCode", panInsCode);
        body.put("ProcessId", processId);
        body.put("Cplc", cplc);
        body.put("Percent", String.valueOf(percent));
        return xml("ICMP03", body);
    }

    /** ICMP04 执行结果通知（步骤3 开通完成，4 注销） */
    public String notifyResult(String result, String aid, String fPan, String dPan, String processId, String step,
                               String operation, Context context) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("Result", result);
        body.put("Aid", aid);
        body.put("FPan", fPan);
        body.put("DPan", dPan);
        body.put("ProcessId", processId);
        body.put("Step", step);
        body.put("Operation", operation);
        body.put("CardType", cardType);
        return xml("ICMP04", body);
    }

    /** HCE001 更新密钥：以一笔联机交易的55域证明卡片 */
    public String updateKey(String txCode, String cardNo, String cardSN, String field55, String cccc, String deviceTag) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("DPan", cardNo);
        body.put("CardSN", cardSN);
        body.put("Field55", field55);
        body.put("Cccc", cccc);
        body.put("DeviceTag", deviceTag);
        return xml(txCode, body);
    }

    /** HCE002 批量更新密钥（HCE、二维码、闪付卡） */
    public String updateKeyNew(ShouldUpdateDapnBean bean, Context context) {
        StringBuilder cards = new StringBuilder();
        for (String d : bean.getHCEList()) {
            cards.append("<Card><DPan>").append(escape(d)).append("</DPan><Type>HCE</Type></Card>");
        }
        for (String d : bean.getQRList()) {
            cards.append("<Card><DPan>").append(escape(d)).append("</DPan><Type>QR</Type></Card>");
        }
        for (String d : bean.getLightList()) {
            cards.append("<Card><DPan>").append(escape(d)).append("</DPan><Type>LIGHT</Type></Card>");
        }
        return head("HCE002") + "<Body>" + cards + "</Body></TSM>";
    }

    /** ICMP10 查询账户信息（机构号） */
    public static void QueryCardInfo(MineCard card, Context context, Handler handler, int what) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("DPan", card.getdPan());
        body.put("ValidDate", card.getValidDate());
        new TSMRequest().doRequestCCB(context, "ICMP10", handler, xml("ICMP10", body), what);
    }

    /** ICMP05 按设备卡号查询账户（FPAN、状态） */
    public static void DPAN(Context context, Handler handler, int what, String dpan, String panInstCode) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("DPan", dpan);
        body.put("PanInsCode", panInstCode);
        new TSMRequest().doRequestCCB(context, "ICMP05", handler, xml("ICMP05", body), what);
    }

    public void doRequestCCB(Context context, Handler handler, String xml, int what) {
        doRequestCCB(context, txCodeOf(xml), handler, xml, what);
    }

    public void doRequestCCBNew(Context context, Handler handler, String xml, int what) {
        doRequestCCB(context, txCodeOf(xml), handler, xml, what);
    }

    public void doRequestCCB(Context context, final String txCode, final Handler handler, final String xml, final int what) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String answer = post(txCode, xml);
                    handler.sendMessage(handler.obtainMessage(what, answer));
                } catch (Exception e) {
                    MyLog.i("TSM请求失败 " + txCode + ": " + e);
                    handler.sendMessage(handler.obtainMessage(NETWORK_ERROR, String.valueOf(e)));
                }
            }
        }, "tsm-" + txCode).start();
    }

    private static String post(String txCode, String xml) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(TSM_URL).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        String form = "txCode=" + URLEncoder.encode(txCode, "UTF-8") + "&xml=" + URLEncoder.encode(xml, "UTF-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        int status = conn.getResponseCode();
        if (status != 200) {
            throw new Exception("HTTP " + status);
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) > 0) {
                buf.write(b, 0, n);
            }
        }
        JSONObject json = new JSONObject(buf.toString("UTF-8"));
        return json.getString("data");
    }

    private static String txCodeOf(String xml) {
        Matcher m = Pattern.compile("<TxCode>([^<]*)</TxCode>").matcher(xml);
        return m.find() ? m.group(1) : "";
    }

    private static String head(String txCode) {
        String deviceTag = YunpayHBApp.mInstance == null ? "" : YunpayHBApp.mInstance.getDeviceTag();
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><TSM><Head><TxCode>" + escape(txCode) + "</TxCode><DeviceTag>"
                + escape(deviceTag) + "</DeviceTag></Head>";
    }

    private static String xml(String txCode, Map<String, String> body) {
        StringBuilder sb = new StringBuilder(head(txCode)).append("<Body>");
        for (Map.Entry<String, String> e : body.entrySet()) {
            sb.append('<').append(e.getKey()).append('>').append(escape(e.getValue())).append("</").append(e.getKey()).append('>');
        }
        return sb.append("</Body></TSM>").toString();
    }

    private static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
