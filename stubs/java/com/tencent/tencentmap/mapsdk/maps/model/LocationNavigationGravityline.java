// Stand-in for the Tencent map SDK (a renderer): keeps what is added to it, draws nothing.
package com.tencent.tencentmap.mapsdk.maps.model;

/** The line drawn from the location marker to the destination. */
public final class LocationNavigationGravityline {
    public final float width;
    public final int color;
    public final LatLng destination;

    public LocationNavigationGravityline(float width, int color, LatLng destination) {
        this.width = width;
        this.color = color;
        this.destination = destination;
    }
}
