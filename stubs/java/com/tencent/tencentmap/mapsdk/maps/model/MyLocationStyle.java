// Stand-in for the Tencent map SDK (a renderer): keeps what is added to it, draws nothing.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class MyLocationStyle {
    private float anchorU = 0.5f, anchorV = 0.5f;
    private BitmapDescriptor icon;
    private int type;
    private LocationCompass compass;
    private LocationNavigationGravityline gravityline;

    public MyLocationStyle anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MyLocationStyle icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle setLocationCompass(LocationCompass compass) {
        this.compass = compass;
        return this;
    }

    public MyLocationStyle setLocationNavigationGravityline(LocationNavigationGravityline line) {
        gravityline = line;
        return this;
    }
}
