/*
 * Chooses whether the SDK removes waypoints itself or leaves removal to the caller.
 */
package com.tencent.map.navi.car;

public enum WaypointRemovedStrategy {
    // sdk自动移除（默认）
    Default,
    // sdk不会移除，需要手动调用移除
    Manually,
}
