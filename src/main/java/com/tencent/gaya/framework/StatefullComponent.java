/*
 * Lifecycle base that caches the SDKContext and its Android Context whenever it is created or its
 * biz context changes. On creation it calls the onCreated hook. On destroy it unregisters itself
 * from the delegate and then calls onDestroyed. The creation, change and destroy methods are
 * final, so subclasses work through the hooks. onStart, onStop, onResume and onPause only call
 * super and stay overridable.
 */
package com.tencent.gaya.framework;

import android.content.Context;

import com.tencent.gaya.foundation.internal.VisibleLifecycleComponent;

public abstract class StatefullComponent extends VisibleLifecycleComponent {


    protected Context mContext;
    protected SDKContext mBizContext;

    @Override
    public final void onBizContextChange(BizContext bizContext) {
        super.onBizContextChange(bizContext);
        // A BizContext that is not an SDKContext leaves both cached fields as they were.
        if (bizContext instanceof SDKContext) {
            mBizContext = (SDKContext) bizContext;
            mContext = mBizContext.getContext();
        }
    }

    @Override
    public final void onCreate(BizContext bizContext) {
        super.onCreate(bizContext);
        if (bizContext instanceof SDKContext) {
            mBizContext = (SDKContext) bizContext;
            mContext = mBizContext.getContext();
            // Runs only for an SDKContext, after both fields are set.
            onCreated(mBizContext);
        }
    }

    protected void onCreated(SDKContext context) {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Needs an earlier onCreate or onBizContextChange with an SDKContext, because mBizContext
        // is read without a null check.
        mBizContext.unregisterComponent(this);
        onDestroyed();
    }

    protected void onDestroyed() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
