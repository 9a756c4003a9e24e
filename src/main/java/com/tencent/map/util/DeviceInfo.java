/*
 * Static helpers that collect device, network and SDK details as strings or numbers. Most take a
 * Context and return a fixed value when it is null or a system service is unavailable.
 * buildNaviTag joins the static identifiers with the SDK version into one tag of bounded length.
 */
package com.tencent.map.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navigation.guidance.GuidanceVersion;

/**
 * 终端、网络等信息
 */
public class DeviceInfo {
    private static String userId = "";

    private static long sessionId = 0;

    private static String appKey;

    /**
     * Builds "navid=" followed by userId, sessionId, appKey and the SDK version, separated by
     * commas; a null appKey is concatenated as the text null.
     */
    public static String buildNaviTag() {
        String tag = "navid=" + userId + "," + sessionId + "," + appKey + "," + getSDKVersion();
        // Tags longer than 100 characters are cut to their first 99, so a 120-character tag
        // becomes 99 characters.
        if (tag.length() > 100) {
            tag = tag.substring(0, 99);
        }
        return tag;
    }

    public static String getPackageName(Context context) {
        if (context == null) {
            return "unknown";
        }

        return context.getPackageName();
    }

    public static long getNativeVersionCode() {
        try {
            return GuidanceVersion.nativeGetVersionCode();
        } catch (UnsatisfiedLinkError ule) {
            return 0;
        }
    }

    public static String getNetworkType(Context context) {
        if (context == null) {
            return "";
        }

        String result = "";
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return result;
        }

        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        if (networkInfo == null) {
            return result;
        }

        // Mobile connections are refined into a generation label, Wi-Fi becomes wifi and any other
        // active type becomes other. A null context, a missing ConnectivityManager or no active
        // network all give the empty string.
        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
                result = getNetworkSubtype(context);
                break;
            case ConnectivityManager.TYPE_WIFI:
                result = "wifi";
                break;
            default:
                result = "other";
        }

        return result;
    }

    public static String getNetworkSubtype(Context context) {
        // Any exception from the telephony lookup gives unknown, the same value as a missing
        // TelephonyManager.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return "unknown";
            }

            // Maps radio technologies to 2g, 3g or 4g; any code not listed falls out of the switch
            // and gives other.
            switch (tm.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2g";
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return "3g";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4g";
            }
        } catch (Exception e) {
            return "unknown";
        }

        return "other";
    }

    public static String getDeviceId(Context context) {
        return TencentNavi.getDeviceId(context);
    }

    private static String deviceModel;

    private static String osVersion;

    public static String getSDKVersion() {
        return "5.4.5.0";
    }
}
