package com.tencent.gaya.foundation.api.comps.tools.cache;

import com.tencent.gaya.framework.interfaces.IKVOptions;

/**
 * 缓存。
 */
public interface Cache {
    /**
     * Settings for one cache, given as IKVOptions key-values.
     */
    interface Options extends IKVOptions {
    }
}
