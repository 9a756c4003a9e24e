package com.tencent.map.navi.overlay2;

import com.tencent.map.ama.data.route.AttachedPoint;
import com.tencent.map.ama.data.route.Route;

import java.util.List;

/**
 * 备选路线控制器
 */
public interface RouteController extends BubbleControl {
    /**
     * 设置路线列表
     *
     * @param routes     路线列表
     * @param selectedId 选中的路线 ID
     */
    void setRoutes(List<Route> routes, String selectedId);

    /**
     * 切换选中路线
     */
    void chooseRoute(String id);

    /**
     * 根据吸附点更新气泡数据
     */
    void onAttachedPoint(AttachedPoint attachedPoint);

    /**
     * 清除气泡和路线
     */
    void clearRoutes();

    /**
     * 在屏幕四个方向预留空间,单位px,负数按0处理
     */
    void setVisibleRegionMargin(int marginTop, int marginLeft, int marginBottom, int marginRight);

    /**
     * 气泡高亮
     */
    void setBubbleHighlight(boolean bubbleHighlight);

    /**
     * 显示/隐藏可见气泡
     */
    @Override
    void setBubbleVisible(boolean visible);
}
