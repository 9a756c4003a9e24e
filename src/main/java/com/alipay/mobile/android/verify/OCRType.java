package com.alipay.mobile.android.verify;

/**
 * 证件识别的类型：身份证人像面、国徽面；其余按银行卡识别
 */
public final class OCRType {
    /**
     * These are plain ints rather than an enum, so callers may pass any value.
     */
    public static final int ID_CARD_FRONT = 1;
    public static final int ID_CARD_BACK = 2;

    private OCRType() {
    }
}
