/*
 * Holds one route vertex plus its screen position, label size, anchor bits and clipping results;
 * -1 means not computed.
 */
package com.tencent.map.navi.overlay.followmarker.model;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class OverlapPoint {
    public LatLng latlng;
    public Point screenPoint;
    public int anchorFlags;
    public double distance = -1;
    public double score = -1;
    public int[] size;
    public int pointIndex = 0;
    public double angle = -1;
}
