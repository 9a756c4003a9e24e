package com.lanvitia.airimos.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，32 位小写十六进制。
 */
public class MD5 {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String md5(String text) {
        // Null is hashed like the empty string. Each byte gives two digits, high nibble first, so
        // 16 bytes give 32 characters.
        if (text == null) {
            text = "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // & 0x0f drops the sign bits that >> copies from a negative byte.
                out[i * 2] = HEX[(digest[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[digest[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
