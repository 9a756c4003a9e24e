package com.tencent.gaya.foundation.api.comps.monitor;

/**
 * 崩溃保存时的回调；返回 true 表示已处理。
 */
public interface CrashHandler {
    /**
     * Return false to leave the crash unhandled.
     */
    boolean onCrashSaving(CrashInfo crashInfo);
}
