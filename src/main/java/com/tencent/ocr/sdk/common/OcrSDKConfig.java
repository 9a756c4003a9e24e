package com.tencent.ocr.sdk.common;

import com.tencent.ocr.sdk.entity.BusinessCardConfig;
import com.tencent.ocr.sdk.entity.IdCardConfig;
import com.tencent.ocr.sdk.entity.MLIdCardConfig;

/**
 * SDK 配置：密钥（或临时密钥）、识别服务地址、检测模式（0手动拍摄 1自动检测）、自动检测超时，
 * 及各类型的识别选项；识别类型、卡面与接口名在每次开始识别时由 OcrSDKKit 按 OcrType 设置
 */
public class OcrSDKConfig {
    /**
     * Credentials default to empty strings; the setters accept null unchanged.
     */
    private String secretId = "";
    private String secretKey = "";
    private String tempToken = "";
    private String resultApiUrl = "https://ocr.tencentcloudapi.com/";
    /**
     * The default of 1 is automatic detection.
     */
    private int modeType = 1;
    /**
     * 20000 ms is 20 seconds.
     */
    private long autoTimeoutMs = 20000;
    private boolean openLog;
    /**
     * These three have no public setters and change only through setOcrType.
     */
    private String ocrType = "";
    private int cardType;
    private String action = "";
    /**
     * Created once per config and returned live, so callers change options through the getters.
     */
    private IdCardConfig idCard = new IdCardConfig();
    private MLIdCardConfig mlIdCard = new MLIdCardConfig();
    private BusinessCardConfig businessCard = new BusinessCardConfig();

    public String getSecretId() {
        return secretId;
    }

    /**
     * Setters return this for chaining; setOcrType does not.
     */
    public OcrSDKConfig setSecretId(String secretId) {
        this.secretId = secretId;
        return this;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public OcrSDKConfig setSecretKey(String secretKey) {
        this.secretKey = secretKey;
        return this;
    }

    public String getTempToken() {
        return tempToken;
    }

    public OcrSDKConfig setTempToken(String tempToken) {
        this.tempToken = tempToken;
        return this;
    }

    public String getResultApiUrl() {
        return resultApiUrl;
    }

    public OcrSDKConfig setResultApiUrl(String resultApiUrl) {
        this.resultApiUrl = resultApiUrl;
        return this;
    }

    public int getModeType() {
        return modeType;
    }

    public OcrSDKConfig setModeType(int modeType) {
        this.modeType = modeType;
        return this;
    }

    public long getAutoTimeoutMs() {
        return autoTimeoutMs;
    }

    public OcrSDKConfig setAutoTimeoutMs(long autoTimeoutMs) {
        this.autoTimeoutMs = autoTimeoutMs;
        return this;
    }

    public boolean isOpenLog() {
        return openLog;
    }

    public OcrSDKConfig setOpenLog(boolean openLog) {
        this.openLog = openLog;
        return this;
    }

    public String getOcrType() {
        return ocrType;
    }

    public int getCardType() {
        return cardType;
    }

    public String getAction() {
        return action;
    }

    /** 识别类型、卡面与接口名 */
    public void setOcrType(OcrType type) {
        ocrType = type.ocrType;
        cardType = type.cardType;
        action = type.action;
    }

    public IdCardConfig getIdCard() {
        return idCard;
    }

    public MLIdCardConfig getMlIdCard() {
        return mlIdCard;
    }

    public BusinessCardConfig getBusinessCard() {
        return businessCard;
    }
}
