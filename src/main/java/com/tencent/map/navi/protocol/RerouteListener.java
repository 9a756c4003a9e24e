/*
 * Callback for a click on the reroute control.
 */
package com.tencent.map.navi.protocol;

public interface RerouteListener {
    void onRerouteClick();
}
