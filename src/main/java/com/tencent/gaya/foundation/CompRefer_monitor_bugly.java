/*
 * Registers CrashMonitorComponent as the implementation bound to SDKCrashMonitor, passing 0 as the
 * middle argument to addRefers.
 */
package com.tencent.gaya.foundation;

import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.foundation.internal.CrashMonitorComponent;
import com.tencent.gaya.framework.BaseCompRefer;

/**
 * SDK组件Refer。
 */
public final class CompRefer_monitor_bugly extends BaseCompRefer {

    @Override
    public final void installRefers() {
        addRefers(SDKCrashMonitor.class, 0, CrashMonitorComponent.class);
    }
}
