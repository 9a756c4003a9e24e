/*
 * Common base for engines that need the navigation native libraries, which loadNativeLibraries
 * loads one after the other.
 */
package com.tencent.map.engine.greentravel.internal;

import com.tencent.map.navi.support.logutil.TLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BaseEngine {

    protected void loadNativeLibraries() {
        // Exceptions thrown while loading are logged with their message and not rethrown, so the
        // caller carries on.
        try {
            System.loadLibrary("mapbase");
            System.loadLibrary("txnavengine");
        } catch (Exception e) {
            TLog.e("TAG", 1, "[BaseEngine]" + e.getMessage());
        }
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface EngineType {
    }
}
