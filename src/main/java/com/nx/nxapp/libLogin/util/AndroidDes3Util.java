package com.nx.nxapp.libLogin.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES (DESede/CBC/PKCS5, Base64) for what the module caches: user info, the third-party answer,
 * the chosen legal entity.
 */
public class AndroidDes3Util {
    // Placeholder key and IV (24 and 8 bytes): the original values are not in the tree.
    private static final String SECRET_KEY = "YOUR_NXLOGIN_DES3_KEY_24";
    private static final String IV = "YOUR_IV_";

    /**
     * A null plainText throws; callers get every failure as an Exception.
     */
    public static String encode(String plainText) throws Exception {
        // A new Cipher for each call, because a Cipher instance keeps state and must not be shared
        // between threads.
        byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decode(String encryptText) throws Exception {
        // Takes only NO_WRAP Base64 made by encode. A different key or damaged text fails in
        // doFinal.
        byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encryptText, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        // DESedeKeySpec needs at least 24 key bytes and uses the first 24; CBC needs an IV of
        // exactly 8 bytes. Both are counted as UTF-8 bytes.
        cipher.init(mode, SecretKeyFactory.getInstance("desede")
                        .generateSecret(new DESedeKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8))),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
