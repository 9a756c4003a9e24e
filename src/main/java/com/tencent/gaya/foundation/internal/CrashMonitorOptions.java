/*
 * Fluent builder for crash monitor options. Each setter records a typed value under an
 * SDKCrashMonitor.Options key and returns this, so calls can be chained. data() exposes the
 * collected store. The keys are the same ones initCrashReport reads.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.framework.tools.KVMap;

public final class CrashMonitorOptions implements SDKCrashMonitor.Options {

    /**
     * data() returns this same instance.
     */
    private final KVMap.KeyValues values = new KVMap.KeyValues();

    @Override
    public final SDKCrashMonitor.Options anrRecordMainStack(boolean enable) {
        values.addValue(KEY_ANR_RECORD_MAIN_STACK_BOOL, boolean.class, enable);
        return this;
    }

    @Override
    public final SDKCrashMonitor.Options anrTrace(boolean enable) {
        values.addValue(KEY_ANR_TRACE_ENABLE_BOOL, boolean.class, enable);
        return this;
    }

    @Override
    public final KVMap.KeyValues data() {
        return values;
    }

    @Override
    public final SDKCrashMonitor.Options debug(boolean enable) {
        values.addValue(KEY_DEBUG_ENABLE_BOOL, boolean.class, enable);
        return this;
    }

    @Override
    public final SDKCrashMonitor.Options enable(boolean crash, boolean nativeCrash, boolean anr) {
        // One call sets all three switches. For example, enable(true, false, true) still leaves
        // the ANR monitor off, because the component checks native reporting before starting it.
        values.addValue(KEY_CRASH_ENABLE_BOOL, boolean.class, crash);
        values.addValue(KEY_NATIVE_CRASH_ENABLE_BOOL, boolean.class, nativeCrash);
        values.addValue(KEY_ANR_ENABLE_BOOL, boolean.class, anr);
        return this;
    }

    @Override
    public final SDKCrashMonitor.Options maxLogSize(int size) {
        // The component applies this value as the log buffer's line cap.
        values.addValue(KEY_MAX_LOG_SIZE, int.class, size);
        return this;
    }

    @Override
    public final SDKCrashMonitor.Options privacy(boolean enable) {
        values.addValue(KEY_PRIVACY_BOOL, boolean.class, enable);
        return this;
    }
}
