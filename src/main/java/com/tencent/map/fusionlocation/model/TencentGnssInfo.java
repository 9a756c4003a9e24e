package com.tencent.map.fusionlocation.model;

/**
 * 定位 SDK 给出的 GNSS 卫星信息（原样保存）。
 */
public class TencentGnssInfo {
    /**
     * This is kept as a plain Object, and its type is not checked when set.
     */
    private Object gnssInfo;

    public void setGnssInfo(Object gnssInfo) {
        this.gnssInfo = gnssInfo;
    }
}
