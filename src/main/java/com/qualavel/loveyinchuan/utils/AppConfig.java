/*
 * Holds the app's server addresses. Each getter returns its field, but when the field is null or
 * empty it first stores the built-in default there, so later calls also return the default. The
 * setters overwrite the field; setting null or "" makes the next get fall back to the default
 * again.
 */
package com.qualavel.loveyinchuan.utils;

import android.text.TextUtils;

public class AppConfig {

    /**
     * These defaults apply only while the matching field is null or empty.
     */
    private static final String URL_DEFAULT = "https://www.app-host.example";

    private static final String HisProfile_DEFAULT = "https://www.app-host.example/newHis/personalCenter/";

    /**
     * This default ends with an empty orderNo= query parameter.
     */
    private static final String payBack_DEFAULT = "https://www.app-host.example/payBack/frontEnd?orderNo=";
    private static final String appDownloadUrl_DEFAULT = "https://www.app-host.example/appDownload";
    private static final String updateVersionUrl_DEFAULT = "https://www.app-host.example/AppUpdate/softInfo.xml";

    private String URL;
    private String HisProfile;
    private String payBack;
    private String appDownloadUrl;
    private String updateVersionUrl;

    public String getURL() {
        // TextUtils.isEmpty is true for both null and "", so either case yields the default.
        if (TextUtils.isEmpty(URL)) {
            URL = URL_DEFAULT;
        }
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getHisProfile() {
        if (TextUtils.isEmpty(HisProfile)) {
            HisProfile = HisProfile_DEFAULT;
        }
        return HisProfile;
    }

    public void setHisProfile(String hisProfile) {
        HisProfile = hisProfile;
    }

    public String getPayBack() {
        if (TextUtils.isEmpty(payBack)) {
            payBack = payBack_DEFAULT;
        }
        return payBack;
    }

    public void setPayBack(String payBack) {
        this.payBack = payBack;
    }

    public String getAppDownloadUrl() {
        if (TextUtils.isEmpty(appDownloadUrl)) {
            appDownloadUrl = appDownloadUrl_DEFAULT;
        }
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public String getUpdateVersionUrl() {
        if (TextUtils.isEmpty(updateVersionUrl)) {
            updateVersionUrl = updateVersionUrl_DEFAULT;
        }
        return updateVersionUrl;
    }

    public void setUpdateVersionUrl(String updateVersionUrl) {
        this.updateVersionUrl = updateVersionUrl;
    }
}
