package com.symetor.hce.PBOCHCE.trade;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 密钥分散：以16字节(双倍长)3DES密钥对数据做ECB加密
 */
public class KeyDispersion {

    public static byte[] TripleDESEncrypt(byte[] data, byte[] key) throws Exception {
        // Expands the 16-byte key K1K2 to K1K2K1 for DESede. The key needs at least 16 bytes, and
        // the data must be a multiple of 8 because NoPadding adds none.
        byte[] k24 = new byte[24];
        System.arraycopy(key, 0, k24, 0, 16);
        System.arraycopy(key, 0, k24, 16, 8);
        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k24, "DESede"));
        return cipher.doFinal(data);
    }
}
