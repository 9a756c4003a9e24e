package com.tencent.map.navi.overlay2;

import com.tencent.map.navi.car.BackupRouteBubbleConfig;

/**
 * Bubble-only operations; RouteController extends this with route list, selection, attached-point
 * updates, margins and highlight.
 */
public interface BubbleControl {
    /**
     * 设置点击监听
     */
    void setMarkerClickListener(RouteMarkerManager.MarkerClickListener listener);

    /**
     * 设置指定路线气泡的选中状态
     *
     * @param bubbleVisible 选中状态
     * @param id            路线ID
     */
    void setBubbleSelected(boolean bubbleVisible, String id);

    /**
     * 设置备选路线气泡配置
     */
    void setBackupRouteBubbleConfig(BackupRouteBubbleConfig config);

    /**
     * 显示/隐藏气泡
     *
     * @param visible true-显示气泡，false-隐藏气泡
     */
    void setBubbleVisible(boolean visible);
}
