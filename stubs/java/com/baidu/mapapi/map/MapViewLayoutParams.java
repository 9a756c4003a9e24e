// Stand-in for Baidu's map SDK (a native renderer, not served by Maven Central): places a view over the map, at a screen point (absoluteMode) or a map position (mapMode).
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.ViewGroup;

public class MapViewLayoutParams extends ViewGroup.LayoutParams {
    public final ELayoutMode layoutMode;
    public final Point point;

    MapViewLayoutParams(int width, int height, ELayoutMode layoutMode, Point point) {
        super(width, height);
        this.layoutMode = layoutMode;
        this.point = point;
    }

    public enum ELayoutMode {
        mapMode, absoluteMode
    }

    public static class Builder {
        private int width = WRAP_CONTENT;
        private int height = WRAP_CONTENT;
        private ELayoutMode layoutMode = ELayoutMode.absoluteMode;
        private Point point = new Point();

        public Builder layoutMode(ELayoutMode layoutMode) {
            this.layoutMode = layoutMode;
            return this;
        }

        public Builder point(Point point) {
            this.point = point;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public MapViewLayoutParams build() {
            return new MapViewLayoutParams(width, height, layoutMode, point);
        }
    }
}
