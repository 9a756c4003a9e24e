/*
 * Builds the SDKFactory for one business ID. Subclasses implement build and can call innerBuild,
 * which picks a factory class, instantiates it through reflection with the business ID and
 * initializes it with the context and options. options must be called first, because innerBuild
 * reads bizOptions without checking it. The class comes from the KEY_OPTION_BIZ_FACTORY option
 * when that is set. Otherwise the base ID maps to DefaultFactory, the MAP_VECTOR, NAVI and SEARCH
 * IDs map to named classes under a fixed package prefix, and a class that cannot be found falls
 * back to DefaultFactory.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;
import android.util.Log;

import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.SDKFactory;
import com.tencent.gaya.framework.tools.ReflectTool;

public abstract class FactoryBuilder {
    private static final String BIZ_FACTORY_PACKAGE_PREFIX = "com.tencent.gaya.biz.";
    final int bizId;
    BizOptions bizOptions;

    protected FactoryBuilder(int bizId) {
        this.bizId = bizId;
    }

    public abstract SDKFactory build(Context context);

    protected SDKFactory innerBuild(Context context) {
        // An explicit factory class in the options wins over any choice based on the business ID.
        final Class<? extends SDKFactory> factoryCls = bizOptions.getValue(BizOptions.KEY_OPTION_BIZ_FACTORY, Class.class);

        if (factoryCls == null) {
            // 按业务 ID 选择工厂类名
            String factoryBasicName;
            switch (bizId) {
                case OpenSDK.BIZ_ID_MAP_VECTOR:
                    factoryBasicName = "MapFactory";
                    break;
                case OpenSDK.BIZ_ID_NAVI:
                    factoryBasicName = "NaviFactory";
                    break;
                case OpenSDK.BIZ_ID_SEARCH:
                    factoryBasicName = "SearchFactory";
                    break;
                default:
                    // Any other ID leaves an empty name, so the lookup uses the bare package
                    // prefix and ends on DefaultFactory if no class is found.
                    factoryBasicName = "";
                    break;
            }

            final Class<? extends SDKFactory> targetFactoryCls;
            if (bizId == OpenSDK.BIZ_ID_BASE) {
                targetFactoryCls = DefaultFactory.class;
            } else {

                Class<? extends SDKFactory> loadedFactory =
                        ReflectTool.findClass(BIZ_FACTORY_PACKAGE_PREFIX + factoryBasicName, SDKFactory.class, getClass().getClassLoader());

                // A missing class is logged and replaced with DefaultFactory rather than failing
                // the build.
                if (loadedFactory == null) {
                    Log.w("TMO.SDK.FWK", "Not found class: " + factoryBasicName);
                    loadedFactory = DefaultFactory.class;
                }

                targetFactoryCls = loadedFactory;

            }

            // The business ID goes to the constructor through ReflectTool.newInstance, then
            // doInitialize receives the context and options; the option branch below does the
            // same.
            SDKFactory instance = ReflectTool.newInstance(targetFactoryCls, bizId);
            instance.doInitialize(context, bizOptions);
            return instance;
        }

        SDKFactory sdkFactory = ReflectTool.newInstance(factoryCls, bizId);
        sdkFactory.doInitialize(context, bizOptions);
        return sdkFactory;

    }

    public FactoryBuilder options(BizOptions options) {
        this.bizOptions = options;
        return this;
    }
}
