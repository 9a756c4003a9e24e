/*
 * Groups the electronic eyes found at one route point, holding their shared point index, position,
 * distance, road side and the list of items.
 */
package com.tencent.map.engine.miscellaneous;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/**
 * Description: 道路上单点事件点的电子眼分组
 */
public class EyeGroup {

    public int pointIndex;

    public boolean onLeft;// 电子眼在路左还是路右，即 多个电子眼是否在路的一侧

    public LatLng latlng;//点位置

    public int distance; // 距离

    public ArrayList<ElectronicEyeItem> electronicEyes;
}
