/*
 * Computes an MD5 digest of a string and returns it as uppercase hexadecimal. The static encrypt
 * creates its own MessageDigest and does not read the static fields that the constructor sets.
 */
package com.qualavel.loveyinchuan.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    private static MessageDigest md5;

    private static String inStr = null;

    public Md5Util(String str){
        inStr = str;
        try
        {
            md5 = MessageDigest.getInstance("MD5");

        }
        catch (Exception e)
        {
            e.printStackTrace();

        }
    }

    /**
     * 摘要加密，返回大写十六进制字符串
     * @param inStr
     * @return
     */
    public static String encrypt(String inStr)
    {

        String mKey = "";
        String result;

        MessageDigest md5 = null;
        try
        {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on it; a null inStr throws here.
            md5.update(inStr.getBytes());
            byte[] mgdigest = md5.digest();

            StringBuffer mDigestSB = new StringBuffer(mKey);
            for (int i = 0; i < mgdigest.length; i++) {
                // Bytes are signed, so negative values are shifted into 0 to 255: byte -1 becomes
                // 255, which gives "ff".
                int s = mgdigest[i];
                if (s < 0) {
                    s += 256;
                }
                // Values below 16 get a leading zero, so 10 becomes "0a" and each of the 16 bytes
                // adds exactly two characters, 32 in all.
                if (s < 16) {
                    mDigestSB.append("0");
                }
                mDigestSB.append(Integer.toHexString(s));
            }
            result = mDigestSB.toString();
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
            result = null;
        }
        return result.toUpperCase();
    }

    /**
     * 测试用
     * @param args
     */
    public static void main(String[] args)
    {
        // Constructing the object only sets the static fields; the encrypt call below does not
        // depend on it.
        Md5Util m = new Md5Util("");
        String s = encrypt("123456");

        System.out.print(s);
    }

}
