/*
 * Notifies a listener that a navigation event was triggered.
 */
package com.tencent.map.navi.protocol;

public interface NaviEventListener {
    void onEventTriggered();
}
