/*
 * Receives the current road type as an integer code.
 */
package com.tencent.map.navi.protocol;

public interface RoadTypeListener {
    void onUpdateRoadType(int roadType);
}
