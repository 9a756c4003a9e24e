/*
 * Static helpers supply app and device identifiers and timestamps, and cache some of them in
 * SharedPreferences through SharePreferencesUtil. The brand and the persistent identifier are each
 * found in three tiers: a volatile in-memory field, then a stored preference, then a fresh value
 * (Build.BRAND or a random UUID) that is written back so later launches reuse it. The app version
 * goes the other way: it prefers the live package info and falls back to the last stored value. A
 * null Context gives empty reads and skipped writes instead of an exception.
 */
package com.tencent.map.navi.support.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtils {

    /**
     * Each cached value lives in its own preference file under its own key, so these constants
     * come in file-name and key pairs.
     */
    private static final String IMEI_FILE_NSAME = "imei";

    private static final String IMEI_KEY = "key_imei";

    private static final String VERSION_NAME = "versionName";

    private static final String VERSION_NAME_KEY = "key_versionName";

    private static final String BRAND = "brand";

    private static final String BRAND_KEY = "key_brand";

    private static final String MODEL = "model";

    private static final String MODEL_KEY = "key_model";

    /**
     * In-memory caches shared across threads; volatile makes a value written by one thread visible
     * to others, and the empty string means the value is not loaded yet.
     */
    private static volatile String deviceImei = "";

    private static volatile String deviceBrand = "";

    /**
     * Falls back to the current epoch milliseconds as a decimal string if UUID generation throws,
     * so the result is never empty.
     */
    public static String getUUID() {
        String uuid;
        try {
            uuid = UUID.randomUUID().toString();
        } catch (Exception e) {
            uuid = System.currentTimeMillis() + "";
        }
        return uuid;
    }

    public static long getTimeStampSecond() {
        // Integer division truncates, e.g. 1234999 ms gives 1234 s.
        return System.currentTimeMillis() / 1000;
    }

    public static String getAppVersion(Context context) {
        String versionName = getVersion(context);
        // The package is read first and a non-empty result is saved; the stored version is only
        // used when the package gives nothing.
        if (versionName == null || versionName.equals("")) {
            // 如果apk中没有 去sp中获取
            versionName = SharePreferencesUtil.get(context, VERSION_NAME, VERSION_NAME_KEY);
        } else {
            SharePreferencesUtil.save(context, VERSION_NAME, VERSION_NAME_KEY, versionName);
        }
        return versionName;
    }

    /**
     * Returns this app's own versionName, or empty when the Context is null or the package lookup
     * fails; versionName itself may be null when the manifest sets none, which getAppVersion
     * checks.
     */
    private static String getVersion(Context context) {
        if (context == null) {
            return "";
        }
        PackageManager packageManager = context.getPackageManager();
        String versionName = "";
        try {
            versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;

    }

    public static String getDeviceModel(Context context) {
        return "";
    }

    /**
     * 获取设备品牌
     */
    public static String getDeviceBrand(Context context) {
        // Fast path: once a brand has been resolved in this process, no preference read happens.
        if (!TextUtils.isEmpty(deviceBrand)) {
            return deviceBrand;
        }
        String brand = SharePreferencesUtil.get(context, BRAND, BRAND_KEY);
        if (brand == null || brand.equals("")) {
            // 如果sp中没有 使用Build.BRAND并保存
            brand = Build.BRAND;
            SharePreferencesUtil.save(context, BRAND, BRAND_KEY, brand);
        }
        deviceBrand = brand;
        return brand;
    }

    /**
     * 从shared_preferences获取IMEI，如果失败，使用UUID
     */
    private static String getImeiFromSharePreferences(Context context) {
        if (!TextUtils.isEmpty(deviceImei)) { // 内存中存在 直接返回
            return deviceImei;
        }
        // Because the generated UUID is saved, the same identifier is returned after restarts for
        // as long as the app's data is kept.
        String imei = SharePreferencesUtil.get(context, IMEI_FILE_NSAME, IMEI_KEY);
        if (imei == null || imei.equals("")) {
            // 如果sp中没有，生成UUID并保存
            imei = getUUID();
            SharePreferencesUtil.save(context, IMEI_FILE_NSAME, IMEI_KEY, imei);
        }
        deviceImei = imei;
        return imei;
    }


}
