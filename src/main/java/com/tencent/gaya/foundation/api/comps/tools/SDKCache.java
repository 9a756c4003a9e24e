/*
 * Component in the tools_cache module, declared as depending on SDKFunc, that creates caches and
 * groups them. Callers take Cache.Options or CacheGroup.Options from the static factories and
 * build each Cache with newCache. They then pass the group options and those caches to addCache.
 */
package com.tencent.gaya.foundation.api.comps.tools;

import com.tencent.gaya.foundation.api.comps.tools.cache.Cache;
import com.tencent.gaya.foundation.api.comps.tools.cache.CacheGroup;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.annotation.SDKComp;

@SDKComp(
        module = "tools_cache",
        dependencies = {
                SDKFunc.class
        })
public interface SDKCache extends Component {

    static CacheGroup.Options newGroupOptions(){
        return OpenSDK.newKVOptions(0, SDKCache.class, CacheGroup.Options.class);
    }

    static Cache.Options newOptions(){
        return OpenSDK.newKVOptions(0, SDKCache.class, Cache.Options.class);
    }

    Cache newCache(Cache.Options options);

    CacheGroup addCache(CacheGroup.Options options, Cache... cache);

}
