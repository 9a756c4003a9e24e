/*
 * Builds, for one business id, a registry of lifecycle components from component references. The
 * steps run in a fixed order inside doInitialize: the subclass supplies the references, the
 * references are installed into a ComponentManager, and the component classes are resolved for
 * this id. A ComponentRegistry is then created, each resolved LifecycleComponent is registered,
 * and pending components are created last. Until doInitialize has finished, getDelegateProxy
 * yields null. The static findComponent looks an implementation up by id and interface without
 * needing an instance.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;
import android.util.Log;

import com.tencent.gaya.framework.BaseCompRefer;
import com.tencent.gaya.framework.BizFactory;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.ComponentRefer;
import com.tencent.gaya.framework.LifecycleComponent;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class BizFactoryBase implements BizFactory {

    private final int bizId;

    public BizFactoryBase(int bizId) {
        this.bizId = bizId;
    }

    protected int getBizId(){
        return bizId;
    }

    /**
     * Set only as the last step of doInitialize, so an exception earlier in the sequence leaves it
     * false and a later call runs the whole sequence again.
     */
    private volatile boolean mInitialized;

    private final ComponentManager mCompReferMap = new ComponentManager();

    private ComponentRegistry mDelegateProxy;

    public static Class<? extends Component> findComponent(int bizId,
            Class<? extends Component> interfaceCls) {
        // An empty global component set means nothing is installed yet, so an install with a null
        // reference list runs first to give the lookup something to search.
        if (BaseCompRefer.getComponents().isEmpty()) {
            new ComponentManager().installComponentRefers(null);
        }
        return BaseCompRefer.getComponentImplClass(bizId, interfaceCls);
    }

    /**
     * Returns null, after logging, when doInitialize has not run.
     */
    protected ComponentRegistry getDelegateProxy(){
        if (mDelegateProxy == null){
            Log.e("TMO.SDK.FWK", "未执行初始化，请调用GayaSDK.initBiz()");
        }
        return mDelegateProxy;
    }

    protected abstract List<ComponentRefer> loadComponentRefers();

    protected void doInitialize(Context context, BizOptions options) {
        if (mInitialized) return;

        List<ComponentRefer> refers = loadComponentRefers();

        mCompReferMap.installComponentRefers(refers);

        Set<Class<? extends Component>> classes = BaseCompRefer.getComponents();

        List<ComponentManager.CompInfo> list = ComponentManager.resolveComponents(getBizId(), Collections.unmodifiableSet(classes));
        mDelegateProxy = new ComponentRegistry(context, getBizId(), options);
        for (ComponentManager.CompInfo compInfo : list){
            // Resolved entries whose component is not a LifecycleComponent are skipped and never
            // reach the registry.
            if (compInfo.component instanceof LifecycleComponent){
                mDelegateProxy.registerComponent(compInfo.compClass, (LifecycleComponent) compInfo.component);
            }
        }
        // Runs only after every component is registered, so pending creation sees the full set.
        mDelegateProxy.createPendingComponents();

        mInitialized = true;
    }
}
