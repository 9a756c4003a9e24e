package com.nx.nxapp.libLogin.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Encoding with the platform's salt: DES/CBC/PKCS5, key the salt's first 8 characters, IV its next
 * 8, Base64 text. A request sends {uuid, encStr, isEncode}; the platform decodes encStr with the
 * salt it keeps for the uuid.
 */
public class SaltUtils {

    /**
     * If encoding fails the map still goes out with uuid and isEncode but no encStr; the error is
     * only logged.
     */
    public static Map<String, String> desEncode(String json, String salt, String uuid) {
        Map<String, String> data = new HashMap<>();
        data.put("uuid", uuid);
        data.put("isEncode", "true");
        try {
            data.put("encStr", encodeString(json, salt));
        } catch (Exception e) {
            LogUtil.e("desEncode " + e);
        }
        return data;
    }

    public static String encodeString(String text, String salt) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, salt).doFinal(text.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 on one line, with no newline inside a JSON value.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decodeString(String text, String salt) throws Exception {
        // Needs the same salt and NO_WRAP text that encodeString produced. Otherwise the padding
        // check or Base64 decoding throws.
        byte[] out = cipher(Cipher.DECRYPT_MODE, salt).doFinal(Base64.decode(text, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String salt) throws Exception {
        byte[] bytes = salt.getBytes(StandardCharsets.UTF_8);
        // The salt must be at least 16 bytes in UTF-8, or arraycopy throws. Bytes past the 16th
        // are ignored, so salts that share their first 16 bytes give the same cipher.
        byte[] key = new byte[8];
        byte[] iv = new byte[8];
        System.arraycopy(bytes, 0, key, 0, 8);
        System.arraycopy(bytes, 8, iv, 0, 8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)), new IvParameterSpec(iv));
        return cipher;
    }
}
