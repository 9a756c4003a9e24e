package com.tencent.map.navi.data;

/**
 * DrivingIn, RoadClosed, LimitChanged and Faster all link to the same onSwitchRoute callback, so
 * only this value tells their causes apart. Reordering the constants changes ordinal().
 */
public enum RouteChangedReason {
    /** 未知 */
    Unknown,
    /**
     * 用户点击展示路线id时调用.
     * {@link com.tencent.map.navi.car.CarNaviController#showPreviewRoute(String)}
     */
    ByClicked,
    /**
     * 设置当前路线id时调用.
     * {@link com.tencent.map.navi.car.CarNaviController#setCurrentRoute(String, int)}
     */
    ByApi,
    /**
     * 切换到了其他路线.
     * {@link  IGPSListener.IDrivingListener#onSwitchRoute(String)}
     */
    DrivingIn,
    /**
     * 封路导致的路线切换.
     * {@link IGPSListener.IDrivingListener#onSwitchRoute(String)}
     */
    RoadClosed,
    /**
     * 限高变化导致的路线切换
     * {@link IGPSListener.IDrivingListener#onSwitchRoute(String)}
     */
    LimitChanged,
    /**
     * 实时路况变化建议走更快的路径.
     * {@link IGPSListener.IDrivingListener#onSwitchRoute(String)}
     */
    Faster

}
