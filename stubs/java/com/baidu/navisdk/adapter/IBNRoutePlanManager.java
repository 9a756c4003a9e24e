// Stand-in for Baidu's navigation SDK (native engine, not served by Maven Central): route planning. Without the engine a
// request is answered on its handler with "started" (1000) and then "failed" (1003).
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import java.util.List;

public interface IBNRoutePlanManager {
    int MSG_NAVI_ROUTE_PLAN_START = 1000;
    int MSG_NAVI_ROUTE_PLAN_FAILED = 1003;

    default void routeplanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle extra, Handler handler) {
        handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_START);
        handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_FAILED);
    }

    default void removeRequestByHandler(Handler handler) {
        handler.removeCallbacksAndMessages(null);
    }
}
