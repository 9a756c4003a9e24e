// Stand-in for the Tencent map SDK (a renderer): keeps what is added to it, draws nothing.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.graphics.Rect;

/** The enlarged-intersection picture laid over the map. */
public class IntersectionOverlay {
    private final IntersectionOverlayOptions options;
    private boolean visible = true, removed;

    public IntersectionOverlay(IntersectionOverlayOptions options) {
        this.options = options;
    }

    public void setBounds(Rect bounds) {
        options.bounds = bounds;
    }

    public void setVisibility(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible && !removed;
    }

    public void remove() {
        removed = true;
    }
}
