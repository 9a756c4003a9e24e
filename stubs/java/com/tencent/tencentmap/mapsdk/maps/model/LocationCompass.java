// Stand-in for the Tencent map SDK (a renderer): keeps what is added to it, draws nothing.
package com.tencent.tencentmap.mapsdk.maps.model;

/** The compass ring drawn around the location marker; directions are east, south, west, north. */
public final class LocationCompass {
    public final BitmapDescriptor compass;
    public final BitmapDescriptor[] directions;

    public LocationCompass(BitmapDescriptor compass, BitmapDescriptor[] directions) {
        this.compass = compass;
        this.directions = directions;
    }
}
