package com.qualavel.loveyinchuan.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.security.MessageDigest;

/**
 * 签名校验：安装包签名证书的 SHA1 指纹（如 "AB:CD:..."）须与正版的一致
 */
public class SignCheck {
    private final Context context;
    private final String realCer;

    public SignCheck(Context context, String realCer) {
        this.context = context;
        this.realCer = realCer;
    }

    /**
     * 取当前安装包签名证书的 SHA1 指纹，取不到时为 null
     */
    public String getCertificateSHA1Fingerprint() {
        try {
            // Only signatures[0] is compared. Any further signatures are ignored.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                if (i > 0) sb.append(':');
                // Two uppercase hex digits per byte, e.g. -1 gives "FF" and 10 gives "0A". 20
                // digest bytes joined by colons give 59 characters.
                sb.append(String.format("%02X", digest[i]));
            }
            return sb.toString();
        } catch (Exception e) {
            Log.e("SignCheck", e.toString());
            return null;
        }
    }

    /**
     * @return 签名与正版一致时为 true
     */
    public boolean check() {
        String cer = getCertificateSHA1Fingerprint();
        // Case and surrounding spaces are ignored. A null on either side gives false.
        return cer != null && realCer != null && cer.trim().equalsIgnoreCase(realCer.trim());
    }
}
