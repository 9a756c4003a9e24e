package com.tencent.map.geolocation.databus;

import com.tencent.map.geolocation.databus.base.BaseBusData;
import com.tencent.map.geolocation.databus.base.DataListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 定位数据总线：路线匹配等结果发布到总线，交给注册的监听者。
 */
public class DataBus {
    private static final DataBus INSTANCE = new DataBus();

    /**
     * Copy-on-write lets listeners register or unregister during publish. Each publish iterates
     * over a snapshot.
     */
    private final CopyOnWriteArrayList<DataListener> listeners = new CopyOnWriteArrayList<>();

    public static DataBus getDataBus() {
        return INSTANCE;
    }

    public void registerDataListener(DataListener listener) {
        // A listener registered twice still receives each item once.
        listeners.addIfAbsent(listener);
    }

    public void unregisterDataListener(DataListener listener) {
        listeners.remove(listener);
    }

    public void publish(BaseBusData data) {
        // Null data is dropped before any listener sees it.
        if (data == null) {
            return;
        }
        for (DataListener listener : listeners) {
            listener.updateInner(data);
        }
    }
}
