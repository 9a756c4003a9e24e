// Stand-in for the Tencent guidance engine (native in the original): the listener it calls; every call does nothing unless overridden.
package com.tencent.map.navigation.guidance.car;

public class GuidanceStatisticsListener {
    protected void nativeNew() {
    }

    protected void nativeDelete() {
    }

    /** The engine's trip record (reflux data) to be saved. */
    public void onRefluxDataSave(byte[] data) {
    }
}
