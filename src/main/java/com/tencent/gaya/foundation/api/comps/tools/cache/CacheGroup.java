package com.tencent.gaya.foundation.api.comps.tools.cache;

import com.tencent.gaya.framework.interfaces.IKVOptions;

/**
 * 一组缓存。
 */
public interface CacheGroup {
    /**
     * Settings for one cache group, given as IKVOptions key-values.
     */
    interface Options extends IKVOptions {
    }
}
