package com.tencent.gaya.framework.service;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务登记表的基类：installService 里按名字登记服务接口，installJceData 里登记 JCE 数据。
 */
public abstract class BaseServiceRefer {
    /**
     * Static, so every subclass writes into one shared table, and a repeated name replaces the
     * earlier class.
     */
    private static final Map<String, Class<?>> sServices = new HashMap<>();

    public abstract void installService();

    public abstract void installJceData();

    /**
     * HashMap is not thread-safe, so every write goes through this lock.
     */
    protected final void addServiceInfo(String name, Class<?> serviceCls) {
        synchronized (sServices) {
            sServices.put(name, serviceCls);
        }
    }
}
