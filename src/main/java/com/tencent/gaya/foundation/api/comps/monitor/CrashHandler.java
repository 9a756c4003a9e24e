package com.tencent.gaya.foundation.api.comps.monitor;

public interface CrashHandler {
}
