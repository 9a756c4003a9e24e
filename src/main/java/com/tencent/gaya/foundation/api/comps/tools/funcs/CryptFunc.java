package com.tencent.gaya.foundation.api.comps.tools.funcs;

import com.tencent.gaya.framework.tools.KVMap;

/**
 * 加密存储的配置键。
 */
public interface CryptFunc {
    /**
     * Use these constants as keys rather than spelling out strings.
     */
    String KEY_ENCRYPT_TOKEN = KVMap.onlyKey(CryptFunc.class);
    String KEY_ENCRYPT_STORE_NAME = KVMap.onlyKey(CryptFunc.class);
}
