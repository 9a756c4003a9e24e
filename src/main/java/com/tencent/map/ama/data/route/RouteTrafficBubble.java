/*
 * Holds one real-time traffic bubble: its point, a pass time, a segment index with a coordinate
 * range, and the distance from the start. Every field starts at null or zero.
 */
package com.tencent.map.ama.data.route;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class RouteTrafficBubble {

    //实时交通：最终要显示的气泡点
    public LatLng trafficBubblePoint = null;
    //实时交通：距离trafficBubblePoint的距离
    public float passtime = 0;
    //实时交通：显示路况标记的勾选项(0:显示 其它:先提取完在显示公交点信息)
    public int trafficStatusPointsHebingCommonSize = 0;
    //实时交通
    public int trafficStatusPointsHebingBubbleSize = 0;
    //实时交通：所在段号
    public int segmenegIndex = 0;
    //实时交通：坐标序号开始到结束（基于segmenegIndex号段）
    public int coorStart = 0;
    //实时交通：坐标序号开始到结束（基于segmenegIndex号段）
    public int coorEnd = 0;
    //实时交通：从起点到trafficBubblePoint的里程
    public int distance = 0;

    public RouteTrafficBubble() {
    }
}
