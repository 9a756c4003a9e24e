/*
 * Static helper whose $default$build calls build() on the given Event.Builder and returns the
 * built event typed as Object.
 */
package com.tencent.gaya.foundation.api.comps.multitask.mqueue;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 7, versionHash = "15f1483824cf4085ddca5a8529d873fc59a8ced2cbce67fb2b3dd9033ea03442")
public final class Event$Builder$_CC {
    public static Object $default$build(Event.Builder _this) {
        return _this.build();
    }
}
