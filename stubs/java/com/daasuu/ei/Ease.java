// Stand-in for EasingInterpolator's Ease (com.daasuu, served only by JCenter; ShineButton 1.0.0 names it): the easing curves used.
package com.daasuu.ei;

/**
 * Holds only QUART_OUT, while the library's Ease lists many more curves.
 */
public enum Ease {
    /** Quartic ease-out: fast start, slow end. */
    QUART_OUT
}
