// Stand-in for Baidu's navigation SDK (native engine, not served by Maven Central): hands out the managers below.
package com.baidu.navisdk.adapter;

public class BaiduNaviManagerFactory {
    private static final IBaiduNaviManager NAVI_MANAGER = (activity, sdcardPath, folderName, listener) -> {
        // 没有导航引擎可加载：开始后即报告初始化失败
        listener.initStart();
        listener.initFailed(-1);
    };
    private static final IBNTTSManager TTS_MANAGER = new IBNTTSManager() {
    };
    private static final IBNRoutePlanManager ROUTE_PLAN_MANAGER = new IBNRoutePlanManager() {
    };
    private static final IBNRouteGuideManager ROUTE_GUIDE_MANAGER = new IBNRouteGuideManager() {
    };

    public static IBaiduNaviManager getBaiduNaviManager() {
        return NAVI_MANAGER;
    }

    public static IBNTTSManager getTTSManager() {
        return TTS_MANAGER;
    }

    public static IBNRoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN_MANAGER;
    }

    public static IBNRouteGuideManager getRouteGuideManager() {
        return ROUTE_GUIDE_MANAGER;
    }
}
