// Stand-in for the Tencent guidance engine (native in the original): data it hands to its listeners.
package com.tencent.map.navigation.guidance;

public final class GuidanceVersion {
    private GuidanceVersion() {
    }

    /** The engine version this stand-in answers for. */
    public static int nativeGetVersionCode() {
        return 50405;
    }
}
