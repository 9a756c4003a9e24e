package com.tencent.gaya.framework.tools;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 配置用的键值表：onlyKey 为每个配置项生成唯一的键，get 取一个按名共享的表。
 */
public final class KVMap {
    private static final AtomicInteger sNextKey = new AtomicInteger();
    private static final Map<String, KeyValues> sNamed = new ConcurrentHashMap<>();

    private KVMap() {
    }

    /**
     * One counter is shared by all owners, so the number depends on creation order. For example,
     * the first key ever made for BizOptions ends in #1.
     */
    public static String onlyKey(Class<?> owner) {
        return owner.getName() + "#" + sNextKey.incrementAndGet();
    }

    public static KeyValues get(String name) {
        KeyValues values = sNamed.get(name);
        if (values == null) {
            values = new KeyValues();
            // If another thread stored a table first, use that one so every caller of a name
            // shares one instance.
            KeyValues old = ((ConcurrentHashMap<String, KeyValues>) sNamed).putIfAbsent(name, values);
            if (old != null) {
                values = old;
            }
        }
        return values;
    }

    /**
     * 一组键值。
     */
    public static class KeyValues {
        private final Map<String, Object> values = new HashMap<>();

        /**
         * type only checks the value at compile time; a repeated key overwrites the earlier value.
         */
        public synchronized <T> KeyValues addValue(String key, Class<T> type, T value) {
            values.put(key, value);
            return this;
        }

        public synchronized KeyValues copyFrom(KeyValues other) {
            if (other != null && other != this) {
                synchronized (other) {
                    values.putAll(other.values);
                }
            }
            return this;
        }

        @SuppressWarnings("unchecked")
        public synchronized <T> T getValue(String key, Class<T> type) {
            // Unchecked cast: a wrong type shows up later as a ClassCastException at the caller. A
            // missing key gives null.
            return (T) values.get(key);
        }

        public synchronized boolean contains(String key) {
            return values.containsKey(key);
        }
    }
}
