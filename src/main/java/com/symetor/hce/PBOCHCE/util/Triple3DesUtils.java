package com.symetor.hce.PBOCHCE.util;

import android.content.Context;
import android.util.Base64;

import com.symetor.hce.PBOCHCE.db.NetWorkModel;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 解密TSM下发的报文数据：3DES CBC（PKCS5填充），密钥与向量取本地数据库中的"3DES"网络密钥，密文为Base64
 */
public class Triple3DesUtils {
    private byte[] key;
    private byte[] iv;

    public void init(Context context) {
        NetWorkModel model = NetWorkModel.getDesKey(context);
        if (model != null) {
            key = model.NetWrokDESKEY;
            iv = model.VECTOR;
        }
    }

    public String TripleDesDecrypt(String data, String charset) throws Exception {
        if (key == null || iv == null) {
            throw new Exception("没有网络密钥");
        }
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DESede"), new IvParameterSpec(iv));
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), charset);
    }

    public void clear() {
        if (key != null) {
            java.util.Arrays.fill(key, (byte) 0);
        }
        key = null;
        iv = null;
    }
}
