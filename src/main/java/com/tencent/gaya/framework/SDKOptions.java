/*
 * Gathers SDK configuration in two layers. The first layer is per-biz BizOptions, built from
 * BizOptionsBuilder and stored per instance. The second is a global key-value store shared by
 * every instance. mode, privacyPolicy, apiKey and customRootDir write into that static store, not
 * into the instance. Every BizOptions is built with the global store as its defaults. The static
 * block seeds those defaults when the class loads. getBizIds always adds the base biz, which makes
 * OpenSDK.initBiz create the base factory on every call.
 */
package com.tencent.gaya.framework;

import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.foundation.api.comps.monitor.SDKReport;
import com.tencent.gaya.foundation.api.comps.service.net.NetConfig;
import com.tencent.gaya.foundation.api.comps.service.protocol.Protocol;
import com.tencent.gaya.foundation.api.comps.tools.cache.Cache;
import com.tencent.gaya.foundation.api.comps.tools.files.FileFinder;
import com.tencent.gaya.foundation.api.comps.tools.funcs.CryptFunc;
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.foundation.internal.BizOptionsFactory;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.KVMap;
import com.tencent.gaya.framework.tools.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class SDKOptions {

    /**
     * Accumulates keys from component option objects and from single-key setters, then turns them
     * into a BizOptions with the global store as defaults.
     */
    public static class BizOptionsBuilder {
        int bizId;
        private final KVMap.KeyValues mKeyValues = new KVMap.KeyValues();

        private BizOptionsBuilder(int bizId) {
            this.bizId = bizId;
        }

        public static BizOptionsBuilder create(int bizId) {
            return new BizOptionsBuilder(bizId);
        }

        BizOptions build() {
            // Package-private and called only from addBizOptions, so the BizOptions is built when
            // the builder is added, not when the setters run.
            return BizOptionsFactory.forBiz(this.bizId).withDefaults(SDKOptions.sGlobalOptions).build(this.mKeyValues);
        }

        public BizOptionsBuilder cacheOptions(Cache.Options options) {
            this.mKeyValues.copyFrom(options.data());
            return this;
        }

        public BizOptionsBuilder crashMonitorOptions(SDKCrashMonitor.Options options) {
            this.mKeyValues.copyFrom(options.data());
            return this;
        }

        public BizOptionsBuilder factory(Class<? extends SDKFactory> clazz) {
            // Stored with Class as its type tag, under the biz-factory key of BizOptions.
            this.mKeyValues.addValue(BizOptions.KEY_OPTION_BIZ_FACTORY, Class.class, clazz);
            return this;
        }

        public BizOptionsBuilder fileOptions(FileFinder.Options options) {
            this.mKeyValues.copyFrom(options.data());
            return this;
        }

        public BizOptionsBuilder loggerOptions(Logger.Options options) {
            this.mKeyValues.copyFrom(options.data());
            return this;
        }

        public BizOptionsBuilder minSdkVersion(String version) {
            this.mKeyValues.addValue(BizOptions.KEY_OPTION_MIN_SDK_VERSION, String.class, version);
            return this;
        }

        public BizOptionsBuilder netOptions(NetConfig.Options options) {
            this.mKeyValues.copyFrom(options.data());
            return this;
        }

        public BizOptionsBuilder protocolOptions(Protocol.Options options) {
            this.mKeyValues.copyFrom(options.data());
            return this;
        }

        public BizOptionsBuilder reportOptions(SDKReport.Options options) {
            this.mKeyValues.copyFrom(options.data());
            return this;
        }

        public BizOptionsBuilder tokenStore(String token, String storeName) {
            // Sets the token and store name for this biz only, in place of the global values
            // seeded in the static block.
            this.mKeyValues.addValue(CryptFunc.KEY_ENCRYPT_TOKEN, String.class, token);
            this.mKeyValues.addValue(CryptFunc.KEY_ENCRYPT_STORE_NAME, String.class, storeName);
            return this;
        }
    }

    /**
     * MODE_RELEASE is the default, seeded in the static block.
     */
    public enum SDKMode {
        MODE_RELEASE,
        MODE_DEBUG,
        MODE_TRACE,
        MODE_TEST
    }

    public static final String KEY_OPTION_SDK_MODE = KVMap.onlyKey(SDKOptions.class);
    public static final String KEY_OPTION_PRIVACY_POLICY = KVMap.onlyKey(SDKOptions.class);
    public static final String KEY_OPTION_API_KEY = KVMap.onlyKey(SDKOptions.class);
    public static final String KEY_OPTION_CUSTOM_ROOT_DIR = KVMap.onlyKey(SDKOptions.class);

    private final Map<Integer, BizOptions> mOptionsMap = new HashMap();
    /**
     * Looked up by name from KVMap and shared by all SDKOptions instances; global setters on any
     * instance change it for every biz built afterwards.
     */
    private static final KVMap.KeyValues sGlobalOptions = KVMap.get("sdk-global-kv-options");

    private SDKOptions() {
    }

    public static SDKOptions create() {
        return new SDKOptions();
    }

    public final SDKOptions addBizOptions(BizOptionsBuilder builder) {
        // A second builder with the same biz id replaces the first one's BizOptions.
        this.mOptionsMap.put(Integer.valueOf(builder.bizId), builder.build());
        return this;
    }

    public final SDKOptions apiKey(String apiKey) {
        // An empty key, as judged by TextUtils.isEmpty, is ignored and leaves any earlier global
        // value in place.
        if (TextUtils.isEmpty(apiKey)) {
            return this;
        }
        sGlobalOptions.addValue(KEY_OPTION_API_KEY, String.class, apiKey);
        return this;
    }

    public final SDKOptions customRootDir(String dir) {
        // A directory that FileUtil.exists rejects is silently ignored; the chain continues with
        // the same instance.
        if (!FileUtil.exists(dir)) {
            return this;
        }
        sGlobalOptions.addValue(KEY_OPTION_CUSTOM_ROOT_DIR, String.class, dir);
        return this;
    }

    public final Set<Integer> getBizIds() {
        Set<Integer> bizIds = new HashSet<>();
        // Example: after adding options only for biz 6, this returns {0, 6}.
        bizIds.add(OpenSDK.BIZ_ID_BASE);
        bizIds.addAll(this.mOptionsMap.keySet());
        return bizIds;
    }

    public final BizOptions getBizOptions(int bizId) {
        BizOptions options = this.mOptionsMap.get(Integer.valueOf(bizId));
        if (options == null) {
            // A biz with no builder gets a fresh BizOptions on each call, built from the global
            // defaults alone with null key-values.
            return BizOptionsFactory.forBiz(bizId).withDefaults(sGlobalOptions).build(null);
        }
        return options;
    }

    public final SDKOptions mode(SDKMode mode) {
        sGlobalOptions.addValue(KEY_OPTION_SDK_MODE, SDKMode.class, mode);
        return this;
    }

    public final SDKOptions privacyPolicy(boolean enabled) {
        // Uses Boolean.TYPE as the type tag, the same tag the static block uses for this key.
        sGlobalOptions.addValue(KEY_OPTION_PRIVACY_POLICY, Boolean.TYPE, Boolean.valueOf(enabled));
        return this;
    }

    static {
        // Defaults: release mode, privacy policy enabled, a minimum SDK version, an encryption
        // token and a key-store name; the setters above or tokenStore replace them.
        sGlobalOptions.addValue(KEY_OPTION_SDK_MODE, SDKMode.class, SDKMode.MODE_RELEASE);
        sGlobalOptions.addValue(KEY_OPTION_PRIVACY_POLICY, Boolean.TYPE, Boolean.TRUE);
        sGlobalOptions.addValue(BizOptions.KEY_OPTION_MIN_SDK_VERSION, String.class, "1.0.0");
        sGlobalOptions.addValue(CryptFunc.KEY_ENCRYPT_TOKEN, String.class, "ENCRYPT_TOKEN_PLACEHOLDER");
        sGlobalOptions.addValue(CryptFunc.KEY_ENCRYPT_STORE_NAME, String.class, "gayaKeyStore");
    }
}
