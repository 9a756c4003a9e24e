/*
 * Holds fixed build constants: debugging off, a release build type, a package name and a flavor
 * name.
 */
package com.tencent.gaya.foundation.internal;

@SuppressWarnings("all")
public final class ShellBuildConfig {

    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.tencent.gaya.shell.foundation";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "standaloneBugly";
}
