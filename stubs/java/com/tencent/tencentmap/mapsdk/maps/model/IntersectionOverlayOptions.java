// Stand-in for the Tencent map SDK (a renderer): keeps what is added to it, draws nothing.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.graphics.Rect;

public final class IntersectionOverlayOptions {
    Rect bounds;
    boolean roundedCorner;
    byte[] data;

    public IntersectionOverlayOptions bounds(Rect bounds) {
        this.bounds = bounds;
        return this;
    }

    public IntersectionOverlayOptions roundedCorner(boolean rounded) {
        roundedCorner = rounded;
        return this;
    }

    public IntersectionOverlayOptions data(byte[] data) {
        this.data = data;
        return this;
    }
}
