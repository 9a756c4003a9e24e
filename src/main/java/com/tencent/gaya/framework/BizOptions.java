package com.tencent.gaya.framework;

import com.tencent.gaya.framework.tools.KVMap;

/**
 * 业务配置：键值数据。
 */
public interface BizOptions {
    /**
     * Each onlyKey call takes a fresh number, so these two keys always differ. For example, they
     * are BizOptions#1 and BizOptions#2 when no key was made earlier.
     */
    String KEY_OPTION_BIZ_FACTORY = KVMap.onlyKey(BizOptions.class);
    String KEY_OPTION_MIN_SDK_VERSION = KVMap.onlyKey(BizOptions.class);

    <T> T getValue(String key, Class<T> type);

    <T> T getValue(String key, Class<T> type, T defaultValue);

    KVMap.KeyValues data();

    void append(KVMap.KeyValues values);
}
