package com.alipay.mobile.android.verify.sdk;

/**
 * 核身方式：装有支付宝时走支付宝，否则走本应用内的刷脸
 */
public enum BizCode {
    /**
     * Callers get the string through getValue; it differs from the constant's name.
     */
    FACE_ALIPAY("FACE_ALIPAY_SDK"),
    FACE_APP("FACE_SDK");

    private final String value;

    BizCode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
