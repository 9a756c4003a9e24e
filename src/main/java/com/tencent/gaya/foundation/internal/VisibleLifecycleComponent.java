/*
 * Adds start, resume, pause and stop handling to the create/destroy lifecycle. The states are
 * numbered create 1, start 2, resume 3, pause 4, stop 5 and destroy 6. Each handler ignores an
 * event that would move the state backwards. The exceptions are resume after pause and start after
 * stop, which re-enter earlier states. Each handler then calls an overridable hook.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.LifecycleOwner;

public abstract class VisibleLifecycleComponent extends ComponentBase {

    final VisibleLifecycleObserver mCompLifecycle = new VisibleLifecycleObserver();


    final class VisibleLifecycleObserver implements LifecycleOwner.LifecycleObserver{

        private final int STATE_CREATE = 1;

        private final int STATE_RESUME = 3;

        private final int STATE_PAUSE = 4;

        private final int STATE_START = 2;

        private final int STATE_STOP = 5;

        private final int STATE_DESTROY = 6;


        /**
         * 0 before any event; a handler changes it before running its hook.
         */
        int state;

        @Override
        public final void performCreate(LifecycleOwner source, BizContext bizContext) {
            if (state > 0) return;
            state = STATE_CREATE;
            VisibleLifecycleComponent.this.onCreate(bizContext);
        }

        @Override
        public final void performDestroy(LifecycleOwner source) {
            if (state >= STATE_DESTROY) return;
            state = STATE_DESTROY;
            VisibleLifecycleComponent.this.onDestroy();

            if (mSelfLifecycleOwner != null) {
                mSelfLifecycleOwner.unregisterObserver(mCompLifecycle);
            }
        }

        @Override
        public final void performPause(LifecycleOwner source) {
            // Runs only from states below 4 (0 to 3), so pausing again or pausing after stop is
            // ignored.
            if (state >= STATE_PAUSE) return;
            state = STATE_PAUSE;
            VisibleLifecycleComponent.this.onPause();
        }

        @Override
        public final void performResume(LifecycleOwner source) {
            // Runs when state is below 3 or exactly 4. For example, pause (4) then resume gives 3,
            // but after stop (5) resume is ignored until start runs.
            if (state >= STATE_RESUME && state != STATE_PAUSE) return;
            state = STATE_RESUME;
            VisibleLifecycleComponent.this.onResume();
        }

        @Override
        public final void performStart(LifecycleOwner source) {
            // Runs when state is below 2 or exactly 5, including 0 before any create. For example,
            // stop (5) then start gives 2, which allows resume again.
            if (state >= STATE_START && state != STATE_STOP) return;
            state = STATE_START;
            VisibleLifecycleComponent.this.onStart();
        }

        @Override
        public final void performStop(LifecycleOwner source) {
            // Runs from any state below 5, so stop may follow resume without a pause in between.
            if (state >= STATE_STOP) return;
            state = STATE_STOP;
            VisibleLifecycleComponent.this.onStop();
        }

    }

    @Override
    public final LifecycleOwner.LifecycleObserver getLifecycleObserver() {
        return mCompLifecycle;
    }

    /**
     * The four hooks are empty by default; subclasses override the ones they need.
     */
    protected void onResume() {

    }

    protected void onPause() {

    }

    protected void onStop() {

    }

    protected void onStart() {

    }
}
