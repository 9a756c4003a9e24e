/*
 * Holds the SDK's global state: a privacy-consent flag, the context and an optional Config
 * supplying nav key and device id. setUserAgreePrivacy(true) must come before init, which
 * otherwise returns without storing anything; init then sets up logging, beacon reporting and
 * crash reporting. getDeviceId and getNavKey prefer non-empty Config values and otherwise fall
 * back to the map SDK's suid or to manifest meta-data.
 */
package com.tencent.map.navi;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.map.navi.beacon.BeaconHelper;
import com.tencent.map.navi.support.NaviCrashReport;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;

public class TencentNavi {

    public static Context applicationContext;

    private static boolean privacyAgreed;
    private static Config config;

    public static class Config {
        /**
         * Returns this for chaining, unlike setDeviceId which returns void.
         */
        public Config setNavKey(String navKey) {
            this.navKey = navKey;
            return this;
        }

        private String navKey;

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        private String deviceId;
    }

    public static void setUserAgreePrivacy(boolean isPrivacyAgreed) {
        TencentNavi.privacyAgreed = isPrivacyAgreed;
    }

    public static void init(Context context, Config config) {
        if (!TencentNavi.privacyAgreed) {
            return;
        }

        TencentNavi.applicationContext = context;
        TencentNavi.config = config;
        TLog.setContext(context);

        initBeacon(applicationContext);
        TLog.i("TencentNavi", 1, "TencentNavi init with user agreed privacy");

        BeaconHelper.sendInitEvent(TencentNavi.privacyAgreed);

        NaviCrashReport.getInstance().init(context);
        // Runs after config is stored, so the nav key and device id reported reflect the passed
        // Config.
        NaviCrashReport.getInstance().setNaviInfo(getNavKey(), "5.4.5.0", getDeviceId(context));
    }

    public static String getDeviceId(Context context) {
        // A null or empty deviceId in the Config, or no Config at all, falls back to
        // TencentMapInitializer.getSuid.
        if (config != null && config.deviceId != null && !config.deviceId.equals("")) {
            return config.deviceId;
        } else {
            return TencentMapInitializer.getSuid(context);
        }
    }

    public static String getNavKey() {
        if (config != null && config.navKey != null && !config.navKey.equals("")) {
            return config.navKey;
        } else {
            // Tries the api_key meta-data first, then TencentMapSDK; the result can be null when
            // neither key exists, since Bundle.getString returns null for a missing key.
            String value = "";
            try {
                ApplicationInfo appInfo = applicationContext.getPackageManager()
                        .getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);

                if (appInfo.metaData != null) {
                    value = appInfo.metaData.getString("com.tencent.map.api_key");
                }

                if (TextUtils.isEmpty(value)) {
                    if (appInfo.metaData != null) {
                        value = appInfo.metaData.getString("TencentMapSDK");
                    }
                }
            } catch (Exception e) {
                // keep whatever value was read so far
            }
            // If init never ran, applicationContext is null and the resulting exception is
            // swallowed, so this returns the empty string.
            return value;
        }
    }


    public static boolean getPrivacyAgreed() {
        return privacyAgreed;
    }


    private static void initBeacon(Context context) {
        BeaconHelper.init(context);
    }
}
