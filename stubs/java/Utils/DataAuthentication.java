// Stand-in for the PBOC kernel's certificate-authority public key table (an outside library, not in the tree).
// The scheme's CA keys are not distributed with it: a key is known only once registered with addKey, so
// offline data authentication fails for cards whose CA index is unknown, as a terminal without that key does.
package Utils;

import java.util.HashMap;
import java.util.Map;

public class DataAuthentication {
    private static final Map<Integer, Map<String, String>> KEYS = new HashMap<>();

    /** Registers a CA public key: index (tag 8F), modulus (DF02) and exponent (DF04), hex. */
    public static synchronized void addKey(int index, String modulus, String exponent) {
        Map<String, String> key = new HashMap<>();
        key.put("DF02", modulus);
        key.put("DF04", exponent);
        KEYS.put(index, key);
    }

    public synchronized Map<String, String> getKeyTagValue(int index) {
        Map<String, String> key = KEYS.get(index);
        return key == null ? new HashMap<String, String>() : new HashMap<>(key);
    }

    public String getValueOfTag(String tag, Map<String, String> map) {
        if (map == null) return "";
        String v = map.get(tag);
        return v == null ? "" : v;
    }
}
