package com.symetor.hce.PBOCHCE;

import android.content.Context;
import android.provider.Settings;

import com.symetor.hce.PBOCHCE.util.HandleData;
import com.symetor.hce.PBOCHCE.util.PreferenceUtils;

import java.security.MessageDigest;

/**
 * HCE模块的全局入口：应用上下文、默认支付卡、设备标识
 */
public class YunpayHBApp {
    public static Context mContext;
    public static YunpayHBApp mInstance;

    private YunpayHBApp() {
    }

    /** 宿主应用启动时调用 */
    public static synchronized void init(Context context) {
        // The context is refreshed on every call, but the first instance is kept. mInstance stays
        // null until init runs.
        mContext = context.getApplicationContext();
        if (mInstance == null) {
            mInstance = new YunpayHBApp();
        }
    }

    public static Context getContext() {
        return mContext;
    }

    /** 设置默认支付卡 */
    public void setDefaultPayNum(String pan) {
        // This is the same key that PBOCService reads for every APDU.
        PreferenceUtils.setPrefString(mContext, "default_paynum", pan);
    }

    /** 设置某账户的默认支付卡 */
    public void setDefaultPayNum(String punno, String pan) {
        // Per-account key. For example, punno 12 gives default_paynum|12.
        PreferenceUtils.setPrefString(mContext, "default_paynum|" + punno, pan);
    }

    /** 设备标识：设备号的MD5（32位十六进制） */
    public String getDeviceTag() {
        // A null ANDROID_ID is hashed as the text null. A digest failure returns a fixed
        // 32-character fallback instead.
        String id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return HandleData.bytesToHexString1(md.digest(String.valueOf(id).getBytes()));
        } catch (Exception e) {
            return "00000000000000000000000000000000";
        }
    }
}
