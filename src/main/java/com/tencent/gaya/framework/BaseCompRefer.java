package com.tencent.gaya.framework;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * 组件登记表的基类：子类在 installRefers 中登记“组件接口 + 业务 id → 实现类”。
 * 某业务没有登记的实现时用业务 0 的。
 */
public abstract class BaseCompRefer implements ComponentRefer {
    /**
     * Static, so registrations from every subclass share one table, guarded by synchronizing on
     * the map.
     */
    private static final Map<Class<? extends Component>, Map<Integer, Class<?>>> sRefers = new HashMap<>();

    public abstract void installRefers();

    protected final <C extends Component> void addRefers(Class<C> interfaceCls, int bizId,
            Class<? extends C> implCls) {
        synchronized (sRefers) {
            Map<Integer, Class<?>> impls = sRefers.get(interfaceCls);
            if (impls == null) {
                impls = new HashMap<>();
                sRefers.put(interfaceCls, impls);
            }
            // A second registration for the same interface and bizId replaces the first.
            impls.put(bizId, implCls);
        }
    }

    public static Set<Class<? extends Component>> getComponents() {
        synchronized (sRefers) {
            // Returns a copy so callers can iterate without holding the lock.
            return new LinkedHashSet<>(sRefers.keySet());
        }
    }

    @SuppressWarnings("unchecked")
    public static <C extends Component> Class<? extends C> getComponentImplClass(int bizId, Class<C> interfaceCls) {
        synchronized (sRefers) {
            Map<Integer, Class<?>> impls = sRefers.get(interfaceCls);
            if (impls == null) {
                return null;
            }
            Class<?> impl = impls.get(bizId);
            // With no implementation for bizId, falls back to biz 0. Returns null if neither is
            // registered.
            return (Class<? extends C>) (impl != null ? impl : impls.get(0));
        }
    }
}
