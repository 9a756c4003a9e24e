/*
 * Base for components that react only to create and destroy. An integer state lets each callback
 * run at most once, and destroy also ends any later create. After destroy, the observer removes
 * itself from the component's own lifecycle owner.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.LifecycleOwner;

public abstract class CreateLifecycleComponent extends ComponentBase {

    final CreateLifecycleObserver mCompLifecycle = new CreateLifecycleObserver();

    final class CreateLifecycleObserver implements LifecycleOwner.LifecycleObserver {

        private final int STATE_CREATE = 1;

        private final int STATE_DESTROY = 2;

        /**
         * 0 before any event, then STATE_CREATE, then STATE_DESTROY.
         */
        int state;

        @Override
        public final void performCreate(LifecycleOwner source, BizContext bizContext) {
            // Any non-zero state blocks this, so create never runs twice or after destroy.
            if (state > 0) return;
            state = STATE_CREATE;
            CreateLifecycleComponent.this.onCreate(bizContext);
        }

        @Override
        public final void performDestroy(LifecycleOwner source) {
            // Destroy runs once, even if create never happened (state 0).
            if (state >= STATE_DESTROY) return;
            state = STATE_DESTROY;
            CreateLifecycleComponent.this.onDestroy();

            // Safe during a dispatch, because LifecycleOwnerImpl iterates a copy of its observer
            // set.
            if (mSelfLifecycleOwner != null) {
                mSelfLifecycleOwner.unregisterObserver(mCompLifecycle);
            }
        }

        /**
         * The pause, resume, start and stop events are ignored by this kind of component.
         */
        @Override
        public final void performResume(LifecycleOwner source) {

        }

        @Override
        public final void performPause(LifecycleOwner source) {

        }

        @Override
        public final void performStart(LifecycleOwner source) {

        }

        @Override
        public final void performStop(LifecycleOwner source) {

        }

    }

    @Override
    public final LifecycleOwner.LifecycleObserver getLifecycleObserver() {
        return mCompLifecycle;
    }
}
