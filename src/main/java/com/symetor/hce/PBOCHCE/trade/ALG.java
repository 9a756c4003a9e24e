package com.symetor.hce.PBOCHCE.trade;

import javax.crypto.Cipher;

/**
 * 卡片应用共用的算法对象：MAC计算（3DES CBC）与单DES运算
 */
public class ALG {
    /**
     * These are shared static instances. Cipher is not thread-safe, so concurrent users must
     * synchronise. A missing algorithm fails class initialisation.
     */
    public static Cipher MACcalculate;
    public static Cipher cipherDES;

    static {
        try {
            MACcalculate = Cipher.getInstance("DESede/CBC/NoPadding");
            cipherDES = Cipher.getInstance("DES/ECB/NoPadding");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
