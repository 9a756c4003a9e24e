// Stand-in for the Tencent map SDK (a renderer): keeps what is added to it, draws nothing.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public class Marker {
    private final List<Marker> owner;
    private final MarkerOptions options;
    private boolean clickable, infoWindowEnable, inMapCenterState;

    /** Made by TencentMap.addMarker; owner is the map's marker list, which remove() leaves. */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.options = options;
        this.owner = owner;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng position) {
        options.position = position;
    }

    public float getRotation() {
        return options.rotation;
    }

    public void setRotation(float rotation) {
        options.rotation = rotation;
    }

    public Object getTag() {
        return options.tag;
    }

    public void setTag(Object tag) {
        options.tag = tag;
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon = icon;
    }

    public void setAnchor(float u, float v) {
        options.anchor(u, v);
    }

    public void setVisible(boolean visible) {
        options.visible = visible;
    }

    public void setZIndex(float zIndex) {
        options.zIndex = zIndex;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
    }

    public void setInMapCenterState(boolean state) {
        inMapCenterState = state;
    }

    public void remove() {
        owner.remove(this);
    }
}
