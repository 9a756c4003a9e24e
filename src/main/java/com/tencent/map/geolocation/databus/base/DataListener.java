package com.tencent.map.geolocation.databus.base;

/**
 * 总线数据的监听者。
 */
public abstract class DataListener {
    /**
     * It is called on the publishing thread for every data type, so filter by getType.
     */
    public abstract void updateInner(BaseBusData data);
}
