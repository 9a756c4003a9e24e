/*
 * Keeps one static registry of SDKFactory objects keyed by biz id. initBiz fills the registry from
 * an SDKOptions. For a biz id seen for the first time it builds a factory. For a biz id already
 * registered it merges the new option data into that factory's existing options. getBizDelegate
 * resolves a delegate from the registry, falling back to the base biz. newBuilder and newKVOptions
 * only forward to SDKFactory.
 */
package com.tencent.gaya.framework;

import android.content.Context;

import com.tencent.gaya.framework.interfaces.IBuilder;
import com.tencent.gaya.framework.interfaces.IKVOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class OpenSDK {

    public static final int BIZ_ID_BASE = 0;
    public static final int BIZ_ID_MAP_VECTOR = 1;
    public static final int BIZ_ID_NAVI = 2;
    public static final int BIZ_ID_SEARCH = 6;

    /**
     * Shared process-wide registry, filled only by initBiz; the shown code never removes entries.
     */
    static final Map<Integer, SDKFactory> sFactories = new HashMap<>();

    // Falls back to the base biz delegate when the requested biz has no factory
    public static SDKDelegate getBizDelegate(int bizId) {
        SDKFactory factory = sFactories.get(bizId);
        if (factory != null) {
            return factory.getDelegate();
        }
        // Example: with only biz 0 registered, getBizDelegate(BIZ_ID_SEARCH) returns biz 0's
        // delegate; null comes back only when the base biz is missing too.
        factory = sFactories.get(BIZ_ID_BASE);
        if (factory != null) {
            return factory.getDelegate();
        }
        return null;
    }

    public static void initBiz(Context context, SDKOptions options) {
        if (options == null) {
            // An empty SDKOptions still reports BIZ_ID_BASE from getBizIds, so even a null
            // argument builds the base factory.
            options = SDKOptions.create();
        }
        Set<Integer> bizIds = options.getBizIds();
        for (int id : bizIds) {
            SDKFactory factory = sFactories.get(id);
            if (factory == null) {
                factory = SDKFactory.create(id)
                        .options(options.getBizOptions(id))
                        .build(context);
                sFactories.put(id, factory);
            } else {
                // A repeated initBiz does not rebuild the factory; the new option data is appended
                // into the delegate's existing BizOptions.
                factory.getDelegate().getBizOptions().append(options.getBizOptions(id).data());
            }
        }
    }

    public static <B extends IBuilder<?>> B newBuilder(int bizId, Class<? extends Component> clazz, Class<B> builderClass) {
        return SDKFactory.newBuilder(bizId, clazz, builderClass);
    }

    public static <O extends IKVOptions> O newKVOptions(int bizId, Class<? extends Component> clazz, Class<O> optionsClass) {
        return SDKFactory.newKVOptions(bizId, clazz, optionsClass);
    }
}
