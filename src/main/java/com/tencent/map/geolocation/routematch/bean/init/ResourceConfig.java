/*
 * Resource settings: data, model, log and config file paths, client and device identifiers, and
 * two native-related numbers. It has no logic beyond storing values. The no-arg constructor makes
 * every String empty, so its getters never return null unless a setter is given null. The
 * nine-argument constructor assigns only nine fields and relies on the field initializers for the
 * other three.
 */
package com.tencent.map.geolocation.routematch.bean.init;

/**
 * 资源配置
 */
public class ResourceConfig {
    private String offlineDataPath;
    private String onlineDataPath;
    private int npdLog;
    /**
     * Declared long, but the nine-argument constructor takes an int and widens it, so a value
     * beyond int range can only be set through setNpdHandler.
     */
    private long npdHandler;
    private String hmmModelPath;
    private String logPath;
    private String locConfigPath;
    private String clientVersion;
    private String imei;
    /**
     * These three initializers run before either constructor body, which is why they are still ""
     * after the nine-argument constructor, since it never assigns them.
     */
    private String qimei = "";
    private String yunxiDbPath = "";
    private String deviceModels = "";

    /**
     * npdLog and npdHandler are left at 0; every String becomes "", including the three already
     * initialized above.
     */
    public ResourceConfig() {
        offlineDataPath = "";
        onlineDataPath = "";
        hmmModelPath = "";
        logPath = "";
        locConfigPath = "";
        clientVersion = "";
        imei = "";
        qimei = "";
        yunxiDbPath = "";
        deviceModels = "";
    }

    /**
     * Each String is stored as passed, so a null argument makes the matching getter return null
     * instead of "".
     */
    public ResourceConfig(String offlineDataPath, String onlineDataPath, int npdLog, int npdHandler, String hmmModelPath, String logPath, String locConfigPath, String clientVersion, String imei) {
        this.offlineDataPath = offlineDataPath;
        this.onlineDataPath = onlineDataPath;
        this.npdLog = npdLog;
        this.npdHandler = npdHandler;
        this.hmmModelPath = hmmModelPath;
        this.logPath = logPath;
        this.locConfigPath = locConfigPath;
        this.clientVersion = clientVersion;
        this.imei = imei;
    }

    public String getOfflineDataPath() {
        return offlineDataPath;
    }

    public void setOfflineDataPath(String offlineDataPath) {
        this.offlineDataPath = offlineDataPath;
    }

    public String getOnlineDataPath() {
        return onlineDataPath;
    }

    public void setOnlineDataPath(String onlineDataPath) {
        this.onlineDataPath = onlineDataPath;
    }

    public int getNpdLog() {
        return npdLog;
    }

    public void setNpdLog(int npdLog) {
        this.npdLog = npdLog;
    }

    public String getHmmModelPath() {
        return hmmModelPath;
    }

    public void setHmmModelPath(String hmmModelPath) {
        this.hmmModelPath = hmmModelPath;
    }

    public String getLogPath() {
        return logPath;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    public String getLocConfigPath() {
        return locConfigPath;
    }

    public void setLocConfigPath(String locConfigPath) {
        this.locConfigPath = locConfigPath;
    }

    public long getNpdHandler() {
        return npdHandler;
    }

    public void setNpdHandler(long npdHandler) {
        this.npdHandler = npdHandler;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getQimei() {
        return qimei;
    }

    public void setQimei(String qimei) {
        this.qimei = qimei;
    }

    public String getYunxiDbPath() {
        return yunxiDbPath;
    }

    public void setYunxiDbPath(String yunxiDbPath) {
        this.yunxiDbPath = yunxiDbPath;
    }

    public String getDeviceModels() {
        return deviceModels;
    }

    public void setDeviceModels(String deviceModels) {
        this.deviceModels = deviceModels;
    }
}
