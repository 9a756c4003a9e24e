package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.tools.KVMap;

/**
 * 生成业务配置：全局默认值之上叠加业务自己的键值。
 */
public final class BizOptionsFactory {
    private final int bizId;
    private KVMap.KeyValues defaults;

    private BizOptionsFactory(int bizId) {
        this.bizId = bizId;
    }

    public static BizOptionsFactory forBiz(int bizId) {
        return new BizOptionsFactory(bizId);
    }

    public BizOptionsFactory withDefaults(KVMap.KeyValues defaults) {
        this.defaults = defaults;
        return this;
    }

    public BizOptions build(KVMap.KeyValues values) {
        // Defaults are copied before the business values. Reversing the order would change which
        // one wins for a shared key.
        final KVMap.KeyValues data = new KVMap.KeyValues().copyFrom(defaults).copyFrom(values);
        return new BizOptions() {
            @Override
            public <T> T getValue(String key, Class<T> type) {
                return data.getValue(key, type);
            }

            @Override
            public <T> T getValue(String key, Class<T> type, T defaultValue) {
                // Falls back only when the key is absent; a present key returns whatever getValue
                // gives, even null.
                return data.contains(key) ? data.getValue(key, type) : defaultValue;
            }

            @Override
            public KVMap.KeyValues data() {
                return data;
            }

            @Override
            public void append(KVMap.KeyValues more) {
                // Writes into the same data this object reads, so later lookups see the appended
                // values.
                data.copyFrom(more);
            }

            @Override
            public String toString() {
                return "BizOptions{biz=" + bizId + '}';
            }
        };
    }
}
