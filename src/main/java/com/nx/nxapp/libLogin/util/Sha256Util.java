package com.nx.nxapp.libLogin.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * SHA-256 as lower-case hex (how passwords are sent).
 */
public class Sha256Util {
    public static String getSHA256(String str) {
        try {
            // String.valueOf means a null input is hashed as the four characters "null".
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(String.valueOf(str).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // Two hex digits per byte: 0x0a gives "0a", and 32 bytes give 64 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtil.e("getSHA256 " + e);
            // Callers get an empty string, not an exception, when hashing fails.
            return "";
        }
    }
}
