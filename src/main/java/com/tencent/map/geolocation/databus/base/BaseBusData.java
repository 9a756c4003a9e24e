package com.tencent.map.geolocation.databus.base;

/**
 * 总线上的数据：类型（7 路线匹配、14 高频定位、15 地图匹配反馈）与原始字节之间的转换。
 */
public abstract class BaseBusData {
    public abstract int getType();

    /**
     * This returns an instance parsed from bytes and is the counterpart of toByteArray.
     */
    public abstract BaseBusData build(byte[] data);

    public abstract byte[] toByteArray();
}
