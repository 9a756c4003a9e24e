/*
 * Holds the process-wide navigation mode, starting at MODE_3DCAR_TOWARDS_UP, replaceable through a
 * static setter.
 */
package com.tencent.map;

import com.tencent.map.navi.car.NaviMode;

public class NaviSettings {
    private static NaviMode naviMode = NaviMode.MODE_3DCAR_TOWARDS_UP;//default traveling mode

    public static void setNaviMode(NaviMode naviMode) {
        NaviSettings.naviMode = naviMode;
    }
}
