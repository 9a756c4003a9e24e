package location.core;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 字符串摘要（十六进制小写）。
 */
public class HashUtil {
    /**
     * algorithm is a MessageDigest name such as "MD5" or "SHA-256". The text is hashed as UTF-8
     * bytes. An unknown algorithm or null text returns "".
     */
    public static String hash(String text, String algorithm) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Two lowercase hex digits per byte, so a 16-byte MD5 digest gives 32 characters
                // and SHA-256 gives 64.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same result as hash.
     */
    public static String get(String text, String algorithm) {
        return hash(text, algorithm);
    }
}
