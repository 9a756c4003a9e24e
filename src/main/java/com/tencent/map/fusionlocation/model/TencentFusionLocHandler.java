/*
 * Holds two long handle values given at construction and exposes them read-only; nothing in the
 * class changes either value after the constructor.
 */
package com.tencent.map.fusionlocation.model;

public class TencentFusionLocHandler {

    private long mFusionLocationEngineHandler;
    private long mFusionLocationEngineGuideHandler;

    public TencentFusionLocHandler(long fusionLocationEngineHandler, long fusionLocationEngineGuideHandler) {
        this.mFusionLocationEngineHandler = fusionLocationEngineHandler;
        this.mFusionLocationEngineGuideHandler = fusionLocationEngineGuideHandler;
    }

    public long getFusionLocationEngineHandler() {
        return mFusionLocationEngineHandler;
    }

    public long getFusionLocationEngineGuideHandler() {
        return mFusionLocationEngineGuideHandler;
    }
}
