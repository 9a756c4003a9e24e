/*
 * Records a run of consecutive kept vertex indices and their bounding box.
 */
package com.tencent.map.navi.overlay.followmarker.model;

import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

public class OverlapSegment {
    public int from = -1;
    public int to = -1;
    public LatLngBounds latLngBounds;
}
