/*
 * Keeps a target object, a total duration in milliseconds and one AnimatorSet for subclasses to
 * fill. startAnimation starts that set under a lock and only when it is not already running, so
 * repeated calls never restart a running animation.
 */
package com.tencent.map.navi.animation;

import android.animation.AnimatorSet;

public abstract class BaseMarkerAnimator {

    private long duration;

    private Object object;

    private AnimatorSet animatorSet;

    protected BaseMarkerAnimator(Object object, long duration) {
        this.object = object;
        this.duration = duration;
        this.animatorSet = new AnimatorSet();
    }

    public long getDuration() {
        return duration;
    }

    public Object getObject() {
        return object;
    }

    protected AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public void startAnimation() {
        synchronized (this) {
            if (!animatorSet.isRunning()) {
                animatorSet.start();
            }
        }
    }

}
