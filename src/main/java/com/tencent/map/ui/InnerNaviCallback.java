/*
 * Reports arrival at the destination and road-type changes as an int code.
 */
package com.tencent.map.ui;

public interface InnerNaviCallback {
    void onArriveDestination();

    void onUpdateRoadType(int roadType);
}
