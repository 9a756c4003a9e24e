package com.tencent.gaya.framework.interfaces;

import com.tencent.gaya.framework.tools.KVMap;

/**
 * 键值形式的配置项。
 */
public interface IKVOptions {
    /**
     * Options in the same KeyValues form that BizOptions.append accepts.
     */
    KVMap.KeyValues data();
}
