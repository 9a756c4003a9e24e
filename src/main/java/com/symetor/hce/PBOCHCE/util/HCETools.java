package com.symetor.hce.PBOCHCE.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 系统是否支持HCE（Android 4.4起，且设备有主机卡模拟功能）
 */
public class HCETools {

    public static boolean checkSystemSupportHce(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION);
    }
}
