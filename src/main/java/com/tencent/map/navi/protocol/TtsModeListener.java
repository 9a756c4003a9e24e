/*
 * Receives the new voice prompt mode when it changes.
 */
package com.tencent.map.navi.protocol;

import com.tencent.map.navi.car.NavTtsMode;

public interface TtsModeListener {

    void onTtsModeChanged(NavTtsMode naviTtsMode);
}
