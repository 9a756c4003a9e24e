// Stand-in for EasingInterpolator (com.daasuu, served only by JCenter; ShineButton 1.0.0 names it): an Interpolator over an Ease curve.
package com.daasuu.ei;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator, TimeInterpolator {
    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    public Ease getEase() {
        return ease;
    }

    @Override
    public float getInterpolation(float input) {
        switch (ease) {
            case QUART_OUT:
            default: {
                float t = input - 1f;
                return 1f - t * t * t * t;
            }
        }
    }
}
