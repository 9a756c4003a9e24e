/*
 * Holds fixed build constants: debugging off, a release build type and a package name string.
 */
package com.tencent.gaya.foundation.internal;

@SuppressWarnings("all")
public final class BuglyBuildConfig {
    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.tencent.thirdparty.bugly";

    public static final String BUILD_TYPE = "release";
}
