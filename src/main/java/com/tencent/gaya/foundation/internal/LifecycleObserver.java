package com.tencent.gaya.foundation.internal;

public interface LifecycleObserver {
}
