/*
 * Component with empty display-toggle hooks for traffic bubbles, map labels and default resources;
 * subclasses override only what they need.
 */
package com.tencent.map.navi.overlay;

/**
 * 地图显示相关的监听器
 */
public abstract class MapDisplayListener extends NaviComponent {
    public void setTrafficBubbleEnabled(boolean visible) {

    }

    public void setMapLabelsEnabled(boolean visible) {

    }

    public void setIsDefaultRes(boolean isDefaultRes){

    }
}
