/*
 * Holds the process-wide service configuration as a native-backed singleton. App settings are
 * passed to native code through init, and app, account and network settings are read back through
 * native getters. The nested AccountObserver and NetworkObserver forward account, session and
 * network-type changes into native code. One instance of each observer is created with the
 * singleton and exposed by getters. The nested config classes are plain holders whose getters and
 * setters touch only their Java fields.
 */
package com.tencent.pangu.mapbase;

import java.util.HashMap;

public class ServiceConfig extends NativeClassBase {
    /**
     * Hands the whole AppConfig to native code, so any field the caller did not set goes in with
     * its declared default.
     */
    public native void init(AppConfig appConfig);
    public native AppConfig getAppConfig();
    public native AccountConfig getAccountConfig();
    public native NetworkConfig getNet();

    /**
     * Settings holder whose fields start with defaults. Five strings start non-null,
     * sdkVersionCode is 2000, chargePercent 85, lowestPowerPercent 10, region 0 and authEnabled
     * true. appId, appVer, imei, url, channel, deviceName, sdkVersionName, offlineDataPath,
     * testUrl and installId start null.
     */
    public static class AppConfig {
        private String appId;
        private String appVer;
        private String deviceType = "wecar";
        private String imei;
        private String osVersion = "android";
        private String language = "zh-cn";
        /**
         * Integer-keyed host strings, reached through getCustomHost and setCustomHost rather than
         * through accessors named after the field.
         */
        private HashMap<Integer, String> url;
        private String channel;
        private String deviceName;
        private String offlineVersion = "0";
        private String sdkVersionName;
        private int sdkVersionCode = 2000;
        private String offlineDataPath;
        private String platform = "pangu";
        private boolean authEnabled = true;
        private String testUrl;
        private int chargePercent = 85;
        private int lowestPowerPercent = 10;
        private String installId;
        private int region = 0;

        public String getAppVer() {
            return this.appVer;
        }

        public void setAppVer(String appVer) {
            this.appVer = appVer;
        }

        public String getChannel() {
            return this.channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getDeviceName() {
            return this.deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceType() {
            return this.deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getImei() {
            return this.imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getOsVersion() {
            return this.osVersion;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }

        public String getLanguage() {
            return this.language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public HashMap<Integer, String> getCustomHost() {
            return this.url;
        }

        /**
         * Stores the caller's map itself, so later changes to that map are visible through this
         * config.
         */
        public void setCustomHost(HashMap<Integer, String> url) {
            this.url = url;
        }

        public String getAppId() {
            return this.appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getOfflineVersion() {
            return this.offlineVersion;
        }

        public void setOfflineVersion(String offlineVersion) {
            this.offlineVersion = offlineVersion;
        }

        public String getSdkVersionName() {
            return this.sdkVersionName;
        }

        public void setSdkVersionName(String sdkVersionName) {
            this.sdkVersionName = sdkVersionName;
        }

        public int getSdkVersionCode() {
            return this.sdkVersionCode;
        }

        public void setSdkVersionCode(int sdkVersionCode) {
            this.sdkVersionCode = sdkVersionCode;
        }

        public String getOfflineDataPath() {
            return this.offlineDataPath;
        }

        public void setOfflineDataPath(String offlineDataPath) {
            this.offlineDataPath = offlineDataPath;
        }

        public String getPlatform() {
            return this.platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public boolean isAuthEnabled() {
            return this.authEnabled;
        }

        public void setAuthEnabled(boolean authEnabled) {
            this.authEnabled = authEnabled;
        }

        public String getTestUrl() {
            return this.testUrl;
        }

        public void setTestUrl(String testUrl) {
            this.testUrl = testUrl;
        }

        public int getChargePercent() {
            return this.chargePercent;
        }

        public void setChargePercent(int chargePercent) {
            this.chargePercent = chargePercent;
        }

        public int getLowestPowerPercent() {
            return this.lowestPowerPercent;
        }

        public void setLowestPowerPercent(int lowestPowerPercent) {
            this.lowestPowerPercent = lowestPowerPercent;
        }

        public String getInstallId() {
            return this.installId;
        }

        public void setInstallId(String installId) {
            this.installId = installId;
        }

        public int getRegion() {
            return this.region;
        }

        public void setRegion(int region) {
            this.region = region;
        }
    }

    /**
     * Exposes getters only and no code in this class assigns these fields, so an instance created
     * in Java keeps null strings and zero nonces.
     */
    public static class AccountConfig {
        private String userId;
        private String sessionId;
        private long serverNonce;
        private long clientNonce;
        private String defaultKey;

        public String getUserId() {
            return this.userId;
        }

        public String getSessionId() {
            return this.sessionId;
        }

        public long getServerNonce() {
            return this.serverNonce;
        }

        public long getClientNonce() {
            return this.clientNonce;
        }

        public String getDefaultKey() {
            return this.defaultKey;
        }
    }

    /**
     * networkType is public, so it can be read directly as well as through getNetworkType.
     */
    public static class NetworkConfig {
        public int networkType;

        public int getNetworkType() {
            return this.networkType;
        }
    }

    public AccountObserver getAccountObserver() {
        return this.accountObserver;
    }

    public NetworkObserver getNetworkObserver() {
        return this.networkObserver;
    }

    /**
     * Both methods are native, so an account or session change reported here goes straight to
     * native code together with its nonce.
     */
    public static class AccountObserver {
        public native void onAccountChanged(String userId, String sessionId, long nonce);
        public native void onSessionChanged(String sessionId, long nonce);
    }

    public static class NetworkObserver {
        public native void onNetworkTypeChanged(int networkType);
    }

    /**
     * Private, so the static instance is the only ServiceConfig built here. Both observers are
     * assigned before nativeNew runs and are never reassigned, so their getters never return null
     * once the instance exists.
     */
    private ServiceConfig() {
        this.accountObserver = new AccountObserver();
        this.networkObserver = new NetworkObserver();
        nativeNew();
    }

    @Override
    protected native void nativeDelete();

    @Override
    protected native void nativeNew();

    public static ServiceConfig getInstance() {
        return instance;
    }

    /**
     * Created eagerly during class initialization, so the first use of ServiceConfig runs the
     * constructor and nativeNew, and getInstance then returns that one object.
     */
    private static ServiceConfig instance = new ServiceConfig();
    private AccountObserver accountObserver;
    private NetworkObserver networkObserver;
}
