/*
 * Binds an Android Context and a biz id to an SDKDelegate. All component and options lookups, and
 * all registration and unregistration, forward to that delegate. Any number of SDKContext objects
 * built over the same delegate therefore share its components and its BizOptions.
 */
package com.tencent.gaya.framework;

import android.content.Context;

public final class SDKContext implements BizContext {

    private final SDKDelegate mDelegate;
    private final Context mContext;
    private final int mBizId;

    public SDKContext(Context context, int bizId, SDKDelegate delegate) {
        this.mContext = context;
        this.mBizId = bizId;
        this.mDelegate = delegate;
    }

    @Override
    public final int getBizId() {
        return mBizId;
    }

    @Override
    public final <C extends Component> C getComponent(Class<C> componentInterface) {
        return mDelegate.getComponent(componentInterface);
    }

    public final Context getContext() {
        return mContext;
    }

    @Override
    public final BizOptions getOptions() {
        return mDelegate.getBizOptions();
    }

    /**
     * Changes the delegate's shared component set; the matching unregisterComponent is called from
     * the onDestroy of StatefullComponent and StatelessComponent.
     */
    public final void registerComponent(Class<? extends Component> componentClass, LifecycleComponent component) {
        mDelegate.registerComponent(componentClass, component);
    }

    public final void unregisterComponent(LifecycleComponent component) {
        mDelegate.unregisterComponent(component);
    }
}
