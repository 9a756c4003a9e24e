package com.tencent.map.navi.overlay;

import com.tencent.map.ama.data.route.AttachedPoint;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.car.RouteExplainInfo;
import com.tencent.map.navi.overlay.bubble.TrafficBubbleInfo;

import java.util.List;

/**
 * 导航相关操作的监听器
 */
public abstract class NaviListener extends NaviComponent {

    /**
     * Every callback in this class is an empty default, so a subclass overrides only the events it
     * reacts to and ignores the rest. The intersection callbacks take a boxed Boolean, which can
     * be null, so an override that unboxes it must check first. The overriders shown here ignore
     * that argument and use the method itself as the signal.
     */
    public void onNaviRestart() {

    }

    /**
     * 路线列表变化时的回调方法
     * @param routes 路线列表
     * @param preferredTag 推荐路线的tag
     */
    public void onRouteListChanged(List<Route> routes, String preferredTag) {
    }


    /**
     * 选用的路线发生变化时的回调方法
     * @param tag 要选用的路线tag
     */
    public void onTagChanged(String tag) {
    }


    /**
     * 吸附点变化
     * @param point 吸附点
     */
    public void onAttachedPointChanged(AttachedPoint point) {
    }


    public void onMapCameraChangeCanceled() {
    }

    /**
     * 路线标记刷新
     */
    public void onMarkerRefresh() {

    }

    /**
     * 路线标记重置
     */
    public void onMarkerReset() {

    }

    /**
     * 小车信息变化
     * @param naviInfo 小车信息
     */
    public void onCarInfoChanged(RouteExplainInfo naviInfo) {

    }

    /**
     * 导航模式变更回调
     * @param naviMode 导航模式
     */
    public void onNaviModeChanged(NaviMode naviMode) {

    }

    /**
     * 导航的图标显示
     */
    public void onCarMarkerShow() {

    }

    /**
     * 导航的图标隐藏
     */
    public void onCarMarkerHide() {

    }


    /**
     * 地图比例尺变化时,会回调该方法
     * @param scale 地图比例尺
     */
    public void onScaleChanged(float scale) {

    }


    /**
     * 昼夜模式变化时
     * @param isNightMode 是否夜态模式
     */
    public void onDayNightModeChanged(boolean isNightMode) {

    }

    /**
     * 地图视野变化
     */
    public void onMapCameraChanged() {

    }

    /**
     * 需要展示交通气泡信息
     * @param info 交通气泡信息
     */
    public void onShowTrafficBubble(TrafficBubbleInfo info) {

    }

    /**
     * 交通气泡显隐触发
     * @param shouldHide 是否隐藏气泡
     */
    public void onTrafficBubbleToggled(boolean shouldHide) {

    }

    /**
     * 交通气泡图层数据移除
     */
    public void onTrafficBubbleHide() {

    }

    /**
     * 路口大图显示
     */
    public void onEnlargedIntersectionShow(Boolean isAllViewReady) {

    }

    /**
     * 路口大图隐藏
     */
    public void onEnlargedIntersectionHide(Boolean isAllViewReady) {

    }
}
