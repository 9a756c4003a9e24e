// Stand-in for INFOSEC NetSign's random-number helper (an outside signing library, not on Maven Central):
// 16 random bytes from the JDK's SecureRandom as upper-case hex.
package cn.com.infosec.netsign.crypto.util;

import java.security.SecureRandom;

public class RadomNumber {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String getRandom() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x & 0xFF));
        }
        return sb.toString();
    }
}
