package com.tencent.map.navi.overlay.bubble;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * 构造小气泡 UI需要的信息结构
 */
public class TrafficBubbleInfo {
    public LatLng position;
    /**
     * Shown as whole minutes, e.g. 5 becomes "5分钟".
     */
    public int trafficTime;
    public int length;
    /**
     * Values 27 to 30 switch the bubble to the text layout.
     */
    public int extraType;
    public String lightText;
}
