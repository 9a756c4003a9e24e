package com.tencent.map.navi;

import com.tencent.map.ama.data.route.Route;

/**
 * 地图上的操作回调：点击伴随路线。
 */
public interface NaviMapActionCallback {
    /**
     * Gives the follow route the user clicked on the map.
     */
    void onFollowRouteClick(Route route);
}
