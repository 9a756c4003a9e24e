package com.tencent.gaya.foundation.internal;

/**
 * Foundation组件的编译时配置。
 */
public final class BuildConfig {
    public final static String BUGLY_PACKAGE = "com.tencent.gaya.foundation.monitor.bugly";
    public final static String BUILD_TYPE = "release";
    public final static boolean DEBUG = false;
}
