/*
 * Supplies one fixed scale factor; every call returns the same constant.
 */
package com.tencent.map.util;

public class ZoomConfig {
    public static float getScaleFactor() {
        return 3.7799997F;
    }
}
