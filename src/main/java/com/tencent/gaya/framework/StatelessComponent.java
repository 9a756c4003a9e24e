/*
 * Counterpart of StatefullComponent built on CreateLifecycleComponent. It caches the SDKContext
 * and the Android Context on creation and on every context change. It passes both events to
 * overridable hooks. On destroy it unregisters itself from the delegate before calling
 * onDestroyed.
 */
package com.tencent.gaya.framework;

import android.content.Context;

import com.tencent.gaya.foundation.internal.CreateLifecycleComponent;

public abstract class StatelessComponent extends CreateLifecycleComponent {


    protected SDKContext mSDKContext;
    protected Context mContext;

    @Override
    public final void onBizContextChange(BizContext bizContext) {
        super.onBizContextChange(bizContext);
        if (bizContext instanceof SDKContext) {
            mSDKContext = (SDKContext) bizContext;
            mContext = mSDKContext.getContext();
            // Not recursion: mSDKContext has static type SDKContext, so overload resolution picks
            // the protected onBizContextChange(SDKContext) hook.
            onBizContextChange(mSDKContext);
        }
    }

    protected void onBizContextChange(SDKContext context) {

    }

    @Override
    public final void onCreate(BizContext bizContext) {
        super.onCreate(bizContext);
        if (bizContext instanceof SDKContext) {
            mSDKContext = (SDKContext) bizContext;
            mContext = mSDKContext.getContext();
            onCreated(mSDKContext);
        }
    }

    protected void onCreated(SDKContext context) {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Needs mSDKContext to have been set earlier from an SDKContext, since it is used without
        // a null check.
        mSDKContext.unregisterComponent(this);
        onDestroyed();
    }

    protected void onDestroyed() {

    }
}
