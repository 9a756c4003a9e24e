// Stand-in for the Tencent map SDK (a renderer): keeps what is added to it, draws nothing.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public class Polyline {
    private final List<Polyline> owner;
    private PolylineOptions options;
    private Object tag;
    private boolean eraseable;
    private int erasedTo = -1, turnArrowIndex = -1, turnArrowLength;
    private LatLng erasedPoint;

    /** Made by TencentMap.addPolyline; owner is the map's line list, which remove() leaves. */
    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.options = options;
        this.owner = owner;
    }

    public List<LatLng> getPoints() {
        return options.points;
    }

    public PolylineOptions getPolylineOptions() {
        return options;
    }

    public void setPolylineOptions(PolylineOptions options) {
        this.options = options;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setWidth(float width) {
        options.width = width;
    }

    public void setLevel(int level) {
        options.level = level;
    }

    public void setZIndex(int zIndex) {
        options.zIndex = zIndex;
    }

    public void setColors(int[] colors, int[] indexes) {
        options.colors(colors, indexes);
    }

    public void setBorderColors(int[] colors) {
        options.borderColors = colors;
    }

    public void eraseColor(int color) {
        options.eraseColor = color;
    }

    public void setEraseable(boolean eraseable) {
        this.eraseable = eraseable;
    }

    /** Marks the line as passed up to point index and the given point on the next piece. */
    public void eraseTo(int index, LatLng point) {
        erasedTo = index;
        erasedPoint = point;
    }

    public int getErasedIndex() {
        return erasedTo;
    }

    public void addTurnArrow(int index, int length) {
        turnArrowIndex = index;
        turnArrowLength = length;
    }

    public void cleanTurnArrow() {
        turnArrowIndex = -1;
    }

    public void remove() {
        owner.remove(this);
    }
}
