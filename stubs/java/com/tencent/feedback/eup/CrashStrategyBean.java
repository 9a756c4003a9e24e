// Stand-in for the crash/beacon reporting SDK: does nothing (no reports leave the device).
package com.tencent.feedback.eup;

public class CrashStrategyBean {
    private boolean catchAnrTrace, recordAnrMainStack;

    public void setEnableCatchAnrTrace(boolean enable) {
        catchAnrTrace = enable;
    }

    public void setEnableRecordAnrMainStack(boolean enable) {
        recordAnrMainStack = enable;
    }
}
