package com.tencent.gaya.foundation.api.comps.tools.cache;

public interface CacheGroup {
}
