// Stand-in for the Tencent guidance engine (native in the original): the listener it calls; every call does nothing unless overridden.
package com.tencent.map.navigation.guidance.car;

import com.tencent.map.navigation.guidance.data.RecommendRouteInfo;

public class GuidanceBehaviorEventListener {
    protected void nativeNew() {
    }

    protected void nativeDelete() {
    }

    public void onRecommendRouteShow(RecommendRouteInfo info) {
    }
}
