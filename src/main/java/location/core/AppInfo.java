package location.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 应用与设备信息。
 */
public class AppInfo {

    /**
     * 包名与版本
     */
    public static String getInfo() {
        Context context = AppContext.getContext();
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return context.getPackageName() + "_" + info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return context.getPackageName();
        }
    }

    /**
     * 应用签名（首个签名的字符串形式），取不到时为 ""
     */
    @SuppressWarnings("deprecation")
    public static String getSignature() {
        Context context = AppContext.getContext();
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            return info.signatures != null && info.signatures.length > 0 ? info.signatures[0].toCharsString() : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 厂商与型号
     */
    public static String getDeviceModels() {
        return Build.MANUFACTURER + "_" + Build.MODEL;
    }

    /**
     * 设备 IMEI：应用无权读取，为 ""
     */
    public static String getImei() {
        return "";
    }

    /**
     * 设备型号
     */
    public static String getModel() {
        return Build.MODEL;
    }
}
