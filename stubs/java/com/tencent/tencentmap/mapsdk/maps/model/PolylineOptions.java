// Stand-in for the Tencent map SDK (a renderer): keeps what is added to it, draws nothing.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color, eraseColor, lineType, arrowSpacing, level, zIndex;
    float width, borderWidth;
    boolean arrow, clickable;
    BitmapDescriptor arrowTexture;
    int[] colors, colorIndexes, borderColors;

    public PolylineOptions addAll(List<LatLng> points) {
        if (points != null) {
            this.points.addAll(points);
        }
        return this;
    }

    public PolylineOptions arrow(boolean arrow) {
        this.arrow = arrow;
        return this;
    }

    public PolylineOptions arrowTexture(BitmapDescriptor texture) {
        arrowTexture = texture;
        return this;
    }

    public PolylineOptions arrowSpacing(int spacing) {
        arrowSpacing = spacing;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions eraseColor(int color) {
        eraseColor = color;
        return this;
    }

    public PolylineOptions lineType(int type) {
        lineType = type;
        return this;
    }

    public PolylineOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolylineOptions level(int level) {
        this.level = level;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public PolylineOptions borderWidth(float width) {
        borderWidth = width;
        return this;
    }

    public PolylineOptions borderColors(int[] colors) {
        borderColors = colors;
        return this;
    }

    public PolylineOptions colors(int[] colors, int[] indexes) {
        this.colors = colors;
        colorIndexes = indexes;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
