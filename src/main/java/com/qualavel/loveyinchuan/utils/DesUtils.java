/*
 * Encrypts and decrypts with DES and carries the ciphertext as Base64 text. The one-argument
 * encrypt and decrypt both build a fresh CBC cipher through getCipher from the fixed KEY and IV,
 * so they are each other's inverse. The two-argument encrypt instead uses the caller's key in ECB
 * mode with no IV, so decrypt cannot read its output. Each call creates its own Cipher, so no
 * cipher state is shared between calls.
 */
package com.qualavel.loveyinchuan.utils;

import android.annotation.SuppressLint;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Des算法加密解密工具类
 */
public class DesUtils { 
 
    // 加密算法的一个类型 
    private static final String KEY_ALGORITHM = "DES"; 
 
    /**
     * CBC mode needs an IV, which getCipher supplies from IV.
     */
    private static final String CIPHER_ALGORITHM_CBC = "DES/CBC/PKCS5Padding";
 
    private static final String CIPHER_ALGORITHM_ECB = "DES/ECB/PKCS5Padding";
 
    //默认秘钥（占位值，8 字节，与 stubs/backend 共用；不是真实密钥）
    private static final byte[] KEY = "YOUR_KEY".getBytes(); 
 
 
    /**
     * For DES in CBC mode the IV must be exactly 8 bytes, or cipher.init throws.
     */
    private static final byte[] IV = "YOUR_IV_".getBytes(); 
 

    public static String encrypt(byte[] data) throws Exception {
        final Cipher cipher = getCipher(Cipher.ENCRYPT_MODE);  
        byte[] encryptData = cipher.doFinal(data);  
        return Base64Utils.encode(encryptData);  
    } 
 

    @SuppressLint("GetInstance")
    public static String encrypt(byte[] data, byte[] key) throws Exception { 
        SecretKey deskey = null; 
        // DESKeySpec reads the first 8 bytes of key and throws InvalidKeyException if key is
        // shorter than that.
        DESKeySpec spec = new DESKeySpec(key); 
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DES"); 
        deskey = keyfactory.generateSecret(spec); 
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM_ECB);//ECB
        cipher.init(Cipher.ENCRYPT_MODE, deskey); 
        byte[] results = cipher.doFinal(data); 
        return Base64Utils.encode(results);
    }


    public static String decrypt(String data) throws Exception { 
        byte[] data1 = Base64Utils.decode(data);
        final Cipher cipher = getCipher(Cipher.DECRYPT_MODE); 
        byte[] decryptData = cipher.doFinal(data1); 
        // The decrypted bytes are read as UTF-8.
        return new String(decryptData, "utf-8"); 
    } 
 

    private static Cipher getCipher(int encryptMode) throws Exception { 
        SecretKeyFactory factory = SecretKeyFactory.getInstance(KEY_ALGORITHM); 
        SecretKey key = factory.generateSecret(new DESKeySpec(KEY)); 
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM_CBC); 
        // The same IV goes into both modes, which is what lets decrypt reverse encrypt.
        cipher.init(encryptMode, key, new IvParameterSpec(IV)); 
        return cipher; 
    } 
 
    public static void main(String[] args) { 
        String info = "";
        try{
            info = decrypt(info);
            System.out.println(info);
            info = encrypt("{\"userId\":\"35\",\"vehicleId\":\"323\"}".getBytes());
            // Removes every '=' and '/' from the Base64 text before printing it.
            info = info.replaceAll("=","" ) ;
            info = info.replaceAll("/","" );
            System.out.println(info);
            info = decrypt("");
            System.out.println(info);
        }
        catch (Exception e){
            // Any exception stops the remaining steps and is only printed.
            e.printStackTrace();
        }
    } 

}
